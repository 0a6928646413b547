/*
 * Shows one order renewal that is waiting for payment, and lets the user pay for it or open the
 * pickup and return stores on a map. onCreate binds the views and attaches a presenter, then
 * onStart calls getDatas, which asks the presenter for the detail of the intent's "order_id". The
 * presenter answers through onSuccess or showError. onSuccess fills the screen and stores times,
 * cities and addresses in fields that the map clicks and the payment intent read later, then
 * starts a countdown from the server's remaining time. A pay click asks the presenter for pay
 * info, and getPayInfoSuccecss then opens ReletPayActivity; when the countdown ends the screen
 * closes with result -5.
 */
package com.zentetec.mapleleaftrip.mvp.myorder.views;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.ReletPayActivity;
import com.zentetec.mapleleaftrip.activity.ShowAddressMapActivity;
import com.zentetec.mapleleaftrip.event.EventPayToDzf;
import com.zentetec.mapleleaftrip.event.EventTime;
import com.zentetec.mapleleaftrip.model.CreatOrderBean;
import com.zentetec.mapleleaftrip.mvp.base.BaseMvpActivity;
import com.zentetec.mapleleaftrip.mvp.myorder.contract.MOContract;
import com.zentetec.mapleleaftrip.mvp.myorder.model.bean.OrderBean;
import com.zentetec.mapleleaftrip.mvp.myorder.model.bean.OrderDetailBean;
import com.zentetec.mapleleaftrip.mvp.myorder.presenter.ReletOrderDetailPresenter;
import com.zentetec.mapleleaftrip.mvp.utils.CommonUtils;
import com.zentetec.mapleleaftrip.mvp.utils.MyDateUtils;
import com.zentetec.mapleleaftrip.utils.BigDecimalUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.shehuan.statusview.StatusView;
import com.shehuan.statusview.StatusViewConvertListener;
import com.shehuan.statusview.ViewHolder;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description : 订单详情
 */
