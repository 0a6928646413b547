package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.AuthTask;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.event.EventCancelOrder;
import com.zentetec.mapleleaftrip.event.EventGoHomeClose;
import com.zentetec.mapleleaftrip.event.EventHomeGo;
import com.zentetec.mapleleaftrip.event.EventPayToDzf;
import com.zentetec.mapleleaftrip.model.AliPayModel;
import com.zentetec.mapleleaftrip.model.ContractAddressBean;
import com.zentetec.mapleleaftrip.model.CreatOrderBean;
import com.zentetec.mapleleaftrip.model.OrderDaiInfoBean;
import com.zentetec.mapleleaftrip.model.OrderDaiPayBean;
import com.zentetec.mapleleaftrip.model.OrderDailsPayInfoListBean;
import com.zentetec.mapleleaftrip.model.OrderDetail;
import com.zentetec.mapleleaftrip.model.OrderHomeEvaluatedBean;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadReturnCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedReturnCarView;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.OrderDetailsBottomDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

// This file shows part of the OrderDetailsNewActivity class. This part handles payment requests,
// authorization flows, contract lookup, pending-evaluation lookup, and lifecycle and event bus callbacks.
// Members used here, declared in other parts:
//   private void DialogShowDZF(List<OrderDailsPayInfoListBean.DataBean> list, String url)
//   private void DialogShowDZFMoney(List<OrderDaiInfoBean.DataBean.Result2Bean> list1, String url, List<String> list)
//   private void orderDetails(String s)
//   public void showDialog()
//   private class MyHandler extends Handler
public class OrderDetailsNewActivity extends BaseActivity implements
        AheadGetCarView.AheadGetCarListener,
        DelayedGetCarView.DelayedGetCarListener,
        AheadReturnCarView.AheadReturnCarListener,
        DelayedReturnCarView.DelayedReturnCarListener {
    /**
     * Each request stores its Subscription here, so only the most recent request is held.
     */
    private Subscription subscription;
    MyHandler myHandler;
    @BindView(R.id.ll_main_bg)
    LinearLayout llMainBg;
    private OrderDetail orderDetail;
    private String orderId;
    Loadingdialog loadingdialog;

    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNum;
    @BindView(R.id.tv_right)
    TextView tv_right;

    private String fStartTime;

    private String fOverTime;


    @BindView(R.id.ll_daipay)
    LinearLayout llDaipay;

    @BindView(R.id.ll_dengdai)
    LinearLayout llDengdai;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_flag)
    TextView tvLabel1;
    @BindView(R.id.tv_flag2)
    TextView tvLabel2;
    @BindView(R.id.tv_flag3)
    TextView tvLabel3;

    OrderDetailsBottomDialog detailsBottomDialogMore;

    private String blindboxkeyId;

    private String imgUrl = "";

    private void postRePay() {
        // The order number comes from the text of tvOrderNum, so that view must be filled before a
        // repay starts.
        loadingdialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", tvOrderNum.getText().toString());
        subscription = ApiManager.getInstence()
                .getDailyService(this)
                .PrepayFormWallet(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CreatOrderBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        // Only HttpException response bodies are logged. Any other error just
                        // closes the dialog with no message.
                        if (e instanceof HttpException) {
                            ResponseBody errorBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", errorBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(CreatOrderBean creatOrderBean) {
                        loadingdialog.dismiss();
                        if ("0000".equals(creatOrderBean.getCode())) {
                            Intent intent = new Intent(OrderDetailsNewActivity.this, PayActivity.class);
                            // A blind-box key that is null, empty or "0" counts as no blind box,
                            // which gives type 0. Any other value, for example "57", gives type 1.
                            if (blindboxkeyId != null && !blindboxkeyId.equals("") &&
                                    !blindboxkeyId.equals("0")) {
                                intent.putExtra("type", 1);
                            } else {
                                intent.putExtra("type", 0);
                            }
                            // This reads element 0 of orderDetail's data, so the order details
                            // must already be loaded with at least one entry.
                            intent.putExtra("total_money", orderDetail.getData().get(0).getTotalMoney());
                            intent.putExtra("car_name", tvName.getText());
                            intent.putExtra("car_info", tvLabel1.getText().toString()
                                    + " | " + tvLabel2.getText().toString()
                                    + " | " + tvLabel3.getText().toString());
                            intent.putExtra("start_time", fStartTime);
                            intent.putExtra("end_time", fOverTime);
                            intent.putExtra("order_num", orderId);
                            intent.putExtra("order_num", orderId);
                            intent.putExtra("orderId",creatOrderBean.getOrderId());
                            intent.putExtra("GiveMoneyMax",creatOrderBean.getGiveMoneyMax());
                            // carType is put only when the SKU package id is positive. Otherwise
                            // the extra is absent and PayActivity falls back to its own default.
                            if(orderDetail.getData().get(0).getSkupackageId()>0){
                                intent.putExtra("carType",1);
                            }
                            intent.putExtra("daiPay",true);
                            intent.putExtra("yJXzType",0);
                            // Concatenating with "" sends each deposit as text, not as a number.
                            // The receiver must read it with getStringExtra.
                            intent.putExtra("CutCarDeposit",""+orderDetail.getData().get(0).getCutCarDeposit());
                            intent.putExtra("CarDeposit", "" + orderDetail.getData().get(0).getCarDeposit());
                            intent.putExtra("RegulationsDeposit",""+orderDetail.getData().get(0).getRegulationsDeposit());
                            intent.putExtra("sxType",1);
                            intent.putExtra("productImage",imgUrl);
                            intent.putExtra("days",""+tvDay.getText().toString());
                            // finish() follows right after the launch, so this screen does not
                            // stay on the back stack behind PayActivity.
                            startActivityForResult(intent,10000);
                            finish();
                        } else {
                            ToastUtil.showToast(creatOrderBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Selects the panel and background for the order state. 0 hides both panels. 1 shows the
     * waiting panel. 2 shows the pending-payment panel. Any other value leaves the views
     * unchanged.
     */
    private void noShow(int i) {
        if (i == 0) {
            llDaipay.setVisibility(View.GONE);
            llDengdai.setVisibility(View.GONE);
            llMainBg.setBackground(getResources().getDrawable(R.drawable.image_order_details_bg_q));
        } else if (i == 1) {
            llDaipay.setVisibility(View.GONE);
            llDengdai.setVisibility(View.VISIBLE);
            llMainBg.setBackground(getResources().getDrawable(R.drawable.image_order_z));
        } else if (i == 2) {
            llDaipay.setVisibility(View.VISIBLE);
            llDengdai.setVisibility(View.GONE);
            llMainBg.setBackground(getResources().getDrawable(R.drawable.image_order_z));
        }
    }

    /**
     * Null or empty text becomes "0", and anything else passes through unchanged. For example,
     * "12" stays "12" and null gives "0".
     */
    private String StringToZ(String str) {
        return str != null && !str.equals("") ? str : "0";
    }

    /**
     * No loading dialog is shown here. An error is only logged, and a code other than "0000" opens
     * nothing and shows no toast.
     */
    private void getContractAddr(String phone, String orderId, String carType) {

        Map<String, String> map = new HashMap<>();
        map.put("Telphone", phone);
        map.put("ssqNo", orderId);

        subscription = ApiManager.getInstence()
                .getDailyService(this)
                .getContractAddr(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ContractAddressBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ResponseBody errorBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", errorBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(ContractAddressBean contractAddressBean) {
                        if ("0000".equals(contractAddressBean.getCode())) {
                            // A missing contract URL is replaced by an empty string so WebActivity
                            // always receives a non-null "url" extra.
                            if (contractAddressBean.getAddressUrl() == null) {
                                contractAddressBean.setAddressUrl("");
                            }
                            Intent intent = new Intent();
                            intent.setClass(OrderDetailsNewActivity.this, WebActivity.class);
                            intent.putExtra("url", contractAddressBean.getAddressUrl());
                            intent.putExtra("type", "合同");
                            // The carType argument becomes the page title.
                            intent.putExtra("title", carType);
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Requests the authorization string for an ordinary order. VersionDistinction is always sent
     * as "1". On "0000" the returned data goes straight to authV2.
     */
    public void getAuthInfo(String oid, String usekey) {
        Map<String, String> map = new HashMap<>();
        map.put("OrderKey_Id", oid);
        map.put("UserKey_Id", usekey);
        map.put("VersionDistinction", "1");
        subscription = ApiManager.getInstence()
                .getDailyService(this)
                .UsesesamefreeChargeThree(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AliPayModel>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        if (e instanceof HttpException) {
                            ResponseBody errorBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", errorBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(AliPayModel aliPayModel) {
                        loadingdialog.dismiss();
                        if ("0000".equals(aliPayModel.getCode())) {
                            String authInfo = aliPayModel.getData();
                            authV2(authInfo);
                        } else {
                            ToastUtil.showToast(aliPayModel.getMessage());
                        }
                    }
                });
    }

    /**
     * Same request and handling as getAuthInfo, but it calls the blind-box endpoint.
     */
    public void getAuthInfoMH(String oid, String usekey) {
        Map<String, String> map = new HashMap<>();
        map.put("OrderKey_Id", oid);
        map.put("UserKey_Id", usekey);
        map.put("VersionDistinction", "1");
        subscription = ApiManager.getInstence()
                .getDailyService(this)
                .UsesesamefreeChargeThreeBlindBox(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AliPayModel>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        if (e instanceof HttpException) {
                            ResponseBody errorBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", errorBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(AliPayModel aliPayModel) {
                        loadingdialog.dismiss();
                        if ("0000".equals(aliPayModel.getCode())) {
                            String authInfo = aliPayModel.getData();
                            authV2(authInfo);
                        } else {
                            ToastUtil.showToast(aliPayModel.getMessage());
                        }
                    }
                });
    }

    /**
     * This dismisses the loading dialog but never shows it. Calling dismiss on a dialog that is
     * not showing does nothing.
     */
    public void getOrderDailsPayInfoList(String orderId) {


        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        subscription = ApiManager.getInstence()
                .getDailyService(this)
                .OrderDailsPayInfoList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderDailsPayInfoListBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        if (e instanceof HttpException) {
                            ResponseBody errorBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", errorBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(OrderDailsPayInfoListBean order) {
                        loadingdialog.dismiss();
                        if ("0000".equals(order.getCode())) {
                            // The payment list and its OSS base URL are passed on unchanged to
                            // DialogShowDZF.
                            DialogShowDZF(order.getData(), order.getOssurl());
                        } else {
                            ToastUtil.showToast(order.getMessage());
                        }
                    }
                });
    }

    /**
     * AuthTask.authV2 blocks until the Alipay authorization finishes, so it runs on a new worker
     * thread. The result map is handed to myHandler as message what = 0, and MyHandler decides
     * what to do with it.
     */
    public void authV2(final String authInfo) {
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(OrderDetailsNewActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);

                // This is a fresh Message rather than Message.obtain(). obj carries the raw result
                // map returned by authV2.
                Message msg = new Message();
                msg.what = 0;
                msg.obj = result;
                myHandler.sendMessage(msg);
            }
        };
        // 在子线程中调用，结果交给 myHandler
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }


    /**
     * Sends the Sensors Data event with an empty property object.
     */
    private void ScZhimaDepositfreeClick() {
        JSONObject properties = new JSONObject();
        SensorsDataAPI.sharedInstance().track("ZhimaDepositfreeClick", properties);
    }


    /**
     * The dialog is dismissed in onNext, onError and onCompleted. Repeated dismiss calls are
     * harmless.
     */
    private void getData(String DaiPayNumber, String orderId, String daitype) {
        loadingdialog.show();
        Map<String, String> map = new HashMap<>();

        map.put("daiId", DaiPayNumber);
        map.put("oid", orderId);
        map.put("daitype", daitype);
        // The whole request map is logged before sending.
        Log.e("debug001111", "" + map);
        subscription = ApiManager.getInstence()
                .getDailyService(this)
                .getOrderDaiInfo(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderDaiInfoBean>() {

                    @Override
                    public void onCompleted() {
                        loadingdialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        if (e instanceof HttpException) {
                            ResponseBody errorBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", errorBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(OrderDaiInfoBean orderDaiInfoBean) {
                        loadingdialog.dismiss();
                        if ("0000".equals(orderDaiInfoBean.getCode())) {

                            // Only the first data entry is used. A null or empty list, or a code
                            // other than "0000", shows nothing and no toast.
                            if (orderDaiInfoBean.getData() != null && orderDaiInfoBean.getData().size() != 0) {
                                DialogShowDZFMoney(orderDaiInfoBean.getData().get(0).getResult2()
                                        , orderDaiInfoBean.getOssurl(), orderDaiInfoBean.getData().get(0).getSlrPhotos());
                            }

                        }
                    }
                });
    }




    /**
     * The request sends orderG as DaiPayNumber. The DaiPayNumber argument is only forwarded as the
     * "name" extra to DaiZhiFuXPayActivity. The other arguments are passed through unchanged.
     */
    private void getSCOrder(String orderG, String DaiType, String orderNumber,
                            String DaiPayNumber, String orderMoney, String orderID, String daiId) {
        loadingdialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("DaiPayNumber", orderG);
        map.put("daitype", DaiType);
        subscription = ApiManager.getInstence()
                .getDailyService(this)
                .PrepayDaiWallet(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderDaiPayBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        if (e instanceof HttpException) {
                            ResponseBody errorBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", errorBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(OrderDaiPayBean orderDaiPayBean) {
                        loadingdialog.dismiss();
                        if ("0000".equals(orderDaiPayBean.getCode())) {
                            Intent intent = new Intent(OrderDetailsNewActivity.this, DaiZhiFuXPayActivity.class);
                            intent.putExtra("DaiType", DaiType);
                            intent.putExtra("DaiorderId", orderDaiPayBean.getDaiorderId());
                            intent.putExtra("orderNumber", orderNumber);
                            intent.putExtra("name", DaiPayNumber);
                            intent.putExtra("daiId", daiId);
                            intent.putExtra("activity", "OrderDetailsNewActivity");
                            intent.putExtra("oid", orderID);
                            intent.putExtra("orderMoney", orderMoney);
                            // A null or empty account balance is sent as "0" so the next screen
                            // always gets a numeric string.
                            if (orderDaiPayBean.getTotalAccountMoney() != null && !orderDaiPayBean.getTotalAccountMoney().equals("")) {
                                intent.putExtra("TotalAccountMoney", orderDaiPayBean.getTotalAccountMoney());
                            } else {
                                intent.putExtra("TotalAccountMoney", "0");
                            }
                            startActivity(intent);
                        } else {
                            ToastUtil.showToast(orderDaiPayBean.getMessage());
                        }
                    }
                });
    }

    /**
     * A null event leaves the screen open. Any non-null EventPayToDzf closes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventPayToDzf(EventPayToDzf eventGoHomeClose) {

        if (eventGoHomeClose == null) {
            return;
        }
        finish();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventHomeGo(EventHomeGo eventGoHomeClose) {
        finish();

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This is OR, so result code 999 triggers the refresh whatever the request code was.
        // Request code 10000 matches the one used in postRePay.
        if (requestCode == 10000 || resultCode == 999) {
            // With ThreadMode.MAIN and a post from the main thread, EventBus delivers to
            // registered subscribers before post() returns. That includes eventPayToDzf here,
            // which calls finish(). The dismiss and orderDetails below still run after that.
            EventBus.getDefault().post(new EventPayToDzf(""));
            if (detailsBottomDialogMore != null) {
                if (detailsBottomDialogMore.isShowing()) {
                    detailsBottomDialogMore.dismiss();
                }
            }

            orderDetails(orderId);
        } else if (requestCode == 20000 && resultCode == 20000) {
            tv_right.setVisibility(View.GONE);

        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from holding this finished activity and from calling its
        // finish handlers again.
        EventBus.getDefault().unregister(this);

    }

    /**
     * A go-home close event and a cancelled order both close this screen with no other work.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventGoHomeClose(EventGoHomeClose eventGoHomeClose) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelOrderEvent(EventCancelOrder eventGoHomeClose) {
        finish();
    }

    /**
     * Holds the oid of the first unevaluated order. It is set just before showDialog() is called.
     */
    String oid = "";

    public void getOrderNotEvaluated(String userKey_Id) {

        Map<String, String> map = new HashMap<>();
        map.put("uid", userKey_Id);

        subscription = ApiManager.getInstence()
                .getDailyService(this)
                .getGetOrderNotEvaluated(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderHomeEvaluatedBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ResponseBody errorBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", errorBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(OrderHomeEvaluatedBean orderHomeEvaluatedBean) {
                        if (orderHomeEvaluatedBean.getCode().equals("0000")) {
                            // Only the first unevaluated order is used. A null or empty list shows
                            // no dialog.
                            if (orderHomeEvaluatedBean.getData() != null && orderHomeEvaluatedBean.getData().size() != 0) {
                                oid = orderHomeEvaluatedBean.getData().get(0).getOid();
                                showDialog();
                            }
                        }
                    }
                });
    }


}
