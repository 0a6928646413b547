package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.OrderDetail;
import com.zentetec.mapleleaftrip.model.ProductList;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadReturnCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedReturnCarView;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.DateUtil;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.OrderDetailsBottomDialog;
import com.zentetec.mapleleaftrip.views.SelectChangeCarDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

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

/**
 * Order detail screen. It answers the four early/late pick-up and return listeners by building a
 * comma-separated month list and handing it to getPriceCalendar. orderDetail, fStartTime and
 * xOverTime must be set before any of them is called.
 */
public class OrderDetailsNewActivity extends BaseActivity implements AheadGetCarView.AheadGetCarListener
        , DelayedGetCarView.DelayedGetCarListener ,AheadReturnCarView.AheadReturnCarListener
        ,DelayedReturnCarView.DelayedReturnCarListener{

    private OrderDetail orderDetail;

    String gearbox;
    String before_upgrade_price;

    String order_status;
    String pick_time;
    String pick_location;
    private int ckservicing;
    private int rkservicing;
    SimpleDateFormat yyyy = new SimpleDateFormat("yyyy");
    SimpleDateFormat MM = new SimpleDateFormat("MM");
    List<Map<String, Object>> list = new ArrayList<>();
    private String blindboxkeyId;
    Loadingdialog loadingdialog;
    String engine_displacement;
    String return_location;
    private String fStartTime;
    private String xOverTime;
    private Subscription subscription;
    private String orderId;
    private String callNum;
    private int changeCarTime;

    String seats;
    String cost_detail;
    String product_id,product_name,product_city;
    private SelectChangeCarDialog carDetailDialog;
    OrderDetailsBottomDialog detailsBottomDialogMore;
    /**
     * Minimum hour value from getTimeExpendHour before the vehicle upgrade row may be offered.
     */
    private int fetchServiceTime = 3;
    private SharedPreferences loginPreferences;


    /**
     * 提前取车
     */
    @Override
    public void getAheadGetCarPrice() {
        StringBuffer stringBuffer = new StringBuffer();
        String orderBeginTime = orderDetail.getTimeStrings();//取车时间
        Date orderBeginTimeYear = new Date(DateFormatUtils.str2Long(orderBeginTime, true));
        Calendar orderBeginTimeCalendar = Calendar.getInstance();// 获得一个日历的实例
        orderBeginTimeCalendar.setTime(orderBeginTimeYear);// 初始化日历
        int startYear = orderBeginTimeCalendar.get(Calendar.YEAR);//起始年
        int startMonth = orderBeginTimeCalendar.get(Calendar.MONTH) + 1;//起始月
        int orderBeginTimeMonth = startYear * 12 + startMonth;

        //今天
        Date today = new Date(DateFormatUtils.str2Long(fStartTime, true));
        // Year and month come from the yyyy and MM formatters rather than a Calendar. Both use the
        // default time zone, so these match the Calendar fields computed above.
        int todayYear = Integer.parseInt(yyyy.format(today));
        int todayMonth = Integer.parseInt(MM.format(today));
        int todayYearToMonth = todayYear * 12 + todayMonth;


        //计算取车到今天的月份
        int sumMonth = todayYearToMonth - orderBeginTimeMonth;
        // Emits sumMonth + 1 "year/month" entries from the pick-up month through the month of
        // fStartTime, comma separated, with no trailing comma and no zero padding, e.g.
        // "2023/11,2023/12,2024/1". If fStartTime falls in an earlier month, sumMonth is negative,
        // nothing is appended and an empty string is passed on.
        for (int i = 0; i < sumMonth + 1; i++) {
            int needMonth = orderBeginTimeMonth + i;
            // needMonth packs a month as year * 12 + month with month 1 to 12, so December divides
            // evenly. 2023/12 is 24288, giving 24288 / 12 = 2024 and remainder 0, and the branch
            // below turns that back into 2023/12. January 2024 is 24289, which gives 2024/1.
            int _y = needMonth / 12;
            int _m = needMonth % 12;
            if (_m == 0) {
                _y = _y - 1;
                stringBuffer.append(_y + "/" + "12");
            } else {
                stringBuffer.append(_y + "/" + _m);
            }
            if (i == sumMonth)
                break;
            stringBuffer.append(",");
        }


        // Type 1 marks early pick-up. The other three listeners pass 2, 3 and 4 for late pick-up,
        // early return and late return.
        getPriceCalendar(stringBuffer.toString(), 1);

    }

    /**
     * 延迟取车
     */
    @Override
    public void getDelayedGetCarPrice() {
        StringBuffer stringBuffer = new StringBuffer();

        //结束时间
        Date orderEndTimeYear = new Date(DateFormatUtils.str2Long(fStartTime, true));
        Calendar orderEndTimeCalendar = Calendar.getInstance();// 获得一个日历的实例
        orderEndTimeCalendar.setTime(orderEndTimeYear);// 初始化日历
        int endYear = orderEndTimeCalendar.get(Calendar.YEAR);//起始年
        int endMonth = orderEndTimeCalendar.get(Calendar.MONTH) + 1;//起始月
        int orderEndTimeMonth = endYear * 12 + endMonth;

        //延期后还车时间
        Date afterEndTime = new Date(DateFormatUtils.str2Long(xOverTime, true));
        int afterEndTimeYear = Integer.parseInt(yyyy.format(afterEndTime));
        int afterEndTimeMonth = Integer.parseInt(MM.format(afterEndTime));
        int afterEndTimeYearToMonth = afterEndTimeYear * 12 + afterEndTimeMonth;

        //计算还车到今天的月份
        int sumMonth = afterEndTimeYearToMonth - orderEndTimeMonth;
        // Same month walk as in getAheadGetCarPrice, here running from the month of fStartTime to
        // the month of xOverTime.
        for (int i = 0; i < sumMonth + 1; i++) {
            int needMonth = orderEndTimeMonth + i;
            int _y = needMonth / 12;
            int _m = needMonth % 12;
            if (_m == 0) {
                _y = _y - 1;
                stringBuffer.append(_y + "/" + "12");
            } else {
                stringBuffer.append(_y + "/" + _m);
            }
            if (i == sumMonth)
                break;
            stringBuffer.append(",");
        }


        getPriceCalendar(stringBuffer.toString(), 2);
    }

    /**
     * 提前还车
     */
    @Override
    public void getAheadReturnCarPrice() {
        StringBuffer stringBuffer = new StringBuffer();
        String orderBeginTime = orderDetail.getTimeStrings();//取车时间
        Date orderBeginTimeYear = new Date(DateFormatUtils.str2Long(orderBeginTime, true));
        Calendar orderBeginTimeCalendar = Calendar.getInstance();// 获得一个日历的实例
        orderBeginTimeCalendar.setTime(orderBeginTimeYear);// 初始化日历
        int startYear = orderBeginTimeCalendar.get(Calendar.YEAR);//起始年
        int startMonth = orderBeginTimeCalendar.get(Calendar.MONTH) + 1;//起始月
        int orderBeginTimeMonth = startYear * 12 + startMonth;

        //延期后还车时间
        Date afterEndTime = new Date(DateFormatUtils.str2Long(xOverTime, true));
        int afterEndTimeYear = Integer.parseInt(yyyy.format(afterEndTime));
        int afterEndTimeMonth = Integer.parseInt(MM.format(afterEndTime));
        int afterEndTimeYearToMonth = afterEndTimeYear * 12 + afterEndTimeMonth;

        //计算取车到今天的月份
        int sumMonth = afterEndTimeYearToMonth - orderBeginTimeMonth;
        // Same month walk, from the pick-up month to the month of xOverTime.
        for (int i = 0; i < sumMonth + 1; i++) {
            int needMonth = orderBeginTimeMonth + i;
            int _y = needMonth / 12;
            int _m = needMonth % 12;
            if (_m == 0) {
                _y = _y - 1;
                stringBuffer.append(_y + "/" + "12");
            } else {
                stringBuffer.append(_y + "/" + _m);
            }
            if (i == sumMonth)
                break;
            stringBuffer.append(",");
        }


        getPriceCalendar(stringBuffer.toString(), 3);
    }

    /**
     * 延迟还车
     */
    @Override
    public void getDelayedReturnCarPrice() {
        StringBuffer stringBuffer = new StringBuffer();
        Date orderEndTimeYear = new Date(DateFormatUtils.str2Long(xOverTime, true));
        Calendar orderEndTimeCalendar = Calendar.getInstance();// 获得一个日历的实例
        orderEndTimeCalendar.setTime(orderEndTimeYear);// 初始化日历
        int startYear = orderEndTimeCalendar.get(Calendar.YEAR);//起始年
        int startMonth = orderEndTimeCalendar.get(Calendar.MONTH) + 1;//起始月
        int orderBeginTimeMonth = startYear * 12 + startMonth;

        // Moves one day past xOverTime. The month count is 0 unless xOverTime is the last day of a
        // month. For example, 2024-01-31 gives "2024/1,2024/2", and any other day gives a single
        // month.
        orderEndTimeCalendar.add(Calendar.DAY_OF_MONTH, 1);
        int endYear = orderEndTimeCalendar.get(Calendar.YEAR);//起始年
        int endMonth = orderEndTimeCalendar.get(Calendar.MONTH) + 1;//起始月
        int orderAfterBeginTimeMonth = endYear * 12 + endMonth;


        //计算取车到今天的月份
        int sumMonth = orderAfterBeginTimeMonth - orderBeginTimeMonth;
        for (int i = 0; i < sumMonth + 1; i++) {
            int needMonth = orderBeginTimeMonth + i;
            int _y = needMonth / 12;
            int _m = needMonth % 12;
            if (_m == 0) {
                _y = _y - 1;
                stringBuffer.append(_y + "/" + "12");
            } else {
                stringBuffer.append(_y + "/" + _m);
            }
            if (i == sumMonth)
                break;
            stringBuffer.append(",");
        }


        getPriceCalendar(stringBuffer.toString(), 4);
    }



    /**
     * Builds and shows the "more" bottom menu. Each row's visibility follows the order status in
     * getData().get(0), together with payment and the flags on orderDetail.
     */
    private void detailsBottomDialogMore() {
        detailsBottomDialogMore = new OrderDetailsBottomDialog(OrderDetailsNewActivity.this, R.layout.dialog_order_more_bottom, R.style.SelectChangeCarDialog);
        detailsBottomDialogMore.show();
        LinearLayout ll_mani = detailsBottomDialogMore.findViewById(R.id.ll_mani);
        LinearLayout ll_tqq = detailsBottomDialogMore.findViewById(R.id.ll_tqq);
        LinearLayout ll_yhq = detailsBottomDialogMore.findViewById(R.id.ll_yhq);
        LinearLayout ll_tqh = detailsBottomDialogMore.findViewById(R.id.ll_tqh);
        LinearLayout ll_yhh = detailsBottomDialogMore.findViewById(R.id.ll_yhh);
        LinearLayout ll_fyz = detailsBottomDialogMore.findViewById(R.id.ll_fyz);
        LinearLayout ll_qx = detailsBottomDialogMore.findViewById(R.id.ll_qx);
        LinearLayout ll_csj = detailsBottomDialogMore.findViewById(R.id.ll_csj);
        LinearLayout ll_zmmy = detailsBottomDialogMore.findViewById(R.id.ll_zmmy);
        LinearLayout ll_xgdd = detailsBottomDialogMore.findViewById(R.id.ll_xgdd);
        TextView tv_cancel = detailsBottomDialogMore.findViewById(R.id.tv_cancel);


        // These rows start hidden. Later checks reveal ll_xgdd only for status 1 and ll_zmmy only
        // for status 1 or 2. The four early/late rows stay hidden throughout this method.
        ll_xgdd.setVisibility(View.GONE);

        ll_tqq.setVisibility(View.GONE);
        ll_yhq.setVisibility(View.GONE);
        ll_tqh.setVisibility(View.GONE);
        ll_yhh.setVisibility(View.GONE);

        ll_zmmy.setVisibility(View.GONE);
        ll_mani.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        LinearLayout ll_ligj = detailsBottomDialogMore.findViewById(R.id.ll_ligj);

        long timeHour = DateFormatUtils.getTimeExpendHour(orderDetail.getTimeStrings(), fStartTime);
        changeCarTime = orderDetail.getChangeCarTime();
        // The upgrade row needs all of the following: at least fetchServiceTime (3) hours, no
        // earlier car change (changeCarTime <= 0), a paid order, status 0, 1 or 2, and
        // getChageShow() == 0. Even then, a blind-box key that is set and not "0" hides it.
        if (timeHour >= fetchServiceTime && changeCarTime <= 0 && orderDetail.getData().get(0).getIsPay().equals("1") && (orderDetail.getData().get(0).getOrderStatus().equals("0") || orderDetail.getData().get(0).getOrderStatus().equals("1") || orderDetail.getData().get(0).getOrderStatus().equals("2")) && orderDetail.getChageShow()==0)  {
            if (blindboxkeyId != null && !blindboxkeyId.equals("") && !blindboxkeyId.equals("0")) {
//                    车型升级-使用盲盒（状态）
                ll_csj.setVisibility(View.GONE);
            } else {
                ll_csj.setVisibility(View.VISIBLE);
            }
        } else {
            ll_csj.setVisibility(View.GONE);
        }
        // Every check here reads getData().get(0), so the order detail must hold at least one
        // entry before this menu opens.
        if (orderDetail.getData().get(0).getOrderStatus().equals("2")) {
            //已出车
            ll_fyz.setVisibility(View.VISIBLE);
            // The credit-free row is shown, and getServiceInfos runs, only when
            // getSesameFreePass() is null, empty or "0". Status 1 below applies the same rule.
            if (orderDetail.getSesameFreePass() != null && !orderDetail.getSesameFreePass().equals("") && !orderDetail.getSesameFreePass().equals("0")) {
                ll_zmmy.setVisibility(View.GONE);
            } else {
                ll_zmmy.setVisibility(View.VISIBLE);
                getServiceInfos(blindboxkeyId, product_id);
            }
        } else if (orderDetail.getData().get(0).getOrderStatus().equals("3")) {
            //待结算
            ll_fyz.setVisibility(View.VISIBLE);
        }else if (orderDetail.getData().get(0).getOrderStatus().equals("5")) {
            ll_fyz.setVisibility(View.VISIBLE);
        }else if (orderDetail.getData().get(0).getOrderStatus().equals("99")) {
            ll_fyz.setVisibility(View.VISIBLE);
        }else {
            ll_fyz.setVisibility(View.GONE);
        }
        if (orderDetail.getData().get(0).getOrderStatus().equals("1")) {
            //1---未出车
            if (orderDetail.getSesameFreePass() != null && !orderDetail.getSesameFreePass().equals("") && !orderDetail.getSesameFreePass().equals("0")) {
                ll_zmmy.setVisibility(View.GONE);
            } else {
                ll_zmmy.setVisibility(View.VISIBLE);
                getServiceInfos(blindboxkeyId, product_id);
            }
            // Editing is offered only for status 1 orders with no SKU package and a
            // getTimeExpendHour value of at least 2.
            if (orderDetail.getData().get(0).getSkupackageId() > 0) {
                ll_xgdd.setVisibility(View.GONE);
            } else if (DateFormatUtils.getTimeExpendHour(orderDetail.getTimeStrings(), fStartTime) < 2) {
                ll_xgdd.setVisibility(View.GONE);
            } else {
                ll_xgdd.setVisibility(View.VISIBLE);
            }
        }
        if (orderDetail.getData().get(0).getOrderStatus().equals("0") || orderDetail.getData().get(0).getOrderStatus().equals("1") || orderDetail.getData().get(0).getOrderStatus().equals("2")) {
            // Cancel needs a paid order ("1") in status 0, 1 or 2 and getChanceShow() equal to
            // "0".
            if(orderDetail.getData().get(0).getIsPay().equals("1")&& orderDetail.getChanceShow().equals("0")){
                ll_qx.setVisibility(View.VISIBLE);
            }else{
                ll_qx.setVisibility(View.GONE);
            }
        } else {
            ll_qx.setVisibility(View.GONE);
        }
        // The contact row appears only for status 5 or 99. Status 2, 3, 5 and 99 also show ll_fyz
        // above.
        if (orderDetail.getData().get(0).getOrderStatus().equals("5")||orderDetail.getData().get(0).getOrderStatus().equals("99")) {
            ll_ligj.setVisibility(View.VISIBLE);
        } else {
            ll_ligj.setVisibility(View.GONE);
        }

        ll_xgdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //编辑订单
                Intent intent = new Intent(OrderDetailsNewActivity.this, UpdateOrderWebActivity.class);
                intent.putExtra("url", "https://web.example/editOrder?orderId=" + orderId+"&uid="+loginPreferences.getString( "user_id", "")+"&ADTAG=app" );
                intent.putExtra("title", "修改订单");
                startActivity(intent);
                detailsBottomDialogMore.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailsBottomDialogMore.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ll_zmmy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                detailsBottomDialogMore.dismiss();
                DialogShowZmMy();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ll_ligj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty number is replaced with the default and written back into
                // callNum, so later taps dial that same number.
                if (callNum==null||callNum.equals("")){
                    callNum="4000000000";
                }
                DialogUtil.showTwoBtnNoTitleDialog(OrderDetailsNewActivity.this, callNum, "呼叫", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + callNum);
                        intent.setData(data);
                        startActivity(intent);
                        ScContactHousekeeperClick(product_id,product_city,product_name);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }, "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        ll_qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu is closed before the order is cancelled and the cancel click is
                // reported.
                detailsBottomDialogMore.dismiss();




                cancelOrder();


                ScCancelOrderClick(orderId,pick_location,return_location);
                BurialPointUtils.fyCarPageClick("0010");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ll_fyz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMapleLeafGift();
                ScFengYePraiseClick(product_id,product_city,product_name,order_status);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ll_csj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCarList();
                ScVehicleUpgradeClick(product_id,product_city,product_name,order_status,pick_time, DateUtil.getTimeC(pick_time),before_upgrade_price,product_name,seats,engine_displacement,gearbox,cost_detail);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        detailsBottomDialogMore.setCancelable(true);
        detailsBottomDialogMore.setCanceledOnTouchOutside(true);

    }

    /**
     * Requests the change-car product list for this order, sending the current ckservicing and
     * rkservicing as strings. The loading dialog is dismissed on success, on error and on
     * completion.
     */
    private void getCarList() {
        loadingdialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("ckservicing", "" + ckservicing);
        params.put("rkservicing", "" + rkservicing);

        // The new subscription overwrites whatever the field held before.
        subscription = ApiManager.getInstence().getDailyService(OrderDetailsNewActivity.this)
                .productListChange(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProductList>() {

                    @Override
                    public void onCompleted() {

                        loadingdialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HTTP errors have their body logged. Every error path ends with the
                        // loading dialog closed and no message shown to the user.
                        if (e instanceof HttpException) {             //HTTP错误
                            HttpException httpException = (HttpException) e;

                            //对不同错误进行不同处理
                            ResponseBody body = httpException.response().errorBody();
                            try {
                                Log.e("debug00", body.string());


                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        loadingdialog.dismiss();
                    }

                    @Override
                    public void onNext(ProductList productList) {
                        loadingdialog.dismiss();
                        // "0000" is the success code. createPacketsDialog must run first because
                        // it assigns carDetailDialog before show() is called. Any other code shows
                        // the server's message instead.
                        if ("0000".equals(productList.getCode())) {
                            createPacketsDialog(productList.getData(), productList.getOssurl());
                            carDetailDialog.show();
                        } else {
                            ToastUtil.showToast(productList.getMessage());
                        }
                    }
                });
    }

    /**
     * Builds a fresh change-car dialog on every call. An empty product list reveals the
     * ll_no_order placeholder.
     */
    private void createPacketsDialog(List<ProductList.DataBean> productList, String ossurl) {
        carDetailDialog = new SelectChangeCarDialog(this, R.layout.activity_car_select, R.style.SelectChangeCarDialog);
        initListDialog(carDetailDialog, productList, ossurl);

        TextView tv_title = carDetailDialog.findViewById(R.id.dialog_title);

        tv_title.setText("更换车型");

        if(productList.size()==0){
            RelativeLayout ll_no_order = carDetailDialog.findViewById(R.id.ll_no_order);
            ll_no_order.setVisibility(View.VISIBLE);
        }

        // Clicks on rl are only reported to analytics and trigger nothing else.
        carDetailDialog.findViewById(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        carDetailDialog.setCancelable(true);
        carDetailDialog.setCanceledOnTouchOutside(true);
    }

}
