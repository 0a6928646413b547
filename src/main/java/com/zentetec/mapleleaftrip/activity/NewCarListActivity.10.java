package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.NewProductDetailBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.ViewFastClick;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.ProductDetailDialogBsj;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Screen-view tracking by the Sensors Data SDK is switched off for this activity.
 */
@SensorsDataIgnoreTrackAppViewScreen
public class NewCarListActivity extends BaseActivity {

    Loadingdialog loadingdialog;

    private double start_latitude;
    private double start_longitude;
    private double end_latitude;
    private double end_longitude;
    @BindView(R.id.tv_get_car_address_single)
    TextView tvGetCarAddressSingle;
    @BindView(R.id.tv_back_car_address_single)
    TextView tvBackCarAddressSingle;

    private Subscription subscription;
    /**
     * Strategy ids and cities start as "" so the extras carry an empty string rather than null
     * until assigned.
     */
    private String g_getCircleStrategyId = "";
    private String g_backCircleStrategyId = "";
    private String g_getCircleCity = "";
    private String g_backCircleCity = "";

    boolean g_isSwitchGetAddress = false;
    boolean g_isSwitchBackAddress = false;

    /**
     * Hours and minutes default to 0 and are forwarded as ints unchanged.
     */
    private int g_beginHour=0;
    private int g_beginMin=0;
    private int g_endHour=0;
    private int g_endMin=0;
    private int g_tbeginHour=0;
    private int g_tbeginMin=0;
    private int g_tendHour=0;
    private int g_tendMin=0;
    private int returnServiceTime = 0;
    private int g_fetchServiceTime = 0;

    private int g_ckservicing;
    private int g_rkservicing;

    private String fEndTime;
    private String fStartTime;
    private String g_fEndTime;
    private String g_fStartTime;
    private String beforeRlSelectCity = "";
    private String beforeRlSelectBackCity = "";

    private String g_pcarryplaceId = "";
    private String g_rcarryplaceId = "";

    //数据传递参数
    int po;
    String carId;
    String back_time_zq;
    String get_time_zq;
    String productId_zq;
    int isListType;

    ProductDetailDialogBsj dialog;

    int isCollection = 0;

    String g_getCircleCity_ls = "";
    String g_backCircleCity_ls = "";

