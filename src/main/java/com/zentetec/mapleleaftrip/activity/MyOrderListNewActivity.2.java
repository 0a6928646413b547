package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.MyOrderLiShiListAdapter;
import com.zentetec.mapleleaftrip.model.BillingSwitchBean;
import com.zentetec.mapleleaftrip.model.OrderJXZListBean;
import com.zentetec.mapleleaftrip.model.OrderWanChengListBean;
import com.zentetec.mapleleaftrip.mvp.base.BaseBean;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadReturnCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedReturnCarView;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.MyOrderScrollView;

import java.io.IOException;
import java.math.BigDecimal;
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

/**
 * Lists the user's ongoing orders and paged completed orders, with a bar for orders awaiting
 * payment. The no-order view appears only when both lists have loaded and both are empty.
 */
public class MyOrderListNewActivity extends BaseActivity implements AheadGetCarView.AheadGetCarListener,
        DelayedGetCarView.DelayedGetCarListener, AheadReturnCarView.AheadReturnCarListener, DelayedReturnCarView.DelayedReturnCarListener {
    @BindView(R.id.iv_order_gd)
    ImageView iv_order_gd;
    @BindView(R.id.ll_no_data)
    FrameLayout llNoData;
    @BindView(R.id.tv_no_order_bot)
    TextView tvNoOrderBot;
    @BindView(R.id.tv_no_order_top_2)
    TextView tvNoOrderTop2;
    @BindView(R.id.tv_no_order_top)
    TextView tvNoOrderTop;
    @BindView(R.id.iv_no_order)
    ImageView ivNoOrder;
    @BindView(R.id.ll_no_order)
    RelativeLayout llNoOrder;
    @BindView(R.id.tv_jx_order_num)
    TextView tvJxOrderNum;
    @BindView(R.id.ll_jx_order)
    LinearLayout llJxOrder;
    @BindView(R.id.sl_my_scrollview)
    MyOrderScrollView slMyScrollview;
    @BindView(R.id.ll_zhu)
    LinearLayout ll_zhu;
    @BindView(R.id.tv_lishi)
    TextView tv_lishi;
    @BindView(R.id.tv_order_dzf_num)
    TextView tvOrderDzfNum;
    @BindView(R.id.tv_order_dzf_money)
    TextView tvOrderDzfMoney;
    @BindView(R.id.ll_go_pay)
    LinearLayout llGoPay;
    @BindView(R.id.tv_else)
    TextView tvElse;
    private SharedPreferences loginPreferences;
    private Subscription subscription;
    private MyOrderLiShiListAdapter myOrderLiShiListAdapter;
    private List<OrderWanChengListBean.DataBean> dataBeans = new ArrayList<>();
    private int page = 1;
    Loadingdialog loadingdialog;
    private boolean jx; // 标记进行中订单是否加载完成
    private boolean wc; // 标记已完成订单是否加载完成
    private List<OrderJXZListBean.DataBean> mData = new ArrayList<>();
    String ossurl;
    String DaiPayNumber;
    String orderNumber;
    String pname;
    String orderMoney;
    String orderID;
    String daiId;
    String DaiType;
    /**
     * Starts at "0" so the pay click can parse it before any count arrives.
     */
    String TotalNum = "0";
    private boolean hDStatus = true;
    private String SesameSeed;

    /**
     * position indexes dataBeans both when the request is built and when the row is removed on
     * success. The list must keep the same order while the request is in flight.
     */
    private void delClientOrder(int position) {
        if (loadingdialog != null) {
            loadingdialog.show();
        }
        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", sharedPreferences.getString("user_id", ""));
        map.put("order_id", dataBeans.get(position).getId() + "");
        ApiManager.getInstence().getDailyService(this)
                .delClientOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadingdialog != null && loadingdialog.isShowing())
                            loadingdialog.dismiss();
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException)e).response().errorBody();
                            try {
                                Log.e("debug00",responseBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(BaseBean bb) {
                        if (loadingdialog != null && loadingdialog.isShowing())
                            loadingdialog.dismiss();
                        // Only code 0000 removes the row; any other code shows the server message
                        // and leaves the list unchanged.
                        if ("0000".equals(bb.getCode())) {
                            dataBeans.remove(position);
                            myOrderLiShiListAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showToast(bb.getMessage());
                        }
                    }
                });
    }

    @OnClick({R.id.btn_back,  R.id.ll_go_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;

            case R.id.ll_go_pay:
                // compareTo compares by value, so "1" and "1.0" both go straight to paying the
                // single pending order; any other count opens the pending list. TotalNum must hold
                // a decimal string, or the BigDecimal constructor throws NumberFormatException.
                if (new BigDecimal(1).compareTo(new BigDecimal(TotalNum)) == 0) {
                    getSCOrder(DaiPayNumber, DaiType, orderNumber, pname, orderMoney, orderID, daiId);
                } else {
                    startActivity(new Intent(MyOrderListNewActivity.this, MyOrderToDaiPayListActivity.class));
                }
                break;
        }
    }

    /**
     * 获取进行中订单列表
     */
    public void getOrderOngoingList(final String user_id, final int type) {
        // loadingdialog must be assigned before this runs, since it is used here without a null
        // check.
        loadingdialog.show();
        jx = false; // 每次开始加载时重置标记
        Map<String, String> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("source", "0");
        subscription = ApiManager.getInstence().getDailyService(this)
                .OrderOngoingList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderJXZListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // jx is set here without calling VG, so after a failed ongoing request the
                        // empty state can only be decided by the completed list's onNext.
                        jx = true; // 失败也标记为已完成
                        loadingdialog.dismiss();
                        ll_zhu.setVisibility(View.VISIBLE);
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(OrderJXZListBean orderJXZListBean) {
                        // On success the main layout is shown only for type 1; onError shows it
                        // whatever the type.
                        if (type == 1) {
                            ll_zhu.setVisibility(View.VISIBLE);
                        }
                        // A code other than 0000 leaves jx false, so VG changes no views until a
                        // later successful load.
                        if (orderJXZListBean.getCode().equals("0000")) {
                            ossurl = orderJXZListBean.getOssurl();
                            SesameSeed = orderJXZListBean.getSesameSeed();
                            mData.clear();
                            if ((orderJXZListBean.getData() != null && orderJXZListBean.getData().size() != 0)
                                    || (orderJXZListBean.getPostPonedNoPay() != null && orderJXZListBean.getPostPonedNoPay().size() != 0)) {
                                llJxOrder.setVisibility(View.VISIBLE);
                                // The first pending renewal payment becomes a synthetic row at the
                                // head of the ongoing list, marked not normal with status "续租待支付".
                                // Only element 0 of PostPonedNoPay is used, so further pending
                                // renewals get no row.
                                if(orderJXZListBean.getPostPonedNoPay()!=null&&orderJXZListBean.getPostPonedNoPay().size()!=0){
                                    OrderJXZListBean.DataBean dataBean=new OrderJXZListBean.DataBean();
                                    dataBean.setOrderNumber(orderJXZListBean.getPostPonedNoPay().get(0).getOrderNumber());
                                    // The id slot carries the order number, while the record's own
                                    // id goes into SubOrderId.
                                    dataBean.setId(orderJXZListBean.getPostPonedNoPay().get(0).getOrderNumber());
                                    dataBean.setSubOrderId(orderJXZListBean.getPostPonedNoPay().get(0).getId());
                                    dataBean.setProductName(orderJXZListBean.getPostPonedNoPay().get(0).getProductName());
                                    dataBean.setVariableBox(orderJXZListBean.getPostPonedNoPay().get(0).getVariableBox());
                                    dataBean.setSeatNumber(orderJXZListBean.getPostPonedNoPay().get(0).getSeatNumber());
                                    dataBean.setOutputVolume(orderJXZListBean.getPostPonedNoPay().get(0).getOutputVolume());
                                    dataBean.setProductImage(orderJXZListBean.getPostPonedNoPay().get(0).getProductImage());
                                    dataBean.setYPickupCarTime(orderJXZListBean.getPostPonedNoPay().get(0).getYPickupCarTime());
                                    dataBean.setYReturnCarTime(orderJXZListBean.getPostPonedNoPay().get(0).getYReturnCarTime());
                                    dataBean.setTotalMoney(orderJXZListBean.getPostPonedNoPay().get(0).getTotalMoney());
                                    dataBean.setUseCarNum(orderJXZListBean.getPostPonedNoPay().get(0).getUseCarNum());
                                    dataBean.setTotalUseCarNum(orderJXZListBean.getPostPonedNoPay().get(0).getUseCarNum());
                                    dataBean.setOrderStatusTwo("续租待支付");
                                    dataBean.setNormal(false);
                                    dataBean.setQucheName(orderJXZListBean.getPostPonedNoPay().get(0).getQucheName());
                                    dataBean.setQucheTel(orderJXZListBean.getPostPonedNoPay().get(0).getQucheTel());
                                    dataBean.setSongcheName(orderJXZListBean.getPostPonedNoPay().get(0).getSongcheName());
                                    dataBean.setSongcehTel(orderJXZListBean.getPostPonedNoPay().get(0).getSongcehTel());
                                    // Pickup and return details come from the ongoing order whose
                                    // id equals orderKeyId. If none matches they stay unset, and
                                    // any exception here is swallowed, so the synthetic row is
                                    // still added.
                                    try{
                                        String orderKeyId=orderJXZListBean.getPostPonedNoPay().get(0).getOrderKeyId();
                                        if(orderKeyId!=null){
                                            for (int i=0;i<orderJXZListBean.getData().size();i++){
                                                if(orderJXZListBean.getData().get(i).getId()!=null&&orderJXZListBean.getData().get(i).getId().equals(orderKeyId)){
                                                    dataBean.setProduct_id(orderJXZListBean.getData().get(i).getProduct_id());
                                                    dataBean.setPickupCity(orderJXZListBean.getData().get(i).getPickupCity());
                                                    dataBean.setPickupPlace(orderJXZListBean.getData().get(i).getPickupPlace());
                                                    dataBean.setReturnCity(orderJXZListBean.getData().get(i).getReturnCity());
                                                    dataBean.setReturnPlace(orderJXZListBean.getData().get(i).getReturnPlace());
                                                }
                                            }
                                        }
                                    }catch (Exception e){
                                        
                                    }

                                    mData.add(dataBean);
                                }
                                mData.addAll(orderJXZListBean.getData());
                                initViewS(ossurl);
                                tvJxOrderNum.setText("您有" + mData.size() + "笔进行中的订单");
                                Log.e("----",new Gson().toJson(mData));
                                // The arrow is hidden when exactly one ongoing row exists,
                                // counting the synthetic renewal row.
                                if (mData.size() == 1) {
                                    iv_order_gd.setVisibility(View.GONE);
                                } else {
                                    iv_order_gd.setVisibility(View.VISIBLE);
                                }

                            } else {
                                llJxOrder.setVisibility(View.GONE);
                            }
                            jx = true; // 标记进行中订单加载完成
                            if (orderJXZListBean.getPostDaiNoPay() != null && orderJXZListBean.getPostDaiNoPay().size() != 0) {
                                // The payment fields and TotalNum are replaced only when a
                                // non-null, nonzero count arrives. Otherwise the bar is hidden and
                                // the fields keep their earlier values.
                                if (orderJXZListBean.getPostDaiNoPay().get(0).getTotalNum() != null && !orderJXZListBean.getPostDaiNoPay().get(0).getTotalNum().equals("0")) {
                                    TotalNum = orderJXZListBean.getPostDaiNoPay().get(0).getTotalNum();
                                    llGoPay.setVisibility(View.VISIBLE);
                                    tvOrderDzfNum.setText(orderJXZListBean.getPostDaiNoPay().get(0).getTotalNum());
                                    tvOrderDzfMoney.setText("¥" + orderJXZListBean.getPostDaiNoPay().get(0).getDaiMoney());
                                    DaiPayNumber = orderJXZListBean.getPostDaiNoPay().get(0).getDaiPayNumber();
                                    DaiType = orderJXZListBean.getPostDaiNoPay().get(0).getDaiType();
                                    orderNumber = orderJXZListBean.getPostDaiNoPay().get(0).getOrderNumber();
                                    pname = orderJXZListBean.getPostDaiNoPay().get(0).getProductName();
                                    orderMoney = orderJXZListBean.getPostDaiNoPay().get(0).getDaiMoney();
                                    orderID = orderJXZListBean.getPostDaiNoPay().get(0).getOrderKeyId();
                                    daiId = orderJXZListBean.getPostDaiNoPay().get(0).getDaiID();
                                } else {
                                    llGoPay.setVisibility(View.GONE);
                                }
                            } else {
                                llGoPay.setVisibility(View.GONE);
                            }
                            VG();
                        }
                        loadingdialog.dismiss();
                    }
                });
    }

    /**
     * 获取开关数据
     */

    private void getKG() {
        subscription = ApiManager.getInstence()
                .getDailyServicePHP(this)
                .getBillingSwitch()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BillingSwitchBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(BillingSwitchBean billingSwitchBean) {

                        // A code other than 0000 leaves tvElse's visibility as it was.
                        if (billingSwitchBean.getCode().equals("0000")) {
                            if (billingSwitchBean.isData()) {
                                tvElse.setVisibility(View.VISIBLE);
                            } else {
                                tvElse.setVisibility(View.GONE);
                            }
                        }

                    }
                });
    }

    // 处理加载完成的逻辑
    private void VG() {

        Log.e("======",wc+"--"+jx);

        // Emptiness is judged only after both requests have set their flags. Whichever successful
        // response arrives second makes the decision, since each onNext sets its flag before
        // calling this.
        if (wc && jx) {
            if (dataBeans.size() == 0 && mData.size() == 0) {
                slMyScrollview.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
                llNoOrder.setVisibility(View.VISIBLE);
                tvNoOrderBot.setVisibility(View.VISIBLE);
                tvNoOrderBot.setText("去下单");
                tvNoOrderTop2.setText("世界这么大，还不去看看？");
                tvNoOrderTop2.setVisibility(View.VISIBLE);
                tvNoOrderTop.setText("暂无行程订单");
                ivNoOrder.setImageResource(R.drawable.ic_no_order);

            } else {
                slMyScrollview.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);
            }
        }
    }




    /**
     * 获取已完成订单
     */
    public void getOrderWanChengList(final int num) {
        // wc is cleared before the request so VG does not judge emptiness from an earlier load
        // while this page is pending.
        wc = false; // 标记开始加载已完成列表

        // num 1 keeps page and appends the result to dataBeans, with a loading dialog. Any other
        // value restarts from page 1 and clears the list first, so the response replaces the old
        // rows.
        if (num == 1) {
            loadingdialog.show();
        } else {
            page = 1;
            dataBeans.clear();
        }
        // hDStatus stays false while the request runs and becomes true only when a full page of 10
        // came back. Fewer than 10 rows, no rows, a non-0000 code or a failed request leave it
        // false.
        hDStatus = false;
        Map<String, String> map = new HashMap<>();
        map.put("user_id", loginPreferences.getString("user_id", ""));
        map.put("pageIndex", page + "");
        map.put("pageSize", "10");
        map.put("source", "0");
        subscription = ApiManager.getInstence().getDailyService(this)
                .OrderCompleteList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderWanChengListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (num == 1) {
                            loadingdialog.dismiss();
                        }
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(OrderWanChengListBean orderWanChengListBean) {
                        if (num == 1) {
                            loadingdialog.dismiss();
                        }
                        if (orderWanChengListBean.getCode().equals("0000")) {
                            ScMyJourneysView(orderWanChengListBean.getCount() + "");
                            if (orderWanChengListBean.getData() != null && orderWanChengListBean.getData().size() != 0) {
                                if (orderWanChengListBean.getData().size() < 10) {
                                    hDStatus = false;
                                } else {
                                    hDStatus = true;
                                }
                            } else {
                                hDStatus = false;
                            }

                            dataBeans.addAll(orderWanChengListBean.getData());
                            myOrderLiShiListAdapter.notifyDataSetChanged();

                            // 标记已完成订单加载完成
                            wc = true;
                            // 订单历史标题显示逻辑
                            if (page == 1 && dataBeans.size() == 0) {
                                tv_lishi.setVisibility(View.GONE);
                            } else {
                                tv_lishi.setVisibility(View.VISIBLE);
                            }

                            VG();
                        }

                    }
                });

    }

    /**
     * null or "" becomes "0"; any other string, including whitespace, is returned unchanged.
     */
    private String StringToZ(String s) {
        if (s == null || s.equals("")) {
            return "0";
        } else {
            return s;
        }


    }


}
