package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.event.EventOrderSx;
import com.zentetec.mapleleaftrip.model.CreatOrderBean;
import com.zentetec.mapleleaftrip.model.OrderDetail;
import com.zentetec.mapleleaftrip.model.OrderJXZListBean;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadReturnCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedReturnCarView;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.DateUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.OrderDetailsBottomDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyOrderListNewActivity extends BaseActivity implements AheadGetCarView.AheadGetCarListener,
        DelayedGetCarView.DelayedGetCarListener, AheadReturnCarView.AheadReturnCarListener,
        DelayedReturnCarView.DelayedReturnCarListener {

    private String tvLabel1, tvLabel2, tvLabel3;
    private String product_name;
    private String product_id;
    private String product_city;
    private String fStartTime, xOverTime;
    private String blindboxkeyId;
    private double latitude;
    private double longitude;
    OrderDetail orderDetail;
    int isMember = 0;
    int isFyk = 0;
    /**
     * These formatters only extract the year and month numbers for the packed month index.
     */
    SimpleDateFormat yyyy = new SimpleDateFormat("yyyy");
    SimpleDateFormat MM = new SimpleDateFormat("MM");
    private String CouponId = "";
    private String city = "";
    private String mobileType = "";
    private String equipmentNum = "";
    private boolean isFirst = true;

    Loadingdialog loadingdialog;

    private String OrderNumber;
    String order_status;
    private Subscription subscription;

    /**
     * Default pickup (6:15-21:30) and return (8:00-17:30) windows. They stay in use until
     * saveOrTake overwrites them.
     */
    private int beginHour=6, beginMin=15, endHour=21, endMin=30;
    private int tbeginHour=8, tbeginMin=0, tendHour=17, tendMin=30;
    private String fykMoney;
    /**
     * Starts a renewal order through the wallet bind-rule endpoint. data is the new renewal end
     * time. bindRuleId is sent only when money is non-empty.
     */
    public void PreToPayPackage(String data, int mselectCunt, String day, String money) {
        loadingdialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", OrderNumber);
        map.put("reletEndTime", data);
        map.put("usercoupon_id", CouponId);
        if (!money.equals("")) {
            map.put("bindRuleId", money);
        }
        map.put("longitude",""+longitude);
        map.put("latitude",""+latitude);
        map.put("cityName",city);
        map.put("mobileType",mobileType);
        map.put("EquipmentNum",equipmentNum);
        map.put("versionDistinction", "1");
        map.put("versionDistinction", "1");
        map.put("isMember",""+isMember);
        map.put("carMoney",ddzx_carMoney);
        map.put("enjoyServiceMoney",ddzx_enjoyServiceMoney);
        map.put("totalMoney",ddzx_totalMoney);
        map.put("discountMoney",ddzx_discountMoney);
        map.put("black_label_money", black_label_money);
        // fyCardMoney is sent only for users with isFyk set. A missing or zero-valued amount ("0",
        // "0.0", "0.00") is sent as an empty string rather than left out.
        if(isFyk!=0){
            if(fykMoney!=null&&!fykMoney.equals("0")&&!fykMoney.equals("0.0")&&!fykMoney.equals("0.00")){
                map.put("fyCardMoney",fykMoney+"");
            }else{
                map.put("fyCardMoney","");
            }
        }
        Log.v("gzr", "    续租   " + data);
        // Each call overwrites subscription, so only the latest request is held in it.
        subscription = ApiManager.getInstence().getDailyService(this)
                .ReletOrderCreatetBindRuleByWallet(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CreatOrderBean>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        // isFirst is reset on both error and success so another attempt can be
                        // made.
                        isFirst = true;
                        if (e instanceof HttpException) {             //HTTP错误
                            HttpException httpException = (HttpException) e;
                            ResponseBody responseBody = httpException.response().errorBody();
                            try {
                                // For HTTP errors, only the error body is logged; nothing is shown
                                // to the user here.
                                Log.e("debug00", responseBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }


                    }

                    @Override
                    public void onNext(CreatOrderBean response) {
                        isFirst = true;
                        loadingdialog.dismiss();
                        // "0000" opens the payment screen for result 10000 with the renewal
                        // details. "0725" shows the server message and posts an EventOrderSx.
                        // "2000" shows a fixed expired-document message. Any other code shows the
                        // server message.
                        if ("0000".equals(response.getCode())) {
                            Intent intent = new Intent(MyOrderListNewActivity.this, ReletPayActivity.class);
                            intent.putExtra("total_money", response.getTotalMoney());
                            intent.putExtra("car_name", product_name);
                            // car_info joins the three labels with "|", so a label containing "|"
                            // would split wrongly on the receiving side.
                            intent.putExtra("car_info", tvLabel1 + "|" + tvLabel2
                                    + "|" + tvLabel3);
                            intent.putExtra("start_time", xOverTime);
                            intent.putExtra("relet_time", data);
                            intent.putExtra("relet_day", day + "天");
                            intent.putExtra("order_num", OrderNumber);
                            intent.putExtra("orderId", response.getSubOrderID());
                            intent.putExtra("xzId", response.getXzId());
                            intent.putExtra("GiveMoneyMax", response.getGiveMoneyMax());
                            startActivityForResult(intent, 10000);
                        } else if ("0725".equals(response.getCode())){
                            ToastUtil.showToast(response.getMessage());
                            EventOrderSx(new EventOrderSx(""));
                        }else if ("2000".equals(response.getCode())){
                            ToastUtil.showToast("抱歉，由于您的证件已超期，无法继续下单，请联系客服协助更新证件后再下单。");
                        } else {
                            ToastUtil.showToast(response.getMessage());
                        }

                    }
                });
    }

    String ddzx_carMoney;
    String ddzx_enjoyServiceMoney;
    String ddzx_totalMoney;
    String ddzx_discountMoney;
    String black_label_money;
    String before_upgrade_price;
    String seats;
    String engine_displacement;
    String gearbox;
    String cost_detail;
    /**
     * Blind-box renewal variant. It always sends EnjoymentServiceID "1" and has no "0725" branch,
     * so that code falls through to a plain toast.
     */
    public void PreToPayBox(String data, int mselectCunt, String day) {
        loadingdialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", OrderNumber);
        map.put("reletEndTime", data);
        map.put("EnjoymentServiceID", "1");
        map.put("usercoupon_id", CouponId);
        map.put("longitude",""+longitude);
        map.put("latitude",""+latitude);
        map.put("cityName",city);
        map.put("mobileType",mobileType);
        map.put("EquipmentNum",equipmentNum);
        map.put("versionDistinction", "1");
        map.put("isMember",""+isMember);
        Log.v("gzr", "    续租   " + data);
        subscription = ApiManager.getInstence().getDailyService(this)
                .ReletCreateOrderBlindBox(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CreatOrderBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        isFirst = true;
                        if (e instanceof HttpException) {             //HTTP错误
                            HttpException httpException = (HttpException) e;
                            ResponseBody responseBody = httpException.response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onNext(CreatOrderBean response) {
                        isFirst = true;
                        loadingdialog.dismiss();
                        if ("0000".equals(response.getCode())) {
                            Intent intent = new Intent(MyOrderListNewActivity.this, ReletPayActivity.class);
                            intent.putExtra("total_money", response.getTotalMoney());
                            intent.putExtra("car_name", product_name);
                            intent.putExtra("car_info", tvLabel1 + "|" + tvLabel2
                                    + "|" + tvLabel3);
                            intent.putExtra("start_time", xOverTime);
                            intent.putExtra("relet_time", data);
                            intent.putExtra("relet_day", day + "天");
                            intent.putExtra("order_num", OrderNumber);
                            intent.putExtra("orderId", response.getSubOrderID());
                            intent.putExtra("xzId", response.getXzId());
                            intent.putExtra("GiveMoneyMax", response.getGiveMoneyMax());
                            startActivityForResult(intent, 10000);
                        }else if ("2000".equals(response.getCode())){
                            ToastUtil.showToast("抱歉，由于您的证件已超期，无法继续下单，请联系客服协助更新证件后再下单。");
                        } else {
                            ToastUtil.showToast(response.getMessage());
                        }

                    }
                });
    }

    OrderDetailsBottomDialog detailsBottomDialogMore;
    private boolean statusG = true;
    /**
     * Hour threshold for the upgrade entry, checked against the result of getTimeExpendHour.
     * saveOrTake replaces it for the "get" flag.
     */
    private int fetchServiceTime = 3;
    private int returnServiceTime = 3;

    /**
     * Builds the "more" bottom sheet for one order. Six entries are hidden first, then the order
     * status decides which remain. For statuses other than the three handled here, fyz, csj and qx
     * keep their layout visibility.
     */
    private void detailsBottomDialogMore(OrderJXZListBean.DataBean dataBean) {
        // statusG stays false while the sheet opens and returns to true 1000 ms later through
        // handlerView.
        statusG = false;
        detailsBottomDialogMore = new OrderDetailsBottomDialog(MyOrderListNewActivity.this, R.layout.dialog_order_more_bottom, R.style.SelectChangeCarDialog);
        detailsBottomDialogMore.show();

        LinearLayout mani_layout = detailsBottomDialogMore.findViewById(R.id.ll_mani);

        LinearLayout tqq_layout = detailsBottomDialogMore.findViewById(R.id.ll_tqq);
        LinearLayout yhq_layout = detailsBottomDialogMore.findViewById(R.id.ll_yhq);
        LinearLayout tqh_layout = detailsBottomDialogMore.findViewById(R.id.ll_tqh);
        LinearLayout yhh_layout = detailsBottomDialogMore.findViewById(R.id.ll_yhh);
        LinearLayout fyz_layout = detailsBottomDialogMore.findViewById(R.id.ll_fyz);
        LinearLayout qx_layout = detailsBottomDialogMore.findViewById(R.id.ll_qx);
        LinearLayout csj_layout = detailsBottomDialogMore.findViewById(R.id.ll_csj);
        LinearLayout zmmy_layout = detailsBottomDialogMore.findViewById(R.id.ll_zmmy);
        LinearLayout xgdd_layout = detailsBottomDialogMore.findViewById(R.id.ll_xgdd);

        TextView cancel_V = detailsBottomDialogMore.findViewById(R.id.tv_cancel);

        mani_layout.setOnClickListener( view->{
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        zmmy_layout.setVisibility(View.GONE);
        tqq_layout.setVisibility(View.GONE);
        yhq_layout.setVisibility(View.GONE);
        tqh_layout.setVisibility(View.GONE);
        yhh_layout.setVisibility(View.GONE);
        xgdd_layout.setVisibility(View.GONE);

        if (dataBean.getOrderStatusTwo().equals("已支付")){
            long cks = DateFormatUtils.getTimeExpendHour(dataBean.getTimeStrings(), fStartTime);
            // changeCarTime is stored in the field, so it keeps the value from the most recently
            // opened sheet.
            changeCarTime = orderDetail.getChangeCarTime();
            //已支付订单
            if (cks>=fetchServiceTime && changeCarTime<=0 && dataBean.getChageShow()==0){
                if (blindboxkeyId!=null&&!blindboxkeyId.equals("")&&!blindboxkeyId.equals("0")){
                    csj_layout.setVisibility(View.GONE);
                }else {
                    csj_layout.setVisibility(View.VISIBLE);
                }
            }else {
                csj_layout.setVisibility(View.GONE);
            }
            fyz_layout.setVisibility(View.GONE);

            // Cancel is shown only when getChanceShow() is null, "" or "0". Any other value hides
            // it.
            if (dataBean.getChanceShow()!=null&&!dataBean.getChanceShow().equals("")&&!"0".equals(dataBean.getChanceShow())){
                qx_layout.setVisibility(View.GONE);
            }else {
                qx_layout.setVisibility(View.VISIBLE);
            }
            //芝麻免押
            if (dataBean.getSesameFreePass()!=null&&!dataBean.getSesameFreePass().equals("") && !dataBean.getSesameFreePass().equals("0")){
                zmmy_layout.setVisibility(View.GONE);
            }else {
                zmmy_layout.setVisibility(View.VISIBLE);
                getServiceInfos(blindboxkeyId,product_id,dataBean.getId());
            }

        }else if (dataBean.getOrderStatusTwo().equals("管家送车")){
            fyz_layout.setVisibility(View.VISIBLE);
            // This VISIBLE is only provisional; the check below sets the final visibility of
            // csj_layout.
            csj_layout.setVisibility(View.VISIBLE);
            if (dataBean.getChanceShow()!=null&&!dataBean.getChanceShow().equals("")&&!"0".equals(dataBean.getChanceShow())){
                qx_layout.setVisibility(View.GONE);
            }else {
                qx_layout.setVisibility(View.VISIBLE);
            }

            long cks = DateFormatUtils.getTimeExpendHour(dataBean.getTimeStrings(), fStartTime);
            changeCarTime = orderDetail.getChangeCarTime();
            if (cks>=fetchServiceTime && changeCarTime<=0 && dataBean.getChageShow()==0){
                if (blindboxkeyId!=null&&!blindboxkeyId.equals("")&&!blindboxkeyId.equals("0")){
                    csj_layout.setVisibility(View.GONE);
                }else {
                    csj_layout.setVisibility(View.VISIBLE);
                }
            }else {
                csj_layout.setVisibility(View.GONE);
            }
            //芝麻免押
            if (dataBean.getSesameFreePass()!=null&&!dataBean.getSesameFreePass().equals("") && !dataBean.getSesameFreePass().equals("0")){
                zmmy_layout.setVisibility(View.GONE);
            }else {
                zmmy_layout.setVisibility(View.VISIBLE);
                getServiceInfos(blindboxkeyId,product_id,dataBean.getId());
            }
        }else if (dataBean.getOrderStatusTwo().equals("车使用中")){
            fyz_layout.setVisibility(View.VISIBLE);
            csj_layout.setVisibility(View.GONE);
            qx_layout.setVisibility(View.GONE);
        }

        cancel_V.setOnClickListener( view->{
            detailsBottomDialogMore.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Cancel order
        qx_layout.setOnClickListener( view->{
            detailsBottomDialogMore.dismiss();
            cancelOrder(dataBean);
            ScCancelOrderClick(dataBean.getId(),dataBean.getPickupCity()+dataBean.getPickupPlace(),dataBean.getReturnCity()+dataBean.getReturnPlace());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Sesame deposit-free
        zmmy_layout.setOnClickListener( view->{
            detailsBottomDialogMore.dismiss();
            DialogShowZmMy(dataBean);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Maple leaf gift
        fyz_layout.setOnClickListener( view->{
            getMapleLeafGift(dataBean.getId());
            ScFengYePraiseClick(product_id,product_city,product_name,order_status);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Model upgrade
        csj_layout.setOnClickListener(view -> {
            getCarList(dataBean);
            ScVehicleUpgradeClick(product_id, product_city, product_name, order_status, fStartTime, DateUtil.getTimeC(fStartTime), before_upgrade_price, product_name, seats, engine_displacement, gearbox, cost_detail);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        detailsBottomDialogMore.setCancelable(true);
        detailsBottomDialogMore.setCanceledOnTouchOutside(true);

        // Re-enables statusG after one second, whether or not the sheet is still open.
        handlerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                statusG = true;
            }
        }, 1000);

    }
    Handler handlerView = new Handler();
    /**
     * xget and sget must be "H:mm" strings. A value without a colon or with non-numeric parts
     * throws while parsing. A flag of "get" updates the pickup window and fetchServiceTime; any
     * other flag updates the return window and returnServiceTime.
     */
    private void saveOrTake(String xget, String sget, int servicetime, String flag, int ckservicing) {
        String[] xgetStrings = xget.split(":");
        String[] sgetStrings = sget.split(":");

        if (flag.equals("get")){
            fetchServiceTime = servicetime;
            beginHour = Integer.parseInt(xgetStrings[0]);
            beginMin = Integer.parseInt(xgetStrings[1]);
            endHour = Integer.parseInt(sgetStrings[0]);
            endMin = Integer.parseInt(sgetStrings[1]);
            // The parameter has the same name as the field, so "this." is required here or the
            // assignment would only change the parameter.
            this.ckservicing = ckservicing;
        }else {
            returnServiceTime = servicetime;
            tbeginHour = Integer.parseInt(xgetStrings[0]);
            tbeginMin = Integer.parseInt(xgetStrings[1]);
            tendHour = Integer.parseInt(sgetStrings[0]);
            tendMin = Integer.parseInt(sgetStrings[1]);
            rkservicing = ckservicing;
        }
    }

    private int ckservicing, rkservicing;
    private int changeCarTime;
    /**
     * Builds the month list from the order's time string up to the month of fStartTime and passes
     * the caller's flag through to getPriceCalendar.
     */
    public void getAheadGetCarPrice(int flag) {
//        获取区间
        StringBuffer dateList = new StringBuffer();
        Date date = new Date(DateFormatUtils.str2Long(orderDetail.getTimeStrings(), true));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Months are packed into one int as year*12 + month (1-12), so consecutive months differ
        // by 1 across year boundaries. Example: Dec 2023 gives 2023*12 + 12 = 24288 and Jan 2024
        // gives 24289.
        int s = calendar.get(Calendar.MONTH) + 1 + calendar.get(Calendar.YEAR) * 12;

        // The end month is built with the yyyy/MM formatters, while the start month uses Calendar.
        // Both use the default time zone, so the two sides are packed the same way.
        int e = Integer.parseInt(yyyy.format(new Date(DateFormatUtils.str2Long(fStartTime, true)))) * 12 + Integer.parseInt(MM
                .format(new Date(DateFormatUtils.str2Long(fStartTime, true))));

        // Emits every month from s to e inclusive, such as "2023/11,2023/12,2024/1". If e is
        // before s the loop does not run and an empty string is sent.
        for (int f = 0; f < e - s + 1; f++) {
            int d = s + f;
            int e1 = d / 12;
            int f1 = d % 12;
            // A remainder of 0 means December of the previous year, because month 12 adds a full
            // year to the packed value. Example: 24288 / 12 = 2024 with remainder 0, which is
            // emitted as "2023/12", while 24289 becomes "2024/1".
            if (f1 == 0) {
                int g = e1 - 1;
                dateList.append(g + "/12");
            } else {
                dateList.append(e1 + "/" + f1);
            }
            // The comma is skipped on the last month so the list has no trailing separator.
            if (f != e - s) {
                dateList.append(",");
            }
        }
        getPriceCalendar(dateList.toString(), flag);
    }
    /**
     * Month list from fStartTime to xOverTime, always requested with flag 2.
     */
    public void getDelayedGetCarPrice() {
        //        获取区间
        StringBuffer dateList = new StringBuffer();
        Date date = new Date(DateFormatUtils.str2Long(fStartTime, true));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int s = calendar.get(Calendar.MONTH) + 1 + calendar.get(Calendar.YEAR) * 12;
        int e = Integer.parseInt(yyyy.format(new Date(DateFormatUtils.str2Long(xOverTime, true)))) * 12 + Integer.parseInt(MM
                .format(new Date(DateFormatUtils.str2Long(xOverTime, true))));

        for (int f = 0; f < e - s + 1; f++) {
            int d = s + f;
            int e1 = d / 12;
            int f1 = d % 12;
            if (f1 == 0) {
                int g = e1 - 1;
                dateList.append(g + "/12");
            } else {
                dateList.append(e1 + "/" + f1);
            }
            if (f != e - s) {
                dateList.append(",");
            }
        }
        getPriceCalendar(dateList.toString(), 2);
    }
    /**
     * Month list from the order's time string to xOverTime, always requested with flag 3.
     */
    public void getAheadReturnCarPrice() {
        //检查当前租车时间，比较取出月份区间
        StringBuffer dateList = new StringBuffer();

        Date date = new Date(DateFormatUtils.str2Long(orderDetail.getTimeStrings(), true));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int s = calendar.get(Calendar.MONTH) + 1 + calendar.get(Calendar.YEAR) * 12;

        int e = Integer.parseInt(yyyy.format(new Date(DateFormatUtils.str2Long(xOverTime, true)))) * 12 + Integer.parseInt(MM
                .format(new Date(DateFormatUtils.str2Long(xOverTime, true))));

        for (int f = 0; f < e - s + 1; f++) {
            int d = s + f;
            int e1 = d / 12;
            int f1 = d % 12;
            if (f1 == 0) {
                int g = e1 - 1;
                dateList.append(g + "/12");
            } else {
                dateList.append(e1 + "/" + f1);
            }
            if (f != e - s) {
                dateList.append(",");
            }
        }

        getPriceCalendar(dateList.toString(), 3);
    }

}
