package com.zentetec.mapleleaftrip.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import androidx.fragment.app.Fragment;
import com.zentetec.mapleleaftrip.activity.CancelOrderReasonActivity;
import com.zentetec.mapleleaftrip.activity.LongRentWebActivity;
import com.zentetec.mapleleaftrip.activity.NewCancelOrderActivity;
import com.zentetec.mapleleaftrip.activity.PayActivity;
import com.zentetec.mapleleaftrip.activity.ReletPayActivity;
import com.zentetec.mapleleaftrip.model.CancelOrderDataBean;
import com.zentetec.mapleleaftrip.model.CreatOrderBean;
import com.zentetec.mapleleaftrip.model.OrderDetail;
import com.zentetec.mapleleaftrip.model.OrderJXZListBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DateUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.OrderDetailsBottomDialog;
import com.zentetec.mapleleaftrip.views.ReletDialog2;
import com.zentetec.mapleleaftrip.views.Relet_MoneyDialog;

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

public class OrderFragment extends Fragment {
    private Loadingdialog loadingdialog;
    List<Map<String, Object>> list = new ArrayList<>();
    private SharedPreferences loginPreferences;
    private Subscription subscription;
    private String xOverTime;
    private String fStartTime;
    private String vipDiscount;
    private String gradeName;
    private int discountisopen;
    private int companyType;
    private String OrderNumber;
    private String tvLabel1;
    private String tvLabel2;
    private String tvLabel3;
    private String blindboxkeyId;
    private int BindRuleIsUse;
    private String product_id;
    private String product_city;
    private String product_name;
    private String shopTakeSettings;
    ReletDialog2 dialog;
    Relet_MoneyDialog relet_moneyDialog;
    private int requestCodeGo;
    //  更多弹窗
    OrderDetailsBottomDialog detailsBottomDialogMore;
    String cost_detail;
    String seats;
    String gearbox;
    String engine_displacement;
    int SkupackageId;
    String before_upgrade_price;
    private String YzxMoney = "0";
    String order_status;
    OrderDetail orderDetail;
    private int IsMainlandIDCard = 0;
    private String carMoney = "0";
    String ossurl;
    String OrderId;
    /**
     * Starts true, so "more" works until something clears it.
     */
    private boolean statusG = true;
    private boolean status = true;

