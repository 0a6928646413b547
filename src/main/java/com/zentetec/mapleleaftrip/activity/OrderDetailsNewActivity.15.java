package com.zentetec.mapleleaftrip.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.CheckOrderZmMyAllAdapter;
import com.zentetec.mapleleaftrip.adapter.CheckOrderZmMyBfAdapter;
import com.zentetec.mapleleaftrip.adapter.CheckOrderZmMyQBmAdapter;
import com.zentetec.mapleleaftrip.alipay.AuthResult;
import com.zentetec.mapleleaftrip.model.Enjoyment;
import com.zentetec.mapleleaftrip.model.OrderDetail;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadReturnCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedReturnCarView;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DateUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.CenterFullSDialog;
import com.zentetec.mapleleaftrip.views.CheckOrderDetailsBottomDialog;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.MyListView;
import com.zentetec.mapleleaftrip.views.OrderDetailsBottomDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.HashMap;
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
 * <p>
 * 订单详情
 */
@SuppressWarnings({"ALL", "ConstantConditions"})
public class OrderDetailsNewActivity extends BaseActivity implements AheadGetCarView.AheadGetCarListener, DelayedGetCarView.DelayedGetCarListener, AheadReturnCarView.AheadReturnCarListener, DelayedReturnCarView.DelayedReturnCarListener {

    private Subscription subscription;
    private String SesameSeed;
    // Null, empty or "0" means the order has no blind box.
    private String blindboxkeyId;
    // The three deposit amounts are set by DialogShowZmMy and read by MyHandler when the auth
    // result is not a success.
    BigDecimal CarDeposit;
    BigDecimal RegulationsDeposit;
    BigDecimal CutCarDeposit;
    private Enjoyment.PartialReliefOKBean PartialReliefOK;
    private Enjoyment.FreeDepositSuccessBean FreeDepositSuccess;
    private Enjoyment.InevitablyCopywritingBean inevitablyCopywritingBean;
    OrderDetailsBottomDialog detailsBottomDialogMore;
    CheckOrderDetailsBottomDialog detailsBottomDialogMoreYJ;
    OrderDetailsBottomDialog detailsBottomDialogYJ;
    OrderDetailsBottomDialog detailsBottomDialogZmMy;
    Loadingdialog loadingdialog;
    private LocationClient locationClient;
    private OrderDetail orderDetail;
    private String orderId;
    private String reletTime;
    private int serviceId;
    private String days;
    private double latitude;
    private double longitude;
    private String city = "";
    private boolean isFirst = true;
    private String renewalPackageId = "";

    String product_id;
    String product_city;
    String product_name;
    String order_status;
    String cost_detail;
    private String fStartTime;//取车时间
    private String xOverTime;//还车时间

