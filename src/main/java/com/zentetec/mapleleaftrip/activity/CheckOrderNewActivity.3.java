package com.zentetec.mapleleaftrip.activity;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.CheckOrderCancelAdapter;
import com.zentetec.mapleleaftrip.adapter.CheckOrderMemberEquityAdapter;
import com.zentetec.mapleleaftrip.adapter.CheckOrderOfflineAdapter;
import com.zentetec.mapleleaftrip.adapter.CheckOrderServiceListAdapter;
import com.zentetec.mapleleaftrip.model.Enjoyment;
import com.zentetec.mapleleaftrip.model.ProductDetail;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;

import java.io.IOException;
import java.math.BigDecimal;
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

// 下单页
public class CheckOrderNewActivity extends BaseActivity {
    @BindView(R.id.iv_hb_jys)
    ImageView iv_hb_jys;
    @BindView(R.id.tv_ee)
    TextView tv_ee;
    @BindView(R.id.tv_hb_age)
    TextView tv_hb_age;
    @BindView(R.id.tv_hb_money)
    TextView tv_hb_money;
    @BindView(R.id.ll_hb_yes)
    LinearLayout ll_hb_yes;
    @BindView(R.id.ll_hb_no)
    RelativeLayout ll_hb_no;
    @BindView(R.id.ll_main_bg)
    LinearLayout ll_main_bg;
    @BindView(R.id.iv_car_img)
    ImageView ivCarImg;
    @BindView(R.id.tv_carname)
    TextView tvCarname;
    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;
    @BindView(R.id.tv_get_back_service_price)
    TextView tvGetBackServicePrice;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.tv_travel_wrong)
    TextView tvTravelWrong;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_car_price)
    TextView tvCarPrice;
    @BindView(R.id.tv_label1)
    TextView tvLabel1;
    @BindView(R.id.tv_label2)
    TextView tvLabel2;
    @BindView(R.id.tv_label3)
    TextView tvLabel3;
    @BindView(R.id.tv_get_car_date)
    TextView tvGetCarDate;
    @BindView(R.id.tv_get_car_week)
    TextView tvGetCarWeek;
    @BindView(R.id.tv_get_car_time)
    TextView tvGetCarTime;

    @BindView(R.id.tv_back_address)
    TextView tvBackAddress;
    @BindView(R.id.tv_back_car_date)
    TextView tvBackCarDate;
    @BindView(R.id.tv_back_car_week)
    TextView tvBackCarWeek;
    @BindView(R.id.tv_back_car_time)
    TextView tvBackCarTime;

    @BindView(R.id.tv_noworry_price)
    TextView tvNoworryPrice;
    @BindView(R.id.tv_yd_price)
    TextView tvYdPrice;
    @BindView(R.id.tv_all_cash)
    TextView tv_all_cash;
    @BindView(R.id.tv_vip_jm)
    TextView tvVipJm;
    @BindView(R.id.tv_item_3)
    TextView tv_item_3;

    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;

    @BindView(R.id.sl_main)
    NestedScrollView sl_main;
    @BindView(R.id.ll_tc)
    LinearLayout ll_tc;
    @BindView(R.id.ll_hy_qy)
    LinearLayout ll_hy_qy;

    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.rl_yd)
    RelativeLayout rlYd;

    @BindView(R.id.tv_night_service_gray)
    TextView tvNightServiceGray;

    @BindView(R.id.tv_night_service)
    TextView tvNightService;

    @BindView(R.id.tv_yd_price_gray)
    TextView tvYdPriceGray;
    @BindView(R.id.tv_noworry_price_gray)
    TextView tvNoworryPriceGray;
    @BindView(R.id.tv_hy_name_qy_number)
    TextView tv_hy_name_qy_number;

    private CheckOrderMemberEquityAdapter checkOrderMemberEquityAdapter;

    private CheckOrderServiceListAdapter checkOrderServiceAdapter;
    /**
     * Must be set before a successful response arrives, since onNext reads its service list.
     */
    private Enjoyment data;

    private CheckOrderOfflineAdapter checkOrderOfflineAdapter;

    private CheckOrderCancelAdapter checkOrderCancelAdapter;

    private String productId;
    private String fStartTime;
    private String fEndTime;
    /**
     * Rental day count; it multiplies every per-day price here (black label, insurance, and the
     * night and insurance labels).
     */
    private long days;

    private int CouponIsUse;
    private int ActivityIsUse;
    private int BindRuleIsUse;
    private int MemberIsUse;
    private int RedPacketIsUse;
    private int WalletIsUse;
    String gName;
    String nowGradeId;

    private double newCarPrice;
    private double originalPrice;
    private double carPriceAll;
    private double FirstDayRent;
    double ydPrice;
    BigDecimal CarDeposit;
    BigDecimal CutCarDeposit;
    BigDecimal RegulationsDeposit;
    private String insuranceType;
    private String insuranceTypeName;
    private String insuranceExplain;
    private ProductDetail productDetails;
    private Subscription subscription;
    Loadingdialog loadingdialog;

    private Double serviceMoney;
    private Double serviceMoneyJC;
    private Double payMoney;
    private Double nightPay;
    private String nightDj;
    private String hbH5Url;
    private String productImage;
    private int hbType = 0;


    /**
     * Builds the order-check request from intent extras, the stored user id and the chosen times,
     * then fills the order page from the response.
     */
    private void getOrderCheck() {
        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        map.put("product_id", getIntent().getStringExtra("product_id"));
        map.put("PickupCity", getIntent().getStringExtra("get_city"));
        map.put("ReturnCity", getIntent().getStringExtra("back_city"));
        // Sends the current Kilometre value. onNext replaces it with the server's distance, so a
        // later call sends that figure.
        map.put("Kilometre", Kilometre + "");
        map.put("userId", sharedPreferences.getString("user_id", ""));
        map.put("YPickupCarTime", fStartTime);
        map.put("YReturnCarTime", fEndTime);
        map.put("VersionDistinction", "1");
        // A non-empty circle id wins: it is sent with distribution type "3". Otherwise the
        // intent's place id is sent with "2" when isGet is true, or "1" when it is false or
        // missing.
        if (g_getCircleId != null && !g_getCircleId.equals("")) {
            map.put("pcarryplaceId", g_getCircleId);
            map.put("PickupDistributType", "3");
        } else{
            map.put("pcarryplaceId", getIntent().getStringExtra("pcarryplaceId"));
            map.put("PickupDistributType",  getIntent().getBooleanExtra("isGet", false) ? "2" : "1");
        }
        // Same rule for the return side, using isBack.
        if (g_backCircleId != null && !g_backCircleId.equals("")) {
            map.put("rcarryplaceId", g_backCircleId);
            map.put("ReturnDistributType", "3");
        } else {
            map.put("rcarryplaceId", getIntent().getStringExtra("rcarryplaceId"));
            map.put("ReturnDistributType",getIntent().getBooleanExtra("isBack", false) ? "2" : "1" );
        }
        // A missing coordinate is sent as "0.0", since the default 0 is concatenated as a double.
        map.put("PickupCarlongitude", getIntent().getDoubleExtra("start_longitude", 0) + "");
        map.put("PickupCarlatitude", getIntent().getDoubleExtra("start_latitude", 0) + "");
        map.put("ReturnCarlongitude", getIntent().getDoubleExtra("end_longitude", 0) + "");
        map.put("ReturnCarlatitude", getIntent().getDoubleExtra("end_latitude", 0) + "");
        map.put("PickupPlace", getIntent().getStringExtra("get_address"));
        map.put("ReturnPlace",  getIntent().getStringExtra("back_address"));
        map.put("ReturnPlace",getIntent().getStringExtra("back_address") );
        map.put("version", "1");
        map.put("IsburyingPoint", "1");
        Log.e("TTTTTTT", "" + map);
        // The request runs on the io scheduler, and results arrive on the main thread because
        // onNext and onError update views. The subscription is kept in a field.
        subscription = ApiManager.getInstence().getDailyService(this).productDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProductDetail>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Dismissed only if showing, so an error without a visible dialog does not
                        // touch it.
                        if (loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        // The error body is logged only for HTTP errors; any other failure gets
                        // just the toast.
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
                    public void onNext(ProductDetail detail) {
                        Log.e("TTTTTTT", new Gson().toJson(detail));
                        // Only a "0000" code fills the page; any other code shows the server's
                        // message and leaves the views unchanged.
                        if ("0000".equals(detail.getCode())) {
                            IsJYSFlg = detail.getData().getIsJYSFlg();
                            hbH5Url = detail.getData().getBlackLabelUrl();
                            // When IsJYSFlg is 0, both badge rows stay hidden and hbType is 0
                            // whatever IsBlackLabel says. hbType becomes 1 only when the flag is
                            // nonzero and IsBlackLabel is "1".
                            if (IsJYSFlg==0){
                                ll_main_bg.setBackgroundResource(R.drawable.image_hb_l_one);
                                view_bg.setBackgroundResource(R.drawable.image_hb_l_two);
                                ll_hb_yes.setVisibility(View.GONE);
                                ll_hb_no.setVisibility(View.GONE);
                                iv_hb_jys.setImageResource(R.drawable.image_order_hb_false);
                                hbType=0;
                            }else {
                                if (detail.getData().getIsBlackLabel() != null && detail.getData().getIsBlackLabel().equals("1")) {
                                    ll_main_bg.setBackgroundResource(R.drawable.image_hb_z_one);
                                    view_bg.setBackgroundResource(R.drawable.image_hb_z_two);
                                    ll_hb_yes.setVisibility(View.VISIBLE);
                                    ll_hb_no.setVisibility(View.GONE);
                                    iv_hb_jys.setImageResource(R.drawable.image_order_hb_true);
                                    hbType=1;
                                    // An empty price or "0", "0.0" or "0.00" counts as free: "免费"
                                    // is shown and both totals become 0. Otherwise the total is
                                    // the daily price times days, e.g. "50" over 3 days gives 150.
                                    if (detail.getData().getBlackLabelPrice() != null && !detail.getData().getBlackLabelPrice().equals("") && !detail.getData().getBlackLabelPrice().equals("0") && !detail.getData().getBlackLabelPrice().equals("0.0") && !detail.getData().getBlackLabelPrice().equals("0.00")) {
                                        tv_ee.setVisibility(View.VISIBLE);
                                        tv_hb_money.setVisibility(View.VISIBLE);
                                        tv_mf.setVisibility(View.VISIBLE);
                                        tv_hb_money.setText(CommonUtils.formatMoney(detail.getData().getBlackLabelPrice()));
                                        try {
                                            allBlackLabelPrice = mul(Double.parseDouble(detail.getData().getBlackLabelPrice()), days);
                                            BlackLabelPrice = allBlackLabelPrice;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            allBlackLabelPrice = 0;
                                            BlackLabelPrice = 0;
                                        }

                                        tv_hb_age.setText(detail.getData().getCarAgeLabel());

                                    } else {
                                        tv_ee.setVisibility(View.GONE);
                                        tv_hb_money.setVisibility(View.VISIBLE);
                                        tv_mf.setVisibility(View.GONE);
                                        tv_hb_money.setText("免费");
                                        allBlackLabelPrice = 0;
                                        BlackLabelPrice = 0;
                                        tv_hb_age.setText(detail.getData().getCarAgeLabel());
                                    }
                                } else {
                                    ll_main_bg.setBackgroundResource(R.drawable.image_hb_l_one);
                                    view_bg.setBackgroundResource(R.drawable.image_hb_l_two);
                                    ll_hb_yes.setVisibility(View.GONE);
                                    ll_hb_no.setVisibility(View.VISIBLE);
                                    iv_hb_jys.setImageResource(R.drawable.image_order_hb_false);
                                    hbType=0;
                                }
                            }
                            gName = "普卡会员";
                            // Falls back to the default grade name unless the grade, its name
                            // source and a non-empty benefit list are all present.
                            if (detail.getMemberJson() != null && detail.getMemberJson().getResult() != null && detail.getMemberJson().getResult().getUserGrade() != null && detail.getMemberJson().getResult().getNowGradeList() != null && detail.getMemberJson().getResult().getNowGradeList().size() != 0) {
                                nowGradeId=detail.getMemberJson().getResult().getUserGrade().getNowGradeId();
                                // Cleared before adding so a repeated response replaces the
                                // benefit list instead of appending to it.
                                listBeans.clear();
                                ll_hy_qy.setVisibility(View.VISIBLE);
                                tv_hy_name_qy_number.setText(detail.getMemberJson().getResult().getUserGrade().getNowGradeName() + detail.getMemberJson().getResult().getNowGradeList().size() + "项权益");
                                listBeans.addAll(detail.getMemberJson().getResult().getNowGradeList());
                                checkOrderMemberEquityAdapter.notifyDataSetChanged();
                                gName = detail.getMemberJson().getResult().getUserGrade().getNowGradeName();
                            } else {
                                ll_hy_qy.setVisibility(View.GONE);
                            }

                            CouponIsUse = detail.getData().getCouponIsUse();
                            ActivityIsUse = detail.getData().getActivityIsUse();
                            BindRuleIsUse = detail.getData().getBindRuleIsUse();
                            MemberIsUse = detail.getData().getMemberIsUse();
                            RedPacketIsUse = detail.getData().getRedPacketIsUse();
                            WalletIsUse = detail.getData().getWalletIsUse();
                            // A BindRuleIsUse of 0 forces tc_show to "2". Otherwise tc_show is "2"
                            // when tc_show_w is "2", and "1" for any other value. ll_tc is hidden
                            // in every branch.
                            if (BindRuleIsUse == 0) {
                                ll_tc.setVisibility(View.GONE);
                                tc_show = "2";
                            } else {
                                if (tc_show_w.equals("2")) {
                                    ll_tc.setVisibility(View.GONE);
                                    tc_show = "2";
                                } else {
                                    ll_tc.setVisibility(View.GONE);
                                    tc_show = "1";
                                }

                            }
                            ll_main_bg.setVisibility(View.VISIBLE);

                            sl_main.setVisibility(View.VISIBLE);
                            rl_bottom.setVisibility(View.VISIBLE);
                            productDetails = detail;
                            // Inserts 0 at index 0, shifting earlier entries. Index 0 is the
                            // selected service that every insurance calculation below reads.
                            selectPosion.add(0, 0);
                            if (data.getNewDate() != null && data.getNewDate().size() != 0) {
                                dataLists.addAll(data.getNewDate());
                            } else {

                                // With no services, one blank row keeps the list non-empty. The
                                // cost fields below read data.getNewDate(), not this list, so the
                                // blank row adds 0.
                                dataLists.add(new Enjoyment.NewDateBean());
                            }
                            checkOrderServiceAdapter.notifyDataSetChanged();
                            productId = detail.getData().getId();

                            productImage=detail.getOssurl() + detail.getData().getProductImage();

                            Glide.with(CheckOrderNewActivity.this).load(detail.getOssurl() + detail.getData().getProductImage())
                                    .into(ivCarImg);
                            tvCarname.setText(detail.getData().getProductName());
                            tvLabel1.setText(detail.getData().getOutputVolume());
                            tvLabel2.setText(detail.getData().getVariableBox());
                            tvLabel3.setText(detail.getData().getSeatNumber());


                            SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");

                            SimpleDateFormat sdf1 = new SimpleDateFormat("MM月dd日");
                            Calendar calendar = Calendar.getInstance();//得到日历

                            long t_1 = DateFormatUtils.str2Long(fStartTime, true);
                            long t_2 = DateFormatUtils.str2Long(fEndTime, true);

                            Date dt = new Date(t_1);
                            Date dt_1 = new Date(t_2);


                            // One Calendar serves both dates, so it is reset to each date before
                            // reading the weekday; otherwise the return weekday would match the
                            // pickup. Both formats use the device's default time zone.
                            calendar.setTime(dt);
                            tvGetCarDate.setText(sdf1.format(dt));
                            tvGetCarWeek.setText(DateFormatUtils.weekFormat(calendar.get(Calendar.DAY_OF_WEEK)));
                            tvGetCarTime.setText(sdf2.format(dt));

                            calendar.setTime(dt_1);
                            tvBackCarDate.setText(sdf1.format(dt_1));
                            tvBackCarWeek.setText(DateFormatUtils.weekFormat(calendar.get(Calendar.DAY_OF_WEEK)));
                            tvBackCarTime.setText(sdf2.format(dt_1));

                            tvGetAddress.setText(getIntent().getStringExtra("get_city") + getIntent().getStringExtra("get_address"));
                            tvBackAddress.setText(getIntent().getStringExtra("back_city") + getIntent().getStringExtra("back_address"));


                            double temp_1;
                            try {
                                // The distance must be a whole number; "12.5", an empty string or
                                // null falls back to 0.
                                int distance = Integer.valueOf(detail.getData().getDiffMiles());
                                Kilometre = distance;
                            } catch (Exception e) {
                                Kilometre = 0;
                            }

                            temp_1 = detail.getData().getVehicleRental();
                            FirstDayRent = detail.getData().getFirstDayRent();
                            carPriceAll=temp_1;

                            Log.e("-----carPriceAll",""+carPriceAll);
                            tvCarPrice.setText("" + temp_1);
                            newCarPrice = temp_1;
                            // Shows the night unit price times days, e.g. "30x3=".
                            tvNightServiceGray.setText(detail.getData().getNightMoney() + "x\ufe0f" + days + "=");

                            tvCharge.setText(detail.getData().getServiceMoney() + "");
                            tvCash.setText("" + detail.getData().getCarDeposit());
                            tvTravelWrong.setText(detail.getData().getRegulationsDeposit() + "");


                            if (data.getNewDate() != null && data.getNewDate().size() != 0) {
                                // Insurance cost is the per-day service money times days, e.g. 40
                                // × 3 = 120. serviceMoneyJC starts with the same value. With no
                                // services both are 0.0.
                                serviceMoneyJC = mul(data.getNewDate().get(selectPosion.get(0)).getServiceMoney(), days);
                                serviceMoney = mul(data.getNewDate().get(selectPosion.get(0)).getServiceMoney(), days);
                                insuranceType = "" + data.getNewDate().get(selectPosion.get(0)).getInsuranceType();
                                insuranceTypeName = data.getNewDate().get(selectPosion.get(0)).getInsuranceName();
                                insuranceExplain = data.getNewDate().get(selectPosion.get(0)).getServiceExplain();
                                tvNoworryPriceGray.setText(fm(data.getNewDate().get(selectPosion.get(0)).getServiceMoney()) + "x\ufe0f" + days + "=");
                                tvNoworryPrice.setText(mul(data.getNewDate().get(selectPosion.get(0)).getServiceMoney(), days)+"");
                            } else {
                                serviceMoney = 0.0;
                                serviceMoneyJC = 0.0;
                            }


                            // Deposits are built from their string form so the add and subtract
                            // stay decimal-exact. Payable deposit = car + violation − member
                            // reduction, e.g. 3000 + 2000 − 1000 = 4000.
                            String RegC = "" + detail.getData().getGradeCutCarDeposit();
                            CutCarDeposit = new BigDecimal(RegC);
                            String CarP = "" + detail.getData().getCarDeposit();
                            CarDeposit = new BigDecimal(CarP);
                            String RegP = "" + detail.getData().getRegulationsDeposit();
                            RegulationsDeposit = new BigDecimal(RegP);
                            BigDecimal BG = CarDeposit.add(RegulationsDeposit);


                            all_cash=""+BG.subtract(CutCarDeposit);


                            tv_old_all_cash.setText("¥" + CommonUtils.formatMoney(BG.doubleValue()));
                            tv_all_cash.setText("¥" + CommonUtils.formatMoney(BG.subtract(CutCarDeposit).doubleValue()));
                            // The old total and the reduction label show only when the member
                            // reduction is above zero.
                            if (CutCarDeposit.compareTo(BigDecimal.ZERO) > 0) {
                                tv_old_all_cash.setVisibility(View.VISIBLE);
                                tvVipJm.setVisibility(View.VISIBLE);
                            } else {
                                tv_old_all_cash.setVisibility(View.GONE);
                                tvVipJm.setVisibility(View.GONE);
                            }


                            // Pickup and return fees are summed as doubles, then rounded half-up
                            // to 2 decimals. This drops binary noise such as 0.1 + 0.2 =
                            // 0.30000000000000004, giving 0.3. For example, 15.5 + 20.25 gives
                            // 35.75.
                            double t1 = 0;
                            if (!"".equals(detail.getData().getPickupMoney() + "")) {
                                t1 += Double.valueOf(detail.getData().getPickupMoney());
                                pickupMoney=""+detail.getData().getPickupMoney();
                            }

                            if (!"".equals(detail.getData().getReturnMoney() + "")) {
                                t1 += Double.valueOf(detail.getData().getReturnMoney());
                                dropoffMoney=""+detail.getData().getReturnMoney();
                            }


                            BigDecimal bigDecimal = new BigDecimal(t1);
                            // new BigDecimal(double) keeps the double's exact binary value, so
                            // rounding happens on that value.
                            t1 = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();//ROUND_HALF_UP四舍五入

                            tvGetBackServicePrice.setText(t1 + "");
                            nightDj=""+detail.getData().getNightMoney();
                            // Each of pickup and return adds one night fee when its hour is 21 or
                            // later, before 8, or exactly 08:00. For example, pickup 21:30 and
                            // return 08:00 give day = 2, so a night fee of 30 gives nightPay 60; a
                            // return at 08:30 adds nothing. The times are read back from the
                            // "HH:mm" text set above, so those setText calls must run first.
                            if (!tvGetCarTime.getText().toString().equals("")&&!tvBackCarTime.getText().toString().equals("")){
                                String s[] = tvGetCarTime.getText().toString().split(":");//08:30
                                String s1[] = tvBackCarTime.getText().toString().split(":");//21:30
                                // 取车、还车时间在 21:00 之后或 8:00 及之前各计一次夜间服务费
                                int day=0;
                                if (Integer.parseInt(s[0]) >= 21 || Integer.parseInt(s[0]) < 8 || Integer.parseInt(s[0]) == 8 && Integer.parseInt(s[1]) == 0) {
                                    day+=1;
                                    nightPickupMoney=""+detail.getData().getNightMoney();
                                }
                                if (Integer.parseInt(s1[0]) < 8 || Integer.parseInt(s1[0]) == 8 && Integer.parseInt(s1[1]) == 0 || Integer.parseInt(s1[0]) >= 21) {
                                    day+=1;
                                    nightReturnMoney=""+detail.getData().getNightMoney();
                                }
                                nightPay=mul(detail.getData().getNightMoney(),day);
                            }

                            tvNightService.setText(""+String.valueOf(nightPay));

                            tvVipJm.setText(((detail.getData().getGradeCutCarDeposit() > 0) ? "会员权益减免 ¥" : "会员权益减免 ¥") + CommonUtils.formatMoney(detail.getData().getGradeCutCarDeposit()));


                            // An empty or null DiffPlaceMoney gives a yd price of 0; any other
                            // value must parse as a number.
                            ydPrice=fm(detail.getData().getDiffPlaceMoney() != null && !detail.getData().getDiffPlaceMoney().equals("") ? Double.parseDouble(detail.getData().getDiffPlaceMoney()) : 0);

                            // Total before discounts is rent + night fee + service charge +
                            // pickup/return fee + insurance service + black label fee + yd price.
                            // Every part must already be set above, or a value from an earlier
                            // response would be summed in. The sum is rounded half-up to 2
                            // decimals into originalPrice before getMaxYh(0) runs.
                            payMoney=newCarPrice +nightPay+ fm(detail.getData().getServiceMoney()) + fm(t1) + serviceMoney +allBlackLabelPrice+ydPrice;
                            BigDecimal b1 = new BigDecimal(payMoney);
                            originalPrice= b1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();//ROUND_HALF_UP四舍五入
                            getMaxYh(0);
                            rlBg.setVisibility(View.VISIBLE);

                            // The yd row shows, and o is 1, only when distance, unit price and
                            // money are all non-empty and not "0" or "0.0".
                            if ("".equals(detail.getData().getDiffMiles()) ||
                                    "".equals(detail.getData().getSelectValue()) ||
                                    "".equals(detail.getData().getDiffPlaceMoney()) ||
                                    "0".equals(detail.getData().getDiffPlaceMoney()) ||
                                    "0.0".equals(detail.getData().getDiffPlaceMoney()) ||
                                    "0".equals(detail.getData().getSelectValue()) ||
                                    "0.0".equals(detail.getData().getSelectValue())) {
                                rlYd.setVisibility(View.GONE);
                                o = 0;

                            } else {
                                o = 1;
                                rlYd.setVisibility(View.VISIBLE);
                                // Reads like "12(公里)x2(元)", i.e. distance times unit price.
                                tvYdPriceGray.setText(detail.getData().getDiffMiles() + "(公里)x" + detail.getData().getSelectValue() + "(元)");
                                tvYdPrice.setText(detail.getData().getDiffPlaceMoney() + "");
                            }


                            tvCash.setText("" + detail.getData().getCarDeposit());//押金
                            tvTravelWrong.setText("" + detail.getData().getRegulationsDeposit());//违章押金


                            //押金详情
                            offlineInfoBeanArrayList.clear();
                            // Cleared first so a repeated response replaces the deposit rows.
                            offlineInfoBeanArrayList.addAll(detail.getProductDetails().getRentalDeposit().getOfflineDeposit().getOfflineInfo());
                            checkOrderOfflineAdapter.notifyDataSetChanged();

                            //商家取消订单政策
                            cancelOrderBeanList.clear();
                            // Cleared first so a repeated response replaces the cancellation
                            // rules.
                            cancelOrderBeanList.addAll(detail.getProductDetails().getLoggedInCancelOrder());
                            checkOrderCancelAdapter.notifyDataSetChanged();


                            tv_item_3.setText("" + detail.getLeaseCancellation());
                            tv_item_6.setText("芝麻信用"+detail.getSesameSeed()+"分以上可用");

                            tv_mx_text.setText("芝麻信用≥"+detail.getSesameSeed()+"分有机会享受免押(车辆押金+违章押金)");

                            // Passes the text tvPayMoney holds at this point, after getMaxYh(0)
                            // above. The insurance figure repeats the earlier formula, giving 0.0
                            // when there are no services.
                            ScConfirmPaymentPageView(productId, getIntent().getStringExtra("get_city"),
                                    detail.getData().getProductName(), FirstDayRent + "", days + "", tvPayMoney.getText().toString(),
                                    carPriceAll + "", (data.getNewDate() != null && data.getNewDate().size() != 0 ? mul(data.getNewDate().get(selectPosion.get(0)).getServiceMoney(), days) : 0.0) + "", tvGetBackServicePrice.getText().toString(), tvCharge.getText().toString(),
                                    (BG.subtract(CutCarDeposit)) + "", detail.getData().getCarDeposit() + "", detail.getData().getRegulationsDeposit() + "",
                                    detail.getData().getGradeCutCarDeposit() + "", detail.getData().getSeatNumber(), detail.getData().getOutputVolume(), detail.getData().getVariableBox(),
                                    gName);
                        } else {
                            ToastUtil.showToast(detail.getMessage());
                        }
                    }
                });

    }

}
