package com.zentetec.mapleleaftrip.activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import com.bumptech.glide.Glide;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.SpecialOfferListAdapter;
import com.zentetec.mapleleaftrip.model.IsAnyShopDistribution;
import com.zentetec.mapleleaftrip.model.ProductList;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;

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

/**
 * Screen listing special-offer cars for the city in tvCity: the first two results fill the two top
 * cards, and the rest go to the list behind adapter.
 */
public class SpecialOfferActivity extends BaseActivity{
    @BindView(R.id.tv_back_city)
    TextView tvBackCity;
    /**
     * When non-empty, this replaces the tvBackCity text as the city name in the return-side
     * availability request.
     */
    private String backCircleCity = "";
    private String g_getCircleCity = "";
    private String g_backCircleCity = "";

    @BindView(R.id.tv_more)
    TextView tv_more;

    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;
    @BindView(R.id.tv_back_address)
    TextView tvBackAddress;
    @BindView(R.id.iv_get_address)
    ImageView ivGetAddress;
    @BindView(R.id.switch_get_address)
    Switch switchGetAddress;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_no_data)
    FrameLayout llNoData;
    @BindView(R.id.ll_no_order)
    RelativeLayout llNoOrder;
    @BindView(R.id.ll_no_wifi)
    RelativeLayout llNoWifi;

    /**
     * Asks the server whether the city in tvCity offers shop pickup, delivery, both or neither,
     * and sets both the pickup and return switches to match. When isget is true, it also loads the
     * default addresses, passing whether delivery is forced.
     */
    private void getIsSwitch(boolean isget) {
        getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        map.put("cityName", tvCity.getText().toString());
        // Each request overwrites this field, so it only ever holds the most recent request.
        subscription = ApiManager.getInstence().getDailyService(this).isAnyShop_Distribution(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IsAnyShopDistribution>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Throwable throwable = e;
                        if (throwable instanceof HttpException) {
                            ResponseBody body = ((HttpException) throwable).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(IsAnyShopDistribution model) {
                        // Only code "0000" counts as success; any other code just shows the server
                        // message and leaves the switches unchanged.
                        if ("0000".equals(model.getCode())) {
                            // Shop and delivery both offered: the switches start unchecked but
                            // stay visible and clickable, so the user picks the mode.
                            if (model.getData().isShopisAny() && model.getData().isDistributionisAny()) {
                                switchGetAddress.setChecked(false);
                                switchBackAddress.setChecked(false);
                                isSwitchGetAddress = false;
                                isSwitchBackAddress = false;
                                switchGetAddress.setVisibility(View.VISIBLE);
                                switchBackAddress.setVisibility(View.VISIBLE);
                                ivGetAddress.setImageResource(R.drawable.topd_false);
                                ivBackAddress.setImageResource(R.drawable.topd_false);
                                ivGetAddress.setClickable(true);
                                ivGetAddress.setEnabled(true);
                                ivBackAddress.setClickable(true);
                                ivBackAddress.setEnabled(true);
                                ll1.setVisibility(View.VISIBLE);
                                // The second row is only shown when swSattus is set; otherwise it
                                // keeps its current visibility.
                                if(swSattus){
                                    ll2.setVisibility(View.VISIBLE);
                                }
                                if(isget){
                                    getDefaultAddress(false,tvGetAddress, tvBackAddress);
                                }
                            } else if (model.getData().isDistributionisAny() && !model.getData().isShopisAny()) {
                                switchGetAddress.setChecked(true);
                                switchBackAddress.setChecked(true);
                                switchGetAddress.setVisibility(View.GONE);
                                switchBackAddress.setVisibility(View.GONE);
                                isSwitchGetAddress = true;
                                isSwitchBackAddress = true;
                                ivGetAddress.setImageResource(R.drawable.topd_true);
                                ivBackAddress.setImageResource(R.drawable.topd_true);
                                ll1.setVisibility(View.VISIBLE);
                                if(swSattus){
                                    ll2.setVisibility(View.VISIBLE);
                                }
                                if(isget){
                                    getDefaultAddress(true,tvGetAddress, tvBackAddress);
                                }
                            } else if (!model.getData().isDistributionisAny() && model.getData().isShopisAny()) {
                                switchGetAddress.setChecked(false);
                                switchBackAddress.setChecked(false);
                                switchGetAddress.setChecked(false);
                                switchBackAddress.setChecked(false);
                                isSwitchGetAddress = false;
                                isSwitchBackAddress = false;
                                ivGetAddress.setImageResource(R.drawable.topd_false);
                                ivBackAddress.setImageResource(R.drawable.topd_false);
                                if(isget){
                                    getDefaultAddress(false,tvGetAddress, tvBackAddress);
                                }
                            } else if (!model.getData().isDistributionisAny() && !model.getData().isShopisAny()) {
                                ToastUtil.showToast("该城市暂无服务");
                                tvGetAddress.setText("");
                                tvBackAddress.setText("");
                            }
                        } else {
                            ToastUtil.showToast(model.getMessage());
                        }
                    }
                });
    }

    /**
     * Same check as getIsSwitch, but only for the return side, and using the return city. It never
     * touches the pickup switch or address.
     */
    private void getReturnCityIsSwitch(boolean isget) {

        getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        // A non-empty backCircleCity wins over the visible return-city text.
        if (backCircleCity != null && !backCircleCity.equals("")) {
            map.put("cityName", backCircleCity);
        } else {
            map.put("cityName", tvBackCity.getText().toString());
        }
        subscription = ApiManager.getInstence().getDailyService(this).isAnyShop_Distribution(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IsAnyShopDistribution>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Throwable throwable = e;
                        if (throwable instanceof HttpException) {
                            ResponseBody body = ((HttpException) throwable).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                                ToastUtil.showToast(e.getMessage());

                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(IsAnyShopDistribution model) {
                        if ("0000".equals(model.getCode())) {
                            if (model.getData().isShopisAny() && model.getData().isDistributionisAny()) {
                                switchBackAddress.setChecked(false);
                                isSwitchBackAddress = false;
                                switchBackAddress.setVisibility(View.VISIBLE);
                                ivBackAddress.setImageResource(R.drawable.topd_false);
                                if(swSattus){
                                    ll2.setVisibility(View.VISIBLE);
                                }
                                ivBackAddress.setClickable(true);
                                ivBackAddress.setEnabled(true);
                                if(isget){
                                    getDefaultReturnAddress(false,tvBackAddress,tvBackAddress);
                                }
                            } else if (model.getData().isDistributionisAny() && !model.getData().isShopisAny()) {
                                switchBackAddress.setChecked(true);
                                switchBackAddress.setVisibility(View.GONE);
                                isSwitchBackAddress = true;
                                ivBackAddress.setImageResource(R.drawable.topd_true);
                                if(swSattus){
                                    ll2.setVisibility(View.VISIBLE);
                                }
                                if(isget){
                                    getDefaultReturnAddress(true,tvBackAddress,tvBackAddress);
                                }
                            } else if (!model.getData().isDistributionisAny() && model.getData().isShopisAny()) {
                                switchBackAddress.setChecked(false);
                                switchBackAddress.setChecked(false);
                                isSwitchBackAddress = false;
                                ivBackAddress.setImageResource(R.drawable.topd_false);
                                if(isget){
                                    getDefaultReturnAddress(false,tvBackAddress,tvBackAddress);
                                }
                            } else if (!model.getData().isDistributionisAny() && !model.getData().isShopisAny()) {
                                ToastUtil.showToast("该城市暂无服务");
                                tvBackAddress.setText("");
                            }
                        } else {
                            ToastUtil.showToast(model.getMessage());
                        }
                    }
                });
    }

    @BindView(R.id.iv_back_address)
    ImageView ivBackAddress;

    @BindView(R.id.switch_back_address)
    Switch switchBackAddress;
    @BindView(R.id.tv_flag2)
    TextView tvFlag2;
    @BindView(R.id.tv_flag3)
    TextView tvFlag3;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_original)
    TextView tvOriginal;

    @BindView(R.id.tv_label1)
    TextView tvLabel1;
    @BindView(R.id.tv_label2)
    TextView tvLabel2;

    @BindView(R.id.ll_car_over)
    LinearLayout llCarOver;

    boolean isSwitchGetAddress = false;
    boolean isSwitchBackAddress = false;
    /**
     * The g_ copies, not isSwitchGetAddress/isSwitchBackAddress, are what getCarList sends as
     * ShopTakeSettings.
     */
    boolean g_isSwitchGetAddress = false;
    boolean g_isSwitchBackAddress = false;

    /**
     * time
     **/
    private String fStartTime;
    private String fEndTime;
    private int g_ckservicing;
    private int g_rkservicing;
    /**
     * Gates whether ll2 is made visible after an availability response.
     */
    private boolean swSattus = false;
    /**
     * 数据
     **/
    private List<ProductList.DataBean> cars = new ArrayList<>();
    /**
     * 请求
     **/
    private Subscription subscription;
    Loadingdialog loadingdialog;

    /**
     * Sent as hCname in the car list request.
     */
    private String beforeRlSelectBackCity = "";


    SpecialOfferListAdapter adapter;

    private String ossurl = "";

    ProductList.DataBean topData1;
    ProductList.DataBean topData2;

    @BindView(R.id.ll_top_r)
    LinearLayout llTopR;
    @BindView(R.id.ll_top_l)
    LinearLayout llTopL;

    @BindView(R.id.iv_car)
    ImageView ivCar;
    @BindView(R.id.tv_carname)
    TextView tvCarname;
    @BindView(R.id.tv_flag)
    TextView tvFlag;
    @BindView(R.id.tv_flag2_r)
    TextView tvFlag2R;
    @BindView(R.id.tv_flag3_r)
    TextView tvFlag3R;
    @BindView(R.id.tv_price_r)
    TextView tvPriceR;
    @BindView(R.id.tv_original_r)
    TextView tvOriginalR;
    @BindView(R.id.ll_car_over_r)
    LinearLayout llCarOverR;
    @BindView(R.id.iv_car_r)
    ImageView ivCarR;
    @BindView(R.id.tv_carname_r)
    TextView tvCarnameR;
    @BindView(R.id.tv_flag_r)
    TextView tvFlagR;

    @BindView(R.id.tv_label1_r)
    TextView tvLabel1R;
    @BindView(R.id.tv_label2_r)
    TextView tvLabel2R;

    /**
     * Loads up to 100 special-offer cars (page 1 only, isSpecial=1) for the current city, times
     * and pickup/return choices. It then splits the result between the two top cards and the list.
     */
    private void getCarList() {

        SharedPreferences loginPrf = getSharedPreferences("login_pref", Context.MODE_PRIVATE);

        loadingdialog.show();
        String settings = "";
        String settings1, settings2;
        // A switch that is off maps to "1" and one that is on maps to "0". For example, pickup on
        // and return off gives "0,1".
        if (!g_isSwitchGetAddress) {
            settings1 = "1";
        } else {
            settings1 = "0";
        }
        if (!g_isSwitchBackAddress) {
            settings2 = "1";
        } else {
            settings2 = "0";
        }
        settings = settings1 + "," + settings2;
        Map<String, String> map = new HashMap<>();
        map.put("cname", tvCity.getText().toString());
        map.put("pageIndex", "1");
        map.put("pageSize", "100");
        map.put("BrandId", "");
        map.put("startMoney", "");
        map.put("endMoney", "");
        map.put("CarModelId", "");
        map.put("ishot", "");
        map.put("startTime", fStartTime);
        map.put("endTime", fEndTime);
        // Concatenating with "" turns the int values into strings, because every value in the map
        // must be a String.
        map.put("ckservicing", g_ckservicing + "");
        map.put("rkservicing", g_rkservicing + "");
        map.put("isSpecial", "1");

        //0表示配送  1表示上门领取
        map.put("ShopTakeSettings", settings);
        map.put("circleCityname", g_getCircleCity);
        map.put("hCname", beforeRlSelectBackCity);
        // A null return circle city is sent as "" so the map never carries null.
        map.put("hCircleCityname", g_backCircleCity == null ? "" : g_backCircleCity);

        // Users who are not logged in are sent with an empty userId rather than leaving the key
        // out.
        if (loginPrf.getString("user_id", "") != null && !loginPrf.getString("user_id", "").equals("")) {
            map.put("userId", loginPrf.getString("user_id", ""));
        } else {
            map.put("userId", "");
        }

        subscription = ApiManager.getInstence().getDailyService(this).productList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProductList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // The dialog shown at the start of the request is dismissed on both paths;
                        // onCompleted does nothing.
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        // Any failure, HTTP or not, shows the no-network state. Only an
                        // HttpException also logs its error body.
                        llNoData.setVisibility(View.VISIBLE);
                        llNoWifi.setVisibility(View.VISIBLE);
                        llNoOrder.setVisibility(View.GONE);
                        Throwable throwable = e;
                        if (throwable instanceof HttpException) {
                            ResponseBody body = ((HttpException) throwable).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(ProductList model) {
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        if ("0000".equals(model.getCode())) {
                            if (model.getData().size() > 0) {
                                llNoData.setVisibility(View.GONE);
                                llNoOrder.setVisibility(View.GONE);
                                llNoWifi.setVisibility(View.GONE);
                                // ossurl must be set before initTop1/initTop2, because they prefix
                                // it to the image paths.
                                ossurl = model.getOssurl();
                                adapter.setUrl(ossurl);

                                // cars is a separate list, so removing items from it leaves
                                // model.getData() intact. That is why the indexes 0 and 1 are
                                // still read from model.getData() below.
                                cars.clear();
                                cars.addAll(model.getData());

                                // With 5 results, item 0 goes to the left card, item 1 to the
                                // right card, and 3 stay in cars, so the "more" link shows. With 1
                                // result, the right card is hidden, cars is empty and "more" is
                                // gone.
                                if(cars.size()>=1) {
                                    topData1 = model.getData().get(0);
                                    cars.remove(0  );
                                    initTop1();
                                    llTopL.setVisibility(View.VISIBLE);
                                }else {
                                    // INVISIBLE rather than GONE, so the empty card still takes up
                                    // its space.
                                    llTopL.setVisibility(View.INVISIBLE);
                                }

                                // This is checked after the first removal, so it is true only when
                                // the server returned at least two cars.
                                if(cars.size()>=1) {
                                    topData2 = model.getData().get(1);
                                    cars.remove(0);
                                    initTop2();
                                    llTopR.setVisibility(View.VISIBLE);
                                }else {
                                    llTopR.setVisibility(View.INVISIBLE);
                                }

                                if (cars!=null&&cars.size()>0){
                                    tv_more.setVisibility(View.VISIBLE);
                                }else {
                                    tv_more.setVisibility(View.GONE);
                                }
                                adapter.notifyDataSetChanged();

                            } else {
                                // A successful response with no cars shows the empty-result panel
                                // instead of the no-network one.
                                llNoData.setVisibility(View.VISIBLE);
                                llNoOrder.setVisibility(View.VISIBLE);
                                llNoWifi.setVisibility(View.GONE);

                            }
                        } else {
                            // A non-"0000" code shows only the message. The no-data panels keep
                            // whatever state they already had.
                            ToastUtil.showToast(model.getMessage());
                        }
                    }
                });
    }

    /**
     * Fills the left top card from topData1. The right card is filled the same way by initTop2.
     */
    private void initTop1() {

        Glide.with(this).load(ossurl + topData1.getProductImage()).into(ivCar);
        tvCarname.setText(topData1.getProductName());
        tvFlag.setText(topData1.getOutputVolume());
        tvFlag2.setText(topData1.getVariableBox());
        tvFlag3.setText(topData1.getSeatNumber());
        tvPrice.setText(CommonUtils.doubleTrans(topData1.getBasicsPrice()));
        // The old price is shown struck through as a per-day price.
        tvOriginal.setText("¥" + topData1.getOldPrice() + "/天");
        tvOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // The old price is hidden when its display is turned off (0) or when the price itself is
        // 0.
        if (topData1.getIsOpenOldPrice()==0||topData1.getOldPrice()==0){
            tvOriginal.setVisibility(View.INVISIBLE);
        }else {
            tvOriginal.setVisibility(View.VISIBLE);
        }

        // An inventory value of "0" shows the llCarOver layer over the card; any other value hides
        // it.
        if (topData1.getCanUseInventory().equals("0")){
            llCarOver.setVisibility(View.VISIBLE);
        }else {
            llCarOver.setVisibility(View.INVISIBLE);
        }


        // "".equals is safe on null, and the == null check then covers a missing label. A null or
        // empty label is removed from the layout with GONE.
        if ("".equals(topData1.getLabelNameOne())||topData1.getLabelNameOne()==null){ //标签一
            tvLabel1.setVisibility(View.GONE);

        }else{
            tvLabel1.setVisibility(View.VISIBLE);
            tvLabel1.setText(topData1.getLabelNameOne());
        }

        if ("".equals(topData1.getLabelNameTwo())||topData1.getLabelNameTwo()==null){ //标签二
            tvLabel2.setVisibility(View.GONE);

        }else{
            tvLabel2.setVisibility(View.VISIBLE);
            tvLabel2.setText(topData1.getLabelNameTwo());
        }

    }

    /**
     * Mirror of initTop1 for the right card, using topData2 and the _r views.
     */
    private void initTop2() {

        Glide.with(this).load(ossurl + topData2.getProductImage()).into(ivCarR);
        tvCarnameR.setText(topData2.getProductName());
        tvFlagR.setText(topData2.getOutputVolume());
        tvFlag2R.setText(topData2.getVariableBox());
        tvFlag3R.setText(topData2.getSeatNumber());
        tvPriceR.setText(CommonUtils.doubleTrans(topData2.getBasicsPrice()));
        tvOriginalR.setText("¥" + topData2.getOldPrice() + "/天");
        tvOriginalR.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        if (topData2.getIsOpenOldPrice()==0||topData2.getOldPrice()==0){
            tvOriginalR.setVisibility(View.INVISIBLE);
        }else {
            tvOriginalR.setVisibility(View.VISIBLE);
        }

        if (topData2.getCanUseInventory().equals("0")){
            llCarOverR.setVisibility(View.VISIBLE);
        }else {
            llCarOverR.setVisibility(View.INVISIBLE);
        }


        if ("".equals(topData2.getLabelNameOne())||topData2.getLabelNameOne()==null){ //标签一
            tvLabel1R.setVisibility(View.GONE);

        }else{
            tvLabel1R.setVisibility(View.VISIBLE);
            tvLabel1R.setText(topData2.getLabelNameOne());
        }

        if ("".equals(topData2.getLabelNameTwo())||topData2.getLabelNameTwo()==null){ //标签二
            tvLabel2R.setVisibility(View.GONE);

        }else{
            tvLabel2R.setVisibility(View.VISIBLE);
            tvLabel2R.setText(topData2.getLabelNameTwo());
        }

    }



}
