package com.zentetec.mapleleaftrip.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.AuthTask;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.CheckOrderZmMyAllAdapter;
import com.zentetec.mapleleaftrip.adapter.CheckOrderZmMyBfAdapter;
import com.zentetec.mapleleaftrip.adapter.CheckOrderZmMyQBmAdapter;
import com.zentetec.mapleleaftrip.alipay.AuthResult;
import com.zentetec.mapleleaftrip.model.AliPayModel;
import com.zentetec.mapleleaftrip.model.Enjoyment;
import com.zentetec.mapleleaftrip.model.OrderJXZListBean;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadReturnCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedReturnCarView;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DateUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.CheckOrderDetailsBottomDialog;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.MyListView;
import com.zentetec.mapleleaftrip.views.OrderDetailsBottomDialog;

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

// This file holds a section of the activity that manages a user's rental orders. This section covers
// the deposit relief dialogs, the Sesame-credit and deposit authorization flow, the enjoyment
// info request, analytics event payloads, and the location callback that starts pre-payment.
// Members from other sections used here:
//   public void getOrderOngoingList(String s, int type)
//   public void PreToPayPackage(String reletTime, int i, String day, String s2)
//   public void PreToPayBox(String reletTime, int i, String day)
//   private void detailsBottomDialogMore(OrderJXZListBean.DataBean dataBean)
public class MyOrderListNewActivity extends BaseActivity implements AheadGetCarView.AheadGetCarListener, DelayedGetCarView.DelayedGetCarListener, AheadReturnCarView.AheadReturnCarListener, DelayedReturnCarView.DelayedReturnCarListener {
    OrderDetailsBottomDialog detailsBottomDialogZmMy;
    CheckOrderDetailsBottomDialog detailsBottomDialogMoreYJ;
    OrderDetailsBottomDialog detailsBottomDialogMore;
    private String SesameSeed;
    private String blindboxkeyId;
    private String days;
    private String reletTime;
    private double latitude;
    private double longitude;
    private LocationClient locationClient;
    private SharedPreferences loginPreferences;
    private Subscription subscription;
    private String city = "";
    private String renewalPackageId = "";
    private boolean isFirst = true;

