/*
 * Shows an invoice amount, an invoice count and a per-order list, in one of two modes chosen by
 * the "type" extra. Type "1" reads order ids from the "idList" extra, joins them with commas,
 * sends them through addOrderBilling, and fills the list and totals from the reply. Any other type
 * reads an InvoiceParticularsBean.DataBean from the "dataBean" extra and shows its orders and
 * total without a network call. Both modes write to the same tvMoney, tvNumber and MyListView,
 * each mode with its own adapter.
 */
package com.zentetec.mapleleaftrip.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.InvoiceMoneyAdapter;
import com.zentetec.mapleleaftrip.adapter.InvoiceMoneyAdapter2;
import com.zentetec.mapleleaftrip.model.BillingBean;
import com.zentetec.mapleleaftrip.model.InvoiceParticularsBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.MyListView;

import java.io.IOException;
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

public class InvoiceMoneyDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.lv_invoice)
    MyListView lvInvoice;
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    private InvoiceMoneyAdapter invoiceMoneyAdapter;
    private InvoiceMoneyAdapter2 invoiceMoneyAdapter2;
    /**
     * In type "1" mode this is replaced by the intent's list, so its initial empty value is not
     * used there.
     */
    private ArrayList<String> idList = new ArrayList<>();
    private Map<String, Object> maps = new HashMap<>();
    /**
     * Backing list for invoiceMoneyAdapter; it is cleared and refilled on each successful reply.
     */
    private List<BillingBean.DataBean.OrderListBean> orderDetailsBeanList = new ArrayList<>();
    Loadingdialog loadingdialog;
    private String type;
    private InvoiceParticularsBean.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_money_details);
        WindowUtils.DarkTitle(this);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // The "type" extra is required, because getData calls equals on it.
        type = getIntent().getStringExtra("type");
        getData();
    }

    @OnClick(R.id.btn_back)
    public void onClick() {
        finish();
    }

    private void getData() {
        if (type.equals("1")){
            idList = getIntent().getStringArrayListExtra("idList");

            // Created only in type "1" mode, where the request callbacks dismiss it.
            loadingdialog = new Loadingdialog(this, R.style.loading_dialog);

            invoiceMoneyAdapter = new InvoiceMoneyAdapter(this, orderDetailsBeanList);
            lvInvoice.setAdapter(invoiceMoneyAdapter);

            // Joins the ids without a trailing comma: ["a","b","c"] becomes "a,b,c", and an empty
            // list becomes "".
            String orders = "";
            for (int i = 0; i < idList.size(); i++) {
                if (i == 0) {
                    orders = orders + idList.get(i);
                } else {
                    orders = orders + "," + idList.get(i);
                }
            }

            Map<String, String> map = new HashMap<>();
            map.put("orderIds", orders);

            // The request runs on the io scheduler and its callbacks run on the main thread, so
            // the callbacks can update views directly.
            subscription = ApiManager.getInstence().getDailyServiceJava(this)
                    .addOrderBilling(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BillingBean>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            loadingdialog.dismiss();
                            // A failure only dismisses the dialog and logs any HTTP error body;
                            // the list and texts stay as they were.
                            if (e instanceof HttpException) {
                                ResponseBody responseBody = ((HttpException) e).response().errorBody();
                                try {
                                    String s = responseBody.string();
                                    Log.e("debug00", s);
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }

                            }
                        }

                        @Override
                        public void onNext(BillingBean billingBean) {
                            // 取消提升框
                            loadingdialog.dismiss();
                            if (billingBean.getCode() == 200) {
                                // Clearing before addAll keeps a repeated reply from doubling the
                                // rows.
                                orderDetailsBeanList.clear();
                                orderDetailsBeanList.addAll(billingBean.getData().getOrderList());
                                invoiceMoneyAdapter.notifyDataSetChanged();

                                // The total comes from getHjkkpje, formatted by
                                // CommonUtils.formatMoney, and the count is the number of returned
                                // orders, e.g. 3 orders give "发票数量3张".
                                tvMoney.setText(CommonUtils.formatMoney(billingBean.getData().getHjkkpje()));
                                tvNumber.setText("发票数量"+billingBean.getData().getOrderList().size()+"张");

                            } else {
                                // On a non-200 code the server's message is shown as a toast and
                                // the views are left unchanged.
                                ToastUtil.showToast(billingBean.getMessage());
                            }
                        }
                    });
        }else {
            // The extra must hold a serialized DataBean; its getOrders_detail list is given
            // straight to the adapter.
            dataBean = (InvoiceParticularsBean.DataBean) getIntent().getSerializableExtra("dataBean");
            invoiceMoneyAdapter2 = new InvoiceMoneyAdapter2(this,dataBean.getOrders_detail());
            lvInvoice.setAdapter(invoiceMoneyAdapter2);
            invoiceMoneyAdapter2.notifyDataSetChanged();

            // In this mode the total comes from getHjje and the count from getOrders_detail, not
            // from the billing reply fields used in type "1" mode.
            tvMoney.setText(CommonUtils.formatMoney(dataBean.getHjje()));
            tvNumber.setText("发票数量"+dataBean.getOrders_detail().size()+"张");

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports a page view with code "0116" each time the screen comes back to the foreground.
        BurialPointUtils.fyCarPageView("0116", this);
    }
    /**
     * Holds the subscription of the type "1" request.
     */
    private Subscription subscription;
}
