/*
 * Shows the signed-in user's server-side list of random-rent items, lets them read an item's rules
 * and, when its buycount is "0", buy it through WeChat Pay or Alipay. onCreate reads the user id
 * and wires the list, then getDataList fetches 10-item pages and appends them to dataLists, which
 * the adapter shares. Buying runs from the intro dialog or list button to DialogShow, then
 * PleasedBuyRecordOrder, whose server answer picks wxpay or aliPay. Alipay runs on a worker thread
 * and reports back through MyHandler. Both payment paths end with result code 1001, extra type
 * "1", and finish() on success.
 */
package com.zentetec.mapleleaftrip.random.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.zentetec.mapleleaftrip.model.RandomPayBean;
import com.zentetec.mapleleaftrip.random.adapter.MyRandomRentBuyAdapter;
import com.zentetec.mapleleaftrip.random.bean.MyRandomRentBuyBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.AnimationsContainer;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.PayWxAliDialog;
import com.zentetec.mapleleaftrip.views.RandomRentIntroDialog;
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

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyRandomRentBuyActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.lv_list)
    RecyclerView lvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_wifi)
    TextView tvNoWifi;
    @BindView(R.id.ll_no_wifi)
    RelativeLayout llNoWifi;
    @BindView(R.id.ll_no_data)
    FrameLayout llNoData;
    @BindView(R.id.iv_no_order)
    ImageView ivNoOrder;
    @BindView(R.id.tv_no_order_top)
    TextView tvNoOrderTop;
    @BindView(R.id.tv_no_order_bot)
    TextView tvNoOrderBot;
    @BindView(R.id.ll_no_order)
    RelativeLayout llNoOrder;
    /**
     * One loading dialog reused for every request. It is shown in onCreate and by the pay button,
     * and dismissed in each subscriber callback. Load-more and reload never show it.
     */
    private Loadingdialog loadingdialog;
    MyRandomRentBuyAdapter adapter;
    /**
     * Holds only the most recent request. Each getDataList or PleasedBuyRecordOrder call
     * overwrites it, so onDestroy can unsubscribe only the latest one.
     */
    private Subscription subscription;
    /**
     * Read once in onCreate from the "login_pref" store. It is an empty string when nothing is
     * saved, and is sent to the server as is.
     */
    String uid;
    /**
     * The same list instance is handed to the adapter, so pages are added with addAll and cleared
     * in place, followed by notifyDataSetChanged. Assigning a new list here would leave the
     * adapter showing the old one.
     */
    private List<MyRandomRentBuyBean.DataBean> dataLists = new ArrayList<>();
    /**
     * One-based index sent as pageIndex. It is raised before a load-more request and lowered again
     * when that request fails.
     */
    int page = 1;
    RandomRentIntroDialog randomRentIntroDialog;
    TextView tvDialogTitle;
    TextView tvDialogIntro;
    /**
     * payWay and status are both reset by DialogShow each time a payment dialog opens. payWay
     * travels to the server as the paytype string.
     */
    int payWay = 1;//支付方式  1微信 2支付宝
    int status = 0;//0不同意协议  1同意协议
    AnimationsContainer.FramesSequenceAnimation animation;
    /**
     * Taken from every successful list response. It is null until the first page arrives and is
     * opened in WebActivity from the payment dialog.
     */
    private String pleased_contractUrl;
    PayWxAliDialog payWxAliDialog;
    /**
     * what-code tagging the Alipay result message so MyHandler can tell it apart.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created while the activity is constructed on the main thread, so its messages are handled on
     * the main thread.
     */
    private MyHandler myHandler = new MyHandler(this);

    @OnClick({R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_random_rent_buy);
        // Views must be bound before initView touches lvList and refreshLayout.
        ButterKnife.bind(this);

        // The user id must be loaded before getDataList puts it in the request.
        SharedPreferences share = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        uid = share.getString("user_id", "");
        loadingdialog = new Loadingdialog(MyRandomRentBuyActivity.this, R.style.loading_dialog);

        initView();
        loadingdialog.show();
        getDataList();

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops a pending request from delivering into views of a destroyed activity.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Sets up the list with the shared dataLists and routes child clicks by view id. It also
     * configures the refresh layout so paging happens only through load-more.
     */
    public void initView() {
        lvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyRandomRentBuyAdapter(MyRandomRentBuyActivity.this, dataLists);
        lvList.setAdapter(adapter);
        adapter.setOnItemClickLitener(new MyRandomRentBuyAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_synopsis:
                        dialogShow(position);

                        break;
                    // The buy button opens the payment dialog only for items whose buycount is
                    // "0". Clicks on other items are ignored.
                    case R.id.tv_yes:
                        if (dataLists.get(position).getBuycount().equals("0")) {
                            DialogShow(dataLists.get(position).getPleasedName(), dataLists.get(position).getPleasedPrice() + "", dataLists.get(position).getId() + "");
                        }
                        break;
                }
            }
        });

        // Pull-to-refresh is switched off, so new data comes in through load-more. onRefresh still
        // resets to page 1 and clears the list if a refresh is triggered.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: page 2 fails, so onError lowers page back to 1, and the next load-more
                // asks for page 2 again.
                page++;
                getDataList();
                // Reported as finished straight away, without waiting for the response. The footer
                // therefore stops before the new rows appear.
                refreshlayout.finishLoadMore(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh(1000);
                page = 1;
                dataLists.clear();
                getDataList();
            }
        });
    }


    /**
     * Requests page `page` with a fixed size of 10 for uid on an IO thread and delivers the result
     * on the main thread. Successful pages are appended, never replacing existing rows.
     */
    private void getDataList() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("pageIndex", page + "");
        map.put("pageSize", "10");
        subscription = ApiManager.getInstence().getDailyService(MyRandomRentBuyActivity.this).getMyRandomRentBuyDataList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyRandomRentBuyBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        // Undoes the increment made by load-more so the same page is asked for
                        // again.
                        if (page > 1) {
                            page--;
                        }
                        // The error view is used only when nothing has loaded. A failure after
                        // earlier pages keeps those rows on screen.
                        if (dataLists.size() == 0) {
                            llNoData.setVisibility(View.VISIBLE);
                            llNoWifi.setVisibility(View.VISIBLE);
                            llNoOrder.setVisibility(View.GONE);
                        }
                        if (e instanceof HttpException) {

                            //得到服务返回的具体错误信息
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
                    public void onNext(MyRandomRentBuyBean myRandomRentBuyBean) {

                        loadingdialog.dismiss();
                        if ("0000".equals(myRandomRentBuyBean.getCode())) {
                            // A short page marks the end. Example: 23 items arrive as 10, 10 and
                            // 3, and the third page turns load-more off. With exactly 20 items, a
                            // third request returns 0 items, and that page turns it off.
                            if (myRandomRentBuyBean.getData() != null && myRandomRentBuyBean.getData().size() < 10) {
                                refreshLayout.setEnableLoadMore(false);
                            }
                            // Overwritten by each successful page, so the terms link always comes
                            // from the latest response.
                            pleased_contractUrl = myRandomRentBuyBean.getPleased_contract();
                            if (myRandomRentBuyBean.getData() != null) {
                                dataLists.addAll(myRandomRentBuyBean.getData());
                            }
                            adapter.notifyDataSetChanged();


                            // An empty successful result shows the no-order message inside
                            // llNoData, with the network-error view hidden.
                            if (dataLists.size() == 0) {
                                llNoOrder.setVisibility(View.VISIBLE);
                                llNoData.setVisibility(View.VISIBLE);
                                llNoWifi.setVisibility(View.GONE);
                            } else {
                                llNoData.setVisibility(View.GONE);
                            }


                        } else {
                            //加载失败的情况下 即数据返回失败 小于第一页的情况也需要刷新
                            if (dataLists.size() == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                                llNoOrder.setVisibility(View.GONE);
                                llNoWifi.setVisibility(View.VISIBLE);

                            } else {
                                // The page rollback happens only when some rows are already shown.
                                // With an empty list, the error views are shown instead.
                                if (page > 1) {
                                    page--;
                                }
                            }
                            // Shows the server's own message for any code other than "0000".
                            ToastUtil.showToast(myRandomRentBuyBean.getMessage());
                        }
                    }

                });
    }

    /**
     * Builds a new intro dialog for the tapped row. Rows with buycount "0" get the layout with a
     * buy button, and the others get the second layout with only a close button. Title and rules
     * text are filled after either branch, since both layouts carry those ids.
     */
    private void dialogShow(int position) {


        if (dataLists.get(position).getBuycount().equals("0")) {
            randomRentIntroDialog = new RandomRentIntroDialog(MyRandomRentBuyActivity.this, R.style.SelectChangeCarDialog, R.layout.dialog_random_rent_intro);
            tvDialogTitle = randomRentIntroDialog.findViewById(R.id.tv_dialog_title);
            tvDialogIntro = randomRentIntroDialog.findViewById(R.id.tv_dialog_intro);
            TextView yes = randomRentIntroDialog.findViewById(R.id.tv_yes);
            // Button text is set in code, overriding whatever the layout holds.
            yes.setText("立即购买");
            randomRentIntroDialog.findViewById(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    randomRentIntroDialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    randomRentIntroDialog.dismiss();
                    // The intro dialog is closed first, and the row is read from dataLists at
                    // click time to open the payment dialog for the same item.
                    DialogShow(dataLists.get(position).getPleasedName(), dataLists.get(position).getPleasedPrice() + "", dataLists.get(position).getId() + "");

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            randomRentIntroDialog.setCancelable(true);
            randomRentIntroDialog.setCanceledOnTouchOutside(true);
        } else {
            randomRentIntroDialog = new RandomRentIntroDialog(MyRandomRentBuyActivity.this, R.style.SelectChangeCarDialog, R.layout.dialog_random_rent_intro_2);

            tvDialogTitle = randomRentIntroDialog.findViewById(R.id.tv_dialog_title);
            tvDialogIntro = randomRentIntroDialog.findViewById(R.id.tv_dialog_intro);

            randomRentIntroDialog.findViewById(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    randomRentIntroDialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                }
            });

            randomRentIntroDialog.setCancelable(true);
            randomRentIntroDialog.setCanceledOnTouchOutside(true);
        }


        tvDialogTitle.setText("" + dataLists.get(position).getPleasedName());
        tvDialogIntro.setText("" + dataLists.get(position).getRuleDescription());

        // This call comes after setCancelable(true) in both branches, so it is the cancelable
        // value in effect once the dialog is showing.
        randomRentIntroDialog.show();
        randomRentIntroDialog.setCancelable(false);

    }

    /**
     * Posts uid, item id and paytype ("1" or "2") to create the order. On code "0000" it closes
     * the payment dialog and starts the payment that matches paytype. Other codes only close the
     * loading dialog, leaving the payment dialog open for another try.
     */
    private void PleasedBuyRecordOrder(String id, String paytype) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        map.put("id", id);
        map.put("paytype", paytype);
        subscription = ApiManager.getInstence().getDailyService(MyRandomRentBuyActivity.this).PleasedBuyRecordOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RandomPayBean>() {
                    @Override
                    public void onCompleted() {
                        // onCompleted and onNext both dismiss, so the loading dialog closes
                        // whichever callback arrives.
                        loadingdialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        if (e instanceof HttpException) {

                            //得到服务返回的具体错误信息
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(RandomPayBean pleasedOrderRecordBean) {
                        loadingdialog.dismiss();
                        if ("0000".equals(pleasedOrderRecordBean.getCode())) {
                            payWxAliDialog.dismiss();
                            // Any paytype other than "1" goes to Alipay, using the order string
                            // from the same response.
                            if (paytype.equals("1")) {
                                // The WeChat fields come from wxmodel. mch_id is passed in as
                                // partnerid.
                                wxpay(pleasedOrderRecordBean.getWxmodel().getTimestamp(), pleasedOrderRecordBean.getWxmodel().getSign(),
                                        pleasedOrderRecordBean.getWxmodel().getPrepay_id(), pleasedOrderRecordBean.getWxmodel().getMch_id(),
                                        pleasedOrderRecordBean.getWxmodel().getAppid(), pleasedOrderRecordBean.getWxmodel().getNonce_str(),
                                        pleasedOrderRecordBean.getWxmodel().getPackageX());
                            } else {
                                aliPay(pleasedOrderRecordBean.getAlipay());
                            }

                        }
                    }
                });
    }


    /**
     * Builds and shows a new payment dialog for one item each call. Its listeners write the
     * activity fields payWay and status, and read them again when confirm is tapped.
     */
    private void DialogShow(String pleasedName, String price, String id) {
        payWxAliDialog = new PayWxAliDialog(MyRandomRentBuyActivity.this, R.layout.dialog_wx_ali_pay, R.style.SelectChangeCarDialog);

        payWxAliDialog.show();

        TextView tvTitle = payWxAliDialog.findViewById(R.id.tv_title);
        LinearLayout llAll = payWxAliDialog.findViewById(R.id.ll_all);
        TextView tvOk = payWxAliDialog.findViewById(R.id.tv_ok);
        TextView tvMoney = payWxAliDialog.findViewById(R.id.tv_money);
        TextView tv_contract = payWxAliDialog.findViewById(R.id.tv_pleased_contractUrl);


        // Price arrives already turned into a string and is shown with the yuan unit appended.
        tvMoney.setText(price + "元");
        tvTitle.setText("支付 " + pleasedName + " 费用");

        ImageView iv_close = payWxAliDialog.findViewById(R.id.iv_close);
        ImageView iv_tiaokuan = payWxAliDialog.findViewById(R.id.iv_tiaokuan);
        ImageView wx_pay_iv = payWxAliDialog.findViewById(R.id.wx_pay_iv);
        ImageView ali_pay_iv = payWxAliDialog.findViewById(R.id.ali_pay_iv);

        wx_pay_iv.setSelected(true);
        ali_pay_iv.setSelected(false);


        // Reset so a previous dialog's choice or acceptance does not carry over. payWay 1 matches
        // the WeChat icon selected above.
        payWay = 1;
        status = 0;

        // Toggles acceptance of the terms. The confirm button's background shows the state, but
        // the button stays clickable and checks status itself.
        iv_tiaokuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status == 0) {
                    iv_tiaokuan.setSelected(true);
                    status = 1;
                    tvOk.setBackgroundResource(R.drawable.bg_pay_ok);
                } else {
                    status = 0;
                    iv_tiaokuan.setSelected(false);
                    tvOk.setBackgroundResource(R.drawable.bg_pay_no);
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

//跳转服务条款
        tv_contract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyRandomRentBuyActivity.this, WebActivity.class);
                intent.putExtra("url", pleased_contractUrl);
                intent.putExtra("title", "枫叶随心租服务条款");
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        // Registering a listener makes the container clickable, so taps on its body are taken here
        // and only tracked.
        llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With status 0 the order is not sent, and the user is asked to read the terms.
                if (status == 0) {
                    ToastUtil.showToast("请阅读服务条款");
                } else {
                    loadingdialog.show();
                    // payWay is sent as "1" for WeChat or "2" for Alipay.
                    PleasedBuyRecordOrder(id, payWay + "");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        wx_pay_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two icons act as a radio pair: selecting one clears the other and sets
                // payWay to match.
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


        payWxAliDialog.setCancelable(true);
        payWxAliDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Copies the server-signed WeChat order fields into the library's payment info and starts the
     * payment. Success returns 1001 with type "1" and closes the screen, the same as the Alipay
     * success path. Cancel only shows a toast.
     */
    private void wxpay(String timestamp, String sign, String prepay_id, String partnerid, String appId, String
            noncestr, String packageValue) {
        WXPay weChatPay = WXPay.getInstance();

        WXPayInfoImpli wxPayInfoImpli = new WXPayInfoImpli();
        wxPayInfoImpli.setTimestamp(timestamp);
        wxPayInfoImpli.setSign(sign);
        wxPayInfoImpli.setPrepayId(prepay_id);
        wxPayInfoImpli.setPartnerid(partnerid);
        wxPayInfoImpli.setAppid(appId);
        wxPayInfoImpli.setNonceStr(noncestr);
        wxPayInfoImpli.setPackageValue(packageValue);

        //支付
        EasyPay.pay(weChatPay, this, wxPayInfoImpli, new IPayCallback() {
            @Override
            public void success() {
                // setResult must come before finish() for the caller to receive it.
                setResult(1001, new Intent().putExtra("type", "1"));
                finish();
            }

            @Override
            public void failed(int code, String msg) {
            }

            @Override
            public void cancel() {

                ToastUtil.showToast("支付失败");
            }
        });
    }

    /**
     * Tapping the network-error view starts again from page 1 with an empty list. No loading
     * dialog is shown for this request.
     */
    @OnClick({R.id.ll_no_wifi})
    public void reload(View view) {
        //重新 请求一下
        page = 1;
        dataLists.clear();
        getDataList();

    }

    /**
     * payV2 blocks until the payment ends, so it runs on a new thread. Its result map is posted to
     * myHandler to be handled on the main thread. The true argument asks the SDK to show its own
     * loading UI.
     */
    public void aliPay(String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(MyRandomRentBuyActivity.this);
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

    /**
     * Receives the Alipay result on the main thread. It holds the activity only weakly and drops
     * the message once that activity has been collected.
     */
    private class MyHandler extends Handler {
        private WeakReference<MyRandomRentBuyActivity> mWeakReference;

        public MyHandler(MyRandomRentBuyActivity activity) {
            mWeakReference = new WeakReference<MyRandomRentBuyActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MyRandomRentBuyActivity activity = mWeakReference.get();
            if (msg.what == SDK_PAY_FLAG && activity != null) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                Log.e("jdoe ", "resultInfo  " + resultInfo);
                Log.e("jdoe ", "resultStatus  " + resultStatus);
                // Stays -1 for any status not listed below.
                int resultStatusInt = -1;
                switch (resultStatus) {
                    case "9000":
                        resultStatusInt = 0;
                        break;
                    case "6001": //支付中断
                        resultStatusInt = 1;
                        break;
                    case "4000": //订单支付失败
                        resultStatusInt = 2;
                        break;
                    case "8000": //正在处理中
                        resultStatusInt = 3;
                        break;
                    case "5000": //重复请求
                        resultStatusInt = 4;
                        break;
                    case "6002": //网络连接出错
                        resultStatusInt = 5;
                        break;
                    case "6004": //支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态
                        resultStatusInt = 6;
                        break;

                    default:
                        break;

                }


                // Only success (0) closes the screen with the result. Status 1 is ignored, and the
                // others are logged. Example: "4000" maps to 2 and is only logged.
                switch (resultStatusInt) {
                    case 0:
                        setResult(1001, new Intent().putExtra("type", "1"));
                        finish();
                        break;
                    case 1:
                        break;
                    default:
                        Log.e("payResult", "payResult  " + resultStatus);
                        break;
                }

            }
        }
    }


}
