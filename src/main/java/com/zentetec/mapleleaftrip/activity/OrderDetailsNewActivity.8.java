package com.zentetec.mapleleaftrip.activity;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.StaffListAdapter;
import com.zentetec.mapleleaftrip.model.MapleLeafGiftBean;
import com.zentetec.mapleleaftrip.model.OrderDetail;
import com.zentetec.mapleleaftrip.model.ReletBindBean;
import com.zentetec.mapleleaftrip.mvp.base.BaseBean;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadReturnCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedReturnCarView;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BigDecimalUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.OrderDetailsBottomDialog;
import com.zentetec.mapleleaftrip.views.PayWxAliDialog;
import com.zentetec.mapleleaftrip.views.Relet_MoneyDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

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

public class OrderDetailsNewActivity extends BaseActivity implements AheadGetCarView.AheadGetCarListener,
        DelayedGetCarView.DelayedGetCarListener, AheadReturnCarView.AheadReturnCarListener,
        DelayedReturnCarView.DelayedReturnCarListener {

    private double CutPrice;
    private String Discount;

    private int CouponLimits;


    private int CouponType;

    private String orderId;
    private OrderDetail orderDetail;
    private Subscription subscription;

    private String xOverTime;
    String reletDate;
    Relet_MoneyDialog relet_moneyDialog;

    Loadingdialog loadingdialog;
    private String renewalPackageId = "";
    private String TotalSum = "";
    private String DiscountTotal = "";
    private String DiscountAmount = "";
    private int IsDayDiscount = 0;
    private String BindDayDiscount = "";
    private double dayYH;

    private String CouponName;
    private String CouponId = "";


    private boolean onC = true;
    String id;
    String name;

    PayWxAliDialog payWxAliDialog;

    PayWxAliDialog payWxAliDialogs;


    TextView tv_name;

    OrderDetailsBottomDialog detailsBottomDialogMore;

    /**
     * Prices a renewal for the first order in orderDetail, which must already hold data. With type
     * 1 the result is stored in the fields and passed on to getCouponsNum; with any other type it
     * goes straight into relet_moneyDialog along with the coupon fields. Responses whose code is
     * not "0000" are ignored.
     */
    private void getreletPriceCalculation(final int type) {
        loadingdialog.isShowing();
        getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String > map = new HashMap<>();
        map.put("YReturnCarTime", xOverTime);
        map.put("reletEndTime", reletDate);
        map.put("orderNo", orderDetail.getData().get(0).getOrderNumber());
        map.put("product_id", orderDetail.getData().get(0).getProduct_id());
        map.put("usercoupon_id", CouponId);
        map.put("bindRuleId", renewalPackageId);
        // Each request overwrites the shared subscription field, so only the latest call is kept.
        subscription = ApiManager.getInstence().getDailyService(this).reletPriceCalculation(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReletBindBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error body can be read only once, so it is read here just for
                        // logging.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        // The user only sees a message when the device is offline; other failures
                        // just close the loading dialog.
                        if (!CommonUtils.isNetworkConnected(getApplicationContext())) {
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                        }
                    }

                    @Override
                    public void onNext(ReletBindBean o) {
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        if ("0000".equals(o.getCode())) {
                            // The type captured by the call decides where the result goes; a new
                            // caller needs a matching branch.
                            if (type == 1){
                                TotalSum = o.getTotalSum();//计算后的金额
                                DiscountTotal = o.getDiscountTotal();//优惠后的金额，折扣金额
                                DiscountAmount = o.getDiscountAmount();//续租立减
                                IsDayDiscount = o.getIsDayDiscount();//是否天数折扣
                                BindDayDiscount = o.getBindDayDiscount();//天数折扣
                                getCouponsNum(TotalSum, dayYH);
                            }else {
                                relet_moneyDialog.setCouponPackage(CouponId, CouponName, CouponType, Discount,
                                        CutPrice, CouponLimits, o.getTotalSum(), o.getDiscountTotal(),
                                        o.getIsDayDiscount(), o.getBindDayDiscount());
                            }
                        }
                    }
                });
    }

    //计算总价
    private double totalMoney(String settlementPrice, double couponValue,
                              String returnCarFee, String insuranceFee) {
        double totalMoney = 0;
        totalMoney = Double.parseDouble(settlementPrice) +
                BigDecimalUtils.round(mul2(couponValue, Double.parseDouble(returnCarFee)), 2) +
                Double.parseDouble(insuranceFee);
        return totalMoney;
    }

    /**
     * Going through Double.toString keeps the short decimal form of each input. For example, 0.1 *
     * 3 comes back as 0.3 instead of 0.30000000000000004, and the result is turned back into a
     * double.
     */
    private double mul2(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }


    /**
     * Builds the gift dialog for the staff member in name. The first option starts highlighted.
     * tv_name is kept in a field so the staff list dialog can update it later.
     */
    private void DialogShow(final String name){
        payWxAliDialog = new PayWxAliDialog(this, R.layout.dialog_order_fy_fabulous, R.style.SelectChangeCarDialog);
        payWxAliDialog.show();
        RelativeLayout rl_1 = payWxAliDialog.findViewById(R.id.rl_1);
        RelativeLayout rl_2 = payWxAliDialog.findViewById(R.id.rl_2);
        RelativeLayout rl_3 = payWxAliDialog.findViewById(R.id.rl_3);
        tv_name = payWxAliDialog.findViewById(R.id.tv_name);
        tv_name.setText(name);
        RelativeLayout rl_1_on = payWxAliDialog.findViewById(R.id.rl_1_on);
        RelativeLayout rl_2_on = payWxAliDialog.findViewById(R.id.rl_2_on);
        RelativeLayout rl_3_on = payWxAliDialog.findViewById(R.id.rl_3_on);
        TextView tv_a = payWxAliDialog.findViewById(R.id.tv_a);
        TextView tv_b = payWxAliDialog.findViewById(R.id.tv_b);
        TextView tv_c = payWxAliDialog.findViewById(R.id.tv_c);
        TextView tv_ok_1 = payWxAliDialog.findViewById(R.id.tv_ok_1);
        TextView tv_ok_2 = payWxAliDialog.findViewById(R.id.tv_ok_2);
        TextView tv_ok_3 = payWxAliDialog.findViewById(R.id.tv_ok_3);
        ImageView iv_1 = payWxAliDialog.findViewById(R.id.iv_1);
        ImageView iv_2 = payWxAliDialog.findViewById(R.id.iv_2);
        ImageView iv_3 = payWxAliDialog.findViewById(R.id.iv_3);

        iv_1.setImageResource(R.drawable.image_fy_a_a);
        iv_2.setImageResource(R.drawable.image_fy_b);
        iv_3.setImageResource(R.drawable.image_fy_c);

        TextView tv_qie = payWxAliDialog.findViewById(R.id.tv_qie);

        // Switching staff only makes sense with at least two entries, so the switch link is hidden
        // otherwise.
        if (dataLists.size() < 2){
            tv_qie.setVisibility(View.GONE);
        }else {
            tv_qie.setVisibility(View.VISIBLE);
        }

        tv_qie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogListShow(dataLists, name);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Each option row shows its own confirm button and highlighted image, hides its label, and
        // resets the other two rows. The three handlers must stay in step.
        rl_1_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_1.setVisibility(View.VISIBLE);
                tv_ok_1.setVisibility(View.VISIBLE);
                tv_a.setVisibility(View.GONE);
                rl_2.setVisibility(View.INVISIBLE);
                tv_ok_2.setVisibility(View.GONE);
                tv_b.setVisibility(View.VISIBLE);
                rl_3.setVisibility(View.INVISIBLE);
                tv_ok_3.setVisibility(View.GONE);
                tv_c.setVisibility(View.VISIBLE);
                iv_1.setImageResource(R.drawable.image_fy_a_a);
                iv_2.setImageResource(R.drawable.image_fy_b);
                iv_3.setImageResource(R.drawable.image_fy_c);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        rl_2_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_2.setVisibility(View.VISIBLE);
                tv_ok_2.setVisibility(View.VISIBLE);
                tv_b.setVisibility(View.GONE);
                rl_1.setVisibility(View.INVISIBLE);
                tv_ok_1.setVisibility(View.GONE);
                tv_a.setVisibility(View.VISIBLE);
                rl_3.setVisibility(View.INVISIBLE);
                tv_ok_3.setVisibility(View.GONE);
                tv_c.setVisibility(View.VISIBLE);
                iv_1.setImageResource(R.drawable.image_fy_a);
                iv_2.setImageResource(R.drawable.image_fy_b_b);
                iv_3.setImageResource(R.drawable.image_fy_c);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        rl_3_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_3.setVisibility(View.VISIBLE);
                tv_ok_3.setVisibility(View.VISIBLE);
                tv_c.setVisibility(View.GONE);
                rl_1.setVisibility(View.INVISIBLE);
                tv_ok_1.setVisibility(View.GONE);
                tv_a.setVisibility(View.VISIBLE);
                rl_2.setVisibility(View.INVISIBLE);
                tv_ok_2.setVisibility(View.GONE);
                tv_b.setVisibility(View.VISIBLE);
                iv_1.setImageResource(R.drawable.image_fy_a);
                iv_2.setImageResource(R.drawable.image_fy_b);
                iv_3.setImageResource(R.drawable.image_fy_c_c);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // The confirm buttons map in reverse: option 1 sends GiftId "3", option 2 sends "2",
        // option 3 sends "1". The id field is read at click time, so it follows any staff picked
        // in the list dialog.
        tv_ok_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While onC is false, a gift request was just sent and further taps are dropped.
                if (onC){
                    GiftMessage(id, "3");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tv_ok_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onC){
                    GiftMessage(id, "2");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tv_ok_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onC){
                    GiftMessage(id, "1");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        payWxAliDialog.setCancelable(true);
        payWxAliDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Lists all staff. Picking one closes the list and replaces the activity's id and name, which
     * the gift dialog's confirm buttons then use.
     */
    private void DialogListShow(final List<MapleLeafGiftBean.DataBean> dataLists, final String name){
        payWxAliDialogs = new PayWxAliDialog(this, R.layout.dialog_list_staff, R.style.SelectChangeCarDialog);
        payWxAliDialogs.show();

        TextView tv_cancel = payWxAliDialogs.findViewById(R.id.tv_cancel);

        RecyclerView recyclerView = payWxAliDialogs.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        StaffListAdapter adapter = new StaffListAdapter(this, dataLists, name);
        recyclerView.setAdapter(adapter);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payWxAliDialogs.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        adapter.setOnItemClickLitener(new StaffListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position, String TYPE) {
                payWxAliDialogs.dismiss();
                OrderDetailsNewActivity.this.name = dataLists.get(position).getCnName();
                OrderDetailsNewActivity.this.id = dataLists.get(position).getId();
                // tv_name is null until DialogShow has run once.
                if (tv_name != null){
                    tv_name.setText(OrderDetailsNewActivity.this.name);
                }
            }
        });

        payWxAliDialogs.setCancelable(true);
        payWxAliDialogs.setCanceledOnTouchOutside(true);
    }

    /**
     * Created with the activity, so delayed tasks run on the main thread, the same thread as the
     * click handlers that read onC.
     */
    Handler handlerView = new Handler();

    /**
     * Staff returned by MapleLeafGift; its size decides whether the switch link is shown.
     */
    List<MapleLeafGiftBean.DataBean> dataLists = new ArrayList<>();

    /**
     * Fetches the staff who can receive a gift for this order and opens the gift dialog. The list
     * is cleared first so repeated calls don't add duplicates.
     */
    private void getMapleLeafGift() {
        dataLists.clear();
        loadingdialog.show();
        getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String > map = new HashMap<>();
        map.put("orderId", orderId);
        subscription = ApiManager.getInstence().getDailyService(this).MapleLeafGift(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MapleLeafGiftBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        if (!CommonUtils.isNetworkConnected(getApplicationContext())) {
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                        }
                    }

                    @Override
                    public void onNext(MapleLeafGiftBean o) {
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        if ("0000".equals(o.getCode())) {
                            // An empty list opens no dialog and shows no message. Otherwise the
                            // first entry becomes the default staff.
                            if (o.getData().size() > 0){
                                id = o.getData().get(0).getId();
                                name = o.getData().get(0).getCnName();
                                dataLists.addAll(o.getData());
                                DialogShow(name);
                            }
                        }else {
                            // A failed lookup also closes the bottom "more" dialog before showing
                            // the server message.
                            if (detailsBottomDialogMore != null && detailsBottomDialogMore.isShowing()) {
                                detailsBottomDialogMore.dismiss();
                            }
                            ToastUtil.showToast(o.getMessage());
                        }
                    }
                });
    }

    /**
     * Sends the gift chosen by type for staff id. onC is cleared before the request and restored
     * by a timer, not by the response.
     */
    private void GiftMessage(String id, String type) {
        onC = false;
        loadingdialog.show();
        getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String > map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("adminId", id);
        map.put("GiftId", type);
        subscription = ApiManager.getInstence().getDailyService(this).GiftMessage(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        if (!CommonUtils.isNetworkConnected(getApplicationContext())) {
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                        }
                    }

                    @Override
                    public void onNext(BaseBean o) {
                        // The bottom "more" dialog is closed whatever code comes back.
                        if (detailsBottomDialogMore != null && detailsBottomDialogMore.isShowing()) {
                            detailsBottomDialogMore.dismiss();
                        }
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        // Only success closes the gift dialog; after a failure it stays open so
                        // the user can retry once onC is restored.
                        if ("0000".equals(o.getCode())) {
                            if (payWxAliDialog != null && payWxAliDialog.isShowing()) {
                                payWxAliDialog.dismiss();
                            }
                            ToastUtil.showToast("赠送成功");
                        }else {
                            ToastUtil.showToast(o.getMessage());
                        }
                    }
                });
        // re-enable the gift buttons after a short delay to avoid repeated submissions
        handlerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                onC = true;
            }
        }, 1500);
    }

}
