package com.zentetec.mapleleaftrip.fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.UpdateOrderWebActivity;
import com.zentetec.mapleleaftrip.model.ChangeOState;
import com.zentetec.mapleleaftrip.model.OrderDetail;
import com.zentetec.mapleleaftrip.model.OrderJXZListBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.DateUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.OrderDetailsBottomDialog;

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

public class OrderFragment extends Fragment {


    private boolean statusG=true;

    private String xOverTime;
    private String fStartTime;
    SimpleDateFormat yyyy=new SimpleDateFormat("yyyy");
    SimpleDateFormat MM =new SimpleDateFormat("MM");

    private String product_name,product_id,product_city;
    private int ckservicing,rkservicing;

    private String blindboxkeyId;
    private SharedPreferences loginPreferences;
    private int IsMainlandIDCard=0;
    private int beginHour = 6;
    private int beginMin = 15;
    private int endHour = 21;
    private int endMin = 30;
    private int tbeginHour=8;
    private int tbeginMin=0;
    private int tendHour=17;
    private int tendMin=30;
    private int fetchServiceTime=3;
    private int returnServiceTime=3;

    private Loadingdialog loadingdialog;

    String order_status,before_upgrade_price,seats,gearbox,engine_displacement,cost_detail;

    OrderDetail orderDetail;

    private Subscription subscription;

    private int changeCarTime;

    /***
     * 提前&延期控制面板
     */
    OrderDetailsBottomDialog detailsBottomDialogMore;
    /**
     * 开启定时器
     */
    Handler handlerView= new Handler();


