package com.zentetec.mapleleaftrip.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.CollectionListAdapter;
import com.zentetec.mapleleaftrip.model.NewProductDetailBean;
import com.zentetec.mapleleaftrip.model.ProductCollectionListBean;
import com.zentetec.mapleleaftrip.mvp.base.BaseBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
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

/**
 * Lists the user's collected products in two sections: local results in cars/listAdapter and the
 * rest in cars2/listAdapter2. The annotation keeps the Sensors Data SDK from tracking this screen
 * as a page view.
 */
@SensorsDataIgnoreTrackAppViewScreen
public class CollectionListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_right_2)
    TextView tvRight2;

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.ll_no_wifi_l)
    RelativeLayout llNoWifiL;
    @BindView(R.id.ll_no_data)
    RelativeLayout llNoData;

    @BindView(R.id.ll_no_order)
    RelativeLayout llNoOrder;

    private String fStartTime;
    private String fEndTime;

    boolean isSwitchGetAddress = false;
    boolean isSwitchBackAddress = false;
    boolean g_isSwitchGetAddress = false;
    boolean g_isSwitchBackAddress = false;
    private String getCircleId = "";
    private String backCircleId = "";

    private String g_getCircleId = "";
    private String g_backCircleId = "";
    private String g_getCircleCity = "";
    private String g_backCircleCity = "";

    ProductCollectionListBean filterCriteriaBean;

    private int ckservicing;
    private int rkservicing;
    private int g_ckservicing;
    private int g_rkservicing;

    private double start_latitude;
    private double start_longitude;

    private double end_latitude;
    private double end_longitude;

    /**
     * Pickup window parsed from the "startBusiness"/"endBusiness" extras. The t-prefixed fields
     * below hold the return window. saveOrTake fills both sets.
     */
    private int beginHour = 0, beginMin = 0;
    private int endHour = 0, endMin = 0;
    private int tbeginHour = 0, tbeginMin = 0;
    private int tendHour = 0, tendMin = 0;

    /**
     * Lead times in hours. fetchServiceTime pushes the earliest pickup forward in saveOrTake.
     */
    private int returnServiceTime = 0;
    private int fetchServiceTime = 0;

    Loadingdialog loadingdialog;
    /**
     * cars comes from getLocalData() and cars2 from getOtherData(). setCollection picks between
     * them with index 0 or 1, so that mapping must stay fixed.
     */
    private List<ProductCollectionListBean.LocalDataBean> cars = new ArrayList<>();
    private List<ProductCollectionListBean.LocalDataBean> cars2 = new ArrayList<>();
    private CollectionListAdapter listAdapter;
    private CollectionListAdapter listAdapter2;

    private String beforeRlSelectCity = "";
    private String beforeRlSelectBackCity = "";
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_back_city)
    TextView tvBackCity;
    @BindView(R.id.tv_right)
    TextView tvRight;
    private Subscription subscription;
    int day = 0;
    /**
     * On the first successful load only, showTS records whether any local result came back. Later
     * reloads leave it unchanged.
     */
    private boolean first = true;
    private boolean showTS = false;
    @BindView(R.id.tv_get_car_address_single)
    TextView tvGetCarAddressSingle;
    @BindView(R.id.tv_back_car_address_single)
    TextView tvBackCarAddressSingle;
    /**
     * Applies business hours returned for a pickup ("type" equal to "get") or a return point. Both
     * time extras must be "H:mm" strings, and "type" must be present. Otherwise split, parseInt or
     * equals throws.
     */
    private void saveOrTake(Intent data, boolean isGet) {
        String startBusiness = data.getStringExtra("startBusiness");
        String endBusiness = data.getStringExtra("endBusiness");
        String[] stime = startBusiness.split(":");
        String[] etime = endBusiness.split(":");
        // With isGet, only the side named by "type" is updated.
        if (isGet) {
            if (data.getStringExtra("type").equals("get")){
                fetchServiceTime = data.getIntExtra("serviceTime",0);
                beginHour = Integer.parseInt(stime[0]);
                beginMin = Integer.parseInt(stime[1]);
                endHour = Integer.parseInt(etime[0]);
                endMin = Integer.parseInt(etime[1]);
                ckservicing = data.getIntExtra("ckservicing",0);
            }else {
                returnServiceTime = data.getIntExtra("serviceTime",0);
                tbeginHour = Integer.parseInt(stime[0]);
                tbeginMin = Integer.parseInt(stime[1]);
                tendHour = Integer.parseInt(etime[0]);
                tendMin = Integer.parseInt(etime[1]);
                rkservicing = data.getIntExtra("rkservicing",0);
            }
        }else {
            // When the pickup and return cities match, a pickup result also updates the return
            // side, but only when both address switches are on or both are off.
            if (tvCity.getText().toString().equals(tvBackCity.getText().toString())){
                if (data.getStringExtra("type").equals("get")){
                    fetchServiceTime = data.getIntExtra("serviceTime",0);
                    beginHour = Integer.parseInt(stime[0]);
                    beginMin = Integer.parseInt(stime[1]);
                    endHour = Integer.parseInt(etime[0]);
                    endMin = Integer.parseInt(etime[1]);
                    ckservicing = data.getIntExtra("ckservicing",0);
                    if (isSwitchGetAddress && isSwitchBackAddress && tvCity.getText().toString().equals(tvBackCity.getText().toString())){
                        returnServiceTime = data.getIntExtra("serviceTime",0);
                        tbeginHour = Integer.parseInt(stime[0]);
                        tbeginMin = Integer.parseInt(stime[1]);
                        tendHour = Integer.parseInt(etime[0]);
                        tendMin = Integer.parseInt(etime[1]);
                        rkservicing = data.getIntExtra("rkservicing",0);
                    }else if ((!isSwitchGetAddress && !isSwitchBackAddress)&& tvCity.getText().toString().equals(tvBackCity.getText().toString())){
                        returnServiceTime = data.getIntExtra("serviceTime",0);
                        tbeginHour = Integer.parseInt(stime[0]);
                        tbeginMin = Integer.parseInt(stime[1]);
                        tendHour = Integer.parseInt(etime[0]);
                        tendMin = Integer.parseInt(etime[1]);
                        rkservicing = data.getIntExtra("rkservicing",0);
                    }

                }else {
                    returnServiceTime = data.getIntExtra("serviceTime",0);
                    tbeginHour = Integer.parseInt(stime[0]);
                    tbeginMin = Integer.parseInt(stime[1]);
                    tendHour = Integer.parseInt(etime[0]);
                    tendMin = Integer.parseInt(etime[1]);
                    rkservicing = data.getIntExtra("rkservicing",0);
                }
            }else{
                fetchServiceTime = data.getIntExtra("serviceTime",0);
                beginHour = Integer.parseInt(stime[0]);
                beginMin = Integer.parseInt(stime[1]);
                endHour = Integer.parseInt(etime[0]);
                endMin = Integer.parseInt(etime[1]);
                ckservicing = data.getIntExtra("ckservicing",0);

                returnServiceTime = data.getIntExtra("serviceTime",0);
                tbeginHour = Integer.parseInt(stime[0]);
                tbeginMin = Integer.parseInt(stime[1]);
                tendHour = Integer.parseInt(etime[0]);
                tendMin = Integer.parseInt(etime[1]);
                rkservicing = data.getIntExtra("rkservicing",0);
            }

        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The earliest allowed pickup is now plus the lead time, but never earlier than the time
        // already chosen. For example, at 10:00 with fetchServiceTime 2 it becomes 12:00, and a
        // chosen 14:00 is kept.
        long afterGetTime = System.currentTimeMillis() + fetchServiceTime * 60 * 60 * 1000;
        Calendar cal = Calendar.getInstance();
        long fStartTime2 = DateFormatUtils.str2Long(fStartTime, true);
        afterGetTime = fStartTime2 < afterGetTime ? afterGetTime : fStartTime2;
        cal.setTime(new Date(afterGetTime));
        this.fStartTime = formatter.format(new Date(afterGetTime));
        // The picker is rebuilt after fStartTime is updated so it starts from the adjusted time.
        initTimerPicker(day, beginHour, beginMin, endHour, endMin, fetchServiceTime, tbeginHour, tbeginMin, tendHour, tendMin);
    }

    /**
     * Loads both result lists. The dialog is created here on first use, and getCarDetail relies on
     * it already existing.
     */
    private void getCarList() {
        if (loadingdialog == null)
            loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        loadingdialog.show();

        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        boolean isSwitchGetAddress = g_isSwitchGetAddress;
        boolean isSwitchBackAddress = g_isSwitchBackAddress;

        Map<String, String> map = new HashMap<>();
        map.put("cname", beforeRlSelectCity);
        map.put("startTime", fStartTime);
        map.put("endTime", fEndTime);
        // Servicing flags and circle cities are read from the g_-prefixed fields, while the circle
        // ids come from getCircleId/backCircleId.
        map.put("ckservicing", g_ckservicing + "");
        map.put("rkservicing", g_rkservicing + "");
        map.put("circleCityname", g_getCircleCity);
        map.put("hCname", beforeRlSelectBackCity);
        map.put("hCircleCityname", g_backCircleCity == null ? "" : g_backCircleCity);

        // A missing login is sent as an empty userId rather than left out of the map.
        if (!(sharedPreferences.getString("user_id", "") == null || sharedPreferences.getString("user_id", "").equals(""))) {
            map.put("userId", sharedPreferences.getString("user_id", ""));
        } else {
            map.put("userId", "");
        }

        // An empty or null circle id is sent as "-1".
        if (getCircleId == null || getCircleId.equals(""))
            map.put("pickupCircleld", "-1");
        else
            map.put("pickupCircleld", getCircleId);
        if (backCircleId == null || backCircleId.equals(""))
            map.put("returnCircleld", "-1");
        else
            map.put("returnCircleld", backCircleId);

        subscription = ApiManager.getInstence()
                .getDailyService(this)
                .productCollectionList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProductCollectionListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure shows both the no-data and no-network views and empties both
                        // lists.
                        llNoData.setVisibility(View.VISIBLE);
                        llNoWifiL.setVisibility(View.VISIBLE);
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        // For HTTP errors, only the error body is logged.
                        if (e instanceof HttpException) {     //HTTP错误
                            HttpException httpException = (HttpException) e;
                            ResponseBody responseBody = httpException.response().errorBody();

                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException ioException) {
                                ioException.printStackTrace();
                            }
                        }
                        cars.clear();
                        cars2.clear();
                    }

                    @Override
                    public void onNext(ProductCollectionListBean _filterCriteriaBean) {
                        // "0000" is the success code. Any other code keeps the empty views visible
                        // and shows the server message.
                        if ("0000".equals(_filterCriteriaBean.getCode())) {
                            llNoWifiL.setVisibility(View.GONE);
                            filterCriteriaBean = _filterCriteriaBean;

                            cars.clear();
                            cars2.clear();
                            cars.addAll(filterCriteriaBean.getLocalData()) ;
                            cars2.addAll(filterCriteriaBean.getOtherData());
                            // Each section's right-hand header action is shown only when that
                            // section has items.
                            if (cars.size() > 0) {
                                tvRight.setVisibility(View.VISIBLE);
                            }else {
                                tvRight.setVisibility(View.GONE);
                            }
                            if (cars2.size() > 0) {
                                tvRight2.setVisibility(View.VISIBLE);
                            }else {
                                tvRight2.setVisibility(View.GONE);
                            }

                            listAdapter.setOssurl(filterCriteriaBean.getOssurl());
                            listAdapter2.setOssurl(filterCriteriaBean.getOssurl());

                            listAdapter.notifyDataSetChanged();
                            listAdapter2.notifyDataSetChanged();
                            // Scrolls back to the top so a refreshed list does not open at the old
                            // scroll offset.
                            nestedScrollView.scrollTo(0,0);


                            // The empty-state views appear only when both sections are empty.
                            if (cars.size() == 0 && cars2.size() == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                                llNoOrder.setVisibility(View.VISIBLE);
                            }else {
                                llNoData.setVisibility(View.GONE);
                                llNoOrder.setVisibility(View.GONE);
                            }
                            //第一次进来判断
                            if (first) {
                                if (cars.size() > 0) {
                                    showTS = true;
                                } else {
                                    showTS = false;
                                }
                                first = false;
                            }
                        }else {
                            llNoData.setVisibility(View.VISIBLE);
                            llNoWifiL.setVisibility(View.VISIBLE);
                            ToastUtil.showToast(_filterCriteriaBean.getMessage());
                        }
                        // The dialog is dismissed on both success and non-success codes.
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Toggles the collected state of one product. isCollectionType is its current state, so true
     * sends isCollect "0" and false sends "1". On success the item's flag flips. index 0 targets
     * cars and index 1 targets cars2; any other index changes nothing locally. position must still
     * be valid when the response arrives.
     */
    private void setCollection(int position, String productid, boolean isCollectionType, int index) {
        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);

        //请求参数
        Map<String, String> map = new HashMap<>();
        map.put("productId", productid);
        if (isCollectionType) {
            map.put("isCollect", "0");
        } else {
            map.put("isCollect", "1");
        }
        // A missing login is sent as an empty userId.
        if (!(sharedPreferences.getString("user_id", "") == null || sharedPreferences.getString("user_id", "").equals(""))) {
            map.put("userId", sharedPreferences.getString("user_id", ""));
        } else {
            map.put("userId", "");
        }

        subscription = ApiManager.getInstence()
                .getDailyService(this)
                .doProductForCollection(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged, so the item's state stays as it was.
                        if (e instanceof HttpException) {     //HTTP错误
                            HttpException httpException = (HttpException) e;
                            ResponseBody responseBody = httpException.response().errorBody();

                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException ioException) {
                                ioException.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        if ("0000".equals(bean.getCode())) {
                            if (index == 0) {
                                if (isCollectionType) {
                                    cars.get(position).setCollectionType(false);
                                } else {
                                    cars.get(position).setCollectionType(true);
                                }
                                listAdapter.notifyDataSetChanged();
                            } else if(index == 1){
                                if (isCollectionType) {
                                    cars2.get(position).setCollectionType(false);
                                } else {
                                    cars2.get(position).setCollectionType(true);
                                }
                                listAdapter2.notifyDataSetChanged();
                            }

                        } else {
                            ToastUtil.showToast(bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Copies the list by writing it through Java serialization and reading it back. The result
     * shares no element objects with src. Every element must be Serializable, or writeObject
     * throws NotSerializableException.
     */
    public <T> List<T> deepCopy(List<T> src) throws IOException, ClassNotFoundException {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteOut);
        out.writeObject(src);
        ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
        ObjectInputStream in = new ObjectInputStream(byteIn);
        @SuppressWarnings("unchecked")
        List<T> dest = (List<T>) in.readObject();
        return dest;
    }

    /**
     * Fetches one product's detail and opens its dialog. loadingdialog must already have been
     * created by getCarList.
     */
    private void getCarDetail(int p, String productId, String startId, String endId, boolean stockoutType, String getPlnumber) {
        loadingdialog.show();
        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();

        // Unlike the other requests, an absent user_id is sent straight as the default "".
        map.put("userId", sharedPreferences.getString("user_id", ""));
        map.put("product_id", productId);
        map.put("YPickupCarTime", fStartTime);
        map.put("YReturnCarTime", fEndTime);
        String VersionDistinction = "1";
        map.put("VersionDistinction", VersionDistinction);

        //服务网点配送类型
        if (g_getCircleId != null && !g_getCircleId.equals("")) {
            map.put("pcarryplaceId", g_getCircleId);
            map.put("PickupDistributType", "3");
        } else {
            map.put("pcarryplaceId", startId);
            map.put("PickupDistributType", g_isSwitchGetAddress ? "2" : "1");
        }

        // The return side uses the same mapping with g_backCircleId, endId and
        // g_isSwitchBackAddress.
        if (g_backCircleId != null && !g_backCircleId.equals("")) {
            map.put("rcarryplaceId", g_backCircleId);
            map.put("ReturnDistributType", "3");
        } else {
            map.put("rcarryplaceId", endId);
            map.put("ReturnDistributType", !g_isSwitchBackAddress ? "1" : "2");
        }
        // Coordinates are sent as the double's string form, so 0.0 goes out when no location has
        // been set.
        map.put("PickupCarlongitude", start_longitude + "");
        map.put("PickupCarlatitude", start_latitude + "");
        map.put("ReturnCarlongitude", end_longitude + "");
        map.put("ReturnCarlatitude", end_latitude + "");
        //添加取还车地址
        map.put("PickupPlace", tvGetCarAddressSingle.getText().toString());
        map.put("ReturnPlace", tvBackCarAddressSingle.getText().toString());

        map.put("PickupCity", beforeRlSelectCity);
        map.put("ReturnCity", beforeRlSelectBackCity);
        map.put("version","1");

        subscription = ApiManager.getInstence()
                .getDailyService(this)
                .NewProductDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewProductDetailBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is dismissed before the result is handled on both paths, so
                        // the detail dialog never opens under it.
                        loadingdialog.dismiss();
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        if (e instanceof HttpException) {     //HTTP错误
                            HttpException httpException = (HttpException) e;
                            ResponseBody responseBody = httpException.response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException ioException) {
                                ioException.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(NewProductDetailBean bean1) {
                        loadingdialog.dismiss();
                        if ("0000".equals(bean1.getCode())) {
                            showProductDetailDialog(p, bean1, productId, stockoutType, getPlnumber);
                        } else {
                            ToastUtil.showToast(bean1.getMessage());
                        }
                    }
                });
    }
}