    // Receives the auth result as a Map in a message whose what is 0.
    private class MyHandler extends Handler {
        //使用弱引用持有Activity的引用
        private WeakReference<OrderDetailsNewActivity> mWeakReference;
        public MyHandler(OrderDetailsNewActivity orderDetailsNewActivity) {
            mWeakReference = new WeakReference<>(orderDetailsNewActivity);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                /**
                 * 解析授权状态码，判断是否授权成功
                 */
                String resultStatus = authResult.getResultStatus();
                // Only the status "9000" counts as success. Every other status falls through to
                // the relief result dialogs below.
                if (TextUtils.equals(resultStatus, "9000")) {
                    //支付成功
                    OrderDetailsNewActivity.this.orderDetails(OrderDetailsNewActivity.this.orderId);
                    ToastUtil.showToast("芝麻信用押金支付成功");
                    if (OrderDetailsNewActivity.this.detailsBottomDialogYJ != null && OrderDetailsNewActivity.this.detailsBottomDialogYJ.isShowing()) {
                        OrderDetailsNewActivity.this.detailsBottomDialogYJ.dismiss();
                    }
                } else {
                    //支付失败
                    if (OrderDetailsNewActivity.this.CutCarDeposit.compareTo(BigDecimal.ZERO) > 0) {//有会员减免
                        // compareTo ignores scale, so a relief of 5000.00 against deposits of 3000
                        // + 2000 still counts as full relief and opens dialog 1. equals() would
                        // treat those two values as different.
                        if (OrderDetailsNewActivity.this.CutCarDeposit.compareTo(OrderDetailsNewActivity.this.CarDeposit.add(OrderDetailsNewActivity.this.RegulationsDeposit)) == 0) {
                            OrderDetailsNewActivity.this.detailsBottomDialogMore(1);
                        } else {
                            OrderDetailsNewActivity.this.detailsBottomDialogMore(2);
                        }
                    } else {//无减免
                        OrderDetailsNewActivity.this.detailsBottomDialogMore(3);
                    }
                }
            }
        }
    }

    /**
     * 芝麻免押提示
     */
    private void DialogShowZmMy() {
        detailsBottomDialogZmMy = new OrderDetailsBottomDialog(this, R.layout.dialog_my_yj_xq, R.style.SelectChangeCarDialog);
        detailsBottomDialogZmMy.show();
        ImageView iv_back = detailsBottomDialogZmMy.findViewById(R.id.iv_back);//返回按钮
        TextView tv_zc_yj = detailsBottomDialogZmMy.findViewById(R.id.tv_zc_yj);//取车押金
        TextView tv_zc_wz = detailsBottomDialogZmMy.findViewById(R.id.tv_zc_wz);
        TextView tv_wz_wz = detailsBottomDialogZmMy.findViewById(R.id.tv_wz_wz);
        TextView tv_wz_yj = detailsBottomDialogZmMy.findViewById(R.id.tv_wz_yj);
        LinearLayout ll_bg_my = detailsBottomDialogZmMy.findViewById(R.id.ll_bg_my);//芝麻免押
        LinearLayout ll_bot = detailsBottomDialogZmMy.findViewById(R.id.ll_bot);
        TextView tv_all_cash = detailsBottomDialogZmMy.findViewById(R.id.tv_all_cash);
        TextView tv_vip_jm = detailsBottomDialogZmMy.findViewById(R.id.tv_vip_jm);
        TextView tv_zm = detailsBottomDialogZmMy.findViewById(R.id.tv_zm);
        // Without a threshold, the layout's own text stays.
        if (SesameSeed != null) {
            tv_zm.setText("芝麻信用≥" + SesameSeed + "分有机会享受免押");
        }
        // A null relief is read as 0, so the relief line shows ¥0 and the total is the full
        // deposit sum. Only the first entry of getData() supplies the deposits.
        CutCarDeposit = new BigDecimal(orderDetail.getTotalMemberRelief() == null ? "0" : orderDetail.getTotalMemberRelief() + "");//会员减免
        CarDeposit = new BigDecimal(orderDetail.getData().get(0).getCarCarDeposit() + "");
        RegulationsDeposit = new BigDecimal(orderDetail.getData().get(0).getCarRegulationsDeposit() + "");
        tv_zc_yj.setText("¥" + CommonUtils.formatMoney(CarDeposit.doubleValue()) + "(可退)");
        tv_wz_yj.setText("¥" + CommonUtils.formatMoney(RegulationsDeposit.doubleValue()) + "(可退)");
        tv_zc_wz.setText("取车时支付" + CommonUtils.formatMoney(CarDeposit.doubleValue()) + "元车辆押金，若无车损，还车时退还押金");
        tv_wz_wz.setText("还车时解冻" + CommonUtils.formatMoney(RegulationsDeposit.doubleValue()) + "元违章押金，若无违章，会在还车后30天左右退还押金");
        tv_vip_jm.setText("会员已减免 ¥" + CommonUtils.formatMoney(CutCarDeposit.doubleValue()));
        // The amount still to pay is car deposit plus violation deposit minus member relief, e.g.
        // 3000 + 2000 - 1000 = 4000.
        tv_all_cash.setText("¥" + CommonUtils.formatMoney(CarDeposit.add(RegulationsDeposit).subtract(CutCarDeposit).doubleValue()));
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailsBottomDialogZmMy.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Only records the tap for analytics.
        ll_bot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ll_bg_my.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingdialog.show();
                detailsBottomDialogZmMy.dismiss();
                ScZhimaDepositfreeClick();
                SharedPreferences sp = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
                // A null, empty or "0" blind box id means an ordinary order and uses the plain
                // auth request. Any other value uses the blind box request.
                if (blindboxkeyId == null || blindboxkeyId.equals("") || blindboxkeyId.equals("0")) {
                    //调用orderstring获取接口
                    getAuthInfo(orderId, sp.getString("user_id", ""));
                } else {
                    //调用零售盲盒orderstring获取接口
                    getAuthInfoMH(orderId, sp.getString("user_id", ""));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        detailsBottomDialogZmMy.setCancelable(true);
        // Unlike the result dialogs, this one closes on back or on an outside tap.
        detailsBottomDialogZmMy.setCanceledOnTouchOutside(true);
    }

    /**
     * 证件信息更新提示
     */
    private void showDialogQX(String title, String nr, String type) {
        final CenterFullSDialog dialog = new CenterFullSDialog(this, R.style.SelectChangeCarDialog, R.layout.dialog_me_rz_kw, false);
        TextView tv_ok = dialog.findViewById(R.id.tv_ok);
        TextView tv_nr = dialog.findViewById(R.id.tv_nr);
        TextView tv_title = dialog.findViewById(R.id.dialog_title_tv);
        tv_title.setText(title);
        tv_nr.setText(nr);
        TextView tv_kf = dialog.findViewById(R.id.tv_kf_xz);

        tv_ok.setText("去更新");
        ImageView iv_back = dialog.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or "0" type sends the user to ID card recognition, and any other value to
                // driver licence recognition.
                if (type == null || type.equals("0")) {
                    Intent intent = new Intent(OrderDetailsNewActivity.this, DistinguishIDCardActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(OrderDetailsNewActivity.this, DistinguishDriverActivity.class);
                    startActivity(intent);
                }
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tv_kf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000000000"));//跳转到拨号界面，同时传递电话号码
                startActivity(dialIntent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialog.setCancelable(false);//点击对话框外部时不会消失，以及返回键也不会消失
        dialog.setCanceledOnTouchOutside(false);//点击对话框外部时不会消失
        dialog.show();
    }

    private void detailsBottomDialogMore(int nr) {
        detailsBottomDialogMoreYJ = new CheckOrderDetailsBottomDialog(this, R.layout.dialog_check_order_zm_bottom, R.style.SelectChangeCarDialog);
        detailsBottomDialogMoreYJ.show();
        TextView tv_title = detailsBottomDialogMoreYJ.findViewById(R.id.tv_title);
        TextView tv_text = detailsBottomDialogMoreYJ.findViewById(R.id.tv_text);
        TextView tv_ok = detailsBottomDialogMoreYJ.findViewById(R.id.tv_ok);
        MyListView lv_text = detailsBottomDialogMoreYJ.findViewById(R.id.lv_text);
        // nr 1 needs FreeDepositSuccess, 2 needs PartialReliefOK, and any other value needs
        // inevitablyCopywritingBean. Each stays null until getServiceInfos gets a "0000" response.
        if (nr == 1) {//命中免押
            tv_title.setText("押金双免成功");
            tv_text.setText(FreeDepositSuccess.getCopywritingDetails());
            lv_text.setAdapter(new CheckOrderZmMyAllAdapter(OrderDetailsNewActivity.this, FreeDepositSuccess.getReliefSuccessCopy()));
        } else if (nr == 2) {//未全部命中免押
            tv_title.setText("押金部分减免成功");
            tv_text.setText(PartialReliefOK.getCopywritingDetails());
            lv_text.setAdapter(new CheckOrderZmMyBfAdapter(OrderDetailsNewActivity.this, PartialReliefOK.getReliefSuccessCopy()));
        } else {//未命中免押
            tv_title.setText("押金减免失败");
            tv_text.setText(inevitablyCopywritingBean.getCopywritingDetails());
            lv_text.setAdapter(new CheckOrderZmMyQBmAdapter(OrderDetailsNewActivity.this, inevitablyCopywritingBean.getReliefSuccessCopy()));
        }
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailsBottomDialogMoreYJ.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The user can close this only with the OK button.
        detailsBottomDialogMoreYJ.setCancelable(false);//点击对话框外部时不会消失，以及返回键也不会消失
        detailsBottomDialogMoreYJ.setCanceledOnTouchOutside(false);//点击对话框外部时不会消失
    }

    /**
     * 获取附加服务列表信息
     */
    private void getServiceInfos(String blindboxId, String productId) {
        Map<String, String> jsonMap = new HashMap<>();
        // Blind box id and product id are exclusive: a real blind box id is sent as blindBoxId and
        // the product id is then left out.
        if (blindboxId != null && !blindboxId.equals("") && !blindboxId.equals("0")) {
            jsonMap.put("blindBoxId", blindboxId);
        } else {
            jsonMap.put("productId", productId);
        }
        SharedPreferences sp = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        jsonMap.put("uid", sp.getString("user_id", ""));
        jsonMap.put("oid", orderId);
        jsonMap.put("versionDistinction", "1");
        // The field keeps only the latest request's subscription.
        subscription = ApiManager.getInstence().getDailyService(this).enjoymentList(jsonMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Enjoyment>() {
                    @Override
                    public void onCompleted() {
                        // RxJava calls either onCompleted or onError, never both, so each path
                        // dismisses the loading dialog once.
                        loadingdialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        loadingdialog.dismiss();
                        // Only HTTP errors carry a response body to log. Other failures only show
                        // the toast.
                        if (e instanceof HttpException) {             //HTTP错误
                            HttpException httpException = (HttpException) e;
                            ResponseBody body = httpException.response().errorBody();
                            try {
                                String bodyStr = body.string();
                                Log.e("debug00", bodyStr);
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(Enjoyment enjoyment) {
                        // The relief copy beans are replaced only on code "0000". Otherwise the
                        // earlier values, or null, remain for detailsBottomDialogMore.
                        if ("0000".equals(enjoyment.getCode())) {
                            PartialReliefOK = enjoyment.getPartialReliefOK();
                            FreeDepositSuccess = enjoyment.getFreeDepositSuccess();
                            inevitablyCopywritingBean = enjoyment.getInevitablyCopywriting();
                        } else {
                            ToastUtil.showToast(enjoyment.getMessage());
                        }
                    }
                });
    }


    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Only the first fix is used. The client is stopped right after reading it, so one
            // location triggers one pre-pay request.
            if (isFirst) {
                latitude = bdLocation.getLatitude();
                longitude = bdLocation.getLongitude();
                if (bdLocation.getCity() != null) {
                    // City names are stored without the "市" suffix.
                    city = bdLocation.getCity().replace("市", "");
                }
                // This compares the raw name from the location, before "市" is stripped, and
                // replaces it with 伊宁.
                if (!"".equals(city) && city != null && "伊犁哈萨克自治州".equals(bdLocation.getCity())) {
                    city = "伊宁";//定位在伊犁哈萨克自治州时城市取伊宁
                }
                locationClient.stop();
                // A renewal package id takes priority over a blind box id. With neither, the
                // package request is sent with an empty id.
                if (renewalPackageId != null && !renewalPackageId.equals("")) {
                    PreToPayPackage(reletTime, serviceId, days, renewalPackageId);
                } else if (blindboxkeyId != null && !blindboxkeyId.equals("") && !blindboxkeyId.equals("0")) {
                    PreToPayBox(reletTime, serviceId, days);
                } else {
                    PreToPayPackage(reletTime, serviceId, days, "");
                }
                // If the activity is finishing, isFirst stays true, though the pre-pay request has
                // already been sent.
                if (isFinishing()) {
                    return;
                }
                isFirst = false;
            }
        }
    }

    /**
     * 跟多操作点击
     */
    private void ScMoreOrderOperationsClick(String decodeOrderNo, String order_status) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("order_id", decodeOrderNo);//订单id
            properties.put("order_status", order_status);//订单状态
            SensorsDataAPI.sharedInstance().track("MoreOrderOperationsClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消订单
     */
    private void ScCancelOrderClick(String decodeOrderNo, String pick_location, String return_location) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("order_id", decodeOrderNo);
            properties.put("product_id", product_id);
            properties.put("product_city", product_city);
            properties.put("product_name", product_name);
            properties.put("order_status", order_status);
            properties.put("cancel_pickup_time_interval", DateUtil.getTimeC(fStartTime));//距取车时间间隔
            properties.put("pick_time", fStartTime);//取车时间
            properties.put("return_time", xOverTime);//还车时间
            properties.put("pick_location", pick_location);//取车地点
            properties.put("return_location", return_location);//还车地点
            properties.put("cost_detail", cost_detail);//费用详情
            SensorsDataAPI.sharedInstance().track("CancelOrderClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
