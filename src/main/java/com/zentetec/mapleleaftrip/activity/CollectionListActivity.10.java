package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.fymodel.MainActivityModel;
import com.zentetec.mapleleaftrip.fyobserve.BaseObserve;
import com.zentetec.mapleleaftrip.model.SatisfyHoliday;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.ViewFastClick;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

@SensorsDataIgnoreTrackAppViewScreen
public class CollectionListActivity extends BaseActivity implements View.OnClickListener {
    Loadingdialog loadingdialog;
    private MainActivityModel mModel;
    @BindView(R.id.tv_get_car_address_single)
    TextView tvGetCarAddressSingle;
    @BindView(R.id.tv_back_car_address_single)
    TextView tvBackCarAddressSingle;

    private boolean swSattus = false;
    private String beforeRlSelectCity = "";//取车城市
    private String beforeRlSelectBackCity = "";//还车城市
    private String pcarryplaceId = "";//取车网点id
    private String rcarryplaceId = "";//还车网点id
    int day = 0;

    /**
     * Runs the holiday-rule check for the chosen pickup and return times, and opens car details
     * only if the server allows that rental window.
     */
    private void isSatisfyHolidayG(final int position, final String productId, final boolean stockoutType, final String plNumber) {
        // Goes on only when ViewFastClick.isFastClick() returns true. Otherwise the tap is dropped
        // with no request, no loading dialog and no message.
        if (!ViewFastClick.isFastClick()) {
            return;
        }
        if (loadingdialog != null) {
            loadingdialog.show();
        }

        Map<String, String> map = new HashMap<>();


        map.put("YPickupCarTime", g_fStartTime);
        map.put("YReturnCarTime", g_fEndTime);
        mModel.isSatisfyHoliday(map).subscribe(new BaseObserve<SatisfyHoliday>() {
            @Override
            public void next(SatisfyHoliday hisData) {
                // The loading dialog is closed in next, onError and onComplete. The isShowing
                // check makes a second dismiss do nothing.
                if (loadingdialog != null && loadingdialog.isShowing()) {
                    loadingdialog.dismiss();
                }
                // A code other than "0000", or an isusable value other than 1, shows the server's
                // message in a one-button dialog instead of opening details.
                if ("0000".equals(hisData.getCode())) {
                    if (hisData.getIsusable() == 1) {
                        // Network state is checked again just before the detail request. If
                        // offline, only a toast is shown and details are not opened.
                        if(! CommonUtils.isNetworkConnected(getApplicationContext())){
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                            return;
                        }
                        // Passes the outlet ids stored in the fields, so they must be set before
                        // this response arrives.
                        getCarDetail(position, productId, pcarryplaceId, rcarryplaceId, stockoutType, plNumber);
                    } else {
                        DialogUtil.showOneBtnHaveTitleDialog(CollectionListActivity.this, "温馨提示", hisData.getMessage(), "朕知道了", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog button only records the click for analytics; there is
                                // no other action.
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                    }
                } else {
                    DialogUtil.showOneBtnHaveTitleDialog(CollectionListActivity.this, "温馨提示", hisData.getMessage(), "朕知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Every request error shows the same offline toast, whatever the cause.
                ToastUtil.showToast("当前网络不可用，请稍后再试");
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
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from another screen reports the page view again.
        BurialPointUtils.fyCarPageView("0052",CollectionListActivity.this);
    }


    private String g_fStartTime;
    private String g_fEndTime;
    boolean g_isSwitchGetAddress = false;// 门店入驻外取车  true 开 false 关
    boolean g_isSwitchBackAddress = false;//门店入驻外还车 true 开 false 关


    /**
     * Builds the filter event with "收藏" as the source. Both address views must already be bound,
     * or getText() throws.
     */
    private void ScQxc() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("selection_source", "收藏");//筛选进入来源
            jsonObject.put("pick_location", beforeRlSelectCity + tvGetCarAddressSingle.getText().toString());//取车地点
            jsonObject.put("return_location", beforeRlSelectBackCity + tvBackCarAddressSingle.getText().toString());//还车地点

            // Here the rental counts as a different-location return only when swSattus is on and
            // the two cities differ. If swSattus is off, is_diff_location is always false.
            if (swSattus) {
                if (beforeRlSelectCity.equals(beforeRlSelectBackCity)) {
                    jsonObject.put("is_diff_location", false);//是否异还
                } else {
                    jsonObject.put("is_diff_location", true);//是否异还
                }
            } else {
                jsonObject.put("is_diff_location", false);//是否异还
            }
            // Uses the shared field values at call time, so they must be set before this is
            // called.
            jsonObject.put("is_door_pickservice", g_isSwitchGetAddress); //是否开启门店外取车
            jsonObject.put("is_door_returnservice", g_isSwitchBackAddress); //是否开启门店外还车
            jsonObject.put("car_rental_days", day); //租期
            // With org.json, putting a null value removes the key, so unset times leave pick_time
            // and return_time out of the event.
            jsonObject.put("pick_time", g_fStartTime);
            jsonObject.put("return_time", g_fEndTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private void ScCarDetailsClick(String rId,String cityName, String carName,String holiday,String rentalRappDay ,String vehicleTypeName,String carSeatYcar,String carBoxTypeModle,String score,String order) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("product_id", rId);//商品id
            jsonObject.put("product_city", cityName);//商品城市
            jsonObject.put("product_name", carName);//商品名称
            jsonObject.put("module", "收藏");//模块
            jsonObject.put("tag", holiday);//标签
            jsonObject.put("day_price", rentalRappDay);//日租金
            jsonObject.put("engine_displacement", vehicleTypeName);//排挡量
            jsonObject.put("seats", carSeatYcar);//座位数  ccarnumber
            jsonObject.put("gearbox", carBoxTypeModle);//gearbox
            jsonObject.put("evaluation", score);//evaluation
            jsonObject.put("pick_location", beforeRlSelectCity + tvGetCarAddressSingle.getText().toString());//取车地点
            jsonObject.put("return_location", beforeRlSelectBackCity + tvBackCarAddressSingle.getText().toString());//还车地点

            // Unlike ScQxc, this ignores swSattus and compares only the two city strings.
            if(beforeRlSelectCity.equals(beforeRlSelectBackCity)){
                jsonObject.put("is_diff_location", false);//是否异还
            }else {
                jsonObject.put("is_diff_location", true);//是否异还
            }
            jsonObject.put("is_door_pickservice", g_isSwitchGetAddress ); //是否开启门店外取车
            jsonObject.put("is_door_returnservice", g_isSwitchBackAddress); //是否开启门店外还车
            jsonObject.put("pick_time", g_fStartTime);
            jsonObject.put("return_time", g_fEndTime);
            jsonObject.put("order", order);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Page-view event. It has no is_diff_location or door-service fields, unlike the click events.
     */
    private void ScCarCarDetailsPageView(String rId,String cityName,String carName,String holiday,String rentalRappDay, String vehicleTypeName,
                                         String carSeatYcar,String carBoxTypeModle,String score,String order,String eventType) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("business_platform", "安卓");//渠道
            jsonObject.put("product_discount_type", eventType);
            jsonObject.put("product_id", rId);//商品id
            jsonObject.put("product_city", cityName);//商品城市
            jsonObject.put("product_name", carName);//商品名称
            jsonObject.put("forword_module", "收藏");//模块
            jsonObject.put("tag", holiday);//标签
            jsonObject.put("day_price", rentalRappDay);//日租金
            jsonObject.put("engine_displacement", vehicleTypeName);//排挡量
            jsonObject.put("seats", carSeatYcar);//座位数  ccarnumber
            jsonObject.put("gearbox", carBoxTypeModle);//gearbox
            jsonObject.put("evaluation", score);//evaluation
            jsonObject.put("pick_location", beforeRlSelectCity + tvGetCarAddressSingle.getText().toString());//取车地点
            jsonObject.put("return_location", beforeRlSelectBackCity + tvBackCarAddressSingle.getText().toString());//还车地点
            jsonObject.put("pick_time", g_fStartTime);
            jsonObject.put("return_time", g_fEndTime);
            jsonObject.put("module_ownership", "收藏");//模块
            jsonObject.put("order", order);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void ScCarDetailsViewOrderClick(String rId,String cityName,String carName,String holiday,String rentalRappDay ,String vehicleTypeName,String carSeatYcar,String carBoxTypeModle,String score,String order,String eventType) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("product_discount_type", eventType);
            jsonObject.put("product_id", rId);//商品id
            jsonObject.put("product_city", cityName);//商品城市
            jsonObject.put("product_name", carName);//商品名称
            jsonObject.put("forword_module", "收藏");//模块
            jsonObject.put("tag", holiday);//标签
            jsonObject.put("day_price", rentalRappDay);//日租金
            // dateDiff parses both times with "yyyy-MM-dd HH:mm", so g_fStartTime and g_fEndTime
            // must use that format. The "" + turns the result into a string value.
            jsonObject.put("tenancy_term", "" +DateFormatUtils.dateDiff(g_fStartTime,g_fEndTime,
                    "yyyy-MM-dd HH:mm"));//租期
            jsonObject.put("engine_displacement", vehicleTypeName);//排挡量
            jsonObject.put("seats", carSeatYcar);//座位数  ccarnumber
            jsonObject.put("gearbox", carBoxTypeModle);//gearbox
            jsonObject.put("evaluation", score);//evaluation
            jsonObject.put("pick_location", beforeRlSelectCity + tvGetCarAddressSingle.getText().toString());//取车地点
            jsonObject.put("return_location", beforeRlSelectBackCity + tvBackCarAddressSingle.getText().toString());//还车地点
            if(beforeRlSelectCity.equals(beforeRlSelectBackCity)){
                jsonObject.put("is_diff_location", false);//是否异还
            }else {
                jsonObject.put("is_diff_location", true);//是否异还
            }
            jsonObject.put("is_door_pickservice", g_isSwitchGetAddress ); //是否开启门店外取车
            jsonObject.put("is_door_returnservice", g_isSwitchBackAddress); //是否开启门店外还车
            jsonObject.put("pick_time", g_fStartTime);
            jsonObject.put("return_time", g_fEndTime);
            jsonObject.put("module_ownership", "收藏");//模块
            jsonObject.put("order", order);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    


}
