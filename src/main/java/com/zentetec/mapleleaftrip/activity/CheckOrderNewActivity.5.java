package com.zentetec.mapleleaftrip.activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.CreatOrderBean;
import com.zentetec.mapleleaftrip.model.Enjoyment;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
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

/**
 * This screen confirms a rental order. It gathers prices from its views, fields and intent extras
 * into one create-order request, then routes by the reply code.
 */
public class CheckOrderNewActivity extends BaseActivity {
    @BindView(R.id.et_invitation_employees)
    EditText etInvitationEmployees;
    @BindView(R.id.tv_carname)
    TextView tvCarname;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.tv_label1)
    TextView tvLabel1;
    @BindView(R.id.tv_label2)
    TextView tvLabel2;
    @BindView(R.id.tv_label3)
    TextView tvLabel3;
    @BindView(R.id.tv_night_service)
    TextView tvNightService;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_travel_wrong)
    TextView tvTravelWrong;
    @BindView(R.id.tv_yd_price)
    TextView tvYdPrice;
    private String productId;
    private String fStartTime;
    private String fEndTime;
    private long days;
    private double carPriceAll;
    private String pickupMoney = "0";
    private String dropoffMoney = "0";
    private String nightPickupMoney = "0";
    private String nightReturnMoney = "0";
    private Enjoyment data;
    private double BlackLabelPrice=0;
    private String offline = "1";
    private String city = "";
    private String mobileType = "";
    private String equipmentNum = "";
    private double latitude;
    private double longitude;
    private int hbType = 0;//1使用  0未使用
    private int IsJYSFlg = 0;
    private List<Integer> selectPosion = new ArrayList<>();
    private int o=0;
    private String insuranceType;
    private String insuranceExplain;
    private String bindRuleId;
    private String insuranceTypeName;
    private int type = 0;
    private int yJXzType=1;
    private Subscription subscription;
    private String Commodityid="";
    private int typeZ;
    private String Secondarycards_number="";
    private String productImage;

    private String userhongbaoidlist="";
    private String g_getCircleId="";
    private String g_backCircleId="";
    private String CouponId="";

    private String activityCode;
    private String PromotionData;
    private double allYhMoney;
    int Kilometre=0;
    Loadingdialog loadingdialog;
    /**
     * 防止重复提交
     */
    private boolean isFirst=true;


    /**
            * 相乘
     */
    private double mul(double d1,long d2){
        // Going through Double.toString keeps the decimal digits the user sees. For example, 0.1
        // times 3 gives 0.3 here instead of 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Long.toString(d2));
        return b1.multiply(b2).doubleValue();
    }

    private double mul2(double d1,double d2){
        // This has the same decimal path as mul, but both factors may have fractions, e.g. 19.9 ×
        // 1.5 = 29.85.
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        return b1.multiply(b2).doubleValue();
    }
    /**
     * 经 BigDecimal 转换的 double
     **/
    private double fm(double d) {
        BigDecimal bg = new BigDecimal(Double.toString(d));
        return bg.doubleValue();
    }


    /**
     * 创造订单
     */
    private void postCreateDeal() throws Exception {
        // user_id comes from "login_pref" and is sent empty when absent.
        final SharedPreferences preferences = this.getSharedPreferences("login_pref",
                Context.MODE_PRIVATE);
        Map<String, Object> params = new HashMap<>();
        params.put("userhongbaoidlist",userhongbaoidlist);
        params.put("product_id", productId);
        params.put("PickupCity", getIntent().getStringExtra("get_city"));
        params.put("PickupPlace", getIntent().getStringExtra("get_address"));
        params.put("YPickupCarTime", fStartTime);
        params.put("useCarNum", "" + days);
        params.put("ReturnCity", getIntent().getStringExtra("back_city"));
        params.put("ReturnPlace", getIntent().getStringExtra("back_address"));
        params.put("YReturnCarTime", fEndTime);
        // TotalMoney and discountedTotalMoney are both the displayed pay text, so that view must
        // already show the final amount when submitting.
        params.put("TotalMoney", tvPayMoney.getText().toString());
        params.put("CarMoney", carPriceAll);
        // selectPosion must hold at least one index, and data.getNewDate() must have an entry at
        // that index. Otherwise get(0) throws before anything is sent.
        params.put("EnjoyServiceMoney", "" + data.getNewDate().get(selectPosion.get(0)).getServiceMoney());
        // This matches only the text "0.0", the way a double zero prints. It returns before any
        // request is sent, so no order is created.
        if("0.0".equals(params.get("EnjoyServiceMoney"))){
            ToastUtil.showToast("尊享服务费不能为0");
            return;
        }
        params.put("ServiceMoney", tvCharge.getText().toString());
        params.put("CarDeposit", tvCash.getText().toString());
        params.put("RegulationsDeposit", tvTravelWrong.getText().toString());
        params.put("nightMoney", tvNightService.getText().toString());
        params.put("channel", "1");
        params.put("user_id", preferences.getString("user_id", ""));
        // A null coupon and the coupon "0" are both sent as an empty id.
        if (CouponId==null){
            params.put("usercoupon_id","");
        }else if (CouponId.equals("0")){
            params.put("usercoupon_id","");
        }else {
            params.put("usercoupon_id", ""+CouponId);
        }


        params.put("Kilometrer", Kilometre);
        params.put("adminTel", ""+etInvitationEmployees.getText().toString());

        // Both coordinates go out as empty strings when either one prints as "4.9E-324", the text
        // of Double.MIN_VALUE; otherwise both are sent as numbers. The test compares strings, so a
        // value must print exactly that way to match.
        if((""+longitude).equals("4.9E-324")||(""+latitude).equals("4.9E-324")){
            params.put("longitude", "");
            params.put("latitude", "");
        } else {
            params.put("longitude", longitude);
            params.put("latitude", latitude);
        }
        params.put("cityName", city);
        params.put("mobileType", mobileType);
        params.put("EquipmentNum", equipmentNum);
        params.put("offline", offline);
        params.put("insuranceType",insuranceType);
        params.put("insuranceExplain",insuranceExplain);

        // bindRuleId is left out when null or empty. insuranceName is left out only when null, so
        // an empty name is still sent.
        if (bindRuleId != null&&!bindRuleId.equals("")){
            params.put("bindRuleId",bindRuleId);
        }
        params.put("versionDistinction", "1");
        if (insuranceTypeName!=null){
            params.put("insuranceName", insuranceTypeName);
        }
        // A non-empty circle id overrides the intent extras and forces type "3". Otherwise the
        // type is "2" when the isGet extra is true and "1" when it is false or missing.
        if(g_getCircleId!=null&&!g_getCircleId.equals("")){
            params.put("pcarryplaceId", g_getCircleId);
            params.put("PickupDistributType", "3");
        }else {
            params.put("pcarryplaceId", getIntent().getStringExtra("pcarryplaceId"));
            params.put("PickupDistributType", getIntent().getBooleanExtra("isGet", false) ? "2" : "1");
        }

        // Return follows the same rule as pickup: a circle id forces "3", otherwise isBack picks
        // "2" or "1".
        if(g_backCircleId!=null&&!g_backCircleId.equals("")){
            params.put("rcarryplaceId", g_backCircleId);
            params.put("ReturnDistributType","3");
        }else {
            params.put("rcarryplaceId", getIntent().getStringExtra("rcarryplaceId"));
            params.put("ReturnDistributType", getIntent().getBooleanExtra("isBack", false) ? "2" : "1");
        }

        // Missing extras default to 0 and are sent as "0.0".
        params.put("PickupCarlongitude",getIntent().getDoubleExtra("start_longitude",0)+""); // 取车所属经度
        params.put("PickupCarlatitude",getIntent().getDoubleExtra("start_latitude",0)+"");// 取车所属纬度
        params.put("ReturnCarlongitude",getIntent().getDoubleExtra("end_longitude",0)+"");// 还车所属经度
        params.put("ReturnCarlatitude",getIntent().getDoubleExtra("end_latitude",0)+"");// 还车所属纬度
            if (getIntent().getStringExtra("module_ownership")!=null&&!getIntent().getStringExtra("module_ownership").equals("")) {
                params.put("locationType", getIntent().getStringExtra("module_ownership"));// 所属模块
            }
            if (getIntent().getStringExtra("order")!=null&&!getIntent().getStringExtra("order").equals("")) {
            params.put("location", getIntent().getStringExtra("order"));// 定位返回json
            }
        if (typeZ == 4){
            params.put("isMember","1");
        }else {
            params.put("isMember","0");
        }
        // Promotion fields are sent only as a pair, when both are non-null.
        if (activityCode != null && PromotionData != null){
            params.put("activityCode",activityCode);
            params.put("PromotionData",PromotionData);
        }
        // These default to empty strings, so they are sent as "" unless set to null elsewhere.
        if (Commodityid!=null){
            params.put("commodityId",Commodityid);
        }
        if (Secondarycards_number!=null){
            params.put("userCount",Secondarycards_number);
        }
        //1可以使用，0不能使用-1未使用
        if(IsJYSFlg==0){
            // When IsJYSFlg is 0, hbType is ignored here. goldenKeyMoney below still depends on
            // hbType alone.
            params.put("IsblackLavel","-1");
        }else {
            if (hbType==1){
                params.put("IsblackLavel","1");
            }else {
                params.put("IsblackLavel","0");
            }
        }
        params.put("porscheAgreement", "0");


        params.put("discountedTotalMoney",tvPayMoney.getText().toString());
        params.put("DiscountcarMoney",""+allYhMoney);
        params.put("FserviceMoney",tvCharge.getText().toString());
        // This is the per-day service fee times the days, e.g. 50.0 × 3 gives "150.0". It uses the
        // same list entry as EnjoyServiceMoney above.
        params.put("enjoyServiceCountMoney",""+mul(data.getNewDate().get(selectPosion.get(0)).getServiceMoney(),days));

        if(hbType==1){
            params.put("goldenKeyMoney",""+BlackLabelPrice);
        }else {
            params.put("goldenKeyMoney",""+0);
        }

        // When o is 0, the difference is sent as "0" and the tvYdPrice text is not read.
        if(o==0){
            params.put("diffplaceMoney",""+0);
        }else {
            params.put("diffplaceMoney",tvYdPrice.getText().toString());
        }

        params.put("pickupMoney",pickupMoney);
        params.put("dropoffMoney",dropoffMoney);
        params.put("nightPickupMoney",nightPickupMoney);
        params.put("nightReturnMoney",nightReturnMoney);

        params.put("DistributionDifference", "0");

        // The work runs on the io scheduler and the replies arrive on the main thread, so the
        // callbacks can touch views and the loading dialog. The subscription is kept in a field.
        subscription = ApiManager.getInstence().getDailyService(this).createOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CreatOrderBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure shows the same network toast and reopens the submit guard.
                        // An HTTP error body is read only for the log.
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        isFirst = true;
                        loadingdialog.dismiss();
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException exception) {
                                exception.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(CreatOrderBean creatOrderBean) {
                        // isFirst is reopened for every reply. It is closed again only for "0000",
                        // so the guard stays shut once an order has been created.
                        isFirst = true;
                        loadingdialog.dismiss();
                        // "0000" hands off to PayActivity with request code 10000 and keeps this
                        // screen for the result. The server's account money and the displayed
                        // total are passed separately.
                        if ("0000".equals(creatOrderBean.getCode())) {
                            isFirst = false;
                            Intent intent = new Intent(CheckOrderNewActivity.this, PayActivity.class);
                            intent.putExtra("total_money", tvPayMoney.getText().toString());
                            intent.putExtra("car_name", tvCarname.getText());
                            intent.putExtra("car_info", tvLabel1.getText().toString() + " | " + tvLabel2.getText().toString() + " | " + tvLabel3.getText().toString());
                            intent.putExtra("start_time", fStartTime);
                            intent.putExtra("end_time", fEndTime);
                            intent.putExtra("orderId", creatOrderBean.getOrderId());
                            intent.putExtra("money", creatOrderBean.getTotalAccountMoney());
                            intent.putExtra("type", type);
                            intent.putExtra("days", ""+days);
                            intent.putExtra("yJXzType", yJXzType);
                            intent.putExtra("productImage", productImage);
                            intent.putExtra("GiveMoneyMax", creatOrderBean.getGiveMoneyMax());
                            startActivityForResult(intent,10000);
                        } else if ("0725".equals(creatOrderBean.getCode())) {
                            // Unlike "0000", this code finishes this screen after starting the
                            // next one.
                            Intent intent = new Intent(CheckOrderNewActivity.this, CheckoutSuccessNewUserActivity.class);
                            intent.putExtra("orderId", creatOrderBean.getOrderId());
                            intent.putExtra("type", type);
                            intent.putExtra("yJXzType", yJXzType);
                            startActivity(intent);
                            finish();
                        }else if("414".equals(creatOrderBean.getCode())){
                            
                            DialogUtil.showTwoBtnHaveTitleNewDialog(CheckOrderNewActivity.this, "请完成身份证核验", "您尚未完成身份认证，需完成身份核验后才可以继续下单哦～", "立即认证", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(CheckOrderNewActivity.this,AuthenticationCenterActivity.class);
                                    startActivity(intent);
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            }, "稍后再说", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });

                        }else if ("2000".equals(creatOrderBean.getCode())){
                            try {

                                // The message is parsed as a JSON map with title, content and
                                // typeCard. Any failure while parsing or showing falls back to
                                // fixed text with typeCard "0".
                                Map<String,String> map = new Gson().fromJson(creatOrderBean.getMessage(),Map.class);
                                String typecard = map.get("typeCard");
                                showDialogQX(map.get("title"),map.get("content"),typecard);
                            }catch (Exception e){
                                showDialogQX("很抱歉，下单失败，请更新证件信息","您的证件将在所选租期结束前过期，请先更新信息","0");
                            }
                        }else if ("3000".equals(creatOrderBean.getCode())){
                            ToastUtil.showToast("抱歉，由于您的证件已超期，无法继续下单，请联系客服协助更新证件后再下单。");
                        }else if ("415".equals(creatOrderBean.getCode())){
                            DialogUtil.showOneBtnHaveTitleDialog(CheckOrderNewActivity.this, "实名认证中",
                                    "我们正在为您火速办理，请稍后再试。\n客服电话：400-000-0000",
                                    "确定",
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(CheckOrderNewActivity.this,AuthenticationCenterActivity.class);
                                            startActivity(intent);
                                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                        }
                                    });
                        }else if ("1001".equals(creatOrderBean.getCode())){
                            DialogUtil.showOneBtnHaveTitleDialog(CheckOrderNewActivity.this, "温馨提示",
                                    creatOrderBean.getMessage(),
                                    "确定",
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                        }
                                    });
                        }
                        else {
                            // For any code not handled above, the server message is shown as is.
                            ToastUtil.showToast(creatOrderBean.getMessage());
                        }
                    }
                });
    }
}
