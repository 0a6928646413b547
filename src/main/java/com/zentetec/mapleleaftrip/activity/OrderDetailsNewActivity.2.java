package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.DialogOrderMainMoneyAdapter;
import com.zentetec.mapleleaftrip.adapter.DialogOrderXuZuMoneyAdapter;
import com.zentetec.mapleleaftrip.model.OrderDailsPayInfoListBean;
import com.zentetec.mapleleaftrip.model.OrderDetail;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadReturnCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedReturnCarView;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.OrderDetailsBottomDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Order detail screen. It also receives callbacks from the early and late pick-up and return
 * views.
 */
public class OrderDetailsNewActivity extends BaseActivity implements AheadGetCarView.AheadGetCarListener, DelayedGetCarView.DelayedGetCarListener, AheadReturnCarView.AheadReturnCarListener, DelayedReturnCarView.DelayedReturnCarListener {
    private String InsuranceName;
    private String XzMoney;
    private String backMaster;
    OrderDetailsBottomDialog detailsBottomDialogDaf;
    OrderDetailsBottomDialog detailsBottomDialogMore;
    OrderDetailsBottomDialog detailsBottomDialogZfType;
    private String dzfMoney;
    private String getMaster;
    private OrderDetail orderDetail;
    private String orderId;
    String product_name, product_id, product_city, pick_time, return_time, pick_location, return_location, cost_detail, order_status;
    @BindView(R.id.tv_left)
    TextView tv_left;
    private String imgUrl = "";
    Loadingdialog loadingdialog;
    List<OrderDetail.XZDataBean> xzDataBeans = new ArrayList<>();
    @BindView(R.id.tv_flag)
    TextView tvLabel1;
    @BindView(R.id.tv_flag2)
    TextView tvLabel2;
    @BindView(R.id.tv_flag3)
    TextView tvLabel3;
    List<Map<String, Object>> list1=new ArrayList<>();
    List<Map<String, Object>> list =new ArrayList<>();
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_right)
    TextView tv_right;

    /**
     * The tv_left and tv_right buttons take their action from their current label text, so the
     * literals compared below must match exactly the text set on those buttons. A label that
     * matches no branch does nothing except get tracked.
     */
    @OnClick({R.id.btn_back, R.id.ll_dzf_money,R.id.ll_yj_money, R.id.ll_zd_money, R.id.ll_ht, R.id.ll_fanshi, R.id.ll_xz_money, R.id.tv_left, R.id.tv_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back://返回
                finish();
                break;
            case R.id.ll_dzf_money:
                getOrderDailsPayInfoList(orderId);
                break;
            case R.id.ll_fanshi:
                DialogShowZfType();

                break;
            case R.id.ll_xz_money:
                DialogShowDXZ(InsuranceName);
                break;
            case R.id.ll_yj_money:
                DialogShowYJ();
                break;
            case R.id.ll_zd_money:
                DialogShowDZD();
                break;
            case R.id.ll_ht:
                DialogShowHT();
                break;
            case R.id.tv_left:
                // "取消支付" cancels the order. "更多" opens the more-actions sheet.
                if (tv_left.getText().toString().equals("取消支付")) {
                    cancelOrder();
                    ScCancelOrderClick(orderId, pick_location, return_location);
                    BurialPointUtils.fyCarPageClick("0010");

                } else if(tv_left.getText().toString().equals("更多")){
                    detailsBottomDialogMore();
                    ScMoreOrderOperationsClick(orderId,order_status);
                }

                break;
            case R.id.tv_right:
                if (tv_right.getText().toString().equals("提前取车")) {
                    //提前取车: 此处不做处理
                } else if(tv_right.getText().toString().equals("确认支付")){
                    postRePay();
                    ScPaymentClick(product_id, product_city, product_name, pick_time, return_time, pick_location, return_location, cost_detail);
                    BurialPointUtils.fyCarPageClick("0010");
                }else if(tv_right.getText().toString().equals("续租")) {
                    // loadingdialog must already exist here. It is shown before the relet dialog
                    // is requested.
                    loadingdialog.show();
                    showReletDialog(true);
                    ScRenewalClick(product_id, product_city, product_name, return_time);
                    BurialPointUtils.fyCarPageClick("0010");
                }else if(tv_right.getText().toString().equals("评价")){
                    ScEvaluateClick(product_id,product_city,product_name,order_status);
                    Intent intent = new Intent(this, AppraiseNewActivity.class);
                    intent.putExtra("img", imgUrl);
                    intent.putExtra("order_num", orderId);
                    intent.putExtra("car_name", tvName.getText().toString());//车名
                    intent.putExtra("label_1", tvLabel1.getText().toString());
                    intent.putExtra("label_2", tvLabel2.getText().toString());
                    intent.putExtra("label_3", tvLabel3.getText().toString());
                    // The label texts already sent as label_1 and label_2 go out again under these
                    // keys.
                    intent.putExtra("LabelNameOne", tvLabel1.getText().toString());//标签1
                    intent.putExtra("LabelNameTwo", tvLabel2.getText().toString());//标签2
                    intent.putExtra("master_get",getMaster);//取车商
                    intent.putExtra("master_back",backMaster);//还车商
                    intent.putExtra("product_id", product_id);//车ID
                    intent.putExtra("product_city", product_city);
                    intent.putExtra("product_name", product_name);
                    intent.putExtra("order_status",order_status);
                    // Request code 20000 identifies the result coming back from the rating screen.
                    startActivityForResult(intent, 20000);
                }
                break;
        }
        // This runs after every branch, including back, so every handled click is tracked once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Sheet listing payment records. The header shows the dzfMoney field, not a sum of data, so
     * that field must be set before this opens.
     */
    private void DialogShowDZF(List<OrderDailsPayInfoListBean.DataBean> data,String prefix) {
        detailsBottomDialogDaf= new OrderDetailsBottomDialog(this, R.layout.dialog_order_main_money_bottom, R.style.SelectChangeCarDialog);
        detailsBottomDialogDaf.show();
        RecyclerView rvList = detailsBottomDialogDaf.findViewById(R.id.lv_list);
        TextView tvAllMoney = detailsBottomDialogDaf.findViewById(R.id.tv_all_money);
        tvAllMoney.setText("¥"+dzfMoney);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        DialogOrderMainMoneyAdapter DialogOrderMainMoneyAdapter = new DialogOrderMainMoneyAdapter(this, data);
        rvList.setAdapter(DialogOrderMainMoneyAdapter);
        DialogOrderMainMoneyAdapter.setOnItemClickLitener(new DialogOrderMainMoneyAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position) {
                ArrayList<String> PayPhotoList = new ArrayList<>();
                // getSlrPhotos() must not be null, or addAll throws. The copy gives
                // putStringArrayListExtra the ArrayList it requires.
                PayPhotoList.addAll(data.get(position).getSlrPhotos());

                Intent intent = new Intent(OrderDetailsNewActivity.this,ImageLunBoActivity.class);
                // prefix travels with the photo list so the image screen can build each photo's
                // full path.
                intent.putExtra("prefix",prefix);
                intent.putStringArrayListExtra("PayPhotoList",PayPhotoList);
                startActivity(intent);
            }

        });
        detailsBottomDialogDaf.setCancelable(true);
        detailsBottomDialogDaf.setCanceledOnTouchOutside(true);
    }

    /**
     * Payment-method sheet. orderDetail must be loaded with at least one data entry, because every
     * read uses get(0).
     */
    private   void DialogShowZfType() {

        detailsBottomDialogZfType= new OrderDetailsBottomDialog(this, R.layout.dialog_order_zf_type_bottom, R.style.SelectChangeCarDialog);
        detailsBottomDialogZfType.show();
        TextView tvZfType = detailsBottomDialogZfType.findViewById(R.id.tv_zf_type);
        TextView tvWxMoney = detailsBottomDialogZfType.findViewById(R.id.tv_wx_money);
        TextView tvZfbMoney = detailsBottomDialogZfType.findViewById(R.id.tv_zfb_money);
        TextView tvQbMoney = detailsBottomDialogZfType.findViewById(R.id.tv_qb_money);
        TextView tvCzMoney = detailsBottomDialogZfType.findViewById(R.id.tv_cz_money);
        TextView tvCzkMoney = detailsBottomDialogZfType.findViewById(R.id.tv_czk_money);
        RelativeLayout rlYhj = detailsBottomDialogZfType.findViewById(R.id.ll_wx);
        RelativeLayout rlYhJmoney = detailsBottomDialogZfType.findViewById(R.id.ll_zfb);
        RelativeLayout rlQB = detailsBottomDialogZfType.findViewById(R.id.ll_qb);
        RelativeLayout rlCzk = detailsBottomDialogZfType.findViewById(R.id.rl_czk);
        RelativeLayout rlCz = detailsBottomDialogZfType.findViewById(R.id.rl_cz);
        LinearLayout llQbfl = detailsBottomDialogZfType.findViewById(R.id.ll_qb_fl);
        LinearLayout llMmp = detailsBottomDialogZfType.findViewById(R.id.ll_mm_p);
        // The label is made visible first so that a reused layout cannot stay hidden. Only code 0
        // hides it.
        tvZfType.setVisibility(View.VISIBLE);
        if (orderDetail.getData().get(0).getAllPayType() == 0) {
            tvZfType.setVisibility(View.GONE);
        } else if (orderDetail.getData().get(0).getAllPayType() == 1) {
            tvZfType.setText("微信支付");
        } else if (orderDetail.getData().get(0).getAllPayType() == 2) {
            tvZfType.setText("支付宝支付");
        } else if (orderDetail.getData().get(0).getAllPayType() == 3) {
            tvZfType.setText("微信支付,支付宝支付");
        } else if (orderDetail.getData().get(0).getAllPayType() == 4) {
            tvZfType.setText("钱包支付");
        } else if (orderDetail.getData().get(0).getAllPayType() == 5) {
            tvZfType.setText("组合支付");
        } else {
            tvZfType.setText("微信支付");
        }

        // Setting a listener makes this row clickable, so taps on it stop here. The only action is
        // tracking.
        llMmp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //微信支付
        if (StringPD(orderDetail.getData().get(0).getWxPayTypeMoney()).equals("0") || StringPD(orderDetail.getData().get(0).getWxPayTypeMoney()).equals("0.0") || StringPD(orderDetail.getData().get(0).getWxPayTypeMoney()).equals("0.00")) {
            rlYhj.setVisibility(View.GONE);
        } else {
            rlYhj.setVisibility(View.VISIBLE);
            tvWxMoney.setText("¥" + orderDetail.getData().get(0).getWxPayTypeMoney());
        }
        //支付宝
        if (StringPD(orderDetail.getData().get(0).getZfbPayTypeMoney()).equals("0") || StringPD(orderDetail.getData().get(0).getZfbPayTypeMoney()).equals("0.0") || StringPD(orderDetail.getData().get(0).getZfbPayTypeMoney()).equals("0.00")) {
            rlYhJmoney.setVisibility(View.GONE);
        } else {
            rlYhJmoney.setVisibility(View.VISIBLE);
            tvZfbMoney.setText("¥" + orderDetail.getData().get(0).getZfbPayTypeMoney());
        }


        String cz = StringPD(orderDetail.getData().get(0).getRechargePayTypeMoney());
        String czk = StringPD(orderDetail.getData().get(0).getCardPayTypeMoney());
        // cz and czk must be numeric strings, because new BigDecimal throws NumberFormatException
        // otherwise. For example, "30.00" plus "20.5" gives 50.50, which shows as "¥50.50".
        BigDecimal decimal=new BigDecimal(cz).add(new BigDecimal(czk));
        //余额支付
        if (decimal.compareTo(BigDecimal.ZERO) == 0) {
            // With wallet (4) or combined (5) payment, the wallet row stays visible at ¥0 even
            // when nothing came from balance. The breakdown stays hidden.
            if (orderDetail.getData().get(0).getAllPayType() == 4||orderDetail.getData().get(0).getAllPayType() == 5) {
                tvQbMoney.setText("¥"+0);
                rlQB.setVisibility(View.VISIBLE);
                llQbfl.setVisibility(View.GONE);
            } else {
                rlQB.setVisibility(View.GONE);
                llQbfl.setVisibility(View.GONE);
            }
        } else {
            tvQbMoney.setText("¥"+decimal);
            rlQB.setVisibility(View.VISIBLE);
            llQbfl.setVisibility(View.VISIBLE);
        }
        //充值
        if (cz.equals("0") || cz.equals("0.0") || cz.equals("0.00")) {
            rlCz.setVisibility(View.GONE);
        } else {
            rlCz.setVisibility(View.VISIBLE);
            tvCzMoney.setText("¥" + cz);

        }
        //充值卡
        if (czk.equals("0") || czk.equals("0.0") || czk.equals("0.00")) {
            rlCzk.setVisibility(View.GONE);
        } else {
            rlCzk.setVisibility(View.VISIBLE);
            tvCzkMoney.setText("¥" + czk);

        }

        //支付宝
        if (StringPD(orderDetail.getData().get(0).getZfbPayTypeMoney()).equals("0") || StringPD(orderDetail.getData().get(0).getZfbPayTypeMoney()).equals("0.0") || StringPD(orderDetail.getData().get(0).getZfbPayTypeMoney()).equals("0.00")) {
            rlYhJmoney.setVisibility(View.GONE);
        } else {
            rlYhJmoney.setVisibility(View.VISIBLE);
            tvZfbMoney.setText("¥" + orderDetail.getData().get(0).getZfbPayTypeMoney());
        }

        detailsBottomDialogZfType.setCancelable(true);
        detailsBottomDialogZfType.setCanceledOnTouchOutside(true);
    }

    OrderDetailsBottomDialog detailsBottomDialogXz;

    /**
     * Renewal fee sheet built from xzDataBeans and XzMoney. Both must be filled before this opens,
     * and orderDetail must be non-null for getIsBlackLabel().
     */
    private void DialogShowDXZ(String insuranceName) {

        // A new dialog replaces the field each time. Any earlier instance is no longer referenced
        // here.
        detailsBottomDialogXz= new OrderDetailsBottomDialog(this, R.layout.dialog_order_xuzu_money_bottom, R.style.SelectChangeCarDialog);
        detailsBottomDialogXz.show();
        TextView tvAllMoney = detailsBottomDialogXz.findViewById(R.id.tv_all_money);

        RecyclerView rvListXz = detailsBottomDialogXz.findViewById(R.id.lv_list_xz);
        rvListXz.setLayoutManager(new LinearLayoutManager(this));
        DialogOrderXuZuMoneyAdapter orderXuZuMoneyAdapter = new DialogOrderXuZuMoneyAdapter(this, xzDataBeans, insuranceName,orderDetail.getIsBlackLabel());
        rvListXz.setAdapter(orderXuZuMoneyAdapter);
        // The total comes from XzMoney through CommonUtils.formatMoney, not from the list rows.
        tvAllMoney.setText("¥" + CommonUtils.formatMoney(XzMoney));
        detailsBottomDialogXz.setCancelable(true);
        detailsBottomDialogXz.setCanceledOnTouchOutside(true);
    }

}
