/*
 * Shows the completion screen for a newly placed rental order. onCreate reads the order extras and
 * loads the order summary. That response fills in pickup time, place, remark and deposit amounts,
 * then starts the user-profile check and the add-on service list. The deposit-waiver flow starts
 * in aiLiPayZm: it asks the server for an auth string, passes it to the payment SDK's AuthTask on
 * a worker thread, and MyHandler updates the deposit views from the result on the main thread.
 * oId, TotalDeposit and inevitablyCopywritingBean are set by the order response and read later by
 * the service list, the item links and the failure dialog, so those paths rely on getDate
 * succeeding first. Every request is held in one CompositeSubscription, and every handler is
 * cleared in onDestroy.
 */
package com.zentetec.mapleleaftrip.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.CheckoutSuccessBxAdapter;
import com.zentetec.mapleleaftrip.adapter.PayYjQBmAdapter;
import com.zentetec.mapleleaftrip.alipay.AuthResult;
import com.zentetec.mapleleaftrip.event.EventHomeGo;
import com.zentetec.mapleleaftrip.event.EventOrderSx;
import com.zentetec.mapleleaftrip.model.AliPayModel;
import com.zentetec.mapleleaftrip.model.BxBean;
import com.zentetec.mapleleaftrip.model.OrderCompleteinformationBean;
import com.zentetec.mapleleaftrip.model.UserMessage;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.CheckOrderDetailsBottomDialog;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.MyListView;
import com.zentetec.mapleleaftrip.views.ZmPayLoadingdialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.IOException;
import java.lang.ref.WeakReference;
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
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 下单成功页面
 */
public class CheckoutSuccessNewUserActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.ll_main_bg)
    LinearLayout llMainBg;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_all_cash)
    TextView tv_all_cash;
    @BindView(R.id.ll_vip_jm)
    LinearLayout ll_vip_jm;
    @BindView(R.id.ll_xx_wm)
    LinearLayout ll_xx_wm;
    @BindView(R.id.tv_vip_jm)
    TextView tv_vip_jm;
    @BindView(R.id.iv_yj_sm)
    ImageView iv_yj_sm;
    @BindView(R.id.rl_zm)
    RelativeLayout rl_zm;
    @BindView(R.id.tv_zm)
    TextView tv_zm;
    @BindView(R.id.rv_bx)
    RecyclerView rvBx;
    @BindView(R.id.ll_bx)
    LinearLayout ll_bx;
    @BindView(R.id.ll_dk)
    LinearLayout ll_dk;
    @BindView(R.id.iv_sj)
    ImageView iv_sj;
    @BindView(R.id.tv_gd)
    TextView tv_gd;
    /**
     * Chooses the auth endpoint in aiLiPayZm: 0 calls getAuthInfo and any other value calls
     * getAuthInfoMH. Read from the "type" extra, default 0.
     */
    private int type;
    /**
     * Passed to the add-on service detail page built in initBxList; no request in this class sends
     * it.
     */
    private String orderNumber;
    private ZmPayLoadingdialog zmPayLoadingdialog;
    Loadingdialog loadingdialog;
    /**
     * From the "yJXzType" extra. When nonzero, onCreate runs getUserMsg(2), and a successful
     * getDate starts the waiver auth itself instead of setting the deposit views. When 0, the
     * waiver only starts from a tap on rl_zm.
     */
    private int yJXzType;
    MyHandler myHandler;
    private CompositeSubscription subscription = new CompositeSubscription();
    /**
     * The what code for the auth result message, matched by MyHandler; it is separate from the
     * code 3 that handler uses.
     */
    private static final int SDK_AUTH_FLAG = 0;
    /**
     * Text for the waiver-failure dialog, set by getDate; detailsBottomDialogMore reads it without
     * a null check.
     */
    private OrderCompleteinformationBean.InevitablyCopywritingBean inevitablyCopywritingBean;
    CheckOrderDetailsBottomDialog detailsBottomDialogMore;
    /**
     * isDeposit comes from the intent, and "1" hides ll_xx_wm even when a deposit is owed.
     * TotalDeposit is the server's deposit string, set in getDate and tested again in MyHandler
     * when auth fails.
     */
    private String isDeposit, TotalDeposit;
    /**
     * True while the add-on list is expanded; getBxDate resets it to false on each fetch.
     */
    private boolean status = false;
    /**
     * Carries only the delayed overlay dismissal posted in getUserMsg; cleared in onDestroy so it
     * cannot fire after the activity is gone.
     */
    Handler handlerView = new Handler();
    /**
     * Shared with bxAdapter, so it is cleared and refilled in place rather than replaced. Each
     * item's type is set by the collapse logic before the adapter is notified.
     */
    private List<BxBean.DataBean.InsuranceListBean> data = new ArrayList<>();
    CheckoutSuccessBxAdapter bxAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout_success_new_user);
        ButterKnife.bind(this);
        // orderNumber, type, yJXzType and isDeposit are read once here. The "orderId" and "sxType"
        // extras are read from the intent again each time they are needed.
        orderNumber = getIntent().getStringExtra("orderNumber");
        type = getIntent().getIntExtra("type", 0);
        yJXzType = getIntent().getIntExtra("yJXzType", 0);
        isDeposit = getIntent().getStringExtra("isDeposit");
        zmPayLoadingdialog = new ZmPayLoadingdialog(this, R.style.loading_dialog_bsj);
        myHandler = new MyHandler(this);
        // getUserMsg(2) runs alongside getDate, not after it, so the waiver overlay can appear
        // before the order data arrives.
        if (yJXzType != 0) {
            getUserMsg(2);
        }
        // titleTrans lets content draw under a transparent status bar, so the padding below pushes
        // the page down by the bar height. setAndroidNativeLightStatusBar must come after
        // titleTrans because it overwrites the whole systemUiVisibility value.
        titleTrans();
        llMainBg.setPadding(0, getStatusBarHeight(), 0, 0);
        setAndroidNativeLightStatusBar(this, true);
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        // Posted once per creation with an empty payload; tv_order posts the same event when
        // sxType is nonzero.
        EventBus.getDefault().post(new EventOrderSx(""));
        // initBxList must run before getDate, because getDate's success calls getBxDate, which
        // notifies bxAdapter.
        initBxList();
        getDate();
        // Flips between expanded and collapsed. Collapsing keeps type 0 on the first two items and
        // sets 1 on the rest, matching what getBxDate does on load; expanding sets 0 on all. With
        // five items, collapsing gives 0,0,1,1,1. The button is only visible when there are more
        // than two items.
        ll_dk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status) {
                    Log.e("----1", status + "");
                    for (int i = 0; i < data.size(); i++) {

                        if (i > 1) {
                            data.get(i).setType(1);
                        } else {
                            data.get(i).setType(0);
                        }
                    }
                    status = false;
                    iv_sj.setImageResource(R.drawable.image_jt_lan_x);
                    tv_gd.setText("更多增值服务");
                } else {
                    Log.e("----2", status + "");
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setType(0);
                    }
                    status = true;
                    iv_sj.setImageResource(R.drawable.image_jt_lan_s);
                    tv_gd.setText("收起更多增值服务");
                }
                bxAdapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private boolean typeSX = false;

    /**
     * Binds data to the RecyclerView once; later fetches only change data and notify the adapter.
     * Nested scrolling is off so the list scrolls with the page around it.
     */
    private void initBxList() {
        rvBx.setLayoutManager(new LinearLayoutManager(this));
        rvBx.setNestedScrollingEnabled(false);
        bxAdapter = new CheckoutSuccessBxAdapter(this, data);
        rvBx.setAdapter(bxAdapter);
        // 设置ItemClick的监听器
        bxAdapter.setOnItemClickLitener(new CheckoutSuccessBxAdapter.OnItemClickLitener() {

            @Override
            public void onItemClick(View view, int position) {
                // Opens the service detail web page for the tapped item, with oId, the item's
                // insurance config id and product code, and orderNumber as query parameters. oId
                // is still "" if the order load has not succeeded yet.
                Intent intent = new Intent(CheckoutSuccessNewUserActivity.this, LongRentWebActivity.class);
                intent.putExtra("url", "https://h5.app.example/addedService/detail?orderId=" + oId + "&insuranceConfigId=" + data.get(position).getInsuranceConfigId()
                        + "&orderNumber=" + orderNumber + "&productCode=" + data.get(position).getProductCode() + "&ADTAG=app");
                intent.putExtra("type", "保险");
                startActivity(intent);

            }
        });
    }

    /**
     * Main-thread handler with one case. Message 3 is sent four seconds after getUserMsg(2) shows
     * the waiver overlay, and it dismisses that overlay if it is still showing.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 3:
                    if (zmPayLoadingdialog != null) {
                        if (zmPayLoadingdialog.isShowing()) {
                            zmPayLoadingdialog.dismiss();
                        }
                    }
                    break;
            }
        }
    };
    /**
     * Server-side order id from getDate. It stays empty until that succeeds and is used by
     * getBxDate, the item links and the tracking helpers.
     */
    String oId = "";

    /**
     * Every fetch resets the toggle to collapsed, so the arrow and label match the type values set
     * below. Each request is added to subscription, which onDestroy unsubscribes.
     */
    public void getBxDate() {
        status = false;
        iv_sj.setImageResource(R.drawable.image_jt_lan_x);
        tv_gd.setText("更多增值服务");
        // The second argument is a fixed "1". oId must already be set, which is why the first
        // onResume skips this call and getDate makes it instead.
        subscription.add(ApiManager.getInstence().getDailyServiceCore(this).bXShow(oId, "1"
        )

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BxBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HTTP errors are inspected, and only to log their body; on any error
                        // the list and its views stay as they were.
                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            //	得到服务器返回的具体异常
                            retrofit2.Response response = exception.response();
                            ResponseBody errorBody = response.errorBody();
                            try {
                                Log.e("debug00", errorBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(BxBean recodeInfo) {
                        // Success here is the integer 200, unlike the "0000" string the other
                        // responses use. Any other code hides the whole service block.
                        if (recodeInfo.getCode() == 200) {
                            data.clear();
                            data.addAll(recodeInfo.getData().getInsuranceList());
                            // insuranceOpenShow decides whether the block shows at all. The expand
                            // button appears only above two items: three items give types 0,0,1
                            // and a visible button, while two items give no button and keep the
                            // types as received.
                            if (recodeInfo.getData().isInsuranceOpenShow()) {
                                ll_bx.setVisibility(View.VISIBLE);
                                if (data.size() > 2) {
                                    ll_dk.setVisibility(View.VISIBLE);
                                    for (int i = 0; i < data.size(); i++) {
                                        if (i > 1) {
                                            data.get(i).setType(1);
                                        } else {
                                            data.get(i).setType(0);
                                        }
                                    }
                                } else {
                                    ll_dk.setVisibility(View.GONE);
                                }
                            } else {
                                ll_bx.setVisibility(View.GONE);
                            }
                            // Notified even when the block is hidden, so the adapter always
                            // matches data.
                            bxAdapter.notifyDataSetChanged();
                        } else {
                            ll_bx.setVisibility(View.GONE);
                        }

                    }
                }));

    }

    /**
     * tv_home posts EventHomeGo(1) before finishing. tv_order posts EventHomeGo(2), or
     * EventOrderSx when the "sxType" extra is nonzero. rl_zm starts the waiver auth with the
     * current type.
     */
    @OnClick({R.id.btn_back, R.id.tv_order, R.id.tv_home, R.id.rl_zm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_home:
                EventBus.getDefault().post(new EventHomeGo(1));
                finish();
                //神策埋点
                BurialPointUtils.fyCarPageClick("0018");
                break;
            case R.id.tv_order:
                if (getIntent().getIntExtra("sxType", 0) == 0) {
                    EventBus.getDefault().post(new EventHomeGo(2));
                    finish();
                } else {
                    EventBus.getDefault().post(new EventOrderSx(""));
                    finish();
                }
                //神策埋点
                BurialPointUtils.fyCarPageClick("0018");
                break;
            case R.id.rl_zm:
                aiLiPayZm(type);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Loads the order summary by the "orderId" extra, showing loadingdialog until a response or
     * error arrives. On code "0000" it stores oId, TotalDeposit and the dialog text, sets the
     * deposit and waiver views, then starts getUserMsg(1) and getBxDate, which both depend on
     * values set here. Any other code toasts the server message and leaves the page unfilled.
     */
    public void getDate() {
        loadingdialog.show();
        Map<String, String> DataMap = new HashMap<>();
        DataMap.put("orderId", getIntent().getStringExtra("orderId"));
        subscription.add(ApiManager.getInstence().getDailyService(this).OrderCompleteinformation(DataMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderCompleteinformationBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            //	得到服务器返回的具体异常
                            retrofit2.Response response = exception.response();
                            ResponseBody errorBody = response.errorBody();
                            try {
                                Log.e("debug00", errorBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(OrderCompleteinformationBean recodeInfo) {
                        loadingdialog.dismiss();
                        if ("0000".equals(recodeInfo.getCode())) {
                            oId = recodeInfo.getoId();
                            TotalDeposit = recodeInfo.getTotalDeposit();
                            inevitablyCopywritingBean = recodeInfo.getInevitablyCopywriting();
                            if (yJXzType == 0) {
                                // A deposit counts as owed unless it is null, empty, "0", "0.0" or
                                // "0.00"; a string such as "0.000" would still count as owed. When
                                // owed, the waiver row shows and the explanation icon hides,
                                // unless isDeposit is "1".
                                if (TotalDeposit != null && !TotalDeposit.equals("") && !TotalDeposit.equals("0") && !TotalDeposit.equals("0.0") && !TotalDeposit.equals("0.00")) {
                                    ll_xx_wm.setVisibility(View.VISIBLE);
                                    iv_yj_sm.setVisibility(View.GONE);
                                    if (isDeposit != null && isDeposit.equals("1")) {

                                        ll_xx_wm.setVisibility(View.GONE);
                                    }
                                } else {
                                    ll_xx_wm.setVisibility(View.GONE);
                                    iv_yj_sm.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // With yJXzType set, the deposit views are not set here: the
                                // waiver auth starts at once and MyHandler sets them from its
                                // result.
                                aiLiPayZm(type);
                            }


                            tvDate.setText(recodeInfo.getYPickupCarTime());
                            tvAddress.setText(recodeInfo.getPickupPlace());
                            tvText.setText(recodeInfo.getOrRemark());
                            // Amounts go through CommonUtils.formatMoney with a yuan sign in
                            // front; tv_zm shows the credit score threshold from the response.
                            tv_all_cash.setText("¥" + CommonUtils.formatMoney(recodeInfo.getTotalDeposit()));
                            tv_vip_jm.setText("¥" + CommonUtils.formatMoney(recodeInfo.getDeductionOfDeposit()));
                            tv_zm.setText("信用分" + recodeInfo.getSesameSeed() + "分以上有机会免收");
                            // The member reduction row uses the same zero test as TotalDeposit, so
                            // it shows only for a nonzero reduction.
                            if (recodeInfo.getDeductionOfDeposit() != null && !recodeInfo.getDeductionOfDeposit().equals("") && !recodeInfo.getDeductionOfDeposit().equals("0") && !recodeInfo.getDeductionOfDeposit().equals("0.0") && !recodeInfo.getDeductionOfDeposit().equals("0.00")) {
                                ll_vip_jm.setVisibility(View.VISIBLE);
                            } else {
                                ll_vip_jm.setVisibility(View.GONE);
                            }
                            getUserMsg(1);
                            getBxDate();
                            ScPaymentCompletedPageView(oId, recodeInfo.getYPickupCarTime(), recodeInfo.getPickupPlace());
                        } else {
                            ToastUtil.showToast(recodeInfo.getMessage());
                        }
                    }
                }));

    }

    /**
     * The status bar changes need API 21; on older versions only the action bar is hidden.
     * Clearing the translucent flags and setting LAYOUT_FULLSCREEN lets the page draw under a
     * transparent bar.
     */
    public void titleTrans() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
    }

    /**
     * Looks up the platform's status_bar_height dimension in pixels, used as the top padding of
     * llMainBg.
     */
    private int getStatusBarHeight() {
        Resources res = getResources();
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = res.getDimensionPixelSize(resourceId);
        Log.v("dbw", "Status height:" + statusBarHeight);
        return statusBarHeight;
    }

    /**
     * With dark true it sets LIGHT_STATUS_BAR, which draws dark icons on a light bar; false
     * restores FULLSCREEN with STABLE. Both replace every existing visibility flag, which drops
     * the LAYOUT_STABLE set in titleTrans.
     */
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * Entry point of the waiver auth. Both branches send the "orderId" extra and the user_id
     * stored in login_pref, empty if absent, and differ only in endpoint. Either request ends in
     * authV2 on success. The parameter type shadows the field of the same name.
     */
    private void aiLiPayZm(int type) {
        ScZhimaDepositfreeRequest(oId);
        // 1.获取SharedPreferences对象
        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        if (type == 0) {
            getAuthInfo(getIntent().getStringExtra("orderId"), sharedPreferences.getString("user_id", ""));

        } else {
            getAuthInfoMH(getIntent().getStringExtra("orderId"), sharedPreferences.getString("user_id", ""));
        }
    }

    /**
     * Requests the auth info string with VersionDistinction fixed at "2". On "0000" the data field
     * goes to authV2; otherwise the server message is toasted. loadingdialog is dismissed in both
     * callbacks, though this method does not show it.
     */
    public void getAuthInfo(String OrderKey_Id, String UserKey_Id) {
        Map<String, String> DataMap = new HashMap<>();
        DataMap.put("OrderKey_Id", OrderKey_Id);
        DataMap.put("UserKey_Id", UserKey_Id);
        DataMap.put("VersionDistinction", "2");
        Log.e("------", new Gson().toJson(DataMap));
        subscription.add(ApiManager.getInstence().getDailyService(this).UsesesamefreeChargeThree(DataMap)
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
                            HttpException exception = (HttpException) e;
                            //	得到服务器返回的具体异常
                            retrofit2.Response response = exception.response();
                            ResponseBody errorBody = response.errorBody();
                            try {
                                Log.e("debug00", errorBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(AliPayModel recodeInfo) {
                        loadingdialog.dismiss();
                        if ("0000".equals(recodeInfo.getCode())) {
                            authV2(recodeInfo.getData());
                        } else {
                            ToastUtil.showToast(recodeInfo.getMessage());
                        }
                    }
                }));

    }

    /**
     * Same parameters and handling as getAuthInfo, against the blind-box endpoint; aiLiPayZm
     * chooses between them by type.
     */
    public void getAuthInfoMH(String OrderKey_Id, String UserKey_Id) {
        Map<String, String> DataMap = new HashMap<>();
        DataMap.put("OrderKey_Id", OrderKey_Id);
        DataMap.put("UserKey_Id", UserKey_Id);
        DataMap.put("VersionDistinction", "2");
        subscription.add(ApiManager.getInstence().getDailyService(this).UsesesamefreeChargeThreeBlindBox(DataMap)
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
                            HttpException exception = (HttpException) e;
                            //	得到服务器返回的具体异常
                            retrofit2.Response response = exception.response();
                            ResponseBody errorBody = response.errorBody();
                            try {
                                Log.e("debug00", errorBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(AliPayModel recodeInfo) {
                        loadingdialog.dismiss();
                        if ("0000".equals(recodeInfo.getCode())) {

                            authV2(recodeInfo.getData());

                        } else {
                            ToastUtil.showToast(recodeInfo.getMessage());
                        }
                    }
                }));

    }

    /**
     * AuthTask.authV2 returns its result map directly, so the call waits for the SDK and runs on a
     * new thread. The map is sent to myHandler with SDK_AUTH_FLAG, so the views are touched only
     * on the main thread.
     */
    public void authV2(final String authInfo) {
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(CheckoutSuccessNewUserActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);

                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                myHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用授权
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    private void ScZhimaDepositfreeClick() {
        JSONObject params = new JSONObject();
    }

    /**
     * Builds the bottom dialog shown when the waiver fails. The title is fixed; the body and list
     * come from inevitablyCopywritingBean, so a prior successful getDate is required. Back and
     * outside taps are disabled, leaving tv_ok as the only way to close it.
     */
    private void detailsBottomDialogMore() {
        detailsBottomDialogMore = new CheckOrderDetailsBottomDialog(this
                , R.layout.dialog_check_order_zm_bottom, R.style.SelectChangeCarDialog);
        if (!this.isFinishing()) {
            //show dialog
            detailsBottomDialogMore.show();
        }
        TextView tvTitle = (TextView) detailsBottomDialogMore.findViewById(R.id.tv_title);
        TextView tvText = (TextView) detailsBottomDialogMore.findViewById(R.id.tv_text);
        TextView tvOks = (TextView) detailsBottomDialogMore.findViewById(R.id.tv_ok);
        MyListView lv_text = (MyListView) detailsBottomDialogMore.findViewById(R.id.lv_text);
        tvTitle.setText("免押未通过");
        tvText.setText(inevitablyCopywritingBean.getCopywritingDetails());
        PayYjQBmAdapter payYjQBmAdapter = new PayYjQBmAdapter(this, inevitablyCopywritingBean.getReliefSuccessCopy());
        lv_text.setAdapter(payYjQBmAdapter);

        tvOks.setOnClickListener(new View.OnClickListener() {
                                     @Override
                                     public void onClick(View view) {
                                         detailsBottomDialogMore.dismiss();
                                         SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                     }
                                 }
        );
        detailsBottomDialogMore.setCancelable(false);
        detailsBottomDialogMore.setCanceledOnTouchOutside(false);
    }


    private void ScPaymentCompletedPageView(String orderid, String pick_time, String pick_location) {
        JSONObject params = new JSONObject();
        try {
            params.put("orderid", orderid);
            params.put("pick_time", pick_time);
            params.put("pick_location", pick_location);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void ScZhimaDepositfreeRequest(String orderid) {
        JSONObject params = new JSONObject();
        try {
            params.put("orderid", orderid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the auth result on the main thread, reading the activity's views and TotalDeposit
     * directly as an inner class.
     */
    private class MyHandler extends Handler {
        private WeakReference<CheckoutSuccessNewUserActivity> mWeakReference;

        public MyHandler(CheckoutSuccessNewUserActivity excellentActivity) {
            mWeakReference = new WeakReference<CheckoutSuccessNewUserActivity>(excellentActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // resultStatus 为“9000”表示授权成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showToast("芝麻信用双免成功");
                        ll_xx_wm.setVisibility(View.GONE);
                    } else {
                        // On failure the deposit test from getDate runs again. A nonzero deposit
                        // keeps the waiver row and opens the failure dialog; a zero deposit hides
                        // the row and shows the icon. Success hides the row whatever the deposit.
                        if (TotalDeposit != null && !TotalDeposit.equals("") && !TotalDeposit.equals("0") && !TotalDeposit.equals("0.0") && !TotalDeposit.equals("0.00")) {
                            ll_xx_wm.setVisibility(View.VISIBLE);
                            iv_yj_sm.setVisibility(View.GONE);
                            detailsBottomDialogMore();
                        } else {
                            ll_xx_wm.setVisibility(View.GONE);
                            iv_yj_sm.setVisibility(View.VISIBLE);
                        }
                        // 其他状态值则为授权失败
                    }
                    break;


                }
                default:
                    break;
            }
        }
    }

    /**
     * Counts onResume calls. The first is skipped for getBxDate because getDate starts it once oId
     * is known; each later return, such as from a service detail page, reloads the list.
     */
    int resumeCount = 0;

    @Override
    protected void onResume() {
        super.onResume();
        BurialPointUtils.fyCarPageView("0018", this);
        if (resumeCount != 0) {
            getBxDate();
        }
        resumeCount++;

    }

    /**
     * Unsubscribing stops pending callbacks from touching views after destroy. Clearing all three
     * handlers drops the delayed overlay dismissal and any queued auth result.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        subscription.unsubscribe();
        handlerView.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
        myHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Fetches the user profile by the stored user_id. In both modes, a non-null isMainlandIDCard
     * other than "0" hides the waiver row rl_zm. In mode 2, any other value instead shows
     * zmPayLoadingdialog, and handlerView sends message 3 to handler after 4000 ms so the overlay
     * closes itself. Errors and non-"0000" codes change no views.
     */
    private void getUserMsg(int type) {
        // 1.获取SharedPreferences对象
        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", sharedPreferences.getString("user_id", ""));
        subscription.add(ApiManager.getInstence().getDailyService(this).userMsg(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserMessage>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            //	得到服务器返回的具体异常
                            retrofit2.Response response = exception.response();
                            ResponseBody errorBody = response.errorBody();
                            try {
                                Log.e("debug00", errorBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(UserMessage com_info) {
                        if ("0000".equals(com_info.getCode())) {
                            if (type == 1) {
                                if (com_info.getData().getIsMainlandIDCard() != null && !com_info.getData().getIsMainlandIDCard().equals("0")) {
                                    rl_zm.setVisibility(View.GONE);
                                }
                            } else {
                                if (com_info.getData().getIsMainlandIDCard() != null && !com_info.getData().getIsMainlandIDCard().equals("0")) {
                                    rl_zm.setVisibility(View.GONE);
                                } else {
                                    zmPayLoadingdialog.show();
                                    handlerView.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            //发送消息
                                            Message message = new Message();
                                            message.what = 3;
                                            handler.sendMessage(message);
                                        }
                                    }, 4000);
                                }
                            }

                        }

                    }
                }));

    }

}
