package com.zentetec.mapleleaftrip.activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.CarClassAdapter;
import com.zentetec.mapleleaftrip.adapter.CarListAdapter;
import com.zentetec.mapleleaftrip.model.CarModel;
import com.zentetec.mapleleaftrip.model.ProductList;
import com.zentetec.mapleleaftrip.utils.AnalysisUtil;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Excludes this screen from the Sensors SDK's automatic page-view tracking.
 */
@SensorsDataIgnoreTrackAppViewScreen
public class CarListActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.recyclerview_left)
    RecyclerView recyclerviewLeft;
    @BindView(R.id.recyclerview_right)
    RecyclerView recyclerviewRight;
    /**
     * Forwarded to the order page as "isGet" and "isBack".
     */
    boolean g_isSwitchGetAddress = false, g_isSwitchBackAddress = false;
    private int page = 1;
    private RefreshLayout mRefreshLayout;
    /**
     * 1 while the first class entry is selected and 0 for any other entry. It starts at 1,
     * matching that first entry.
     */
    private int isHot = 1;
    private int rkservicing;
    private int ckservicing;
    private String beforeRlSelectCity = "";
    private String beforeRlSelectBackCity = "";
    String startPickerTime;
    String endPickerTime;
    private double start_longitude;
    private double start_latitude;
    private double end_longitude;
    private double end_latitude;
    /**
     * This value is handed to CarListAdapter once, in init(). Reassigning the field afterwards
     * does not change what the adapter received.
     */
    private String ossurl = "";
    @BindView(R.id.tv_get_car_address_single)
    TextView tvGetAddressSingle;
    @BindView(R.id.tv_back_address)
    protected TextView tvBackAddress;
    @BindView(R.id.tv_get_address)
    protected TextView tvGetAddress;
    @BindView(R.id.tv_city)
    protected TextView tvCity;
    @BindView(R.id.tv_back_city)
    protected TextView tvBackCity;
    @BindView(R.id.tv_back_car_address_single)
    TextView tvBackAddressSingle;
    private CarClassAdapter classAdapter;
    private CarListAdapter listAdapter;
    private String pcarryplaceId = "", rcarryplaceId = "";
    /**
     * These g_ values, not pcarryplaceId/rcarryplaceId, are the ones sent to the order page. The
     * plain ones go to getCarDetail.
     */
    private String g_pcarryplaceId = "", g_rcarryplaceId = "";
    private String g_fStartTime, g_fEndTime;
    private String fStartTime, fEndTime;

    /**
     * Sets up the car class list, the car list with their click handling, and the refresh layout.
     */
    private void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewLeft.setLayoutManager(new LinearLayoutManager(CarListActivity.this));
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewRight.setLayoutManager(new LinearLayoutManager(CarListActivity.this));
        classAdapter = new CarClassAdapter(this, types);
        recyclerviewLeft.setAdapter(classAdapter);
        classAdapter.setOnItemClickLitener(new CarClassAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Single selection: every status is cleared before the tapped one is set, so
                // exactly one entry is highlighted.
                for (int i = 0; i < types.size(); i++) {
                    types.get(i).setStatus(false);
                }
                types.get(pos).setStatus(true);
                classAdapter.notifyDataSetChanged();
                // Entry 0 is the hot list. Every other entry filters by its carMoId through
                // classPosition.
                if (pos == 0) {
                    isHot = 1;
                } else {
                    isHot = 0;
                }
                classPosition = types.get(pos).getCarMoId();
                // A new class restarts paging, so the list is fetched from page 1.
                page = 1;
                getCarList();
                ScCarListViewFilterClick("车辆级别列表");
                // Picking the hot list is never reported to AnalysisUtil.
                if (pos == 0) {
                    return;
                }
                SharedPreferences spf = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
                Map<String, String> parameter = new HashMap<>();
                parameter.put("channel", "1");
                parameter.put("pickCarType", types.get(pos).getCarName());
                parameter.put("userId", spf.getString("user_id", ""));
                // Class analytics are sent only for a logged-in user, which means a non-empty
                // stored user_id.
                if (parameter.get("userId").equals("")) {
                    return;
                }
                AnalysisUtil.carTypeScreening(CarListActivity.this, parameter);
            }
        });

        listAdapter = new CarListAdapter(this, cars, ossurl);
        recyclerviewRight.setAdapter(listAdapter);
        listAdapter.setOnItemClickLitener(new CarListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Guards against a negative position from the adapter, such as a row that is no
                // longer bound.
                if (pos < 0) {
                    return;
                }
                // Type 1 items open the order page directly, after every field below checks out.
                // Other types open the detail flow instead.
                if (cars.get(pos).getType() == 1) {
                    SharedPreferences spf = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
                    if ("".equals(spf.getString("user_id", "")) || spf.getString("user_id", "") == null) {
                        openLoginActivity(0, "立即预订");
                        return;
                    }
                    // "定位失败" is the text shown when location lookup failed. It counts as no city
                    // chosen.
                    if ("".equals(tvCity.getText().toString()) || "定位失败".equals(tvCity.getText().toString())) {
                        com.zentetec.mapleleaftrip.utils.ToastUtil.showToast("请选择城市");
                        return;
                    }
                    if ("".equals(tvBackCity.getText().toString()) || "定位失败".equals(tvBackCity.getText().toString())) {
                        com.zentetec.mapleleaftrip.utils.ToastUtil.showToast("请选择城市");
                        return;
                    }
                    if ("".equals(tvGetAddress.getText().toString())) {
                        com.zentetec.mapleleaftrip.utils.ToastUtil.showToast("请选择取车地址");
                        return;
                    }
                    if ("".equals(tvBackAddress.getText().toString())) {
                        com.zentetec.mapleleaftrip.utils.ToastUtil.showToast("请选择还车地址");
                        return;
                    }
                    // Only an empty string is rejected here. A null fStartTime passes this check.
                    if ("".equals(fStartTime)) {
                        com.zentetec.mapleleaftrip.utils.ToastUtil.showToast("请选择取车时间");
                        return;
                    }
                    if ("".equals(fEndTime)) {
                        com.zentetec.mapleleaftrip.utils.ToastUtil.showToast("请选择还车时间");
                        return;
                    }
                    if (!CommonUtils.isNetworkConnected(getApplicationContext())) {
                        com.zentetec.mapleleaftrip.utils.ToastUtil.showToast("当前网络不可用，请稍后再试");
                        return;
                    }
                    Log.e("----09", g_isSwitchGetAddress + "----" + g_isSwitchBackAddress + "--------" + cars.get(pos).getId());
                    Intent intent = new Intent(CarListActivity.this, CheckOrderWebActivity.class);
                    intent.putExtra("blindboxid",cars.get(pos).getBlindboxId());
                    intent.putExtra("product_id", cars.get(pos).getId());
                    intent.putExtra("get_time", g_fStartTime);
                    intent.putExtra("type", 1);
                    intent.putExtra("back_time", g_fEndTime);
                    intent.putExtra("get_city", beforeRlSelectCity);
                    intent.putExtra("back_city", beforeRlSelectBackCity);
                    intent.putExtra("get_address", tvGetAddressSingle.getText().toString());
                    intent.putExtra("back_address", tvBackAddressSingle.getText().toString());
                    intent.putExtra("isGet", g_isSwitchGetAddress);
                    intent.putExtra("isBack", g_isSwitchBackAddress);
                    intent.putExtra("pcarryplaceId", g_pcarryplaceId);
                    intent.putExtra("rcarryplaceId", g_rcarryplaceId);
                    intent.putExtra("start_latitude", start_latitude);
                    intent.putExtra("start_longitude", start_longitude);
                    intent.putExtra("end_latitude", end_latitude);
                    intent.putExtra("end_longitude", end_longitude);
                    intent.putExtra("startPickerTime", startPickerTime);
                    intent.putExtra("endPickerTime", endPickerTime);
                    intent.putExtra("beginHour", beginHour);
                    intent.putExtra("beginMin", beginMin);
                    intent.putExtra("endHour", endHour);
                    intent.putExtra("endMin", endMin);
                    intent.putExtra("tbeginHour", tbeginHour);
                    intent.putExtra("tbeginMin", tbeginMin);
                    intent.putExtra("tendHour", tendHour);
                    intent.putExtra("tendMin", tendMin);
                    intent.putExtra("fetchServiceTime", fetchServiceTime);
                    intent.putExtra("returnServiceTime", returnServiceTime);
                    intent.putExtra("ckservicing", ckservicing);
                    intent.putExtra("rkservicing", rkservicing);
                    // Request code 10000 identifies the order page's result in onActivityResult.
                    startActivityForResult(intent, 10000);
                } else {
                    // A canUseInventory of "0" passes true to getCarDetail. Any other value,
                    // including non-numeric ones, passes false.
                    if (!cars.get(pos).getCanUseInventory().equals("0")) {
                        getCarDetail(pos, cars.get(pos).getId(), pcarryplaceId, rcarryplaceId, false, cars.get(pos).getEvaluationQty());
                    } else {
                        getCarDetail(pos, cars.get(pos).getId(), pcarryplaceId, rcarryplaceId, true, cars.get(pos).getEvaluationQty());
                    }
                    // Joins the two labels with "、" when both are present. If the first is empty
                    // or null, the second is used as is and may itself be null.
                    String text = cars.get(pos).getLabelNameOne();
                    if (text != null && !text.equals("")) {
                        if (cars.get(pos).getLabelNameTwo() != null && !cars.get(pos).getLabelNameTwo().equals("")) {
                            text = text + "、" + cars.get(pos).getLabelNameTwo();
                        }
                    } else {
                        text = cars.get(pos).getLabelNameTwo();
                    }
                    ScCarDetailsClick(cars.get(pos).getId(),
                            beforeRlSelectCity,
                            cars.get(pos).getProductName(),
                            text,
                            CommonUtils.doubleTrans(cars.get(pos).getBasicsPrice()),
                            cars.get(pos).getOutputVolume(),
                            cars.get(pos).getSeatNumber(),
                            cars.get(pos).getVariableBox(),
                            cars.get(pos).getEvaluationQty(),
                            pos + 1 + "");
                    SharedPreferences spf = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
                    Map<String, String> parameter = new HashMap<>();
                    parameter.put("channel", "1");
                    parameter.put("productId", cars.get(pos).getId());
                    parameter.put("EnterType", "1");
                    parameter.put("userId", spf.getString("user_id", ""));
                    // As with class clicks, product analytics are skipped when no user is logged
                    // in.
                    if (parameter.get("userId").equals("")) {
                        return;
                    }
                    AnalysisUtil.carScreening(CarListActivity.this, parameter);
                }
            }

            @Override
            public void onMhWh(int i) {
                // The dialog's button only records the click. Dismissal is left to DialogUtil.
                DialogUtil.showOneBtnHaveTitleDialog(CarListActivity.this, cars.get(i).getBlindboxRulestitle(), cars.get(i).getMhShm(), "知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }

            @Override
            public void onSampleCars(int i) {
            }


        });
        mRefreshLayout = findViewById(R.id.refreshLayout);

        // Pull-to-refresh, load-more and overscroll are all disabled, so this layout never
        // triggers a fetch. Loading happens only through getCarList calls.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRefreshLayout.setEnableOverScrollBounce(false);
        mRefreshLayout.setEnableOverScrollDrag(false);
    }

    /**
     * Separate from the getType() values on the list items.
     */
    boolean getType = false;

    /**
     * The hour/minute fields default to 0 and are forwarded to the order page unchanged if never
     * set.
     */
    private int beginHour = 0, beginMin = 0, endHour = 0, endMin = 0;
    private int tbeginHour = 0, tbeginMin = 0, tendHour = 0, tendMin = 0;

    private int returnServiceTime = 0;
    private int fetchServiceTime = 0;
    /**
     * The click handlers index into these lists by adapter position, so their contents must match
     * what the adapters show.
     */
    private List<CarModel.DataBean> types = new ArrayList<>();
    private List<ProductList.DataBean> cars = new ArrayList<>();

    /**
     * Despite its name, this holds the selected class's carMoId, not an index. It is empty until a
     * class is tapped.
     */
    private String classPosition = "";

}
