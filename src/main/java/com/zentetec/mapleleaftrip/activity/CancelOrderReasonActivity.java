/*
 * Lets the user pick a cancellation reason for an order handed in as a serialized
 * CancelOrderDataBean, then cancels it with one of three server calls chosen from the bean's type
 * and long_id. On create it binds views, loads the reason list from the server into `lists`, and
 * registers the app with WeChat. Tapping a reason stores its position in `index`, which every
 * cancel request, the confirmation dialog and the analytics events read back from `lists`. A
 * successful cancel either posts an EventCancelOrder and finishes, or opens
 * CancelOrderResultActivity. The dialog can instead start a prepay request that leads to a payment
 * screen.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.CancelOrderReasonAdapter;
import com.zentetec.mapleleaftrip.event.EventCancelOrder;
import com.zentetec.mapleleaftrip.model.CancelOrderBean;
import com.zentetec.mapleleaftrip.model.CancelOrderDataBean;
import com.zentetec.mapleleaftrip.model.CreatOrderBean;
import com.zentetec.mapleleaftrip.model.FreeModel;
import com.zentetec.mapleleaftrip.mvp.base.BaseMvpActivity;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.AnalysisUtil;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
import com.zentetec.mapleleaftrip.views.CenterFullDialog;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CancelOrderReasonActivity extends BaseMvpActivity {
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_no_order)
    ImageView ivNoOrder;
    @BindView(R.id.tv_no_order_top)
    TextView tvNoOrderTop;
    @BindView(R.id.tv_no_order_top_2)
    TextView tvNoOrderTop2;
    @BindView(R.id.tv_no_order_bot)
    TextView tvNoOrderBot;
    @BindView(R.id.ll_no_order)
    RelativeLayout llNoOrder;
    @BindView(R.id.tv_no_wifi)
    TextView tvNoWifi;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.ll_no_wifi)
    RelativeLayout llNoWifi;
    /**
     * Outer container for both empty-state panels; a failed or rejected reason load shows it
     * together with llNoWifi, whose tv_reload retries the load.
     */
    @BindView(R.id.ll_no_data)
    FrameLayout llNoData;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rl_cancel)
    RelativeLayout rlCancel;

    /**
     * Shown before each network request and dismissed in both onNext and onError, so a request
     * that never calls back leaves it on screen.
     */
    Loadingdialog loadingdialog;
    /**
     * Holds only the most recent request, because each call overwrites it; onDestroy can therefore
     * unsubscribe only the latest one.
     */
    private Subscription subscription;
    CancelOrderReasonAdapter adapter;
    CancelOrderDataBean cancelOrderDataBean;
    /**
     * Position of the chosen reason in `lists`, or -1 while none is chosen. Each cancel path reads
     * lists.get(index), so it must be valid before those run. Reloading the reasons does not reset
     * it.
     */
    int index = -1;
    /**
     * Shared by reference with the adapter, so the clear/addAll in getCancelOrderReasons plus
     * notifyDataSetChanged is enough to refresh the list on screen.
     */
    List<CancelOrderBean> lists = new ArrayList<>();

    /**
     * Read only by intentBannerWx; the other methods open the same "login_pref" file again each
     * time they need user_id.
     */
    private SharedPreferences loginPreferences;

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Created and registered in regToWx and reused by broadcastReceiver; intentBannerWx builds its
     * own separate instance.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_order_reason);
        WindowUtils.DarkTitle(this);
        ButterKnife.bind(this);
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        loginPreferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        // When the extra is missing, cancelOrderDataBean stays null.
        if (getIntent().getSerializableExtra("cancelOrderDataBean") != null) {
            cancelOrderDataBean = (CancelOrderDataBean) getIntent().getSerializableExtra("cancelOrderDataBean");
        }
        // initView must run before the load so that `adapter` exists when onNext calls
        // notifyDataSetChanged.
        initView();
        getCancelOrderReasons();
        // Registers broadcastReceiver, which onDestroy unregisters; both calls must stay paired.
        regToWx();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the latest pending request so its callbacks do not touch views or dialogs of a
        // destroyed activity.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        unregisterReceiver(broadcastReceiver);
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.btn_back, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_cancel:
                // The button stays inert until a reason has been tapped and index is set.
                if (index < 0) {
                    return;
                }
                // A null or empty long_id sends the user through the confirmation dialog, which
                // branches on type. Any other long_id, for example "12", cancels the main order at
                // once with no dialog.
                if (cancelOrderDataBean.getLong_id() == null || cancelOrderDataBean.getLong_id().equals("")) {
                    showTitleYesNoDialog();
                } else {
                    // The cancel request is sent before the user check, so an empty user_id does
                    // not stop the cancellation. It only skips the record, the payment-click event
                    // and the submission and page-click events below.
                    cancelOrderMain(cancelOrderDataBean.getOrderId());
                    SharedPreferences preferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
                    Map<String, String> map = new HashMap<>();
                    map.put("channel", "1");
                    map.put("remarks", "");
                    map.put("userId", preferences.getString("user_id", ""));
                    map.put("cancelReason", lists.get(index).getCancelReason());
                    if (map.get("userId").equals("")) {
                        return;
                    }
                    AnalysisUtil.orderCancelRecord(this, map);
                    // Argument 2 makes ScCancelPaymentClick report the main order id rather than
                    // the suborder id.
                    ScCancelPaymentClick(2);
                }

                // Runs on both branches, so on the dialog branch the submission event is sent when
                // the dialog opens, before the user confirms. Type "3" is tracked by suborder id
                // and every other type by main order id.
                if (cancelOrderDataBean.getType().equals("3")) {
                    ScCancelOrderSubmission(cancelOrderDataBean.getSuborderId(), lists.get(index).getCancelReason());
                } else {
                    ScCancelOrderSubmission(cancelOrderDataBean.getOrderId(), lists.get(index).getCancelReason());
                }

                // Same page code "0012" that onResume reports as a page view.
                BurialPointUtils.fyCarPageClick("0012");
                break;
        }

    }

    @OnClick(R.id.tv_reload)
    public void reload(View view) {
        // Repeats the full load, including the loading dialog and the panel visibility updates in
        // its callbacks.
        getCancelOrderReasons();
    }

    @Override
    public void initView() {
        adapter = new CancelOrderReasonAdapter(this, lists);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));//垂直显示
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_f8));
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setOnItemClickLitener(new CancelOrderReasonAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position) {
                // Ignores negative positions, such as -1, that would otherwise index outside
                // `lists`.
                if (position < 0) {
                    return;
                }
                // A second tap on the chosen reason changes nothing, so a choice can be switched
                // but not cleared.
                if (index == position) {
                    return;
                }
                // Keeps exactly one reason selected. Tapping position 2 in a list of four leaves
                // the flags false, false, true, false.
                for (int i = 0; i < lists.size(); i++) {
                    lists.get(i).setSelect(i == position);
                }
                index = position;
                adapter.notifyDataSetChanged();

                // index was just set to a non-negative position, so this enables the cancel button
                // with the active background.
                if (index != -1) {
                    tvCancel.setBackgroundResource(R.drawable.image_bg_an);
                    tvCancel.setClickable(true);
                } else {
                    tvCancel.setBackgroundResource(R.drawable.bg_hui_an);
                    tvCancel.setClickable(false);
                }
            }

            @Override
            public void onWxDl(int position) {
                intentBannerWx();
            }
        });
    }

    /**
     * 提示对话框(是或否)
     */
    private void showTitleYesNoDialog() {
        // Built fresh on every call, with the layout's title, left and right text views filled in
        // below.
        final CenterFullDialog agreement_dialog = new CenterFullDialog(this, R.style.SelectChangeCarDialog, R.layout.dialog_title_yes_no_new, false);
        TextView tv_title = agreement_dialog.findViewById(R.id.tv_title);
        TextView tv_left_text = agreement_dialog.findViewById(R.id.tv_left_text);
        TextView tv_right_text = agreement_dialog.findViewById(R.id.tv_right_text);
        tv_title.setText("订单取消后无法恢复，确定取消吗？");
        tv_left_text.setText("仍要取消");
        if (cancelOrderDataBean.getType().equals("1")) {//未支付，点击再想想
            tv_right_text.setText("再想想");
        } else {
            tv_right_text.setText("去支付");
        }
        // Every path under the left button reads lists.get(index); the cancel button only opens
        // this dialog once index is set, so the value is valid here.
        tv_left_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                agreement_dialog.dismiss();
                if (cancelOrderDataBean.getType().equals("2")) {//已支付，取消主订单
                    cancelOrderMain(cancelOrderDataBean.getOrderId());

                    SharedPreferences preferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
                    Map<String, String> map = new HashMap<>();
                    map.put("channel", "1");
                    map.put("remarks", "");
                    map.put("userId", preferences.getString("user_id", ""));
                    map.put("cancelReason", lists.get(index).getCancelReason());
                    // Same rule as the direct path: the cancel request has already been sent, and
                    // only the record and payment event are skipped for a blank user id.
                    if (map.get("userId").equals("")) {
                        return;
                    }
                    AnalysisUtil.orderCancelRecord(CancelOrderReasonActivity.this, map);
                    ScCancelPaymentClick(2);
                } else if (cancelOrderDataBean.getType().equals("3")) {//续租订单取消
                    cancelOrderRelet();

                    SharedPreferences preferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
                    Map<String, String> map = new HashMap<>();
                    map.put("channel", "1");
                    map.put("remarks", "");
                    map.put("userId", preferences.getString("user_id", ""));
                    map.put("cancelReason", lists.get(index).getCancelReason());
                    if (map.get("userId").equals("")) {
                        return;
                    }
                    AnalysisUtil.orderCancelRecord(CancelOrderReasonActivity.this, map);
                    ScCancelPaymentClick(3);
                } else {                //未支付，取消订单
                    // Any type other than "2" or "3", including "1", ends up here.
                    cancelOrder(cancelOrderDataBean.getOrderId());
                    // A null cancel_type is reported with the fixed label "未支付取消" so the event
                    // always carries a type.
                    if (cancelOrderDataBean.getCancel_type() == null) {

                        ScCancelPopupConfirmationClick(cancelOrderDataBean.getOrderId(), "未支付取消", lists.get(index).getCancelReason());

                    } else {
                        ScCancelPopupConfirmationClick(cancelOrderDataBean.getOrderId(), cancelOrderDataBean.getCancel_type(), lists.get(index).getCancelReason());
                    }
                }


            }
        });
        // Type "1" only closes the dialog and logs the choice. Types "2" and "3" start a prepay
        // request while the dialog stays open; the activity finishes when that request succeeds.
        // Any other type does nothing, and the non-cancelable dialog stays up.
        tv_right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cancelOrderDataBean.getType().equals("1")) {
                    agreement_dialog.dismiss();
                    if (cancelOrderDataBean.getCancel_type() == null) {

                        ScCancelPopupCancelClick(cancelOrderDataBean.getOrderId(), "未支付取消", lists.get(index).getCancelReason());

                    } else {
                        ScCancelPopupCancelClick(cancelOrderDataBean.getOrderId(), cancelOrderDataBean.getCancel_type(), lists.get(index).getCancelReason());
                    }
                } else if (cancelOrderDataBean.getType().equals("2")) {
                    postRePay();
                    ScCancelPopupGoPaymentClick();
                } else if (cancelOrderDataBean.getType().equals("3")) {
                    postRePayXZ();
                    ScCancelPopupGoPaymentClick();
                }
            }
        });
        // Back presses and outside taps cannot close it, so the user must pick one of the two
        // buttons.
        agreement_dialog.setCancelable(false);
        agreement_dialog.setCanceledOnTouchOutside(false);
        agreement_dialog.show();
    }

    /**
     * 获取取消原因列表
     */
    private void getCancelOrderReasons() {
        loadingdialog.show();
        // The response is a CancelOrderBean whose getData() holds the reason entries shown in the
        // list.
        subscription = ApiManager.getInstence().getDailyService(this).getCancelResons()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CancelOrderBean>() {
                    @Override
                    public void onError(Throwable e) {
                        // On any failure, the retry panel covers the list, and `lists` keeps
                        // whatever it held before.
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        loadingdialog.dismiss();
                        llNoData.setVisibility(View.VISIBLE);
                        llNoOrder.setVisibility(View.GONE);
                        llNoWifi.setVisibility(View.VISIBLE);
                        // Only HTTP errors carry a response body to log; other errors, such as IO
                        // failures, get the toast alone.
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(CancelOrderBean bean) {
                        loadingdialog.dismiss();
                        // "0000" is the success code these endpoints share. Any other code shows
                        // the same retry panel as a network failure, plus the server's message.
                        if ("0000".equals(bean.getCode())) {
                            // Replaces the list instead of appending, so pressing reload does not
                            // duplicate reasons.
                            lists.clear();
                            lists.addAll(bean.getData());
                            adapter.notifyDataSetChanged();
                            llNoData.setVisibility(View.GONE);
                            llNoOrder.setVisibility(View.GONE);
                            llNoWifi.setVisibility(View.GONE);
                        } else {
                            llNoData.setVisibility(View.VISIBLE);
                            llNoOrder.setVisibility(View.GONE);
                            llNoWifi.setVisibility(View.VISIBLE);
                            ToastUtil.showToast(bean.getMessage());
                        }
                    }
                });
    }

    /**
     * 未支付，取消订单
     */
    private void cancelOrder(String orderId) {
        loadingdialog.show();
        SharedPreferences preferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        // This endpoint takes "userId", while the paid and renewal cancels send "uid".
        map.put("userId", preferences.getString("user_id", ""));
        // The reason is read when the request is built, so index must point into `lists` at that
        // moment.
        map.put("cancel_reason", lists.get(index).getCancelReason());
        map.put("order_id", orderId);
        subscription = ApiManager.getInstence().getDailyService(this).newCancelOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FreeModel>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.e("----++1", e.toString());
                        loadingdialog.dismiss();
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(FreeModel freeModel) {
                        loadingdialog.dismiss();
                        // Success needs both the "0000" code and a non-null iswallet. Otherwise
                        // the server message is shown and the activity stays open so the user can
                        // retry.
                        if ("0000".equals(freeModel.getCode()) && freeModel.getIswallet() != null) {
                            // iswallet "1" posts EventCancelOrder(1) without a toast. Any other
                            // value toasts and posts EventCancelOrder(2). The activity finishes in
                            // both cases.
                            if (freeModel.getIswallet().equals("1")) {
                                EventBus.getDefault().post(new EventCancelOrder(1));
                            } else {
                                ToastUtil.showToast("订单已取消");
                                EventBus.getDefault().post(new EventCancelOrder(2));
                            }

                            finish();
                        } else {
                            ToastUtil.showToast(freeModel.getMessage());
                        }
                    }
                });
    }

    /**
     * 已付款取消主订单
     *
     * @param orderId
     */
    private void cancelOrderMain(String orderId) {
        loadingdialog.show();
        SharedPreferences preferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        map.put("uid", preferences.getString("user_id", ""));
        map.put("order_id", orderId);
        map.put("cancel_reason", lists.get(index).getCancelReason());
        // The result of this paid-order cancel is shown on a separate screen rather than through
        // an EventBus post.
        subscription = ApiManager.getInstence().getDailyService(this).newCancelOrderMain(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FreeModel>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.e("----++1", e.toString());
                        loadingdialog.dismiss();
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(FreeModel freeModel) {
                        loadingdialog.dismiss();
                        // goCancelOrderResult also finishes this activity; on failure the user
                        // stays here with the server message.
                        if ("0000".equals(freeModel.getCode())) {
                            goCancelOrderResult();
                        } else {
                            ToastUtil.showToast(freeModel.getMessage());
                        }
                    }
                });
    }

    public void goCancelOrderResult() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Passes the same bean to the result screen so it has the order details without another
        // request.
        bundle.putSerializable("cancelOrderDataBean", cancelOrderDataBean);
        intent.setClass(this, CancelOrderResultActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);

        // Order details sent with event code "00121" through BurialPointUtils.fyCarOrder below.
        Map<String, Object> fy = new HashMap<>();
        fy.put("productId", cancelOrderDataBean.getProduct_id());
        fy.put("pickUpTime", cancelOrderDataBean.getfStartTime());
        fy.put("returnTime", cancelOrderDataBean.getfEndTime());
        fy.put("pickUpAddress", cancelOrderDataBean.getPick_location());
        fy.put("returnAddress", cancelOrderDataBean.getReturn_location());
        fy.put("orderId", cancelOrderDataBean.getOrderId());
        Map trackMap = new HashMap();
        trackMap.put("Id", cancelOrderDataBean.getOrderId());
        trackMap.put("Id", cancelOrderDataBean.getOrderId());
        trackMap.put("OrderNumber", cancelOrderDataBean.getOrderNo());
        trackMap.put("PickupCity", cancelOrderDataBean.getPickupCity());
        trackMap.put("PickupPlace", cancelOrderDataBean.getPickupPlace());
        trackMap.put("ReturnCity", cancelOrderDataBean.getReturnCity());
        trackMap.put("ReturnPlace ", cancelOrderDataBean.getReturnPlace());
        trackMap.put("useCarNum", cancelOrderDataBean.getDay());
        trackMap.put("YPickupCarTime", cancelOrderDataBean.getfStartTime());
        trackMap.put("YReturnCarTime", cancelOrderDataBean.getfEndTime());
        trackMap.put("long_leas_pid", cancelOrderDataBean.getLong_id());
        trackMap.put("TotalMoney", cancelOrderDataBean.getCost_detail());
        BurialPointUtils.fyCarOrder("00121", this, fy);

        // Finishing here means Back on the result screen does not return to the reason picker.
        finish();
    }

    /**
     * 续租订单取消
     */
    private void cancelOrderRelet() {
        loadingdialog.show();
        SharedPreferences preferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map map_cancel = new HashMap<>();
        map_cancel.put("uid", preferences.getString("user_id", ""));
        // Concatenating "" forces a String value; a null suborder id becomes the text "null".
        map_cancel.put("suborder_id", cancelOrderDataBean.getSuborderId() + "");
        map_cancel.put("cancel_reason", lists.get(index).getCancelReason());
        // Shares the success and failure handling of cancelOrderMain, but calls the renewal
        // endpoint with the suborder id.
        subscription = ApiManager.getInstence().getDailyService(this).newCancelOrderRelet(map_cancel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FreeModel>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.e("----++1", e.toString());
                        loadingdialog.dismiss();
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(FreeModel freeModel) {
                        loadingdialog.dismiss();
                        if ("0000".equals(freeModel.getCode())) {
                            goCancelOrderResult();
                        } else {
                            ToastUtil.showToast(freeModel.getMessage());
                        }
                    }
                });
    }

    /**
     * 去支付
     */
    private void postRePay() {
        loadingdialog.show();
        Map<String, Object> map = new HashMap<>();
        // Only the order number is sent; the payment screen receives the rest of its data from the
        // bean and the response.
        map.put("orderNo", cancelOrderDataBean.getOrderNo());
        subscription = ApiManager.getInstence().getDailyService(this).PrepayFormWallet(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CreatOrderBean>() {
                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(CreatOrderBean bean) {
                        loadingdialog.dismiss();
                        if ("0000".equals(bean.getCode())) {
                            Intent intent = new Intent(CancelOrderReasonActivity.this, PayActivity.class);
                            // Only a non-empty blind-box id other than "0" marks a blind-box
                            // order. For example, "0" gives type 0 and "7" gives type 1.
                            if (cancelOrderDataBean.getBlindboxkeyId() != null && !cancelOrderDataBean.getBlindboxkeyId().equals("") && !cancelOrderDataBean.getBlindboxkeyId().equals("0")) {
                                intent.putExtra("type", 1);//盲盒订单
                            } else {
                                intent.putExtra("type", 0);
                            }
                            intent.putExtra("total_money", cancelOrderDataBean.getTotalMoney());
                            intent.putExtra("car_name", cancelOrderDataBean.getCarName());
                            // Joins the three labels with " | ", for example "A | B | C".
                            intent.putExtra("car_info", cancelOrderDataBean.getLabel1() + " | " + cancelOrderDataBean.getLabel2() + " | " + cancelOrderDataBean.getLabel3());
                            intent.putExtra("start_time", cancelOrderDataBean.getfStartTime());
                            intent.putExtra("end_time", cancelOrderDataBean.getfEndTime());
                            // The order id comes from the prepay response, not from the bean.
                            intent.putExtra("orderId", bean.getOrderId());
                            intent.putExtra("GiveMoneyMax", bean.getGiveMoneyMax());
                            intent.putExtra("daiPay", true);
                            // "carType" is added only when the package id is positive; otherwise
                            // the extra is left out.
                            if (cancelOrderDataBean.getSkupackageId() > 0) {
                                intent.putExtra("carType", 1);
                            }
                            intent.putExtra("yJXzType", 0);
                            intent.putExtra("productImage", cancelOrderDataBean.getCarImg());//车辆图片
                            intent.putExtra("days", cancelOrderDataBean.getDay());//租期天数
                            startActivity(intent);
                            // Finishing removes the reason picker, so Back from payment does not
                            // return here.
                            finish();
                        } else {
                            ToastUtil.showToast(bean.getMessage());
                        }
                    }
                });
    }

    /**
     * 续租未支付去支付
     */
    private void postRePayXZ() {
        loadingdialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", cancelOrderDataBean.getOrderNo());
        // Renewal counterpart of postRePay; it opens ReletPayActivity instead of PayActivity.
        subscription = ApiManager.getInstence().getDailyService(this).PrepayReletFormWallet(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CreatOrderBean>() {
                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(CreatOrderBean bean) {
                        loadingdialog.dismiss();
                        if ("0000".equals(bean.getCode())) {
                            // With no bean, a successful response leaves the activity open and
                            // shows nothing.
                            if (cancelOrderDataBean != null) {
                                Intent intent = new Intent(CancelOrderReasonActivity.this, ReletPayActivity.class);
                                intent.putExtra("total_money", cancelOrderDataBean.getTotalMoney());
                                intent.putExtra("car_name", cancelOrderDataBean.getCarName());
                                intent.putExtra("car_info", cancelOrderDataBean.getLabel1() + " | " + cancelOrderDataBean.getLabel2() + " | " + cancelOrderDataBean.getLabel3());
                                intent.putExtra("start_time", cancelOrderDataBean.getfStartTime());
                                intent.putExtra("relet_time", cancelOrderDataBean.getfEndTime());
                                // Trims the day count and adds the day unit, so " 3" becomes "3天".
                                intent.putExtra("relet_day", cancelOrderDataBean.getDay().trim() + "天");
                                // The payable id is the suborder id returned by the server, while
                                // xzId carries the bean's own suborder id.
                                intent.putExtra("orderId", bean.getSubOrderID());
                                intent.putExtra("xzId", cancelOrderDataBean.getSuborderId());
                                intent.putExtra("GiveMoneyMax", bean.getGiveMoneyMax());
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            ToastUtil.showToast(bean.getMessage());
                        }
                    }
                });
    }

    //********************************************* 埋点 start ****************************************************

    /**
     * 订单取消提交
     *
     * @param order_id      订单id
     * @param cancel_reason 取消原因
     */
    private void ScCancelOrderSubmission(String order_id, String cancel_reason) {
        // JSONObject.put is the only step that can throw here; its exception is caught and
        // printed, so tracking never interrupts the cancel flow.
        try {
            JSONObject properties = new JSONObject();
            properties.put("order_id", order_id);
            properties.put("cancel_reason", cancel_reason);
            SensorsDataAPI.sharedInstance().track("CancelOrderSubmission", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消弹窗确认点击
     *
     * @param order_id      订单id
     * @param cancel_type   取消类型
     * @param cancel_reason 取消原因
     */
    private void ScCancelPopupConfirmationClick(String order_id, String cancel_type, String cancel_reason) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("order_id", order_id);
            properties.put("cancel_type", cancel_type);
            properties.put("cancel_reason", cancel_reason);
            SensorsDataAPI.sharedInstance().track("CancelPopupConfirmationClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消弹窗取消点击
     *
     * @param order_id      订单id
     * @param cancel_type   取消类型
     * @param cancel_reason 取消原因
     */
    private void ScCancelPopupCancelClick(String order_id, String cancel_type, String cancel_reason) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("order_id", order_id);
            properties.put("cancel_type", cancel_type);
            properties.put("cancel_reason", cancel_reason);
            SensorsDataAPI.sharedInstance().track("CancelPopupCancelClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消弹窗去支付点击
     */
    private void ScCancelPopupGoPaymentClick() {
        try {
            JSONObject properties = new JSONObject();
            // Uses only bean fields, so the event fires the same way for the main-order and
            // renewal prepay paths.
            properties.put("product_id", cancelOrderDataBean.getProduct_id());
            properties.put("product_city", cancelOrderDataBean.getProduct_city());
            properties.put("product_name", cancelOrderDataBean.getProduct_name());
            properties.put("pick_time", cancelOrderDataBean.getfStartTime());
            properties.put("return_time", cancelOrderDataBean.getfEndTime());
            properties.put("pick_location", cancelOrderDataBean.getPick_location());
            properties.put("return_location", cancelOrderDataBean.getReturn_location());
            properties.put("cost_detail", cancelOrderDataBean.getCost_detail());
            SensorsDataAPI.sharedInstance().track("CancelPopupGoPaymentClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消支付点击
     */
    private void ScCancelPaymentClick(int cond) {
        try {
            JSONObject properties = new JSONObject();
            // Callers pass 2 for a main-order cancel and 3 for a renewal cancel; any value other
            // than 2 reports the suborder id.
            if (cond == 2) {
                properties.put("order_id", cancelOrderDataBean.getOrderId());
            } else {
                properties.put("order_id", cancelOrderDataBean.getSuborderId());
            }
            properties.put("product_id", cancelOrderDataBean.getProduct_id());
            properties.put("product_city", cancelOrderDataBean.getProduct_city());
            properties.put("product_name", cancelOrderDataBean.getProduct_name());
            properties.put("cancel_pickup_time_interval", cancelOrderDataBean.getCancel_pickup_time_interval());
            properties.put("pick_time", cancelOrderDataBean.getfStartTime());
            properties.put("return_time", cancelOrderDataBean.getfEndTime());
            properties.put("pick_location", cancelOrderDataBean.getPick_location());
            properties.put("return_location", cancelOrderDataBean.getReturn_location());
            properties.put("cost_detail", cancelOrderDataBean.getCost_detail());
            SensorsDataAPI.sharedInstance().track("CancelPaymentClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //********************************************* 埋点 end ****************************************************

    @Override
    protected void onResume() {
        // Fires on every resume, including a return from another screen, so one visit can log
        // several page views.
        super.onResume();
        /** 页面浏览埋点 */
        BurialPointUtils.fyCarPageView("0012", this);
    }

    /**
     * 将该app注册到微信
     */
    private void regToWx() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        //将应用的appId注册到微信
        api.registerApp(APP_ID);
        //建议动态监听微信启动广播进行注册到微信
        registerReceiver(broadcastReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    //BroadcastReceiver就是动态注册的广播
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        // Registers the app again each time the WeChat refresh broadcast arrives; it relies on the
        // `api` field that regToWx sets before registering this receiver.
        @Override
        public void onReceive(Context context, Intent intent) {
            // 将该app注册到微信
            api.registerApp(APP_ID);
        }
    };

    /**
     * 跳转Banner微信小程序
     */
    private void intentBannerWx() {
        // A separate instance created without the extra flag; the field `api` is not used here.
        IWXAPI api = WXAPIFactory.createWXAPI(this, APP_ID);
        String user_id = loginPreferences.getString("user_id", "");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        // The query carries the user id, a fixed paysource of "3", a unique id taken from md_id or
        // from android_id when md_id is empty, and the stored signToken as user_token.
        req.path = "pages/activity/workWeiXin/index?uid=" + user_id + "&paysource=" + "3" + "&uniqueId=" + (loginPreferences.getString("md_id", "").equals("") ? loginPreferences.getString("android_id", "") : loginPreferences.getString("md_id", "")) + "&user_token=" + loginPreferences.getString("signToken", "");
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        // Hands the request to the WeChat SDK, which opens the mini program outside this app; no
        // result is read back here.
        api.sendReq(req);
    }
}
