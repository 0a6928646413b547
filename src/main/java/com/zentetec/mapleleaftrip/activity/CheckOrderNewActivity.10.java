package com.zentetec.mapleleaftrip.activity;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.CheckOrderServiceListAdapter;
import com.zentetec.mapleleaftrip.event.EventDiscountCenterOk;
import com.zentetec.mapleleaftrip.model.Enjoyment;
import com.zentetec.mapleleaftrip.model.ProductDetail;
import com.zentetec.mapleleaftrip.model.UserMessage;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.views.CenterFullSDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckOrderNewActivity extends BaseActivity {

    private int CouponType;
    private String CouponName;
    private double CutPrice;
    private String CouponId = "";
    private List<Integer> selectPosion = new ArrayList<>();
    private double CouponPrice;

    private int typeZ;
    private int typeZc;
    private String cKInsuranceName;
    private List<String> listRedId = new ArrayList<>();
    private String Discount;
    private int CouponLimits;
    private double newRedMoney;
    private String activityCode;
    private String PromotionData;
    private double yhqMoney;
    private double allYhMoney;
    private boolean IsCarProject;
    private String Commodityid = "";
    private String Trade_name = "";
    private String Secondarycards_number = "";
    String BindDayDiscount;
    private String bindRuleId;
    int isDayDiscount;
    @BindView(R.id.tv_noworry_price)
    TextView tvNoworryPrice;
    @BindView(R.id.tv_noworry_price_gray)
    TextView tvNoworryPriceGray;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    private double newCarPrice;
    private double originalPrice;
    private String insuranceExplain;
    private String insuranceType;
    private String insuranceTypeName;
    private String city = "";


    private double allBlackLabelPrice = 0;
    private long days;

    private double maxYhT;
    private CheckOrderServiceListAdapter checkOrderServiceAdapter;
    private Enjoyment data;
    private Double serviceMoney;
    private Double nightPay;
    private ProductDetail productDetails;
    private Double payMoney;
    double ydPrice;
    @BindView(R.id.iv_image_yh)
    ImageView iv_image_yh;
    @BindView(R.id.iv_image_ss)
    ImageView iv_image_ss;

    @BindView(R.id.tv_money_yh)
    TextView tv_money_yh;
    @BindView(R.id.tv_name_yh)
    TextView tv_name_yh;
    @BindView(R.id.iv_gd)
    ImageView iv_gd;
    @BindView(R.id.tv_ck_bx_name)
    TextView tv_ck_bx_name;
    @BindView(R.id.ll_card_bx)
    LinearLayout ll_card_bx;

    @BindView(R.id.ll_yh_have)
    LinearLayout ll_yh_have;

    @BindView(R.id.ll_yh_tc)
    LinearLayout ll_yh_tc;
    @BindView(R.id.ll_zw_gd)
    LinearLayout ll_zw_gd;

    @BindView(R.id.tvJs)
    TextView tvJs;

    private double latitude;
    private double longitude;
    private LocationClient locationClient;
    private int type = 0;
    private boolean isFirst = true;
    private Subscription subscription;

    /**
     * Clears the selected discount state. typeZ, typeZc, CouponPrice, IsCarProject,
     * cKInsuranceName and isDayDiscount keep their values.
     */
    private void cleanYh() {
        bindRuleId = "";
        BindDayDiscount = "";
        CouponName = "";
        CouponType = 0;
        CouponId = "";
        CutPrice = 0;
        Discount = "";
        CouponLimits = 0;
        listRedId.clear();
        newRedMoney = 0;
        activityCode = "";
        PromotionData = "";
        yhqMoney = 0;
        allYhMoney = 0;
        Commodityid = "";
        Trade_name = "";
        Secondarycards_number = "";
    }

    /**
     * Runs on the main thread because it updates views and the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectCoupons(EventDiscountCenterOk event) {
        if (event == null) return;
        // The time-card insurance notice is hidden on each selection and shown again only when the
        // card includes a listed insurance.
        ll_card_bx.setVisibility(View.GONE);

        this.typeZ = event.getType();

        bindRuleId = event.getBindRuleId();
        BindDayDiscount = event.getBindDayDiscount();
        isDayDiscount = event.getDiscountType();
        CouponName = event.getCouponName();
        CouponType = event.getCouponType();
        CouponId = event.getCouponId();
        CutPrice = event.getCutPrice();
        Discount = event.getDiscount();
        listRedId = event.getListRedId();
        newRedMoney = event.getNewRedMoney();
        activityCode = event.getActivityCode();
        PromotionData = event.getPromotionData();
        allYhMoney = event.getAllYhMoney();
        yhqMoney = event.getYhqMoney();
        CouponLimits = event.getCouponLimits();
        IsCarProject = event.isCarProject();
        CouponPrice = event.getCouponPrice();
        cKInsuranceName = event.getcKInsuranceName();
        Commodityid = event.getCommodityid();
        Trade_name = event.getTrade_name();
        yhqMoney = event.getYhqMoney();
        Secondarycards_number = event.getSecondarycards_number();
        Log.e("----", "" + yhqMoney);

        // Every service row is reset to type 0 first. Only a time card that includes one of the
        // listed insurances switches them all to 1.
        for (int i = 0; i < data.getNewDate().size(); i++) {
            data.getNewDate().get(i).setType(0);
        }
        checkOrderServiceAdapter.notifyDataSetChanged();

        if (typeZ == 0) {
            iv_image_yh.setImageResource(R.drawable.icon_yh_genduo_zw);
            tv_name_yh.setText("下单优惠");
            ll_yh_have.setVisibility(View.GONE);
            ll_zw_gd.setVisibility(View.VISIBLE);
            iv_gd.setImageResource(R.drawable.image_zw_yh_t);
            // For typeZ 0 the picture depends on typeZc, replacing the one set just above.
            if (typeZc == 0) {
                iv_gd.setImageResource(R.drawable.image_zw_yh_t);
            } else {
                iv_gd.setImageResource(R.drawable.image_xz_yh_t);
            }
        } else if (typeZ == 1) {
            iv_image_yh.setImageResource(R.drawable.icon_yh_hd);
            tv_name_yh.setText("枫叶特惠");
            ll_yh_have.setVisibility(View.VISIBLE);
            ll_zw_gd.setVisibility(View.GONE);

        } else if (typeZ == 2) {
            iv_image_yh.setImageResource(R.drawable.icon_yh_tc);
            tv_name_yh.setText("超值套餐");
            ll_yh_have.setVisibility(View.VISIBLE);
            ll_zw_gd.setVisibility(View.GONE);

        } else if (typeZ == 3) {
            iv_image_yh.setImageResource(R.drawable.icon_yh_qb);
            tv_name_yh.setText("券包减免");
            ll_yh_have.setVisibility(View.VISIBLE);
            ll_zw_gd.setVisibility(View.GONE);

        } else if (typeZ == 4) {
            iv_image_yh.setImageResource(R.drawable.icon_yh_hy);
            tv_name_yh.setText("会员优惠");
            ll_yh_have.setVisibility(View.VISIBLE);
            ll_zw_gd.setVisibility(View.GONE);

        } else if (typeZ == 5) {
            iv_image_yh.setImageResource(R.drawable.iv_image_ck);
            tv_name_yh.setText("枫叶次卡");
            ll_yh_have.setVisibility(View.VISIBLE);
            ll_zw_gd.setVisibility(View.GONE);
        }

        // The marker shows only when the discount reaches maxYhT and is not zero.
        if (maxYhT > allYhMoney) {
            iv_image_ss.setVisibility(View.GONE);
        } else {
            iv_image_ss.setVisibility(View.VISIBLE);
        }

        if (allYhMoney == 0) {
            iv_image_ss.setVisibility(View.GONE);
        }

        tv_money_yh.setText("" + CommonUtils.formatMoney(allYhMoney));

        // The discount breakdown row appears only for a positive discount.
        if (allYhMoney > 0) {
            ll_yh_tc.setVisibility(View.VISIBLE);
            tvJs.setText("￥" + CommonUtils.doubleTrans(allYhMoney));
        } else {
            ll_yh_tc.setVisibility(View.GONE);
        }
        Log.e("----", typeZ + "------" + event.isCarProject() + "------" + event.getCouponPrice());
        if (event.isCarProject() && typeZ == 3) {
            // Car projects paid from a coupon pack show the price minus discounts, or the event's
            // coupon price when the discounts reach or pass the price. For example, 300 - 120
            // shows 180, while 300 - 350 shows getCouponPrice().
            tvPayMoney.setText(CommonUtils.doubleTrans(originalPrice - allYhMoney > 0 ? originalPrice - allYhMoney : event.getCouponPrice()) + "");
        } else if (cKInsuranceName != null && !cKInsuranceName.equals("") && typeZ == 5) {
            // 查找次卡包含的保险
            int temp = -1;
            int price = -1;
            for (int i = 0; i < data.getNewDate().size(); i++) {
                data.getNewDate().get(i).setType(1);
                if (data.getNewDate().get(i).getInsuranceName().equals(cKInsuranceName)) {
                    temp = i;
                    // selectPosion must hold at least one entry here, since its first entry is the
                    // current insurance choice. A card insurance cheaper than that choice sets the
                    // marker 10, which keeps the current choice and its price.
                    if (data.getNewDate().get(i).getServiceMoney() < data.getNewDate().get(selectPosion.get(0)).getServiceMoney()) {
                        price = 10;
                    }
                    break;
                }
            }

            if (temp != -1) {
                ll_card_bx.setVisibility(View.VISIBLE);
                tv_ck_bx_name.setText("您选择的次卡已包含" + cKInsuranceName + "，使用次卡下单产生订单取消违约金时，本单消耗次卡数不返还");
                if (price == 10) {
                    checkOrderServiceAdapter.notifyDataSetChanged();
                } else {
                    // Inserting at the front makes the card's insurance the current choice.
                    // Earlier choices stay behind it in the list.
                    selectPosion.add(0, temp);
                    checkOrderServiceAdapter.notifyDataSetChanged();
                    // The daily insurance fee times rental days, for example 40 x 3 = 120.
                    serviceMoney = mul(data.getNewDate().get(selectPosion.get(0)).getServiceMoney(), days);

                    // 保险类型id，保险类型名称，保险文案
                    insuranceType = data.getNewDate().get(selectPosion.get(0)).getInsuranceType() + "";
                    insuranceTypeName = data.getNewDate().get(selectPosion.get(0)).getInsuranceName();
                    insuranceExplain = data.getNewDate().get(selectPosion.get(0)).getServiceExplain();

                    // This shows as "40x️3=" in gray, followed by the product 120.
                    tvNoworryPriceGray.setText(fm(data.getNewDate().get(selectPosion.get(0)).getServiceMoney()) + "x\ufe0f" + days + "=");
                    tvNoworryPrice.setText(mul(data.getNewDate().get(selectPosion.get(0)).getServiceMoney(), days) + "");
                }
                double discountMoney = 0;
                if (!"".equals(productDetails.getData().getPickupMoney() + "")) {
                    discountMoney += productDetails.getData().getPickupMoney();
                }

                if (!"".equals(productDetails.getData().getReturnMoney() + "")) {
                    discountMoney += productDetails.getData().getReturnMoney();
                }

                // Rounds to cents half up, for example 35.625 becomes 35.63.
                BigDecimal bigDecimal = new BigDecimal(discountMoney);
                bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
                discountMoney = bigDecimal.doubleValue();

                // Rebuilds the full price from car, night, service, pickup/return, insurance,
                // black-label and reservation amounts. originalPrice is only recomputed on this
                // path. Every other path subtracts discounts from the value left by an earlier
                // calculation.
                payMoney = newCarPrice + nightPay + fm(productDetails.getData().getServiceMoney()) + fm(discountMoney) + serviceMoney + allBlackLabelPrice + ydPrice;

                bigDecimal = new BigDecimal(payMoney);
                bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
                originalPrice = bigDecimal.doubleValue();


                // Here the price never shows below 0.
                tvPayMoney.setText(CommonUtils.doubleTrans(originalPrice - allYhMoney > 0 ? originalPrice - allYhMoney : 0) + "");
            } else {
                // The card covers none of the listed insurances, so the rows stay type 0.
                for (int i = 0; i < data.getNewDate().size(); i++) {
                    data.getNewDate().get(i).setType(0);
                }
                tvPayMoney.setText(CommonUtils.doubleTrans(originalPrice - allYhMoney > 0 ? originalPrice - allYhMoney : 0) + "");
            }
        } else {
            // In every other case a discount that covers the whole price shows 1 instead of 0.
            tvPayMoney.setText(CommonUtils.doubleTrans(originalPrice - allYhMoney > 0 ? originalPrice - allYhMoney : 1) + "");
        }
    }

    private void showDialogQX(String title, String content, String type) {
        final CenterFullSDialog dialog = new CenterFullSDialog(CheckOrderNewActivity.this, R.style.SelectChangeCarDialog, R.layout.dialog_me_rz_kw, false);
        TextView tv_ok = dialog.findViewById(R.id.tv_ok);
        TextView tv_nr = dialog.findViewById(R.id.tv_nr);
        TextView dialog_title_tv = dialog.findViewById(R.id.dialog_title_tv);
        dialog_title_tv.setText(title);

        tv_nr.setText(content);
        TextView tv_kf_xz = dialog.findViewById(R.id.tv_kf_xz);
        tv_ok.setText("去更新");
        ImageView iv_back = dialog.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null type or "0" leads to identity verification. Any other value leads to
                // driving-licence recognition.
                if (type != null && !type.equals("0")) {

                    // 行驶证
                    Intent intent = new Intent(CheckOrderNewActivity.this, DistinguishDriverActivity.class);
                    startActivity(intent);
                } else {
                    //进入实名认证
                    Intent intent = new Intent(CheckOrderNewActivity.this, DistinguishIDCardActivity.class);
                    startActivity(intent);
                }

                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        tv_kf_xz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent();
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                intent.setAction(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + "4000000000");
                intent.setData(data);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The dialog cannot be dismissed by back or outside taps. Only the close icon, the OK
        // button or the phone link close it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    String vipUrl2;

    private void getUserMsg() {
        SharedPreferences preferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> params = new HashMap<>();
        params.put("uid", preferences.getString("user_id", ""));

        // Kept in a field, so a second call replaces the earlier subscription reference.
        subscription = ApiManager.getInstence().getDailyService(this).userMsg(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserMessage>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            HttpException httpEx = (HttpException) e;
                            // The error body can be read only once, so it is logged straight away.
                            ResponseBody responseBody = httpEx.response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(UserMessage userMessage) {
                        getSharedPreferences("login_pref", MODE_PRIVATE);
                        if ("0000".equals(userMessage.getCode())) {
                            // vipUrl2 changes only on code "0000". Otherwise it keeps its previous
                            // value, which is null until the first success.
                            vipUrl2 = userMessage.getData().getMemberInfo().getUrlModel().getUserRightUrl();
                        }
                    }
                });
    }


    /**
     * Sends one "BenefitsClick" analytics event with the member level and benefit name.
     */
    private void ScBenefitsClick(String member_level, String benefits_name) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("member_level", member_level);
            properties.put("benefits_name", benefits_name);

            SensorsDataAPI.sharedInstance().track("BenefitsClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void printMemoryInfo() {
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);

        // Bytes become whole megabytes by two integer divisions, for example 2147483648 gives 2048
        // MB.
        Log.e("-------", "可用内存: " + (memoryInfo.availMem / 1024 / 1024) + " MB");


        if (memoryInfo.lowMemory) {
            Log.e("-------", "可用内存过低");
        }
    }

    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Only the first location fix is used. It stops the client and starts exactly one
            // order request.
            if (isFirst) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                if (location.getCity() != null) {
                    // Removes every "市" character, so "上海市" becomes "上海".
                    city = location.getCity().replace("市", "");
                }
                // This compares the raw city from the fix, not the trimmed value.
                if (!"".equals(city) && city != null && "伊犁哈萨克自治州".equals(location.getCity())) {
                    city = "伊宁";
                }
                try {
                    locationClient.stop();
                    Log.e("======--", "0");
                    // type 0 creates a normal order; any other value creates a blind-box order.
                    if (type == 0) {
                        postCreateDeal();
                    } else {
                        createOrderBlindBox();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // When the activity is finishing, isFirst stays true.
                if (isFinishing()) {
                    return;
                }
                isFirst = false;
            }
        }
    }
}
