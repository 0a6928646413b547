/*
 * Shows the signed-in user's trip orders, lets the user open or delete one, and may open a survey
 * for an order that has not been rated. onCreate binds the views, registers with EventBus,
 * attaches the presenter, then requests the invoice switch and the first unrated order; onStart
 * loads page 1 each time the screen becomes visible. Order pages come back through onSuccess or
 * showError, which put unpaid renewal entries before regular orders and switch the status view
 * between content, empty and error. The survey dialog is a three-step flow whose state lives in
 * fields (list, list1–list3, content, carScene, sceneRemarks, appraiseGrade, evaluateStep and
 * oid), so showDialog resets them before each run. The invoice-switch, survey-submit and
 * unrated-order requests are held in subscription, which onDestroy unsubscribes.
 */
package com.zentetec.mapleleaftrip.mvp.myorder.views;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.utils.Utils;
import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.MyHomeInvoiceActivity;
import com.zentetec.mapleleaftrip.activity.NewMainActivity;
import com.zentetec.mapleleaftrip.activity.OrderDetailActivity;
import com.zentetec.mapleleaftrip.adapter.DialogEvaluateAdapter;
import com.zentetec.mapleleaftrip.event.EventHomeClose;
import com.zentetec.mapleleaftrip.event.EventIsWebIntent;
import com.zentetec.mapleleaftrip.model.BillingSwitchBean;
import com.zentetec.mapleleaftrip.model.OrderHomeEvaluatedBean;
import com.zentetec.mapleleaftrip.mvp.base.BaseBean;
import com.zentetec.mapleleaftrip.mvp.base.BaseMvpActivity;
import com.zentetec.mapleleaftrip.mvp.myorder.adapter.MyNewOrderAdapter;
import com.zentetec.mapleleaftrip.mvp.myorder.contract.MOContract;
import com.zentetec.mapleleaftrip.mvp.myorder.model.bean.OrderBean;
import com.zentetec.mapleleaftrip.mvp.myorder.presenter.MyOrderPresenter;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.CenterFullSDialog;
import com.zentetec.mapleleaftrip.views.FullyGridLayoutManager;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.RandomRentIntroDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shehuan.statusview.StatusView;
import com.shehuan.statusview.StatusViewConvertListener;
import com.shehuan.statusview.ViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 内部页：我的行程
 */
public class MyNewOrderActivity extends BaseMvpActivity<MyOrderPresenter> implements MOContract.OrderListV {
    /**
     * Bound by ButterKnife.bind in onCreate, so it is null before that call.
     */
    @BindView(R.id.lv_list)
    RecyclerView lvList;
    @BindView(R.id.tv_else)
    TextView tvElse;
    /**
     * Backing list passed to MyNewOrderAdapter; each change made here is followed by
     * notifyDataSetChanged so the RecyclerView matches it.
     */
    List<OrderBean.DataBean> orderBean = new ArrayList<>();
    MyNewOrderAdapter adapter;
    boolean isInit = true;
    private Loadingdialog loadingdialog;
    /**
     * One-based index sent as pageIndex: set back to 1 by onStart, pull-to-refresh and the
     * error-view reload, and raised by one on load-more.
     */
    private int page = 1;
    private RefreshLayout mRefreshLayout;
    /**
     * True while an order-list request is in flight; the list's touch listener consumes all
     * touches until onSuccess or showError clears it.
     */
    private boolean status = false;
    /**
     * Row picked for deletion, kept here because the reused confirm dialog's listener reads it
     * only when the user confirms.
     */
    private int positionItem;
    RandomRentIntroDialog randomRentIntroDialog;
    MyOrderPresenter presenter;
    private CompositeSubscription subscription = new CompositeSubscription();
    /**
     * Set from the sticky EventIsWebIntent; when true, back only finishes this screen, otherwise
     * NewMainActivity is started first.
     */
    private boolean isWebIntent;
    CenterFullSDialog agreementDialog;
    /**
     * list1, list2 and list3 hold the option rows for grades 1, 2 and 3; list is the one the
     * dialog's grid shows, refilled from them or with scene and platform options. Each row is a
     * map with a String "name" and a Boolean "status".
     */
    List<Map<String, Object>> list1 = new ArrayList<>();
    List<Map<String, Object>> list2 = new ArrayList<>();
    List<Map<String, Object>> list3 = new ArrayList<>();
    List<Map<String, Object>> list = new ArrayList<>();

