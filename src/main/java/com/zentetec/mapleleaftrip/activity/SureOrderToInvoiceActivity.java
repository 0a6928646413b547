/*
 * Shows a paged list of the user's orders that can still be invoiced and lets the user tick orders
 * up to a server-given amount cap. It then starts ApplyInvoiceActivity with the ticked order ids
 * and the total. getDataList posts the page, the page size and the current tab (orderCarSign) to
 * unInvoiceList and appends each page to cancelOrderBeans, the list the adapter draws; a page
 * shorter than ten rows gets an extra footer row marked topBotType 2. Tab taps, reload, refresh
 * and the login-refresh event reset the page, the list and the totals before fetching again. count
 * and the select-all handler rebuild the selected count and sum from each row's isType flag,
 * skipping footer rows and merchantType 20 rows.
 */
package com.zentetec.mapleleaftrip.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.OrderToInvoiceAdapter;
import com.zentetec.mapleleaftrip.event.EventBillResult;
import com.zentetec.mapleleaftrip.event.EventWebLoginRefresh;
import com.zentetec.mapleleaftrip.model.OrderToInvoiceListBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BigDecimalUtils;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.IOException;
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

public class SureOrderToInvoiceActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.iv_hq)
    ImageView iv_hq;
    @BindView(R.id.iv_fy)
    ImageView iv_fy;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_quantity)
    TextView tvQuantity;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.recyclerview_right)
    RecyclerView recyclerviewRight;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.ll_no_order)
    RelativeLayout llNoOrder;
    @BindView(R.id.ll_no_wifi)
    RelativeLayout llNoWifi;
    @BindView(R.id.tv_no_wifi)
    TextView tvNoWifi;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.iv_no_order)
    ImageView ivNoOrder;
    @BindView(R.id.tv_no_order_top)
    TextView tvNoOrderTop;
    @BindView(R.id.tv_no_order_top_2)
    TextView tvNoOrderTop2;
    @BindView(R.id.ll_no_data)
    FrameLayout llNoData;
    @BindView(R.id.tv_no_order_bot)
    TextView tvNoOrderBot;
    @BindView(R.id.ll_bot)
    LinearLayout llBot;
    @BindView(R.id.ll_hq)
    LinearLayout ll_hq;
    @BindView(R.id.ll_fy)
    LinearLayout ll_fy;

    /**
     * Holds the login prompt shown on response code 4005, so EventWebLoginRefresh can dismiss it
     * before reloading.
     */
    Dialog dialog;
    /**
     * Selects which tab's orders are requested: 0 for the ll_fy tab, 1 for the ll_hq tab; it is
     * sent as the orderCarSign field of every request.
     */
    private int orderCarSign=0;
    /**
     * Reused for each submit: cleared at tv_ok, then refilled with the ids of the ticked
     * non-footer rows.
     */
    ArrayList<String> idList = new ArrayList<>();
    /**
     * Keeps only the most recent request's subscription; each getDataList call overwrites it and
     * onDestroy unsubscribes it.
     */
    private Subscription subscription;
    /**
     * Rows of every page loaded so far, in server order, handed to the adapter. isType is each
     * row's ticked flag, and the last row may be the synthetic footer with topBotType 2.
     */
    private List<OrderToInvoiceListBean.DataBean.RecordsBean> cancelOrderBeans = new ArrayList<>();
    private OrderToInvoiceAdapter orderToInvoiceAdapter;
    Loadingdialog loadingdialog;
    @BindView(R.id.rl_invoice_wn)
    RelativeLayout rlInvoiceWn;
    /**
     * Invoice notes text shown by the rl_invoice_wn dialog.
     */
    private String title = "1、公司及个人均可以开具电子普通发票，快捷高效，推荐使用；\n" +
            "2、仅能申请完成订单时间后90天内的发票；\n" +
            "3、电子普通发票开票成功后我们将通过邮件的形式发送到您的邮箱";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sure_order_to_invoice);
        WindowUtils.DarkTitle(this);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // init must run before the first getDataList, because it creates loadingdialog and the
        // adapter that getDataList and its callbacks use.
        init();
        // The stored user id, or an empty string if none is saved; it is kept in the field so
        // paging, tab switches and reloads send the same id.
        SharedPreferences setting = getSharedPreferences("login_pref", 0);
        userId = setting.getString("user_id", "");
        getDataList(userId);
    }

    /**
     * One-based page number sent as "current". Load-more increments it, and a failed or rejected
     * non-first page decrements it again, so the next load-more asks for the same page.
     */
    private int page = 1;
    private String userId = "";
    /**
     * Per-invoice amount cap taken from other.top of the last successful response; it stays 0
     * until the first success and is not reset on tab switches.
     */
    private int maximum = 0;

    @OnClick(R.id.tv_reload)
    public void reload(View view) {
        setDataList();
    }

    /**
     * Shared reset used by reload, pull-to-refresh and the login-refresh event: restart at page 1
     * with an empty list, zeroed totals and an unticked select-all icon, then fetch.
     */
    private void setDataList() {
        refreshLayout.setEnableLoadMore(true);
        tvQuantity.setText("0");//已选张数
        tvMoney.setText("0");
        image.setImageResource(R.drawable.ic_cb_normal_order_pay_new);
        page = 1;
        cancelOrderBeans.clear();
        // Notifying right after clear keeps the adapter from showing removed rows while the new
        // request is in flight.
        orderToInvoiceAdapter.notifyDataSetChanged();
        getDataList(userId);
    }

    //上滑分页、下拉刷新
    private void init() {

        //已选订单0张时，申请开票按钮置灰
        tvOk.setAlpha(0.5f);

        // Pull-to-refresh is turned off here, so the refresh listener below only runs if refresh
        // is enabled again elsewhere.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                SureOrderToInvoiceActivity.this.refreshLayout.finishRefresh(500);
                setDataList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request so it asks for the next page;
                // finishLoadMore is called at once, without waiting for the response.
                page++;
                getDataList(userId);
                refreshLayout.finishLoadMore(true);
            }
        });
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        recyclerviewRight.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given this activity's row list, and every change to it here is followed
        // by notifyDataSetChanged.
        orderToInvoiceAdapter = new OrderToInvoiceAdapter(this, cancelOrderBeans);
        recyclerviewRight.setAdapter(orderToInvoiceAdapter);
        orderToInvoiceAdapter.setOnItemClickLitener(new OrderToInvoiceAdapter.OnItemClickLitener() {

            @Override
            public void onItemClick(View view, int position) {
                //爆料的不可选
                if(cancelOrderBeans.get(position).getMerchantType()==20)return;
                // Rows that pass the merchantType check toggle their own tick through count, which
                // may refuse the tick when the cap would be exceeded.
                count(position);
            }
        });
        ll_fy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the tab that is already active only records the click; nothing is
                // reloaded.
                if (orderCarSign==0){
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                orderCarSign =0;
                tvOk.setAlpha(0.5f);//已选订单0张时，申请开票按钮置灰
                iv_fy.setImageResource(R.drawable.image_kp_title_3);
                iv_hq.setImageResource(R.drawable.image_kp_title_1);
                refreshLayout.setEnableLoadMore(true);
                page = 1;
                // The other tab's rows are dropped before fetching, so the new tab's first page
                // starts from an empty list.
                cancelOrderBeans.clear();
                orderToInvoiceAdapter.notifyDataSetChanged();
                getDataList(userId);
                image.setImageResource(R.drawable.ic_cb_normal_order_pay_new);
                tvQuantity.setText("0");//已选张数
                tvMoney.setText("0");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        ll_hq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same rules as the ll_fy tab, mirrored: this tab sets orderCarSign to 1 and swaps
                // the two title images.
                if (orderCarSign==1){
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                iv_fy.setImageResource(R.drawable.image_kp_title_2);
                iv_hq.setImageResource(R.drawable.image_kp_title_4);
                refreshLayout.setEnableLoadMore(true);
                orderCarSign=1;
                page = 1;
                cancelOrderBeans.clear();
                orderToInvoiceAdapter.notifyDataSetChanged();
                getDataList(userId);
                image.setImageResource(R.drawable.ic_cb_normal_order_pay_new);
                tvQuantity.setText("0");//已选张数
                tvMoney.setText("0");
                tvOk.setAlpha(0.5f);//已选订单0张时，申请开票按钮置灰
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    //    计算订单张数
    private void count(int position) {
        // Totals are computed as if the tapped row's flag were already flipped: the tapped row
        // counts when it is currently unticked, and every other row counts when ticked.
        double money = 0.0;
        int num = 0;
        for (int i = 0; i < cancelOrderBeans.size(); i++) {
            if (position == i) {
                if (!cancelOrderBeans.get(position).isType()) {
                    num++;
                    money += cancelOrderBeans.get(position).getKkpzje();
                }
            } else {
                if (cancelOrderBeans.get(i).isType()) {
                    num++;
                    money += cancelOrderBeans.get(i).getKkpzje();
                }
            }
        }
        // Example: rows worth 300 are ticked, a 500 row is tapped and maximum is 700, so 800 > 700
        // shows the warning and the row stays unticked. Unticking only lowers the sum, so it
        // passes unless the other ticked rows alone exceed the cap.
        if (money > maximum) {
            // maximum / 10000 is integer division, e.g. a maximum of 150000 is shown as 15.
            DialogUtil.showOneBtnHaveTitleDialog2(this, "超额度提醒", "很抱歉，您申请的开具发票的订单总金额超过了单张发票最高限额(" + maximum / 10000 + "万元)，请拆分为多张发票单独申请。", "知道了", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        } else {
            // The tick is flipped only after the cap check passes, which is why the loop above had
            // to predict the new state.
            if (cancelOrderBeans.get(position).isType()) {
                cancelOrderBeans.get(position).setType(false);
            } else {
                cancelOrderBeans.get(position).setType(true);
            }
            orderToInvoiceAdapter.notifyDataSetChanged();
            tvQuantity.setText("" + num);//已选张数
            tvMoney.setText("" + CommonUtils.formatMoney(BigDecimalUtils.round(money, 2)));
        }
        //全选按钮状态
        boolean isAll = true;
        // The select-all icon is ticked only when every row that is neither the footer nor
        // merchantType 20 is ticked; a refused tick leaves the icon reflecting the unchanged rows.
        for (int i = 0;i<cancelOrderBeans.size();i++){
            if (cancelOrderBeans.get(i).getTopBotType()==2)continue;//分页底部的不算
            //爆料类数据不算
            if (cancelOrderBeans.get(i).getMerchantType()==20)continue;

            if (!cancelOrderBeans.get(i).isType()){
                isAll=false;
                break;
            }

        }
        if(isAll){//全选
            image.setImageResource(R.drawable.ic_cb_pressed_order_pay_new);
        }else {//取消全选
            image.setImageResource(R.drawable.ic_cb_normal_order_pay_new);
        }
        // num is the count after the flip, so tapping the last ticked row dims the submit button
        // again.
        if (num > 0) {
            tvOk.setAlpha(1f);

        } else {
            tvOk.setAlpha(0.5f);//已选订单0张时，申请开票按钮置灰
        }
    }


    @OnClick({R.id.btn_back, R.id.image, R.id.rl_invoice_wn, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.image://点击全选按钮
                int num = 0;
                int unselectableCount = 0;
                double money = 0.0;
                boolean isAll = false;
                // Here isAll means a footer row is present; ticked rows and merchantType 20 rows
                // are counted among the other rows only.
                for (int i = 0; i < cancelOrderBeans.size(); i++) {
                    if(cancelOrderBeans.get(i).getTopBotType()==2){
                        isAll=true;
                    }else {
                        //已选中的计数
                        if (cancelOrderBeans.get(i).isType())num++;
                        //爆料类数据
                        if (cancelOrderBeans.get(i).getMerchantType()==20)unselectableCount++;
                    }
                }
                // Decides whether everything selectable is already ticked, so a tap clears all.
                // Example: 12 rows with a footer, one merchantType 20 row and 10 ticked orders
                // give num 10 = 12 - 1 - 1, so all flags are cleared.
                if(num==(cancelOrderBeans.size()-1-unselectableCount)&&isAll||num==(cancelOrderBeans.size()-unselectableCount)&&!isAll){
                    for (int i = 0; i < cancelOrderBeans.size(); i++) {
                        cancelOrderBeans.get(i).setType(false);
                    }
                    orderToInvoiceAdapter.notifyDataSetChanged();
                    tvQuantity.setText("0");//已选张数
                    tvMoney.setText("0");
                    image.setImageResource(R.drawable.ic_cb_normal_order_pay_new);
                    tvOk.setAlpha(0.5f);
                }else {
                    // Sums every non-merchantType 20 row, ticked or not, because selecting all
                    // will tick them all; the cap check then uses this full sum.
                    for (int i = 0; i < cancelOrderBeans.size(); i++) {
                        if (cancelOrderBeans.get(i).getMerchantType()!=20){
                            money += cancelOrderBeans.get(i).getKkpzje();
                        }

                    }
                    if (money > maximum) {
                        DialogUtil.showOneBtnHaveTitleDialog2(SureOrderToInvoiceActivity.this, "超额度提醒", "很抱歉，您申请的开具发票的订单总金额超过了单张发票最高限额(" + maximum / 10000 + "万元)，请拆分为多张发票单独申请。", "知道了", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        });
                    } else {
                        // num1 starts at the row count and loses one per merchantType 20 row; the
                        // footer is skipped but not subtracted, so it is taken off below when it
                        // is the last row.
                        int num1 = cancelOrderBeans.size();
                        for (int i = 0; i < cancelOrderBeans.size(); i++) {
                            //分页的不算
                            if (cancelOrderBeans.get(i).getTopBotType()==2){
                                continue;
                            }
                            //爆料数据不选择
                            if (cancelOrderBeans.get(i).getMerchantType()==20){
                                num1--;
                                continue;
                            }
                            cancelOrderBeans.get(i).setType(true);
                        }
                        orderToInvoiceAdapter.notifyDataSetChanged();
                        // Example: 9 orders, one merchantType 20 row and a footer give num1 = 11 -
                        // 1 = 10, shown as 9.
                        tvQuantity.setText("" + (cancelOrderBeans.get(cancelOrderBeans.size()-1).getTopBotType()==2?(num1-1):num1));//已选张数
                        tvMoney.setText("" + CommonUtils.formatMoney(BigDecimalUtils.round(money, 2)));
                        image.setImageResource(R.drawable.ic_cb_pressed_order_pay_new);
                        tvOk.setAlpha(1f);
                    }
                }
                break;
            case R.id.rl_invoice_wn:
                DialogUtil.showOneBtnNoTitleDialogInvoice(SureOrderToInvoiceActivity.this, title, "知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                break;
            case R.id.tv_ok:
                BurialPointUtils.fyCarPageClick("0055");
                idList.clear();
                for (int i = 0; i < cancelOrderBeans.size(); i++) {
                    //非底部
                    if (cancelOrderBeans.get(i).isType()&&cancelOrderBeans.get(i).getTopBotType()!=2){
                        idList.add(cancelOrderBeans.get(i).getId()+"");
                    }
                }
                // With nothing ticked the dimmed button does nothing apart from the click tracking
                // after the switch.
                if (idList.size() == 0) break;//已选订单0张时，申请开票按钮置灰
                Intent intent1 = new Intent(SureOrderToInvoiceActivity.this, ApplyInvoiceActivity.class);
                intent1.putStringArrayListExtra("idList", idList);
                // The total is passed as the formatted display text, not as a number.
                intent1.putExtra("money", tvMoney.getText() + "");
                intent1.putExtra("type", "1");
                startActivity(intent1);
                break;
        }
        // Runs for every case, including the early break when nothing is ticked.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void getDataList(String userId) {
        // The loading dialog is dismissed in both onError and onNext; onCompleted does nothing.
        loadingdialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("userTel", "");
        map.put("userId", userId);
        map.put("current", page + "");
        // The fixed page size of 10 matches the short-page check in onNext that marks the last
        // page.
        map.put("size", "10");
        map.put("orderCarSign", orderCarSign + "");
        String json = new Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);
        // The request runs on the io scheduler and its callbacks on the main thread, so they can
        // touch views and the row list directly.
        subscription = ApiManager.getInstence().getDailyServiceJava(this).unInvoiceList(requestBody)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderToInvoiceListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        // A failure with no rows shows the no-network view; with rows already
                        // shown, it only rolls the page back so the rows stay visible.
                        if (cancelOrderBeans.size() == 0) {
                            llBot.setVisibility(View.GONE);//底部
                            llNoData.setVisibility(View.VISIBLE);
                            llNoOrder.setVisibility(View.GONE);
                            llNoWifi.setVisibility(View.VISIBLE);
                        } else {
                            page--;
                        }
                        // For HTTP errors the error body is read and logged; a failure while
                        // reading is only printed.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(OrderToInvoiceListBean bal) {
                        Log.e("debug00", new Gson().toJson(bal));
                        loadingdialog.dismiss();
                        llNoWifi.setVisibility(View.GONE);
                        // Only code 200 appends rows; 4005 and any other code leave the list
                        // unchanged.
                        if (bal.getCode() == 200) {
                            maximum=bal.getOther().getTop();
                            // New rows arrive unticked, so the select-all icon is reset whenever a
                            // page brings any rows.
                            if(bal.getData().getRecords().size()>0) image.setImageResource(R.drawable.ic_cb_normal_order_pay_new);
                            cancelOrderBeans.addAll(bal.getData().getRecords());
                            if (cancelOrderBeans != null && cancelOrderBeans.size() != 0) {
                                llBot.setVisibility(View.VISIBLE);//底部
                                llNoData.setVisibility(View.GONE);
                                llNoOrder.setVisibility(View.GONE);
                                llNoWifi.setVisibility(View.GONE);
                                // Example: page 3 returns 4 rows, so a footer row is added and
                                // load-more is turned off. If a page returns exactly 10, the next
                                // one returns 0, which also adds the footer because the list is
                                // not empty.
                                if (bal.getData().getRecords().size() < 10) {
                                    OrderToInvoiceListBean.DataBean.RecordsBean beans = new OrderToInvoiceListBean.DataBean.RecordsBean();
                                    beans.setTopBotType(2);
                                    cancelOrderBeans.add(beans);
                                    refreshLayout.setEnableLoadMore(false);
                                }

                            } else {
                                // Reached only when the first page comes back empty: shows the
                                // no-orders view and hides the bottom bar.
                                llNoData.setVisibility(View.VISIBLE);
                                llNoOrder.setVisibility(View.VISIBLE);
                                llNoWifi.setVisibility(View.GONE);
                                llBot.setVisibility(View.GONE);//底部

                            }
                            orderToInvoiceAdapter.notifyDataSetChanged();
                        } else if (bal.getCode() == 4005) {
                            // With no rows loaded, code 4005 shows a login prompt: the first
                            // button opens the login screen, the second closes this screen. With
                            // rows loaded, it only rolls the page back.
                            if (cancelOrderBeans.size() == 0) {
                                llBot.setVisibility(View.GONE);//底部
                                llNoData.setVisibility(View.VISIBLE);
                                llNoOrder.setVisibility(View.GONE);
                                dialog = DialogUtil.showTwoBtnNoTitleNewFPDialog(SureOrderToInvoiceActivity.this, bal.getMessage(), "去登录", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        openLoginActivity(0, "");
                                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                    }
                                }, "取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        finish();
                                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                    }
                                });
                            } else {
                                page--;
                            }

                        } else {
                            // Any other code is handled like a network failure, plus a toast with
                            // the server's message.
                            if (cancelOrderBeans.size() == 0) {
                                llBot.setVisibility(View.GONE);//底部
                                llNoData.setVisibility(View.VISIBLE);
                                llNoOrder.setVisibility(View.GONE);
                                llNoWifi.setVisibility(View.VISIBLE);
                            } else {
                                page--;
                            }
                            ToastUtil.showToast(bal.getMessage());
                        }
                    }
                });


    }


    @Override
    protected void onActivityResult(int requestCode, int requestCodeIn2, Intent intentIn) {
        super.onActivityResult(requestCode, requestCodeIn2, intentIn);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops the callbacks of the last request from touching this activity's
        // views after it is destroyed.
        if (subscription != null && !subscription.isUnsubscribed()) subscription.unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    //关闭Activity
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBillResult eventBillResult) {
        // An EventBillResult event closes this screen.
        finish();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventWebLoginRefresh(EventWebLoginRefresh eventWebLoginRefresh) {
        // Only type 2 triggers a reload: it dismisses the login prompt if shown, then restarts
        // from page 1.
        if (eventWebLoginRefresh.getType()==2){
            if (dialog!=null&&dialog.isShowing())dialog.dismiss();
            setDataList();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        BurialPointUtils.fyCarPageView("0055",this);//埋点

    }
}
