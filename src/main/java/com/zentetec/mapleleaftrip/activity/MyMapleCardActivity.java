/*
 * Shows the signed-in user's card balance and two paged lists, recharge records and consumption
 * records, behind two tabs, and drives paying for, refunding and opening recharge orders. Each
 * recharge row's action button routes by the row's status to the order detail screen, the pay
 * dialog or the refund dialog. Payment goes through WeChat, either a mini program or the native
 * SDK, or through Alipay, either the SDK, a web page or PayUtil. Success comes back through the
 * EasyPay callback, a Handler message or onResume, and each of these calls getData(String), which
 * reads the order stored in orderId from the server. That check is what finally opens the order
 * detail and reloads the list and balance. The fields page, npage, orderId, channelCode, isOrder
 * and payWay are shared between these steps, and EventSxCard events also reload the list and
 * balance.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.MyMapleCardCzAdapter;
import com.zentetec.mapleleaftrip.adapter.MyMapleCardXfAdapter;
import com.zentetec.mapleleaftrip.alipay.PayResult;
import com.zentetec.mapleleaftrip.event.EventSxCard;
import com.zentetec.mapleleaftrip.model.CardOrderDetailBean;
import com.zentetec.mapleleaftrip.model.JavaBean;
import com.zentetec.mapleleaftrip.model.MyCardConsumptionListBean;
import com.zentetec.mapleleaftrip.model.MyCardRechargeListBean;
import com.zentetec.mapleleaftrip.model.PayCardBean;
import com.zentetec.mapleleaftrip.model.PayChanneBean;
import com.zentetec.mapleleaftrip.model.RefundDetailBean;
import com.zentetec.mapleleaftrip.model.UserCardMoneyBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.PayUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.VersionUtil;
import com.zentetec.mapleleaftrip.views.CarDetailsFxDialog;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.shehuan.statusview.StatusView;
import com.shehuan.statusview.StatusViewConvertListener;
import com.shehuan.statusview.ViewHolder;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Extends BaseActivity. onCreate registers with EventBus and a WeChat broadcast receiver, and
 * onDestroy undoes both registrations.
 */
