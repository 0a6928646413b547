package com.zentetec.mapleleaftrip.activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.RenewalPackageAdapter;
import com.zentetec.mapleleaftrip.model.MapleLeafGiftBean;
import com.zentetec.mapleleaftrip.model.OrderDetail;
import com.zentetec.mapleleaftrip.model.ReletBindBean;
import com.zentetec.mapleleaftrip.model.ReletBindRuleListBean;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadReturnCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedReturnCarView;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BigDecimalUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.CenterFullDialog;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.PayWxAliDialog;
import com.zentetec.mapleleaftrip.views.Relet_MoneyDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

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

@SensorsDataIgnoreTrackAppViewScreen
public class OrderDetailActivity extends BaseActivity implements AheadGetCarView.AheadGetCarListener,
        DelayedGetCarView.DelayedGetCarListener, AheadReturnCarView.AheadReturnCarListener, DelayedReturnCarView.DelayedReturnCarListener {

    String reletDate;
    String id;
    OrderDetail orderDetail;
    private List<OrderDetail.DaiPaiListBean> dates = new ArrayList<>();
    /**
     * Empty means no coupon is selected. The same convention applies to renewalPackageId.
     */
    private String CouponId = "";
    private String cpIsOpen = "";
    Handler handler = new Handler();
    private boolean status = true;
    private String xOverTime;
    private String renewalPackageId = "";
    private String renewalPackageName = "";
    private String TotalSum = "";
    private String DiscountTotal = "";
    private int IsDayDiscount = 0;
    private String BindDayDiscount = "";
    private Subscription subscription;
    private Loadingdialog loadingdialog;
    private RenewalPackageAdapter renewalPackageAdapter;
    Relet_MoneyDialog relet_moneyDialog;
    TextView tv_name;
    PayWxAliDialog payWxAliDialog;
    private int CouponLimits;
    private String CouponName;
    private int CouponType;
    private double CutPrice;
    private String Discount;

    private void showDialogCenter(List<ReletBindRuleListBean.DataBean> dates) {
        // Clear the previous package choice before the list is shown, so a package picked for an
        // earlier date does not carry over into this one. DiscountTotal and CouponId are not
        // touched here.
        renewalPackageId = "";
        cpIsOpen = "";
        TotalSum = "";
        IsDayDiscount = 0;
        BindDayDiscount = "";
        renewalPackageName = "";
        // The dialog cannot be dismissed by back press or an outside tap, so it only closes
        // through a package row, the "no use" button, or the rl area, and each of these calls
        // getServiceInfo.
        final CenterFullDialog agreementDialog = new CenterFullDialog(this, R.style.AgreementDialog, R.layout.dialog_renewal_package,false);
        ListView lv_package = (ListView) agreementDialog.findViewById(R.id.lv_package);
        TextView tv_no_use = (TextView) agreementDialog.findViewById(R.id.tv_no_use);
        lv_package.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A null IsCanCoupon is stored as "", so later reads of cpIsOpen never meet null.
                cpIsOpen = dates.get(position).getIsCanCoupon();
                if (cpIsOpen == null) {
                    cpIsOpen = "";
                }
                renewalPackageName = dates.get(position).getBindName();
                renewalPackageId = dates.get(position).getId();
                agreementDialog.dismiss();
                // This needs orderDetail to be loaded with at least one entry in getData(). The
                // same holds for every getData().get(0) call in this class.
                getServiceInfo(orderDetail.getData().get(0).getOrderNumber(), reletDate);
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        renewalPackageAdapter = new RenewalPackageAdapter(this, dates);
        lv_package.setAdapter(renewalPackageAdapter);
        tv_no_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TotalSum = "";
                IsDayDiscount = 0;
                BindDayDiscount = "";
                cpIsOpen = "";
                renewalPackageName = "";
                getServiceInfo(orderDetail.getData().get(0).getOrderNumber(), reletDate);
                agreementDialog.dismiss();
                renewalPackageId = "";
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
        // The rl tap keeps the dialog open and makes the same request. The selection fields still
        // hold whatever was set when the dialog opened or on a later row tap.
        agreementDialog.findViewById(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getServiceInfo(orderDetail.getData().get(0).getOrderNumber(), reletDate);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
        agreementDialog.setCancelable(false);
        agreementDialog.setCanceledOnTouchOutside(false);
        agreementDialog.show();
        // The 500 ms delay is counted from show(), not from the tap that opened the dialog.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                status = true;
            }
        }, 500);
    }

    private void getReletBindRuleList() {
        loadingdialog.isShowing();
        this.getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        map.put("reletstartTime", xOverTime);//续租开始时间
        map.put("reletEndTime", reletDate);//续租结束时间
        // Each request replaces the held subscription, so only the most recent one is kept in this
        // field.
        subscription = ApiManager.getInstence().getDailyService(this)
                .reletBindRuleList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReletBindRuleListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HTTP errors have a body to log. Other throwables fall through to
                        // the dialog and network checks below.
                        if (e instanceof HttpException) {             //HTTP错误
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());

                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        // A toast appears only when the device is offline. Other failures end
                        // silently once the loading dialog is closed.
                        if (!CommonUtils.isNetworkConnected(getApplicationContext())) {
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                        }

                    }

                    @Override
                    public void onNext(ReletBindRuleListBean bean) {
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        // Only a "0000" code is acted on. For any other code, the loading dialog
                        // is dismissed and nothing else happens.
                        if ("0000".equals(bean.getCode())) {
                            // With no packages to choose from, the coupon and all package and
                            // discount state are cleared, and the flow goes straight to
                            // getServiceInfo without a dialog.
                            if (bean.getData() == null || bean.getData().size() == 0) {
                                renewalPackageId = "";
                                cpIsOpen = "";
                                TotalSum = "";
                                CouponId = "";
                                IsDayDiscount = 0;
                                BindDayDiscount = "";
                                getServiceInfo(orderDetail.getData().get(0).getOrderNumber(), reletDate);
                            } else {
                                // The coupon is cleared before the package list is shown. Any
                                // chosen coupon has to be picked again after a package is chosen.
                                CouponId = "";
                                showDialogCenter(bean.getData());
                            }
                        }
                    }
                });
    }

    private double dayYH;

    //续租价格计算
    private void getreletPriceCalculation() {

        loadingdialog.isShowing();

        this.getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        map.put("YReturnCarTime", xOverTime);//计价时间
        map.put("reletEndTime", reletDate);//续租结束时间
        map.put("orderNo", orderDetail.getData().get(0).getOrderNumber());//订单号
        map.put("product_id", orderDetail.getData().get(0).getProduct_id());//车型
        // An empty CouponId is sent when no coupon is chosen. An empty renewalPackageId is sent
        // when "no use" is tapped or no package exists.
        map.put("usercoupon_id", CouponId);//优惠券ID
        map.put("bindRuleId", renewalPackageId);//续租绑定规则ID
        subscription = ApiManager.getInstence().getDailyService(this)
                .reletPriceCalculation(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReletBindBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {             //HTTP错误
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());

                            } catch (IOException ex) {
                                ex.printStackTrace();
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
                    public void onNext(ReletBindBean bean) {
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        if ("0000".equals(bean.getCode())) {
                            TotalSum = bean.getTotalSum();
                            DiscountTotal = bean.getDiscountTotal();
                            IsDayDiscount = bean.getIsDayDiscount();
                            BindDayDiscount = bean.getBindDayDiscount();
                            getCouponsNum(TotalSum, dayYH);
                        }
                    }
                });
    }

    /**
     * This sends the same request as getreletPriceCalculation but leaves TotalSum and the discount
     * fields unchanged. It sends the response straight to relet_moneyDialog, so that dialog must
     * already exist.
     */
    private void getreletPriceCalculations() {

        loadingdialog.isShowing();

        this.getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        map.put("YReturnCarTime", xOverTime);//计价时间
        map.put("reletEndTime", reletDate);//续租结束时间
        map.put("orderNo", orderDetail.getData().get(0).getOrderNumber());//订单号
        map.put("product_id", orderDetail.getData().get(0).getProduct_id());//车型
        map.put("usercoupon_id", CouponId);//优惠券ID
        map.put("bindRuleId", renewalPackageId);//续租绑定规则ID
        subscription = ApiManager.getInstence().getDailyService(this)
                .reletPriceCalculation(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReletBindBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {             //HTTP错误
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());

                            } catch (IOException ex) {
                                ex.printStackTrace();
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
                    public void onNext(ReletBindBean bean) {
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        if ("0000".equals(bean.getCode())) {
                            // The coupon details come from the fields as they are now, not from
                            // the response, so they must be set before this request is made.
                            relet_moneyDialog.setCouponPackage(CouponId, CouponName, CouponType, Discount, CutPrice, CouponLimits, bean.getTotalSum(), bean.getDiscountTotal(), bean.getIsDayDiscount(), bean.getBindDayDiscount());
                        }
                    }
                });
    }

    /**
     * This returns s1 + round(a * s, 2) + s2. For example, s1 "100", a 2.5, s "39.9", s2 "20" give
     * 100 + 99.75 + 20 = 219.75. A null, empty or non-numeric string throws from
     * Double.parseDouble. The final additions are plain double sums, so the result is not rounded
     * again.
     */
    private double totalMoney(String s1, double a, String s, String s2) {
        double totalMoney = Double.parseDouble(s1) + BigDecimalUtils.round(mul2(a, Double.parseDouble(s)), 2) + Double.parseDouble(s2);
        return totalMoney;
    }

    //乘
    private double mul2(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    private void DialogShow(final String name) {
        payWxAliDialog = new PayWxAliDialog(this, R.layout.dialog_order_fy_fabulous, R.style.SelectChangeCarDialog);
        payWxAliDialog.show();
        final RelativeLayout rl_1 = (RelativeLayout) payWxAliDialog.findViewById(R.id.rl_1);
        final RelativeLayout rl_2 = (RelativeLayout) payWxAliDialog.findViewById(R.id.rl_2);
        final RelativeLayout rl_3 = (RelativeLayout) payWxAliDialog.findViewById(R.id.rl_3);

        tv_name = (TextView) payWxAliDialog.findViewById(R.id.tv_name);
        tv_name.setText(name);
        RelativeLayout rl_1_on = (RelativeLayout) payWxAliDialog.findViewById(R.id.rl_1_on);
        RelativeLayout rl_2_on = (RelativeLayout) payWxAliDialog.findViewById(R.id.rl_2_on);
        RelativeLayout rl_3_on = (RelativeLayout) payWxAliDialog.findViewById(R.id.rl_3_on);
        final TextView tv_a = (TextView) payWxAliDialog.findViewById(R.id.tv_a);
        final TextView tv_b = (TextView) payWxAliDialog.findViewById(R.id.tv_b);
        final TextView tv_c = (TextView) payWxAliDialog.findViewById(R.id.tv_c);
        final TextView tv_ok_1 = (TextView) payWxAliDialog.findViewById(R.id.tv_ok_1);
        final TextView tv_ok_2 = (TextView) payWxAliDialog.findViewById(R.id.tv_ok_2);
        final TextView tv_ok_3 = (TextView) payWxAliDialog.findViewById(R.id.tv_ok_3);
        final ImageView iv_1 = (ImageView) payWxAliDialog.findViewById(R.id.iv_1);
        final ImageView iv_2 = (ImageView) payWxAliDialog.findViewById(R.id.iv_2);
        final ImageView iv_3 = (ImageView) payWxAliDialog.findViewById(R.id.iv_3);
        // The dialog opens with the first option's highlighted image. No panel or confirm button
        // is made visible until an option row is tapped.
        iv_1.setImageResource(R.drawable.image_fy_a_a);
        iv_2.setImageResource(R.drawable.image_fy_b);
        iv_3.setImageResource(R.drawable.image_fy_c);
        TextView tv_qie = (TextView) payWxAliDialog.findViewById(R.id.tv_qie);

        // The switch link is shown only when there are at least two entries in dataLists to switch
        // between.
        if (dataLists.size() < 2) {
            tv_qie.setVisibility(View.GONE);
        } else {
            tv_qie.setVisibility(View.VISIBLE);
        }

        tv_qie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogListShow(dataLists, name);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
        rl_1_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option row shows its own panel and confirm button and hides its plain
                // label. The other two panels become INVISIBLE, which keeps their layout space,
                // and their confirm buttons become GONE.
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
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
        rl_2_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
        rl_3_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
        tv_ok_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When onC is false, the confirm tap does nothing but record the click.
                if (onC) {
                    // The first confirm button sends "3", the second sends "2" and the third sends
                    // "1".
                    GiftMessage(id, "3");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });

        tv_ok_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onC) {
                    GiftMessage(id, "2");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });

        tv_ok_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onC) {
                    GiftMessage(id, "1");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
        // Unlike the package dialog, this one can be closed by back press or an outside tap
        // without choosing anything.
        payWxAliDialog.setCancelable(true);
        payWxAliDialog.setCanceledOnTouchOutside(true);

    }

    //赠送状态
    private boolean onC = true;
    List<MapleLeafGiftBean.DataBean> dataLists = new ArrayList<>();

}
