package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.coupons.adapter.CommonAdapter;
import com.zentetec.mapleleaftrip.coupons.adapter.ViewHolder;
import com.zentetec.mapleleaftrip.event.EventOrderSx;
import com.zentetec.mapleleaftrip.model.CancelOrderDataBean;
import com.zentetec.mapleleaftrip.model.FreeModel;
import com.zentetec.mapleleaftrip.model.OrderDetail;
import com.zentetec.mapleleaftrip.model.ProductList;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadReturnCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedReturnCarView;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BigDecimalUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DateUtil;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.MyListView;
import com.zentetec.mapleleaftrip.views.OrderDetailsBottomDialog;
import com.zentetec.mapleleaftrip.views.SelectChangeCarDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Order details screen. It also receives callbacks from the early and late pickup and return
 * views.
 */
public class OrderDetailsNewActivity extends BaseActivity implements
        AheadGetCarView.AheadGetCarListener,
        DelayedGetCarView.DelayedGetCarListener,
        AheadReturnCarView.AheadReturnCarListener,
        DelayedReturnCarView.DelayedReturnCarListener {


    String product_id, product_name, product_city;//产品ID,产品名称
    String order_status, pick_location, return_location, cost_detail;

    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNum;

    Loadingdialog loadingdialog;
    private Subscription subscription;
    private OrderDetail orderDetail;
    private String orderId;
    /**
     * Both amounts start at "0" so the price sums in the change-car dialog still work before real
     * values are set.
     */
    private String carMoney = "0";
    private String YzxMoney = "0";
    private String fStartTime, xOverTime, blindboxkeyId;
    private SelectChangeCarDialog carDetailDialog;

    /**
     * Fills the change-car dialog with the list of cars. The list scroll view is shown and the
     * right-hand RecyclerView is hidden. The image URL for each car is the oss prefix plus the
     * product image path.
     */
    private void initListDialog(final SelectChangeCarDialog pickUpCarPlaceDialog, final List<ProductList.DataBean> datas, final String oss) {
        FrameLayout fl_no_data = (FrameLayout) pickUpCarPlaceDialog.findViewById(R.id.ll_no_data);
        ScrollView scrollview = (ScrollView) pickUpCarPlaceDialog.findViewById(R.id.slv);
        RecyclerView rvCarType = (RecyclerView) pickUpCarPlaceDialog.findViewById(R.id.recyclerview_right);
        rvCarType.setVisibility(View.GONE);
        scrollview.setVisibility(View.VISIBLE);
        MyListView carList = (MyListView) pickUpCarPlaceDialog.findViewById(R.id.dialog_car_select_lv);
        // An empty list shows the no-data frame, but the adapter is still attached with no rows.
        if (datas.size() > 0) {
            fl_no_data.setVisibility(View.GONE);
        } else {
            fl_no_data.setVisibility(View.VISIBLE);
        }
        final CommonAdapter adapter = new CommonAdapter<ProductList.DataBean>(OrderDetailsNewActivity.this, datas, R.layout.change_car_item) {
            @Override
            public void convert(ViewHolder holder, ProductList.DataBean item) {
                ImageView carIv = (ImageView) holder.getView(R.id.iv_car);
                TextView carNameTv = (TextView) holder.getView(R.id.tv_carname);
                TextView flag_tv = (TextView) holder.getView(R.id.tv_flag);
                TextView flag_tv2 = (TextView) holder.getView(R.id.tv_flag2);
                TextView flag_tv3 = (TextView) holder.getView(R.id.tv_flag3);
                final TextView priceTv = (TextView) holder.getView(R.id.tv_price);
                TextView priceTv1 = (TextView) holder.getView(R.id.tv_label1);
                TextView priceTv2 = (TextView) holder.getView(R.id.tv_label2);
                TextView tv_original = (TextView) holder.getView(R.id.tv_original);
                tv_original.setText("¥" + item.getOldPrice() + "/天");
                tv_original.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // The struck-through old price is hidden when its flag is 0 or the price is 0.
                // INVISIBLE keeps its space in the row so the layout does not shift.
                if (item.getIsOpenOldPrice()==0||item.getOldPrice()==0) {
                    tv_original.setVisibility(View.INVISIBLE);
                } else {
                    tv_original.setVisibility(View.VISIBLE);
                }
                Glide.with(OrderDetailsNewActivity.this).load(oss + item.getProductImage()).into(carIv);
                carNameTv.setText(item.getProductName());
                flag_tv.setText(item.getOutputVolume());
                flag_tv2.setText(item.getVariableBox());
                flag_tv3.setText(item.getSeatNumber());
                priceTv.setText(CommonUtils.doubleTrans(item.getBasicsPrice()));
                // A label is hidden when it is null or empty. Calling equals on the "" literal
                // keeps the null case from throwing.
                if (("").equals(item.getLabelNameOne()) || item.getLabelNameOne() == null) {
                    priceTv1.setVisibility(View.GONE);
                } else {
                    priceTv1.setVisibility(View.VISIBLE);
                    priceTv1.setText(item.getLabelNameOne());
                }
                if (("").equals(item.getLabelNameTwo()) || item.getLabelNameTwo() == null) {
                    priceTv2.setVisibility(View.GONE);
                } else {
                    priceTv2.setVisibility(View.VISIBLE);
                    priceTv2.setText(item.getLabelNameTwo());
                }
            }
        };
        carList.setAdapter(adapter);
        carList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // A negative position is tracked but opens nothing, so datas.get is never called
                // with it.
                if (position < 0) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }
                // An inventory value of "0" means sold out, so only the notice dialog opens. The
                // value must not be null here, or equals throws.
                if (!datas.get(position).getCanUseInventory().equals("0")) {
                    // The field is replaced on every item click. The cancel and commit listeners
                    // read the field, not a local, so they act on the most recently built dialog.
                    bottomFullDialog = new SelectChangeCarDialog(OrderDetailsNewActivity.this, R.style.SelectChangeCarDialog);
                    ImageView carIv = (ImageView) bottomFullDialog.findViewById(R.id.dialog_car_iv);
                    TextView carNameTv = (TextView) bottomFullDialog.findViewById(R.id.dialog_car_name_tv);
                    TextView tvLabel1 = (TextView) bottomFullDialog.findViewById(R.id.tv_label1);
                    TextView tvLabel2 = (TextView) bottomFullDialog.findViewById(R.id.tv_label2);
                    TextView dialog_tv_label1 = (TextView) bottomFullDialog.findViewById(R.id.dialog_tv_label1);
                    TextView dialog_tv_label2 = (TextView) bottomFullDialog.findViewById(R.id.dialog_tv_label2);
                    TextView dialog_tv_label3 = (TextView) bottomFullDialog.findViewById(R.id.dialog_tv_label3);
                    TextView carPriceTv = (TextView) bottomFullDialog.findViewById(R.id.dialog_car_price_tv);
                    TextView oldPayTv = (TextView) bottomFullDialog.findViewById(R.id.dialog_old_pay_tv);
                    TextView changePayTv = (TextView) bottomFullDialog.findViewById(R.id.dialog_change_pay_tv);
                    TextView differencePayTv = (TextView) bottomFullDialog.findViewById(R.id.dialog_difference_pay_tv);
                    Glide.with(OrderDetailsNewActivity.this).load(oss + datas.get(position).getProductImage()).into(carIv);
                    carNameTv.setText(datas.get(position).getProductName());
                    dialog_tv_label1.setText(datas.get(position).getOutputVolume());
                    dialog_tv_label2.setText(datas.get(position).getVariableBox());
                    dialog_tv_label3.setText(datas.get(position).getSeatNumber());
                    if (("").equals(datas.get(position).getLabelNameOne()) || datas.get(position).getLabelNameOne() == null) {
                        tvLabel1.setVisibility(View.GONE);
                    } else {
                        tvLabel1.setVisibility(View.VISIBLE);
                        tvLabel1.setText(datas.get(position).getLabelNameOne());
                    }
                    if (("").equals((datas.get(position).getLabelNameTwo())) || datas.get(position).getLabelNameTwo() == null) {
                        tvLabel2.setVisibility(View.GONE);
                    } else {
                        tvLabel2.setVisibility(View.VISIBLE);
                        tvLabel2.setText(datas.get(position).getLabelNameTwo());
                    }
                    carPriceTv.setText(CommonUtils.doubleTrans(datas.get(position).getBasicsPrice()));
                    // With a package id above zero the current payment counts only carMoney and
                    // leaves YzxMoney out; otherwise both are added, rounded to 2 decimals.
                    if (orderDetail.getData().get(0).getSkupackageId() > 0) {
                        oldPayTv.setText(CommonUtils.formatMoney(BigDecimalUtils.add("0", carMoney, 2)));
                    } else {
                        oldPayTv.setText(CommonUtils.formatMoney(BigDecimalUtils.add(YzxMoney, carMoney, 2)));
                    }
                    changePayTv.setText(CommonUtils.formatMoney(datas.get(position).getTotalProductPrice()));
                    if (orderDetail.getData().get(0).getSkupackageId() > 0) {
                        // Difference is the new car's total minus the current payment, rounded to
                        // 2 places. Example: carMoney 300, YzxMoney 50, total 420 gives 70 without
                        // a package and 120 with one. A negative result is shown as it comes.
                        differencePayTv.setText(CommonUtils.formatMoney(BigDecimalUtils.round(BigDecimalUtils.sub(datas.get(position).getTotalProductPrice(), BigDecimalUtils.add("0", carMoney, 2), 2), 2)));
                    } else {
                        differencePayTv.setText(CommonUtils.formatMoney(BigDecimalUtils.round(BigDecimalUtils.sub(datas.get(position).getTotalProductPrice(), BigDecimalUtils.add(YzxMoney, carMoney, 2), 2), 2)));
                    }
                    bottomFullDialog.findViewById(R.id.dialog_cancel_tv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bottomFullDialog.dismiss();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });

                    bottomFullDialog.findViewById(R.id.dialog_commit_tv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bottomFullDialog.dismiss();
                            dialogChangeCar(datas.get(position).getId(), datas.get(position).getBasicsPrice() + "", datas.get(position).getProductName(), datas.get(position).getCarList(), datas.get(position).getPackageId(), datas.get(position).getIsPorsche());
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });

                    bottomFullDialog.findViewById(R.id.dialog_change_rl).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    bottomFullDialog.setCancelable(true);
                    bottomFullDialog.setCanceledOnTouchOutside(true);
                    bottomFullDialog.show();
                } else {
                    DialogUtil.showOneBtnNoTitleDialog(OrderDetailsNewActivity.this, "当前时间已租完，请换个时间段试试吧~",
                            "朕知道了", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }


    private SelectChangeCarDialog bottomFullDialog;

    /**
     * Sends the change-car request for this order with the chosen product id. On success it closes
     * the dialogs and refreshes the details.
     */
    private void dialogChangeCar(String id, String priceSum, String productName, String carList, String packageId, String isPorsche) {
        // Each callback dismisses the loading dialog, so it closes on success, on a server error
        // code and on a failed request.
        loadingdialog.show();
        Map<String, String> map = new HashMap<String, String>();
        map.put("productID", id);
        map.put("orderNo", orderDetail.getData().get(0).getOrderNumber());

        // Car ids and package id are sent only when isPorsche is set to something other than "" or
        // "0". Otherwise both keys are still sent, as empty strings, so the request always carries
        // the same keys.
        if (isPorsche != null && !isPorsche.equals("") && !isPorsche.equals("0")) {
            map.put("CidArray", carList);
            map.put("packageId", packageId);
        } else {
            map.put("CidArray", "");
            map.put("packageId", "");
        }

        // The field keeps only the latest request, so an earlier one that is still running is no
        // longer referenced.
        subscription = ApiManager.getInstence().getDailyService(this).userChangeCar(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FreeModel>() {
                    @Override
                    public void onCompleted() {
                        loadingdialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The whole throwable is logged as JSON before any HTTP error body is
                        // read.
                        Log.e("debug00", new Gson().toJson(e));
                        if (e instanceof HttpException) {
                            // An HTTP error body can be read once; string() consumes it.
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        loadingdialog.dismiss();
                    }

                    @Override
                    public void onNext(FreeModel freeModel) {
                        loadingdialog.dismiss();
                        // "0000" is the only success code. Any other code shows the server message
                        // and leaves every dialog open.
                        if ("0000".equals(freeModel.getCode())) {
                            if (detailsBottomDialogMore != null && detailsBottomDialogMore.isShowing()) {
                                detailsBottomDialogMore.dismiss();
                            }
                            // The order is reloaded here, and the event tells other screens
                            // listening on EventBus that this order changed.
                            orderDetails(orderId);
                            EventBus.getDefault().post(new EventOrderSx(""));
                            // carDetailDialog must have been assigned before a successful change
                            // arrives, or this call throws.
                            carDetailDialog.dismiss();
                            DialogUtil.showTwoBtnNoTitleDialog(OrderDetailsNewActivity.this, "您已更换租赁车辆，换车差价将在待支付项目收取", "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            }, "取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });
                        } else {
                            ToastUtil.showToast(freeModel.getMessage());
                        }
                    }
                });
    }

    OrderDetailsBottomDialog detailsBottomDialogMore;

    /**
     * 取消订单
     */
    private void cancelOrder() {
        // Needs orderDetail loaded with at least one data entry, since every field below reads
        // entry 0.
        CancelOrderDataBean cancelOrderDataBean = new CancelOrderDataBean();
        // Day count and order number are taken from what the screen shows, not from orderDetail.
        cancelOrderDataBean.setDay(tvDay.getText().toString());
        cancelOrderDataBean.setBlindboxkeyId(blindboxkeyId);
        cancelOrderDataBean.setOrderId(orderId);
        cancelOrderDataBean.setCarImg(orderDetail.getOssurl() + orderDetail.getData().get(0).getProductImage());
        cancelOrderDataBean.setCarName(orderDetail.getData().get(0).getProductName());
        cancelOrderDataBean.setLabel1(orderDetail.getData().get(0).getOutputVolume());
        cancelOrderDataBean.setLabel2(orderDetail.getData().get(0).getVariableBox());
        cancelOrderDataBean.setLabel3(orderDetail.getData().get(0).getSeatNumber());
        cancelOrderDataBean.setfStartTime(fStartTime);
        cancelOrderDataBean.setfEndTime(xOverTime);
        // Lease term is pickup time and return time joined by "一".
        cancelOrderDataBean.setLeaseterm(orderDetail.getData().get(0).getYPickupCarTime() + "一" + orderDetail.getData().get(0).getYReturnCarTime());
        cancelOrderDataBean.setProduct_id(product_id);
        cancelOrderDataBean.setProduct_name(product_name);
        cancelOrderDataBean.setCancel_pickup_time_interval(DateUtil.getTimeC(fStartTime));
        cancelOrderDataBean.setProduct_city(product_city);
        cancelOrderDataBean.setOrder_status(order_status);
        cancelOrderDataBean.setPick_location(pick_location);
        cancelOrderDataBean.setReturn_location(return_location);
        cancelOrderDataBean.setCost_detail(cost_detail);
        cancelOrderDataBean.setOrderNo(tvOrderNum.getText().toString());
        cancelOrderDataBean.setSkupackageId(orderDetail.getData().get(0).getSkupackageId());
        cancelOrderDataBean.setTotalMoney(orderDetail.getData().get(0).getTotalMoney());
        Intent intent1 = new Intent();
        // The screen opened depends on the pay flag. "0" sends type "2" to the reason screen,
        // anything else sends type "1" to the other cancel screen. A null flag throws.
        if (orderDetail.getData().get(0).getIsPay().equals("0")) {
            cancelOrderDataBean.setType("2");
            intent1.setClass(this, CancelOrderReasonActivity.class);
        } else {
            cancelOrderDataBean.setType("1");
            intent1.setClass(this, NewCancelOrderActivity.class);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("cancelOrderDataBean", cancelOrderDataBean);
        intent1.putExtras(bundle);
        startActivity(intent1);
    }

    /**
     * 续租触发
     *
     * @param product_id
     * @param product_city
     * @param product_name
     * @param return_time
     */
    private void ScRenewalClick(String product_id, String product_city, String product_name, String return_time) {
        // If building the properties fails, the exception is only printed and no event is sent.
        try {
            JSONObject properties = new JSONObject();
            properties.put("product_id", product_id);
            properties.put("product_city", product_city);
            properties.put("product_name", product_name);
            properties.put("return_time", return_time);
            SensorsDataAPI.sharedInstance().track("RenewalClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the evaluate-click analytics event. A JSON failure is printed and the event is
     * dropped.
     */
    private void ScEvaluateClick(String product_id, String product_city, String product_name, String order_status) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("product_id", product_id);
            properties.put("product_city", product_city);
            properties.put("product_name", product_name);
            properties.put("order_status", order_status);
            SensorsDataAPI.sharedInstance().track("EvaluateClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the payment-click analytics event. The order id comes from the field, not from a
     * parameter.
     */
    private void ScPaymentClick(String product_id, String product_city, String product_name, String pick_time, String return_time, String pick_location, String return_location, String cost_detail) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("product_id", product_id);
            properties.put("product_city", product_city);
            properties.put("product_name", product_name);
            properties.put("pick_time", pick_time);
            properties.put("return_time", return_time);
            // The process version is sent only for orders without a package id (zero or below).
            if (orderDetail.getData().get(0).getSkupackageId() <= 0) {
                properties.put("ordering_process_version", "2.0");
            }
            properties.put("orderid", orderId);
            properties.put("pick_location", pick_location);
            properties.put("return_location", return_location);
            properties.put("cost_detail", cost_detail);
            SensorsDataAPI.sharedInstance().track("PaymentClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
