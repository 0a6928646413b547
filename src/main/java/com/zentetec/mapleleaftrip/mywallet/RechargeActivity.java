/*
 * Loads the wallet top-up options for the logged-in user, lets the user pick one, and opens a
 * payment dialog that creates a recharge order and hands it to WeChat Pay or Alipay. The fields
 * positions and id hold the tapped row, payWay and status hold the dialog's channel and
 * terms-checkbox choices, and pleased_contractUrl keeps the terms link from the last list
 * response. getDataList and PleasedBuyRecordOrder both store their request in the one subscription
 * field, which onDestroy unsubscribes. Alipay runs on a worker thread and reports back through
 * MyHandler. Both payment paths end the same way: the screen closes with an activity result or an
 * EventBus event, chosen by the "status" intent extra.
 */
package com.zentetec.mapleleaftrip.mywallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.BaseActivity;
import com.zentetec.mapleleaftrip.activity.WebActivity;
import com.zentetec.mapleleaftrip.alipay.PayResult;
import com.zentetec.mapleleaftrip.event.EventPayToRecharge;
import com.zentetec.mapleleaftrip.model.RandomPayBean;
import com.zentetec.mapleleaftrip.mywallet.adapter.RechargeAdapter;
import com.zentetec.mapleleaftrip.mywallet.bean.RechargeBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.AnimationsContainer;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.PayWxAliDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.xgr.easypay.EasyPay;
import com.xgr.easypay.callback.IPayCallback;
import com.xgr.wechatpay.wxpay.WXPay;
import com.xgr.wechatpay.wxpay.WXPayInfoImpli;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *  钱包充值
 *
 * */