    /**
     * Builds and shows the "more" panel for one order. orderDetail must already be set, since
     * changeCarTime is read from it for paid and delivery orders. statusG stays false for one
     * second after opening, and the handler at the end restores it.
     */
    private void detailsBottomDialogMore(OrderJXZListBean.DataBean dataBean){
        statusG=false;
        detailsBottomDialogMore = new OrderDetailsBottomDialog(getActivity(),R.layout.dialog_order_more_bottom,R.style.SelectChangeCarDialog);
        detailsBottomDialogMore.show();

        LinearLayout ll_mani=detailsBottomDialogMore.findViewById(R.id.ll_mani);
        LinearLayout ll_tqq=detailsBottomDialogMore.findViewById(R.id.ll_tqq);
        LinearLayout ll_yhq=detailsBottomDialogMore.findViewById(R.id.ll_yhq);
        LinearLayout ll_tqh=detailsBottomDialogMore.findViewById(R.id.ll_tqh);
        LinearLayout ll_yhh=detailsBottomDialogMore.findViewById(R.id.ll_yhh);
        LinearLayout ll_fyz=detailsBottomDialogMore.findViewById(R.id.ll_fyz);
        LinearLayout ll_qx=detailsBottomDialogMore.findViewById(R.id.ll_qx);
        LinearLayout ll_csj=detailsBottomDialogMore.findViewById(R.id.ll_csj);
        LinearLayout ll_zmmy=detailsBottomDialogMore.findViewById(R.id.ll_zmmy);
        LinearLayout ll_xgdd=detailsBottomDialogMore.findViewById(R.id.ll_xgdd);
        TextView tv_cancel=detailsBottomDialogMore.findViewById(R.id.tv_cancel);


        ll_mani.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 仅消费点击事件，不做处理
            }
        });

        // The edit and credit-free rows start hidden and are re-shown only by the status rules
        // below. The four advance/delay rows are always hidden here. For statuses other than the
        // three handled, the upgrade, cancel and praise rows keep their layout visibility.
        ll_xgdd.setVisibility(View.GONE);
        ll_zmmy.setVisibility(View.GONE);
        ll_tqq.setVisibility(View.GONE);
        ll_yhq.setVisibility(View.GONE);
        ll_tqh.setVisibility(View.GONE);
        ll_yhh.setVisibility(View.GONE);
        if (dataBean.getOrderStatusTwo().equals("已支付")) {

            long timeExpendHour = DateFormatUtils.getTimeExpendHour(dataBean.getTimeStrings(), fStartTime);
            changeCarTime = orderDetail.getChangeCarTime();
            // The upgrade row needs at least fetchServiceTime hours before pickup, no earlier car
            // change and getChageShow() of 0. A blind box key that is set and not "0" hides it
            // regardless.
            if (timeExpendHour >= fetchServiceTime && changeCarTime <= 0 && dataBean.getChageShow() == 0) {
                if (blindboxkeyId != null && !blindboxkeyId.equals("") && !blindboxkeyId.equals("0")) {
                    ll_csj.setVisibility(View.GONE);
                } else {
                    ll_csj.setVisibility(View.VISIBLE);
                }
            } else {
                ll_csj.setVisibility(View.GONE);
            }
            ll_fyz.setVisibility(View.GONE);
            // Any cancel flag other than null, empty or "0" hides the cancel row.
            if (dataBean.getChanceShow() != null && !dataBean.getChanceShow().equals("") && !"0".equals(dataBean.getChanceShow())) {
                ll_qx.setVisibility(View.GONE);
            } else {
                ll_qx.setVisibility(View.VISIBLE);
            }

            if (dataBean.getSesameFreePass() != null && !dataBean.getSesameFreePass().equals("") && !dataBean.getSesameFreePass().equals("0")) {
                ll_zmmy.setVisibility(View.GONE);
            } else {
                // Service info is fetched only when the credit-free row is actually shown.
                if (IsMainlandIDCard == 0) {
                    ll_zmmy.setVisibility(View.VISIBLE);
                    getServiceInfos(blindboxkeyId, product_id,dataBean.getId());
                } else {
                    ll_zmmy.setVisibility(View.GONE);
                }
            }

            if (dataBean.getSkupackageId()>0||dataBean.getCompanyType()==1){
                ll_xgdd.setVisibility(View.GONE);
            }else {
                // Editing needs at least 2 hours before pickup. Past this check the row ends up
                // visible only when getIsFk() is "1" and IsMainlandIDCard is 0, because the
                // getIsFk() branch below always overwrites the setting just after this check.
                if (DateFormatUtils.getTimeExpendHour(dataBean.getTimeStrings(), fStartTime)<2){
                    ll_xgdd.setVisibility(View.GONE);
                }else {
                    if (IsMainlandIDCard == 0) {
                        ll_xgdd.setVisibility(View.VISIBLE);
                    } else {
                        ll_xgdd.setVisibility(View.GONE);
                    }
                    if (dataBean.getIsFk()!=null){
                        if (dataBean.getIsFk().equals("1")){
                            if (IsMainlandIDCard == 0) {
                                ll_xgdd.setVisibility(View.VISIBLE);
                            } else {
                                ll_xgdd.setVisibility(View.GONE);
                            }
                        }else {
                            ll_xgdd.setVisibility(View.GONE);
                        }

                    }else {
                        ll_xgdd.setVisibility(View.GONE);
                    }
                }
            }

        } else if (dataBean.getOrderStatusTwo().equals("管家送车")) {
            // Delivery orders show the praise row. The upgrade row set visible here is then
            // decided by the same rule as for paid orders.
            ll_fyz.setVisibility(View.VISIBLE);
            ll_csj.setVisibility(View.VISIBLE);
            if (dataBean.getChanceShow() != null && !dataBean.getChanceShow().equals("") && !"0".equals(dataBean.getChanceShow())) {
                ll_qx.setVisibility(View.GONE);
            } else {
                ll_qx.setVisibility(View.VISIBLE);
            }
            long timeExpendHour = DateFormatUtils.getTimeExpendHour(dataBean.getTimeStrings(), fStartTime);
            changeCarTime = orderDetail.getChangeCarTime();
            if (timeExpendHour >= fetchServiceTime && changeCarTime <= 0 && dataBean.getChageShow() == 0) {
                if (blindboxkeyId != null && !blindboxkeyId.equals("") && !blindboxkeyId.equals("0")) {
                    ll_csj.setVisibility(View.GONE);
                } else {
                    ll_csj.setVisibility(View.VISIBLE);
                }
            } else {
                ll_csj.setVisibility(View.GONE);
            }

            if (dataBean.getSesameFreePass() != null && !dataBean.getSesameFreePass().equals("") && !dataBean.getSesameFreePass().equals("0")) {
                ll_zmmy.setVisibility(View.GONE);
            } else {
                if (IsMainlandIDCard == 0) {
                    ll_zmmy.setVisibility(View.VISIBLE);
                    getServiceInfos(blindboxkeyId, product_id,dataBean.getId());
                } else {
                    ll_zmmy.setVisibility(View.GONE);
                }
            }
        } else if (dataBean.getOrderStatusTwo().equals("车使用中")) {
            // A car in use offers only the praise row.
            ll_fyz.setVisibility(View.VISIBLE);
            ll_csj.setVisibility(View.GONE);
            ll_qx.setVisibility(View.GONE);
        }

        ll_xgdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), UpdateOrderWebActivity.class);
                // A missing user_id gives an empty uid parameter rather than failing.
                intent.putExtra("url", "https://order-h5.example/editOrder?orderId=" + dataBean.getId() + "&uid="+ loginPreferences.getString("user_id", "") +  "&ADTAG=app");
                intent.putExtra("title", "修改订单");
                startActivity(intent);
                detailsBottomDialogMore.dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailsBottomDialogMore.dismiss();
            }
        });

        ll_qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailsBottomDialogMore.dismiss();
                cancelOrder(dataBean);
                ScCancelOrderClick(dataBean.getId(),dataBean.getPickupCity()+dataBean.getPickupPlace(),dataBean.getReturnCity()+dataBean.getReturnPlace());
                BurialPointUtils.fyCarPageClick("0009");
            }
        });

        ll_zmmy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailsBottomDialogMore.dismiss();
                BurialPointUtils.fyCarPageView("0151",getActivity());
                DialogShowZmMy(dataBean);
            }
        });

        // The praise and upgrade rows leave the panel open while their requests run; cancel,
        // credit-free and edit close it first.
        ll_fyz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMapleLeafGift(dataBean.getId());
                ScFengYePraiseClick(product_id,product_city,product_name,order_status);
            }
        });

        ll_csj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCarList(dataBean);
                ScVehicleUpgradeClick(product_id,product_city,product_name, order_status,fStartTime, DateUtil.getTimeC(fStartTime), before_upgrade_price, product_name,seats,engine_displacement,gearbox,cost_detail);
            }
        });

        detailsBottomDialogMore.setCancelable(true);
        detailsBottomDialogMore.setCanceledOnTouchOutside(true);
        handlerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                statusG=true;
            }
        },1000);
    }



    /***
     * 保存取车或还车的服务时间段
     * @param Time 开始时间（HH:mm）
     * @param rtime 结束时间（HH:mm）
     * @param parameter "get" 为取车，其他为还车
     */
    private void saveOrTake(String Time,String rtime,int servicing,String parameter,int zk) {
        // Both times must be "HH:mm". A value without a colon throws
        // ArrayIndexOutOfBoundsException and non-digits throw NumberFormatException, leaving the
        // fields already assigned in this call changed.
        String[] sSplit = Time.split(":");
        String[] eSplit = rtime.split(":");
        // "get" replaces the pickup window (defaults 06:15 to 21:30) and fetchServiceTime. Any
        // other value replaces the return window (defaults 08:00 to 17:30) and returnServiceTime.
        // zk goes into ckservicing or rkservicing.
        if (parameter.equals("get")) {
            fetchServiceTime=servicing;
            beginHour = Integer.parseInt(sSplit[0]);
            beginMin = Integer.parseInt(sSplit[1]);
            endHour = Integer.parseInt(eSplit[0]);
            endMin = Integer.parseInt(eSplit[1]);
            ckservicing=zk;
        } else {
            returnServiceTime=servicing;
            tbeginHour = Integer.parseInt(sSplit[0]);
            tbeginMin = Integer.parseInt(sSplit[1]);
            tendHour = Integer.parseInt(eSplit[0]);
            tendMin = Integer.parseInt(eSplit[1]);
            rkservicing=zk;
        }
    }

    /***
     * 查询提前取车价格
     */
    public void getAheadGetCarPrice(int tqq){

        // The month range runs from the order's time string to the pickup time; the mode is the
        // caller's tqq.
        StringBuffer buffer = new StringBuffer();

        Date d1 = new Date(DateFormatUtils.str2Long(orderDetail.getTimeStrings(), true));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d1);
        int year1 = calendar.get(Calendar.YEAR);
        int month1 = 1 + calendar.get(Calendar.MONTH);
        int tt1 = year1 * 12 + month1;

        int year = Integer.parseInt(yyyy.format(new Date(DateFormatUtils.str2Long(fStartTime, true))));
        int month = Integer.parseInt(MM.format(new Date(DateFormatUtils.str2Long(fStartTime, true))));
        int tt2 = year * 12 + month ;

        int index = 0;

        // Emits one "year/month" entry per calendar month, from the month of the order's time
        // string to the pickup month inclusive, comma separated, e.g. "2023/12,2024/1". If the
        // pickup month is earlier, the loop does not run and an empty string is passed on.
        for (int i = 0; i < tt2-tt1 + 1; i++) {
            index = tt1 + i ;
            int y = index / 12;
            // Months are encoded as year*12 + month with month 1..12. December therefore decodes
            // with remainder 0 and a year one too high, and this branch corrects it. Example:
            // December 2023 is 2023*12+12 = 24288, and 24288/12 = 2024 with remainder 0, which
            // becomes "2023/12".
            int m = index % 12;
            if (m == 0) {
                y = y -1;
                buffer.append(y + "/" + 12);
            } else {
                buffer.append(y + "/" + m);
            }
            if(i!=tt2-tt1){
                buffer.append(",");
            }
        }

        getPriceCalendar(buffer.toString(),tqq);
    }

    /***
     * 延期取车价格
     */
    public void getDelayedGetCarPrice(){
        // The month range runs from the pickup time to the return time; mode 2.
        StringBuffer buffer = new StringBuffer();

        Date d1 = new Date(DateFormatUtils.str2Long(fStartTime, true));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d1);
        int year1 = calendar.get(Calendar.YEAR);
        int month1 = 1 + calendar.get(Calendar.MONTH);
        int tt1 = year1 * 12 + month1;

        int year = Integer.parseInt(yyyy.format(new Date(DateFormatUtils.str2Long(xOverTime, true))));
        int month = Integer.parseInt(MM.format(new Date(DateFormatUtils.str2Long(xOverTime, true))));
        int tt2 = year * 12 + month ;

        int index = 0;

        for (int i = 0; i < tt2-tt1 + 1; i++) {
            index = tt1 + i ;
            int y = index / 12;
            int m = index % 12;
            if (m == 0) {
                y = y -1;
                buffer.append(y + "/" + 12);
            } else {
                buffer.append(y + "/" + m);
            }
            if(i!=tt2-tt1){
                buffer.append(",");
            }
        }

        getPriceCalendar(buffer.toString(),2);
    }

    /***
     * 查询提前还车价格
     */
    public void getAheadReturnCarPrice(){

        // The month range runs from the order's time string to the return time; mode 3.
        StringBuffer buffer = new StringBuffer();

        Date d1 = new Date(DateFormatUtils.str2Long(orderDetail.getTimeStrings(), true));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d1);
        int year1 = calendar.get(Calendar.YEAR);
        int month1 = 1 + calendar.get(Calendar.MONTH);
        int tt1 = year1 * 12 + month1;

        int year = Integer.parseInt(yyyy.format(new Date(DateFormatUtils.str2Long(xOverTime, true))));
        int month = Integer.parseInt(MM.format(new Date(DateFormatUtils.str2Long(xOverTime, true))));
        int tt2 = year * 12 + month ;

        int index = 0;

        for (int i = 0; i < tt2-tt1 + 1; i++) {
            index = tt1 + i ;
            int y = index / 12;
            int m = index % 12;
            if (m == 0) {
                y = y -1;
                buffer.append(y + "/" + 12);
            } else {
                buffer.append(y + "/" + m);
            }
            if(i!=tt2-tt1){
                buffer.append(",");
            }
        }

        getPriceCalendar(buffer.toString(),3);
    }

    /***
     * 延期还车价格
     */
    public void getDelayedReturnCarPrice(){
        // The month range starts at the return time; mode 4.
        StringBuffer buffer = new StringBuffer();

        Date d1 = new Date(DateFormatUtils.str2Long(xOverTime, true));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d1);
        int year1 = calendar.get(Calendar.YEAR);
        int month1 = 1 + calendar.get(Calendar.MONTH);
        int tt1 = year1 * 12 + month1;

        // The range ends one day after the return time, so a return on the last day of a month
        // also asks for the next month. Example: 31 January 2024 gives "2024/1,2024/2".
        calendar.add(Calendar.DATE,1);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH)+1;
        int tt2 = year * 12 + month;

        int index = 0;

        for (int i = 0; i < tt2-tt1 + 1; i++) {
            index = tt1 + i ;
            int y = index / 12;
            int m = index % 12;
            if (m == 0) {
                y = y -1;
                buffer.append(y + "/" + 12);
            } else {
                buffer.append(y + "/" + m);
            }
            if(i!=tt2-tt1){
                buffer.append(",");
            }
        }

        getPriceCalendar(buffer.toString(),4);
    }



    /***
     * 获取修改订单页面状态信息
     */
    private void TqYhQHCar(String OrderdId,String order_status,View ll_tqq,View ll_yhq,View ll_tqh,View ll_yhh){
        // The loader is dismissed in onError and onNext. onCompleted leaves it alone.
        loadingdialog.show();
        Map<String, String> datas = new HashMap<>();
        datas.put("order_id", OrderdId);
        subscription = ApiManager.getInstence().getDailyService(getActivity()).getChangeOState(datas)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ChangeOState>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        // Only HTTP errors log their body. Other errors just close the loader.
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", (responseBody.string()));
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(ChangeOState changeOState) {
                        loadingdialog.dismiss();
                        // Only code "0000" updates the rows and shows the panel again, so
                        // detailsBottomDialogMore must already exist by then. Any other code shows
                        // the server message and leaves the panel as it was.
                        if ("0000".equals(changeOState.getCode())) {
                            long timeExpendHour1 = DateFormatUtils.getTimeExpendHour(orderDetail.getTimeStrings(), fStartTime);
                            // order_status here is the parameter, which shadows the field of the
                            // same name.
                            if ((order_status.equals("已支付") || order_status.equals("管家送车"))
                                    && timeExpendHour1 >= fetchServiceTime && changeOState.getIs_quche() == 0) {
                                // A set blind box key hides the pickup rows, but both pickup price
                                // lookups still run.
                                if(blindboxkeyId!=null&&!blindboxkeyId.equals("")&&!blindboxkeyId.equals("0")){
                                    ll_tqq.setVisibility(View.GONE);
                                    ll_yhq.setVisibility(View.GONE);
                                }else {
                                    ll_tqq.setVisibility(View.VISIBLE);
                                    ll_yhq.setVisibility(View.VISIBLE);
                                }
                                getAheadGetCarPrice(1);
                                getDelayedGetCarPrice();
                            } else {
                                ll_tqq.setVisibility(View.GONE);
                                ll_yhq.setVisibility(View.GONE);
                            }

                            // Return changes need at least returnServiceTime hours between the
                            // order's time string and the return time, plus getIs_huanche() of 0.
                            long timeExpendHour = DateFormatUtils.getTimeExpendHour(orderDetail.getTimeStrings(), xOverTime);
                            if (order_status.equals("车使用中")) {
                                if(timeExpendHour >= returnServiceTime && changeOState.getIs_huanche() == 0){
                                    ll_tqh.setVisibility(View.VISIBLE);
                                    ll_yhh.setVisibility(View.VISIBLE);
                                    getAheadReturnCarPrice();
                                    getDelayedReturnCarPrice();
                                }else {
                                    ll_tqh.setVisibility(View.GONE);
                                    ll_yhh.setVisibility(View.GONE);
                                }
                            } else {
                                ll_tqh.setVisibility(View.GONE);
                                ll_yhh.setVisibility(View.GONE);
                            }
                            detailsBottomDialogMore.show();
                        }else {
                            ToastUtil.showToast(changeOState.getMessage());
                        }
                    }
                });
    }

}
