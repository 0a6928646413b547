package com.zentetec.mapleleaftrip.activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import com.zentetec.mapleleaftrip.model.CancelOrderDataBean;
import com.zentetec.mapleleaftrip.model.CreatOrderBean;
import com.zentetec.mapleleaftrip.model.OrderDetail;
import com.zentetec.mapleleaftrip.model.OrderJXZListBean;
import com.zentetec.mapleleaftrip.model.ReletOverTime;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadReturnCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedReturnCarView;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.DateStyle;
import com.zentetec.mapleleaftrip.utils.DateUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.OrderDetailsBottomDialog;
import com.zentetec.mapleleaftrip.views.ReletDialog2;
import com.zentetec.mapleleaftrip.views.Relet_MoneyDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyOrderListNewActivity extends BaseActivity implements AheadGetCarView.AheadGetCarListener, DelayedGetCarView.DelayedGetCarListener, AheadReturnCarView.AheadReturnCarListener, DelayedReturnCarView.DelayedReturnCarListener {

    OrderDetail orderDetail;
  String OrderId;
  private String tvLabel1, tvLabel2, tvLabel3;
  private String product_id;
    private String product_name;
    private String product_city;
    private String blindboxkeyId;
    private int BindRuleIsUse;
  private String fStartTime;
  private String xOverTime;
  private String OrderNumber;
  private String carMoney = "0";
  private String YzxMoney = "0";
  private String vipDiscount;
  String cost_detail;
  private String shopTakeSettings;


  int SkupackageId;
    private String gradeName;
    private int discountisopen;
    String seats;
    String engine_displacement;
    String gearbox;
    String before_upgrade_price;
    OrderDetailsBottomDialog detailsBottomDialogMore;
    ReletDialog2 dialog;
    Loadingdialog loadingdialog;
    String order_status;
    String ossurl;
    private Subscription subscription;
    private boolean statusG = true;
    List<Map<String, Object>> list = new ArrayList<>();

  private boolean status = true;
  Relet_MoneyDialog relet_moneyDialog;

  /**
   * The selected order's fields are copied into activity fields before dispatching. Dialogs and
   * callbacks triggered later read these fields rather than the bean.
   */
  private void OrderCZ(final String orderStatus, final OrderJXZListBean.DataBean dataBean, final int pos) {
    OrderId = dataBean.getId();
      BindRuleIsUse=dataBean.getBindRuleIsUse();
    carMoney = dataBean.getCarMoney();
    YzxMoney = dataBean.getEnjoyServiceMoney();
    fStartTime = dataBean.getYPickupCarTime();
    xOverTime = dataBean.getYReturnCarTime();
    OrderNumber = dataBean.getOrderNumber();
    blindboxkeyId =dataBean.getBlindboxkeyId();
    product_id = dataBean.getProduct_id();
    product_city = dataBean.getPickupCity();
    product_name = dataBean.getProductName();
    shopTakeSettings = dataBean.getQhcShopStatus();
      vipDiscount = dataBean.getDiscount();//vip折扣
      gradeName=dataBean.getGradeName();
      discountisopen=dataBean.getDiscountisopen();
      cost_detail = dataBean.getTotalMoney();//消费金额
      seats = dataBean.getSeatNumber();
      engine_displacement = dataBean.getOutputVolume();
      gearbox = dataBean.getVariableBox();
      SkupackageId=dataBean.getSkupackageId();
    status(dataBean);
      before_upgrade_price=dataBean.getBasicsPrice();
    orderDetail = new OrderDetail();
      // When discountisopen is 0, the discount from the server is ignored and the string "1" is
      // stored instead.
      if(discountisopen==0){
          vipDiscount="1";
      }
    List<OrderDetail.DataBean> dataBeanList = new ArrayList<>();
    OrderDetail.DataBean dataBeanlist = new OrderDetail.DataBean();

    dataBeanlist.setOrderNumber(OrderNumber);
    dataBeanlist.setPickupCity(product_city);
    dataBeanlist.setProductName(product_name);
    dataBeanlist.setProduct_id(product_id);
    dataBeanlist.setYPickupCarTime(fStartTime);
    dataBeanlist.setYReturnCarTime(xOverTime);
    dataBeanlist.setBasicsPrice("0");
    orderDetail.setTimeStrings(dataBean.getTimeStrings());
    dataBeanList.add(dataBeanlist);
    orderDetail.setData(dataBeanList);

    tvLabel1 = dataBean.getOutputVolume();
    tvLabel2 = dataBean.getVariableBox();
    tvLabel3 = dataBean.getSeatNumber();

    // Business hours are applied only when both the pickup start and the return start are present.
    // If either one is null, neither side is applied.
    if(dataBean.getQuchestartBusiness()!=null && dataBean.getHuanchestartBusiness()!=null) {
        saveOrTake(dataBean.getQuchestartBusiness(), dataBean.getQucheendBusiness(),
                dataBean.getQucheckServicing() + dataBean.getQucherkServicing(), "get", dataBean.getQucheckServicing());
        saveOrTake(dataBean.getHuanchestartBusiness(), dataBean.getHuancheendBusiness(),
                dataBean.getHuancheckServicing() + dataBean.getHuancherkServicing(), "back", dataBean.getHuancherkServicing());
    }
    // Actions are chosen by the button label text. A label that matches none of these strings does
    // nothing.
    if (orderStatus.equals("确认支付")) {
        //进行订单支付
        if(dataBean.isNormal()){
            postRePay(dataBean);
            ScPaymentClick(dataBean.getId(),product_id,dataBean.getPickupCity(),dataBean.getProductName(),dataBean.getYPickupCarTime(),dataBean.getYReturnCarTime(),dataBean.getPickupCity()+dataBean.getPickupPlace(),
                    dataBean.getReturnCity()+dataBean.getReturnPlace(),dataBean.getTotalMoney(),dataBean.getSkupackageId());
        }else {
            postRePayXZ(dataBean);
        }

    }
    else if (orderStatus.equals("更多")) {
        //弹出更多操作
        if(statusG){
            detailsBottomDialogMore(dataBean);
            ScMoreOrderOperationsClick(dataBean.getId(),order_status);

        }
    }
    else if (orderStatus.equals("取消支付")) {
        if(dataBean.isNormal()){
            cancelOrder(dataBean);
            ScCancelOrderClick(dataBean.getId(),dataBean.getPickupCity()+dataBean.getPickupPlace(),dataBean.getReturnCity()+dataBean.getReturnPlace());
        }else {
            //取消续租支付
            cancelOrderXZ(dataBean);
            // A renewal cancellation is tracked by its sub-order id, while a normal cancellation
            // uses the order id.
            ScCancelOrderClick(dataBean.getSubOrderId(),dataBean.getPickupCity()+dataBean.getPickupPlace(),dataBean.getReturnCity()+dataBean.getReturnPlace());
        }

    } else if (orderStatus.equals("提前取车")) {
        getAheadGetCarPrice(0);

    } else if (orderStatus.equals("续租")) {
            loadingdialog.show();
            showReletDialog(true,dataBean);
            ScRenewalClick(product_id,dataBean.getPickupCity(),dataBean.getProductName(),dataBean.getYReturnCarTime());

    }
}

      /**
       * 取消订单  跳转至取消界面
       */

    private void cancelOrder(OrderJXZListBean.DataBean dataBean) {
   CancelOrderDataBean cancelOrderDataBean = new CancelOrderDataBean();
   cancelOrderDataBean.setDay(dataBean.getUseCarNum());

   // getIsPay must not be null. "0" maps to type "2" and the reason screen, and any other value
   // maps to type "1" and NewCancelOrderActivity. The check below picks the screen and must stay
   // in step with this one.
   if (dataBean.getIsPay().equals("0")) {
    cancelOrderDataBean.setType("2");
   } else {
    cancelOrderDataBean.setType("1");
   }
   cancelOrderDataBean.setBlindboxkeyId(dataBean.getBlindboxkeyId());
   cancelOrderDataBean.setOrderId(dataBean.getId());
   cancelOrderDataBean.setCarImg(ossurl + dataBean.getProductImage());
   cancelOrderDataBean.setCarName(dataBean.getProductName());
   cancelOrderDataBean.setLabel1(dataBean.getOutputVolume());//displacement
   cancelOrderDataBean.setLabel2(dataBean.getVariableBox());//gearbox
   cancelOrderDataBean.setLabel3(dataBean.getSeatNumber());
   cancelOrderDataBean.setfStartTime(dataBean.getYPickupCarTime());
   cancelOrderDataBean.setfEndTime(dataBean.getYReturnCarTime());
   cancelOrderDataBean.setLeaseterm(dataBean.getYPickupCarTime() + "一" + dataBean.getYReturnCarTime());
   cancelOrderDataBean.setProduct_id(dataBean.getProduct_id());
   cancelOrderDataBean.setProduct_name(dataBean.getProductName());
   String cancel_pickup_time_interval = DateUtil.getTimeC(dataBean.getYPickupCarTime());
   cancelOrderDataBean.setCancel_pickup_time_interval(cancel_pickup_time_interval);
   cancelOrderDataBean.setProduct_city(dataBean.getPickupCity());
   cancelOrderDataBean.setOrder_status(dataBean.getOrderStatus());
   cancelOrderDataBean.setPick_location(dataBean.getPickupCity() + dataBean.getPickupPlace());
   cancelOrderDataBean.setReturn_location(dataBean.getReturnCity() + dataBean.getReturnPlace());
   cancelOrderDataBean.setCost_detail(dataBean.getTotalMoney());
   cancelOrderDataBean.setOrderNo(dataBean.getOrderNumber());
   cancelOrderDataBean.setSkupackageId(dataBean.getSkupackageId());
   cancelOrderDataBean.setTotalMoney(dataBean.getTotalMoney());
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
   bundle.putSerializable("cancelOrderDataBean", cancelOrderDataBean);
   if (dataBean.getIsPay().equals("0")) {
       intent.setClass(this, CancelOrderReasonActivity.class);
   } else {
       intent.setClass(this, NewCancelOrderActivity.class);
   }
      intent.putExtras(bundle);
      startActivity(intent);
}

    /**
     * This builds the cancellation data for a renewal order. It mirrors cancelOrder, except for
     * the fixed type and the added sub-order id.
     */
    private void cancelOrderXZ(OrderJXZListBean.DataBean dataBean) {
        CancelOrderDataBean cancelOrderDataBean = new CancelOrderDataBean();
        cancelOrderDataBean.setDay(dataBean.getUseCarNum());
            // Renewal cancellations always use type "3" and always open the reason screen. They
            // also carry the sub-order id.
            cancelOrderDataBean.setType("3");
        cancelOrderDataBean.setBlindboxkeyId(dataBean.getBlindboxkeyId());
        cancelOrderDataBean.setOrderId(dataBean.getId());
        cancelOrderDataBean.setCarImg(ossurl + dataBean.getProductImage());
        cancelOrderDataBean.setCarName(dataBean.getProductName());
        cancelOrderDataBean.setLabel1(dataBean.getOutputVolume());//displacement
        cancelOrderDataBean.setLabel2(dataBean.getVariableBox());//gearbox
        cancelOrderDataBean.setLabel3(dataBean.getSeatNumber());
        cancelOrderDataBean.setfStartTime(dataBean.getYPickupCarTime());
        cancelOrderDataBean.setfEndTime(dataBean.getYReturnCarTime());
        cancelOrderDataBean.setLeaseterm(dataBean.getYPickupCarTime() + "一" + dataBean.getYReturnCarTime());
        cancelOrderDataBean.setProduct_id(dataBean.getProduct_id());
        cancelOrderDataBean.setProduct_name(dataBean.getProductName());
        String cancel_pickup_time_interval = DateUtil.getTimeC(dataBean.getYPickupCarTime());
        cancelOrderDataBean.setCancel_pickup_time_interval(cancel_pickup_time_interval);
        cancelOrderDataBean.setProduct_city(dataBean.getPickupCity());
        cancelOrderDataBean.setOrder_status(dataBean.getOrderStatus());
        cancelOrderDataBean.setPick_location(dataBean.getPickupCity() + dataBean.getPickupPlace());
        cancelOrderDataBean.setReturn_location(dataBean.getReturnCity() + dataBean.getReturnPlace());
        cancelOrderDataBean.setCost_detail(dataBean.getTotalMoney());
        cancelOrderDataBean.setOrderNo(dataBean.getOrderNumber());
        cancelOrderDataBean.setSuborderId(dataBean.getSubOrderId());
        cancelOrderDataBean.setTotalMoney(dataBean.getTotalMoney());
            Intent intent = new Intent();
        intent.setClass(this, CancelOrderReasonActivity.class);
      Bundle bundle = new Bundle();

        bundle.putSerializable("cancelOrderDataBean", cancelOrderDataBean);
        intent.putExtras(bundle);
        startActivity(intent);

    }

/**
 * This asks the wallet prepay endpoint to confirm the order before opening PayActivity. The
 * loading dialog is closed on both success and error.
 */
private void postRePay(final OrderJXZListBean.DataBean dataBean) {
    loadingdialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", dataBean.getOrderNumber());
        subscription = ApiManager.getInstence().getDailyService(this)
                .PrepayFormWallet(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CreatOrderBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        // Only HTTP errors have their body logged. Any other failure just closes
                        // the loading dialog and shows nothing to the user.
                        if (e instanceof HttpException) {
                            ResponseBody re = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", re.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(CreatOrderBean bean) {
                        loadingdialog.dismiss();
                        // Only code "0000" counts as success. Any other code shows the server
                        // message, and no screen is opened.
                        if ("0000".equals(bean.getCode())) {

                            // Any relet, money or more-actions dialog still open is closed first,
                            // so none of them remains behind the payment screen.
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            if (relet_moneyDialog != null && relet_moneyDialog.isShowing()) {
                                relet_moneyDialog.dismiss();
                            }
                            if (detailsBottomDialogMore != null && detailsBottomDialogMore.isShowing()) {
                                detailsBottomDialogMore.dismiss();
                            }
                            Intent intent = new Intent(MyOrderListNewActivity.this, PayActivity.class);
                            // Type 1 marks a blind box order: the id is non-null, non-empty and
                            // not "0". Every other case is sent as 0.
                            if (dataBean.getBlindboxkeyId() != null && !dataBean.getBlindboxkeyId().equals("")&&!dataBean.getBlindboxkeyId().equals("0"))
                                intent.putExtra("type", 1);
                            else
                                intent.putExtra("type", 0);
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
                            // carType is added only for a positive SkupackageId. In every other
                            // case the extra is simply absent.
                            if(dataBean.getSkupackageId()>0){
                                intent.putExtra("carType", 1);
                            }
                            intent.putExtra("yJXzType", 0);
                            intent.putExtra("productImage", ossurl + dataBean.getProductImage());
                            // getTotalUseCarNum must be numeric text, because Double.parseDouble
                            // throws on null or on non-numeric input.
                            intent.putExtra("days", CommonUtils.doubleTrans(Double.parseDouble(dataBean.getTotalUseCarNum())));
                            // Both payment flows use request code 10000, so the result handler
                            // cannot tell them apart by code alone.
                            startActivityForResult(intent, 10000);

                        } else {
                            ToastUtil.showToast(bean.getMessage());
                        }
                    }
                });


    }

