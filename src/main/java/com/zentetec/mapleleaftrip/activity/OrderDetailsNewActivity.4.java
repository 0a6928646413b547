package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.DialogOrderDzfMoneyAdapter;
import com.zentetec.mapleleaftrip.adapter.DialogOrderHeTongAdapter;
import com.zentetec.mapleleaftrip.adapter.DialogOrderYaJinZhuAdapter;
import com.zentetec.mapleleaftrip.event.EventOrderSx;
import com.zentetec.mapleleaftrip.model.ChangeOState;
import com.zentetec.mapleleaftrip.model.OrderDaiInfoBean;
import com.zentetec.mapleleaftrip.model.OrderDetail;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadReturnCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedReturnCarView;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.OrderDetailsBottomDialog;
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

public class OrderDetailsNewActivity extends BaseActivity implements AheadGetCarView.AheadGetCarListener,
        DelayedGetCarView.DelayedGetCarListener, AheadReturnCarView.AheadReturnCarListener,
        DelayedReturnCarView.DelayedReturnCarListener {
    private String orderId; // 订单ID
    @BindView(R.id.tv_right)
    TextView tv_right;

    private String fStartTime;
    private String xOverTime;
    /**
     * This flag is set by refreshCO after each successful state check.
     */
    private int tqqh = 0; // 0不可以 1-可申请提前取车
    private int yhqh = 0; // 0不可以 1-可申请提前还车
    /**
     * This is a threshold in hours, compared with the value from getTimeExpendHour in refreshCO.
     */
    private int fetchServiceTime = 3; // 提前XX小时，可申请提前取车
    private int returnServiceTime = 3; // 提前XX小时，可申请提前还车

    private OrderDetail orderDetail; // 订单详情

    private List<OrderDetail.ContractListBean> contractListBean = new ArrayList<>();

    private List<OrderDetail.AlipreauthrecorresultBean> alipreauthrecorresultBeans = new ArrayList<>();
    OrderDetailsBottomDialog detailsBottomDialogHT, detailsBottomDialogDZF, detailsBottomDialogYJ, detailsBottomDialogMore;
    private String DaiMoney;

    private Subscription subscription;
    /**
     * A non-empty value other than "0" blocks early pickup in refreshCO.
     */
    private String blindboxkeyId;
    List<Map<String, Object>> list1 = new ArrayList<>();
    List<Map<String, Object>> list2 = new ArrayList<>();
    List<Map<String, Object>> list = new ArrayList<>();

    // 合同 dialog
    private void DialogShowHT() {
        detailsBottomDialogHT = new OrderDetailsBottomDialog(this, R.layout.dialog_order_hetong_bottom,
                R.style.SelectChangeCarDialog);
        detailsBottomDialogHT.show();
        ListView listView = detailsBottomDialogHT.findViewById(R.id.lv_list);
        listView.setAdapter(new DialogOrderHeTongAdapter(this, contractListBean));
        // 列表点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes contractListBean, the same list given to the adapter, so a row
                // always maps to its own contract.
                getContractAddr(contractListBean.get(position).getTelphone(), contractListBean.get(position).getSSQNo(), contractListBean.get(position).getContractName());
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        detailsBottomDialogHT.setCancelable(true);
        detailsBottomDialogHT.setCanceledOnTouchOutside(true);
    }

    // 支付凭证 dialog
    private void DialogShowDZFMoney(List<OrderDaiInfoBean.DataBean.Result2Bean> payThing, String prefix, List<String> photoList) {
        detailsBottomDialogDZF = new OrderDetailsBottomDialog(this, R.layout.dialog_order_dzf_money_bottom,
                R.style.SelectChangeCarDialog);
        detailsBottomDialogDZF.show();
        RelativeLayout pay_pz = detailsBottomDialogDZF.findViewById(R.id.rl_pay_pz);
        TextView pz_num = detailsBottomDialogDZF.findViewById(R.id.tv_pz_num);
        // A null or empty photo list hides the voucher row, so its click handler cannot fire
        // without photos.
        if (photoList == null || photoList.size() == 0) {
            pay_pz.setVisibility(View.GONE);
        } else {
            pay_pz.setVisibility(View.VISIBLE);
            pz_num.setText(photoList.size() + "个凭证");
        }
        pay_pz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> payList = new ArrayList<>();
                // The list is copied into an ArrayList because putStringArrayListExtra accepts
                // only ArrayList.
                payList.addAll(photoList);
                Intent intent = new Intent(OrderDetailsNewActivity.this, ImageLunBoActivity.class);
                intent.putExtra("prefix", prefix);
                intent.putStringArrayListExtra("PayPhotoList", payList);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        TextView tv_all_money = detailsBottomDialogDZF.findViewById(R.id.tv_all_money);
        ListView listView = detailsBottomDialogDZF.findViewById(R.id.lv_list);
        listView.setAdapter(new DialogOrderDzfMoneyAdapter(this, payThing));
        // DaiMoney is shown as stored, without formatMoney.
        tv_all_money.setText("¥" + DaiMoney);
        detailsBottomDialogDZF.setCancelable(true);
        detailsBottomDialogDZF.setCanceledOnTouchOutside(true);
    }

    // 押金 dialog
    private void DialogShowYJ() {
        detailsBottomDialogYJ = new OrderDetailsBottomDialog(this,
                R.layout.dialog_order_yajin_money_bottom, R.style.SelectChangeCarDialog);

        detailsBottomDialogYJ.show();

        LinearLayout ll1 = detailsBottomDialogYJ.findViewById(R.id.ll1);
        RecyclerView lv_list = detailsBottomDialogYJ.findViewById(R.id.lv_yj_money);
        final ImageView iv_zhima = detailsBottomDialogYJ.findViewById(R.id.iv_zhima);
        final TextView tv_cy_type = detailsBottomDialogYJ.findViewById(R.id.tv_cy_type);
        final TextView tv_wy_type = detailsBottomDialogYJ.findViewById(R.id.tv_wy_type);
        final TextView tv_cy_status = detailsBottomDialogYJ.findViewById(R.id.tv_cy_status);
        final TextView tv_wy_status = detailsBottomDialogYJ.findViewById(R.id.tv_wy_status);
        final TextView tv_all_money = detailsBottomDialogYJ.findViewById(R.id.tv_all_money);

        // A missing or empty total deposit shows "¥0" and is not passed to formatMoney.
        if (orderDetail.getData().get(0).getTotalNewdeposit() == null || orderDetail.getData().get(0).getTotalNewdeposit().equals("")) {
            tv_all_money.setText("¥" + "0");
        } else {
            tv_all_money.setText("¥" + CommonUtils.formatMoney(orderDetail.getData().get(0).getTotalNewdeposit()));
        }

        // Null, "", "0", "0.0" and "0.00" show a plain "¥0". Anything else is shown as a deduction
        // with "-¥", so a zero written as "0.000" would show as "-¥".
        if (orderDetail.getData().get(0).getVehicleAllowance() == null || orderDetail.getData().get(0).getVehicleAllowance().equals("") ||
                orderDetail.getData().get(0).getVehicleAllowance().equals("0") ||
                orderDetail.getData().get(0).getVehicleAllowance().equals("0.0") ||
                orderDetail.getData().get(0).getVehicleAllowance().equals("0.00")) {
            tv_cy_status.setText("¥" + "0");
        } else {
            tv_cy_status.setText("-¥" +
                    CommonUtils.formatMoney(orderDetail.getData().get(0).getVehicleAllowance()));
        }
        // Violation deductions follow the same zero rule as the vehicle allowance above.
        if (orderDetail.getData().get(0).getIllegalbreaks() == null || orderDetail.getData().get(0).getIllegalbreaks().equals("") ||
                orderDetail.getData().get(0).getIllegalbreaks().equals("0") ||
                orderDetail.getData().get(0).getIllegalbreaks().equals("0.0") ||
                orderDetail.getData().get(0).getIllegalbreaks().equals("0.00")) {
            tv_wy_status.setText("¥" + "0");
        } else {
            tv_wy_status.setText("-¥" +
                    CommonUtils.formatMoney(orderDetail.getData().get(0).getIllegalbreaks()));
        }


        // 押金状态
        tv_cy_type.setText(orderDetail.getData().get(0).getMethodpayment());
        tv_wy_type.setText(orderDetail.getData().get(0).getMethodpaymentillegal());

        // This listener only records the click for analytics and does nothing else.
        ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // 车损
        TextView tv_all_cl_money = detailsBottomDialogYJ.findViewById(R.id.tv_all_cl_money);
        // 违章
        TextView tv_all_wz_money = detailsBottomDialogYJ.findViewById(R.id.tv_all_wz_money);

        // These two amounts go to formatMoney without the empty check used above.
        tv_all_cl_money.setText("¥" + CommonUtils.formatMoney(orderDetail.getData().get(0).getNewCarDeposit()));
        tv_all_wz_money.setText("¥" + CommonUtils.formatMoney(orderDetail.getData().get(0).getNewRegulatDeposit()));
        lv_list.setNestedScrollingEnabled(false);
        lv_list.setLayoutManager(new LinearLayoutManager(this));
        lv_list.setAdapter(new DialogOrderYaJinZhuAdapter(this, alipreauthrecorresultBeans));

        // The adapter is set even for an empty list. The list is then hidden instead of showing
        // empty.
        if (alipreauthrecorresultBeans != null && alipreauthrecorresultBeans.size() != 0) {
            lv_list.setVisibility(View.VISIBLE);
        } else {
            lv_list.setVisibility(View.GONE);
        }

        detailsBottomDialogYJ.setCancelable(true);
        detailsBottomDialogYJ.setCanceledOnTouchOutside(true);
    }

    // 刷新更多状态
    @Override
    public void refreshCO() {
        // The "more" dialog is closed and the order list refresh is posted only if that dialog is
        // showing. The state request below is sent either way.
        if (detailsBottomDialogMore != null && detailsBottomDialogMore.isShowing()) {
            detailsBottomDialogMore.dismiss();
            // 刷新订单列表
            EventBus.getDefault().post(new EventOrderSx(""));
        }

        Map<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        // The field keeps only the most recent request. A later call replaces the earlier one.
        subscription = ApiManager.getInstence().getDailyService(OrderDetailsNewActivity.this).getChangeOState(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ChangeOState>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HTTP errors log their body. Any other failure is dropped, and tqqh
                        // and yhqh keep their old values.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                // string() reads the error body to its end, so it can be read only
                                // once.
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(ChangeOState state) {
                        // Only code "0000" recomputes the flags. Any other code shows the server
                        // message and leaves tqqh and yhqh as they were.
                        if ("0000".equals(state.getCode())) {

                            // Early pickup needs order status "1" or "2", at least
                            // fetchServiceTime hours (default 3) from getTimeStrings() to
                            // fStartTime, and is_quche == 0. With a default of 3, a gap of 2 hours
                            // fails and 3 passes.
                            long day2 = DateFormatUtils.getTimeExpendHour(orderDetail.getTimeStrings(), fStartTime);
                            // 是否可提前取车
                            if ((orderDetail.getData().get(0).getOrderStatus().equals("1") || orderDetail.getData().get(0).getOrderStatus().equals("2")) && day2 >= fetchServiceTime && state.getIs_quche() == 0) {
                                // A blindboxkeyId that is non-empty and not "0" keeps early pickup
                                // off even when the time test passes. The price requests below
                                // still run in both branches.
                                if (blindboxkeyId != null && !blindboxkeyId.equals("") && !blindboxkeyId.equals("0")) {
                                    tqqh = 0;
                                    // tv_right is hidden only while it reads exactly "提前取车", so
                                    // any other action shown there stays visible. Every branch
                                    // hides it, so the button never comes back from this method.
                                    if (tv_right.getText().toString().equals("提前取车")) {
                                        tv_right.setVisibility(View.GONE);
                                    }
                                } else {
                                    tqqh = 1;
                                    if (tv_right.getText().toString().equals("提前取车")) {
                                        tv_right.setVisibility(View.GONE);
                                    }
                                }
                                // Pickup prices are fetched only inside the eligible window, so
                                // they are not requested for orders outside it.
                                getAheadGetCarPrice();
                                getDelayedGetCarPrice();
                            } else {
                                tqqh = 0;
                                if (tv_right.getText().toString().equals("提前取车")) {
                                    tv_right.setVisibility(View.GONE);
                                }
                            }
                            // Early return is allowed only at order status "3", at least
                            // returnServiceTime hours before xOverTime, and with is_huanche == 0.
                            // Every other case resets yhqh to 0.
                            long day = DateFormatUtils.getTimeExpendHour(orderDetail.getTimeStrings(), xOverTime);
                            if (orderDetail.getData().get(0).getOrderStatus().equals("3")) {
                                if (day >= returnServiceTime && state.getIs_huanche() == 0) {
                                    yhqh = 1;
                                    getAheadReturnCarPrice();
                                    getDelayedReturnCarPrice();
                                } else {
                                    yhqh = 0;
                                }
                            } else {
                                yhqh = 0;
                            }
                        } else {
                            ToastUtil.showToast(state.getMessage());
                        }
                    }
                });
    }
}