    /**
     * Copies the tapped item into fields before acting on the button text. Later steps such as
     * getAheadGetCarPrice and the renewal dialog read these fields rather than dataBean. The text
     * must match a button label exactly; unmatched text only refreshes the fields.
     */
    private void OrderCZ(String text, OrderJXZListBean.DataBean dataBean, int position) {

        IsMainlandIDCard = dataBean.getIsMainlandIDCard();
        OrderId = dataBean.getId();
        BindRuleIsUse = dataBean.getBindRuleIsUse();
        carMoney = dataBean.getCarMoney();
        YzxMoney = dataBean.getEnjoyServiceMoney();
        //保存数据用
        fStartTime = dataBean.getYPickupCarTime();
        xOverTime = dataBean.getYReturnCarTime();
        OrderNumber = dataBean.getOrderNumber();
        blindboxkeyId = dataBean.getBlindboxkeyId();
        product_id = dataBean.getProduct_id();
        product_city = dataBean.getPickupCity();
        product_name = dataBean.getProductName();
        shopTakeSettings = dataBean.getQhcShopStatus();
        vipDiscount = dataBean.getDiscount();
        gradeName = dataBean.getGradeName();
        discountisopen = dataBean.getDiscountisopen();
        companyType = dataBean.getCompanyType();
        cost_detail = dataBean.getTotalMoney();
        seats = dataBean.getSeatNumber();
        engine_displacement = dataBean.getOutputVolume();
        gearbox = dataBean.getVariableBox();
        SkupackageId = dataBean.getSkupackageId();
        //01 订单状态
        status(dataBean);
        before_upgrade_price = dataBean.getBasicsPrice();
        orderDetail = new OrderDetail();
        // With the discount switch off, the server's discount is replaced by "1" for the rest of
        // this order's handling.
        if (discountisopen == 0) {
            vipDiscount = "1";
        }
        List<OrderDetail.DataBean> dataBeans = new ArrayList<>();
        OrderDetail.DataBean dataBean1 = new OrderDetail.DataBean();
        dataBean1.setOrderNumber(OrderNumber);
        dataBean1.setPickupCity(product_city);
        dataBean1.setProductName(product_name);
        dataBean1.setProduct_id(product_id);
        dataBean1.setYPickupCarTime(fStartTime);
        dataBean1.setYReturnCarTime(xOverTime);
        // The detail built from a list item always carries a basic price of "0", not the item's
        // getBasicsPrice().
        dataBean1.setBasicsPrice("0");
        orderDetail.setTimeStrings(dataBean.getTimeStrings());
        dataBeans.add(dataBean1);
        orderDetail.setData(dataBeans);
        tvLabel1 = dataBean.getOutputVolume();
        tvLabel2 = dataBean.getVariableBox();
        tvLabel3 = dataBean.getSeatNumber();


//        03 取车 还车时间
        if (dataBean.getQuchestartBusiness() != null) {
            if (dataBean.getHuanchestartBusiness() != null) {
                String quchestartBusiness = dataBean.getQuchestartBusiness();
                String qucheendBusiness = dataBean.getQucheendBusiness();
                int qucheckServicing = dataBean.getQucheckServicing();
                int qucherkServicing = dataBean.getQucherkServicing();
                // The third argument is the sum of both pickup servicing counts (e.g. 2 + 1 = 3),
                // and the fifth passes the ck count alone. The return call below passes its rk
                // count as the fifth argument instead.
                saveOrTake(quchestartBusiness, qucheendBusiness, qucherkServicing + qucheckServicing, "get", dataBean.getQucheckServicing());

                String huanchestartBusiness = dataBean.getHuanchestartBusiness();
                String huancheendBusiness = dataBean.getHuancheendBusiness();
                int huancheckServicing = dataBean.getHuancheckServicing();
                int huancherkServicing = dataBean.getHuancherkServicing();
                saveOrTake(huanchestartBusiness, huancheendBusiness, huancherkServicing + huancheckServicing, "back", dataBean.getHuancherkServicing());
            }
        }


        //点击事件
        //01 确认支付
        if (text.equals("确认支付")) {
            // Normal items go through the main-order flows keyed by getId(). Other items take the
            // renewal (XZ) flows, and their cancel tracking uses getSubOrderId().
            if (dataBean.isNormal()) {
                // A non-empty long-lease id sends the user to the web detail page instead of
                // prepaying. The uid falls back to "" when no user_id is stored.
                if (dataBean.getLong_leas_pid() != null && !dataBean.getLong_leas_pid().equals("")) {
                    Intent intent = new Intent(getActivity(), LongRentWebActivity.class);
//                        智能短租到长租详情
                    intent.putExtra("url", "https://client-h5.example/longRent/orderDetail?orderId=" + dataBean.getId() + "&ADTAG=app&uid=" + loginPreferences.getString("user_id", ""));
                    startActivity(intent);
                } else {
                    postRePay(dataBean);
                    ScPaymentClick(dataBean.getId(), product_id, dataBean.getPickupCity(), dataBean.getProductName(), dataBean.getYPickupCarTime(), dataBean.getYReturnCarTime(), dataBean.getPickupCity() + dataBean.getPickupPlace(), dataBean.getReturnCity() + dataBean.getReturnPlace(), dataBean.getTotalMoney(), dataBean.getSkupackageId());
                }

            } else {
                //智能长租详情
                if (dataBean.getIsLongTermLease() != null && !dataBean.getIsLongTermLease().equals("")) {
                    // Only "1" opens the long-rent page. Any other non-empty value, like a null or
                    // empty one, falls through to the renewal prepay.
                    if (dataBean.getIsLongTermLease().equals("1")) {
                        Intent intent = new Intent(getActivity(), LongRentWebActivity.class);
                        intent.putExtra("url", "https://client-h5.example/longRent/orderDetail?orderId=" + dataBean.getOrderKeyId() + "&renewalId=" + dataBean.getSubOrderId() + "&ADTAG=app&uid=" + loginPreferences.getString("user_id", ""));
                        intent.putExtra("orderNumber", dataBean.getId());
                        startActivity(intent);
                    } else {
                        postRePayXZ(dataBean);
                    }

                } else {
                    postRePayXZ(dataBean);
                }
            }
            BurialPointUtils.fyCarPageClick("0009");
        }
        //02 更多
        else if (text.equals("更多")) {
            // "More" does nothing while statusG is false.
            if (statusG) {
                detailsBottomDialogMore(dataBean);
                ScMoreOrderOperationsClick(dataBean.getId(), order_status);
            }
        }
        //03 取消支付
        else if (text.equals("取消支付")) {
            if (dataBean.isNormal()) {
                cancelOrder(dataBean);
                ScCancelOrderClick(dataBean.getId(), dataBean.getPickupCity() + dataBean.getPickupPlace(), dataBean.getReturnCity() + dataBean.getReturnPlace());
            } else {
                cancelOrderXZ(dataBean);
                ScCancelOrderClick(dataBean.getSubOrderId(), dataBean.getPickupCity() + dataBean.getPickupPlace(), dataBean.getReturnCity() + dataBean.getReturnPlace());
            }
            BurialPointUtils.fyCarPageClick("0009");
        }
        //04 提前取车
        else if (text.equals("提前取车")) {
            // Uses the fields set above, not dataBean.
            getAheadGetCarPrice(0);
        }
        //05 续租
        else if (text.equals("续租")) {
            // The loading dialog is shown here and this method never dismisses it.
            loadingdialog.show();
            showReletDialog(true, dataBean);
            ScRenewalClick(product_id, dataBean.getPickupCity(), dataBean.getProductName(), dataBean.getYReturnCarTime());
            BurialPointUtils.fyCarPageClick("0009");
        }
    }


