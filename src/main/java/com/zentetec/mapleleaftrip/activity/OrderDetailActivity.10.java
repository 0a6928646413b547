package com.zentetec.mapleleaftrip.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.alipay.AuthResult;
import com.zentetec.mapleleaftrip.model.OrderHomeEvaluatedBean;
import com.zentetec.mapleleaftrip.mvp.base.BaseBean;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadReturnCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedReturnCarView;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.CenterFullSDialog;
import com.zentetec.mapleleaftrip.views.FOCView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The Sensors SDK does not record this screen automatically. The order detail page view is sent by
 * hand through ScOrderDetailPageView.
 */
@SensorsDataIgnoreTrackAppViewScreen
public class OrderDetailActivity extends BaseActivity implements AheadGetCarView.AheadGetCarListener,
        DelayedGetCarView.DelayedGetCarListener, AheadReturnCarView.AheadReturnCarListener,
        DelayedReturnCarView.DelayedReturnCarListener {

    @BindView(R.id.ll_mianya)
    LinearLayout llMianya;
    /**
     * Holds the order id used by getAddOrderEvaluated callers. It starts as "" and is replaced
     * when an unevaluated order is found.
     */
    String oid = "";

    private String city = "";
    private LocationClient locationClient;
    private String reletTime;
    private int serviceId;
    private String days;
    /**
     * Set back to false after the first location result has been handled.
     */
    private boolean isFirst = true;
    private String blindboxkeyId;
    /**
     * "" means no renewal package. blindboxkeyId starts as null instead, and both are checked for
     * null and "".
     */
    private String renewalPackageId = "";
    private double longitude, latitude;
    /**
     * These lists hold the tag maps built in initDataDialog.
     */
    List<Map<String, Object>> list1 = new ArrayList<>();
    List<Map<String, Object>> list2 = new ArrayList<>();
    List<Map<String, Object>> list3 = new ArrayList<>();

    CenterFullSDialog agreementDialog;
    private Subscription subscription;

    /**
     * Builds three lists of six selectable tags, each a map of "name" to its label and "status" to
     * its selected flag.
     */
    private void initDataDialog() {
        // The lists are cleared first, so calling this again resets every tag to unselected
        // instead of appending a second set of six.
        list1.clear();
        list2.clear();
        list3.clear();
        List<String> content = new ArrayList<>();
        content.add("出行顾问热情有礼");
        content.add("服务周到细致");
        content.add("车辆高端大气");
        content.add("APP界面新颖舒适");
        content.add("内饰干净整洁");
        content.add("下单方便快捷");
        for (int j = 0; j < content.size(); j++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("name", content.get(j));
            // Every tag starts unselected and is stored as a Boolean in an Object map, so readers
            // must cast it.
            map.put("status", false);
            list1.add(map);
        }
        content.clear();
        content.add("送车店准确且守时");
        content.add("服务耐心");
        content.add("车内舒适整洁");
        content.add("APP界面新颖舒适");
        content.add("内饰干净整洁");
        content.add("下单方便快捷");
        for (int j = 0; j < content.size(); j++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("name", content.get(j));
            map.put("status", false);
            list2.add(map);
        }
        content.clear();
        content.add("下单操作不方便");
        content.add("退款不及时");
        content.add("内饰脏乱");
        content.add("服务态度差");
        content.add("辱骂乘客");
        content.add("车辆故障");
        for (int j = 0; j < content.size(); j++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("name", content.get(j));
            map.put("status", false);
            list3.add(map);
        }
    }

    /**
     * Sends one evaluation for the order oid. Every argument is passed through as its own form
     * field, with no checks here.
     */
    public void getAddOrderEvaluated(String oid, String submitType, String appraiseGrade, String content, String commonPlatform, String remarks,String carScene,String sceneRemarks) {

        Map<String, String> map = new HashMap<>();
        map.put("oid", oid);
        map.put("submitType", submitType);
        map.put("appraiseGrade", appraiseGrade);
        map.put("content", content);
        map.put("commonPlatform", commonPlatform);
        map.put("remarks", remarks);
        map.put("carScene",carScene);
        map.put("sceneRemarks",sceneRemarks);

        // Each call replaces subscription, so it refers only to the latest request, whether
        // submitting or fetching.
        subscription = ApiManager.getInstence().getDailyService(this).getAddOrderEvaluated(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HTTP errors are logged. Any other error is dropped, and the dialog
                        // stays as it was.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                // string() reads the error body, which can be read only once.
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        // Success and failure both close the dialog if it is showing. Only a
                        // non-"0000" code also shows the server message.
                        if (bean.getCode().equals("0000")) {
                            if (null != agreementDialog) {
                                if (agreementDialog.isShowing()) {
                                    agreementDialog.dismiss();
                                }
                            }
                        } else {
                            if (null != agreementDialog) {
                                if (agreementDialog.isShowing()) {
                                    agreementDialog.dismiss();
                                }
                            }
                            ToastUtil.showToast(bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Asks the server for the user's orders that still lack an evaluation and opens the evaluation
     * dialog for the first one.
     */
    public void getOrderNotEvaluated(String uid) {

        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);

        subscription = ApiManager.getInstence().getDailyService(this).getGetOrderNotEvaluated(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderHomeEvaluatedBean>() {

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
                    }

                    @Override
                    public void onNext(OrderHomeEvaluatedBean bean) {
                        if (bean.getCode().equals("0000")) {
                            if (null != bean.getData() && bean.getData().size() != 0) {
                                // Only the first unevaluated order is taken. It overwrites oid,
                                // which later submissions read, and the dialog opens only when the
                                // code is "0000" and the list is non-empty.
                                oid = bean.getData().get(0).getOid();
                                showDialog();
                            }
                        }
                    }
                });

    }

    /**
     * Inner class, so handleMessage reaches the activity's views directly through
     * OrderDetailActivity.this.
     */
    private class MyHandler extends Handler {
        private WeakReference<OrderDetailActivity> mWeakReference;

        public MyHandler(OrderDetailActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 0 is handled. Its obj must be the Map<String, String> result of the
            // Alipay auth call, otherwise the unchecked cast fails in AuthResult.
            switch (msg.what) {
                case 0:
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // TextUtils.equals accepts nulls, so a missing status or code simply counts as
                    // a failure. Both values must match for the deposit-free view to change.
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult
                            .getResultCode(), "200")) {
                        // resultStatus 为“9000”且 result_code 为“200”代表授权成功
                        ToastUtil.showToast("芝麻信用押金支付成功");
                        // The old content is cleared before the new FOCView is added, so repeated
                        // successes leave one view in llMianya, not a stack of them.
                        llMianya.removeAllViews();
                        llMianya.addView(new FOCView(OrderDetailActivity.this,"3","1",2,new FOCView.My() {
                            @Override
                            public void onMy() {

                            }
                        }).creat());
                    }
                    break;
            }
        }
    }

    //============================>  神策埋点  <============================
    /**
     * 进入订单详情页面
     *
     * @param productId    商品 ID 编号
     * @param productCity  城市
     * @param productName  商品名称
     * @param orderStatus  订单状态
     */
    private void ScOrderDetailPageView(String productId, String productCity, String productName,
                                       String orderStatus) {
        // If any put throws JSONException, the trace is printed and the event is not sent. The
        // same holds for every tracking method below.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("product_id", productId);
            jsonObject.put("product_city", productCity);
            jsonObject.put("product_name", productName);
            jsonObject.put("order_status", orderStatus);
            SensorsDataAPI.sharedInstance().track("OrderDetailPageView", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击支付
     *
     * @param productId   商品 ID 编号
     * @param productCity 城市
     * @param productName 商品名称
     * @param pickTime    取车时间
     * @param returnTime  还车时间
     * @param pickLocation 取车门店
     * @param returnLocation 还车门店
     * @param costDetail   费用明细
     */
    private void ScPaymentClick(String productId, String productCity, String productName,
                                String pickTime, String returnTime, String pickLocation, String returnLocation,
                                String costDetail) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("product_id", productId);
            jsonObject.put("product_city", productCity);
            jsonObject.put("product_name", productName);
            jsonObject.put("pick_time", pickTime);
            jsonObject.put("return_time", returnTime);
            jsonObject.put("pick_location", pickLocation);
            jsonObject.put("return_location", returnLocation);
            jsonObject.put("cost_detail", costDetail);
            SensorsDataAPI.sharedInstance().track("PaymentClick", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 联系管家
     *
     * @param productId   商品 ID 编号
     * @param productCity 城市
     * @param productName 商品名称
     */
    private void ScContactHousekeeperClick(String productId, String productCity, String productName) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("product_id", productId);
            jsonObject.put("product_city", productCity);
            jsonObject.put("product_name", productName);
            SensorsDataAPI.sharedInstance().track("ContactHousekeeperClick", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 丰叶-点赞点击
     *
     * @param productId   商品 ID 编号
     * @param productCity 城市
     * @param productName 商品名称
     * @param orderStatus 订单状态
     */
    private void ScFengYePraiseClick(String productId, String productCity, String productName,
                                     String orderStatus) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("product_id", productId);
            jsonObject.put("product_city", productCity);
            jsonObject.put("product_name", productName);
            jsonObject.put("order_status", orderStatus);
            SensorsDataAPI.sharedInstance().track("FengYePraiseClick", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击评论
     *
     * @param productId   商品 ID 编号
     * @param productCity 城市
     * @param productName 商品名称
     * @param orderStatus 订单状态
     */
    private void ScEvaluateClick(String productId, String productCity, String productName,
                                 String orderStatus) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("product_id", productId);
            jsonObject.put("product_city", productCity);
            jsonObject.put("product_name", productName);
            jsonObject.put("order_status", orderStatus);
            SensorsDataAPI.sharedInstance().track("EvaluateClick", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击续租
     *
     * @param productId   商品 ID 编号
     * @param productCity 城市
     * @param productName 商品名称
     * @param returnTime  还车时间
     */
    private void ScRenewalClick(String productId, String productCity, String productName,
                                String returnTime) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("product_id", productId);
            jsonObject.put("product_city", productCity);
            jsonObject.put("product_name", productName);
            jsonObject.put("return_time", returnTime);
            SensorsDataAPI.sharedInstance().track("RenewalClick", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击续租支付
     *
     * @param productId   商品 ID 编号
     * @param productCity 城市
     * @param productName 商品名称
     * @param renewalTime 续租时间
     */
    private void ScRenewalPaymentClick(String productId, String productCity, String productName, String renewalTime) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("product_id", productId);
            jsonObject.put("product_city", productCity);
            jsonObject.put("product_name", productName);
            jsonObject.put("renewal_time", renewalTime);
            SensorsDataAPI.sharedInstance().track("RenewalPaymentClick", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击续租确认支付
     *
     * @param productId      商品 ID 编号
     * @param productCity    城市
     * @param productName    商品名称
     * @param pickTime       取车时间
     * @param returnTime     还车时间
     * @param valueAddedAmount 增值项金额
     * @param preferentialType 优惠类型
     * @param preferentialAmount 优惠金额
     */
    private void ScRenewalConfirmPaymentClick(String productId, String productCity, String productName,
                                              String pickTime, String returnTime, String valueAddedAmount,
                                              String preferentialType, double preferentialAmount) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("product_id", productId);
            jsonObject.put("product_city", productCity);
            jsonObject.put("product_name", productName);
            jsonObject.put("pick_time", pickTime);
            jsonObject.put("return_time", returnTime);
            jsonObject.put("value_added_amount", valueAddedAmount);
            jsonObject.put("preferential_type", preferentialType);
            // preferentialAmount is put as a double. org.json throws JSONException for NaN or
            // infinite values, and the whole event is then skipped.
            jsonObject.put("preferential_amount", preferentialAmount);
            SensorsDataAPI.sharedInstance().track("RenewalConfirmPaymentClick", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 提交升级
     *
     */
    private void ScVehicleUpgradeClick(String productId, String productCity, String productName,
                                       String orderStatus,String pickTime, String upgradePickupTimeInterval,
                                       String beforeUpgradePrice, String beforeUpgradeProductName, String seats,
                                       String engineDisplacement, String gearbox, String costDetail) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("product_id", productId);
            jsonObject.put("product_city", productCity);
            jsonObject.put("product_name", productName);
            jsonObject.put("order_status", orderStatus);
            jsonObject.put("order_status", orderStatus);
            jsonObject.put("pick_time", pickTime);
            jsonObject.put("upgrade_pickup_time_interval", upgradePickupTimeInterval);
            jsonObject.put("before_upgrade_price", beforeUpgradePrice);
            jsonObject.put("before_upgrade_product_name", beforeUpgradeProductName);
            jsonObject.put("seats", seats);
            jsonObject.put("engine_displacement", engineDisplacement);
            jsonObject.put("gearbox", gearbox);
            jsonObject.put("cost_detail", costDetail);
            SensorsDataAPI.sharedInstance().track("VehicleUpgradeClick", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 升级结果
     */
    private void ScVehicleUpgradeResult(String productId, String productCity, String productName,
                                       String orderStatus,String pickTime, String upgradePickupTimeInterval,
                                       String beforeUpgradePrice, String beforeUpgradeProductName, String seats,
                                       String engineDisplacement, String gearbox, String costDetail,
                                       String afterUpgradePrice, String afterUpgradeProductName) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("product_id", productId);
            jsonObject.put("product_city", productCity);
            jsonObject.put("product_name", productName);
            jsonObject.put("order_status", orderStatus);
            jsonObject.put("order_status", orderStatus);
            jsonObject.put("pick_time", pickTime);
            jsonObject.put("upgrade_pickup_time_interval", upgradePickupTimeInterval);
            jsonObject.put("before_upgrade_price", beforeUpgradePrice);
            jsonObject.put("before_upgrade_product_name", beforeUpgradeProductName);
            jsonObject.put("seats", seats);
            jsonObject.put("engine_displacement", engineDisplacement);
            jsonObject.put("gearbox", gearbox);
            jsonObject.put("cost_detail", costDetail);
            jsonObject.put("after_upgrade_price", afterUpgradePrice);
            jsonObject.put("after_upgrade_product_name", afterUpgradeProductName);
            SensorsDataAPI.sharedInstance().track("VehicleUpgradeResult", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * @Description 芝麻信用免押金点击
     *
     */
    private void ScZhimaDepositfreeClick() {
        // The event is sent with an empty property object, so it carries only what the SDK adds
        // itself.
        JSONObject jsonObject = new JSONObject();
        SensorsDataAPI.sharedInstance().track("ZhimaDepositfreeClick", jsonObject);
    }
    //============================>  神策埋点结束  <============================

    private void cancelOrder() {
    }

    @OnClick
    public void onViewClicked() {
    }

    /**
     * Receives location results from the Baidu LocationClient. The first result sets the city and
     * coordinates and then starts the price request.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Only the first fix is used. isFirst is cleared at the end, so later callbacks do
            // nothing here, and the client is stopped before pricing starts.
            if (isFirst) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                if (location.getCity() != null) {
                    // Every "市" is removed, so a city name ending in "市" becomes its bare name.
                    // When getCity() returns null, city keeps its previous value, which starts as
                    // "".
                    city = location.getCity().replace("市", "");
                }
                // This compares the raw name from the location result, not the stripped one. That
                // name has no "市" to strip and is mapped to "伊宁" instead.
                if (!"".equals(city) && city != null && "伊犁哈萨克自治州".equals(location.getCity())) {
                    city = "伊宁";
                }
                // Stopping here stops further location callbacks, so the pricing below runs once
                // per start of the client.
                locationClient.stop();
                // A non-empty renewalPackageId takes precedence over the blind-box key. Every
                // branch requests a price with the same reletTime, serviceId and days, using the
                // city and coordinates just stored.
                if (renewalPackageId != null && !renewalPackageId.equals("")) {
                    PreToPayPackage(reletTime, serviceId, days, renewalPackageId);
                } else if (blindboxkeyId != null && !blindboxkeyId.equals("") && !blindboxkeyId.equals("0")) {
                    PreToPayBox(reletTime, serviceId, days);
                } else {
                    PreToPayPackage(reletTime, serviceId, days, "");
                }
                // The price request has already been issued by this point. The check only decides
                // whether isFirst is cleared, so a finishing activity leaves it true.
                if (isFinishing()) {
                    return;
                }
                isFirst = false;
            }
        }
    }
}