    /**
     * Answers gathered across the survey steps; showDialog clears them so a new survey does not
     * reuse old picks.
     */
    String content = "", commonPlatform = "", carScene = "", sceneRemarks = "";
    /**
     * appraiseGrade is 0 until an icon is tapped, then 1, 2 or 3; evaluateStep is 0 on the first
     * step and 1 once the scene options are showing.
     */
    int appraiseGrade = 0, evaluateStep = 0;
    /**
     * Id of the first unrated order, set by getOrderNotEvaluated and sent by both the cancel and
     * submit actions.
     */
    String oid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myorder_new);
        ButterKnife.bind(this);
        initTitle("我的行程");
        tvElse.setText("开发票   ");
        tvElse.setTextColor(Color.parseColor("#222222"));
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // it already took place.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        presenter = new MyOrderPresenter();
        // The presenter must be attached before any getDatas call, and onStart (which calls
        // getDatas) runs only after onCreate returns.
        presenter.attachView(this);
        initView();
        getKG();
        SharedPreferences pre = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        // An empty user_id is still sent when none is stored; a non-empty reply opens the survey
        // dialog.
        getOrderNotEvaluated(pre.getString("user_id", "")); //查询是否有未评价的

    }

    @Override
    public void initView() {
        // Wraps the refresh layout so the same area can show content, the network-error view or
        // the empty view.
        statusView = StatusView.init(this, R.id.refreshLayout);
        statusView.setErrorView(R.layout.layout_net_error);
        statusView.setEmptyView(R.layout.layout_myorder_empty);
        statusView.setOnErrorViewConvertListener(new StatusViewConvertListener() {
            @Override
            public void onConvert(ViewHolder holder) {
                TextView tv_reload = holder.getView(R.id.tv_reload);
                tv_reload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry repeats every startup request, restarting paging at page 1.
                        page = 1;
                        getDatas();
                        getKG();
                        SharedPreferences pre = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
                        getOrderNotEvaluated(pre.getString("user_id", "")); //查询是否有未评价的
                    }
                });
            }
        });
        statusView.setOnEmptyViewConvertListener(new StatusViewConvertListener() {
            @Override
            public void onConvert(ViewHolder holder) {
                ImageView iv_no_order = holder.getView(R.id.iv_no_order);
                iv_no_order.setImageResource(R.drawable.ic_no_order);
                TextView tv_no_order_top = holder.getView(R.id.tv_no_order_top);
                tv_no_order_top.setText("暂无行程订单");
                TextView tv_no_order_top_2 = holder.getView(R.id.tv_no_order_top_2);
                tv_no_order_top_2.setText("世界这么大，还不去看看？");
                TextView tv_no_order_bot = holder.getView(R.id.tv_no_order_bot);
                tv_no_order_bot.setText("去下单");
                tv_no_order_bot.setVisibility(View.VISIBLE);
                tv_no_order_bot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Posts EventHomeClose before finishing so that whatever receives that
                        // event can react as this screen closes.
                        EventBus.getDefault().post(new EventHomeClose());
                        finish();
                    }
                });
            }
        });
        lvList.setLayoutManager(new LinearLayoutManager(this));
        // Passes the item width as screen width minus 30dp; for a 1080px-wide screen at density 3
        // that is 1080 - 90 = 990px.
        adapter = new MyNewOrderAdapter(this, orderBean, (Utils.getScreenWidth(this)) - dip2px(this, 30));
        lvList.setAdapter(adapter);
        adapter.setOnItemClickLitener(new MyNewOrderAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // isNormal is false for unpaid renewal entries built in onSuccess, so those open
                // ReletOrderDetailActivity; both routes use request code 0 so the returned result
                // reaches onActivityResult.
                if (orderBean.get(position).isNormal()) {
                    Intent intent = new Intent(MyNewOrderActivity.this, OrderDetailActivity.class);
                    intent.putExtra("order_id", orderBean.get(position).getId());
                    startActivityForResult(intent, 0);
                } else {
                    Intent intent = new Intent(MyNewOrderActivity.this, ReletOrderDetailActivity.class);
                    intent.putExtra("order_id", orderBean.get(position).getId());
                    startActivityForResult(intent, 0);
                }
            }

            @Override
            public void onItemClickDelete(View view, int position) {
                // The index is saved before the dialog shows because the dialog's confirm listener
                // is created once and reads it later.
                positionItem = position;
                dialogShow();
            }
        });
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //延时1秒 完成刷新
                mRefreshLayout.finishRefresh(1000);
                page = 1;
                getDatas();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // With page above 1, onSuccess appends to the existing list instead of clearing
                // it.
                page += 1;
                getDatas();
                refreshlayout.finishLoadMore(true);
            }
        });
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same exit rule as the back key in dispatchKeyEvent.
                if (isWebIntent) {
                    finish();
                } else {
                    startActivity(new Intent(MyNewOrderActivity.this, NewMainActivity.class));
                    finish();
                }
            }
        });
        tvElse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyNewOrderActivity.this, MyHomeInvoiceActivity.class));
            }
        });
        lvList.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event, so the list can be neither scrolled nor
                // tapped while a load is running.
                if (status) {
                    return true;
                }
                return false;
            }
        });
    }

    private void dialogShow() {
        // The dialog is built once and reused; later calls only show it again, keeping the
        // listeners set here.
        if (randomRentIntroDialog == null) {
            randomRentIntroDialog = new RandomRentIntroDialog(this, R.style.SelectChangeCarDialog
                    , R.layout.dialog_extract);
            // tv_no gets the confirm label and runs the delete, while tv_yes gets the cancel label
            // and only dismisses.
            TextView textView = randomRentIntroDialog.findViewById(R.id.tv_dialog_intro);
            ((TextView) randomRentIntroDialog.findViewById(R.id.tv_no)).setText("确定");
            ((TextView) randomRentIntroDialog.findViewById(R.id.tv_yes)).setText("取消");
            randomRentIntroDialog.findViewById(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    randomRentIntroDialog.dismiss();
                    delClientOrder(positionItem);
                }
            });
            randomRentIntroDialog.findViewById(R.id.tv_yes).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    randomRentIntroDialog.dismiss();
                }
            });
            randomRentIntroDialog.setCanceledOnTouchOutside(true);
            textView.setText("您确定要删除该订单吗？");
            randomRentIntroDialog.show();
            // Not cancelable, so the back key does not close the dialog; it is closed by its two
            // buttons.
            randomRentIntroDialog.setCancelable(false);
        } else {
            randomRentIntroDialog.show();
            randomRentIntroDialog.setCancelable(false);
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code -5 from a detail screen produces a message; every other result is
        // ignored here.
        if (resultCode == -5) {
            ToastUtil.showToast("您的待支付订单已超时取消，请重新生成订单。");
        }
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 30dp at density 2.625 gives
     * 78.75 + 0.5 = 79.25, so 79.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to this screen, including back from a detail page, so the first
        // page is fetched again each time.
        page = 1;
        getDatas();
    }

    @Override
    public void getDatas() {
        super.getDatas();
        // Raised before the request so touches on the list are blocked until a reply arrives.
        status = true;
        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, String> params = new HashMap<>();
        params.put("user_id", sharedPreferences.getString("user_id", ""));
        params.put("pageIndex", "" + page);
        // Fixed page size of 50 orders per request.
        params.put("pageSize", "50");
        presenter.getOrderList(params);
    }

    @Override
    public void onSuccess(OrderBean orderBeans) {
        Log.e("orderBeans", new Gson().toJson(orderBeans));
        // Constant-first equals avoids a NullPointerException when the reply has no code.
        if ("0000".equals(orderBeans.getCode())) {
            // Page 1 replaces the list; later pages append to it.
            if (page == 1) {
                orderBean.clear();
            }
            // Each unpaid renewal record becomes a DataBean with a fixed status text and isNormal
            // false, added ahead of this response's regular orders.
            for (int i = 0; i < orderBeans.getPostPonedNoPay().size(); i++) {
                OrderBean.DataBean temp = new OrderBean.DataBean();
                // The order number is stored as the id, so a click sends it as order_id to
                // ReletOrderDetailActivity.
                temp.setId(orderBeans.getPostPonedNoPay().get(i).getOrderNumber());
                temp.setProductName(orderBeans.getPostPonedNoPay().get(i).getProductName());
                temp.setYPickupCarTime(orderBeans.getPostPonedNoPay().get(i).getYPickupCarTime());
                temp.setYReturnCarTime(orderBeans.getPostPonedNoPay().get(i).getYReturnCarTime());
                temp.setTotalMoney(orderBeans.getPostPonedNoPay().get(i).getTotalMoney());
                temp.setOrderStatusTwo("续租待支付");
                temp.setNormal(false);
                orderBean.add(temp);
            }
            orderBean.addAll(orderBeans.getData());
            adapter.notifyDataSetChanged();
            // The empty view appears only when neither list yielded any entry.
            if (orderBean.size() == 0) {
                statusView.showEmptyView();
            } else {
                statusView.showContentView();
            }
        } else {
            // On a non-success code, rows already shown stay visible and only a toast appears; the
            // error view replaces the list only when it is empty.
            if (orderBean.size() == 0) {
                statusView.showErrorView();
            }
            ToastUtil.showToast(orderBeans.getMessage());
        }
        // Cleared on every path through this method, re-enabling touches on the list.
        status = false;
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Same rule as a failed reply: a toast when rows exist, the error view when there are
        // none.
        if (orderBean.size() > 0) {
            ToastUtil.showToast(msg);
        } else {
            statusView.showErrorView();
        }
        status = false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Acts on ACTION_DOWN only and returns true, so the default back handling never runs for
        // this key.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isWebIntent) {
                finish();
            } else {
                startActivity(new Intent(MyNewOrderActivity.this, NewMainActivity.class));
                finish();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * As a sticky subscriber it also receives the last EventIsWebIntent posted before
     * registration, delivered during register in onCreate.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventIsWebIntent event) {
        if (event == null) {
            isWebIntent = false;
            Log.e("nyx", "---event---" + isWebIntent);
        } else {
            isWebIntent = event.isWebIntent();
            Log.e("nyx", "---isWebIntent---" + isWebIntent);
            // Removing the sticky event keeps a later instance of this screen from reading a stale
            // flag.
            EventIsWebIntent stickyEvent = EventBus.getDefault().getStickyEvent(EventIsWebIntent.class);
            // 移除
            if (stickyEvent != null) {
                EventBus.getDefault().removeStickyEvent(stickyEvent);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before super.onDestroy so a late reply does not reach a
        // destroyed view.
        presenter.detachView();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels the requests held in subscription so their callbacks do not touch views after
        // destruction.
        subscription.unsubscribe();
    }

    //获取开关状态
    private void getKG() {
        // Each request is added to subscription, which onDestroy unsubscribes.
        subscription.add(ApiManager.getInstence().getDailyServicePHP(this).getBillingSwitch().
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BillingSwitchBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network-style toast is shown for any failure; for HTTP errors the
                        // error body is also logged.
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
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
                    public void onNext(BillingSwitchBean classesBean) {
                        // Only a success code changes anything: the data flag shows or hides the
                        // invoice button, and other codes leave it as it is.
                        if (classesBean.getCode().equals("0000")) {
                            if (classesBean.isData()) {
                                tvElse.setVisibility(View.VISIBLE);
                            } else {
                                tvElse.setVisibility(View.GONE);
                            }
                        }
                    }
                }));
    }

    /**
     * Shows the loading dialog, sends the user id and the chosen order's id, and removes that row
     * once the server answers with the success code.
     */
    private void delClientOrder(final int position) {
        if (loadingdialog != null) {
            loadingdialog.show();
        }
        SharedPreferences pre = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, String> params = new HashMap<>();
        params.put("user_id", pre.getString("user_id", ""));
        // The id is read when the request is built, using the position saved when the delete icon
        // was tapped.
        params.put("order_id", orderBean.get(position).getId() + "");
        ApiManager.getInstence().getDailyService(this).delClientOrder(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast("当前网络不可用，请稍后再试");
                // The loading dialog is dismissed on both failure and reply so it never stays open
                // after the request ends.
                if (loadingdialog != null && loadingdialog.isShowing()) {
                    loadingdialog.dismiss();
                }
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
            public void onNext(BaseBean baseBean) {
                if (loadingdialog != null && loadingdialog.isShowing()) {
                    loadingdialog.dismiss();
                }
                if ("0000".equals(baseBean.getCode())) {
                    // Removes by the position captured when the request started, then redraws the
                    // whole list.
                    orderBean.remove(position);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(baseBean.getMessage());
                }
            }
        });
    }

    /**
     * Builds a new survey dialog each time it is called, after resetting every answer field and
     * option list.
     */
    public void showDialog() {       //展示自定义弹框
        list1.clear();
        list2.clear();
        list3.clear();
        list.clear();
        content = "";
        commonPlatform = "";
        carScene = "";
        sceneRemarks = "";
        appraiseGrade = 0;
        evaluateStep = 0;

        // A new dialog per call means listeners and views from an earlier survey are not reused.
        agreementDialog = new CenterFullSDialog(MyNewOrderActivity.this, R.style.AgreementSDialog, R.layout.dialog_fy_evaluate, false);
        TextView titleTv = agreementDialog.findViewById(R.id.tv_dialog_title);
        ImageView iv_1 = agreementDialog.findViewById(R.id.iv_1);
        ImageView iv_2 = agreementDialog.findViewById(R.id.iv_2);
        ImageView iv_3 = agreementDialog.findViewById(R.id.iv_3);

        LinearLayout ll_title_image = agreementDialog.findViewById(R.id.ll_title_image);
        EditText et_qt = agreementDialog.findViewById(R.id.et_qt);
        TextView cancelTv = agreementDialog.findViewById(R.id.dialog_cancel_tv);
        TextView dialog_commit_tv = agreementDialog.findViewById(R.id.dialog_commit_tv);
        // The grid shows list, which stays empty until a grade icon is tapped.
        DialogEvaluateAdapter dialogEvaluateAdapter = new DialogEvaluateAdapter(this, list);
        RecyclerView recyclerview = agreementDialog.findViewById(R.id.recyclerview);
        // Three options per row.
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(this, 3, FullyGridLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(fullyGridLayoutManager);
        recyclerview.setAdapter(dialogEvaluateAdapter);
        iv_1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                iv_1.setImageResource(R.drawable.image_praise_true);
                iv_2.setImageResource(R.drawable.image_middle);
                iv_3.setImageResource(R.drawable.image_negative);
                // Rebuilding the option lists makes every option unselected again, so switching
                // grades drops the previous picks.
                initDataDialog();
                appraiseGrade = 1;
                iv_3.setClickable(true);
                iv_3.setEnabled(true);
                iv_2.setClickable(true);
                iv_2.setEnabled(true);
                // The chosen icon is disabled so tapping it again cannot reset its options; the
                // other two stay enabled for switching.
                iv_1.setClickable(false);
                iv_1.setEnabled(false);
                titleTv.setText("“本次体验很赞”");
                list.clear();
                list.addAll(list1);
                dialogEvaluateAdapter.notifyDataSetChanged();
            }
        });
        iv_2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                iv_1.setImageResource(R.drawable.image_praise);
                iv_2.setImageResource(R.drawable.image_middle_true);
                iv_3.setImageResource(R.drawable.image_negative);
                initDataDialog();
                appraiseGrade = 2;
                iv_1.setClickable(true);
                iv_1.setEnabled(true);
                iv_3.setClickable(true);
                iv_3.setEnabled(true);
                iv_2.setClickable(false);
                iv_2.setEnabled(false);
                titleTv.setText("“本次体验一般”");
                list.clear();
                list.addAll(list2);
                dialogEvaluateAdapter.notifyDataSetChanged();
            }
        });
        iv_3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                iv_1.setImageResource(R.drawable.image_praise);
                iv_2.setImageResource(R.drawable.image_middle);
                iv_3.setImageResource(R.drawable.image_negative_true);
                initDataDialog();
                appraiseGrade = 3;
                iv_1.setClickable(true);
                iv_1.setEnabled(true);
                iv_2.setClickable(true);
                iv_2.setEnabled(true);
                iv_3.setClickable(false);
                iv_3.setEnabled(false);
                titleTv.setText("“本次体验很差”");
                list.clear();
                list.addAll(list3);
                dialogEvaluateAdapter.notifyDataSetChanged();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel sends submitType "0" with empty answers; the dialog is closed only after
                // the server replies.
                getAddOrderEvaluated(oid, "0", "", "", "", "", "", ""); //点击取消。关闭评价
            }
        });
        dialog_commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button label decides the step: the continue label covers the first two
                // steps, and the submit label the last.
                if (dialog_commit_tv.getText().toString().equals("继续评价")) {
                    if (evaluateStep == 0) {
                        if (appraiseGrade == 0) {
                            ToastUtil.showToast("去选择一个评价等级吧");
                        } else {
                            // Joins the selected names with commas; picking the first and third
                            // options gives "first,third".
                            StringBuffer buffer = new StringBuffer();
                            for (int i = 0; i < list.size(); i++) {
                                if ((Boolean) list.get(i).get("status")) {
                                    String name = (String) list.get(i).get("name");
                                    if (buffer.toString().equals("")) {
                                        buffer.append(name);
                                    } else {
                                        buffer.append("," + name);
                                    }
                                }
                            }
                            content = buffer.toString(); //获取评价内容
                            // At least one option must be picked before moving on.
                            if (content.equals("")) {
                                ToastUtil.showToast("请至少选择一项评价内容吧");
                            } else {
                                et_qt.setHint("请填写其他用途～");
                                // Moves to the scene step: the grade icons are hidden and list is
                                // refilled with four unselected scene options.
                                evaluateStep = 1;
                                dialog_commit_tv.setText("继续评价");
                                titleTv.setText("“租车用于哪些场景”");
                                ll_title_image.setVisibility(View.GONE);
                                list.clear();
                                List<String> temp = new ArrayList<>();
                                temp.add("日常出行");
                                temp.add("自驾旅行");
                                temp.add("商务接待");
                                temp.add("其他场景");
                                for (int i = 0; i < temp.size(); i++) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("name", temp.get(i));
                                    map.put("status", false);
                                    list.add(map);
                                }
                                dialogEvaluateAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        // Second step: joins the selected scene names the same way.
                        StringBuffer buffer = new StringBuffer();
                        for (int i = 0; i < list.size(); i++) {
                            if ((Boolean) list.get(i).get("status")) {
                                String name = (String) list.get(i).get("name");
                                if (buffer.toString().equals("")) {
                                    buffer.append(name);
                                } else {
                                    buffer.append("," + name);
                                }
                            }
                        }
                        carScene = buffer.toString();
                        if (carScene.equals("")) {
                            ToastUtil.showToast("请选择您常用租车场景吧");
                        } else {
                            // The scene remark is read before et_qt is hidden and cleared, because
                            // the same field is reused for the platform remark.
                            sceneRemarks = et_qt.getText().toString();
                            et_qt.setVisibility(View.GONE);
                            et_qt.setHint("请填写其他租车平台～");
                            et_qt.setText("");
                            dialog_commit_tv.setText("提交评价");
                            titleTv.setText("“常用哪些租车平台”");
                            ll_title_image.setVisibility(View.GONE);
                            list.clear();
                            List<String> temp = new ArrayList<>();
                            temp.add("枫叶租车");
                            temp.add("一嗨租车");
                            temp.add("携程旅行");
                            temp.add("悟空租车");
                            temp.add("神州租车");
                            temp.add("其他平台");
                            for (int i = 0; i < temp.size(); i++) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("name", temp.get(i));
                                map.put("status", false);
                                list.add(map);
                            }
                            dialogEvaluateAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    if (dialog_commit_tv.getText().toString().equals("提交评价")) {
                        // 转换为接口使用的等级，不改动已选等级，以便重复提交
                        int grade = appraiseGrade;
                        if (appraiseGrade == 1) {
                            grade = 2;
                        } else if (appraiseGrade == 2) {
                            grade = 1;
                        } else if (appraiseGrade == 3) {
                            grade = 0;
                        }
                        StringBuffer buffer = new StringBuffer();
                        for (int i = 0; i < list.size(); i++) {
                            if ((Boolean) list.get(i).get("status")) {
                                String name = (String) list.get(i).get("name");
                                if (buffer.toString().equals("")) {
                                    buffer.append(name);
                                } else {
                                    buffer.append("," + name);
                                }
                            }
                        }
                        commonPlatform = buffer.toString();
                        if (commonPlatform.equals("")) {
                            ToastUtil.showToast("请选择您常用租车平台吧");
                        } else {
                            // Submits with submitType "1"; remarks is the current et_qt text, now
                            // holding the platform remark.
                            getAddOrderEvaluated(oid, "1", grade + "", content, commonPlatform, et_qt.getText().toString()
                                    , carScene, sceneRemarks); //点击提交评价，提交评价
                        }
                    }
                }
            }
        });

        dialogEvaluateAdapter.setOnItemClickLitener(new DialogEvaluateAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position) {
                // Toggles the tapped option; the local content shadows the field of the same name.
                // Picking either "other" option shows et_qt and unpicking it hides it.
                boolean status = (Boolean) list.get(position).get("status");
                String content = (String) list.get(position).get("name");
                if (status) {
                    list.get(position).put("status", false);
                    if (content.equals("其他平台")) {
                        et_qt.setVisibility(View.GONE);
                    }
                    if (content.equals("其他场景")) {
                        et_qt.setVisibility(View.GONE);
                    }
                } else {
                    list.get(position).put("status", true);
                    if (content.equals("其他平台")) {
                        et_qt.setVisibility(View.VISIBLE);
                    }
                    if (content.equals("其他场景")) {
                        et_qt.setVisibility(View.VISIBLE);
                    }
                }
                dialogEvaluateAdapter.notifyDataSetChanged();
            }
        });

        // Neither the back key nor an outside touch closes the survey; only the cancel and submit
        // replies do.
        agreementDialog.setCancelable(false);
        agreementDialog.setCanceledOnTouchOutside(false);
        agreementDialog.show();
    }


    /**
     * Refills the three grade option lists with six unselected rows each, clearing them first so
     * repeated calls do not add duplicates.
     */
    private void initDataDialog() {
        list1.clear();
        list2.clear();
        list3.clear();
        List<String> temp = new ArrayList<>();
        temp.add("出行顾问热情有礼");
        temp.add("服务周到细致");
        temp.add("车辆高端大气");
        temp.add("APP界面新颖舒适");
        temp.add("内饰干净整洁");
        temp.add("下单方便快捷");
        for (int i = 0; i < temp.size(); i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("name", temp.get(i));
            map.put("status", false);
            list1.add(map);
        }
        temp.clear();
        temp.add("送车店准确且守时");
        temp.add("服务耐心");
        temp.add("车内舒适整洁");
        temp.add("APP界面新颖舒适");
        temp.add("内饰干净整洁");
        temp.add("下单方便快捷");
        for (int i = 0; i < temp.size(); i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("name", temp.get(i));
            map.put("status", false);
            list2.add(map);
        }
        temp.clear();
        temp.add("下单操作不方便");
        temp.add("退款不及时");
        temp.add("内饰脏乱");
        temp.add("服务态度差");
        temp.add("辱骂乘客");
        temp.add("车辆故障");
        for (int i = 0; i < temp.size(); i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("name", temp.get(i));
            map.put("status", false);
            list3.add(map);
        }
    }

    /**
     * Sends the survey answers as form parameters; a success or non-success reply closes the
     * dialog, a non-success one also toasts its message, and a network failure leaves the dialog
     * open.
     */
    public void getAddOrderEvaluated(String oid, String submitType, String appraiseGrade, String content, String commonPlatform, String remarks, String carScene, String sceneRemarks) {
        Map<String, String> params = new HashMap<>();
        params.put("oid", oid);
        params.put("submitType", submitType);
        params.put("appraiseGrade", appraiseGrade);
        params.put("content", content); //评价内容
        params.put("commonPlatform", commonPlatform);
        params.put("remarks", remarks);
        params.put("carScene", carScene);
        params.put("sceneRemarks", sceneRemarks);
        subscription.add(ApiManager.getInstence().getDailyService(this).getAddOrderEvaluated(params).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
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
                    public void onNext(BaseBean classesBean) {
                        //判断返回码是否为0000。是OK的，否则提示错误。
                        if (classesBean.getCode().equals("0000")) {
                            //接口调用成功
                            if (agreementDialog != null && agreementDialog.isShowing()) {
                                agreementDialog.dismiss();
                            }
                        } else { //接口调用失败
                            if (agreementDialog != null && agreementDialog.isShowing()) {
                                agreementDialog.dismiss();
                            }
                            ToastUtil.showToast(classesBean.getMessage());
                        }
                    }
                }));
    }

    /**
     * Looks up the user's unrated orders; when the reply has the success code and at least one
     * entry, the first entry's oid is stored and the survey dialog opens.
     */
    public void getOrderNotEvaluated(String uid) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        subscription.add(ApiManager.getInstence().getDailyService(this).getGetOrderNotEvaluated(params).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderHomeEvaluatedBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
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
                    public void onNext(OrderHomeEvaluatedBean classesBean) {
                        if (classesBean.getCode().equals("0000")) {
                            if (classesBean.getData() != null && classesBean.getData().size() != 0) {
                                // Only the first unrated order is surveyed; any further entries
                                // are ignored for this visit.
                                oid = classesBean.getData().get(0).getOid();
                                showDialog(); //展示评价框
                            }
                        }
                    }
                }));
    }
}