    private void getCarDetailRefresh1(String g_getCircleId,String g_backCircleId) {

        // The request goes out only when ViewFastClick.isFastClick() returns true. Otherwise
        // nothing is shown and no request is made.
        if (!ViewFastClick.isFastClick()) {
            return;
        }

        // loadingdialog must already exist. Both onNext and onError dismiss it, so every shown
        // dialog is closed once the request ends.
        loadingdialog.show();

        SharedPreferences pref = getSharedPreferences("login_pref", MODE_PRIVATE);

        Map map = new HashMap();
        map.put("userId", pref.getString("user_id", ""));
        map.put("product_id", productId_zq);
        map.put("YPickupCarTime", get_time_zq);
        map.put("YReturnCarTime", back_time_zq);
        map.put("VersionDistinction", "1");
        map.put("SkuPackageId", "0");
        //取车圈
        if(null!=g_getCircleId && !g_getCircleId.equals(""))
        {
            map.put("pcarryplaceId", g_getCircleId);
            map.put("PickupDistributType", "3");
        }
        else
        {
            map.put("pcarryplaceId", g_pcarryplaceId);
            map.put("PickupDistributType", g_isSwitchGetAddress ? "2" : "1");
        }

        //还圈
        if(null!=g_backCircleId && !g_backCircleId.equals(""))
        {
            map.put("rcarryplaceId", g_backCircleId);
            map.put("ReturnDistributType", "3");
        }
        else
        {
            map.put("rcarryplaceId", g_rcarryplaceId);
            map.put("ReturnDistributType", g_isSwitchBackAddress ? "2" : "1");
        }

        // Unset coordinates stay at the double default and are sent as "0.0".
        map.put("PickupCarlongitude", start_longitude + "");
        map.put("PickupCarlatitude", start_latitude + "");
        map.put("ReturnCarlongitude", end_longitude + "");
        map.put("ReturnCarlatitude", end_latitude + "");
        map.put("PickupPlace", tvGetCarAddressSingle.getText().toString());
        map.put("ReturnPlace", tvBackCarAddressSingle.getText().toString());

        //*************************city*********************************//
        map.put("PickupCity", beforeRlSelectCity);
        map.put("ReturnCity", beforeRlSelectBackCity);
        //*************************city*********************************//
        map.put("version", "1");

        // The call runs on the io scheduler and results come back on the main thread, so views and
        // dialogs can be touched in the callbacks. Each call replaces the stored subscription.
        subscription = ApiManager.getInstence().getDailyService(this).NewProductDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewProductDetailBean>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the refresh path clears these two flags on failure. A later call
                        // starts from 0 for both.
                        isCollection = 0;
                        isListType = 0;
                        loadingdialog.dismiss();
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        // Only HTTP errors have a body to log. Other failures, such as no
                        // connection, just show the toast.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                String s = body.string();
                                Log.e("debug00", s);
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(NewProductDetailBean bean) {
                        loadingdialog.dismiss();
                        // The constant is compared first, so a null code falls into the else
                        // branch and shows the server message.
                        if ("0000".equals(bean.getCode())) {

                            Intent intent;
                            // IsHasSkuPackage == 0 opens the web order page. Any other value opens
                            // the package order page. The model is dereferenced without a null
                            // check here.
                            if(bean.getPorscheDriveModel().getIsHasSkuPackage()==0){
                                intent = new Intent(NewCarListActivity.this, CheckOrderWebActivity.class);
                            }else {
                                intent = new Intent(NewCarListActivity.this, CheckOrderPorscheActivity.class);
                            }
                            // This path always reports stockoutType as false.
                            intent.putExtra("stockoutType", false);
                            intent.putExtra("product_id", productId_zq);
                            intent.putExtra("module_ownership", "车辆列表");
                            intent.putExtra("order", po + "");
                            intent.putExtra("get_time", get_time_zq);
                            intent.putExtra("back_time", back_time_zq);
                            intent.putExtra("get_city", beforeRlSelectCity);
                            intent.putExtra("carId", carId);
                            intent.putExtra("back_city", beforeRlSelectBackCity);

                            intent.putExtra("get_address", tvGetCarAddressSingle.getText().toString());
                            intent.putExtra("back_address", tvBackCarAddressSingle.getText().toString());
                            intent.putExtra("isGet", g_isSwitchGetAddress);
                            intent.putExtra("isBack", g_isSwitchBackAddress);
                            intent.putExtra("pcarryplaceId", g_pcarryplaceId);
                            intent.putExtra("rcarryplaceId", g_rcarryplaceId);
                            intent.putExtra("start_latitude", start_latitude);
                            intent.putExtra("start_longitude", start_longitude);
                            intent.putExtra("end_latitude", end_latitude);
                            intent.putExtra("end_longitude", end_longitude);
                            // The circle ids go out exactly as passed, possibly null or "".
                            // pcarryplaceId/rcarryplaceId above always carry the stored place ids,
                            // even when the request used a circle id.
                            intent.putExtra("getCircleId",g_getCircleId);
                            intent.putExtra("backCircleId",g_backCircleId);

                            // This path forwards the _ls city copies. getCarDetailPZB forwards
                            // g_getCircleCity/g_backCircleCity instead.
                            intent.putExtra("getCircleCity",g_getCircleCity_ls);
                            intent.putExtra("backCircleCity",g_backCircleCity_ls);
                            intent.putExtra("getCircleStrategyId", g_getCircleStrategyId);
                            intent.putExtra("backCircleStrategyId", g_backCircleStrategyId);

                            intent.putExtra("beginHour", g_beginHour);
                            intent.putExtra("beginMin", g_beginMin);
                            intent.putExtra("endHour", g_endHour);
                            intent.putExtra("endMin", g_endMin);

                            intent.putExtra("tbeginHour", g_tbeginHour);
                            intent.putExtra("tbeginMin", g_tbeginMin);
                            intent.putExtra("tendHour", g_tendHour);
                            intent.putExtra("tendMin", g_tendMin);
                            intent.putExtra("fetchServiceTime", g_fetchServiceTime);
                            intent.putExtra("returnServiceTime", returnServiceTime);

                            intent.putExtra("ckservicing", g_ckservicing);
                            intent.putExtra("rkservicing", g_rkservicing);

                            // Both paths use request code 10000, so their results can't be told
                            // apart by code.
                            startActivityForResult(intent, 10000);

                        } else {
                            ToastUtil.showToast(bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Unlike getCarDetailRefresh1, this path has no fast-click check and always shows the loading
     * dialog and sends the request.
     */
    private void  getCarDetailPZB(String productId,int p,String g_getCircleId,String g_backCircleId) {


        loadingdialog.show();

        SharedPreferences pref = getSharedPreferences("login_pref", MODE_PRIVATE);

        Map map = new HashMap();
        map.put("userId", pref.getString("user_id", ""));
        map.put("product_id", productId);
        // The request sends fStartTime/fEndTime, but the extras below forward
        // g_fStartTime/g_fEndTime, so the two pairs must be kept in step by whoever sets them.
        map.put("YPickupCarTime", fStartTime);
        map.put("YReturnCarTime", fEndTime);
        map.put("VersionDistinction", "1");
        map.put("SkuPackageId", "0");

        //取车圈
        if(null!=g_getCircleId && !g_getCircleId.equals(""))
        {
            map.put("pcarryplaceId", g_getCircleId);
            map.put("PickupDistributType", "3");
        }
        else
        {
            map.put("pcarryplaceId", g_pcarryplaceId);
            map.put("PickupDistributType", g_isSwitchGetAddress ? "2" : "1");

        }
        //还圈
        if(null!=g_backCircleId && !g_backCircleId.equals(""))
        {
            map.put("rcarryplaceId", g_backCircleId);
            map.put("ReturnDistributType", "3");
        }
        else
        {
            map.put("rcarryplaceId",g_rcarryplaceId);
            map.put("ReturnDistributType", g_isSwitchBackAddress ? "2" : "1");
        }

        map.put("PickupCarlongitude", start_longitude + "");
        map.put("PickupCarlatitude", start_latitude + "");
        map.put("ReturnCarlongitude", end_longitude + "");
        map.put("ReturnCarlatitude", end_latitude + "");
        map.put("PickupPlace", tvGetCarAddressSingle.getText().toString());
        map.put("ReturnPlace", tvBackCarAddressSingle.getText().toString());
        //*************************city*********************************//
        map.put("PickupCity", beforeRlSelectCity);
        map.put("ReturnCity", beforeRlSelectBackCity);

        map.put("version", "1");

        Log.e("map", "" + map);

        subscription = ApiManager.getInstence().getDailyService(this).NewProductDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewProductDetailBean>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                String s = body.string();
                                Log.e("debug00", s);
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(NewProductDetailBean bean) {
                        loadingdialog.dismiss();
                        if ("0000".equals(bean.getCode())) {

                            // The order page opens only when the response carries at least one
                            // package detail. A null model, null package model, or empty list is
                            // treated as the car already being booked.
                            if(bean.getPorscheDriveModel()!=null && bean.getPorscheDriveModel().getPackageModel()!=null
                            && bean.getPorscheDriveModel().getPackageModel().getPackageDetails()!=null && bean.getPorscheDriveModel().getPackageModel().getPackageDetails().size() > 0){

                                Intent intent = new Intent(NewCarListActivity.this, CheckOrderPorscheActivity.class);
                                // The product id forwarded comes from the response data, not from
                                // the productId argument.
                                intent.putExtra("product_id", bean.getData().getId());
                                intent.putExtra("carId", carId);
                                intent.putExtra("module_ownership", "车辆列表");
                                // The position is forwarded one-based, e.g. p = 0 becomes "1". The
                                // refresh path sends po unchanged.
                                intent.putExtra("order", (p + 1) + "");
                                intent.putExtra("get_time", g_fStartTime);
                                intent.putExtra("back_time", g_fEndTime);
                                intent.putExtra("get_city", beforeRlSelectCity);
                                intent.putExtra("back_city", beforeRlSelectBackCity);

                                intent.putExtra("get_address", tvGetCarAddressSingle.getText().toString());
                                intent.putExtra("back_address", tvBackCarAddressSingle.getText().toString());
                                intent.putExtra("isGet", g_isSwitchGetAddress);
                                intent.putExtra("isBack", g_isSwitchBackAddress);
                                intent.putExtra("pcarryplaceId", g_pcarryplaceId);
                                intent.putExtra("rcarryplaceId", g_rcarryplaceId);
                                intent.putExtra("start_latitude", start_latitude);
                                intent.putExtra("start_longitude", start_longitude);
                                intent.putExtra("end_latitude", end_latitude);
                                intent.putExtra("end_longitude", end_longitude);
                                intent.putExtra("getCircleStrategyId", g_getCircleStrategyId);
                                intent.putExtra("backCircleStrategyId", g_backCircleStrategyId);

                                intent.putExtra("getCircleId", g_getCircleId);
                                intent.putExtra("backCircleId", g_backCircleId);
                                intent.putExtra("getCircleCity", g_getCircleCity);
                                intent.putExtra("backCircleCity", g_backCircleCity);
                                startActivityForResult(intent, 10000);
                            }else{
                                // The product dialog must be assigned before this point. It is
                                // closed first so the booking notice is not shown on top of it.
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                // The button's click handler is empty, so the notice is dismissed
                                // and the user stays on this list.
                                DialogUtil.showOneBtnHaveTitleDialog(NewCarListActivity.this, "超时提醒", "很抱歉，当前车辆已被其他用户预订，请重新选择车辆", "知道了", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                            }

                        } else {
                            ToastUtil.showToast(bean.getMessage());
                        }
                    }
                });
    }
}
