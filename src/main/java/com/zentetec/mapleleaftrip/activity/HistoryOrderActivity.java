/*
 * Shows the user's paged list of past orders and lets them open, delete or pay for an order.
 * onCreate wires the refresh layout, the RecyclerView adapter and its click callbacks. onResume
 * and the refresh and load-more listeners call getOrderWanChengList, which fetches ten rows per
 * page and either replaces or appends to dataBeans, the list the adapter reads. Deleting goes
 * through a confirmation dialog that records the row in positionItem before delClientOrder removes
 * it from the list. Paying calls getSCOrder and, when the reply code is "0000", passes the order's
 * data to the payment screen.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.utils.Utils;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.MyOrderLiShiListAdapter;
import com.zentetec.mapleleaftrip.event.EventHomeGo;
import com.zentetec.mapleleaftrip.model.OrderDaiPayBean;
import com.zentetec.mapleleaftrip.model.OrderWanChengListBean;
import com.zentetec.mapleleaftrip.mvp.base.BaseBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.RandomRentIntroDialog;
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

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HistoryOrderActivity extends AppCompatActivity {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_wifi)
    TextView tvNoWifi;
    @BindView(R.id.ll_no_wifi)
    RelativeLayout llNoWifi;
    @BindView(R.id.ll_no_data)
    FrameLayout llNoData;
    @BindView(R.id.ll_no_order)
    RelativeLayout ll_no_order;
    @BindView(R.id.recyclerView_order_list)
    RecyclerView recyclerViewOrderList;
    @BindView(R.id.btn_back)
    RelativeLayout btn_back;
    @BindView(R.id.tv_no_order_bot)
    TextView tvNoOrderBot;
    /**
     * Source of the stored user_id sent with every request; a missing key yields an empty string.
     */
    private SharedPreferences loginPreferences;
    /**
     * Backing list shared with the adapter; loading, refreshing and deleting all mutate it in
     * place and then notify the adapter.
     */
    private List<OrderWanChengListBean.DataBean> dataBeans = new ArrayList<>();
    /**
     * Holds only the most recent list or pay request, which onDestroy cancels; the delete request
     * is never stored here.
     */
    private Subscription subscription;
    private MyOrderLiShiListAdapter myOrderLiShiListAdapter;
    private Loadingdialog loadingdialog;
    /**
     * One-based page index sent as pageIndex; a value of 1 makes the next successful load replace
     * the list instead of appending.
     */
    private int page = 1;
    RandomRentIntroDialog randomRentIntroDialog;
    /**
     * Row chosen for deletion, stored before the dialog opens and read only when the confirm
     * button is clicked.
     */
    private int positionItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_order);
        ButterKnife.bind(this);
        loginPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        loadingdialog = new Loadingdialog(HistoryOrderActivity.this, R.style.loading_dialog);
        refreshLayout.setEnableRefresh(true);
        // With automatic loading off, the next page is fetched only when the user pulls up at the
        // bottom, not when scrolling reaches the end.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getOrderWanChengList();
                // Ends the refresh animation as soon as the request starts, not when the data
                // arrives.
                refreshLayout.finishRefresh(true);

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; if it fails, onError steps it back, so
                // the next pull asks for the same page again (e.g. 2 becomes 3, fails, returns to
                // 2).
                page++;
                getOrderWanChengList();
                refreshlayout.finishLoadMore(true);
            }
        });

        tvNoOrderBot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts an EventHomeGo carrying 1 on the default bus for any subscriber, then
                // closes this screen.
                EventBus.getDefault().post(new EventHomeGo(1));
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        recyclerViewOrderList.setLayoutManager(new LinearLayoutManager(HistoryOrderActivity.this));
        // Item width is the screen width minus 30dp converted to pixels, e.g. 1080 px minus 90 px
        // at density 3.0 gives 990 px.
        MyOrderLiShiListAdapter myOrderLiShiListAdapter = new MyOrderLiShiListAdapter(HistoryOrderActivity.this, dataBeans, Utils.getScreenWidth(this) - dip2px(this, 30));

        recyclerViewOrderList.setAdapter(myOrderLiShiListAdapter);
        // The local variable shadows the field, so it is copied into the field here; the network
        // callbacks notify the adapter through the field.
        this.myOrderLiShiListAdapter = myOrderLiShiListAdapter;

        myOrderLiShiListAdapter.setOnItemClickLitener(new MyOrderLiShiListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(final int position) {
                // With an empty list the toast is shown and nothing is opened.
                if (position <= dataBeans.size() && dataBeans.size() != 0) {
                    // Orders with a non-empty long_leas_pid open a web page built from the order
                    // id and the stored user_id instead of a native detail screen.
                    if (dataBeans.get(position).getLong_leas_pid() != null && !dataBeans.get(position).getLong_leas_pid().equals("")) {
                        Intent intent = new Intent(HistoryOrderActivity.this, LongRentWebActivity.class);
                        intent.putExtra("url", "https://prod-client-h5.carrental.example/longRent/orderDetail?" + "orderId=" + dataBeans.get(position).getId() + "&ADTAG=app&uid=" + loginPreferences.getString("user_id", ""));
                        startActivity(intent);
                    } else {
                        Intent intent;
                        // Together the two tests mean an id longer than 10 characters: a
                        // 12-character id opens OrderDetailWebActivity, while one of 10 or fewer
                        // opens OrderDetailsNewActivity.
                        if (dataBeans.get(position).getId().length() != 10 && dataBeans.get(position).getId().length() >= 10) {
                            intent = new Intent(HistoryOrderActivity.this, OrderDetailWebActivity.class);
                        } else {
                            intent = new Intent(HistoryOrderActivity.this, OrderDetailsNewActivity.class);
                        }
                        intent.putExtra("order_id", dataBeans.get(position).getId());
                        startActivity(intent);
                    }

                    // Reports the click with a fixed code after either branch.
                    BurialPointUtils.fyCarPageClick("0009");
                }else{
                    ToastUtil.showToast("数据异常,请刷新重试");
                }
            }

            @Override
            public void onItemClickDelete(View v, int position) {
                positionItem = position;
                dialogShow();


            }
        });


        myOrderLiShiListAdapter.setOnGoPayClickLitener(new MyOrderLiShiListAdapter.OnGoPayClickLitener() {
            @Override
            public void onGoPayClickLitener(int position) {
                // Rows without a DaiPayNumber ignore the pay click, since the prepay request needs
                // that number.
                if (dataBeans.get(position).getDaiPayNumber() != null && !dataBeans.get(position).getDaiPayNumber().equals("")) {

                    getSCOrder(dataBeans.get(position).getDaiPayNumber(), dataBeans.get(position).getDaiType(), dataBeans.get(position).getOrderNumber(), dataBeans.get(position).getProductName(), dataBeans.get(position).getDaiMoney(), dataBeans.get(position).getId(), dataBeans.get(position).getDaiID());
                }
            }
        });


        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to page 1 makes every return to this screen reload the first page and replace
        // the list, so changes made elsewhere show up.
        page=1;
        getOrderWanChengList();
    }

    /**
     * Builds the delete confirmation dialog on first use and reuses it afterwards; because
     * positionItem is read at click time, the reused dialog deletes whichever row was chosen last.
     */
    private void dialogShow() {
        if (randomRentIntroDialog == null) {
            randomRentIntroDialog = new RandomRentIntroDialog(this, R.style.SelectChangeCarDialog, R.layout.dialog_extract);
            final TextView tvIntro = randomRentIntroDialog.findViewById(R.id.tv_dialog_intro);
            // The view with id tv_no carries the deleting action, and tv_yes only dismisses.
            TextView tvCancel = randomRentIntroDialog.findViewById(R.id.tv_no);
            tvCancel.setText("确定");
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    randomRentIntroDialog.dismiss();
                    delClientOrder(positionItem);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            TextView tvEnsure = randomRentIntroDialog.findViewById(R.id.tv_yes);
            tvEnsure.setText("取消");
            tvEnsure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    randomRentIntroDialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            randomRentIntroDialog.setCanceledOnTouchOutside(true);
            tvIntro.setText("您确定要删除该订单吗？");
            randomRentIntroDialog.show();
            // setCancelable(false) after setCanceledOnTouchOutside(true) leaves the back key and
            // outside taps unable to dismiss, so only the two buttons close it.
            randomRentIntroDialog.setCancelable(false);
        } else {
            randomRentIntroDialog.show();
            randomRentIntroDialog.setCancelable(false);
        }
    }

    /**
     * Sends the delete for the row at position; after a "0000" reply that row is removed from
     * dataBeans locally without reloading the list.
     */
    private void delClientOrder(final int position) {
        if (loadingdialog != null) {
            loadingdialog.show();
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", loginPreferences.getString("user_id", ""));
        params.put("order_id", "" + dataBeans.get(position).getId());
        ApiManager.getInstence().getDailyService(this).delClientOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Closes the loading dialog and logs the HTTP error body; no message is
                        // shown to the user on failure.
                        if (loadingdialog != null && loadingdialog.isShowing())
                        {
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
                    public void onNext(BaseBean data) {
                        if (loadingdialog != null && loadingdialog.isShowing())
                        {
                            loadingdialog.dismiss();
                        }
                        if ("0000".equals(data.getCode())) {
                            // Removes by the position captured when the request was made, so the
                            // list must not have changed order in the meantime.
                            dataBeans.remove(position);
                            myOrderLiShiListAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showToast(data.getMessage());
                        }
                    }
                });
    }

    /**
     * Requests one page of ten orders for the stored user with source "0", using the current page
     * field.
     */
    public void getOrderWanChengList() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", loginPreferences.getString("user_id", ""));
        params.put("pageIndex", "" + page);
        params.put("pageSize", "" + 10);
        params.put("source", "0");
        subscription = ApiManager.getInstence().getDailyService(this).OrderCompleteList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderWanChengListBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoes the increment from a failed load-more; page 1 stays at 1.
                        if (page > 1) {
                            page--;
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
                    public void onNext(OrderWanChengListBean data) {
                        // Replies with any other code are ignored, leaving the list and empty
                        // views unchanged.
                        if (data.getCode().equals("0000")) {
                            if (page == 1) {
                                // Page 1 replaces the list; later pages are appended after the
                                // rows already shown.
                                dataBeans.clear();
                            }
                            dataBeans.addAll(data.getData());
                            myOrderLiShiListAdapter.notifyDataSetChanged();
                            // An empty list, e.g. a first page with no rows, swaps the refresh
                            // layout for the no-data and no-order views; any rows bring it back.
                            if (dataBeans.size() == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                                ll_no_order.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);

                            } else {
                                llNoData.setVisibility(View.GONE);
                                ll_no_order.setVisibility(View.GONE);
                                refreshLayout.setVisibility(View.VISIBLE);

                            }
                        }
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Asks PrepayDaiWallet to prepare payment for daiPayNumber and daiType, then opens
     * DaiZhiFuXPayActivity with the order details carried through from the clicked row.
     */
    private void getSCOrder(String daiPayNumber, final String daiType, final String orderNumber, final String name, final String orderMoney, final String orderID, final String daiId) {
        loadingdialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("DaiPayNumber", daiPayNumber);
        params.put("daitype", daiType);

        subscription = ApiManager.getInstence().getDailyService(HistoryOrderActivity.this).PrepayDaiWallet(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderDaiPayBean>() {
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
                    public void onNext(OrderDaiPayBean data) {
                        loadingdialog.dismiss();
                        if ("0000".equals(data.getCode())) {
                            Intent intent = new Intent(HistoryOrderActivity.this, DaiZhiFuXPayActivity.class);
                            intent.putExtra("DaiType", daiType);
                            intent.putExtra("DaiorderId", data.getDaiorderId());
                            intent.putExtra("orderNumber", orderNumber);
                            intent.putExtra("name", name);
                            intent.putExtra("daiId", daiId);
                            intent.putExtra("activity", "MyOrderListNewActivity");
                            intent.putExtra("oid", orderID);
                            intent.putExtra("orderMoney", orderMoney);
                            // A null or empty TotalAccountMoney is passed on as "0" so the payment
                            // screen always receives a value.
                            if (data.getTotalAccountMoney() != null && !data.getTotalAccountMoney().equals("")) {
                                intent.putExtra("TotalAccountMoney", data.getTotalAccountMoney());

                            } else {
                                intent.putExtra("TotalAccountMoney", "0");

                            }
                            startActivity(intent);
                        } else {
                            ToastUtil.showToast(data.getMessage());
                        }
                    }
                });

    }

    /**
     * Converts dp to whole pixels using display density, rounding to nearest: 30dp at density 3.0
     * gives 90.5, truncated to 90.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
