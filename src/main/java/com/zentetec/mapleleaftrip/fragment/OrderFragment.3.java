package com.zentetec.mapleleaftrip.fragment;
import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.OrderListJxzAdapter;
import com.zentetec.mapleleaftrip.model.OrderJXZListBean;
import com.zentetec.mapleleaftrip.model.TravelPlanListBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.MyOrderScrollView;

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

    @BindView(R.id.ll_no_login)
    LinearLayout ll_no_login;
    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    @BindView(R.id.ll_jx_order)
    LinearLayout llJxOrder;
    @BindView(R.id.ll_no_data_1)
    FrameLayout llNoData;



    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.iv_order_gd)
    ImageView iv_order_gd;


    String ossurl;
    private List<OrderJXZListBean.DataBean> mData = new ArrayList<>();
    OrderListJxzAdapter orderListJxzAdapter;
    private Loadingdialog loadingdialog;
    private Subscription subscription;
    private List<TravelPlanListBean.DataBean.RecordsBean> dataBeanList;
    @BindView(R.id.sl_my_scrollview)
    MyOrderScrollView slMyScrollview;
    private boolean o1 = false;
    @BindView(R.id.ll_go_pay)
    LinearLayout llGoPay;
    @BindView(R.id.tv_jx_order_num)
    TextView tvJxOrderNum;
    @BindView(R.id.tv_order_dzf_num)
    TextView tvOrderDzfNum;
    @BindView(R.id.tv_order_dzf_money)
    TextView tvOrderDzfMoney;
    String DaiPayNumber;
    String DaiType;
    String orderNumber;
    String pname;
    private String SesameSeed;
    String orderMoney;
    String orderID;
    String daiId;
    String TotalNum = "0";
    private int scIndex = 0;

    private boolean wc;
    private boolean jx;
    private boolean isFirst = true;

    /**
     * An empty user id shows the login prompt and sends no request. A null id throws on equals.
     * The type argument only decides whether onNext shows the main layout before checking the
     * result code.
     */
    public void getOrderOngoingList(String i, int type) {
        isFirst = true;
        if (i.equals("")) {
            ll_no_login.setVisibility(View.VISIBLE);
            ll_main.setVisibility(View.GONE);
        } else {
            ll_no_login.setVisibility(View.GONE);
            loadingdialog.show();
            // jx is false while the request runs and is set back to true on both success and
            // error. VG acts only when both wc and jx are true.
            jx = false;
            Map<String, String> map = new HashMap<>();
            map.put("user_id", i);
            map.put("source", "0");
            // The request runs on the io scheduler and delivers to the main thread, so every
            // callback below may touch views directly.
            subscription = com.zentetec.mapleleaftrip.retrofitinterface.ApiManager.getInstence().getDailyService(getActivity()).OrderOngoingList(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<OrderJXZListBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // On error, jx is set and the main layout is shown, but VG is not
                            // called. The empty view is left as the last successful load set it.
                            jx = true;
                            loadingdialog.dismiss();
                            ll_main.setVisibility(View.VISIBLE);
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
                        public void onNext(OrderJXZListBean orderJXZListBean) {
                            // Type 1 shows the main layout before the result code is checked, so
                            // it appears even for a "993" response. That branch then hides it
                            // again.
                            if (type == 1) {
                                ll_main.setVisibility(View.VISIBLE);

                            }
                            if (orderJXZListBean.getCode().equals("0000")) {
                                ossurl = orderJXZListBean.getOssurl();
                                SesameSeed = orderJXZListBean.getSesameSeed();
                                // mData backs the adapter, so it is cleared and refilled on every
                                // successful load rather than appended to.
                                mData.clear();
                                // The carousel card is shown when either list has entries, so a
                                // pending renewal payment alone is enough to show it.
                                if ((orderJXZListBean.getData() != null && orderJXZListBean.getData().size() != 0) || (orderJXZListBean.getPostPonedNoPay() != null && orderJXZListBean.getPostPonedNoPay().size() != 0)) {
                                    llJxOrder.setVisibility(View.VISIBLE);
                                    // Only the first pending renewal payment is turned into a
                                    // card. It goes at the front of mData, ahead of the regular
                                    // orders.
                                    if (orderJXZListBean.getPostPonedNoPay() != null && orderJXZListBean.getPostPonedNoPay().size() != 0) {
                                        OrderJXZListBean.DataBean dataBean = new OrderJXZListBean.DataBean();
                                        dataBean.setOrderNumber(orderJXZListBean.getPostPonedNoPay().get(0).getOrderNumber());
                                        // The id here is the order number, not the record id. The
                                        // record id goes into subOrderId on the next line.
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
                                        // The total use count is copied from the same use count,
                                        // so this card always shows the two as equal.
                                        dataBean.setTotalUseCarNum(orderJXZListBean.getPostPonedNoPay().get(0).getUseCarNum());
                                        // setNormal(false) and this status text are what set this
                                        // card apart from the regular orders that follow it.
                                        dataBean.setOrderStatusTwo("续租待支付");
                                        dataBean.setNormal(false);
                                        dataBean.setQucheName(orderJXZListBean.getPostPonedNoPay().get(0).getQucheName());//取车人
                                        dataBean.setQucheTel(orderJXZListBean.getPostPonedNoPay().get(0).getQucheTel());//取车电话
                                        dataBean.setSongcheName(orderJXZListBean.getPostPonedNoPay().get(0).getSongcheName());//送车人
                                        dataBean.setSongcehTel(orderJXZListBean.getPostPonedNoPay().get(0).getSongcehTel());//送车电话
                                        dataBean.setIsLongTermLease(orderJXZListBean.getPostPonedNoPay().get(0).getIsLongTermLease());
                                        dataBean.setOrderKeyId(orderJXZListBean.getPostPonedNoPay().get(0).getOrderKeyId());
                                        dataBean.setCompanyType(orderJXZListBean.getPostPonedNoPay().get(0).getCompanyType());

                                        dataBean.setPickupLat(orderJXZListBean.getPostPonedNoPay().get(0).getPickupLat());
                                        dataBean.setPickupLon(orderJXZListBean.getPostPonedNoPay().get(0).getPickupLon());
                                        dataBean.setPickupPlace(orderJXZListBean.getPostPonedNoPay().get(0).getPickupPlace());
                                        dataBean.setReturnPlace(orderJXZListBean.getPostPonedNoPay().get(0).getReturnPlace());
                                        dataBean.setReturnLat(orderJXZListBean.getPostPonedNoPay().get(0).getReturnLat());
                                        dataBean.setReturnLon(orderJXZListBean.getPostPonedNoPay().get(0).getReturnLon());
                                        dataBean.setIsGrayCity(orderJXZListBean.getPostPonedNoPay().get(0).getIsGrayCity());
                                        dataBean.setCarNumber(orderJXZListBean.getPostPonedNoPay().get(0).getCarNumber());
                                        dataBean.setVin(orderJXZListBean.getPostPonedNoPay().get(0).getVin());
                                        // This looks for the regular order whose id equals the
                                        // renewal's orderKeyId and copies its product and city
                                        // data. Its pickup and return places overwrite the ones
                                        // set just above. Any exception here, such as getData()
                                        // being null, is swallowed, and the card keeps only the
                                        // renewal record's own values.
                                        try {
                                            String orderKeyId = orderJXZListBean.getPostPonedNoPay().get(0).getOrderKeyId();
                                            if (orderKeyId != null) {
                                                for (int i = 0; i < orderJXZListBean.getData().size(); i++) {
                                                    if (orderJXZListBean.getData().get(i).getId() != null && orderJXZListBean.getData().get(i).getId().equals(orderKeyId)) {
                                                        dataBean.setProduct_id(orderJXZListBean.getData().get(i).getProduct_id());
                                                        dataBean.setPickupCity(orderJXZListBean.getData().get(i).getPickupCity());
                                                        dataBean.setPickupPlace(orderJXZListBean.getData().get(i).getPickupPlace());
                                                        dataBean.setReturnCity(orderJXZListBean.getData().get(i).getReturnCity());
                                                        dataBean.setReturnPlace(orderJXZListBean.getData().get(i).getReturnPlace());
                                                    }
                                                }
                                            }
                                        } catch (Exception e) {

                                        }
                                        mData.add(dataBean);
                                    }
                                    mData.addAll(orderJXZListBean.getData());

                                    orderListJxzAdapter.setUrl(ossurl);
                                    // This tells the adapter whether fine location permission is
                                    // granted right now. It is checked again on every load, so a
                                    // permission granted later takes effect on the next refresh.
                                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                        orderListJxzAdapter.setQxDw(false);
                                    } else {
                                        orderListJxzAdapter.setQxDw(true);
                                    }
                                    orderListJxzAdapter.notifyDataSetChanged();
                                    // This resets the carousel to the first page before starting
                                    // it again, so a reload never resumes on an index beyond the
                                    // new list.
                                    if (mData.size() > 0) {
                                        scIndex = 0;
                                        viewPager.setCurrentItem(0);
                                        startSCTX();
                                    }

                                    String orderInProgress2 = getString(R.string.you_have);
                                    String orderInProgress = getString(R.string.order_in_progress);
                                    // The count includes the renewal card. For example, one
                                    // renewal and two regular orders show 3.
                                    tvJxOrderNum.setText(orderInProgress2 + mData.size() + orderInProgress);
                                    Gson gson = new Gson();
                                    Log.e("----", gson.toJson(mData));
                                    // The more indicator is hidden only when exactly one card
                                    // exists.
                                    if (mData.size() == 1) {
                                        iv_order_gd.setVisibility(View.GONE);
                                    } else {
                                        iv_order_gd.setVisibility(View.VISIBLE);
                                        iv_order_gd.setImageResource(R.drawable.image_order_jxz_gd);
                                    }
                                } else {
                                    llJxOrder.setVisibility(View.GONE);
                                }
                                jx = true;
                                // Only the first pending payment record is read. A missing list,
                                // an empty list, a null total or a total of "0" all hide the pay
                                // bar.
                                if (orderJXZListBean.getPostDaiNoPay() == null || orderJXZListBean.getPostDaiNoPay().size() == 0) {
                                    llGoPay.setVisibility(View.GONE);
                                } else {
                                    if (orderJXZListBean.getPostDaiNoPay().get(0).getTotalNum() == null || orderJXZListBean.getPostDaiNoPay().get(0).getTotalNum().equals("0")) {
                                        llGoPay.setVisibility(View.GONE);
                                    } else {
                                        // These values are kept in fields so they remain after the
                                        // callback returns. They are refreshed only when a nonzero
                                        // total arrives. When the bar is hidden, the previous
                                        // values stay.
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
                                    }
                                }
                                // VG runs after jx is set true, so the empty view can be judged on
                                // this load.
                                VG();
                                o1 = true;
                            } else if (orderJXZListBean.getCode().equals("993")) {
                                // session no longer valid: clear the stored login
                                SharedPreferences.Editor mdit = getActivity().getSharedPreferences("login_pref", Context.MODE_PRIVATE).edit();
                                // Each login key is removed one by one. commit writes
                                // synchronously, so the keys are gone before the login prompt is
                                // shown.
                                mdit.remove("user_id");
                                mdit.remove("user_tel");
                                mdit.remove("first_login");
                                mdit.remove("signToken");
                                mdit.commit();
                                ll_no_login.setVisibility(View.VISIBLE);
                                ll_main.setVisibility(View.GONE);
                            }
                            // The dialog is dismissed for every result code. Codes other than
                            // "0000" and "993" leave all views as they were.
                            loadingdialog.dismiss();
                        }
                    });
        }
    }

    // shows the empty view once both order lists are loaded and empty
    private void VG() {
        Log.e("======", wc + "--" + jx);
        if (wc && jx) {
            // This needs dataBeanList to be non-null whenever wc and jx are both true. The empty
            // view is shown only when both lists are empty.
            if (dataBeanList.size() == 0 && mData.size() == 0) {
                slMyScrollview.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
            } else {
                slMyScrollview.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);
            }
        }
    }
}
