package com.zentetec.mapleleaftrip.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.fymodel.MainActivityModel;
import com.zentetec.mapleleaftrip.fyobserve.BaseObserve;
import com.zentetec.mapleleaftrip.model.ProductList;
import com.zentetec.mapleleaftrip.model.SatisfyHoliday;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class SpecialOfferActivity extends BaseActivity {

    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_get_car_address_single)
    TextView tvGetCarAddressSingle;
    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;
    @BindView(R.id.tv_back_city)
    TextView tvBackCity;
    @BindView(R.id.tv_back_car_address_single)
    TextView tvBackCarAddressSingle;
    @BindView(R.id.tv_back_address)
    TextView tvBackAddress;

    private MainActivityModel mModel;
    Loadingdialog loadingdialog;

    ProductList.DataBean topData1;
    ProductList.DataBean topData2;

    private String g_fStartTime;//开始时间
    private String g_fEndTime;//结束时间
    private String g_getCircleId = "";
    private String g_backCircleId = "";
    private String g_getCircleCity = "";
    private String g_backCircleCity = "";
    boolean g_isSwitchGetAddress = false;
    boolean g_isSwitchBackAddress = false;
    private double start_latitude;
    private double start_longitude;//取车定位经纬度
    private double end_latitude;
    private double end_longitude;//还车定位经纬度
    String startPickerTime;//取车时间
    String endPickerTime;//还车时间

    private String fStartTime;
    private String fEndTime;


    @OnClick({R.id.ll_top_l, R.id.ll_top_r})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_l:
                // A null inventory flag throws here; the value "0" routes to showYzm instead of
                // booking, and the tracking call below runs either way.
                if (topData1.getCanUseInventory().equals("0")) {
                    showYzm();
                } else {
                    itemClick(topData1.getId(), 1, 0);
                }
                // The tag joins both labels with "、", so "A" and "B" give "A、B". An empty first
                // label falls back to the second label alone, which may itself be null or empty.
                String product_tag1 = "";
                if (topData1.getLabelNameOne() != null && !topData1.getLabelNameOne().equals("")) {
                    product_tag1 = topData1.getLabelNameOne();
                    if (topData1.getLabelNameTwo() != null && !topData1.getLabelNameTwo().equals("")) {
                        product_tag1 = product_tag1 + "、" + topData1.getLabelNameTwo();
                    }
                } else {
                    product_tag1 = topData1.getLabelNameTwo();
                }
                ScCarDetailsClick(topData1.getId(), tvCity.getText().toString()
                        , topData1.getProductName(), product_tag1, CommonUtils.doubleTrans(topData1.getBasicsPrice()), topData1.getOutputVolume(),
                        topData1.getSeatNumber(), topData1.getVariableBox(), topData1.getEvaluationQty(), "特价租车（最优推荐）", "1");

                break;
            case R.id.ll_top_r:
                // Mirrors the left card but uses topData2 and order "2"; keep the two branches in
                // step when changing either.
                if (topData2.getCanUseInventory().equals("0")) {
                    showYzm();
                } else {
                    itemClick(topData2.getId(), 2, 0);
                }

                String product_tag2 = "";
                if (topData2.getLabelNameOne() != null && !topData2.getLabelNameOne().equals("")) {
                    product_tag2 = topData2.getLabelNameOne();
                    if (topData2.getLabelNameTwo() != null && !topData2.getLabelNameTwo().equals("")) {
                        product_tag2 = product_tag2 + "、" + topData2.getLabelNameTwo();
                    }
                } else {
                    product_tag2 = topData2.getLabelNameTwo();
                }

                ScCarDetailsClick(topData2.getId(), tvCity.getText().toString()
                        , topData2.getProductName(), product_tag2, CommonUtils.doubleTrans(topData2.getBasicsPrice()), topData2.getOutputVolume(),
                        topData2.getSeatNumber(), topData2.getVariableBox(), topData2.getEvaluationQty(), "特价租车（最优推荐）", "2");
                break;
        }
    }

    private void itemClick(String productId, int ostid, int moduleType) {
        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        // Without a stored user id the flow stops at the login screen, before any city, address or
        // time checks run.
        if ("".equals(sharedPreferences.getString("user_id", "")) || sharedPreferences.getString("user_id", "") == null) {

            openLoginActivity(0, "立即预订");
        } else {
            // Checks run in order and the first failure shows its toast and stops. The placeholder
            // texts count as nothing chosen, the same as an empty field.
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
            // Only an empty string stops here; a null time passes this check.
            if ("".equals(fStartTime)) {
                ToastUtil.showToast("请选择取车时间");
                return;
            }
            if ("".equals(fEndTime)) {
                ToastUtil.showToast("请选择还车时间");
                return;
            }
            if (!CommonUtils.isNetworkConnected(getApplicationContext())) {
                ToastUtil.showToast("当前网络不可用，请稍后再试");
                return;
            }
            // The server receives ostid plus one, so the left card (ostid 1) is sent as "2" and
            // the right card (ostid 2) as "3".
            isSatisfyHolidayG(productId, (ostid + 1) + "", moduleType);
        }
    }

    /**
     * Asks the server whether the selected period can be booked before opening the order page. The
     * loading dialog is dismissed in next, onError and onComplete; the isShowing guard makes
     * repeated dismissals harmless.
     */
    private void isSatisfyHolidayG(String productId, String ostid, int moduleType) {
        if (null != loadingdialog) {
            loadingdialog.show();
        }
        Map<String, String> map = new HashMap<>();
        map.put("YPickupCarTime", g_fStartTime);
        map.put("YReturnCarTime", g_fEndTime);
        mModel.isSatisfyHoliday(map).subscribe(new BaseObserve<SatisfyHoliday>() {

            @Override
            public void next(SatisfyHoliday data) {
                if (null != loadingdialog && loadingdialog.isShowing())
                    loadingdialog.dismiss();

                // Only code "0000" with isusable 1 opens the order page. Any other code or
                // usability value shows the server message in a one-button dialog.
                if ("0000".equals(data.getCode())) {
                    if (data.getIsusable() == 1) {
                        // Connectivity is checked again because it can drop while the request is
                        // pending.
                        if (!CommonUtils.isNetworkConnected(getApplicationContext())) {
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                            return;
                        }
                        Log.e("----09", g_isSwitchGetAddress + "----" + g_isSwitchBackAddress);
                        Intent intent1 = new Intent(SpecialOfferActivity.this, CheckOrderWebActivity.class);
                        intent1.putExtra("product_id", productId);
                        intent1.putExtra("get_time", g_fStartTime);
                        intent1.putExtra("back_time", g_fEndTime);
                        intent1.putExtra("get_city", beforeRlSelectCity);
                        intent1.putExtra("back_city", beforeRlSelectBackCity);
                        intent1.putExtra("get_address", tvGetCarAddressSingle.getText().toString());
                        intent1.putExtra("back_address", tvBackCarAddressSingle.getText().toString());
                        intent1.putExtra("isGet", g_isSwitchGetAddress);
                        intent1.putExtra("isBack", g_isSwitchBackAddress);
                        intent1.putExtra("pcarryplaceId", g_pcarryplaceId);
                        intent1.putExtra("rcarryplaceId", g_rcarryplaceId);
                        intent1.putExtra("start_latitude", start_latitude);
                        intent1.putExtra("start_longitude", start_longitude);
                        intent1.putExtra("end_latitude", end_latitude);
                        intent1.putExtra("end_longitude", end_longitude);
                        // moduleType 0 marks the best-recommendation module and anything else the
                        // more-offers module; the top cards always pass 0.
                        if (moduleType == 0) {
                            intent1.putExtra("module_ownership", "特价租车（最优推荐）");
                        } else {
                            intent1.putExtra("module_ownership", "特价租车（更多特价）");
                        }

                        intent1.putExtra("order", "" + ostid);
                        intent1.putExtra("getCircleId", g_getCircleId);
                        intent1.putExtra("backCircleId", g_backCircleId);
                        intent1.putExtra("getCircleCity", g_getCircleCity);
                        intent1.putExtra("backCircleCity", g_backCircleCity);
                        intent1.putExtra("beginHour", beginHour);
                        intent1.putExtra("beginMin", beginMin);
                        intent1.putExtra("endHour", endHour);
                        intent1.putExtra("endMin", endMin);

                        intent1.putExtra("tbeginHour", tbeginHour);
                        intent1.putExtra("tbeginMin", tbeginMin);
                        intent1.putExtra("tendHour", tendHour);
                        intent1.putExtra("tendMin", tendMin);
                        intent1.putExtra("fetchServiceTime", fetchServiceTime);
                        intent1.putExtra("returnServiceTime", returnServiceTime);
                        intent1.putExtra("ckservicing", ckservicing);
                        intent1.putExtra("rkservicing", rkservicing);
                        intent1.putExtra("startPickerTime", startPickerTime);
                        intent1.putExtra("endPickerTime", endPickerTime);
                        // Results from the order page come back under request code 10000.
                        startActivityForResult(intent1, 10000);
                    } else {
                        DialogUtil.showOneBtnHaveTitleDialog(SpecialOfferActivity.this, "温馨提示", data.getMessage(), "朕知道了", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The dialog button only records the click for tracking; closing
                                // is left to the dialog.
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        });
                    }


                } else {
                    DialogUtil.showOneBtnHaveTitleDialog(SpecialOfferActivity.this, "温馨提示", data.getMessage(), "朕知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtil.showToast("当前网络不可用，请稍后再试");

                if (null != loadingdialog && loadingdialog.isShowing())
                    loadingdialog.dismiss();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (null != loadingdialog && loadingdialog.isShowing())
                    loadingdialog.dismiss();
            }
        });


    }


    private boolean swSattus = false;
    /**
     * These hour, minute, service-time and city fields start at 0 or empty and are sent to the
     * order page as they stand when booking.
     */
    private int beginHour = 0;
    private int beginMin = 0;
    private int endHour = 0;
    private int endMin = 0;
    private int tbeginHour = 0;
    private int tbeginMin = 0;
    private int tendHour = 0;
    private int tendMin = 0;
    private String beforeRlSelectCity = "";
    private String beforeRlSelectBackCity = "";
    private String g_pcarryplaceId = "";
    private String g_rcarryplaceId = "";
    private int fetchServiceTime = 0;
    private int returnServiceTime = 0;
    private int ckservicing;
    private int rkservicing;
    int day = 0;


    /**
     * Builds the tracking properties for a tap on a recommended car. put declares JSONException;
     * on failure the trace is printed and later keys are not added.
     */
    private void ScCarDetailsClick(String product_id, String product_city, String product_name, String tag, String day_price, String engine_displacement, String seats, String gearbox, String evaluation, String module, String order) {
        try {
            JSONObject params = new JSONObject();
            params.put("product_id", product_id);
            params.put("product_city", product_city);
            params.put("product_name", product_name);
            params.put("module", module);
            params.put("tag", tag);
            params.put("day_price", day_price);
            params.put("engine_displacement", engine_displacement);
            params.put("seats", seats);
            params.put("gearbox", gearbox);
            params.put("evaluation", evaluation);
            // The location is the city text followed directly by the address with no separator, so
            // city "X" and address "Y" give "XY".
            params.put("pick_location", beforeRlSelectCity + tvGetCarAddressSingle.getText().toString());
            params.put("return_location", beforeRlSelectBackCity + tvBackCarAddressSingle.getText().toString());
            // Compares the stored pick-up and return cities, not the visible text views, so the
            // result depends on beforeRlSelectCity and beforeRlSelectBackCity being kept current.
            if (beforeRlSelectCity.equals(beforeRlSelectBackCity)) {
                params.put("is_diff_location", false);
            } else {
                params.put("is_diff_location", true);
            }
            params.put("order", order);
            params.put("is_door_pickservice", g_isSwitchGetAddress);
            params.put("is_door_returnservice", g_isSwitchBackAddress);
            params.put("pick_time", g_fStartTime);
            params.put("return_time", g_fEndTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same property set as ScCarDetailsClick for a detail-page view, with the source module and a
     * fixed platform value instead of order and door-service flags.
     */
    private void ScCarCarDetailsPageView(String product_id, String product_city, String product_name, String tag, String day_price, String engine_displacement, String seats, String gearbox, String evaluation, String forword_module) {
        try {
            JSONObject params = new JSONObject();
            params.put("product_id", product_id);
            params.put("product_city", product_city);
            params.put("product_name", product_name);
            params.put("forword_module", forword_module);
            params.put("business_platform", "安卓");
            params.put("tag", tag);
            params.put("day_price", day_price);
            params.put("engine_displacement", engine_displacement);
            params.put("seats", seats);
            params.put("gearbox", gearbox);
            params.put("evaluation", evaluation);
            params.put("pick_location", beforeRlSelectCity + tvGetCarAddressSingle.getText().toString());
            params.put("return_location", beforeRlSelectBackCity + tvBackCarAddressSingle.getText().toString());
            params.put("pick_time", g_fStartTime);
            params.put("return_time", g_fEndTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Properties for the car-selection event from this screen.
     */
    private void ScQxc() {
        try {
            JSONObject params = new JSONObject();
            params.put("selection_source", "特价车");
            params.put("pick_location", beforeRlSelectCity + tvGetCarAddressSingle.getText().toString());
            params.put("return_location", beforeRlSelectBackCity + tvBackCarAddressSingle.getText().toString());
            // A different return location counts only when swSattus is true; otherwise it is
            // always reported as the same location.
            if (swSattus) {
                if (beforeRlSelectCity.equals(beforeRlSelectBackCity)) {
                    params.put("is_diff_location", false);
                } else {
                    params.put("is_diff_location", true);
                }
            } else {
                params.put("is_diff_location", false);
            }
            params.put("is_door_pickservice", g_isSwitchGetAddress);
            params.put("is_door_returnservice", g_isSwitchBackAddress);
            // day starts at 0, so the rental length is reported as 0 until something assigns it.
            params.put("car_rental_days", day);
            params.put("pick_time", g_fStartTime);
            params.put("return_time", g_fEndTime);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
