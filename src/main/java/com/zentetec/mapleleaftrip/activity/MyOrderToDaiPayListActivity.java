/*
 * Loads the signed-in user's dai-pay entries from the server and shows them in a RecyclerView. The
 * request can be narrowed to one order id passed in the launching Intent, and the adapter shares
 * dataBeanList with this activity. An item's left action opens its order details. Its right action
 * first calls PrepayDaiWallet and, on a "0000" reply, starts the payment screen with that row's
 * fields and the server's order id. An EventBus event whose status names this activity reloads the
 * list, and a successful reply with no rows closes the screen.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.MyOrderDaiPayListAdapter;
import com.zentetec.mapleleaftrip.event.EventPayToDzf;
import com.zentetec.mapleleaftrip.model.OrderDaiPayBean;
import com.zentetec.mapleleaftrip.model.OrderDaiPayListBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;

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
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyOrderToDaiPayListActivity extends BaseActivity {

    @BindView(R.id.recyclerView_order_list_dai_pay)
    RecyclerView recyclerViewOrderListDaiPay;
    private SharedPreferences loginPreferences;
    /**
     * This same list instance is handed to the adapter, so getData refills it in place (clear,
     * then addAll) instead of replacing it; notifyDataSetChanged then shows the new rows.
     */
    private List<OrderDaiPayListBean.DataBean> dataBeanList = new ArrayList<>();
    private MyOrderDaiPayListAdapter myOrderDaiPayListAdapter;
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    /**
     * Holds whichever request started most recently; getData and getSCOrder both overwrite it.
     */
    private Subscription subscription;

    Loadingdialog loadingdialog;
    /**
     * Optional order id taken from the launching Intent; when it is null, getData sends no
     * order_id parameter.
     */
    private String oid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_to_dai_pay_list);
        // Must run before the views below are touched, because it fills
        // recyclerViewOrderListDaiPay and btnBack.
        ButterKnife.bind(this);
        // Registration must last for the activity's whole life so that selectCoupons can receive
        // refresh events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        oid = getIntent().getStringExtra("order_id");
        loginPreferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        recyclerViewOrderListDaiPay.setLayoutManager(new LinearLayoutManager(this));
        myOrderDaiPayListAdapter = new MyOrderDaiPayListAdapter(this, dataBeanList);
        recyclerViewOrderListDaiPay.setAdapter(myOrderDaiPayListAdapter);
        // Both callbacks read dataBeanList at the clicked position, so they rely on the adapter's
        // rows matching this list.
        myOrderDaiPayListAdapter.setOnClickLitener(new MyOrderDaiPayListAdapter.OnClickLitener() {
            @Override
            public void onLeftClick(int position) {
                Intent intent = new Intent(MyOrderToDaiPayListActivity.this, OrderDetailsNewActivity.class);
                intent.putExtra("order_id", dataBeanList.get(position).getOId());
                startActivityForResult(intent, 0);
            }

            @Override
            public void onRightClick(int position) {
                // Each argument is read from the tapped row; the + "" concatenation turns daiType
                // and totalMoney into their string forms before they are sent or passed on as
                // extras.
                getSCOrder(dataBeanList.get(position).getDaiPayNumber(), dataBeanList.get(position).getDaiType() + "", dataBeanList.get(position).getOrderNumber(), dataBeanList.get(position).getProductName(), dataBeanList.get(position).getTotalMoney() + "", dataBeanList.get(position).getOId(), dataBeanList.get(position).getId());
            }
        });
        // The first load runs as soon as the screen is set up.
        getData();
    }

    @OnClick(R.id.btn_back)
    public void onClick() {
        finish();
    }

    /**
     * 代付订单
     */
    private void getData() {
        // The dialog is dismissed in onError or onNext; onCompleted leaves it alone.
        loadingdialog.show();
        Map<String, String> map = new HashMap<>();
        // The user id comes from login_pref and falls back to an empty string when none is stored.
        map.put("user_id", loginPreferences.getString("user_id", ""));
        if (oid != null) {
            map.put("order_id",oid);
        }
        // The request runs on the io scheduler, and results are delivered on the main thread so
        // the callbacks can update the dialog, the list and the adapter.
        subscription = ApiManager.getInstence().getDailyService(this).OrderDaiList(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<OrderDaiPayListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                loadingdialog.dismiss();
                // Only HTTP error responses have their error body logged; any other failure just
                // closes the dialog.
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
            public void onNext(OrderDaiPayListBean orderDaiPayListBean) {
                loadingdialog.dismiss();
                // Only the code "0000" counts as success. Any other code shows the server's
                // message and leaves the current list unchanged.
                if ("0000".equals(orderDaiPayListBean.getCode())) {
                    dataBeanList.clear();
                    dataBeanList.addAll(orderDaiPayListBean.getData());
                    myOrderDaiPayListAdapter.notifyDataSetChanged();
                    // A successful reply with no rows closes the screen, including when a refresh
                    // event reloads the list and it comes back empty.
                    if (dataBeanList.size() == 0) {
                        finish();
                    }
                } else {
                    ToastUtil.showToast(orderDaiPayListBean.getMessage());
                }
            }
        });
    }

    /**
     * 代付预支付，成功后跳转到代付支付页
     */
    private void getSCOrder(String daiPayNumber, String daitype, String orderNumber, String name, String money, String OID, String daiId) {
        // Uses the same show and dismiss pattern for the dialog as getData.
        loadingdialog.show();
        Map<String, String> map = new HashMap<>();
        // Only the payment number and type go to the server; the remaining parameters are captured
        // by the subscriber and passed to the next screen.
        map.put("DaiPayNumber", daiPayNumber);
        map.put("daitype", daitype);
        subscription = ApiManager.getInstence().getDailyService(MyOrderToDaiPayListActivity.this).PrepayDaiWallet(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<OrderDaiPayBean>() {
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
            public void onNext(OrderDaiPayBean scOrderBeanNew) {
                loadingdialog.dismiss();
                if ("0000".equals(scOrderBeanNew.getCode())) {
                    Intent intent = new Intent(MyOrderToDaiPayListActivity.this, DaiZhiFuXPayActivity.class);
                    intent.putExtra("DaiType", daitype);
                    // DaiorderId comes from the prepay reply, while the other extras come from the
                    // tapped row; the "activity" extra holds the same string that selectCoupons
                    // matches on.
                    intent.putExtra("DaiorderId", scOrderBeanNew.getDaiorderId());
                    intent.putExtra("orderNumber", orderNumber);
                    intent.putExtra("name", name);
                    intent.putExtra("daiId", daiId);
                    intent.putExtra("activity", "MyOrderToDaiPayListActivity");
                    intent.putExtra("oid", OID);
                    intent.putExtra("orderMoney", money);
                    // A null or empty account total is sent as "0", so the payment screen always
                    // receives a value.
                    if (null != scOrderBeanNew.getTotalAccountMoney() && !scOrderBeanNew.getTotalAccountMoney().equals("")){
                        intent.putExtra("TotalAccountMoney",scOrderBeanNew.getTotalAccountMoney());
                    } else {
                        intent.putExtra("TotalAccountMoney","0");
                    }
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(scOrderBeanNew.getMessage());
                }
            }
        });
    }

    // 收到刷新通知时重新加载数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectCoupons(EventPayToDzf coupons) {
        if (coupons == null) {
            return;
        }
        // Only an event whose status equals "MyOrderToDaiPayListActivity" reloads the list; any
        // other status is ignored.
        if (coupons.getStatus().equals("MyOrderToDaiPayListActivity")) {
            getData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records a page-view event each time the screen returns to the foreground.
        BurialPointUtils.fyCarPageView("0123",this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery after the activity is destroyed, matching the register call in
        // onCreate.
        EventBus.getDefault().unregister(this);
    }
}