public class RechargeActivity extends BaseActivity {
    /**
     * Views are injected by ButterKnife.bind in onCreate, so they are null until that call has
     * run.
     */
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.lv_list)
    RecyclerView lvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.tv_no_wifi)
    TextView tvNoWifi;
    @BindView(R.id.ll_no_wifi)
    RelativeLayout llNoWifi;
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
    /**
     * Built in initView over dataLists; getDataList calls notifyDataSetChanged on it after
     * refilling that list.
     */
    RechargeAdapter adapter;
    /**
     * Holds the empty-state panels; llNoOrder and llNoWifi inside it are switched so that only one
     * of them shows at a time.
     */
    @BindView(R.id.ll_no_data)
    FrameLayout llNoData;
    /**
     * uid comes from the login_pref preferences and is an empty string when no user_id is stored;
     * id is the last tapped row's id as text.
     */
    String uid,id;
    PayWxAliDialog payWxAliDialog;
    /**
     * Rows shown by the adapter; cleared and refilled as a whole on every successful list
     * response.
     */
    private List<RechargeBean.DataBean> dataLists = new ArrayList<>();

    private Loadingdialog loadingdialog;
    /**
     * Index of the selected row; it starts at 0, so Buy uses the first row if the user never taps
     * one.
     */
    int positions = 0;
    AnimationsContainer.FramesSequenceAnimation animation;
    /**
     * payWay is 1 for WeChat Pay and 2 for Alipay and is sent as the paytype text; status is 1
     * while the terms box is ticked and 0 otherwise, and DialogShow resets both.
     */
    int payWay = 1;
    int status = 0;

    /**
     * Created during field initialisation with the no-argument Handler constructor, so it binds to
     * the looper of the thread that builds the activity, and Alipay results are handled there.
     */
    private MyHandler myHandler = new MyHandler(this);
    /**
     * Tags the Alipay result message so handleMessage acts only on it.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Terms page address taken from the last successful list response and opened from the dialog's
     * terms link.
     */
    private String pleased_contractUrl;

    /**
     * Clearing first means that if this retry fails too, the error branches of getDataList see an
     * empty list and show the no-network panel again.
     */
    @OnClick(R.id.tv_reload)
    public void reload(View view){
        dataLists.clear();
        getDataList();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);
        // An empty uid is still sent as is with every request.
        uid = getSharedPreferences("login_pref", Context.MODE_PRIVATE).getString("user_id", "");

        // The loader is shown before the first request, and getDataList's onNext or onError
        // dismisses it.
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        initView();
        loadingdialog.show();
        getDataList();
    }

    public void initView() {
        lvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RechargeAdapter(this, dataLists);
        lvList.setAdapter(adapter);
        // Only taps on the rl_bg view change the selection; other taps in the row leave positions
        // and id as they were.
        adapter.setOnItemClickLitener(new RechargeAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                if (view.getId() == R.id.rl_bg) {
                    positions = position;
                    id = dataLists.get(position).getId()+"";
                }
            }
        });

        // Both gestures are switched off here; the listener below would reload the full list for
        // either one, since load more does not page and just repeats getDataList.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getDataList();
                refreshLayout.finishLoadMore(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh(1000) ends the refresh animation after a delay and does not wait
                // for the request started next.
                refreshLayout.finishRefresh(1000);
                getDataList();
            }
        });

    }
    @OnClick({R.id.btn_back, R.id.tv_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_buy: //购买
                // Uses the last tapped row, or row 0 if none was tapped; nothing opens while
                // dataLists does not hold that index.
                if (positions < dataLists.size()) {
                    // The row's recharge amount fills the dialog's money text, and the row id
                    // becomes the id used for the order; the first argument is passed empty.
                    DialogShow("", dataLists.get(positions).getRechargeMoney()+"",dataLists.get(positions).getId()+"");
                }
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the most recent request can be cancelled here, because each request overwrites
        // subscription.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
    private Subscription subscription;
    /*充值列表*/
    private void getDataList() {
        // Sends only the uid. Work runs on the io scheduler and results arrive on the main thread,
        // where views and dataLists are touched.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        subscription = ApiManager.getInstence().getDailyService(this).getWalletRechargeList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RechargeBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, empty-state panels change only if no rows are showing, so a
                        // failed reload keeps a list that was already displayed.
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        loadingdialog.dismiss();
                        if (dataLists.size() == 0) {
                            llNoData.setVisibility(View.VISIBLE);
                            llNoOrder.setVisibility(View.GONE);
                            llNoWifi.setVisibility(View.VISIBLE);
                        }
                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            // The HTTP error body is read once as text and written to the log.
                            ResponseBody body = exception.response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                    @Override
                    public void onNext(RechargeBean bean) {
                        loadingdialog.dismiss();
                        // Only the code "0000" counts as success; every other code takes the else
                        // branch below.
                        if ("0000".equals(bean.getCode())) {
                            dataLists.clear();
                            pleased_contractUrl = bean.getRecharge_clause()+"";
                            dataLists.addAll(bean.getData());
                            adapter.notifyDataSetChanged();
                            // A successful but empty list shows the no-order panel and hides
                            // no-network; a non-empty list hides the whole empty-state container.
                            if (dataLists.size() == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                                llNoOrder.setVisibility(View.VISIBLE);
                                llNoWifi.setVisibility(View.GONE);
                            }else {
                                llNoData.setVisibility(View.GONE);
                            }
                        } else {
                            // For a non-success code with nothing on screen, the no-network panel
                            // is shown; the server message is toasted in every case.
                            if (dataLists.size() == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                                llNoOrder.setVisibility(View.GONE);
                                llNoWifi.setVisibility(View.VISIBLE);
                            }
                            ToastUtil.showToast(bean.getMessage());
                        }
                    }
                });

    }
    /**
     * 钱包充值订单
     * */
    private void PleasedBuyRecordOrder(String id, String paytype) {
        // Shows the loader and posts uid, the item id and paytype ("1" or "2" from payWay) to
        // create the order.
        loadingdialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        map.put("id", id);
        map.put("paytype", paytype);
        // This replaces the list request in subscription, so onDestroy cancels this order request
        // instead.
        subscription = ApiManager.getInstence().getDailyService(this).WalletRechargeOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RandomPayBean>() {
                    @Override
                    public void onCompleted() {
                        // The loader is also dismissed here, so it closes even if onNext never
                        // runs.
                        loadingdialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        loadingdialog.dismiss();
                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            ResponseBody body = exception.response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(RandomPayBean bean) {
                        loadingdialog.dismiss();
                        // With "0000", the payment dialog closes and paytype picks the channel:
                        // "1" builds the WeChat request from wxmodel, and any other value passes
                        // the alipay order string to aliPay. Other codes only close the loader.
                        if ("0000".equals(bean.getCode())) {
                            payWxAliDialog.dismiss();
                            if (paytype.equals("1")) { // wx
                                wxpay(bean.getWxmodel().getTimestamp(), bean.getWxmodel().getSign(),
                                        bean.getWxmodel().getPrepay_id(), bean.getWxmodel().getMch_id(),
                                        bean.getWxmodel().getAppid(), bean.getWxmodel().getNonce_str(), bean.getWxmodel().getPackageX());
                            } else {
                                aliPay(bean.getAlipay());
                            }
                        }
                    }
                });

    }
    /**
     * 支付弹窗
     * */
    private void DialogShow(String price, String allPrice, String id) {
        // A new dialog is built on every Buy tap, and its listeners capture the local views found
        // below.
        payWxAliDialog = new PayWxAliDialog(this, R.layout.dialog_wx_ali_pay, R.style.SelectChangeCarDialog);
        payWxAliDialog.show();
        TextView tv_title = payWxAliDialog.findViewById(R.id.tv_title);
        LinearLayout ll_all = payWxAliDialog.findViewById(R.id.ll_all);
        TextView tv_ok = payWxAliDialog.findViewById(R.id.tv_ok);
        TextView tv_money = payWxAliDialog.findViewById(R.id.tv_money);
        TextView tv_pleased_contractUrl = payWxAliDialog.findViewById(R.id.tv_pleased_contractUrl);
        tv_pleased_contractUrl.setText("《 枫叶租车充值服务条款》" );

        tv_money.setText(allPrice + "元");
        tv_title.setText("支付 钱包充值 费用");

        ImageView iv_close = payWxAliDialog.findViewById(R.id.iv_close);
        ImageView iv_tiaokuan = payWxAliDialog.findViewById(R.id.iv_tiaokuan);
        ImageView wx_pay_iv = payWxAliDialog.findViewById(R.id.wx_pay_iv);
        ImageView ali_pay_iv = payWxAliDialog.findViewById(R.id.ali_pay_iv);

        // Each opening starts with WeChat Pay selected and the terms unticked, whatever was chosen
        // last time.
        wx_pay_iv.setSelected(true);
        ali_pay_iv.setSelected(false);
        payWay = 1;
        status = 0;

        // Toggles status between 0 and 1 and swaps tv_ok's background to show whether ordering is
        // allowed. Every listener in this dialog ends by passing the view to
        // SensorsDataAutoTrackHelper.trackViewOnClick for click tracking.
        iv_tiaokuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status==0){
                    iv_tiaokuan.setSelected(true);
                    status = 1;
                    tv_ok.setBackgroundResource(R.drawable.bg_gradually_yellow_1);
                }else{
                    status = 0;
                    iv_tiaokuan.setSelected(false);
                    tv_ok.setBackgroundResource(R.drawable.bg_pay_no);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payWxAliDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tv_pleased_contractUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens WebActivity on pleased_contractUrl, which is the value from the last list
                // load.
                Intent intent = new Intent(RechargeActivity.this, WebActivity.class);
                intent.putExtra("url", pleased_contractUrl);
                intent.putExtra("title", " 枫叶租车充值服务条款");
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This listener only records the click and does nothing else.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While status is 0 only a toast appears; otherwise the order is placed. For
                // example, after tapping ali_pay_iv, payWay is 2, paytype is "2", and onNext takes
                // the Alipay branch.
                if (status == 0) {
                    ToastUtil.showToast("请阅读服务条款");
                } else {
                    PleasedBuyRecordOrder(id,payWay + "");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        wx_pay_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting a channel sets payWay and keeps exactly one of the two icons selected.
                payWay = 1;
                wx_pay_iv.setSelected(true);
                ali_pay_iv.setSelected(false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ali_pay_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payWay = 2;
                wx_pay_iv.setSelected(false);
                ali_pay_iv.setSelected(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The back key and a touch outside the dialog both close it without placing an order.
        payWxAliDialog.setCancelable(true);
        payWxAliDialog.setCanceledOnTouchOutside(true);
    }

    private void wxpay(String timestamp, String sign, String prepay_id, String mch_id,
                       String appid, String nonce_str, String packageX) {

        // Copies the server's WeChat fields into WXPayInfoImpli; mch_id becomes the partner id,
        // and EasyPay.pay starts the payment with this activity.
        WXPay api = WXPay.getInstance();
        WXPayInfoImpli implis = new WXPayInfoImpli();
        implis.setTimestamp(timestamp);
        implis.setSign(sign);
        implis.setPrepayId(prepay_id);
        implis.setPartnerid(mch_id);
        implis.setAppid(appid);
        implis.setNonceStr(nonce_str);
        implis.setPackageValue(packageX);

        EasyPay.pay(api, RechargeActivity.this, implis, new IPayCallback() {
            @Override
            public void success() {
                // With no "status" extra, the caller gets result 1001 with type "1"; a known
                // caller name is posted as EventPayToRecharge before finishing; any other value
                // leaves the screen open.
                if (getIntent().getStringExtra("status") == null) {
                    setResult(1001, new Intent().putExtra("type", "1"));
                    finish();
                } else {
                    if (getIntent().getStringExtra("status").equals("PayActivity")) {
                        EventBus.getDefault().post(new EventPayToRecharge("PayActivity"));
                        finish();
                    } else if (getIntent().getStringExtra("status").equals("ReletPayActivity")) {
                        EventBus.getDefault().post(new EventPayToRecharge("ReletPayActivity"));
                        finish();
                    } else if (getIntent().getStringExtra("status").equals("DaiZhiFuXPayActivity")) {
                        EventBus.getDefault().post(new EventPayToRecharge("DaiZhiFuXPayActivity"));
                        finish();
                    } else if (getIntent().getStringExtra("status").equals("PersonalCenterActivity")) {
                        EventBus.getDefault().post(new EventPayToRecharge("PersonalCenterActivity"));
                        finish();
                    }
                }

            }

            @Override
            public void failed(int code, String message) {

            }

            @Override
            public void cancel() {
                // A user cancel only shows the failure toast and leaves the screen open.
                ToastUtil.showToast("支付失败");
            }
        });
    }
    public void aliPay(final String orderInfo) {

        // payV2 blocks until the payment ends, so it runs on its own thread and passes its result
        // map to myHandler rather than touching views.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargeActivity.this);
                // orderInfo is the signed order string returned by WalletRechargeOrder and is
                // passed on unchanged.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.e("orderInfo b ", orderInfo);
                Message msg = myHandler.obtainMessage();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                myHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private class MyHandler extends Handler {

        /**
         * The weak reference lets handleMessage skip its work once the activity has been
         * collected.
         */
        private WeakReference<RechargeActivity> mWeakReference;

        public MyHandler(RechargeActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            RechargeActivity activity = mWeakReference.get();
            if (msg.what == SDK_PAY_FLAG && activity != null) {
                // PayResult reads the result map; resultStatus drives the decision below, and
                // resultInfo is only logged.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus(); // 支付宝结果状态
                Log.e("nyx ", "resultInfo  " + resultInfo);
                Log.e("nyx ", "resultStatus  " + resultStatus);
                int payResult2 = -1;
                // Maps Alipay status text to local codes: "9000" becomes 0, "6001" becomes 1,
                // "4000" becomes 2, "8000" becomes 3, "5000" becomes 4, "6002" becomes 5, "6004"
                // becomes 6, and anything else stays -1.
                switch (resultStatus) {
                    case "9000":
                        payResult2 = 0;
                        break;
                    case "8000":
                        payResult2 = 3;
                        break;
                    case "4000":
                        payResult2 = 2;
                        break;
                    case "5000":
                        payResult2 = 4;
                        break;
                    case "6001":
                        payResult2 = 1;
                        break;
                    case "6002":
                        payResult2 = 5;
                        break;
                    case "6004":
                        payResult2 = 6;
                        break;
                    default:
                        break;
                }
                switch (payResult2) {
                    case 0:
                        // Only a 0 result closes the screen. With no "status" extra the caller
                        // gets result 1001 with type "1"; otherwise PayActivity, ReletPayActivity,
                        // DaiZhiFuXPayActivity and PersonalCenterActivity are notified through
                        // EventBus here, and any other value leaves the activity open.
                        if (getIntent().getStringExtra("status") == null) {
                            setResult(1001, new Intent().putExtra("type", "1"));
                            finish();
                        } else {
                            if (getIntent().getStringExtra("status").equals("PayActivity")) {
                                EventBus.getDefault().post(new EventPayToRecharge("PayActivity"));
                                finish();
                            } else if (getIntent().getStringExtra("status").equals("ReletPayActivity")) {
                                EventBus.getDefault().post(new EventPayToRecharge("ReletPayActivity"));
                                finish();
                            } else if (getIntent().getStringExtra("status").equals("DaiZhiFuXPayActivity")) {
                                EventBus.getDefault().post(new EventPayToRecharge("DaiZhiFuXPayActivity"));
                                finish();
                            } else if (getIntent().getStringExtra("status").equals("PersonalCenterActivity")) {
                                EventBus.getDefault().post(new EventPayToRecharge("PersonalCenterActivity"));
                                finish();
                            }
                        }
                        break;
                    // Code 1 does nothing: no toast, and the screen stays open with the payment
                    // dialog already closed.
                    case 1:

                        break;
                    // All other codes, including -1, only log the raw status, so the user stays on
                    // this screen and can try again.
                    default:
                        Log.e("payResult", "payResult  " + resultStatus);
                        break;
                }
            }
        }
    }
}