    /**
     * Shows the deposit breakdown for one order and starts Sesame-credit authorization. The
     * BigDecimal fields set here are read later by MyHandler, so this must run before any
     * authorization result arrives.
     */
    private void DialogShowZmMy(OrderJXZListBean.DataBean postion) {
        detailsBottomDialogZmMy = new OrderDetailsBottomDialog(this, R.layout.dialog_my_yj_xq,
                R.style.SelectChangeCarDialog);
        detailsBottomDialogZmMy.show();
        ImageView iv_back = detailsBottomDialogZmMy.findViewById(R.id.iv_back);
        TextView tv_zc_yj = detailsBottomDialogZmMy.findViewById(R.id.tv_zc_yj);
        TextView tv_zc_wz = detailsBottomDialogZmMy.findViewById(R.id.tv_zc_wz);
        TextView tv_wz_wz = detailsBottomDialogZmMy.findViewById(R.id.tv_wz_wz);
        TextView tv_wz_yj = detailsBottomDialogZmMy.findViewById(R.id.tv_wz_yj);
        LinearLayout ll_bg_my = detailsBottomDialogZmMy.findViewById(R.id.ll_bg_my);
        LinearLayout ll_bot = detailsBottomDialogZmMy.findViewById(R.id.ll_bot);
        TextView tv_all_cash = detailsBottomDialogZmMy.findViewById(R.id.tv_all_cash);
        TextView tv_vip_jm = detailsBottomDialogZmMy.findViewById(R.id.tv_vip_jm);
        TextView tv_zm = detailsBottomDialogZmMy.findViewById(R.id.tv_zm);
        if (SesameSeed != null) {
            tv_zm.setText("芝麻信用≥" + SesameSeed+"分有机会享受免押");
        }
        String vip_jm;
        // A missing member relief counts as "0", so the relief and the total still parse and
        // display.
        if (postion.getTotalMemberRelief() == null) {
            vip_jm = "0";
        } else {
            vip_jm = postion.getTotalMemberRelief() + "";
        }

        ll_bot.setOnClickListener(v -> {

        });
        CutCarDeposit = new BigDecimal(vip_jm);
        String myyj = postion.getCarCarDeposit() + "";// 车辆押金
        CarDeposit = new BigDecimal(myyj);
        String wzyj = postion.getCarRegulationsDeposit() + "";// 违章押金
        RegulationsDeposit = new BigDecimal(wzyj);

        tv_zc_yj.setText("¥" + CommonUtils.formatMoney(CarDeposit.doubleValue()) + "(可退)");
        tv_wz_yj.setText("¥" + CommonUtils.formatMoney(RegulationsDeposit.doubleValue()) + "(可退)");
        tv_zc_wz.setText("取车时支付" +
                CommonUtils.formatMoney(CarDeposit.doubleValue()) +
                "元车辆押金，若无车损，还车时退还押金");
        tv_wz_wz.setText("还车时解冻" +
                CommonUtils.formatMoney(RegulationsDeposit.doubleValue()) +
                "元违章押金，若无违章，会在还车后30天左右退还押金");
        tv_vip_jm.setText("会员已减免 ¥" + CommonUtils.formatMoney(CutCarDeposit.doubleValue()));
        // The amount still due is car deposit plus violation deposit minus member relief. For
        // example, 3000 + 2000 - 1000 gives 4000.
        tv_all_cash.setText("¥" + CommonUtils.formatMoney(CarDeposit.add(RegulationsDeposit).subtract(CutCarDeposit).doubleValue()));

        iv_back.setOnClickListener(v -> detailsBottomDialogZmMy.dismiss());
        ll_bg_my.setOnClickListener(v -> {
            // The loading dialog is shown before the request starts. getAuthInfo and getAuthInfoMH
            // dismiss it in both onNext and onError.
            loadingdialog.show();
            detailsBottomDialogZmMy.dismiss();
            SharedPreferences preferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
            // A blind-box id counts as set only if it is non-null, non-empty and not "0".
            // Otherwise the regular product authorization endpoint is used.
            if (blindboxkeyId != null && !blindboxkeyId.equals("") && !blindboxkeyId.equals("0")) {
                getAuthInfoMH(postion.getId(), preferences.getString("user_id", ""));
            } else {
                getAuthInfo(postion.getId(), preferences.getString("user_id", ""));
            }
            ScZhimaDepositfreeClick();
        });

        // Unlike the result dialog, this breakdown dialog may be dismissed by back or by tapping
        // outside.
        detailsBottomDialogZmMy.setCancelable(true);
        detailsBottomDialogZmMy.setCanceledOnTouchOutside(true);
    }
    private Enjoyment.FreeDepositSuccessBean FreeDepositSuccess;
    private Enjoyment.PartialReliefOKBean PartialReliefOK;
    private Enjoyment.InevitablyCopywritingBean inevitablyCopywritingBean;

    /**
     * position 1 is full relief, 2 is partial relief, and anything else is failure. Each branch
     * reads a bean that getServiceInfos stores only when the server replied with code 0000.
     */
    private void detailsBottomDialogMore(int position) {
        detailsBottomDialogMoreYJ = new CheckOrderDetailsBottomDialog(this, R.layout.dialog_check_order_zm_bottom,
                R.style.SelectChangeCarDialog);
        detailsBottomDialogMoreYJ.show();

        TextView tv_title = detailsBottomDialogMoreYJ.findViewById(R.id.tv_title);
        TextView tv_text = detailsBottomDialogMoreYJ.findViewById(R.id.tv_text);
        TextView tv_ok = detailsBottomDialogMoreYJ.findViewById(R.id.tv_ok);
        MyListView lv_text = detailsBottomDialogMoreYJ.findViewById(R.id.lv_text);
        if (position == 1) {
            tv_title.setText("押金双免成功");
            tv_text.setText(FreeDepositSuccess.getCopywritingDetails());
            lv_text.setAdapter(new CheckOrderZmMyAllAdapter(MyOrderListNewActivity.this, FreeDepositSuccess.getReliefSuccessCopy()));
        } else if (position == 2) {
            tv_title.setText("押金部分减免成功");
            tv_text.setText(PartialReliefOK.getCopywritingDetails());
            lv_text.setAdapter(new CheckOrderZmMyBfAdapter(MyOrderListNewActivity.this, PartialReliefOK.getReliefSuccessCopy()));
        } else {
            tv_title.setText("押金减免失败");
            tv_text.setText(inevitablyCopywritingBean.getCopywritingDetails());
            lv_text.setAdapter(new CheckOrderZmMyQBmAdapter(MyOrderListNewActivity.this, inevitablyCopywritingBean.getReliefSuccessCopy()));
        }
        tv_ok.setOnClickListener(v -> {
            detailsBottomDialogMoreYJ.dismiss();
        });
        // This dialog cannot be cancelled. Only tv_ok closes it, so the user has to acknowledge
        // the outcome.
        detailsBottomDialogMoreYJ.setCancelable(false);
        detailsBottomDialogMoreYJ.setCanceledOnTouchOutside(false);
    }
    BigDecimal CarDeposit;
    BigDecimal RegulationsDeposit;
    BigDecimal CutCarDeposit;