    private void cancelOrder(OrderJXZListBean.DataBean dataBean) {
        CancelOrderDataBean cancelOrderDataBean = new CancelOrderDataBean();
        cancelOrderDataBean.setDay(dataBean.getUseCarNum());
        // getIsPay() must be non-null because equals is called on it. Unpaid ("0") orders get type
        // "2" and open the reason screen; every other value gets type "1" and opens
        // NewCancelOrderActivity, as decided again below.
        if (dataBean.getIsPay().equals("0")) {
            cancelOrderDataBean.setType("2");
        } else {
            cancelOrderDataBean.setType("1");
        }
        cancelOrderDataBean.setBlindboxkeyId(dataBean.getBlindboxkeyId());
        cancelOrderDataBean.setOrderId(dataBean.getId());
        // ossurl is used as a base prefix for the image path, so it has to be set before any
        // cancel or pay flow runs.
        cancelOrderDataBean.setCarImg(ossurl + dataBean.getProductImage());

        cancelOrderDataBean.setCarName(dataBean.getProductName());
        cancelOrderDataBean.setLabel1(dataBean.getOutputVolume());
        cancelOrderDataBean.setLabel2(dataBean.getVariableBox());
        cancelOrderDataBean.setLabel3(dataBean.getSeatNumber());
        cancelOrderDataBean.setfStartTime(dataBean.getYPickupCarTime());
        cancelOrderDataBean.setfEndTime(dataBean.getYReturnCarTime());
        // The lease term joins pickup and return times with "一".
        cancelOrderDataBean.setLeaseterm(dataBean.getYPickupCarTime() + "一" + dataBean.getYReturnCarTime());
        cancelOrderDataBean.setProduct_id(dataBean.getProduct_id());
        cancelOrderDataBean.setProduct_name(dataBean.getProductName());
        cancelOrderDataBean.setCancel_pickup_time_interval(DateUtil.getTimeC(dataBean.getYPickupCarTime()));
        cancelOrderDataBean.setProduct_city(dataBean.getPickupCity());
        cancelOrderDataBean.setOrder_status(dataBean.getOrderStatus());
        cancelOrderDataBean.setPick_location(dataBean.getPickupCity() + dataBean.getPickupPlace());
        cancelOrderDataBean.setReturn_location(dataBean.getReturnCity() + dataBean.getReturnPlace());
        cancelOrderDataBean.setCost_detail(dataBean.getTotalMoney());
        cancelOrderDataBean.setPickupCity(dataBean.getPickupCity());
        cancelOrderDataBean.setPickupPlace(dataBean.getPickupPlace());
        cancelOrderDataBean.setReturnCity(dataBean.getReturnCity());
        cancelOrderDataBean.setReturnPlace(dataBean.getReturnPlace());
        cancelOrderDataBean.setOrderNo(dataBean.getOrderNumber());
        cancelOrderDataBean.setSkupackageId(dataBean.getSkupackageId());
        cancelOrderDataBean.setTotalMoney(dataBean.getTotalMoney());
        cancelOrderDataBean.setLong_id(dataBean.getLong_leas_pid());
        cancelOrderDataBean.setLongLabel(dataBean.getLabel_Array());
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cancelOrderDataBean", cancelOrderDataBean);
        if (dataBean.getIsPay().equals("0")) {
            intent.setClass(getActivity(), CancelOrderReasonActivity.class);
        } else {
            intent.setClass(getActivity(), NewCancelOrderActivity.class);
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }


    /**
     * Renewal cancel always uses type "3" and the reason screen. It adds the sub-order id but,
     * unlike cancelOrder, sets no package id, long-lease id or label.
     */
    private void cancelOrderXZ(OrderJXZListBean.DataBean dataBean) {
        CancelOrderDataBean cancelOrderDataBean = new CancelOrderDataBean();
        cancelOrderDataBean.setDay(dataBean.getUseCarNum());

        cancelOrderDataBean.setType("3");
        cancelOrderDataBean.setBlindboxkeyId(dataBean.getBlindboxkeyId());
        cancelOrderDataBean.setOrderId(dataBean.getId());
        cancelOrderDataBean.setCarImg(ossurl + dataBean.getProductImage());

        cancelOrderDataBean.setCarName(dataBean.getProductName());
        cancelOrderDataBean.setLabel1(dataBean.getOutputVolume());
        cancelOrderDataBean.setLabel2(dataBean.getVariableBox());
        cancelOrderDataBean.setLabel3(dataBean.getSeatNumber());
        cancelOrderDataBean.setfStartTime(dataBean.getYPickupCarTime());
        cancelOrderDataBean.setfEndTime(dataBean.getYReturnCarTime());
        cancelOrderDataBean.setLeaseterm(dataBean.getYPickupCarTime() + "一" + dataBean.getYReturnCarTime());

        cancelOrderDataBean.setProduct_id(dataBean.getProduct_id());
        cancelOrderDataBean.setProduct_name(dataBean.getProductName());
        cancelOrderDataBean.setCancel_pickup_time_interval(DateUtil.getTimeC(dataBean.getYPickupCarTime()));
        cancelOrderDataBean.setProduct_city(dataBean.getPickupCity());
        cancelOrderDataBean.setOrder_status(dataBean.getOrderStatus());
        cancelOrderDataBean.setPick_location(dataBean.getPickupCity() + dataBean.getPickupPlace());
        cancelOrderDataBean.setReturn_location(dataBean.getReturnCity() + dataBean.getReturnPlace());
        cancelOrderDataBean.setCost_detail(dataBean.getTotalMoney());
        cancelOrderDataBean.setPickupCity(dataBean.getPickupCity());
        cancelOrderDataBean.setPickupPlace(dataBean.getPickupPlace());
        cancelOrderDataBean.setReturnCity(dataBean.getReturnCity());
        cancelOrderDataBean.setReturnPlace(dataBean.getReturnPlace());
        cancelOrderDataBean.setOrderNo(dataBean.getOrderNumber());
        cancelOrderDataBean.setSuborderId(dataBean.getSubOrderId());
        cancelOrderDataBean.setTotalMoney(dataBean.getTotalMoney());
        Intent intent = new Intent();
        intent.setClass(getActivity(), CancelOrderReasonActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("cancelOrderDataBean", cancelOrderDataBean);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    //订单支付下单
    private void postRePay(OrderJXZListBean.DataBean dataBean) {
        loadingdialog.show();
        Map<String, Object> orderOrderReletCar = new HashMap<>();
        orderOrderReletCar.put("orderNo", dataBean.getOrderNumber());
        // Each call replaces the stored subscription with the new one.
        subscription = ApiManager.getInstence()
                .getDailyService(getActivity())
                .PrepayFormWallet(orderOrderReletCar)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CreatOrderBean>() {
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
                    public void onNext(CreatOrderBean bean) {
                        loadingdialog.dismiss();
                        // Only code "0000" counts as success. Any open renewal, money or "more"
                        // dialog is closed first so it isn't left behind the pay screen.
                        if ("0000".equals(bean.getCode())) {
                            if (dialog != null) {
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            }
                            if (relet_moneyDialog != null) {
                                if (relet_moneyDialog.isShowing()) {
                                    relet_moneyDialog.dismiss();
                                }
                            }
                            if (detailsBottomDialogMore != null) {
                                if (detailsBottomDialogMore.isShowing()) {
                                    detailsBottomDialogMore.dismiss();
                                }
                            }

                            Intent intent = new Intent(getActivity(), PayActivity.class);
                            // Blind-box orders are those whose key id is non-empty and not "0".
                            // They open the pay screen with type 1; all others use type 0.
                            if (dataBean.getBlindboxkeyId() != null && !dataBean.getBlindboxkeyId().equals("") && !dataBean.getBlindboxkeyId().equals("0")) {
                                intent.putExtra("type", 1);
                            } else {
                                intent.putExtra("type", 0);
                            }
                            intent.putExtra("total_money", dataBean.getTotalMoney());
                            intent.putExtra("car_name", dataBean.getProductName());
                            intent.putExtra("car_info", dataBean.getOutputVolume() + " | " + dataBean.getVariableBox() + " | " + dataBean.getSeatNumber());
                            intent.putExtra("start_time", dataBean.getYPickupCarTime());
                            intent.putExtra("end_time", dataBean.getYReturnCarTime());
                            intent.putExtra("order_num", dataBean.getId());
                            intent.putExtra("orderId", bean.getOrderId());
                            intent.putExtra("GiveMoneyMax", bean.getGiveMoneyMax());
                            intent.putExtra("daiPay", true);
                            intent.putExtra("sxType", 1);
                            // carType is only put when the package id is positive. Otherwise the
                            // extra is absent, not 0.
                            if(dataBean.getSkupackageId()>0){intent.putExtra("carType", 1);}
                            intent.putExtra("yJXzType", 0);
                            intent.putExtra("productImage", ossurl + dataBean.getProductImage());
                            // getTotalUseCarNum() must be a numeric string; Double.parseDouble
                            // throws on null or non-numeric text inside onNext.
                            intent.putExtra("days", CommonUtils.doubleTrans(Double.parseDouble(dataBean.getTotalUseCarNum())));
                            // Both payment flows record the same value, 10000, before launching.
                            requestCodeGo = 10000;
                            someActivityLauncher.launch(intent);
                        } else {
                            ToastUtil.showToast(bean.getMessage());
                        }
                    }
                });

    }

    //续租下单
    private void postRePayXZ(OrderJXZListBean.DataBean dataBean) {
        loadingdialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", dataBean.getOrderNumber());

        subscription = ApiManager.getInstence()
                .getDailyService(getActivity())
                .PrepayReletFormWallet(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CreatOrderBean>() {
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
                    public void onNext(CreatOrderBean bean) {
                        loadingdialog.dismiss();
                        if ("0000".equals(bean.getCode())) {
                            Intent intent = new Intent(getActivity(), ReletPayActivity.class);
                            intent.putExtra("total_money", dataBean.getTotalMoney());
                            intent.putExtra("car_name", dataBean.getProductName());
                            // The separator here has no spaces, unlike the " | " used by the
                            // normal pay screen.
                            intent.putExtra("car_info", dataBean.getOutputVolume() + "|" + dataBean.getVariableBox() + "|" + dataBean.getSeatNumber());
                            intent.putExtra("start_time", dataBean.getYPickupCarTime());
                            intent.putExtra("relet_time", dataBean.getYReturnCarTime());
                            // The renewal day count is shown with the "天" unit appended.
                            intent.putExtra("relet_day", dataBean.getUseCarNum() + "天");
                            intent.putExtra("order_num", dataBean.getOrderNumber());
                            intent.putExtra("xzId", dataBean.getSubOrderId());
                            // orderId is the sub-order id returned by the prepay call, while xzId
                            // is the one from the list item.
                            intent.putExtra("orderId", bean.getSubOrderID());
                            intent.putExtra("GiveMoneyMax", bean.getGiveMoneyMax());
                            requestCodeGo = 10000;
                            someActivityLauncher.launch(intent);
                        } else {
                            ToastUtil.showToast(bean.getMessage());
                        }
                    }
                });
    }

}
