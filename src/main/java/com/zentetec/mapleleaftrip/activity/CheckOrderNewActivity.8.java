package com.zentetec.mapleleaftrip.activity;

import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.CheckOrderButtomAdapter;
import com.zentetec.mapleleaftrip.adapter.CheckOrderZmMyAllAdapter;
import com.zentetec.mapleleaftrip.adapter.CheckOrderZmMyBfAdapter;
import com.zentetec.mapleleaftrip.adapter.CheckOrderZmMyQBmAdapter;
import com.zentetec.mapleleaftrip.model.Enjoyment;
import com.zentetec.mapleleaftrip.model.ProductDetail;
import com.zentetec.mapleleaftrip.utils.BigDecimalUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.CheckOrderDetailsBottomDialog;
import com.zentetec.mapleleaftrip.views.MyListView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckOrderNewActivity extends BaseActivity {


    @BindView(R.id.ll_dd)
    LinearLayout ll_dd;


    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;
    @BindView(R.id.tv_back_address)
    TextView tvBackAddress;

    @BindView(R.id.tv_get_back_service_price)
    TextView tvGetBackServicePrice;
    @BindView(R.id.tv_charge)
    TextView tvCharge;

    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;

    private Double serviceMoney;

    private ProductDetail productDetails;
    private String productId;


    private Enjoyment.FreeDepositSuccessBean FreeDepositSuccess;
    private Enjoyment.PartialReliefOKBean PartialReliefOK;

    private String fStartTime;
    private String fEndTime;

    private long days;

    private Double nightPay;

    private double carPriceAll;

    private double allBlackLabelPrice = 0;
    /**
     * Stays 0 until the contract is agreed; goPay branches on 1.
     */
    private int yue = 0;

    List<Enjoyment.InevitablyCopywritingBean.ReliefSuccessCopyBean> DepositList = new ArrayList<>();
    private Enjoyment.InevitablyCopywritingBean inevitablyCopywritingBean;
    private List<Integer> selectPosion = new ArrayList<>();

    private double FirstDayRent;

    private Enjoyment data;

    private int type = 0;

    /**
     * 1 selects the credit deposit route, and any other value is offline payment.
     */
    private int yJXzType = 1;
    private String userhongbaoidlist = "";
    /**
     * goPay treats 0 as rent not yet computed.
     */
    int zs = 0;
    String all_cash = "";
    private String CouponId = "";
    double ydPrice;


    private void ScConfirmPaymentPageClick(
            String product_id,
            String product_city,
            String product_name,
            String day_rental_price,
            String tenancy_term,
            String cost_detail,
            String car_rental_price,
            String service_fee,
            String pick_up_service_charge,
            String service_price,
            String deposit_price,
            String car_deposit_price,
            String break_rules_deposit_price,
            String member_deposit_price,
            String seats,
            String engine_displacement,
            String gearbox,
            List<String> value_added_services,
            String value_added_amount,
            boolean is_preferential,
            String preferential_type,
            String preferential_amount
    ) {
        // A JSONException drops the whole event, never a partial one.
        try {
            JSONObject properties = new JSONObject();
            properties.put("product_id", product_id);
            properties.put("product_city", product_city);
            properties.put("product_name", product_name);
            properties.put("day_rental_price", day_rental_price);
            properties.put("tenancy_term", tenancy_term);
            properties.put("ordering_process_version", "2.0");
            // Both keys carry the same module_ownership extra, and the first key name ends in "·",
            // which dashboards must match exactly.
            properties.put("forword_module·", getIntent().getStringExtra("module_ownership"));
            properties.put("module_ownership", getIntent().getStringExtra("module_ownership"));
            properties.put("order", getIntent().getStringExtra("order"));
            properties.put("cost_detail", cost_detail);
            properties.put("car_rental_price", car_rental_price);
            properties.put("service_fee", service_fee);
            properties.put("pick_up_service_charge", pick_up_service_charge);
            properties.put("service_price", service_price);
            properties.put("engine_displacement", engine_displacement);
            properties.put("seats", seats);
            properties.put("gearbox", gearbox);
            // A missing city extra concatenates as the text "null" before the address.
            properties.put("pick_location", getIntent().getStringExtra("get_city") + tvGetAddress.getText().toString());
            properties.put("return_location", getIntent().getStringExtra("back_city") + tvBackAddress.getText().toString());
            properties.put("is_door_pickservice", getIntent().getBooleanExtra("isGet", false));
            properties.put("is_door_returnservice", getIntent().getBooleanExtra("isBack", false));
            properties.put("pick_time", fStartTime);
            properties.put("return_time", fEndTime);
            properties.put("deposit_price", deposit_price);
            properties.put("car_deposit_price", car_deposit_price);
            properties.put("break_rules_deposit_price", break_rules_deposit_price);
            properties.put("member_deposit_price", member_deposit_price);
            // yJXzType 1 records the credit-based label; any other value records offline deposit
            // payment.
            if (yJXzType == 1) {
                properties.put("deposit_payment_method", "芝麻信用");
            } else {
                properties.put("deposit_payment_method", "线下支付押金");

            }
            properties.put("value_added_services", value_added_services);
            properties.put("value_added_amount", value_added_amount);
            properties.put("is_preferential", is_preferential);
            properties.put("preferential_type", preferential_type);
            properties.put("preferential_amount", preferential_amount);
            // The int field typeZ decides preferential_type here, not the string passed in: for 0
            // to 5 it overwrites the caller's label, and any other value keeps the caller's label.
            // The String typeZ declared inside goPay shadows this field and never reaches this
            // check.
            if (typeZ == 0) {
                properties.put("preferential_type", "无");
            } else if (typeZ == 1) {
                properties.put("preferential_type", "活动优惠");
            } else if (typeZ == 2) {
                properties.put("preferential_type", "套餐");
            } else if (typeZ == 3) {
                properties.put("preferential_type", "券包");
            } else if (typeZ == 4) {
                properties.put("preferential_type", "会员权益");
            } else if (typeZ == 5) {
                properties.put("preferential_type", "松柏次卡");

            }
            // The full property set is logged before sending.
            Log.e("------", new Gson().toJson(properties));
            SensorsDataAPI.sharedInstance().track("ConfirmPaymentPageClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private int getStatusBarHeight() {
        Resources resources = this.getResources();
        // getIdentifier returns 0 when the dimen is absent, and getDimensionPixelSize(0) then
        // throws Resources.NotFoundException.
        int height = resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));
        Log.v("dbw", "Status height:" + height);
        return height;
    }

    CheckOrderDetailsBottomDialog detailsBottomDialogMore;
    CheckOrderDetailsBottomDialog detailsBottomDialogSm;

    /**
     * type 1 shows the full waiver, type 2 the partial waiver, and anything else the failure copy.
     * The bean for the chosen type must be non-null.
     */
    private void detailsBottomDialogMore(int type) {
        detailsBottomDialogMore = new CheckOrderDetailsBottomDialog(this, R.layout.dialog_check_order_zm_bottom, R.style.SelectChangeCarDialog);
        // The views are still looked up and filled even when the activity is finishing and the
        // dialog is not shown.
        if (!isFinishing()) {
            detailsBottomDialogMore.show();
        }
        TextView tvTitle = detailsBottomDialogMore.findViewById(R.id.tv_title);
        TextView tvText = detailsBottomDialogMore.findViewById(R.id.tv_text);
        TextView tvOk = detailsBottomDialogMore.findViewById(R.id.tv_ok);
        MyListView lvText = detailsBottomDialogMore.findViewById(R.id.lv_text);

        if (type == 1) {
            tvTitle.setText("押金双免成功");
            tvText.setText(FreeDepositSuccess.getCopywritingDetails());
            lvText.setAdapter(new CheckOrderZmMyAllAdapter(this, FreeDepositSuccess.getReliefSuccessCopy()));
        } else if (type == 2) {
            tvTitle.setText("押金部分减免成功");
            tvText.setText(PartialReliefOK.getCopywritingDetails());
            lvText.setAdapter(new CheckOrderZmMyBfAdapter(this, PartialReliefOK.getReliefSuccessCopy()));
        } else {
            tvTitle.setText("押金减免失败");
            tvText.setText(inevitablyCopywritingBean.getCopywritingDetails());
            lvText.setAdapter(new CheckOrderZmMyQBmAdapter(this, inevitablyCopywritingBean.getReliefSuccessCopy()));
        }

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailsBottomDialogMore.dismiss();
                // Only the full-waiver dialog continues to getPermission on OK; the others just
                // close.
                if (type == 1) {
                    getPermission();
                }
            }
        });
        // Back and outside touches are blocked, so OK is the only way out.
        detailsBottomDialogMore.setCancelable(false);
        detailsBottomDialogMore.setCanceledOnTouchOutside(false);
    }


    private void detailsBottomDialogSm() {
        detailsBottomDialogSm = new CheckOrderDetailsBottomDialog(this, R.layout.dialog_check_order_yj_text, R.style.SelectChangeCarDialog);
        if (!isFinishing()) {
            detailsBottomDialogSm.show();
        }
        TextView tvTitle = detailsBottomDialogSm.findViewById(R.id.tv_title);
        TextView tvOk = detailsBottomDialogSm.findViewById(R.id.tv_ok);
        RecyclerView recyclerView = detailsBottomDialogSm.findViewById(R.id.lv_text);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives DepositList itself, so it shows whatever the list holds when the
        // dialog opens.
        recyclerView.setAdapter(new CheckOrderButtomAdapter(this, DepositList));
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailsBottomDialogSm.dismiss();
            }
        });
        detailsBottomDialogSm.setCancelable(false);
        detailsBottomDialogSm.setCanceledOnTouchOutside(false);
    }

    /**
     * Read by ScConfirmPaymentPageClick to pick preferential_type. goPay's local String typeZ does
     * not change this field.
     */
    private int typeZ;


    private void goPay() {
        // Both paths index newDate through selectPosion, so a null or empty list stops here with a
        // toast.
        if (data.getNewDate() == null || data.getNewDate().size() == 0) {
            ToastUtil.showToast("尊享服务费不能为0");
            return;
        }
        // yue == 1 is the agreed state, and only this branch asks for permission.
        if (yue == 1) {
            // zs == 0 means rent is still being computed, so nothing proceeds.
            if (zs == 0) {
                ToastUtil.showToast("租金计算中，请稍后");
                return;
            }
            // getPermission runs before the analytics block, so any exception from the tracking
            // code below is swallowed without undoing or blocking it.
            try {
                // Only the OK button of the full-waiver dialog and this path call getPermission.
                getPermission();

                // The tracking event is sent only when type is 0.
                if (type == 0) {
                    List<String> liust = new ArrayList<>();
                    // Only the first selected position is reported, even if selectPosion holds
                    // more.
                    liust.add(data.getNewDate().get(selectPosion.get(0)).getInsuranceName());
                    String fw = data.getNewDate().get(selectPosion.get(0)).getServiceMoney() + "";
                    boolean youhuiquan;
                    String typeZ = "";
                    if (CouponId == null || CouponId.equals("")) {
                        youhuiquan = false;
                        if (userhongbaoidlist != null && !userhongbaoidlist.equals("")) {
                            typeZ = "红包";
                        } else {
                            typeZ = "会员权益";
                        }
                    } else {
                        youhuiquan = true;
                        if (userhongbaoidlist != null && !userhongbaoidlist.equals("")) {
                            typeZ = "优惠券、红包";
                        } else {
                            typeZ = "优惠券";
                        }
                    }
                    // nightPay and serviceMoney are Double and unbox here, so either being null
                    // throws. Both TextViews must hold plain numbers for parseDouble. Example: 300
                    // + 0 + 20 + 50 + 40 + 0 + 0 gives 410.0.
                    double cash = carPriceAll + nightPay +
                            Double.parseDouble(tvCharge.getText().toString()) +
                            Double.parseDouble(tvGetBackServicePrice.getText().toString()) +
                            serviceMoney +
                            allBlackLabelPrice
                            + ydPrice;

                    // new BigDecimal(double) keeps the exact binary value, and HALF_UP to two
                    // places then turns it into cents, e.g. 410.005 becomes 410.01 only if its
                    // binary form is not just below .005.
                    BigDecimal b = new BigDecimal(cash);
                    cash = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                    // preferential_amount is the rounded gross total minus the shown payable
                    // amount, e.g. "410.0" minus "380.00" gives 30.00 at scale 2. tvPayMoney must
                    // hold a parsable number.
                    ScConfirmPaymentPageClick(
                            productId,
                            getIntent().getStringExtra("get_city"),
                            productDetails.getData().getProductName(),
                            FirstDayRent + "",
                            days + "",
                            tvPayMoney.getText().toString() + "",
                            carPriceAll + "",
                            mul(data.getNewDate().get(selectPosion.get(0)).getServiceMoney(), days) + "",
                            tvGetBackServicePrice.getText().toString() + "",
                            tvCharge.getText().toString() + "",
                            all_cash,
                            productDetails.getData().getCarDeposit() + "",
                            productDetails.getData().getRegulationsDeposit() + "",
                            productDetails.getData().getGradeCutCarDeposit() + "",
                            productDetails.getData().getSeatNumber(),
                            productDetails.getData().getOutputVolume(),
                            productDetails.getData().getVariableBox(),
                            liust,
                            fw,
                            youhuiquan,
                            typeZ,
                            BigDecimalUtils.sub(cash + "", tvPayMoney.getText().toString(), 2)
                    );

                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // Without agreement the screen scrolls to ll_dd and warns, yet type 0 still sends the
            // same tracking event once rent is ready.
            go(ll_dd);
            ToastUtil.showToast("请阅读并同意松柏租车汽车租赁合同");


            // This branch has no catch, so selectPosion must hold at least one index and newDate
            // must reach it, or goPay throws.
            if (type == 0) {
                // Same guard as the agreed path, but here the contract warning is already shown
                // before returning.
                if (zs == 0) {
                    return;
                }
                List<String> liust = new ArrayList<>();
                liust.add(data.getNewDate().get(selectPosion.get(0)).getInsuranceName());
                String fw = data.getNewDate().get(selectPosion.get(0)).getServiceMoney() + "";
                boolean youhuiquan;
                String typeZ = "";
                if (CouponId == null || CouponId.equals("")) {
                    youhuiquan = false;
                    if (userhongbaoidlist != null && !userhongbaoidlist.equals("")) {
                        typeZ = "红包";
                    } else {
                        typeZ = "会员权益";
                    }
                } else {
                    youhuiquan = true;
                    if (userhongbaoidlist != null && !userhongbaoidlist.equals("")) {
                        typeZ = "优惠券、红包";
                    } else {
                        typeZ = "优惠券";
                    }
                }
                double cash = carPriceAll + nightPay +
                        Double.parseDouble(tvCharge.getText().toString()) +
                        Double.parseDouble(tvGetBackServicePrice.getText().toString()) +
                        serviceMoney +
                        allBlackLabelPrice
                        + ydPrice;

                BigDecimal b = new BigDecimal(cash);
                cash = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                ScConfirmPaymentPageClick(
                        productId,
                        getIntent().getStringExtra("get_city"),
                        productDetails.getData().getProductName(),
                        FirstDayRent + "",
                        days + "",
                        tvPayMoney.getText().toString() + "",
                        carPriceAll + "",
                        mul(data.getNewDate().get(selectPosion.get(0)).getServiceMoney(), days) + "",
                        tvGetBackServicePrice.getText().toString() + "",
                        tvCharge.getText().toString() + "",
                        all_cash,
                        productDetails.getData().getCarDeposit() + "",
                        productDetails.getData().getRegulationsDeposit() + "",
                        productDetails.getData().getGradeCutCarDeposit() + "",
                        productDetails.getData().getSeatNumber(),
                        productDetails.getData().getOutputVolume(),
                        productDetails.getData().getVariableBox(),
                        liust,
                        fw,
                        youhuiquan,
                        typeZ,
                        BigDecimalUtils.sub(cash + "", tvPayMoney.getText().toString(), 2)
                );

            }
        }
    }

}
