package com.zentetec.mapleleaftrip.activity;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.CheckOrderServiceListAdapter;
import com.zentetec.mapleleaftrip.model.DiscountCenterBean;
import com.zentetec.mapleleaftrip.model.Enjoyment;
import com.zentetec.mapleleaftrip.model.ProductDetail;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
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

public class CheckOrderNewActivity extends BaseActivity {

    @BindView(R.id.ll_money_zw)
    LinearLayout ll_money_zw;
    @BindView(R.id.tvJs)
    TextView tvJs;
    @BindView(R.id.ll_money_zh)
    LinearLayout ll_money_zh;

    @BindView(R.id.ll_yh_tc)
    LinearLayout ll_yh_tc;
    @BindView(R.id.iv_image_yh)
    ImageView iv_image_yh;
    @BindView(R.id.tv_name_yh)
    TextView tv_name_yh;
    @BindView(R.id.ll_yh_have)
    LinearLayout ll_yh_have;
    @BindView(R.id.tv_money_yh)
    TextView tv_money_yh;
    @BindView(R.id.ll_zw_gd)
    LinearLayout ll_zw_gd;
    @BindView(R.id.iv_gd)
    ImageView iv_gd;
    @BindView(R.id.iv_image_ss)
    ImageView iv_image_ss;
    @BindView(R.id.ll_card_bx)
    LinearLayout ll_card_bx;
    @BindView(R.id.tv_noworry_price)
    TextView tvNoworryPrice;
    @BindView(R.id.tv_noworry_price_gray)
    TextView tvNoworryPriceGray;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_ck_bx_name)
    TextView tv_ck_bx_name;
    private double maxYhT;

    Loadingdialog loadingdialog;
    private Enjoyment data;
    private CheckOrderServiceListAdapter checkOrderServiceAdapter;

    private Subscription subscription;

    private int typeZ;
    private int typeZc;
    private int oop;
    int zs = 0;

    String BindDayDiscount;
    private int CouponLimits;
    private String CouponName;
    private double CouponPrice;
    private int CouponType;
    private double CutPrice;
    private String Discount;
    private boolean IsCarProject;
    private String PromotionData;
    private String activityCode;
    private double allYhMoney;
    private String bindRuleId;
    private String cKInsuranceName;
    private long days;
    private String fEndTime;
    private String fStartTime;
    private String insuranceExplain;
    private String insuranceType;
    private String insuranceTypeName;
    int isDayDiscount;
    private double newCarPrice;
    private double newRedMoney;
    private Double nightPay;
    private double originalPrice;
    private Double payMoney;
    private ProductDetail productDetails;
    private String productId;
    private Double serviceMoney;
    double ydPrice;
    private double yhqMoney;
    private double allBlackLabelPrice = 0.0;
    private int hbType = 0;
    /**
     * Index 0 holds the service selection used for pricing and the next discount request.
     */
    private List<Integer> selectPosion = new ArrayList<>();
    private List<String> listRedId = new ArrayList<>();
    private String Commodityid = "";
    private String Trade_name = "";
    private String Secondarycards_number = "";
    private String g_getCircleId = "";
    private String g_backCircleId = "";
    private String g_getCircleCity = "";
    private String g_backCircleCity = "";
    private String CouponId = "";
    /**
     * This defaults to "1" until a discount response supplies the member discount.
     */
    String vipCount = "1";

    // Requests the best available discount for the current order and updates the discount and price views.
    private void getMaxYh(final int i) {
        loadingdialog.show();
        Map<String, String> map = new HashMap<>();
        // An absent user id is sent as an empty string.
        String user_id = getSharedPreferences("login_pref", Context.MODE_PRIVATE).getString("user_id", "");
        map.put("UserId", user_id);
        map.put("ProductId", productId);//产品ID
        map.put("YPickupCarTime", fStartTime);//约定取车时间
        map.put("YReturnCarTime", fEndTime);//约定还车时间
        // Without a circle id, the pickup place and city come from the intent, with type "2" when
        // isGet is true and "1" otherwise. With a circle id, type "3" and the circle values are
        // sent.
        if (g_getCircleId == null || g_getCircleId.equals("")) {
            map.put("PcarryPlaceId", getIntent().getStringExtra("pcarryplaceId"));//取车网点Id
            map.put("PickupDistributType", getIntent().getBooleanExtra("isGet", false) ? "2" : "1");//取车配送类型
            map.put("PickupCity",getIntent().getStringExtra("get_city"));
        } else {
            map.put("PcarryPlaceId", g_getCircleId);//取车网点Id
            map.put("PickupDistributType", "3");//取车配送类型
            map.put("PickupCity", g_getCircleCity);
        }
        // The return side follows the same rule, using isBack, back_city and the return circle
        // values.
        if (g_backCircleId == null || g_backCircleId.equals("")) {
            map.put("RcarryPlaceId", getIntent().getStringExtra("rcarryplaceId"));//还车网点Id
            map.put("ReturnDistributType", getIntent().getBooleanExtra("isBack", false) ? "2" : "1");//还车配送类型
            map.put("ReturnCity", getIntent().getStringExtra("back_city"));
        } else {
            map.put("RcarryPlaceId", g_backCircleId);//还车网点Id
            map.put("ReturnDistributType", "3");//还车配送类型
            map.put("ReturnCity", g_backCircleCity);
        }
        map.put("SkuPackageId", "");//服务包Id
        map.put("PickupPlace", getIntent().getStringExtra("get_address"));//取车地址
        map.put("ReturnPlace", getIntent().getStringExtra("back_address"));//还车地址
        // selectPosion must hold at least one entry before this call, and its first entry must be
        // a valid index into data.getNewDate().
        map.put("ProtectionMoney", data.getNewDate().get(selectPosion.get(0)).getServiceMoney() + "");//无忧服务费
        // IsBlackLabel is "1" only when hbType is 1.
        if (hbType == 1) {
            map.put("IsBlackLabel", "1");
        } else {
            map.put("IsBlackLabel", "0");
        }

        Log.e("----map", new Gson().toJson(map));

        // The request runs on the IO scheduler, and the callbacks run on the main thread, so they
        // can touch views.
        subscription = ApiManager.getInstence().getDailyService(this)
                .getDiscountCenter(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DiscountCenterBean>() {
                    @Override
                    public void onCompleted() {

                        // zs is set to 1 whether the request completes or fails.
                        zs = 1;
                        if (loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("----", new Gson().toJson(e));
                        zs = 1;
                        if (loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        ToastUtil.showToast("当前网络不可用，请稍后再试");


                        // Only HTTP errors carry a response body to log. Reading it with string()
                        // consumes it.
                        if (e instanceof HttpException) {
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
                    public void onNext(DiscountCenterBean data) {
                        if (loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }

                        // Only code "0000" changes the page. Any other code just dismisses the
                        // dialog, and onCompleted then sets zs.
                        if ("0000".equals(data.getCode())) {
                            cleanYh();

                            if(i==1){

                                // On a refresh (i == 1), a change in the best type against the
                                // previous one (typeZc) discards the discount. The page resets to
                                // the no-discount state at the original price and returns. typeZc
                                // is not updated on this path.
                                if(typeZc!=data.getData().getBest().getType()){

                                    ll_card_bx.setVisibility(View.GONE);

                                    // oop = 5 makes the next response of type 5 run the
                                    // card-insurance selection below even when i is not 0.
                                    oop=5;
                                    ll_card_bx.setVisibility(View.GONE);


                                    typeZ=0;
                                    ll_yh_tc.setVisibility(View.GONE);

                                    iv_image_ss.setVisibility(View.GONE);

                                    iv_image_yh.setImageResource(R.drawable.icon_yh_genduo_zw);
                                    tv_name_yh.setText("下单优惠");
                                    ll_yh_have.setVisibility(View.GONE);
                                    ll_zw_gd.setVisibility(View.VISIBLE);
                                    // typeZc still holds the previous best type here, so the arrow
                                    // image reflects the discount that was just dropped.
                                    if (typeZc == 0) {
                                        iv_gd.setImageResource(R.drawable.image_zw_yh_t);
                                    } else {
                                        iv_gd.setImageResource(R.drawable.image_xz_yh_t);
                                    }
                                    tvPayMoney.setText(CommonUtils.formatMoney(originalPrice) + "");




                                    ToastUtil.showToast("优惠信息发生变化，请重新选择优惠方式。");

                                    return;
                                }

                            }


                            // typeZ drives the branches below, while typeZc keeps the last
                            // accepted best type for the comparison on the next refresh.
                            typeZ = data.getData().getBest().getType();
                            typeZc = data.getData().getBest().getType();
                            allYhMoney = data.getData().getBest().getDiscountAmount();

                            iv_image_ss.setVisibility(View.VISIBLE);

                            // maxYhT keeps the largest discount from this response.
                            maxYhT=allYhMoney;

                            // The discount banner appears only for a positive best amount.
                            if (allYhMoney > 0) {
                                ll_yh_tc.setVisibility(View.VISIBLE);

                                tvJs.setText("￥" + CommonUtils.doubleTrans(allYhMoney));
                            } else {
                                ll_yh_tc.setVisibility(View.GONE);
                            }




                            // This replaces the default "1" with the member discount from the
                            // response.
                            vipCount = data.getData().getMemberEquity().getDiscount();

                            // This loop variable shadows the parameter i only inside the loop. The
                            // i == 3 and i == 0 checks below still read the parameter.
                            for (int i=0;i<CheckOrderNewActivity.this.data.getNewDate().size();i++){
                                // All services are reset to type 0 before a branch below may mark
                                // some of them again.
                                CheckOrderNewActivity.this.data.getNewDate().get(i).setType(0);
                            }
                            checkOrderServiceAdapter.notifyDataSetChanged();


                            // With i == 3 the coupon fields are refreshed only if the best type is
                            // still 3. The method then always returns, so the typeZ branches, the
                            // ll_money_zw/ll_money_zh switch and zs = 1 below are skipped for this
                            // call.
                            if (i == 3){
                                if(data.getData().getBest().getType()==3){
                                    iv_image_yh.setImageResource(R.drawable.icon_yh_qb);
                                    tv_name_yh.setText("券包减免");
                                    ll_yh_have.setVisibility(View.VISIBLE);
                                    ll_zw_gd.setVisibility(View.GONE);
                                    tv_money_yh.setText(CommonUtils.formatMoney(data.getData().getBest().getDiscountAmount()) + "");
                                    // When the discount reaches or exceeds the original price, the
                                    // shown amount falls back to the coupon price instead of 0.
                                    tvPayMoney.setText((originalPrice - data.getData().getBest().getDiscountAmount() > 0 ? CommonUtils.doubleTrans(originalPrice - data.getData().getBest().getDiscountAmount()) : CommonUtils.doubleTrans(data.getData().getBestCoupon().getCouponPrice())) + "");
                                    yhqMoney = data.getData().getBestCoupon().getDiscountAmount();
                                    CouponName = data.getData().getBestCoupon().getName();
                                    CouponType = data.getData().getBestCoupon().getDiscountType();
                                    // A null id and the id "0" are both stored as an empty
                                    // CouponId.
                                    CouponId = data.getData().getBestCoupon().getId() == null ? "" : data.getData().getBestCoupon().getId();
                                    if(CouponId.equals("0")){
                                        CouponId = "";
                                    }
                                    IsCarProject = data.getData().getBestCoupon().isCarProject();
                                    CouponPrice = data.getData().getBestCoupon().getCouponPrice();
                                    CouponLimits = data.getData().getBestCoupon().getCouponLimits();
                                    Discount = data.getData().getBestCoupon().getDiscount();

                                    CutPrice=data.getData().getBestCoupon().getDiscountAmount();
                                    // Car-project coupons add the coupon price to the cut amount.
                                    // For example, a discount of 80 with a coupon price of 20
                                    // gives a CutPrice of 100.
                                    if(IsCarProject){
                                        CutPrice= CutPrice+CouponPrice;
                                    }
                                    // The old red envelope ids are cleared first so ids from a
                                    // previous best coupon do not carry over when the new one has
                                    // none.
                                    listRedId.clear();

                                    newRedMoney = data.getData().getBestCoupon().getRedEnvelopeDiscountAmount();
                                    // The red envelope ids arrive as a JSON array string. They are
                                    // parsed only when non-null and non-empty, and only a
                                    // non-empty result is kept.
                                    if (data.getData().getBestCoupon().getRedEnvelopeIds() != null && !data.getData().getBestCoupon().getRedEnvelopeIds().equals("")) {
                                        List<String> listRed = new Gson().fromJson(data.getData().getBestCoupon().getRedEnvelopeIds(),
                                                new TypeToken<List<String>>() {
                                                }.getType());
                                        if (listRed != null && listRed.size() > 0) {
                                            listRedId.addAll(listRed);
                                        }
                                    }

                                }
                                return;
                            }

                            // Type 0 shows the plain difference between the original price and the
                            // best amount, without the floor the other branches apply.
                            if (typeZ == 0) {
                                ll_card_bx.setVisibility(View.GONE);

                                iv_image_ss.setVisibility(View.GONE);

                                iv_image_yh.setImageResource(R.drawable.icon_yh_genduo_zw);
                                tv_name_yh.setText("下单优惠");
                                ll_yh_have.setVisibility(View.GONE);
                                ll_zw_gd.setVisibility(View.VISIBLE);
                                iv_gd.setImageResource(R.drawable.image_zw_yh_t);
                                tvPayMoney.setText(CommonUtils.doubleTrans(originalPrice-data.getData().getBest().getDiscountAmount()) + "");
                            } else if (typeZ == 1) {
                                ll_card_bx.setVisibility(View.GONE);

                                iv_image_yh.setImageResource(R.drawable.icon_yh_hd);
                                tv_name_yh.setText("枫叶特惠");
                                ll_yh_have.setVisibility(View.VISIBLE);
                                ll_zw_gd.setVisibility(View.GONE);
                                tv_money_yh.setText(CommonUtils.formatMoney(data.getData().getBest().getDiscountAmount()) + "");
                                tvPayMoney.setText((originalPrice - data.getData().getBest().getDiscountAmount() > 0 ? CommonUtils.doubleTrans(originalPrice - data.getData().getBest().getDiscountAmount()) : CommonUtils.doubleTrans(0)) + "");
                                // The whole promotional activities object is kept as JSON
                                // alongside its activity code.
                                activityCode = data.getData().getPromotionalActivities().getActivityCode();
                                PromotionData = new Gson().toJson(data.getData().getPromotionalActivities());
                            } else if (typeZ == 2) {
                                ll_card_bx.setVisibility(View.GONE);

                                iv_image_yh.setImageResource(R.drawable.icon_yh_tc);
                                tv_name_yh.setText("超值套餐");
                                ll_yh_have.setVisibility(View.VISIBLE);
                                ll_zw_gd.setVisibility(View.GONE);
                                tv_money_yh.setText(CommonUtils.formatMoney(data.getData().getBest().getDiscountAmount()) + "");
                                tvPayMoney.setText((originalPrice - data.getData().getBest().getDiscountAmount() > 0 ? CommonUtils.doubleTrans(originalPrice - data.getData().getBest().getDiscountAmount()) : CommonUtils.doubleTrans(0)) + "");
                                bindRuleId=data.getData().getBestPackage().getId();
                                BindDayDiscount=data.getData().getBestPackage().getDiscount();
                                isDayDiscount=data.getData().getBestPackage().getDiscountType();
                            } else if (typeZ == 3) {
                                ll_card_bx.setVisibility(View.GONE);

                                iv_image_yh.setImageResource(R.drawable.icon_yh_qb);
                                tv_name_yh.setText("券包减免");
                                ll_yh_have.setVisibility(View.VISIBLE);
                                ll_zw_gd.setVisibility(View.GONE);

                                if(!data.getData().getBestCoupon().isCarProject()){
                                    tv_money_yh.setText(CommonUtils.formatMoney(data.getData().getBest().getDiscountAmount()) + "");
                                    // For a non-car-project coupon the shown amount never drops
                                    // below 1. A car-project coupon falls back to its coupon price
                                    // instead.
                                    tvPayMoney.setText((originalPrice - data.getData().getBest().getDiscountAmount() >0? CommonUtils.doubleTrans(originalPrice - data.getData().getBest().getDiscountAmount()):CommonUtils.doubleTrans(1)) + "");

                                }else {
                                    tv_money_yh.setText(CommonUtils.formatMoney(data.getData().getBest().getDiscountAmount()) + "");
                                    tvPayMoney.setText((originalPrice - data.getData().getBest().getDiscountAmount() >0? CommonUtils.doubleTrans(originalPrice - data.getData().getBest().getDiscountAmount()): CommonUtils.doubleTrans(data.getData().getBestCoupon().getCouponPrice())) + "");

                                }
                                yhqMoney = data.getData().getBestCoupon().getDiscountAmount();
                                CouponName = data.getData().getBestCoupon().getName();
                                CouponType = data.getData().getBestCoupon().getDiscountType();
                                CouponId = data.getData().getBestCoupon().getId() == null ? "" : data.getData().getBestCoupon().getId();
                                if(CouponId.equals("0")){
                                    CouponId = "";
                                }
                                CouponLimits = data.getData().getBestCoupon().getCouponLimits();
                                Discount = data.getData().getBestCoupon().getDiscount();
                                CutPrice=data.getData().getBestCoupon().getDiscountAmount();
                                IsCarProject = data.getData().getBestCoupon().isCarProject();
                                CouponPrice = data.getData().getBestCoupon().getCouponPrice();
                                if(IsCarProject){
                                    CutPrice= CutPrice+CouponPrice;
                                }
                                listRedId.clear();

                                newRedMoney = data.getData().getBestCoupon().getRedEnvelopeDiscountAmount();
                                if (data.getData().getBestCoupon().getRedEnvelopeIds() != null && !data.getData().getBestCoupon().getRedEnvelopeIds().equals("")) {
                                    List<String> listRed = new Gson().fromJson(data.getData().getBestCoupon().getRedEnvelopeIds(),
                                            new TypeToken<List<String>>() {
                                            }.getType());
                                    if (listRed != null && listRed.size() > 0) {
                                        listRedId.addAll(listRed);
                                    }
                                }


                                // Only on the first request (i == 0) with a car-project coupon is
                                // the service list re-matched to the coupon's insurance. The price
                                // is then recomputed and the discount is requested again with i =
                                // 3. That call returns inside the i == 3 block, so the recursion
                                // stops after one level. getMaxYh(3) runs even when no service
                                // matches or the coupon has no insurance name.
                                if(i==0 && data.getData().getBestCoupon().isCarProject()){
                                    if (data.getData().getBestCoupon().getCouponInsuranceName() != null) {
                                        int po = -1;
                                        // There is no break here, so the last service whose
                                        // insurance name equals the coupon's wins. Each item's
                                        // getInsuranceName() must be non-null because equals is
                                        // called on it.
                                        for (int i1 = 0; i1 < CheckOrderNewActivity.this.data.getNewDate().size(); i1++) {
                                            if (CheckOrderNewActivity.this.data.getNewDate().get(i1).getInsuranceName().equals(data.getData().getBestCoupon().getCouponInsuranceName())) {
                                                po = i1;
                                            }
                                        }
                                        if (po != -1) {
                                            // Inserting at index 0 shifts earlier entries. Index 0
                                            // is the selection read for ProtectionMoney on the
                                            // next request.
                                            selectPosion.add(0, po);
                                            checkOrderServiceAdapter.notifyDataSetChanged();

                                            // Recomputing serviceMoney, insurance fields and
                                            // originalPrice here keeps the next request and the
                                            // shown total consistent with the newly selected
                                            // service.
                                            serviceMoney = mul(CheckOrderNewActivity.this.data.getNewDate().get(selectPosion.get(0)).getServiceMoney(), days);
                                            insuranceType = CheckOrderNewActivity.this.data.getNewDate().get(selectPosion.get(0)).getInsuranceType() + "";
                                            insuranceTypeName = CheckOrderNewActivity.this.data.getNewDate().get(selectPosion.get(0)).getInsuranceName();
                                            insuranceExplain = CheckOrderNewActivity.this.data.getNewDate().get(selectPosion.get(0)).getServiceExplain();

                                            // The gray label shows the unit price, "x", the day
                                            // count and "=", with the total in the label beside
                                            // it.
                                            tvNoworryPriceGray.setText(fm(CheckOrderNewActivity.this.data.getNewDate().get(selectPosion.get(0)).getServiceMoney()) + "x\ufe0f" + days + "=");
                                            tvNoworryPrice.setText(mul(CheckOrderNewActivity.this.data.getNewDate().get(selectPosion.get(0)).getServiceMoney(), days) + "");
                                            double orderMoney = 0.0;
                                            if (!"".equals(productDetails.getData().getPickupMoney() + "")) {
                                                orderMoney = orderMoney + productDetails.getData().getPickupMoney();
                                            }
                                            if (!"".equals(productDetails.getData().getReturnMoney() + "")) {
                                                orderMoney = orderMoney + productDetails.getData().getReturnMoney();
                                            }

                                            // Pickup plus return fees are rounded to 2 decimals
                                            // half-up. For example, 10.125 becomes 10.13.
                                            double payMoney = new BigDecimal(orderMoney).setScale(2, RoundingMode.HALF_UP).doubleValue();

                                            // The total adds car price, night fee, product service
                                            // fee, delivery fees, the service fee for the days,
                                            // the black-label price and ydPrice. nightPay is a
                                            // Double and is unboxed here, so it must be set before
                                            // this runs.
                                            CheckOrderNewActivity.this.payMoney = newCarPrice + nightPay + fm(productDetails.getData().getServiceMoney()) + fm(payMoney) + CheckOrderNewActivity.this.serviceMoney + allBlackLabelPrice + ydPrice;
                                            BigDecimal costMoney = new BigDecimal(CheckOrderNewActivity.this.payMoney);
                                            originalPrice = costMoney.setScale(2, RoundingMode.HALF_UP).doubleValue();
                                        }
                                    }
                                    getMaxYh(3);
                                }

                            } else if (typeZ == 4) {
                                ll_card_bx.setVisibility(View.GONE);

                                iv_image_yh.setImageResource(R.drawable.icon_yh_hy);
                                tv_name_yh.setText("会员优惠");
                                ll_yh_have.setVisibility(View.VISIBLE);
                                ll_zw_gd.setVisibility(View.GONE);
                                tv_money_yh.setText(CommonUtils.formatMoney(data.getData().getBest().getDiscountAmount()) + "");
                                tvPayMoney.setText((originalPrice - data.getData().getBest().getDiscountAmount() > 0 ? CommonUtils.doubleTrans(originalPrice - data.getData().getBest().getDiscountAmount()) : CommonUtils.doubleTrans(0)) + "");
                            } else if (typeZ == 5) {
                                iv_image_yh.setImageResource(R.drawable.iv_image_ck);
                                tv_name_yh.setText("枫叶次卡");
                                ll_yh_have.setVisibility(View.VISIBLE);
                                ll_zw_gd.setVisibility(View.GONE);
                                tv_money_yh.setText(CommonUtils.formatMoney(data.getData().getBest().getDiscountAmount()) + "");
                                Secondarycards_number = data.getData().getTiktokCommodity().getSecondarycards_number();
                                Commodityid = data.getData().getTiktokCommodity().getCommodityid();
                                Trade_name = data.getData().getTiktokCommodity().getTrade_name();
                                // The card notice appears only when the card includes insurance.
                                // It is set here on every type-5 response and again inside the
                                // selection branch.
                                if (data.getData().getTiktokCommodity().getInsuranceName() != null) {
                                    cKInsuranceName = data.getData().getTiktokCommodity().getInsuranceName();
                                    ll_card_bx.setVisibility(View.VISIBLE);
                                    tv_ck_bx_name.setText("您选择的次卡已包含" + cKInsuranceName + "，使用次卡下单产生订单取消违约金时，本单消耗次卡数不返还");
                                } else {
                                    ll_card_bx.setVisibility(View.GONE);
                                }

                                // The card's service selection runs on the first request or after
                                // a type-change reset (oop == 5). Setting oop = 1 at the end keeps
                                // later refreshes from re-selecting.
                                if (i == 0 || oop == 5) {
                                    if (data.getData().getTiktokCommodity().getInsuranceName() != null) {
                                        cKInsuranceName = data.getData().getTiktokCommodity().getInsuranceName();
                                        ll_card_bx.setVisibility(View.VISIBLE);
                                        tv_ck_bx_name.setText("您选择的次卡已包含" + cKInsuranceName + "，使用次卡下单产生订单取消违约金时，本单消耗次卡数不返还");


                                        // Marks services up to the first one matching the card's insurance
                                        int po = -1;
                                        // Every service up to and including the first one whose
                                        // name matches the card's insurance gets type 1, and the
                                        // loop stops at that match. With no match, all services
                                        // get type 1 and the selection is unchanged.
                                        // getInsuranceName() must be non-null for each item.
                                        for (int i1=0;i1<CheckOrderNewActivity.this.data.getNewDate().size();i1++){
                                            CheckOrderNewActivity.this.data.getNewDate().get(i1).setType(1);
                                            if(CheckOrderNewActivity.this.data.getNewDate().get(i1).getInsuranceName().equals(data.getData().getTiktokCommodity().getInsuranceName())){
                                                po = i1;
                                                break;
                                            }
                                        }

                                        if (po != -1) {
                                            selectPosion.add(0, po);
                                            checkOrderServiceAdapter.notifyDataSetChanged();

                                            serviceMoney = mul(CheckOrderNewActivity.this.data.getNewDate().get(selectPosion.get(0)).getServiceMoney(), days);
                                            insuranceType = CheckOrderNewActivity.this.data.getNewDate().get(selectPosion.get(0)).getInsuranceType() + "";
                                            insuranceTypeName = CheckOrderNewActivity.this.data.getNewDate().get(selectPosion.get(0)).getInsuranceName();
                                            insuranceExplain = CheckOrderNewActivity.this.data.getNewDate().get(selectPosion.get(0)).getServiceExplain();

                                            tvNoworryPriceGray.setText(fm(CheckOrderNewActivity.this.data.getNewDate().get(selectPosion.get(0)).getServiceMoney()) + "x\ufe0f" + days + "=");
                                            tvNoworryPrice.setText(mul(CheckOrderNewActivity.this.data.getNewDate().get(selectPosion.get(0)).getServiceMoney(), days) + "");
                                            double orderMoney = 0.0;
                                            if (!"".equals(productDetails.getData().getPickupMoney() + "")) {
                                                orderMoney = orderMoney + productDetails.getData().getPickupMoney();
                                            }
                                            if (!"".equals(productDetails.getData().getReturnMoney() + "")) {
                                                orderMoney = orderMoney + productDetails.getData().getReturnMoney();
                                            }

                                            double payMoney = new BigDecimal(orderMoney).setScale(2, RoundingMode.HALF_UP).doubleValue();

                                            CheckOrderNewActivity.this.payMoney = newCarPrice + nightPay + fm(productDetails.getData().getServiceMoney()) + fm(payMoney) + CheckOrderNewActivity.this.serviceMoney + allBlackLabelPrice + ydPrice;
                                            BigDecimal costMoney = new BigDecimal(CheckOrderNewActivity.this.payMoney );
                                            originalPrice = costMoney.setScale(2, RoundingMode.HALF_UP).doubleValue();
                                        }
                                    } else {
                                        // A card without insurance leaves cKInsuranceName empty
                                        // rather than keeping an earlier name.
                                        cKInsuranceName = "";
                                    }

                                    tvPayMoney.setText((originalPrice - data.getData().getBest().getDiscountAmount() > 0 ? CommonUtils.doubleTrans(originalPrice - data.getData().getBest().getDiscountAmount()) : CommonUtils.doubleTrans(0)) + "");


                                    oop = 1;
                                } else {
                                    // Other refreshes keep the current selection and only reprice
                                    // against the new best amount, floored at 0.
                                    tvPayMoney.setText((originalPrice - data.getData().getBest().getDiscountAmount() > 0 ? CommonUtils.doubleTrans(originalPrice - data.getData().getBest().getDiscountAmount()) : CommonUtils.doubleTrans(0)) + "");
                                }
                            }


                            if (loadingdialog != null && loadingdialog.isShowing()) {
                                loadingdialog.dismiss();
                            }

                            // The discounted price block replaces the placeholder only after a
                            // full, accepted response.
                            ll_money_zw.setVisibility(View.GONE);
                            ll_money_zh.setVisibility(View.VISIBLE);
                            zs = 1;
                        }
                    }
                });
    }



}
