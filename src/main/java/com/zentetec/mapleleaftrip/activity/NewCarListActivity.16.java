package com.zentetec.mapleleaftrip.activity;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.IndexActivityABCDBean;
import com.zentetec.mapleleaftrip.model.IsAnyShopDistribution;
import com.zentetec.mapleleaftrip.model.MonthEntity;
import com.zentetec.mapleleaftrip.model.PriceCalendarNewModel;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.DialogPriceCalendar;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 车辆列表新界面
 */
@SensorsDataIgnoreTrackAppViewScreen
public class NewCarListActivity extends BaseActivity {
    Loadingdialog loadingdialog;//加载dialog
    @BindView(R.id.iv_bsj)
    ImageView ivBsj;
    private IndexActivityABCDBean indexActivityABCDBeans;
    /**
     * Every branch that changes ivBsj visibility sets typeBsj to match, so the two stay in step.
     */
    boolean typeBsj = false;//true活动存在，false活动不存在
    private String baseUrl;
    private Subscription subscription;

    @BindView(R.id.iv_back_address)
    ImageView ivBackAddress;//开关背景
    @BindView(R.id.switch_back_address)
    Switch switchBackAddress;//跨城开关
    /**
     * When non-empty this takes precedence over the tvBackCity text as the city sent to the
     * server.
     */
    private String backCircleCity="";//跨城切换城市
    private String g_getCircleCity="";
    /**
     * getReturnCityIsSwitch always sets this together with switchBackAddress.setChecked, so the
     * two stay equal.
     */
    boolean isSwitchBackAddress = false;//跨城开关转态false关，true开

