package com.zentetec.mapleleaftrip.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.ToInvoiceOrderDetaileWebActivity;
import com.zentetec.mapleleaftrip.adapter.TravelListAdapter;
import com.zentetec.mapleleaftrip.application.MyApplication;
import com.zentetec.mapleleaftrip.event.EventWebLoginRefresh;
import com.zentetec.mapleleaftrip.model.BookingOrderDetailBean;
import com.zentetec.mapleleaftrip.model.Login;
import com.zentetec.mapleleaftrip.model.TravelPlanListBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.AnalysisUtil;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.zentetec.mapleleaftrip.utils.BindAndUnBoundUtils;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.VersionUtil;
import com.zentetec.mapleleaftrip.views.MyOrderScrollView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class OrderFragment extends Fragment {
    TravelListAdapter travelListAdapter;
    @BindView(R.id.sl_my_scrollview)
    MyOrderScrollView slMyScrollview;
    @BindView(R.id.ll_cx_jh)
    LinearLayout ll_cx_jh;
    private SharedPreferences loginPreferences;//用户
    private List<TravelPlanListBean.DataBean.RecordsBean> dataBeanList;

    private boolean wc;
    private boolean o2 = false;

    /**
     * Each request overwrites this field, so it holds only the most recent subscription.
     */
    private Subscription subscription;
    // 声明路径规划搜索对象，发起路径规划检索
    private RoutePlanSearch mHCRoutePlanSearch, mQCRoutePlanSearch;
    private double latitude, longitude;

    private int page_cx = 1;
    private boolean hDStatus = true;
    // 行程详情中取还车时间的显示格式
    final SimpleDateFormat ff = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Only errorCode 1000 carries a token. Every other code just hides the loading indicator.
     * optString gives "" for a missing token, and that is still sent on. A result that is not JSON
     * is only logged.
     */
    private void startResultActivity(int errorCode, String result, long chargeTime) {
        OneKeyLoginManager.getInstance().setLoadingVisibility(false);
        if (1000 == errorCode) {
            // 获取token成功
            long cost = chargeTime;
            try {
                JSONObject jsonObj = new JSONObject(result);
                String token = jsonObj.optString("token");
                Log.e("nyx", "token received");
                //这里发送给服务器
                getMobileQuery(token);

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("nyx", result + "");
            }

        }
    }

    /**
     * Exchanges the one-key login token for a user session. flag "2" and source "0" are fixed, and
     * the remaining fields are sent empty. The auth screen is hidden, closed and its listeners
     * removed on both reply and error, so it never stays open after the server answers. The
     * session is stored only when the code is the string "200".
     */
    public void getMobileQuery(String token) {
        BurialPointUtils.fyCarPageClick("0066");

        Map<String, String> itemsMap = new HashMap<>();
        //登录接口flag默认传“2”
        itemsMap.put("flag", "2");
        itemsMap.put("token", token);
        itemsMap.put("clientIp", "");
        itemsMap.put("encryptType", "");
        itemsMap.put("outId", "");
        itemsMap.put("distinctId", "");
        itemsMap.put("source", "0");
        String jsonString = new Gson().toJson(itemsMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        subscription = ApiManager.getInstence().getDailyServiceCore(getActivity()).getMobileQuery(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Login>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException es) {
                                es.printStackTrace();
                            }
                        }
                        OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                        OneKeyLoginManager.getInstance().finishAuthActivity();
                        OneKeyLoginManager.getInstance().removeAllListener();
                    }

                    @Override
                    public void onNext(Login login) {
                        OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                        OneKeyLoginManager.getInstance().finishAuthActivity();
                        OneKeyLoginManager.getInstance().removeAllListener();
                        if ("200".equals(login.getCode())) {
                            ToastUtil.showToast("登录成功");
                            SharedPreferences.Editor editor = loginPreferences.edit();
                            editor.putString("user_id", login.getData().getUser_id() + "");
                            // The stored signToken already carries the "Bearer " prefix. Readers
                            // must use it as is and not add the prefix again.
                            editor.putString("signToken", "Bearer " + login.getData().getSignToken());
                            // A null loginToken leaves any earlier user_token_login value in
                            // place.
                            if (login.getData().getLoginToken() != null) {
                                editor.putString("user_token_login", login.getData().getLoginToken());
                            }

                            // android_id is written only when it is missing or empty. An existing
                            // value is never overwritten.
                            if (loginPreferences.getString("android_id", "") == null || loginPreferences.getString("android_id", "").equals("")) {
                                editor.putString("android_id", Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID));
                            }
                            editor.putString("user_tel", login.getData().getMobile());
                            editor.putString("first_login", "1");
                            // commit writes synchronously, so the login values are stored before
                            // the channel binding and the refresh event below.
                            editor.commit();
                            MyApplication.setJgType(false);
                            Map<String, String> map = new HashMap<>();
                            map.put("channel", "1");
                            map.put("remarks", "");
                            map.put("userId", login.getData().getUser_id() + "");
                            AnalysisUtil.openAppRecord(getActivity(), map);
                            // 登录成功后绑定渠道
                            BindAndUnBoundUtils.loginBinding(getActivity());
                            // This is posted only after the new user_id was written at 162 and
                            // committed. The refresh subscriber reads user_id from
                            // loginPreferences to reload the lists.
                            EventBus.getDefault().post(new EventWebLoginRefresh(0));
                        } else {
                            ToastUtil.showToast(login.getMessage());
                        }
                    }
                });

    }

    private void Scgg() {
        try {
            JSONObject jObject = new JSONObject();

            // is_login is false only when the stored user_id is empty.
            if ("".equals(loginPreferences.getString("user_id", ""))) {
                jObject.put("is_login", false);
            } else {
                jObject.put("is_login", true);
            }
            jObject.put("business_platform", "安卓");
            jObject.put("Application_version", VersionUtil.getAppVersionName(getActivity()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * page_cx must be reset to 1 before travelPlanList runs. That method reads page_cx and only
     * clears the old rows when it is 1. The ongoing order list is reloaded for the same user_id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventWebLoginRefresh(EventWebLoginRefresh eventWebFlagFresh) {
        getOrderOngoingList(loginPreferences.getString("user_id", ""), 1);
        page_cx = 1;
        travelPlanList();
    }

    /**
     * Returns before building the event when the agreement has not been accepted.
     */
    private void ScCarListFilterSureClick(boolean isDistribution) {
        if (!AppUtils.isAgreement(getActivity())) {
            return;
        }
        try {
            JSONObject jObject = new JSONObject();
            jObject.put("is_confirm_agreement", isDistribution);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

    }

    /**
     * Posting defers the scroll until pending layout has run, so the top is reached even right
     * after the content changes.
     */
    public void scrollToTop() {
        // 每次scroll_view应该回到顶部
        slMyScrollview.post(new Runnable() {
            @Override
            public void run() {
                slMyScrollview.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }

    //行程的详情
    private void bookingOrderDetail(String bookingOrderId, int index) {

        Map<String, String> itemsMap = new HashMap<>();

        itemsMap.put("bookingOrderId", bookingOrderId);

        String jsonString = new Gson().toJson(itemsMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        subscription = ApiManager.getInstence().getDailyServiceCore(getActivity()).bookingOrderDetail(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BookingOrderDetailBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("debug00ean", new Gson().toJson(e));
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException es) {
                                es.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(BookingOrderDetailBean bookingOrderDetailBean) {
                        Log.e("debug00ean", new Gson().toJson(bookingOrderDetailBean));
                        if (bookingOrderDetailBean.getCode() == 200) {
                            Intent intent = new Intent(getActivity(), ToInvoiceOrderDetaileWebActivity.class);
                            intent.putExtra("module_ownership", "预订单");
                            // index is zero-based, and the detail page receives it one-based as a
                            // string. For example, index 0 is sent as "1".
                            intent.putExtra("order", "" + (index + 1));
                            intent.putExtra("bookingOrderId", bookingOrderId);
                            intent.putExtra("product_id", bookingOrderDetailBean.getData().getBookingOrder().getProductId());
                            long startTime = DateFormatUtils.str2Long(bookingOrderDetailBean.getData().getBookingOrder().getPickupCarTime(), true);
                            long endTime = DateFormatUtils.str2Long(bookingOrderDetailBean.getData().getBookingOrder().getReturnCarTime(), true);

                            Date dateStart = new Date(startTime);
                            Date dateEnd = new Date(endTime);
                            intent.putExtra("get_time", ff.format(dateStart));
                            intent.putExtra("back_time", ff.format(dateEnd));
                            // replace removes every "市" in the name, not only a trailing one. For
                            // example, "杭州市" becomes "杭州".
                            String getCity = bookingOrderDetailBean.getData().getPickUpCarInfo().getCityName().replace("市", "");
                            intent.putExtra("get_city", getCity);
                            String backCity = bookingOrderDetailBean.getData().getReturnCarInfo().getCityName().replace("市", "");
                            intent.putExtra("back_city", backCity);
                            intent.putExtra("get_address", bookingOrderDetailBean.getData().getPickUpCarInfo().getAddress());
                            Log.e("debug00ean", "1");

                            intent.putExtra("getCircleCity", getCity);
                            intent.putExtra("backCircleCity", backCity);
                            intent.putExtra("back_address", bookingOrderDetailBean.getData().getReturnCarInfo().getAddress());

                            // Type 3 sends the id as getCircleId with an empty pcarryplaceId. Any
                            // other type swaps them, so exactly one of the pair is non-empty.
                            if (bookingOrderDetailBean.getData().getPickUpCarInfo().getType() == 3) {
                                intent.putExtra("isGet", true);
                                intent.putExtra("getCircleId", bookingOrderDetailBean.getData().getPickUpCarInfo().getCircleOrStoreId());
                                intent.putExtra("pcarryplaceId", "");
                            } else {
                                intent.putExtra("isGet", false);
                                intent.putExtra("pcarryplaceId", bookingOrderDetailBean.getData().getPickUpCarInfo().getCircleOrStoreId());
                                intent.putExtra("getCircleId", "");
                            }

                            // The return side follows the same rule: type 3 fills backCircleId,
                            // anything else fills rcarryplaceId.
                            if (bookingOrderDetailBean.getData().getReturnCarInfo().getType() == 3) {
                                intent.putExtra("isBack", true);
                                intent.putExtra("backCircleId", bookingOrderDetailBean.getData().getReturnCarInfo().getCircleOrStoreId());
                                intent.putExtra("rcarryplaceId", "");
                            } else {
                                intent.putExtra("isBack", false);
                                intent.putExtra("backCircleId", "");
                                intent.putExtra("rcarryplaceId", bookingOrderDetailBean.getData().getReturnCarInfo().getCircleOrStoreId());
                            }


                            intent.putExtra("start_latitude", bookingOrderDetailBean.getData().getPickUpCarInfo().getLatitude());
                            intent.putExtra("start_longitude", bookingOrderDetailBean.getData().getPickUpCarInfo().getLongitude());
                            intent.putExtra("end_latitude", bookingOrderDetailBean.getData().getReturnCarInfo().getLatitude());
                            intent.putExtra("end_longitude", bookingOrderDetailBean.getData().getReturnCarInfo().getLongitude());

                            intent.putExtra("getCircleStrategyId", "");
                            intent.putExtra("backCircleStrategyId", "");
                            // Business hours are expected as "H:mm". For example, "08:30" gives
                            // hour 8 and minute 30. A null or empty value falls back to 00:00 for
                            // the start and 23:00 for the end. A value without ":" or with
                            // non-digits fails the parseInt calls below.
                            String[] beginAndEnd = "00:00".split(":");
                            if (bookingOrderDetailBean.getData().getPickUpCarInfo().getBusinessStartTime() != null && !bookingOrderDetailBean.getData().getPickUpCarInfo().getBusinessStartTime().equals("")) {
                                beginAndEnd = bookingOrderDetailBean.getData().getPickUpCarInfo().getBusinessStartTime().split(":");
                            }
                            Log.e("debug00ean", "2");

                            String[] endAndNed = "23:00".split(":");
                            if (bookingOrderDetailBean.getData().getPickUpCarInfo().getBusinessEndTime() != null && !bookingOrderDetailBean.getData().getPickUpCarInfo().getBusinessEndTime().equals("")) {
                                endAndNed = bookingOrderDetailBean.getData().getPickUpCarInfo().getBusinessEndTime().split(":");
                            }

                            int beginHour = Integer.parseInt(beginAndEnd[0]);
                            int beginMin = Integer.parseInt(beginAndEnd[1]);
                            int endHour = Integer.parseInt(endAndNed[0]);
                            int endMin = Integer.parseInt(endAndNed[1]);

                            // The return location uses the same defaults and the same "H:mm" rule
                            // as the pickup location.
                            String[] tbeginAndEnd = "00:00".split(":");
                            if (bookingOrderDetailBean.getData().getReturnCarInfo().getBusinessStartTime() != null && !bookingOrderDetailBean.getData().getReturnCarInfo().getBusinessStartTime().equals("")) {
                                tbeginAndEnd = bookingOrderDetailBean.getData().getReturnCarInfo().getBusinessStartTime().split(":");
                            }

                            String[] tendAndNed = "23:00".split(":");
                            if (bookingOrderDetailBean.getData().getReturnCarInfo().getBusinessEndTime() != null && !bookingOrderDetailBean.getData().getReturnCarInfo().getBusinessEndTime().equals("")) {
                                tendAndNed = bookingOrderDetailBean.getData().getReturnCarInfo().getBusinessEndTime().split(":");
                            }

                            int tbeginHour = Integer.parseInt(tbeginAndEnd[0]);
                            int tbeginMin = Integer.parseInt(tbeginAndEnd[1]);
                            int tendHour = Integer.parseInt(tendAndNed[0]);
                            int tendMin = Integer.parseInt(tendAndNed[1]);

                            intent.putExtra("beginHour", beginHour);
                            intent.putExtra("beginMin", beginMin);
                            intent.putExtra("endHour", endHour);
                            intent.putExtra("endMin", endMin);

                            intent.putExtra("tbeginHour", tbeginHour);
                            intent.putExtra("tbeginMin", tbeginMin);
                            intent.putExtra("tendHour", tendHour);
                            intent.putExtra("tendMin", tendMin);
                            Log.e("debug00ean", "3");

                            int ckshopServing = bookingOrderDetailBean.getData().getPickUpCarInfo().getStoreOrCircleOutPrepareTime();
                            int rkshopServing = bookingOrderDetailBean.getData().getReturnCarInfo().getStoreOrCircleOutPrepareTime();

                            // The pickup service time is both preparation times added together.
                            // For example, 30 and 15 give 45. The return service time is always 0.
                            intent.putExtra("fetchServiceTime", bookingOrderDetailBean.getData().getPickUpCarInfo().getStoreOrCirclePrepareTime() + ckshopServing);
                            intent.putExtra("returnServiceTime", 0);
                            intent.putExtra("ckservicing", ckshopServing);
                            intent.putExtra("rkservicing", rkshopServing);

                            // Pickup and return times must contain a space. Element 1 is the part
                            // after the first space, so a value like "<date> 10:00" yields
                            // "10:00". Without a space this index throws.
                            String[] startPickerTime = bookingOrderDetailBean.getData().getBookingOrder().getPickupCarTime().split(" ");
                            String[] endPickerTime = bookingOrderDetailBean.getData().getBookingOrder().getReturnCarTime().split(" ");
                            intent.putExtra("startPickerTime", startPickerTime[1]);
                            intent.putExtra("endPickerTime", endPickerTime[1]);
                            startActivity(intent);
                            Log.e("debug00ean", "跳转");

                        } else {
                            ToastUtil.showToast(bookingOrderDetailBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Loads one page of trip plans for the stored user_id, using page_cx as the page number. wc is
     * false while the request is in flight and becomes true on either reply or error. hDStatus is
     * cleared before the request, so a failed or empty page leaves paging stopped.
     */
    private void travelPlanList() {
        wc = false;
        hDStatus = false;
        Map<String, Object> itemsMap = new HashMap<>();
        itemsMap.put("current", page_cx);
        // size goes out as the string "5" while current is an int. The footer check at 434
        // compares against the same 5, so both must change together.
        itemsMap.put("size", "5");
        itemsMap.put("userId", loginPreferences.getString("user_id", ""));
        String jsonString = new Gson().toJson(itemsMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        subscription = ApiManager.getInstence().getDailyServiceCore(getActivity()).travelPlanList(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TravelPlanListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        wc = true;
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException es) {
                                es.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(TravelPlanListBean travelPlanListBean) {
                        wc = true;
                        Log.e("debug00ean", new Gson().toJson(travelPlanListBean));
                        if (travelPlanListBean.getCode() == 200) {
                            // Page 1 replaces the list instead of appending to it. This is what
                            // lets a refresh reset stale rows.
                            if (page_cx == 1) {
                                dataBeanList.clear();
                            }
                            dataBeanList.addAll(travelPlanListBean.getData().getRecords());
                            travelListAdapter.notifyDataSetChanged();
                            o2 = true;// 数据获取成功
                            // An empty result hides the trip section and shows the empty state. No
                            // footer is added in this case.
                            if (dataBeanList.size() == 0) {
                                ll_cx_jh.setVisibility(View.GONE);
                                VG();// 空挡
                            } else {
                                ll_cx_jh.setVisibility(View.VISIBLE);
                                // A page shorter than the requested size of 5 is treated as the
                                // last one. For example, 3 records append a footer row with
                                // TopBotType 2 and set hDStatus to false, so no further page is
                                // requested. A full page of 5 leaves hDStatus true.
                                if (travelPlanListBean.getData().getRecords().size() < 5) {
                                    TravelPlanListBean.DataBean.RecordsBean fModel = new TravelPlanListBean.DataBean.RecordsBean();
                                    fModel.setTopBotType(2);
                                    dataBeanList.add(fModel);
                                    hDStatus = false;
                                } else {
                                    hDStatus = true;
                                }
                            }
                        }
                    }
                });
    }

    //设置切换
    private void setLanguage(String lan_type) {
        Resources resources = getResources();
        //获得设置对象
        Configuration config = resources.getConfiguration();
        //获得屏幕参数：主要是分辨率，像素等。
        DisplayMetrics dm = resources.getDisplayMetrics();
        if (lan_type == null || lan_type.equals("")) {
            config.setLocale(Locale.getDefault());
        } else if (lan_type.equals("en")) {
            config.setLocale(Locale.ENGLISH);
        } else if (lan_type.equals("zh-rCN")) {
            config.setLocale(Locale.SIMPLIFIED_CHINESE);
        }
        //language更改为需要切换的语种
        resources.updateConfiguration(config, dm);
    }


    /**
     * RxPermissions emits a single true only when both location permissions are granted. Location
     * setup runs only in that case.
     */
    private void getOrderPermission() {
        RxPermissions.getInstance(getActivity()).request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    Log.i("permissions", "获取成功");
                    initLocationOption();
                } else {
                    Log.i("permissions", "获取失败");
                }
            }
        });
    }

    /**
     * A latitude or longitude of 0 counts as no location yet. The "permission" flag "0" means the
     * user was never asked, so a request is made. Otherwise location starts only if fine location
     * is already granted, and the user is not prompted again.
     */
    private void startSCTX() {
        if (latitude == 0 || longitude == 0) {
            //申请权限
            if ("0".equals(loginPreferences.getString("permission", "0"))) {//未申请过权限
                getOrderPermission();
            } else {
                //申请权限
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    initLocationOption();
                }
            }
        } else {
            DWsx();
        }
    }

    /**
     * Two separate searches are used, so a driving result can be told apart by the instance it
     * came from. The HC search handles only driving results, while the QC search handles walking
     * and driving.
     */
    private void initRoutePlan() {
        // 初始化路线规划模块，注册事件监听
        mHCRoutePlanSearch = RoutePlanSearch.newInstance();
        mHCRoutePlanSearch.setOnGetRoutePlanResultListener(new OnGetRoutePlanResultListener() {
            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult result) {
                //获取步行线路规划结果
            }

            @Override
            public void onGetTransitRouteResult(TransitRouteResult result) {
                //获取公交换乘路径规划结果
            }

            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult result) {
                //获取跨城综合公共交通线路规划结果
            }

            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult result) {
                //获取驾车线路规划结果
                handleHCDrivingRouteResult(result);
            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {
                //获取室内线路规划结果
            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
                //获取骑行线路规划结果
            }
        });

        mQCRoutePlanSearch = RoutePlanSearch.newInstance();
        mQCRoutePlanSearch.setOnGetRoutePlanResultListener(new OnGetRoutePlanResultListener() {
            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult result) {
                //获取步行线路规划结果
                handleBxDrivingRouteResult(result);
            }

            @Override
            public void onGetTransitRouteResult(TransitRouteResult result) {
                //获取公交换乘路径规划结果
            }

            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult result) {
                //获取跨城综合公共交通线路规划结果
            }

            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult result) {
                //获取驾车线路规划结果
                handleQCDrivingRouteResult(result);

            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {
                //获取室内线路规划结果
            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
                //获取骑行线路规划结果
            }
        });
    }

}
