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

public class CheckOrderNewActivity extends BaseActivity {


    private Subscription subscription;
    private String insuranceTypeName;
    int Kilometre=0;
    @BindView(R.id.iv_car_img)
    ImageView ivCarImg;
    @BindView(R.id.tv_carname)
    TextView tvCarname;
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
    @BindView(R.id.tv_back_car_date)
    TextView tvBackCarDate;
    @BindView(R.id.tv_back_car_week)
    TextView tvBackCarWeek;
    @BindView(R.id.tv_back_car_time)
    TextView tvBackCarTime;
    @BindView(R.id.tv_car_price)
    TextView tvCarPrice;
    @BindView(R.id.tv_night_service)
    TextView tvNightService;
    @BindView(R.id.tv_get_back_service_price)
    TextView tvGetBackServicePrice;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.tv_travel_wrong)
    TextView tvTravelWrong;
    @BindView(R.id.tv_vip_jm)
    TextView tvVipJm;
    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;
    @BindView(R.id.tv_back_address)
    TextView tvBackAddress;
    @BindView(R.id.tv_noworry_price)
    TextView tvNoworryPrice;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_noworry_price_gray)
    TextView tvNoworryPriceGray;
    @BindView(R.id.tv_yd_price_gray)
    TextView tvYdPriceGray;
    @BindView(R.id.tv_yd_price)
    TextView tvYdPrice;
    @BindView(R.id.tv_night_service_gray)
    TextView tvNightServiceGray;
    @BindView(R.id.ll_hy_qy)
    LinearLayout ll_hy_qy;                      //权益父控件
    @BindView(R.id.tv_mx_text)
    TextView tv_mx_text;                        //芝麻信用免押服务文字
    @BindView(R.id.tv_item_3)
    TextView tv_item_3;                         //租车取消费
    @BindView(R.id.tv_item_6)
    TextView tv_item_6;                         //芝麻信用
    @BindView(R.id.tv_old_all_cash)
    TextView tv_old_all_cash;                   //原费用
    @BindView(R.id.tv_all_cash)
    TextView tv_all_cash;                       //总共费用
    @BindView(R.id.ll_money_zw)
    LinearLayout ll_money_zw;                   //底部费用占位
    @BindView(R.id.ll_money_zh)
    LinearLayout ll_money_zh;                   //底部费用正式
    @BindView(R.id.ll_main_bg)
    LinearLayout ll_main_bg;                    //背景控件
    @BindView(R.id.sl_main)
    NestedScrollView sl_main;                   //中间滚动控件
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;                   //底部
    @BindView(R.id.rl_yd)
    RelativeLayout rlYd ;                   //异地容器
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;                    //背景容器
    Loadingdialog loadingdialog;
    double ydPrice;
    private Double payMoney;


    private Double nightPay;
    private String pickupMoney = "0";          //取车费
    private String dropoffMoney = "0";          //还车费
    private String nightPickupMoney = "0";      //夜间取车
    private String nightReturnMoney = "0";      //夜间还车
    private String nightDj;
    private double allBlackLabelPrice = 0;
    private List<ProductDetail.ProductDetailsBean.CancelOrderBean> cancelOrderBeanList=new ArrayList<>();
    private CheckOrderCancelAdapter checkOrderCancelAdapter ;
    private CheckOrderOfflineAdapter checkOrderOfflineAdapter ;
    private List<ProductDetail.ProductDetailsBean.RentalDepositBean.OfflineDepositBean.OfflineInfoBean> offlineInfoBeanArrayList=new ArrayList<>();

    private Enjoyment data;
    private long days;
    private double originalPrice;
    private double newCarPrice;
    private Double serviceMoney;
    private CheckOrderServiceListAdapter checkOrderServiceAdapter;
    private String fStartTime;
    private String fEndTime;
    private String productId;
    private String productImage;
    private List<Enjoyment.NewDateBean> dataLists = new ArrayList<>();
    private List<Integer> selectPosion=new ArrayList<>();
    private  double carPriceAll;
    private String insuranceType;
    private String insuranceExplain;
    private double FirstDayRent;
    // 1 when a different-place return fee applies, else 0
    private int o = 0;




    BigDecimal CutCarDeposit;//减免金额
    BigDecimal CarDeposit;//租车押金
    BigDecimal RegulationsDeposit;//违章押金

  /**
   * This method builds the order preview request from intent extras and the selected circles. On
   * reply, it fills car, time, address, fee and deposit fields, and computes the amount due.
   */
  private void getOrderCheckBox() {

        // With no saved user_id, the request sends an empty userId.
        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> query = new HashMap<>();
        query.put("product_id", getIntent().getStringExtra("product_id"));
        query.put("PickupCity", getIntent().getStringExtra("get_city"));
        query.put("ReturnCity", getIntent().getStringExtra("back_city"));
        // Kilometre starts at 0 and is overwritten from the response's diffMiles. A later request
        // sends the last parsed mileage.
        query.put("Kilometre",""+Kilometre);
        query.put("userId", sharedPreferences.getString("user_id", ""));
        query.put("YPickupCarTime", fStartTime);
        query.put("YReturnCarTime",fEndTime);
        query.put("product_boxid", getIntent().getStringExtra("blindboxid"));
        query.put("VersionDistinction", "1");
        // A non-empty circle id replaces the intent's place id and forces distribution type "3".
        // Otherwise the type is "2" when isGet is true and "1" when it is not. The return side
        // below follows the same rule.
        if (g_getCircleId != null && !g_getCircleId.equals("")) {
            query.put("pcarryplaceId", g_getCircleId);
            query.put("PickupDistributType", "3");
        } else {
            query.put("pcarryplaceId", getIntent().getStringExtra("pcarryplaceId"));
            query.put("PickupDistributType", getIntent().getBooleanExtra("isGet", false) ? "2" : "1");
        }
        if (g_backCircleId != null && !g_backCircleId.equals("")) {
            query.put("rcarryplaceId", g_backCircleId);
            query.put("ReturnDistributType", "3");
        } else {
            query.put("rcarryplaceId", getIntent().getStringExtra("rcarryplaceId"));
            query.put("ReturnDistributType", getIntent().getBooleanExtra("isBack", false) ? "2" : "1");
        }
        Log.e("-----0",getIntent().getDoubleExtra("start_longitude", 0) +"---"+getIntent().getDoubleExtra("start_latitude", 0));
        Log.e("-----0",getIntent().getDoubleExtra("end_longitude", 0) +"-=-"+getIntent().getDoubleExtra("end_latitude", 0));
        // Missing coordinate extras are sent as 0.0.
        query.put("PickupCarlongitude", getIntent().getDoubleExtra("start_longitude", 0) + "");
        query.put("PickupCarlatitude", getIntent().getDoubleExtra("start_latitude", 0) + "");
        query.put("ReturnCarlongitude", getIntent().getDoubleExtra("end_longitude", 0) + "");
        query.put("ReturnCarlatitude", getIntent().getDoubleExtra("end_latitude", 0) + "");
        query.put("PickupPlace",getIntent().getStringExtra("get_address"));
        query.put("ReturnPlace",getIntent().getStringExtra("back_address"));

        subscription = ApiManager.getInstence().getDailyService(CheckOrderNewActivity.this)
                .productDetailsBlindbox(query)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProductDetail>() {
                    @Override
                    public void onCompleted() {
                        // The dialog may be null or already closed. onCompleted runs after onNext,
                        // so the dismiss is guarded each time.
                        if (loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        // zs is set to 1 on every outcome: completion, error, and a "0000" reply.
                        zs=1;
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Only HTTP errors have a response body to log. Other failures just close
                        // the dialog.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                        zs=1;
                        if (loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                    }

                    @Override
                    public void onNext(ProductDetail productDetail) {
                        if (loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }

                        Log.e("TTTTTTT",new Gson().toJson(productDetail));

                        // The main views are made visible before the result code is checked, so a
                        // non-"0000" reply still reveals the layout behind the toast.
                        sl_main.setVisibility(View.VISIBLE);
                        ll_main_bg.setVisibility(View.VISIBLE);
                        rl_bottom.setVisibility(View.VISIBLE);
                        // Only code "0000" fills the page. Any other code shows the server's
                        // message as a toast and leaves fields unset.
                        if ("0000".equals(productDetail.getCode())) {


                            ll_hy_qy.setVisibility(View.GONE);

                            nightDj = ""+productDetail.getData().getNightMoney();

                            // Inserting 0 at index 0 means selectPosion.get(0) is always 0 after
                            // this line. The first service plan is the one priced below.
                            selectPosion.add(0,0);
                            // With no plans from the server, one empty bean is added, so the
                            // service list still has a row to show.
                            if (data.getNewDate() == null || data.getNewDate().size() == 0) {
                                dataLists.add(new Enjoyment.NewDateBean());

                            } else {
                                dataLists.addAll(data.getNewDate());
                            }

                            // Any diffMiles that does not parse as an int (null, empty, or a
                            // decimal like "12.5") leaves Kilometre at 0.
                            try {
                               int Kilometre0 = Integer.valueOf(productDetail.getData().getDiffMiles());
                                Kilometre=Kilometre0;
                            }catch (Exception e){
                                Kilometre=0;
                            }

                            checkOrderServiceAdapter.notifyDataSetChanged();

                            productId = productDetail.getData().getId();
                            Glide.with(CheckOrderNewActivity.this).load(productDetail.getOssurl() + productDetail.getData().getProductImage()).into(ivCarImg);
                            productImage = productDetail.getOssurl() + productDetail.getData().getProductImage();
                            tvCarname.setText(productDetail.getData().getProductName());
                            tvLabel1.setText(productDetail.getData().getOutputVolume());
                            tvLabel2.setText(productDetail.getData().getVariableBox());
                            tvLabel3.setText(productDetail.getData().getSeatNumber());

                            // The night check further down splits the text of tvGetCarTime and
                            // tvBackCarTime on ':'. This format must stay "HH:mm" in 24-hour time,
                            // or that parsing breaks.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MM月dd日");

                            BigDecimal tst = null;

                            Calendar calendar = Calendar.getInstance();
                            long aLong = DateFormatUtils.str2Long(fStartTime, true);
                            long aLong1 = DateFormatUtils.str2Long(fEndTime, true);
                            Date date1 = new Date(aLong);
                            Date date2 = new Date(aLong1);
                            // One Calendar is reused. It is reset to each date before DAY_OF_WEEK
                            // is read, so the weekday matches the date beside it.
                            calendar.setTime(date1);

                            tvGetCarDate.setText(simpleDateFormat2.format(date1));
                            tvGetCarWeek.setText(DateFormatUtils.weekFormat(calendar.get(Calendar.DAY_OF_WEEK)));
                            tvGetCarTime.setText(simpleDateFormat.format(date1));

                            calendar.setTime(date2);
                            tvBackCarDate.setText(simpleDateFormat2.format(date2));
                            tvBackCarWeek.setText(DateFormatUtils.weekFormat(calendar.get(Calendar.DAY_OF_WEEK)));
                            tvBackCarTime.setText(simpleDateFormat.format(date2));
                            tvGetAddress.setText(getIntent().getStringExtra("get_city") + getIntent().getStringExtra("get_address"));
                            tvBackAddress.setText(getIntent().getStringExtra("back_city") + getIntent().getStringExtra("back_address"));
                            FirstDayRent = productDetail.getData().getFirstDayRent();
                            carPriceAll =  productDetail.getData().getVehicleRental();
                            tvCarPrice.setText(carPriceAll + "");
                            newCarPrice = carPriceAll;

                            tvNightServiceGray.setText(productDetail.getData().getNightMoney() + "x\ufe0f" + days + "=");
                            tvCharge.setText(productDetail.getData().getServiceMoney() + "");
                            tvCash.setText(productDetail.getData().getCarDeposit() + "");
                            tvTravelWrong.setText(productDetail.getData().getRegulationsDeposit() + "");


                            if (data.getNewDate() == null || data.getNewDate().size() == 0) {
                                serviceMoney = 0d;
                            } else {
                                // The service plan total is the daily price times rental days. For
                                // example, 50 × 3 = 150.
                                serviceMoney = mul(data.getNewDate().get(selectPosion.get(0)).getServiceMoney(), days);
                                tvNoworryPriceGray.setText(fm(data.getNewDate().get(selectPosion.get(0)).getServiceMoney()) + "x\ufe0f" + days + "=");
                                tvNoworryPrice.setText(mul(data.getNewDate().get(selectPosion.get(0)).getServiceMoney(), days) + "");
                                insuranceType = data.getNewDate().get(selectPosion.get(0)).getInsuranceType() + "";
                                insuranceTypeName = data.getNewDate().get(selectPosion.get(0)).getInsuranceName();
                                insuranceExplain = data.getNewDate().get(selectPosion.get(0)).getServiceExplain();
                            }

                            // Deposits are built from the string form of each value, so BigDecimal
                            // arithmetic works on the digits shown rather than on binary double
                            // fractions.
                            String gradeGutCarDeposit = productDetail.getData().getGradeCutCarDeposit() + "";
                            CutCarDeposit = new BigDecimal(gradeGutCarDeposit);

                            String carDeposit = productDetail.getData().getCarDeposit() + "";
                            CarDeposit = new BigDecimal(carDeposit);

                            String regulationsDeposit = productDetail.getData().getRegulationsDeposit() + "";
                            RegulationsDeposit = new BigDecimal(regulationsDeposit);

                            // The deposit total is the car deposit plus the violation deposit,
                            // minus the member reduction. For example, 3000 + 2000 = 5000, and
                            // with a cut of 1000 the total shows 4000.
                            BigDecimal zmBigDecimal =CarDeposit.add(RegulationsDeposit);

                            tv_old_all_cash.setText("¥" + CommonUtils.formatMoney(zmBigDecimal.doubleValue()));
                            tv_all_cash.setText("¥" + CommonUtils.formatMoney(zmBigDecimal.subtract(CutCarDeposit).doubleValue()));

                            // The original total and the reduction line are shown only when the
                            // reduction is above zero.
                            if (CutCarDeposit.compareTo(BigDecimal.ZERO) > 0) {
                                tv_old_all_cash.setVisibility(View.VISIBLE);//原总费用
                                tvVipJm.setVisibility(View.VISIBLE);//会员权益减免
                            } else {
                                tv_old_all_cash.setVisibility(View.GONE);//原总费用
                                tvVipJm.setVisibility(View.GONE);//会员权益减免
                            }

                            //送取车
                            double singlePrice = 0;
                            if (!"".equals(productDetail.getData().getPickupMoney() + "")) {
                                singlePrice += (double) productDetail.getData().getPickupMoney();
                                pickupMoney = productDetail.getData().getPickupMoney() + "";
                            }
                            if (!"".equals(productDetail.getData().getReturnMoney() + "")) {
                                singlePrice += (double) productDetail.getData().getReturnMoney();
                                dropoffMoney = productDetail.getData().getReturnMoney() + "";
                            }
                            // Pickup and return fees are summed, then rounded half-up to 2
                            // decimals. For example, 30 + 20.5 gives 50.5.
                            singlePrice = new BigDecimal(singlePrice).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            tvGetBackServicePrice.setText(singlePrice + "");
                            int nightCount = 0;



                            // A time counts as night when the hour is 21 or later, before 8, or
                            // exactly 08:00. So 20:59 and 08:01 are day, and 21:00, 07:59 and
                            // 08:00 are night. Pickup and return each add at most one, so
                            // nightCount is 0, 1 or 2.
                            if (!tvGetCarTime.getText().toString().equals("") && !tvBackCarTime.getText().toString().equals("")) {
                                String[] getTime = tvGetCarTime.getText().toString().split(":");
                                String[] backTime = tvBackCarTime.getText().toString().split(":");
                                if (Integer.parseInt(getTime[0]) >= 21 || Integer.parseInt(getTime[0]) < 8 || (Integer.parseInt(getTime[0]) == 8 && Integer.parseInt(getTime[1]) == 0)) {
                                    nightCount++;
                                    nightPickupMoney = productDetail.getData().getNightMoney() + "";
                                }
                                if (Integer.parseInt(backTime[0]) < 8 || (Integer.parseInt(backTime[0]) == 8 && Integer.parseInt(backTime[1]) == 0) || Integer.parseInt(backTime[0]) >= 21) {
                                    nightCount++;
                                    nightReturnMoney = productDetail.getData().getNightMoney() + "";
                                }
                                // The night fee is the per-time night price times nightCount. For
                                // example, a night price of 50 with pickup at 22:00 and return at
                                // 10:00 gives 50 × 1 = 50.
                                nightPay = mul((double) productDetail.getData().getNightMoney(), nightCount);
                            }
                            tvNightService.setText(nightPay + "");

                            tvVipJm.setText(   productDetail.getData().getGradeCutCarDeposit() > 0 ?   "会员权益减免 ¥"+CommonUtils.formatMoney(productDetail.getData().getGradeCutCarDeposit()) : "会员权益减免 ¥"+CommonUtils.formatMoney(productDetail.getData().getGradeCutCarDeposit()));
                            // A null or empty different-place fee counts as 0.
                            ydPrice = fm(productDetail.getData().getDiffPlaceMoney() == null || productDetail.getData().getDiffPlaceMoney().equals("") ? 0 : Double.parseDouble(productDetail.getData().getDiffPlaceMoney()));
                            // The amount due adds up rent, night fee, service charge, delivery
                            // fees, the service plan total, allBlackLabelPrice and the
                            // different-place fee. For example, 300 + 50 + 20 + 50.5 + 150 + 0 + 0
                            // = 570.5, rounded half-up to 2 decimals below.
                            payMoney = newCarPrice + nightPay + fm(productDetail.getData().getServiceMoney()) + fm(singlePrice) + serviceMoney + allBlackLabelPrice + ydPrice;

                            tst = new BigDecimal(payMoney);
                            // originalPrice is the amount due rounded half-up to 2 decimals. This
                            // is the value shown to pay.
                            originalPrice = tst.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                            tvPayMoney.setText(""+ CommonUtils.doubleTrans(originalPrice));

                            zs=1;

                            ll_money_zw.setVisibility(View.GONE);
                            ll_money_zh.setVisibility(View.VISIBLE);
                            rlBg.setVisibility(View.VISIBLE);
                            //判断异地还车
                            if (!"".equals(productDetail.getData().getDiffMiles()) && !"".equals(productDetail.getData().getSelectValue()) && !"".equals(productDetail.getData().getDiffPlaceMoney()) && !"0".equals(productDetail.getData().getDiffPlaceMoney()) && !"0.0".equals(productDetail.getData().getDiffPlaceMoney()) && !"0".equals(productDetail.getData().getSelectValue()) && !"0.0".equals(productDetail.getData().getSelectValue())) {
                                o = 1;
                                rlYd.setVisibility(View.VISIBLE);
                                tvYdPriceGray.setText(productDetail.getData().getDiffMiles() + "(公里)" + "x" + productDetail.getData().getSelectValue() + "(元)");
                                tvYdPrice.setText(productDetail.getData().getDiffPlaceMoney() + "");
                            } else {
                                rlYd.setVisibility(View.GONE);
                                o = 0;
                            }

                            // These lists are cleared and refilled in place rather than replaced,
                            // because the adapters are only notified, not handed a new list.
                            offlineInfoBeanArrayList.clear();
                            offlineInfoBeanArrayList.addAll(productDetail.getProductDetails().getRentalDeposit().getOfflineDeposit().getOfflineInfo());
                            checkOrderOfflineAdapter.notifyDataSetChanged();

                            cancelOrderBeanList.clear();
                            cancelOrderBeanList.addAll(productDetail.getProductDetails().getLoggedInCancelOrder());
                            checkOrderCancelAdapter.notifyDataSetChanged();

                            tv_item_3.setText(productDetail.getLeaseCancellation()+"");
                            tv_item_6.setText("芝麻信用" +productDetail.getSesameSeed() + "分以上可用");
                            tv_mx_text.setText("芝麻信用≥"+productDetail.getSesameSeed()+"分有机会享受免押(车辆押金+违章押金)");




                        } else {
                            ToastUtil.showToast(productDetail.getMessage());
                        }
                    }
                });
    }

}