/*
续租订单的支付
 */
    private void postRePayXZ(final OrderJXZListBean.DataBean dataBean) {
        loadingdialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", dataBean.getOrderNumber());
        subscription = ApiManager.getInstence().getDailyService(this)
                .PrepayReletFormWallet(map)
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
                            ResponseBody re = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", re.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(CreatOrderBean bean) {
                        loadingdialog.dismiss();
                        // Renewal payment goes to ReletPayActivity. It passes the sub-order id
                        // from the response as orderId and the xzId that identifies the renewal.
                        if ("0000".equals(bean.getCode())) {
                            Intent intent = new Intent(MyOrderListNewActivity.this, ReletPayActivity.class);
                            intent.putExtra("total_money", dataBean.getTotalMoney());
                            intent.putExtra("car_name", dataBean.getProductName());
                            intent.putExtra("car_info", dataBean.getOutputVolume()+ "|" + dataBean.getVariableBox()  +"|"+ dataBean.getSeatNumber() );
                            intent.putExtra("start_time", dataBean.getYPickupCarTime());
                            intent.putExtra("relet_time", dataBean.getYReturnCarTime());
                            intent.putExtra("relet_day",  dataBean.getUseCarNum()+"天");
                            intent.putExtra("order_num", dataBean.getOrderNumber());

                            intent.putExtra("xzId", bean.getXzId());
                            intent.putExtra("orderId", bean.getSubOrderID());
                            intent.putExtra("GiveMoneyMax", bean.getGiveMoneyMax());
                            startActivityForResult(intent, 10000);

                        } else {
                            ToastUtil.showToast(bean.getMessage());
                        }
                    }
                });


    }


      /**
       * This holds the rounded relet time once a successful response has been handled.
       */
      String reletDelayTime = "";
        public void showReletDialog(boolean status,OrderJXZListBean.DataBean bean){
          Map<String,String> param = new HashMap<>();
          param.put("OrderNumber", bean.getOrderNumber());
          param.put("date", bean.getYReturnCarTime());
          subscription = ApiManager.getInstence()
          .getDailyService(this)
          .getReletTime(param)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Subscriber<ReletOverTime>() {
              @Override
              public void onCompleted() {
              }
              @Override
              public void onError(Throwable e) {
                  if (e instanceof HttpException) {
                      ResponseBody re = ((HttpException) e).response().errorBody();
                      try {
                          Log.e("debug00", re.string());
                      } catch (IOException e1) {
                          e1.printStackTrace();
                      }
                  }
              }
              @Override
              public void onNext(ReletOverTime bean0) {
                  if ("0000".equals(bean0.getCode())) {
                      // When IsRent is set, the server's delay date is replaced by the return time
                      // plus 90 days, formatted with f. That return time comes from the xOverTime
                      // field, so OrderCZ must already have run for this same order.
                      if(bean0.IsRent){
                          bean0.setDelayOrder(new ReletOverTime.DataBean());
                          bean0.setDelayOrder(new ReletOverTime.DataBean());
                          long xReturnCarTime = DateFormatUtils.str2Long(xOverTime, true);
                          Date xDate = new Date(xReturnCarTime);                  //返回时间
                          Calendar xcalendar = Calendar.getInstance();
                          xcalendar.setTime(xDate);
                          xcalendar.add(Calendar.DATE, 90);

                          bean0.getDelayOrder().setDate(f.format(xcalendar.getTime()));
                      }
                      // When IsRent is false, this uses the date returned by the server as it is.
                      // The code assumes the response includes a delay order.
                      reletDelayTime = bean0.getDelayOrder().getDate();
                      Date startDate = DateUtil.StringToDate(reletDelayTime);
                      int h = startDate.getHours();
                      int s = startDate.getMinutes();
                      Log.v("gzr","hours------->"+h);
                      Log.v("gzr","minutes------->"+s);
                      // 分钟向上取整到一刻钟，23:45 之后固定为 23:45
                      if(h == 23&& s>45){
                          h = 23;s=45;
                      }else if(s>0&&s<=15){
                          s = 15;
                      }else if(s>15&&s<=30){
                          s = 30;
                      }else if(s>30&&s<=45){
                          s = 45;
                      }else if(s>45&&s<=59){
                          h = h+1;
                          s=0;
                      }
                      startDate.setHours(h);
                      startDate.setMinutes(s);
                      // The rounded time is stored with seconds included, in the
                      // YYYY_MM_DD_HH_MM_SS style.
                      reletDelayTime =  DateUtil.DateToString(startDate,DateStyle.YYYY_MM_DD_HH_MM_SS);
                      Log.v("gzr","---  时间转化后 --->"+reletDelayTime);
                      long startTime = DateFormatUtils.str2Long(bean.getYPickupCarTime(), true);
                      long overTime = DateFormatUtils.str2Long(bean.getYReturnCarTime(), true);
                      Date sDate = new Date(startTime);                  //取车时间
                      Date xDate = new Date(overTime);                  //返回时间

                      Calendar scalendar = Calendar.getInstance();
                      scalendar.setTime(sDate);
                      scalendar.setTime(xDate);

                      // True selects 6 and false selects 5. OrderCZ always passes true.
                      getReletPriceCalendar(bean0,status?6:5,bean);

                  } else {
                      ToastUtil.showToast(bean0.getMessage());
                  }
              }
          });

        }



          /**
           * These formatters are shared instance fields, and SimpleDateFormat is not thread-safe.
           * In this file they are only used from callbacks observed on the main thread.
           */
          SimpleDateFormat yyyy = new SimpleDateFormat("yyyy");
          SimpleDateFormat MM = new SimpleDateFormat("MM");
        final SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        public void getReletPriceCalendar(ReletOverTime bean0, int n,OrderJXZListBean.DataBean dataBean){
            StringBuffer stringBuffer = new StringBuffer();
            long startTime = DateFormatUtils.str2Long(bean0.getDelayOrder().getDate(), true);
            Date sDate = new Date(startTime);

            // The "yyyy" and "MM" formats turn the relet date into an integer year and a 1-based
            // month, which the month arithmetic below needs.
            int syear = Integer.parseInt(yyyy.format(sDate));
            int smonth = Integer.parseInt(MM.format(sDate));

            long xReturnCarTime = DateFormatUtils.str2Long(dataBean.getYReturnCarTime(), true);

            Date xDate = new Date(xReturnCarTime);                  //返回时间
            Calendar xcalendar = Calendar.getInstance();
            xcalendar.setTime(xDate);
            int xyear = xcalendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so 1 is added here. This matches the 1-based "MM"
            // value parsed for the relet date above.
            int xmonth = xcalendar.get(Calendar.MONTH) + 1;
            int xday = xcalendar.get(Calendar.DAY_OF_MONTH);
            // Year, month and day are read before the 90-day shift, so prentime keeps the original
            // return month. If the shift were moved above those reads, the list would start three
            // months late.
            xcalendar.add(Calendar.DATE, 90);

            // This is formatted in the same "yyyy-MM-dd HH:mm" pattern as f, so it can be compared
            // with the delay date.
            String currentTimeString = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(xcalendar.getTime()); //90天后的日期

            int timeCompare = DateFormatUtils.timeCompare(currentTimeString,bean0.getDelayOrder().getDate());

            // Months are counted as year*12 + month so that a range of months can be walked with
            // plain integers. For example, a return in 2024/11 gives 24299 and a relet date in
            // 2025/1 gives 24301, so the loop runs three times.
            int prentime= xyear * 12 + xmonth;
            int laterTime;
                // Whichever of the two dates is earlier sets the last month listed, according to
                // the meanings noted below. Any other comparison result leaves the range empty.
                if (timeCompare == 1 || timeCompare == 2) {
                    //截止到可续租日期所在的月份
                    laterTime = syear * 12 + smonth;
                } else if (timeCompare == 3) {
                    //截止到90天后日期所在的月份
                    laterTime = xcalendar.get(Calendar.YEAR) * 12 + xcalendar.get(Calendar.MONTH) + 1;
                } else {
                    laterTime = 0;
                }
            // The range includes both end months. When laterTime is 0 the difference is negative,
            // so the loop never runs and getPriceCalendar receives an empty string.
            for (int i = 0; i <= laterTime-prentime; i++) {
                int totalMonth = prentime + i;
                // Decoding divides by 12 again, which puts December in the following year with
                // remainder 0. 2024*12+12 = 24300 decodes to 2025 remainder 0, and the branch
                // below rebuilds it as "2024/12". Other months decode directly, so 24299 becomes
                // "2024/11".
                int isyear = totalMonth / 12;
                int ismonth = totalMonth % 12;
                if (ismonth ==0) {
                    stringBuffer.append((isyear-1)+"/12");
                }else {
                    stringBuffer.append(isyear+"/"+ismonth);
                }
                // A comma goes only between entries, never after the last one. The example range
                // produces "2024/11,2024/12,2025/1".
                if (i != (laterTime-prentime)) {
                    stringBuffer.append(",");
                }
            }
            getPriceCalendar(stringBuffer.toString(),n);
        }


}