    boolean g_isSwitchGetAddress = false;//取车跨城
    boolean g_isSwitchBackAddress = false;//还车跨城
    private boolean swSattus = false;//开关状态
    private String beforeRlSelectCity="";
    private String beforeRlSelectBackCity="";
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    int day = 0;//天数
    private List<MonthEntity> monthList = new ArrayList<>();
    DialogPriceCalendar dialogPriceCalendar;
    @BindView(R.id.tv_get_car_address_single)
    TextView tvGetCarAddressSingle;//取车位置
    @BindView(R.id.tv_back_city)
    TextView tvBackCity;//还车位置
    @BindView(R.id.tv_back_address)
    TextView tvBackAddress;//如果是短租还车位置信息
    @BindView(R.id.tv_day_single)
    TextView tvDaySingle;//取车日期
    @BindView(R.id.tv_back_car_address_single)
    TextView tvBackCarAddressSingle;//短租还车位置
    /**
     * 跨城开关切换
     *
     * @param l 为true时同时获取默认还车地址
     */
    private void getReturnCityIsSwitch(boolean l) {
        SharedPreferences pref = getSharedPreferences("login_pref", 0);
        Map<String, String> map = new HashMap<>();
        if (backCircleCity != null && !backCircleCity.equals("")) {
            map.put("cityName", backCircleCity);
        } else {
            map.put("cityName", tvBackCity.getText().toString());
        }
        // The city sent is backCircleCity when it is non-empty, otherwise the text now shown in
        // tvBackCity. Every request in this class stores its subscription in the same field, and
        // each call replaces the reference held there.
        subscription = ApiManager.getInstence().getDailyService(this).isAnyShop_Distribution(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IsAnyShopDistribution>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HttpException failures are logged and toasted. Any other error ends
                        // silently with the switch unchanged.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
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
                        // Only the string code "0000" counts as success. Any other code shows the
                        // server message and leaves the switch and views unchanged.
                        if ("0000".equals(isAnyShopDistribution.getCode())) {
                            // The four branches cover every combination of the two flags, so
                            // exactly one runs. When both are true the switch is reset to off but
                            // stays visible and clickable, so the user can still choose.
                            if (isAnyShopDistribution.getData().isShopisAny()
                                    && isAnyShopDistribution.getData().isDistributionisAny()) {//上下均有门店
                                switchBackAddress.setChecked(false);//设置开关关闭
                                isSwitchBackAddress = false;//设置开关关闭
                                switchBackAddress.setVisibility(View.VISIBLE);
                                ivBackAddress.setImageResource(R.drawable.image_qs_false);
                                // ll2 is only ever made visible here, never hidden, so a false
                                // swSattus leaves it as it was.
                                if(swSattus){
                                    ll2.setVisibility(View.VISIBLE);
                                }
                                ivBackAddress.setClickable(true);
                                ivBackAddress.setEnabled(true);
                                // When l is false only the switch state changes and the current
                                // return address text stays. Both view arguments are
                                // tvBackAddress.
                                if (l) {
                                    getDefaultReturnAddress(false, tvBackAddress, tvBackAddress);
                                }
                            } else if (isAnyShopDistribution.getData().isDistributionisAny()
                                    && !isAnyShopDistribution.getData().isShopisAny()) {//上有，下没有
                                switchBackAddress.setChecked(true);
                                switchBackAddress.setVisibility(View.GONE);
                                isSwitchBackAddress = true;//设置开关开启
                                ivBackAddress.setImageResource(R.drawable.image_qs_true);
                                if(swSattus){
                                    ll2.setVisibility(View.VISIBLE);
                                }
                                if (l) {
                                    getDefaultReturnAddress(true, tvBackAddress, tvBackAddress);
                                }
                            } else if (!isAnyShopDistribution.getData().isDistributionisAny()
                                    && isAnyShopDistribution.getData().isShopisAny()) {//上没有，下有
                                switchBackAddress.setChecked(false);//设置开关关闭
                                switchBackAddress.setChecked(false);//设置开关关闭
                                isSwitchBackAddress = false;//设置开关关闭
                                ivBackAddress.setImageResource(R.drawable.image_qs_false);
                                if (l) {
                                    getDefaultReturnAddress(false, tvBackAddress, tvBackAddress);
                                }
                            } else if (!isAnyShopDistribution.getData().isDistributionisAny()
                                    && !isAnyShopDistribution.getData().isShopisAny()) {
                                ToastUtil.showToast("该城市暂无服务");
                                tvBackAddress.setText("");
                            }
                        } else {
                            ToastUtil.showToast(isAnyShopDistribution.getMessage());
                        }
                    }
                });
    }
    /**
     * Each tracking helper returns at once unless AppUtils.isAgreement passes, so no event
     * properties are built before agreement.
     */
    private void ScCarListView() {
        if (!AppUtils.isAgreement(NewCarListActivity.this)) {
            return;
        }
        try {
            JSONObject object = new JSONObject();
            // A missing "id" extra defaults to 0, so only a non-zero id counts as 套餐租车.
            if (getIntent().getIntExtra("id", 0) != 0) {
                object.put("forward_view_source", "套餐租车");
            } else {
                object.put("forward_view_source", "去选车");
            }
            object.put("business_platform", "安卓");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void ScCarListView1(String from) {
        if (!AppUtils.isAgreement(NewCarListActivity.this)) {
            return;
        }
        try {
            JSONObject object = new JSONObject();
            object.put("forward_view_source", from);
            object.put("business_platform", "安卓");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void ScCarListViewFilterClick(String click_type) {
        if (!AppUtils.isAgreement(NewCarListActivity.this)) {
            return;
        }
        try {
            JSONObject object = new JSONObject();
            object.put("click_type", click_type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void ScCarListFilterSureClick(String type, List list, String price) {
        if (!AppUtils.isAgreement(NewCarListActivity.this)) {
            return;
        }
        try {
            JSONObject object = new JSONObject();
            object.put("filter_type", type);
            object.put("filter_brand", list);
            object.put("filter_price_range", price);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void ScCarDetailsClick(String product_id, String city, String product_name, String tags,
                                   String price, String displacement_engine_exhaust,
                                   String seats_number, String categoryName, String evaluation, String s, int bo) {
        if (!AppUtils.isAgreement(NewCarListActivity.this)) {
            return;
        }
        try {
            JSONObject object = new JSONObject();
            object.put("product_id", product_id);//车辆编号
            object.put("product_city", city);//车辆城市
            object.put("product_name",product_name);//车辆名称
            object.put("module","车辆列表");//所属模块
            object.put("tag", tags);//标签
            object.put("day_price", price);//每日价格
            object.put("engine_displacement", displacement_engine_exhaust);//排量
            object.put("seats", seats_number);//座位数
            object.put("gearbox", categoryName);//档位
            object.put("evaluation", evaluation);//所选车辆评价等级
            object.put("pick_location", beforeRlSelectCity + tvGetCarAddressSingle.getText().toString());//取车地址
            object.put("return_location", beforeRlSelectBackCity + tvBackCarAddressSingle.getText().toString());//还车地址
            // Only the two city prefixes are compared, not the address text. Both default to "",
            // so before any city is chosen this reports false.
            if (beforeRlSelectCity.equals(beforeRlSelectBackCity)) {
                object.put("is_diff_location", false);//是否跨城
            } else {
                object.put("is_diff_location", true);
            }
            object.put("is_door_pickservice", g_isSwitchGetAddress);//取车跨城
            object.put("is_door_returnservice", g_isSwitchBackAddress);//还车跨城
            object.put("pick_time", g_fStartTime);//取车日期
            object.put("return_time", g_fEndTime);//还车日期
            object.put("order", s);//车辆类型
            // ordering_process_version is added only when bo is 0. For any other value the key is
            // absent.
            if (bo == 0) {
                object.put("ordering_process_version", "2.0");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void ScCarCarDetailsPageView(String product_id, String city, String product_name, String tags, String price,
                                         String displacement_engine_exhaust, String seats_number, String categoryName, String evaluation,
                                         String s, String discount, int type) {
        if (!AppUtils.isAgreement(NewCarListActivity.this)) {
            return;
        }
        try {
            JSONObject object = new JSONObject();
            object.put("business_platform", "安卓");//业务所在平台
            object.put("product_discount_type",discount);//优惠券类型
            object.put("product_id", product_id);//车辆编号
            object.put("product_city", city);//车辆城市
            object.put("product_name", product_name);//车辆名称
            object.put("forword_module", "车辆列表");//上一级页面
            if(type==0){
                object.put("module_ownership", "首页去选车");//所属模块
            }else {
                object.put("module_ownership", "保时捷专区");//所属模块
            }
            object.put("tag", tags);//标签
            object.put("day_price", price);//每日价格
            object.put("engine_displacement", displacement_engine_exhaust);//排量
            object.put("seats", seats_number);//座位数
            object.put("gearbox", categoryName);//档位
            object.put("evaluation", evaluation);//所选车辆评价等级
            object.put("pick_location", beforeRlSelectCity + tvGetCarAddressSingle.getText().toString());//取车地址
            object.put("return_location", beforeRlSelectBackCity + tvBackCarAddressSingle.getText().toString());//还车地址
            object.put("pick_time", g_fStartTime);//取车日期
            object.put("return_time", g_fEndTime);//还车日期
            object.put("order", s);//车辆类型
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void ScCarDetailsViewOrderClick(String product_id, String city, String product_name, String tags, String price, String displacement_engine_exhaust,
                                            String seats_number, String categoryName, String evaluation, String s, String discount, int type) {
        if (!AppUtils.isAgreement(NewCarListActivity.this)) {
            return;
        }
        try {
            JSONObject object = new JSONObject();
            object.put("product_discount_type",discount);//优惠券类型
            object.put("product_id", product_id);//车辆编号
            object.put("product_city", city);//车辆城市
            object.put("product_name", product_name);//车辆名称
            object.put("forword_module", "车辆列表");//上一级页面
            object.put("tag", tags);//标签
            object.put("day_price", price);//每日价格
            // tenancy_term is the result of DateFormatUtils.dateDiff on the two times parsed as
            // "yyyy-MM-dd HH:mm", turned into a string by concatenation with "".
            object.put("tenancy_term", DateFormatUtils.dateDiff(g_fStartTime, g_fEndTime, "yyyy-MM-dd HH:mm") + "");//租期
            object.put("engine_displacement", displacement_engine_exhaust);//排量
            object.put("seats", seats_number);//座位数
            object.put("gearbox", categoryName);//档位
            object.put("evaluation", evaluation);//所选车辆评价等级
            object.put("pick_location", beforeRlSelectCity + tvGetCarAddressSingle.getText().toString());//取车地址
            object.put("return_location", beforeRlSelectBackCity + tvBackCarAddressSingle.getText().toString());//还车地址
            if (beforeRlSelectCity.equals(beforeRlSelectBackCity)) {
                object.put("is_diff_location", false);//是否跨城
            } else {
                object.put("is_diff_location", true);
            }
            object.put("is_door_pickservice", g_isSwitchGetAddress);//取车跨城
            object.put("is_door_returnservice", g_isSwitchBackAddress);//还车跨城
            object.put("pick_time", g_fStartTime);//取车日期
            object.put("return_time", g_fEndTime);//还车日期
            object.put("module_ownership", "车辆列表");//所属模块
            if (type==0) {
                object.put("ordering_process_version", "2.0");//订单流程版本
            }
            object.put("order", s);//车辆类型
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void ScQxc() {
        if (!AppUtils.isAgreement(NewCarListActivity.this)) {
            return;
        }
        try {
            JSONObject object = new JSONObject();
            object.put("selection_source", "车辆列表");//所在模块
            object.put("pick_location", beforeRlSelectCity + tvGetCarAddressSingle.getText().toString());//取车地址
            object.put("return_location", beforeRlSelectBackCity + tvBackCarAddressSingle.getText().toString());//还车地址
            // Unlike the other helpers, is_diff_location is forced to false here unless swSattus
            // is on.
            if (swSattus) {
                if (beforeRlSelectCity.equals(beforeRlSelectBackCity)) {
                    object.put("is_diff_location", false);//是否跨城
                } else {
                    object.put("is_diff_location", true);
                }
            } else {
                object.put("is_diff_location", false);
            }
            object.put("is_door_pickservice", g_isSwitchGetAddress);//取车跨城
            object.put("is_door_returnservice", g_isSwitchBackAddress);//还车跨城
            object.put("car_rental_days", day);//租期
            object.put("pick_time", g_fStartTime);//取车日期
            object.put("return_time", g_fEndTime);//还车日期
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * These times are read by both the tracking helpers and the price calendar request, where they
     * are sent as "yyyy-MM-dd HH:mm" strings.
     */
    private String g_fStartTime;
    private String g_fEndTime;

    private void ScClearFilterClick() {
        if (!AppUtils.isAgreement(NewCarListActivity.this)) {
            return;
        }
        new JSONObject();
    }

    /**
     * The dialog is created once and reused. Each call shows it and then passes the current
     * monthList and the date text from tvDaySingle.
     */
    private void shouTime() {
        if (dialogPriceCalendar == null) {
            dialogPriceCalendar = new DialogPriceCalendar(this, monthList);
        }
        dialogPriceCalendar.show();
        dialogPriceCalendar.setDataList(monthList, tvDaySingle.getText().toString()+"");
    }

    /**
     * The loading dialog is shown only while the activity is not finishing. Both onNext and
     * onError dismiss it under the same check.
     */
    private void getShouTimeData(String productId) {
        if (!isFinishing()) {
            if (loadingdialog != null) {
                loadingdialog.show();
            }
        }
        Map<String, String> map = new HashMap<>();
        map.put("productId", productId);//产品编号
        map.put("pickupDate", g_fStartTime);//取车时间 yyyy-MM-dd HH:mm
        map.put("returnDate", g_fEndTime);//还车时间 yyyy-MM-dd HH:mm
        map.put("sources", "0");//档期来源
        // The parameters go as a JSON body with a UTF-8 charset rather than as form fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        subscription = ApiManager.getInstence().getDailyServiceCore(NewCarListActivity.this).productPriceCalendar(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PriceCalendarNewModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        if (!isFinishing()) {
                            if (loadingdialog != null && loadingdialog.isShowing()) {
                                loadingdialog.dismiss();
                            }
                        }
                        // The network toast appears only when the device reports no connection.
                        // Other failures are only logged.
                        if (!CommonUtils.isNetworkConnected(NewCarListActivity.this.getApplicationContext())) {
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                        }
                    }

                    @Override
                    public void onNext(PriceCalendarNewModel model) {
                        if (!isFinishing()) {
                            if (loadingdialog != null && loadingdialog.isShowing()) {
                                loadingdialog.dismiss();
                            }
                        }
                        // This endpoint reports success as the number 200, unlike the string
                        // "0000" checked elsewhere. Null or empty data only shows a toast and the
                        // calendar does not open.
                        if (model.getCode() == 200) {
                            if (model.getData() == null || model.getData().size() <= 0) {
                                ToastUtil.showToast("抱歉，未匹配到价格数据，请确认用车时间后再试~");
                            } else {
                                // getMonths runs before shouTime, so the dialog is opened only
                                // after the model has been handled.
                                getMonths(model);
                                shouTime();
                            }
                        } else {
                            ToastUtil.showToast(model.getMsg());
                        }
                    }
                });
    }
    /**
     * g_getCircleCity takes precedence when it is non-null and non-empty. Otherwise
     * beforeRlSelectCity is used.
     */
    private void getBsjData() {
        if (g_getCircleCity!=null&&!g_getCircleCity.equals("")){
            getActivityNew(g_getCircleCity);
        }else {
            getActivityNew(beforeRlSelectCity);
        }

    }

    private void getActivityNew(String name) {
        Log.e("name",name);
        subscription = ApiManager.getInstence().getDailyService(NewCarListActivity.this).IndexActivityABCD(name, "1").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<IndexActivityABCDBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Any error hides the image and resets typeBsj, so a failed request never leaves
                // an image shown from an earlier response.
                typeBsj = false;
                ivBsj.setVisibility(View.GONE);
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
            public void onNext(IndexActivityABCDBean indexActivityABCDBean) {
                SharedPreferences pref = getSharedPreferences("login_pref", MODE_PRIVATE);
                // A code other than "0000" leaves ivBsj and typeBsj as they were, and baseUrl is
                // not updated.
                if (indexActivityABCDBean.getCode().equals("0000")) {
                    indexActivityABCDBeans = indexActivityABCDBean;
                    baseUrl = indexActivityABCDBean.getOssurl();
                    // Missing or empty data_a hides the image. Otherwise only the first entry is
                    // used.
                    if (indexActivityABCDBean.getData_a() == null || indexActivityABCDBean.getData_a().size() == 0) {
                        ivBsj.setVisibility(View.GONE);
                        typeBsj = false;
                    } else {
                        ivBsj.setVisibility(View.VISIBLE);
                        typeBsj = true;
                        //未登录
                        if ("".equals(pref.getString("user_id", ""))) {
                            RequestOptions options1 = new RequestOptions();
                            // The image URL is baseUrl followed by the entry's path. Corners are
                            // rounded with a 16 px radius, and a fixed drawable is shown if
                            // loading fails.
                            options1 = RequestOptions.bitmapTransform(new RoundedCorners(16));
                            Glide.with(NewCarListActivity.this).load(baseUrl + indexActivityABCDBean.getData_a().get(0).getBloginimgsrc()).apply(options1.error(R.drawable.image_no_open_porsche)).into(ivBsj);
                            // The image is loaded even when the show flag is 0. The flag only
                            // decides visibility and typeBsj: 0 hides the image and any other
                            // value shows it.
                            if (indexActivityABCDBean.getData_a().get(0).getBloginisshow() == 0) {
                                ivBsj.setVisibility(View.GONE);
                                typeBsj = false;
                            } else {
                                ivBsj.setVisibility(View.VISIBLE);
                                typeBsj = true;
                            }
                        } else {
                            //登录过的用户;
                            if (indexActivityABCDBean.getData_a().get(0).getAloginisshow() == 0) {
                                ivBsj.setVisibility(View.GONE);
                                typeBsj = false;
                            } else {
                                ivBsj.setVisibility(View.VISIBLE);
                                typeBsj = true;
                            }
                            RequestOptions options1 = new RequestOptions();
                            options1 = RequestOptions.bitmapTransform(new RoundedCorners(16));
                            Glide.with(NewCarListActivity.this).load(baseUrl + indexActivityABCDBean.getData_a().get(0).getAloginimgsrc()).apply(options1.error(R.drawable.image_no_open_porsche)).into(ivBsj);
                        }
                    }
                }
            }
        });
    }
}
