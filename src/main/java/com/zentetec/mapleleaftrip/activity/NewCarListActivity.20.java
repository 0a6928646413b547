package com.zentetec.mapleleaftrip.activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.CarListBean;
import com.zentetec.mapleleaftrip.model.GetOptimalCircleBean;
import com.zentetec.mapleleaftrip.model.SearchStoreList;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SensorsDataIgnoreTrackAppViewScreen
public class NewCarListActivity extends BaseActivity {

    private List<CarListBean.DataBean.ProductListBean> cars ;
    String carId;

    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;
    @BindView(R.id.tv_back_address)
    TextView tvBackAddress;

    @BindView(R.id.iv_back_address)
    ImageView ivBackAddress;
    @BindView(R.id.iv_get_address)
    ImageView ivGetAddress;

    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_back_city)
    TextView tvBackCity;

    @BindView(R.id.tv_get_car_address_single)
    TextView tvGetCarAddressSingle;
    @BindView(R.id.tv_back_car_address_single)
    TextView tvBackCarAddressSingle;

    //排序
    @BindView(R.id.tv_zn_px)
    TextView tv_zn_px;
    @BindView(R.id.iv_zn_px)
    ImageView iv_zn_px;
    @BindView(R.id.tv_pp)
    TextView tv_pp;
    @BindView(R.id.iv_pp)
    ImageView iv_pp;
    @BindView(R.id.tv_gd)
    TextView tv_gd;
    @BindView(R.id.iv_gd)
    ImageView iv_gd;

    private Subscription subscription;
    private double end_latitude;
    private double end_longitude;
    private double start_latitude;
    private double start_longitude;

    private double g_start_latitude;
    private double g_start_longitude;
    private double g_end_latitude;
    private double g_end_longitude;

    private String getCircleId= "" ;
    private String backCircleId= "" ;
    private String getCircleCity= "" ;
    private String backCircleCity= "" ;
    private String getCircleStrategyId= "" ;
    private String backCircleStrategyId= "" ;

    private String g_getCircleStrategyId= "" ;
    private String g_backCircleStrategyId= "" ;

    double latitude;
    double longitude;

    boolean isSwitchGetAddress = false;
    boolean isSwitchBackAddress = false;

    boolean g_isSwitchGetAddress = false;
    boolean g_isSwitchBackAddress = false;

    private int beginHour = 0;
    private int beginMin =  0;
    private int endHour =  0;
    private int endMin =  0;

    private int tbeginHour = 0;
    private int tbeginMin =  0;
    private int tendHour =  0;
    private int tendMin =  0;

    private int g_beginHour = 0;
    private int g_beginMin =  0;
    private int g_endHour =  0;
    private int g_endMin =  0;

    private int g_tbeginHour = 0;
    private int g_tbeginMin =  0;
    private int g_tendHour =  0;
    private int g_tendMin =  0;

    private int returnServiceTime = 0;
    private int fetchServiceTime = 0;
    private int g_fetchServiceTime = 0;

    private String beforeRlSelectCity = "";
    private String beforeRlSelectBackCity = "";

    private String pcarryplaceId= "" ;
    private String rcarryplaceId= "" ;

    private String g_pcarryplaceId= "" ;
    private String g_rcarryplaceId= "" ;

    /**
     * Asks the server for the service circle and car that match this product and the chosen times,
     * then opens the order screen for the car at index o in cars. The g_ fields decide what is
     * sent, so they must be set before this is called.
     */
    private void getOptimalCircleDate(String productId, final int o, String g_get_times, String g_back_times) {

        Map map = new HashMap();
        map.put("channel", "fyrentcar");
        map.put("productId", productId);

        // When true, pickup is at the customer's address ("0") and coordinates are sent; otherwise
        // it is at a shop ("1") and no coordinates are sent.
        if(g_isSwitchGetAddress){
            map.put("pickUpIsShop", "0");
            map.put("pickupLongitude", start_longitude + "");
            map.put("pickupLatitude", start_latitude + "");
        }else{
            map.put("pickUpIsShop", "1");
        }

        // Same rule for the return side.
        if(g_isSwitchBackAddress){
            map.put("returnIsShop", "0");
            map.put("returnLongitude", end_longitude + "");
            map.put("returnLatitude", end_latitude + "");
        }else{
            map.put("returnIsShop", "1");
        }

        map.put("pickupShopId", g_pcarryplaceId);
        map.put("returnShopId", g_rcarryplaceId);

        // The time strings get seconds appended, so a value ending in "10:30" is sent as
        // "10:30:00". Callers must pass strings that end in hours and minutes.
        map.put("pickupTime", g_get_times + ":00");
        map.put("returnTime", g_back_times + ":00");

        map.put("appChannel", "iOS");
        Log.e("----", new Gson().toJson(map));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        // Each request replaces the stored subscription, so only the latest one is kept.
        subscription = ApiManager.getInstence().getDailyService(this).gtOptimalCircleV3(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetOptimalCircleBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Only HTTP errors are logged, with their error body. Other errors are
                    // ignored. In both cases nothing is shown to the user and no screen opens.
                    @Override
                    public void onError(Throwable e) {
                        Log.e("-----e", new Gson().toJson(e));
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            ResponseBody errorResponse = httpException.response().errorBody();
                            try {
                                String string = errorResponse.string();
                                Log.e("debug00", string);
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onNext(GetOptimalCircleBean info) {
                        Log.e("-----e", new Gson().toJson(info));
                        // This endpoint reports success as "200". The shop search below uses
                        // "0000".
                        if ("200".equals(info.getCode())) {
                            carId = info.getData().getCarId();
                            // This local variable hides the field of the same name. The field is
                            // not changed here; only this value goes into the intent.
                            String getCircleId = "";
                            if(g_isSwitchGetAddress){
                                getCircleId=info.getData().getPickupCircleId();//取车商圈ID
                                g_getCircleCity_ls = info.getData().getPickupCityName();//取车城市名
                                if(g_getCircleCity_ls==null){g_getCircleCity_ls="";}
                                // For door pickup, a null, empty or "0" circle id means the
                                // address has no serviced circle. The server message is shown and
                                // the order screen is not opened.
                                if((getCircleId!=null)&&(!getCircleId.equals(""))&&(!getCircleId.equals("0"))){

                                }else{
                                    ToastUtil.showToast(info.getMsg());
                                    return;
                                }
                            }else{
                                g_getCircleCity_ls = "";
                            }
                            String backCircleId = "";
                            if(g_isSwitchBackAddress){
                                backCircleId=info.getData().getReturnCircleId();//还车商圈ID
                                g_backCircleCity_ls = info.getData().getReturnCityName();//还车城市名
                                if(g_backCircleCity_ls==null){g_backCircleCity_ls="";}
                                // Same check for door return.
                                if((backCircleId!=null)&&(!backCircleId.equals(""))&&(!backCircleId.equals("0"))){

                                }else{
                                    ToastUtil.showToast(info.getMsg());
                                    return;
                                }
                            }else{
                                g_backCircleCity_ls = "";
                            }

                            Intent  intent;
                            // o must be a valid index in cars. A packageId of 0 opens the web
                            // order screen; any other value opens the other order screen.
                            if (cars.get(o).getPackageId() == 0) {
                                intent = new Intent(NewCarListActivity.this, CheckOrderWebActivity.class);
                            } else {
                                intent = new Intent(NewCarListActivity.this, CheckOrderPorscheActivity.class);
                            }
                            intent.putExtra("stockoutType", false);
                            intent.putExtra("product_id",cars.get(o).getProductId());
                            intent.putExtra("carId",carId);
                            intent.putExtra("module_ownership", "车辆列表");//埋点
                            // The position is sent 1-based, so index 0 is sent as "1".
                            intent.putExtra("order", (o+1)+"");
                            intent.putExtra("get_time", g_get_times);
                            intent.putExtra("back_time", g_back_times);
                            intent.putExtra("get_city", beforeRlSelectCity);//取车城市
                            intent.putExtra("back_city", beforeRlSelectBackCity);//还车城市
                            intent.putExtra("get_address", tvGetCarAddressSingle.getText().toString());//取车地址
                            intent.putExtra("back_address", tvBackCarAddressSingle.getText().toString());//还车地址

                            intent.putExtra("isGet", g_isSwitchGetAddress);
                            intent.putExtra("isBack", g_isSwitchBackAddress);

                            intent.putExtra("pcarryplaceId", g_pcarryplaceId);//取车门店ID
                            intent.putExtra("rcarryplaceId", g_rcarryplaceId);//还车门店ID

                            intent.putExtra("start_latitude", start_latitude);//取车纬度
                            intent.putExtra("start_longitude", start_longitude);//取车经度
                            intent.putExtra("end_latitude", end_latitude);//还车纬度
                            intent.putExtra("end_longitude", end_longitude);//还车经度

                            intent.putExtra("getCircleId", getCircleId);//上门取车时的商圈ID
                            intent.putExtra("backCircleId", backCircleId);//上门还车时的商圈ID
                            intent.putExtra("getCircleCity", g_getCircleCity_ls);//上门取车城市名
                            intent.putExtra("backCircleCity", g_backCircleCity_ls);//上门还车城市名
                            intent.putExtra("getCircleStrategyId", g_getCircleStrategyId);//上门取车服务费策略ID
                            intent.putExtra("backCircleStrategyId", g_backCircleStrategyId);//上门还车服务费策略ID

                            intent.putExtra("beginHour", g_beginHour);//取车时间
                            intent.putExtra("beginMin", g_beginMin);
                            intent.putExtra("endHour", g_endHour);
                            intent.putExtra("endMin", g_endMin);
                            intent.putExtra("tbeginHour", g_tbeginHour);//还车时间
                            intent.putExtra("tbeginMin", g_tbeginMin);
                            intent.putExtra("tendHour", g_tendHour);
                            intent.putExtra("tendMin", g_tendMin);
                            intent.putExtra("fetchServiceTime", g_fetchServiceTime);
                            intent.putExtra("returnServiceTime", returnServiceTime);

                            intent.putExtra("ckservicing", g_ckservicing);
                            intent.putExtra("rkservicing", g_rkservicing);

                            startActivity(intent);
                        } else {
                            ToastUtil.showToast(info.getMsg());
                        }
                    }
                });
    }

    /**
     * Switches to door service with default values. 0 sets both pickup and return, 1 only pickup,
     * 2 only return. Any other value changes nothing. A circle id of "0" marks that no circle has
     * been chosen yet.
     */
    private void setMrSm(int dr_sm_type) {
        if (dr_sm_type == 0) {

            isSwitchGetAddress = true;//取车点
            pcarryplaceId="";//取车门店信息
            ivGetAddress.setImageResource(R.drawable.image_qs_true);
            g_start_latitude = 0;
            g_start_longitude = 0;

            getCircleId= "0" ;
            getCircleCity = "";
            getCircleStrategyId= "";

            isSwitchBackAddress = true;//还车点
            rcarryplaceId = "";//还车门店信息
            ivBackAddress.setImageResource(R.drawable.image_qs_true);
            g_end_latitude = 0;
            g_end_longitude = 0;
            backCircleId= "0" ;
            backCircleCity = "";
            backCircleStrategyId= "";


            // The default service window is the whole day, 0:00 to 23:45.
            beginHour = 0;
            beginMin = 0;
            endHour = 23;
            endMin = 45;

            tbeginHour = 0;
            tbeginMin = 0;
            tendHour = 23;
            tendMin = 45;

            fetchServiceTime = 1;
            returnServiceTime = 0;
            // Passing the pickup and return views lets setShop_PSQ fill both sides from the first
            // shop found.
            setShop_PSQ(tvCity.getText().toString(), tvGetAddress, tvBackAddress);

        } else if (dr_sm_type == 1) {

            isSwitchGetAddress = true;//取车点
            pcarryplaceId="";//取车门店信息
            ivGetAddress.setImageResource(R.drawable.image_qs_true);
            g_start_latitude = 0;
            g_start_longitude = 0;
            getCircleId= "0" ;
            getCircleCity = "";
            getCircleStrategyId= "";

            beginHour = 0;
            beginMin = 0;
            endHour = 23;
            endMin = 45;

            fetchServiceTime = 1;

            // The pickup view is passed twice, so setShop_PSQ updates only the pickup side. Its
            // return check will not match.
            setShop_PSQ(tvCity.getText().toString(), tvGetAddress, tvGetAddress);
        } else if (dr_sm_type == 2) {

            isSwitchBackAddress = true;//还车点
            rcarryplaceId = "";//还车门店信息
            ivBackAddress.setImageResource(R.drawable.image_qs_true);
            g_end_latitude = 0;
            g_end_longitude = 0;
            backCircleId= "0" ;
            backCircleCity = "";
            backCircleStrategyId= "";


            tbeginHour = 0;
            tbeginMin = 0;
            tendHour = 23;
            tendMin = 45;

            // The return view is passed twice, so only the return side is updated.
            setShop_PSQ(tvBackCity.getText().toString(), tvBackAddress, tvBackAddress);
        }


    }

    /**
     * Fills the address views with the first shop from the first page (10 results) for the city,
     * using the current latitude and longitude. The id of each view decides which side's
     * coordinates and circle fields get reset.
     */
    private void setShop_PSQ(String cityNameStr, final TextView textView, final TextView tvAddress){
        Map map = new HashMap();
        map.put("pageIndex", "1");
        map.put("pageSize", "10");
        map.put("name", "");
        map.put("cityName", cityNameStr);
        map.put("longitude", longitude+"");
        map.put("latitude", latitude+"");
        Log.e("----", map+"");
        subscription = ApiManager.getInstence().getDailyService(this).searchShopList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SearchStoreList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            ResponseBody errorResponse = httpException.response().errorBody();
                            try {
                                String string = errorResponse.string();
                                Log.e("debug00", string);
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onNext(SearchStoreList russianBean) {
                        // This endpoint reports success as "0000".
                        if ("0000".equals(russianBean.getCode())) {
                            if(russianBean.getData().size()>0){
                                textView.setText(russianBean.getData().get(0).getShopAdress());
                                tvAddress.setText(russianBean.getData().get(0).getShopAdress());

                                textView.setTextColor(Color.parseColor("#222222"));
                                tvAddress.setTextColor(Color.parseColor("#222222"));

                                // Only the pickup view updates the pickup coordinates. It also
                                // clears the pickup circle and shop id, so a new circle has to be
                                // chosen for this address.
                                if(textView.getId()==R.id.tv_get_address){
                                    g_start_latitude = russianBean.getData().get(0).getLatitude();
                                    g_start_longitude = russianBean.getData().get(0).getLongitude();
                                    getCircleId= "0" ;
                                    getCircleCity = "";
                                    getCircleStrategyId= "";
                                    pcarryplaceId= "" ;
                                }
                                // Only the return view updates the return coordinates and clears
                                // the return circle and shop id.
                                if(tvAddress.getId()==R.id.tv_back_address){
                                    g_end_latitude = russianBean.getData().get(0).getLatitude();
                                    g_end_longitude = russianBean.getData().get(0).getLongitude();
                                    backCircleId= "0" ;
                                    backCircleCity = "";
                                    backCircleStrategyId= "";
                                    rcarryplaceId= "" ;
                                }

                            }else{
                                // If no shop is found, both views show the grey placeholder and a
                                // dialog is shown. The stored coordinates and ids are left as they
                                // were.
                                textView.setText("请选择地址");
                                tvAddress.setText("请选择地址");

                                textView.setTextColor(Color.parseColor("#A3A3A3"));
                                tvAddress.setTextColor(Color.parseColor("#A3A3A3"));

                                DialogUtil.showOneBtnHaveTitleNewNewDialog(NewCarListActivity.this, "温馨提示", "暂无支持的取还门店哦", "知道了", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                });
                            }
                        } else {
                            ToastUtil.showToast(russianBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Sets the look of the three sort items. -1 leaves an item as it is, 0 shows the default
     * colour and icon, and any other value highlights it.
     */
    private void carPx(int zn, int pp, int gd) {
        if (zn != -1) {
            if (zn == 0) {
                tv_zn_px.setTextColor(Color.parseColor("#222222"));
                iv_zn_px.setImageResource(R.drawable.image_car_px_h_x);
            } else {
                tv_zn_px.setTextColor(Color.parseColor("#291EC0"));
                iv_zn_px.setImageResource(R.drawable.image_car_px_h_s);
            }
        }
        if (pp != -1) {
            if (pp == 0) {
                tv_pp.setTextColor(Color.parseColor("#222222"));
                iv_pp.setImageResource(R.drawable.image_car_px_h_x);
            } else {
                tv_pp.setTextColor(Color.parseColor("#291EC0"));
                iv_pp.setImageResource(R.drawable.image_car_px_h_s);
            }
        }
        if (gd != -1) {
            if (gd == 0) {
                tv_gd.setTextColor(Color.parseColor("#222222"));
                iv_gd.setImageResource(R.drawable.image_car_px_h_x);
            } else {
                tv_gd.setTextColor(Color.parseColor("#291EC0"));
                iv_gd.setImageResource(R.drawable.image_car_px_h_s);
            }
        }
    }

    /**
     * Adding 0.5 before the cast rounds to the nearest pixel for positive values. For example,
     * 10dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * These values are only passed on to the order screen in getOptimalCircleDate.
     */
    private int g_ckservicing;
    private int g_rkservicing;

    /**
     * These hold the city names from the last optimal-circle reply. They are set to "" when that
     * side is at a shop or the server returns no name.
     */
    String g_getCircleCity_ls = "";
    String g_backCircleCity_ls = "";
}