public class MyMapleCardActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    RelativeLayout rl_title;

    /**
     * Wraps the consumption list. Pull-to-refresh is off, and load-more raises npage and fetches
     * the next page.
     */
    @BindView(R.id.n_refreshLayout)
    SmartRefreshLayout nRefreshLayout;
    @BindView(R.id.n_recyclerview_right)
    RecyclerView n_recyclerview_right;

    /**
     * Wraps the recharge list. Its load-more raises page, and the StatusView in statusView is
     * built on this view's id.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Visible only while the recharge tab is selected. The tab listeners in init toggle it
     * together with the two panels.
     */
    @BindView(R.id.ll_bt)
    LinearLayout ll_bt;
    @BindView(R.id.recyclerview_right)
    RecyclerView recyclerview_right;

    @BindView(R.id.tv_xf)
    TextView tv_xf;
    @BindView(R.id.tv_cz)
    TextView tv_cz;
    @BindView(R.id.tv_money_all)
    TextView tv_money_all;
    @BindView(R.id.tv_money_bj)
    TextView tv_money_bj;
    @BindView(R.id.tv_money_zj)
    TextView tv_money_zj;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    /**
     * Recharge-record panel, shown by the recharge tab and hidden by the consumption tab.
     */
    @BindView(R.id.ll_k_use)
    LinearLayout llKUse;
    /**
     * Consumption-record panel, the opposite of llKUse.
     */
    @BindView(R.id.ll_n_use)
    LinearLayout llNUse;

    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_qian)
    TextView tv_qian;
    @BindView(R.id.tv_qian_1)
    TextView tv_qian_1;
    @BindView(R.id.tv_qian_2)
    TextView tv_qian_2;
    /**
     * Read from login_pref in init. getData() and getNoData() send it as userId.
     */
    String user_id;
    MyMapleCardCzAdapter myMapleCardCzAdapter;
    MyMapleCardXfAdapter myMapleCardXfAdapter;
    SharedPreferences loginPreferences;
    /**
     * One-based page of the recharge list. getData() empties the list whenever it runs with page
     * 1, so setting page = 1 before calling it reloads the list from the start.
     */
    private int page = 1;
    /**
     * One-based page of the consumption list. getNoData() does not clear on page 1, so a caller
     * that resets npage clears nUnusedBeanList itself.
     */
    private int npage = 1;
    /**
     * Backing list shared by reference with myMapleCardCzAdapter. Adapter positions index straight
     * into it, so the item listeners read rows with get(position).
     */
    private List<MyCardRechargeListBean.DataBean.RecordsBean> kUnusedBeanList = new ArrayList<>();
    /**
     * Backing list shared by reference with myMapleCardXfAdapter. Pages are appended to it by
     * getNoData().
     */
    private List<MyCardConsumptionListBean.DataBean.RecordsBean> nUnusedBeanList = new ArrayList<>();
    /**
     * Pay dialog. It is created on the first payDialogShow call and reused afterwards, with its
     * views looked up and its listeners replaced on every call.
     */
    CarDetailsFxDialog carDetailsFxDialogPay;
    /**
     * Refund dialog. Like the pay dialog, it is created once in DialogTkShow and reused.
     */
    CarDetailsFxDialog carDetailsTkDialog;
    /**
     * Swaps the recharge area between content, empty and error layouts.
     */
    public StatusView statusView;
    /**
     * Same as statusView, for the consumption area.
     */
    public StatusView statusViewNo;
    /**
     * Read from the same login_pref key as user_id. It is used for the balance, refund and
     * event-driven reload calls.
     */
    String uid;
    /**
     * Gate for the pay button. A tap sets it false, and handlerView sets it back to true one
     * second later.
     */
    private  boolean status = true;
    /**
     * Shown only while refund() waits for its reply.
     */
    Loadingdialog loadingdialog;
    /**
     * Main-thread handler used only to re-open the pay-button gate after the delay.
     */
    Handler handlerView = new Handler();
    /**
     * The order matters. Views must be bound before init touches them. init must run before
     * getData(), because getData() notifies myMapleCardCzAdapter, and before getUserMoney, because
     * init sets uid. loginPreferences is assigned here before any payment path reads it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_maple_card);
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber is registered twice, so registration is skipped
        // when it has already happened.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        titleTrans();
        init();
        // Registers a broadcast receiver that onDestroy unregisters.
        regToWx();
        loginPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        getUserMoney(uid);
        // Both lists start from their first page.
        npage = 1;
        page = 1;
        getData();
        getNoData();
    }

    private void init() {
        // An empty string is used when no user id has been stored.
        user_id = getSharedPreferences("login_pref", MODE_PRIVATE).getString("user_id", "");
        AppUtils.setTexTypeface55(this, tv_1);
        AppUtils.setTexTypeface55(this, tv_2);
        AppUtils.setTexTypeface55(this, tv_3);
        AppUtils.setTexTypeface65(this, tv_cz);
        AppUtils.setTexTypeface65(this, tv_xf);
        AppUtils.setTexTypeface65(this, tv_qian_1);
        AppUtils.setTexTypeface65(this, tv_qian_2);
        AppUtils.setTexTypeface65(this, tv_money_bj);
        AppUtils.setTexTypeface65(this, tv_money_zj);
        AppUtils.setTexTypeface85(this, tv_qian);
        AppUtils.setTexTypeface105(this, tv_money_all);
        // titleTrans makes the window draw under the status bar, so the title bar is pushed down
        // by the status bar height.
        rl_title.setPadding(0, getStatusBarHeight(), 0, 0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview_right.setLayoutManager(linearLayoutManager);
        // The adapter keeps the same list instance, so addAll followed by notifyDataSetChanged in
        // getData() is enough to update the rows.
        myMapleCardCzAdapter = new MyMapleCardCzAdapter(this, kUnusedBeanList);
        recyclerview_right.setAdapter(myMapleCardCzAdapter);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        n_recyclerview_right.setLayoutManager(linearLayoutManager1);
        myMapleCardXfAdapter = new MyMapleCardXfAdapter(this, nUnusedBeanList);
        n_recyclerview_right.setAdapter(myMapleCardXfAdapter);
        uid = getSharedPreferences("login_pref", MODE_PRIVATE).getString("user_id", "");
        // Recharge tab: shows the recharge panel and ll_bt, hides the consumption panel, and swaps
        // the text colours and backgrounds so this tab looks selected.
        tv_cz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_bt.setVisibility(View.VISIBLE);
                llNUse.setVisibility(View.GONE);
                llKUse.setVisibility(View.VISIBLE);
                tv_cz.setTextColor(Color.parseColor("#FFFFFF"));
                tv_xf.setTextColor(Color.parseColor("#222222"));
                tv_cz.setBackgroundResource(R.drawable.bg_cz_but_true);
                tv_xf.setBackgroundResource(R.drawable.bg_cz_but_false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Consumption tab: the mirror image of the recharge tab listener. It also hides ll_bt.
        tv_xf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_bt.setVisibility(View.GONE);
                llNUse.setVisibility(View.VISIBLE);
                llKUse.setVisibility(View.GONE);
                tv_cz.setBackgroundResource(R.drawable.bg_cz_but_false);
                tv_xf.setBackgroundResource(R.drawable.bg_cz_but_true);
                tv_cz.setTextColor(Color.parseColor("#222222"));
                tv_xf.setTextColor(Color.parseColor("#FFFFFF"));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // StatusView.init wraps the view with id refreshLayout, so the empty and error layouts
        // replace the whole recharge area.
        statusView = StatusView.init(this, R.id.refreshLayout);
        statusView.setErrorView(R.layout.layout_net_error_b);
        statusView.setEmptyView(R.layout.layout_myorder_empty_b);
        // The reload button on the error layout resets page to 1 and clears the rows before
        // fetching again.
        statusView.setOnErrorViewConvertListener(new StatusViewConvertListener() {
            @Override
            public void onConvert(ViewHolder holder) {
                TextView textView = (TextView) holder.getView(R.id.tv_reload);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        page = 1;
                        kUnusedBeanList.clear();
                        getData();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        });
        // The empty layout is customised each time it is converted: it gets its own image, a
        // recharge-specific heading and a second line, and the bottom text is hidden.
        statusView.setOnEmptyViewConvertListener(new StatusViewConvertListener() {
            @Override
            public void onConvert(ViewHolder holder) {
                ImageView imageView = (ImageView) holder.getView(R.id.iv_no_order);
                imageView.setImageResource(R.drawable.image_no_data_xb);
                TextView textView = (TextView) holder.getView(R.id.tv_no_order_top);
                textView.setText("暂无充值记录");
                TextView tv_no_order_top_2 = (TextView) holder.getView(R.id.tv_no_order_top_2);
                tv_no_order_top_2.setVisibility(View.VISIBLE);
                tv_no_order_top_2.setText("这里空空如也");
                TextView tv_no_order_bot = (TextView) holder.getView(R.id.tv_no_order_bot);
                tv_no_order_bot.setVisibility(View.GONE);
            }
        });

        statusViewNo = StatusView.init(this, R.id.n_refreshLayout);
        statusViewNo.setErrorView(R.layout.layout_net_error_b);
        statusViewNo.setEmptyView(R.layout.layout_myorder_empty_b);
        // Same error and reload handling as the recharge area, but for npage and nUnusedBeanList.
        // The clear here is needed because getNoData() never clears on its own.
        statusViewNo.setOnErrorViewConvertListener(new StatusViewConvertListener() {
            @Override
            public void onConvert(ViewHolder holder) {
                TextView textView = (TextView) holder.getView(R.id.tv_reload);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        npage = 1;
                        nUnusedBeanList.clear();
                        getNoData();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        });
        // Empty layout for the consumption area. It differs from the recharge one only in its
        // heading text.
        statusViewNo.setOnEmptyViewConvertListener(new StatusViewConvertListener() {
            @Override
            public void onConvert(ViewHolder holder) {
                ImageView imageView = (ImageView) holder.getView(R.id.iv_no_order);
                imageView.setImageResource(R.drawable.image_no_data_xb);
                TextView textView = (TextView) holder.getView(R.id.tv_no_order_top);
                textView.setText("暂无消费记录");
                TextView tv_no_order_top_2 = (TextView) holder.getView(R.id.tv_no_order_top_2);
                tv_no_order_top_2.setVisibility(View.VISIBLE);
                tv_no_order_top_2.setText("这里空空如也");
                TextView tv_no_order_bot = (TextView) holder.getView(R.id.tv_no_order_bot);
                tv_no_order_bot.setVisibility(View.GONE);
            }
        });
        // Pull-to-refresh and auto load-more are disabled, so more pages load only through an
        // explicit load-more gesture. The refresh listener just ends the refresh.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                refreshLayout.finishRefresh(true);
            }
        });
        // finishLoadMore is called right away, before the network reply, so the footer does not
        // wait for getData().
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                page = page + 1;
                getData();
                refreshlayout.finishLoadMore(true);
            }
        });
        nRefreshLayout.setEnableRefresh(false);
        nRefreshLayout.setEnableAutoLoadMore(false);
        nRefreshLayout.setEnableOverScrollBounce(false);
        nRefreshLayout.setEnableOverScrollDrag(false);
        nRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                nRefreshLayout.finishRefresh(true);
            }
        });
        // Load-more for the consumption list. It raises npage and finishes at once, like the
        // recharge list.
        nRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                npage = npage + 1;
                getNoData();
                refreshlayout.finishLoadMore(true);
            }
        });
        // A tap on a row opens the card order detail screen for that row's mall order id.
        myMapleCardCzAdapter.setOnItemClickListener(new MyMapleCardCzAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(MyMapleCardActivity.this, MapleCardOrderDetaileActivity.class);
                intent.putExtra("id", kUnusedBeanList.get(position).getMallOrderId());
                startActivity(intent);

            }

            // The action button routes on rechargeStatus. CANCELLED, REFUNDED and USED open the
            // detail screen. WAIT_PAY and PAYMENT_IN_PROGRESS open the pay dialog with the
            // principal amount. PAYED fetches refund figures. Any other status does nothing, and
            // the status must be non-null because equals is called on it.
            @Override
            public void onOkItemClick(int position) {
                if (kUnusedBeanList.get(position).getRechargeStatus().equals("CANCELLED")) {
                    Intent intent = new Intent(MyMapleCardActivity.this, MapleCardOrderDetaileActivity.class);
                    intent.putExtra("id", kUnusedBeanList.get(position).getMallOrderId());
                    startActivity(intent);
                } else if (kUnusedBeanList.get(position).getRechargeStatus().equals("WAIT_PAY") || kUnusedBeanList.get(position).getRechargeStatus().equals("PAYMENT_IN_PROGRESS")) {
                    payDialogShow(kUnusedBeanList.get(position).getPrincipalAmount(), kUnusedBeanList.get(position).getMallOrderNumber(), kUnusedBeanList.get(position).getMallOrderId());
                } else if (kUnusedBeanList.get(position).getRechargeStatus().equals("PAYED")) {
                    getRefundDetail(kUnusedBeanList.get(position).getId(), kUnusedBeanList.get(position).getMallOrderNumber());
                } else if (kUnusedBeanList.get(position).getRechargeStatus().equals("REFUNDED")) {
                    Intent intent = new Intent(MyMapleCardActivity.this, MapleCardOrderDetaileActivity.class);
                    intent.putExtra("id", kUnusedBeanList.get(position).getMallOrderId());
                    startActivity(intent);
                } else if (kUnusedBeanList.get(position).getRechargeStatus().equals("USED")) {
                    Intent intent = new Intent(MyMapleCardActivity.this, MapleCardOrderDetaileActivity.class);
                    intent.putExtra("id", kUnusedBeanList.get(position).getMallOrderId());
                    startActivity(intent);
                }
            }
        });
        // A tap on a consumption row opens the web order detail screen, passing that row's car
        // order id as order_id.
        myMapleCardXfAdapter.setOnItemClickListener(new MyMapleCardXfAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(MyMapleCardActivity.this, OrderDetailWebActivity.class);
                intent.putExtra("order_id", nUnusedBeanList.get(position).getCarOrderId());
                startActivity(intent);
            }
        });
    }

    /**
     * On API 21 and later, the window draws behind a transparent status bar with stable layout
     * flags. The support action bar is hidden if there is one.
     */
    public void titleTrans() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
    }

    /**
     * Reads the platform dimension named status_bar_height and returns its size in pixels. init
     * uses it as the title bar's top padding.
     */
    private int getStatusBarHeight() {
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        int result = resources.getDimensionPixelSize(resourceId);
        Log.v("dbw", "Status height:" + result);
        return result;
    }

    /**
     * Fetches the card account. On code 200 it shows the total, principal and gift balances
     * through CommonUtils.formatMoney, and otherwise it shows the server message. A failed request
     * is only logged, so the old text stays on screen.
     */
    private void getUserMoney(String uid) {
        subscription = ApiManager.getInstence().getDailyServiceCore(this).getAccountInfo(uid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserCardMoneyBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // For HTTP errors, the error body is read and logged. Any other failure is
                        // dropped without a message.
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
                    public void onNext(UserCardMoneyBean bean) {
                        if (bean.getCode() == 200) {
                            tv_money_all.setText(CommonUtils.formatMoney(bean.getDataBean().getRemainingTotalAmount()));
                            tv_money_bj.setText(CommonUtils.formatMoney(bean.getDataBean().getRemainingTotalPrincipalAmount()));
                            tv_money_zj.setText(CommonUtils.formatMoney(bean.getDataBean().getRemainingTotalGiftsAmount()));
                        } else {
                            ToastUtil.showToast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Requests page `page` of the recharge records. It sends userId, current and size as a JSON
     * object of strings, for example current "2" and size "10" for the second page of ten. Records
     * are appended to kUnusedBeanList.
     */
    public void getData() {
        // Clearing on page 1 makes a reload replace the rows instead of appending a second copy
        // after them.
        if (page == 1) {
            kUnusedBeanList.clear();
            myMapleCardCzAdapter.notifyDataSetChanged();

        }
        Map map = new HashMap();
        map.put("userId", user_id);
        map.put("current", page + "");
        map.put("size", "10");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        ApiManager.getInstence().getDailyServiceCore(this).getMyCardRechargeList(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyCardRechargeListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows the error layout even if earlier pages were
                        // already on screen.
                        statusView.showErrorView();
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
                    public void onNext(MyCardRechargeListBean bean) {
                        if (bean.getCode() == 200) {
                            // An empty page adds nothing. The view state then depends on the whole
                            // list, so if page 3 comes back empty after 20 rows were loaded, the
                            // content stays visible.
                            if (bean.getDataBean().getRecordsBean() == null || bean.getDataBean().getRecordsBean().size() == 0) {

                            } else {
                                kUnusedBeanList.addAll(bean.getDataBean().getRecordsBean());
                                myMapleCardCzAdapter.notifyDataSetChanged();
                            }
                            // The empty layout appears only when no rows have been collected
                            // across all pages loaded so far.
                            if (kUnusedBeanList.size() == 0) {
                                statusView.showEmptyView();
                            } else {
                                statusView.showContentView();
                            }

                        } else {
                            // When the code is not 200, the error layout replaces the list only if
                            // nothing has been loaded yet. The toast is shown in both cases.
                            if (kUnusedBeanList.size() == 0) {
                                statusView.showErrorView();
                            }
                            ToastUtil.showToast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Requests page npage of the consumption records with the same JSON shape as getData(). The
     * records are appended to nUnusedBeanList and shown through statusViewNo.
     */
    public void getNoData() {
        Map map = new HashMap();
        map.put("userId", user_id);
        map.put("current", npage + "");
        map.put("size", "10");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        ApiManager.getInstence().getDailyServiceCore(this).getMyCardConsumptionList(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyCardConsumptionListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in getData(), a failed request switches the consumption area to its
                        // error layout.
                        statusViewNo.showErrorView();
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
                    public void onNext(MyCardConsumptionListBean bean) {
                        if (bean.getCode() == 200) {
                            if (bean.getDataBean().getRecordsBean() == null || bean.getDataBean().getRecordsBean().size() == 0) {

                            } else {
                                nUnusedBeanList.addAll(bean.getDataBean().getRecordsBean());
                                myMapleCardXfAdapter.notifyDataSetChanged();
                            }
                            // Empty or content state follows the whole accumulated list, not just
                            // the page that was returned.
                            if (nUnusedBeanList.size() == 0) {
                                statusViewNo.showEmptyView();
                            } else {
                                statusViewNo.showContentView();
                            }

                        } else {
                            if (nUnusedBeanList.size() == 0) {
                                statusViewNo.showErrorView();
                            }
                            ToastUtil.showToast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Stores oid in orderId, which is the order that getData(String) later checks after payment.
     * Reopening the dialog resets the choice to Alipay (payWay 2) and attaches new listeners that
     * capture this call's order number and id.
     */
    private void payDialogShow(String money, String oNumber, String oid) {
        orderId = oid;
        // The dialog is shown only if it is not already visible, so a second call while it is open
        // just refreshes its contents.
        if (carDetailsFxDialogPay == null) {
            carDetailsFxDialogPay = new CarDetailsFxDialog(this, R.layout.dialog_card_pay,
                    R.style.SelectChangeCarDialog);
            carDetailsFxDialogPay.show();
        } else if (!carDetailsFxDialogPay.isShowing()) {
            carDetailsFxDialogPay.show();
        }
        TextView tv_ok = (TextView) carDetailsFxDialogPay.findViewById(R.id.tv_ok);
        RelativeLayout wx_rl = (RelativeLayout) carDetailsFxDialogPay.findViewById(R.id.wx_rl);
        RelativeLayout ali_rl = (RelativeLayout) carDetailsFxDialogPay.findViewById(R.id.ali_rl);
        ImageView wx_pay_iv = (ImageView) carDetailsFxDialogPay.findViewById(R.id.wx_pay_iv);
        ImageView ali_pay_iv = (ImageView) carDetailsFxDialogPay.findViewById(R.id.ali_pay_iv);
        TextView tv_money = (TextView) carDetailsFxDialogPay.findViewById(R.id.tv_money);
        LinearLayout ll_pay_btn = (LinearLayout) carDetailsFxDialogPay.findViewById(R.id.ll_pay_btn);
        AppUtils.setTexTypeface105(this, tv_ok);
        tv_money.setText(money);
        // Alipay is preselected on every open, even if WeChat was chosen the last time.
        payWay = 2;
        wx_pay_iv.setSelected(false);
        ali_pay_iv.setSelected(true);
        ImageView iv_back = (ImageView) carDetailsFxDialogPay.findViewById(R.id.iv_back);
        // The back button does not close the dialog directly. It asks for confirmation through
        // DialogUtil, and confirming opens the order detail screen for oid and then dismisses the
        // pay dialog.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showDialogPayEnd(MyMapleCardActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MyMapleCardActivity.this, MapleCardOrderDetaileActivity.class);
                        intent.putExtra("id", oid);
                        startActivity(intent);
                        if (carDetailsFxDialogPay != null) {
                            carDetailsFxDialogPay.dismiss();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Choosing WeChat sets payWay to 1 and moves the selected state to the WeChat icon.
        wx_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payWay = 1;
                wx_pay_iv.setSelected(true);
                ali_pay_iv.setSelected(false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Choosing Alipay sets payWay to 2 and moves the selected state to the Alipay icon.
        ali_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payWay = 2;
                wx_pay_iv.setSelected(false);
                ali_pay_iv.setSelected(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The status gate ignores any tap within 1000 ms of an accepted one, so a quick double tap
        // starts only one payment request.
        ll_pay_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status) {
                    status = false;
                    String payCode = "";
                    // payWay 1 maps to "wechat". Any other value maps to "alipay".
                    if (payWay == 1) {
                        payCode = "wechat";
                    } else {
                        payCode = "alipay";
                    }
                    // WeChat first asks which channel to use, and isOrder is set beforehand so
                    // onResume checks the order when the user returns from WeChat. Alipay goes
                    // straight to pay().
                    if (payCode.equals("wechat")) {
                        isOrder = true;
                        queryOnlinePayChannel("wechat", oNumber, oid);
                    } else {
                        pay(oNumber, payCode, oid);
                    }
                    // The gate reopens after one second whether or not the payment request has
                    // finished.
                    handlerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            status = true;
                        }
                    }, 1000);

                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The dialog can be closed by back or by touching outside; that closes it without the
        // confirmation used by iv_back.
        carDetailsFxDialogPay.setCancelable(true);
        carDetailsFxDialogPay.setCanceledOnTouchOutside(true);
        // Logs a page-view event with the code shown.
        BurialPointUtils.fyCarPageView("0236", this);
    }

    /**
     * Payment method chosen in the pay dialog.
     */
    private int payWay = 2;//1.wx 2.ali

    /**
     * Creates a payment for orderNumber with userId, orderNumber, paymentScene "APP" and
     * payMethodCode. The reply's payChannel decides the route. For wechat, a non-null code other
     * than "1" opens the mini program, and otherwise the native SDK is used. For alipay, "3" opens
     * PayWebActivity, another non-null code other than "1" goes to PayUtil, and null or "1" uses
     * the Alipay SDK.
     */
    public void pay(String orderNumber, String payMethodCode, String oid) {
        Map map = new HashMap();
        map.put("userId", loginPreferences.getString("user_id", ""));
        map.put("orderNumber", orderNumber);
        map.put("paymentScene", "APP");
        map.put("payMethodCode", payMethodCode);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        ApiManager.getInstence().getDailyServiceCore(this)
                .pay(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PayCardBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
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
                    public void onNext(PayCardBean bean) {
                        if (bean.getCode() == 200) {
                            // Set on every successful reply so that onResume can check the order
                            // when the payment screen returns, if channelCode is one of the codes
                            // it recognises.
                            isOrder = true;
                            // Stored in the shared field, so onResume later sees the channel this
                            // reply chose.
                            channelCode = bean.getData().getPayChannel();
                            if (payMethodCode.equals("wechat")) {
                                if ((channelCode != null && !channelCode.equals("1"))) {
                                    intentWxXcxPay(orderNumber);
                                } else {
                                    // The server's mch_id is passed in as the partner id. The
                                    // other fields map one-to-one onto wxpay's parameters.
                                    wxpay(bean.getData().getWaChatMiniProgramInfo().getTimeStamp(), bean.getData().getWaChatMiniProgramInfo().getPaySign(), bean.getData().getWaChatMiniProgramInfo().getPrepay_id(), bean.getData().getWaChatMiniProgramInfo().getMch_id(), bean.getData().getWaChatMiniProgramInfo().getAppId(), bean.getData().getWaChatMiniProgramInfo().getNonceStr(), bean.getData().getWaChatMiniProgramInfo().getPackageStr());
                                }
                            } else {
                                if ((channelCode != null && !channelCode.equals("1"))) {
                                    if (channelCode.equals("3")) {
                                        // Channel "3": the alipay string is loaded as a URL in
                                        // PayWebActivity with type 0 and a "paying" title.
                                        // onResume checks the order afterwards.
                                        Intent intent = new Intent(MyMapleCardActivity.this, PayWebActivity.class);
                                        intent.putExtra("url", bean.getData().getAlipay());
                                        intent.putExtra("type", 0);
                                        intent.putExtra("title", "支付中...");
                                        startActivity(intent);
                                    } else {
                                        PayUtil.payWebAliPay(MyMapleCardActivity.this, bean.getData().getAlipay());
                                    }
                                } else {
                                    aliPay(bean.getData().getAlipay());
                                }
                            }
                        } else {
                            ToastUtil.showToast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * The `what` value that aliPay posts and MyHandler matches.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created and registered in regToWx, and re-registered by broadcastReceiver.
     */
    private IWXAPI api;

    /**
     * WeChat app id used for SDK registration and for launching the mini program.
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Hands the server's signed WeChat parameters to EasyPay. On success it asks the server for
     * the order state through getData(String) rather than trusting the callback. Failure shows a
     * toast. Cancel asks whether to leave, warning that the order is cancelled if unpaid within
     * five minutes; leaving finishes this activity.
     */
    private void wxpay(String timeStamp, String sign, String prepayId, String partnerId, String appId, String nonceStr, String packageStr) {
        WXPay wxPay = WXPay.getInstance();
        WXPayInfoImpli wxPayInfoImpli = new WXPayInfoImpli();
        wxPayInfoImpli.setTimestamp(timeStamp);
        wxPayInfoImpli.setSign(sign);
        wxPayInfoImpli.setPrepayId(prepayId);
        wxPayInfoImpli.setPartnerid(partnerId);
        wxPayInfoImpli.setAppid(appId);
        wxPayInfoImpli.setNonceStr(nonceStr);
        wxPayInfoImpli.setPackageValue(packageStr);
        EasyPay.pay(wxPay, this, wxPayInfoImpli, new IPayCallback() {
            @Override
            public void success() {
                Log.e("debug00", "支付成功");
                // The server check opens the order detail screen only if the order is no longer
                // awaiting payment.
                getData(loginPreferences.getString("user_id", ""));
            }

            @Override
            public void failed(int i, String s) {
                ToastUtil.showToast("支付失败");
                Log.e("debug00", "支付失败" + "---" + i + s);
            }

            @Override
            public void cancel() {
                Log.e("debug00", "支付取消");

                DialogUtil.showTwoBtnHaveTitleNewDialog(MyMapleCardActivity.this, "确认要离开吗？", "您的订单在5分钟内未支付将被取消，请尽快完成支付。", "继续支付", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }, "确认离开", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        });
    }

    /**
     * Creates the WeChat API with APP_ID and registers the app. The receiver registered here must
     * be unregistered in onDestroy.
     */
    private void regToWx() {
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        api.registerApp(APP_ID);
        registerReceiver(broadcastReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    /**
     * Registers the app id with WeChat again each time WeChat broadcasts its refresh action.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            api.registerApp(APP_ID);
        }
    };

    /**
     * Opens the WeChat mini program that completes the payment. It builds a separate IWXAPI, reads
     * the user id and signToken from login_pref, and puts the order fields into the page path
     * described below. The result is picked up later by onResume.
     */
    private void intentWxXcxPay(String orderNumber) {
        String userId = "";
        String token = "";
        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(MyMapleCardActivity.this, APP_ID);
        userId = sharedPreferences.getString("user_id", "");
        String versionName = VersionUtil.getAppVersionName(MyMapleCardActivity.this);
        Map map = new HashMap();
        map.put("orderNumber", orderNumber);
        map.put("userId", userId);
        map.put("paymentScene", "APP");
        map.put("payMethodCode", "wechat");
        // Serialises the same fields that pay() posts, so the mini program can start the same
        // payment.
        String channelData = new Gson().toJson(map);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        token = sharedPreferences.getString("signToken", "");
        // The path carries uid, paysource=6, the order JSON as params, the app version name, and
        // the stored signToken. For example:
        // ...index?uid=<id>&paysource=6&params={"orderNumber":...,"payMethodCode":"wechat",...}&appVersionCode=<version>&user_token=<token>.
        req.path = "pages/pay/pages/appWxPay/index?uid=" + userId + "&paysource=6&params=" + channelData + "&appVersionCode=" + versionName + "&user_token=" + token;
        req.miniprogramType = 0;
        iwxapi.sendReq(req);
    }

    /**
     * PayTask.payV2 blocks until Alipay returns, so it runs on a new thread. The result map is
     * posted to myHandler so it is handled on the main thread.
     */
    public void aliPay(String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(MyMapleCardActivity.this);
                // The second argument asks the SDK to show its own loading indicator while it
                // works.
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
     * Created during construction on the main thread, so its messages are handled on the main
     * looper.
     */
    MyHandler myHandler = new MyHandler(this);
    /**
     * Holds only the latest subscription from getUserMoney, getRefundDetail, refund,
     * queryOnlinePayChannel or getData(String). onDestroy unsubscribes just that one. List loads
     * and pay() are never stored here.
     */
    private Subscription subscription;

    /**
     * Holds the activity weakly, so a message that arrives after the activity is gone is dropped
     * by the null check.
     */
    private class MyHandler extends Handler {
        private WeakReference<MyMapleCardActivity> mWeakReference;

        public MyHandler(MyMapleCardActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MyMapleCardActivity activity = mWeakReference.get();
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    if (activity != null) {
                        // Wraps the raw SDK map so that the result text and status code can be
                        // read.
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        String resultInfo = payResult.getResult();

                        String resultStatus = payResult.getResultStatus();
                        Log.e("nyx ", "resultInfo  " + resultInfo);
                        Log.e("nyx ", "resultStatus  " + resultStatus);
                        // 判断resultStatus 为9000则代表支付成功
                        int payStatus;
                        // Maps the SDK status string to an index. Only "9000" gives 0. Every other
                        // index, including -1 for unknown codes, leads to the same failure toast,
                        // and the raw code is logged unless it was "6001".
                        switch (resultStatus) {
                            case "9000":
                                payStatus = 0;
                                break;
                            case "6001":
                                payStatus = 1;
                                break;
                            case "4000":
                                payStatus = 2;
                                break;
                            case "8000":
                                payStatus = 3;
                                break;
                            case "5000":
                                payStatus = 4;
                                break;
                            case "6002":
                                payStatus = 5;
                                break;
                            case "6004":
                                payStatus = 6;
                                break;
                            default:
                                payStatus = -1;
                                break;
                        }
                        // Even after "9000", the payment counts as done only once the server's
                        // order detail no longer shows it as awaiting payment.
                        if (payStatus == 0) {
                            getData(loginPreferences.getString("user_id", ""));
                        } else {
                            if (payStatus == 1) {
                                ToastUtil.showToast("支付失败");
                            } else {
                                ToastUtil.showToast("支付失败");
                                Log.e("payResult", "payResult  " + resultStatus);
                            }
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Fetches the refund figures for a recharge record id. On code 200 it opens the refund dialog
     * and carries the order number ono, which the refund request needs.
     */
    private void getRefundDetail(String id, String ono) {
        subscription = ApiManager.getInstence().getDailyServiceCore(this).getFyCardRefundDetail(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RefundDetailBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged, so no dialog opens and no message is shown.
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
                    public void onNext(RefundDetailBean bean) {
                        if (bean.getCode() == 200) {
                            DialogTkShow(bean.getData(), ono);
                        } else {
                            ToastUtil.showToast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Fills the refund dialog with the refundable amount and the principal and gift breakdowns,
     * and sets fonts on the labels. Confirming calls refund(uid, ono) for the order that was
     * shown.
     */
    private void DialogTkShow(RefundDetailBean.DataBean bean, String ono) {
        if (carDetailsTkDialog == null) {
            carDetailsTkDialog = new CarDetailsFxDialog(this, R.layout.dialog_card_order_tk_main,
                    R.style.SelectChangeCarDialog);
            carDetailsTkDialog.show();
        } else if (!carDetailsTkDialog.isShowing()) {
            carDetailsTkDialog.show();
        }
        TextView btn_commit = (TextView) carDetailsTkDialog.findViewById(R.id.btn_commit);
        TextView tv_money = (TextView) carDetailsTkDialog.findViewById(R.id.tv_money);
        TextView tv_money_cz = (TextView) carDetailsTkDialog.findViewById(R.id.tv_money_cz);
        TextView tv_money_zs = (TextView) carDetailsTkDialog.findViewById(R.id.tv_money_zs);
        TextView tv_money_cz_1 = (TextView) carDetailsTkDialog.findViewById(R.id.tv_money_cz_1);
        TextView tv_money_zs_1 = (TextView) carDetailsTkDialog.findViewById(R.id.tv_money_zs_1);
        TextView tv_money_zs_xf = (TextView) carDetailsTkDialog.findViewById(R.id.tv_money_zs_xf);
        TextView tv_t1 = (TextView) carDetailsTkDialog.findViewById(R.id.tv_t1);
        TextView tv_t2 = (TextView) carDetailsTkDialog.findViewById(R.id.tv_t2);
        TextView tv_t3 = (TextView) carDetailsTkDialog.findViewById(R.id.tv_t3);
        TextView tv_t4 = (TextView) carDetailsTkDialog.findViewById(R.id.tv_t4);
        TextView tv_t5 = (TextView) carDetailsTkDialog.findViewById(R.id.tv_t5);
        TextView tv_t6 = (TextView) carDetailsTkDialog.findViewById(R.id.tv_t6);
        TextView tv_t7 = (TextView) carDetailsTkDialog.findViewById(R.id.tv_t7);
        TextView tv_t8 = (TextView) carDetailsTkDialog.findViewById(R.id.tv_t8);
        TextView tv_t9 = (TextView) carDetailsTkDialog.findViewById(R.id.tv_t9);
        TextView tv_t10 = (TextView) carDetailsTkDialog.findViewById(R.id.tv_t10);
        TextView tv_t11 = (TextView) carDetailsTkDialog.findViewById(R.id.tv_t11);
        TextView tv_t12 = (TextView) carDetailsTkDialog.findViewById(R.id.t_12);
        // Amounts are shown with "¥" prefixed to the raw returned values. Unlike the balances,
        // they are not passed through formatMoney.
        tv_money.setText("¥" + bean.getRefundableAmount());
        tv_money_cz.setText("¥" + bean.getPrincipalAmount());
        tv_money_zs.setText("¥" + bean.getGiftsAmount());
        tv_money_cz_1.setText("¥" + bean.getRemainingPrincipalAmount());
        tv_money_zs_1.setText("¥" + bean.getRemainingGiftsAmount());
        tv_money_zs_xf.setText("¥" + bean.getGiftsAmountExpenditure());
        ImageView iv_back = (ImageView) carDetailsTkDialog.findViewById(R.id.iv_back);
        // Closes the refund dialog without sending any request.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                carDetailsTkDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        AppUtils.setTexTypeface55(this, tv_t1);
        AppUtils.setTexTypeface55(this, tv_t2);
        AppUtils.setTexTypeface55(this, tv_t3);
        AppUtils.setTexTypeface55(this, tv_t6);
        AppUtils.setTexTypeface55(this, tv_t9);
        AppUtils.setTexTypeface55(this, tv_t10);
        AppUtils.setTexTypeface65(this, tv_money_cz);
        AppUtils.setTexTypeface65(this, tv_money_zs);
        AppUtils.setTexTypeface65(this, tv_money_cz_1);
        AppUtils.setTexTypeface65(this, tv_money_zs_1);
        AppUtils.setTexTypeface65(this, tv_money_zs_xf);
        AppUtils.setTexTypeface65(this, tv_t4);
        AppUtils.setTexTypeface65(this, tv_t5);
        AppUtils.setTexTypeface65(this, tv_t8);
        AppUtils.setTexTypeface65(this, tv_t7);
        AppUtils.setTexTypeface65(this, tv_t12);
        AppUtils.setTexTypeface65(this, tv_t11);
        AppUtils.setTexTypeface105(this, btn_commit);
        AppUtils.setTexTypeface105(this, tv_money);
        // The listener is replaced on each show, so it always refunds the order number from the
        // latest call.
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refund(uid, ono);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        carDetailsTkDialog.setCancelable(true);
        carDetailsTkDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Last payment channel, set by pay() from payChannel and by queryOnlinePayChannel. onResume
     * compares it with the codes it knows.
     */
    String channelCode = "";

    /**
     * Asks the server to refund onumber, with the loading dialog shown until a reply or an error
     * arrives. Success closes the refund dialog and reloads the recharge list from page 1 and the
     * balance. A non-200 reply shows the server's message.
     */
    private void refund(String userId, String onumber) {
        loadingdialog.show();
        Map map = new HashMap();
        map.put("userId", userId);
        map.put("orderNumber", onumber);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        subscription = ApiManager.getInstence().getDailyServiceCore(this).refund(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JavaBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    // An error only closes the loading dialog and logs. The refund dialog stays
                    // open, so the user can try again.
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
                    public void onNext(JavaBean bean) {
                        loadingdialog.dismiss();
                        if (bean.getCode() == 200) {
                            ToastUtil.showToast("退款成功");
                            if (carDetailsTkDialog != null && carDetailsTkDialog.isShowing()) {
                                carDetailsTkDialog.dismiss();
                            }
                            page = 1;
                            getData();
                            getUserMoney(uid);
                        } else {
                            ToastUtil.showToast(bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Looks up the online WeChat channel for the "APP" scene. Depending on the reply, the user is
     * sent either to the mini program or to pay() for the same order.
     */
    private void queryOnlinePayChannel(String payMethodCode, String orderNumber, String oid) {
        Map map = new HashMap();
        subscription = ApiManager.getInstence().getDailyServiceCore(this).queryOnlinePayChannel("APP", payMethodCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PayChanneBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed lookup still goes on to pay() with the same order, so the user
                        // can pay without knowing the channel.
                        pay(orderNumber, payMethodCode, oid);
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
                    public void onNext(PayChanneBean bean) {
                        if (bean.getCode() == 200) {
                            if (bean.getData() == null || bean.getData().getChannelCode() == null) {
                                pay(orderNumber, payMethodCode, oid);
                                // Cleared after pay() starts. pay()'s reply then sets channelCode
                                // again from its payChannel.
                                channelCode = "";
                            } else {
                                // Set before the mini program is opened, so onResume recognises
                                // the channel when the user returns.
                                channelCode = bean.getData().getChannelCode();
                                // These two channel codes pay through the mini program. Any other
                                // code, a null code or null data, a reply code other than 200 and
                                // a network error all fall back to pay() with the same method.
                                if (bean.getData().getChannelCode().equals("beijing_bank") || bean.getData().getChannelCode().equals("hee")) {
                                    intentWxXcxPay(orderNumber);
                                } else {
                                    pay(orderNumber, payMethodCode, oid);
                                }
                            }
                        } else {
                            // A reply with another code names no channel either, so it falls
                            // back to pay() as a failed request does.
                            pay(orderNumber, payMethodCode, oid);
                        }
                    }
                });

    }

    /**
     * True while a payment started here may need a server check on return. Only onResume clears
     * it, and only for the channel codes it matches.
     */
    private boolean isOrder;

    /**
     * When a payment is pending and channelCode is "beijing_bank", "hee", "2" or "3", returning
     * here checks the order once through getData(String). For example, Alipay channel "3" opens
     * PayWebActivity, and coming back triggers the check. With other codes such as "1" nothing is
     * called. Without a pending payment, a page-view event is logged.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isOrder) {
            if ("beijing_bank".equals(channelCode) || "hee".equals(channelCode) || "hee".equals(channelCode) || "2".equals(channelCode) || "3".equals(channelCode)) {
                getData(loginPreferences.getString("user_id", ""));
                isOrder = false;
            }
        } else {
            BurialPointUtils.fyCarPageView("0233", this);
        }
    }

    /**
     * Unregisters from EventBus, removes the WeChat receiver and cancels the last stored
     * subscription.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(broadcastReceiver);
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * An overload separate from getData(): it reads the card order in orderId with key
     * fyCardOrderId. If the order is still WAIT_PAY or PAYMENT_IN_PROGRESS, it reports failure.
     * Otherwise it opens the order detail, logs an event, closes the pay dialog and reloads the
     * list and balance.
     */
    private void getData(String userId) {
        Map map = new HashMap();
        map.put("userId", userId);
        // orderId comes from the most recent payDialogShow call, so this checks the order that was
        // last opened for payment.
        map.put("fyCardOrderId", orderId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));

        subscription = ApiManager.getInstence().getDailyServiceCore(this)
                .getFyCardOrderDetail(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CardOrderDetailBean>() {
                               @Override
                               public void onCompleted() {
                               }

                               @Override
                               public void onError(Throwable e) {
                                   // A failed check is only logged, so the user sees neither
                                   // success nor failure.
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
                               public void onNext(CardOrderDetailBean bean) {
                                   if (bean.getCode() == 200) {
                                       // A paid order must have left both waiting states. Any
                                       // other status is treated as paid, and rechargeStatus must
                                       // be non-null.
                                       if (bean.getData().getRechargeStatus().equals("WAIT_PAY") || bean.getData().getRechargeStatus().equals("PAYMENT_IN_PROGRESS")) {
                                           ToastUtil.showToast("支付失败");
                                       } else {
                                           Intent intent = new Intent(MyMapleCardActivity.this, MapleCardOrderDetaileActivity.class);
                                           intent.putExtra("id", orderId);
                                           startActivity(intent);
                                           BurialPointUtils.fyCarPageView("0237", MyMapleCardActivity.this);
                                           if (carDetailsFxDialogPay != null && carDetailsFxDialogPay.isShowing()) {
                                               carDetailsFxDialogPay.dismiss();
                                           }
                                           // The list is reloaded from page 1, so the paid row's
                                           // new status replaces the rows that were already
                                           // loaded.
                                           page = 1;
                                           getData();
                                           getUserMoney(uid);
                                       }
                                   } else {
                                       ToastUtil.showToast(bean.getMsg());
                                   }
                               }
                           }
                );
    }

    /**
     * Written only by payDialogShow and read by getData(String) and the detail intent after
     * payment.
     */
    private String orderId;

    /**
     * Runs on the main thread when an EventSxCard is posted. It reloads the recharge list from
     * page 1 and the balance; the consumption list is left unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventSxCard(EventSxCard eventSxCard) {
        page = 1;
        getData();
        getUserMoney(uid);
    }
}