public class ReletOrderDetailActivity extends BaseMvpActivity<ReletOrderDetailPresenter>
        implements MOContract.ReletOrderDetailV {

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_label1)
    TextView tvLabel1;
    @BindView(R.id.tv_label2)
    TextView tvLabel2;
    @BindView(R.id.tv_label3)
    TextView tvLabel3;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_get_car_date)
    TextView tvGetCarDate;
    @BindView(R.id.tv_get_car_time)
    TextView tvGetCarTime;
    @BindView(R.id.tv_get_car_week)
    TextView tvGetCarWeek;
    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;
    @BindView(R.id.tv_back_car_date)
    TextView tvBackCarDate;
    @BindView(R.id.tv_back_car_time)
    TextView tvBackCarTime;
    @BindView(R.id.tv_back_car_week)
    TextView tvBackCarWeek;
    @BindView(R.id.tv_back_address)
    TextView tvBackAddress;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_car_price)
    TextView tvCarPrice;
    @BindView(R.id.tv_broken_service)
    TextView tvBrokenService;
    @BindView(R.id.tv_nightserver_price)
    TextView tvNightserverPrice;
    @BindView(R.id.tv_coupon_price)
    TextView tvCouponPrice;
    @BindView(R.id.tv_price_bottom)
    TextView tvPriceBottom;
    @BindView(R.id.tv_car_price_gray)
    TextView tvCarPriceGray;
    @BindView(R.id.tv_enjoyment_price)
    TextView tvEnjoymentPrice;
    @BindView(R.id.tv_left_time)
    TextView tvLeftTime;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.tv_coupon_name)
    TextView tvCouponName;
    @BindView(R.id.ll_matters_need_attention)
    LinearLayout llMattersNeedAttention;
    @BindView(R.id.rl_cancel_2)
    RelativeLayout rlCancel2;
    @BindView(R.id.rl_to_pay)
    RelativeLayout rlToPay;
    @BindView(R.id.tv_get_map)
    ImageView tvGetMap;
    @BindView(R.id.tv_back_map)
    ImageView tvBackMap;
    @BindView(R.id.iv_car_img)
    ImageView iv_car_img;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.rl_hy_z)
    RelativeLayout rl_hy_z;
    @BindView(R.id.tv_z_type)
    TextView tv_z_type;
    @BindView(R.id.tv_hy_z_num)
    TextView tv_hy_z_num;

    @BindView(R.id.rl_tc)
    RelativeLayout rl_tc;
    @BindView(R.id.rl_tc_z)
    RelativeLayout rl_tc_z;
    @BindView(R.id.tv_tc_z_num)
    TextView tv_tc_z_num;
    @BindView(R.id.tv_tc_name)
    TextView tv_tc_name;
    @BindView(R.id.tv_tc_price)
    TextView tv_tc_price;
    @BindView(R.id.tv_fw_type)
    TextView tv_fw_type;

    /**
     * Created and attached in onCreate; both the detail load and the pay request go through it.
     */
    ReletOrderDetailPresenter presenter;
    OrderBean orderBean;
    OrderDetailBean orderDetailBean;

    /**
     * Raw pickup and return timestamps in "yyyy-MM-dd HH:mm:ss" form, copied in onSuccess and
     * passed on to the map and payment screens.
     */
    private String fStartTime, fEndTime;

    Loadingdialog loadingdialog;
    private String orderId;
    /**
     * At most one timer runs at a time: startCountDownTime cancels the previous one, and onStop
     * cancels it and clears the field.
     */
    private CountDownTimer countDownTimer;
    /**
     * Comma-split shop status from the response, or null when the response has none; index 0 goes
     * to the pickup map and index 1 to the return map.
     */
    String[] storeType = null;
    private String backCarAddress;
    private String getCarAddress;
    //        pick_time
    String pick_time;
    //        return_time
    String return_time;
    //        cancel_pickup_time_interval
    String cancel_pickup_time_interval = DateFormatUtils.getNowTime();
    //        cost_detail
    String cost_detail;
    //        product_id
    String product_id;
    //        product_name
    String product_name;
    private String backCarCity;
    private String getCarCity;
    String product_city;
    String order_status;
    String pick_location;
    String return_location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reletorderdetail);
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        // getDatas and the pay click read this extra from the intent again instead of using this
        // field.
        orderId = getIntent().getStringExtra("order_id");
        ButterKnife.bind(this);
        presenter = new ReletOrderDetailPresenter();
        // The view is attached here, before onStart triggers the first load, so the presenter's
        // callbacks reach this activity.
        presenter.attachView(this);
        initTitle("订单详情");
        llMattersNeedAttention.setVisibility(View.GONE);
        initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only requestCode 1001 with resultCode 999 is handled: it posts EventPayToDzf with an
        // empty string, returns -6 to the caller and closes this screen.
        if (requestCode == 1001) {
            if (resultCode == 999) {
                EventBus.getDefault().post(new EventPayToDzf(""));
                setResult(-6);
                finish();
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        // StatusView wraps the container with id linearLayout, and the reload button in its error
        // layout reruns the whole load through getDatas.
        statusView = StatusView.init(this, R.id.linearLayout);
        statusView.setErrorView(R.layout.layout_net_error);
        statusView.setOnErrorViewConvertListener(new StatusViewConvertListener() {
            @Override
            public void onConvert(ViewHolder holder) {
                TextView tv_reload = (TextView) holder.getView(R.id.tv_reload);
                tv_reload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getDatas();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading in onStart means every return to the foreground refetches the order, and through
        // onSuccess restarts the countdown that onStop cancelled.
        getDatas();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void dataClear() {
        super.dataClear();
        orderBean.getData().clear();
    }

    @Override
    public void getDatas() {
        super.getDatas();
        loadingdialog.show();
        Map<String, String> map = new HashMap<>();
        // The server key is "order_number" but its value comes from the "order_id" extra; both
        // result callbacks dismiss the dialog shown above.
        map.put("order_number", getIntent().getStringExtra("order_id"));
        Log.e("----order_number", "" + getIntent().getStringExtra("order_id"));
        presenter.getReletOrderDetail(map);
    }

    @Override
    public void onSuccess(OrderDetailBean bean) {
        loadingdialog.dismiss();
        // Code "0000" fills the screen, "-1001" closes with result -5, and any other code closes
        // with result -6.
        if ("0000".equals(bean.getCode())) {

            if (bean.getQhcShopStatus() != null) {
                // For example, "a,b" becomes {"a","b"}, so each map button gets its own entry.
                storeType = bean.getQhcShopStatus().split(",");
            }

            linearLayout.setVisibility(View.GONE);
            statusView.showContentView();
            orderDetailBean = bean;
            // This local variable hides the field of the same name, and only the first item of the
            // data list is used, so the list must hold at least one entry.
            OrderDetailBean orderBean = bean.getData().get(0);

            product_city = orderBean.getPickupCity();
            // A fixed label, not a value read from the response.
            order_status = "续租待支付";
            ScOrderDetailPageView("0", orderBean.getPickupCity(), orderBean.getProductName(), tvStatus.getText().toString());

            pick_location = orderBean.getPickupCity() + orderBean.getPickupPlace();
            return_location = orderBean.getReturnCity() + orderBean.getReturnPlace();
            cost_detail = orderBean.getTotalMoney();

            fStartTime = orderBean.getYPickupCarTime();
            fEndTime = orderBean.getYReturnCarTime();

            getCarCity = orderBean.getPickupCity();
            backCarCity = orderBean.getReturnCity();

            getCarAddress = orderBean.getPickupPlace();
            backCarAddress = orderBean.getReturnPlace();

            // The remaining time needs at least two colon-separated integer fields: the first is
            // multiplied by 60 and the second is added, plus 5. For example, "14:30" gives
            // 14*60+30+5 = 875 seconds.
            if (!"".equals(bean.getRemainingtime())) {
                String time = bean.getRemainingtime();

                String[] timeTemp = time.split(":");
                startCountDownTime(Integer.parseInt(timeTemp[0]) * 60 + Integer.parseInt(timeTemp[1]) + 5);
            }

            // The insurance name replaces the layout's text only when it is non-null and
            // non-empty.
            if (orderBean.getInsuranceName() != null && !orderBean.getInsuranceName().equals("")) {
                tv_fw_type.setText(orderBean.getInsuranceName());
            }
            // The image URL is the response's ossurl followed by the product image path.
            Glide.with(this)
                    .load(bean.getOssurl() + orderBean.getProductImage())
                    .into(iv_car_img);
            tvName.setText(orderBean.getProductName());
            product_id = "0";
            product_name = orderBean.getProductName();

            tvLabel1.setText(orderBean.getOutputVolume());
            tvLabel2.setText(orderBean.getVariableBox());
            tvLabel3.setText(orderBean.getSeatNumber());
            tvGetCarDate.setText(MyDateUtils.str2str(orderBean.getYPickupCarTime(), "yyyy-MM-dd HH:mm:ss", "MM月dd日"));
            tvGetCarTime.setText(MyDateUtils.str2str(orderBean.getYPickupCarTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
            // str2week can return "周天", so it is changed to "周日" here and again for the return
            // date.
            String week = MyDateUtils.str2week(orderBean.getYPickupCarTime(), "yyyy-MM-dd HH:mm:ss");
            if (week.equals("周天")) {
                week = "周日";
            }
            tvGetCarWeek.setText(week);
            tvBackCarDate.setText(MyDateUtils.str2str(orderBean.getYReturnCarTime(), "yyyy-MM-dd HH:mm:ss", "MM月dd日"));
            tvBackCarTime.setText(MyDateUtils.str2str(orderBean.getYReturnCarTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
            week = MyDateUtils.str2week(orderBean.getYReturnCarTime(), "yyyy-MM-dd HH:mm:ss");
            if (week.equals("周天")) {
                week = "周日";
            }
            tvBackCarWeek.setText(week);
            // useCarNum is parsed as a double before formatting; the resulting text is reused in
            // the gray price label and in the payment intent's "relet_day".
            tvDay.setText(CommonUtils.doubleTrans(Double.parseDouble(orderBean.getUseCarNum())));
            tvPrice.setText(orderBean.getTotalMoney());
            tvGetAddress.setText(orderBean.getPickupCity() + orderBean.getPickupPlace());
            tvBackAddress.setText(orderBean.getReturnCity() + orderBean.getReturnPlace());
            tvOrderNum.setText(orderBean.getOrderNumber());
            tvOrderTime.setText(orderBean.getCreateTime());
            // Builds a label such as "200x3=" from the daily car money and the day count; the
            // amount shown after it comes from getNewCarMoney and is not recomputed here.
            tvCarPriceGray.setText(orderBean.getCarMoney() + "x" + tvDay.getText().toString() + "=");
            tvCarPrice.setText(orderBean.getNewCarMoney());
            // The per-day enjoy-service money times the day count, rounded to 2 places; for
            // example, 50.5 and 3 give 151.5.
            tvEnjoymentPrice.setText(BigDecimalUtils.round(Double.parseDouble(orderBean.getEnjoyServiceMoney()) * Double.parseDouble(orderBean.getUseCarNum()), 2) + "");
            // A negative night charge puts the minus sign before the currency sign, so -30.0 shows
            // as "-¥30.0".
            if (orderBean.getNightMoney() < 0) {
                tvNightserverPrice.setText("-¥" + Math.abs(orderBean.getNightMoney()));
            } else {
                tvNightserverPrice.setText("¥" + orderBean.getNightMoney());
            }

            tvCouponPrice.setText((orderBean.getDiscountMoney() >= -0.000001 && orderBean.getDiscountMoney() <= 0.000001) ? ("" + (char) 165 + 0) : ("-" + (char) 165 + orderBean.getDiscountMoney()));

            // An iscoupon that is non-null and not "1" shows the member grade name. Null or "1"
            // shows the coupon name, or "优惠券" when that name is empty or null; the "".equals check
            // runs first, so a null name does not throw.
            if (orderBean.getIscoupon() != null && !orderBean.getIscoupon().equals("1")) {
                tvCouponName.setText(orderBean.getGradeName());
            } else {
                tvCouponName.setText(("".equals(orderBean.getCouponName()) || orderBean.getCouponName() == null) ? "优惠券" : orderBean.getCouponName());
            }

            // A package price of exactly 0 hides the whole package row.
            if (orderBean.getBindMoney() == 0) {
                rl_tc.setVisibility(View.GONE);
            } else {
                rl_tc.setVisibility(View.VISIBLE);
                tv_tc_name.setText(orderBean.getBindName());
                tv_tc_price.setText(orderBean.getBindMoney() + "");
            }

            rlCoupon.setVisibility((orderBean.getDiscountMoney() >= -0.000001 && orderBean.getDiscountMoney() <= 0.000001) ? View.GONE : View.VISIBLE);
            tvPriceBottom.setText(orderBean.getTotalMoney());


            // A non-zero flag shows the discount row, labelled member or coupon discount by the
            // same iscoupon test as above; a rate of 8.5 shows as "8.5折".
            if (orderBean.getIsDiscount() == 0) {
                rl_hy_z.setVisibility(View.GONE);
            } else {
                rl_hy_z.setVisibility(View.VISIBLE);
                if (orderBean.getIscoupon() != null && !orderBean.getIscoupon().equals("1")) {
                    tv_z_type.setText("会员折扣");
                } else {
                    tv_z_type.setText("优惠券折扣");
                }
                tv_hy_z_num.setText(orderBean.getOrDiscount() + "折");
            }

            // The package discount row follows the same pattern, driven by its own flag and rate.
            if (orderBean.getIsDiscountpackage() == 0) {
                rl_tc_z.setVisibility(View.GONE);
            } else {
                rl_tc_z.setVisibility(View.VISIBLE);
                tv_tc_z_num.setText(orderBean.getBindDiscount() + "折");
            }


        } else if ("-1001".equals(bean.getCode())) {
            setResult(-5);
            finish();
        } else {
            setResult(-6);
            finish();
        }
    }

    @Override
    public void getPayInfoSuccecss(CreatOrderBean bean) {
        loadingdialog.dismiss();
        if ("0000".equals(bean.getCode())) {
            Intent intent = new Intent(ReletOrderDetailActivity.this, ReletPayActivity.class);

            // The total comes from the stored orderDetailBean, so a successful detail load must
            // have run before this callback.
            intent.putExtra("total_money", orderDetailBean.getData().get(0).getTotalMoney());
            intent.putExtra("car_name", tvName.getText());
            // Joins the three spec labels with "|", for example "1.5L|自动|5座".
            intent.putExtra("car_info", tvLabel1.getText().toString() + "|" + tvLabel2.getText().toString() + "|" + tvLabel3.getText().toString());
            intent.putExtra("start_time", fStartTime);
            intent.putExtra("relet_time", fEndTime);
            // A day text of "3" becomes "3天".
            intent.putExtra("relet_day", tvDay.getText().toString().trim() + "天");
            intent.putExtra("order_num", tvOrderNum.getText().toString());
            // The pay screen gets the sub-order ID from the pay-info response, not the order
            // number from this activity's intent.
            intent.putExtra("orderId", bean.getSubOrderID());
            intent.putExtra("GiveMoneyMax", bean.getGiveMoneyMax());
            startActivityForResult(intent, 10000);
        } else {
            // A non-"0000" pay-info code closes the screen without setting a result.
            finish();
        }

    }

    // 倒计时
    private void startCountDownTime(long time) {
        // Cancelling first keeps a second timer from also writing to tvLeftTime when data reloads.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Seconds are turned into milliseconds with a one-second tick; for example, 875 becomes
        // 875000 ms.
        countDownTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The remaining milliseconds are cut to whole seconds before CommonUtils.getTime
                // formats them.
                tvLeftTime.setText("剩" + CommonUtils.getTime(millisUntilFinished / 1000) + "自动取消");
            }

            @Override
            public void onFinish() {
                // On expiry it posts EventTime and returns -5, the same code a "-1001" response
                // gives.
                EventBus.getDefault().post(new EventTime());
                setResult(-5);
                finish();
            }
        };
        countDownTimer.start();
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        loadingdialog.dismiss();
        // The container is shown again so that the StatusView error layout and its reload button
        // are visible.
        linearLayout.setVisibility(View.VISIBLE);
        statusView.showErrorView();
    }

    @OnClick({R.id.rl_to_pay, R.id.tv_get_map, R.id.tv_back_map, R.id.rl_cancel_2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_to_pay:
                // The dialog stays up until getPayInfoSuccecss dismisses it; the request sends the
                // intent's "order_id" under the key "orderNo".
                loadingdialog.show();
                Map<String, String> map = new HashMap<>();
                map.put("orderNo", getIntent().getStringExtra("order_id"));
                presenter.postToPay(map);

                ScPaymentClick(product_id, product_city, product_name, pick_time, return_time, pick_location, return_location, cost_detail);

                break;
            case R.id.tv_get_map:
                // With no pickup city, for example before the first load succeeds, the click
                // returns early; it records the click itself because the return skips the call at
                // the end of the method.
                if (getCarCity == null || "".equals(getCarCity)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                Intent get_intent = new Intent(ReletOrderDetailActivity.this, ShowAddressMapActivity.class);
                get_intent.putExtra("city", getCarCity);
                get_intent.putExtra("address", getCarAddress);
                get_intent.putExtra("time", fStartTime);
                get_intent.putExtra("type", "get");
                // Uses the first shop-status entry when there is one, otherwise an empty string.
                get_intent.putExtra("storeType", "" + (storeType != null && storeType.length > 0 ? storeType[0] : ""));
                startActivity(get_intent);
                break;
            case R.id.tv_back_map:

                // Same early return as the pickup map, but for the return city.
                if (backCarCity == null || "".equals(backCarCity)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                Intent intent = new Intent(ReletOrderDetailActivity.this, ShowAddressMapActivity.class);
                intent.putExtra("city", backCarCity);
                intent.putExtra("address", backCarAddress);
                intent.putExtra("time", fEndTime);
                intent.putExtra("type", "back");
                // Index 1 is read only when the split produced at least two entries.
                intent.putExtra("storeType", "" + (storeType != null && storeType.length > 1 ? storeType[1] : ""));
                startActivity(intent);
                break;
        }
        // Reached by the pay, pickup-map and return-map paths after their work; each early return
        // above records its own click instead.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void ScOrderDetailPageView(String product_id, String product_city, String product_name, String order_status) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("product_id", product_id);
            properties.put("product_city", product_city);
            properties.put("product_name", product_name);
            properties.put("order_status", order_status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void ScPaymentClick(String product_id, String product_city, String product_name
            , String pick_time, String return_time, String pick_location, String return_location
            , String cost_detail) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("product_id", product_id);
            properties.put("product_city", product_city);
            properties.put("product_name", product_name);

            properties.put("pick_time", pick_time);
            properties.put("return_time", return_time);
            properties.put("pick_location", pick_location);

            properties.put("return_location", return_location);
            properties.put("cost_detail", cost_detail);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