    /**
     * Loads the relief result copy for an order into the three Enjoyment beans used by
     * detailsBottomDialogMore. blindBoxId and productId are mutually exclusive keys, chosen by the
     * same blind-box test as elsewhere.
     */
    private void getServiceInfos(String blindboxkeyId, String keyId, String id) {
        Map<String, String> stringStringMap = new HashMap<>();
        Log.e("-----","1");
        if (blindboxkeyId != null && !blindboxkeyId.equals("") && !blindboxkeyId.equals("0")) {
            stringStringMap.put("blindBoxId", blindboxkeyId);
        } else {
            stringStringMap.put("productId", keyId);
        }
        SharedPreferences preferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        stringStringMap.put("uid", preferences.getString("user_id", ""));
        stringStringMap.put("oid", id);
        stringStringMap.put("versionDistinction", "1");
        // subscription always holds the most recent request. Each call here and in the auth
        // requests replaces it.
        subscription = ApiManager.getInstence().getDailyService(this).
                enjoymentList(stringStringMap).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Enjoyment>() {
                    @Override
                    public void onCompleted() {
                        // The loading dialog is closed on completion rather than in onNext. A
                        // reply with a non-0000 code still closes it.
                        loadingdialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This same network message is shown for every error type, including HTTP
                        // errors.
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        loadingdialog.dismiss();
                        if (e instanceof HttpException) {
                            // An OkHttp response body can be read only once, so it is consumed
                            // here just for logging.
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(Enjoyment mData) {
                        Log.e("-----",new Gson().toJson(mData));
                        // The beans are replaced only on code 0000. Any other code keeps the
                        // values from the previous request.
                        if ("0000".equals(mData.getCode())) {
                            PartialReliefOK = mData.getPartialReliefOK();
                            FreeDepositSuccess = mData.getFreeDepositSuccess();
                            inevitablyCopywritingBean = mData.getInevitablyCopywriting();
                        } else {
                            ToastUtil.showToast(mData.getMessage());
                        }
                    }
                });
    }

    // Sensors Analytics
    private void ScZhimaDepositfreeClick() {
        JSONObject properties = new JSONObject();
    }

    private void ScMyJourneysView(String order_number) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("total_order_number", order_number);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void ScOrderDetailInfoClick(String order_status,
                                        String pick_time, String return_time) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("order_status", order_status);
            properties.put("pick_time", pick_time);
            properties.put("return_time", return_time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void ScMoreOrderOperationsClick(String order_id, String order_status) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("order_id", order_id);
            properties.put("order_status", order_status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private String product_id; // 车商品ID
    private String product_city;
    private String product_name;
    String order_status; // 订单状态
    String cost_detail; // 费用详情
    private String fStartTime;
    private String xOverTime;

    private void ScCancelOrderClick(String order_id, String pick_location, String return_location) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("order_id", order_id);
            properties.put("product_id", product_id);
            properties.put("product_city", product_city);
            properties.put("product_name", product_name);
            properties.put("order_status", order_status);
            // cancel_pickup_time_interval is derived from fStartTime by DateUtil.getTimeC, so
            // fStartTime must be set before this is built.
            properties.put("cancel_pickup_time_interval", DateUtil.getTimeC(fStartTime));
            properties.put("pick_time", fStartTime);
            properties.put("return_time", xOverTime);
            properties.put("pick_location", pick_location);
            properties.put("return_location", return_location);
            properties.put("cost_detail", cost_detail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void authV2(String authInfo) {
        // AuthTask.authV2 blocks until the Alipay flow finishes, so it runs on its own thread. The
        // result map goes back through myHandler so the dialogs and toasts run on the main thread.
        Runnable authRunnable = () -> {
            AuthTask authTask = new AuthTask(MyOrderListNewActivity.this);
            Map<String, String> result = authTask.authV2(authInfo, true);
            Message msg = new Message();
            // what = 0 is the only case MyHandler handles. A new message type needs its own case
            // there.
            msg.what = 0;
            msg.obj = result;
            myHandler.sendMessage(msg);
        };
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    private int serviceId;
    MyHandler myHandler;

    /**
     * Receives the authorization result posted from the auth thread. It runs on the thread whose
     * Looper it was created with.
     */
    private class MyHandler extends Handler {
        private WeakReference<MyOrderListNewActivity> mWeakReference;

        public MyHandler(MyOrderListNewActivity activity) {
            this.mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    // A status of 9000 means authorization succeeded. The ongoing order list is
                    // then reloaded with type 1 instead of showing a relief dialog.
                    String resultStatus = authResult.getResultStatus();
                    // resultStatus 为“9000”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showToast("芝麻信用押金支付成功");
                        getOrderOngoingList(loginPreferences.getString("user_id", ""), 1);
                    } else {
                        // Alipay authorization did not return 9000, so the relief amounts stored
                        // by DialogShowZmMy pick the dialog. Relief equal to car plus violation
                        // deposit shows full relief (1), any other positive relief shows partial
                        // relief (2), and zero or less shows failure (3).
                        if (CutCarDeposit.compareTo(BigDecimal.ZERO) > 0) {
                            // compareTo is used rather than equals because BigDecimal.equals also
                            // compares scale, so 5000 and 5000.00 would not match.
                            if (CutCarDeposit.compareTo(CarDeposit.add(RegulationsDeposit)) ==0) {
                                detailsBottomDialogMore(1);
                            } else {
                                detailsBottomDialogMore(2);
                            }
                        } else {
                            detailsBottomDialogMore(3);
                        }
                    }

                    break;
                }
            }
        }
    }

    Loadingdialog loadingdialog;

    /**
     * Requests the Alipay authorization string for a regular product order. A 0000 reply passes it
     * straight to authV2.
     */
    public void getAuthInfo(String id, String user_id) {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("OrderKey_Id", id);
        stringStringHashMap.put("UserKey_Id", user_id);
        stringStringHashMap.put("VersionDistinction", "1");

        // The loading dialog is closed in onNext and onError, not in onCompleted, because
        // onCompleted follows onNext.
        subscription = ApiManager.getInstence().getDailyService(this)
                .UsesesamefreeChargeThree(stringStringHashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AliPayModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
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
                    public void onNext(AliPayModel mData) {
                        loadingdialog.dismiss();
                        if ("0000".equals(mData.getCode())) {
                            authV2(mData.getData());
                        } else {
                            ToastUtil.showToast(mData.getMessage());

                        }

                    }
                });
    }

    /**
     * Same flow as getAuthInfo but for blind-box orders. Only the endpoint differs; the request
     * keys are identical.
     */
    public void getAuthInfoMH(String id, String user_id) {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("OrderKey_Id", id);
        stringStringHashMap.put("UserKey_Id", user_id);
        stringStringHashMap.put("VersionDistinction", "1");

        subscription = ApiManager.getInstence().getDailyService(this)
                .UsesesamefreeChargeThreeBlindBox(stringStringHashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AliPayModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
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
                    public void onNext(AliPayModel mData) {
                        loadingdialog.dismiss();
                        if ("0000".equals(mData.getCode())) {
                            authV2(mData.getData());
                        } else {
                            ToastUtil.showToast(mData.getMessage());

                        }

                    }
                });
    }

    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Only the first fix is used. The client is stopped right after so pre-payment is
            // started once.
            if (!isFirst)
                return;
            latitude = bdLocation.getLatitude();
            longitude = bdLocation.getLongitude();
            // The trailing "市" is stripped so the city matches plain city names, e.g. "北京市"
            // becomes "北京".
            if (bdLocation.getCity() != null)
                city = bdLocation.getCity().replace("市", "");
            // This compares the raw city from the location, not the stripped one. Ili Kazakh
            // Autonomous Prefecture is mapped to its seat "伊宁".
            if (!"".equals(city) && city != null && "伊犁哈萨克自治州".equals(bdLocation.getCity()))
                city = "伊宁";
            locationClient.stop();
            // A renewal package id takes precedence over a blind-box id. Without either, the
            // package path is called with an empty package id.
            if ((renewalPackageId != null) && !(renewalPackageId.equals(""))) {
                PreToPayPackage(reletTime, serviceId, days, renewalPackageId);
            } else if ((blindboxkeyId != null) && !(blindboxkeyId.equals(""))
                    && !(blindboxkeyId.equals("0"))) {
                PreToPayBox(reletTime, serviceId, days);
            } else {
                PreToPayPackage(reletTime, serviceId, days, "");
            }
            // isFirst is cleared only when the activity is not finishing. A fix arriving while it
            // finishes leaves the flag set.
            if (isFinishing()) return;
            isFirst = false;
        }
    }
}
