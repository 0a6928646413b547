package com.zentetec.mapleleaftrip.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.adapter.OrderListJxzAdapter;
import com.zentetec.mapleleaftrip.alipay.AuthResult;
import com.zentetec.mapleleaftrip.event.EventHomeGo;
import com.zentetec.mapleleaftrip.model.CarLocationBean;
import com.zentetec.mapleleaftrip.model.OrderJXZListBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.OrderDetailsBottomDialog;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 订单
 */
public class OrderFragment extends Fragment {
    private Subscription subscription;
    BigDecimal RegulationsDeposit, CutCarDeposit, CarDeposit;
    private IWXAPI api;
    private LocationClient locationClient;
    private SharedPreferences loginPreferences;
    //进行中订单列表适配器
    OrderListJxzAdapter orderListJxzAdapter;
    //底部订单详情弹窗
    OrderDetailsBottomDialog detailsBottomDialogMore;
    private List<OrderJXZListBean.DataBean> mData = new ArrayList<>();
    private int scIndex = 0;
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Re-registers with WeChat on the refresh broadcast. This relies on api having been
            // set by regToWx before the receiver was registered.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            // 将该app注册到微信
            api.registerApp("WECHAT_APP_ID");
        }
    };

    private RoutePlanSearch mQCRoutePlanSearch;
    private RoutePlanSearch mHCRoutePlanSearch;
    private double latitude, longitude;
    private String city = ""; // 城市信息
    private boolean isFirst = true; // 是否为首次定位
    private LatLng qc_currentLocation, qc_targetLocation, qc_jc_currentLocation,qc_jc_targetLocation;
    private LatLng hc_currentLocation, hc_targetLocation;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventHomeGo(EventHomeGo eventHomeGo) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each lifecycle override calls super first and then forwards the event to the analytics
        // auto-track helper.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    private class MyHandler extends Handler {
        public MyHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: {

                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    // msg.obj must be a Map<String, String> for the unchecked cast above. "9000"
                    // reloads the first page of the ongoing order list.
                    String resultStatus = authResult.getResultStatus();

                    // resultStatus 为"9000"代表授权成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showToast("芝麻信用押金支付成功");
                        getOrderOngoingList(loginPreferences.getString("user_id", ""), 1);
                    } else {
                        // The three deposit fields must be non-null before this message is
                        // handled. compareTo ignores scale, so 100.0 and 100.00 count as equal,
                        // which equals() would not treat as equal.
                        if (CutCarDeposit.compareTo(BigDecimal.ZERO) > 0) {
                            // Mode 1 applies when the amount to cut equals car plus regulations
                            // deposit, meaning the full amount is still to pay. Mode 2 applies to
                            // any other positive amount. Mode 3 applies to zero or negative
                            // amounts.
                            if (CutCarDeposit.compareTo(CarDeposit.add(RegulationsDeposit)) == 0) {
                                //需要支付全部金额,未授权
                                detailsBottomDialogMore(1);

                            } else {
                                //未授权
                                //额外支付
                                detailsBottomDialogMore(2);
                            }

                        } else {
                            // 释放预授权
                            detailsBottomDialogMore(3);
                        }
                    }


                    break;
                }
                default:
                    break;
            }
        }
    }

    //规划行驶路线
    private void searchDrivingRoute(int code) {
        // The return-leg pair is checked first. If either pickup pair checked next is missing,
        // nothing is requested at all, not even the return leg.
        if (hc_targetLocation == null || hc_currentLocation == null) {
            Log.e("Route", "位置信息不完整");
            return;
        }
        if(code==0){
            if (  qc_targetLocation ==null ||qc_currentLocation == null) {
                Log.e("Route", "位置信息不完整");
                return;
            }
        }else{
            if ( qc_jc_targetLocation ==null ||  qc_jc_currentLocation ==null) {
                Log.e("Route", "位置信息不完整");
                return;
            }
        }

        // 转换为 PlanNode
        PlanNode hc_startNode = PlanNode.withLocation(hc_currentLocation);
        PlanNode hc_endNode = PlanNode.withLocation(hc_targetLocation);
        // Code 0 asks for a walking route from the pickup point to the user. Any other code asks
        // for a driving route from the car's reported position to the pickup point. Both go
        // through mQCRoutePlanSearch, so the walking and driving results come back through
        // different result callbacks.
        if(code==0){
            PlanNode qc_startNode = PlanNode.withLocation(qc_currentLocation);
            PlanNode qc_endNode = PlanNode.withLocation(qc_targetLocation);
            // 创建 WalkingRoutePlanOption 对象，并设置出发点和目的地、
            WalkingRoutePlanOption walkingOption = new WalkingRoutePlanOption()
                    .from(qc_startNode)
                    .to(qc_endNode);
            // 发起步行路线规划检索
            mQCRoutePlanSearch.walkingSearch(walkingOption);
        }else{
            PlanNode qc_jc_startNode = PlanNode.withLocation(qc_jc_currentLocation);
            PlanNode qc_jc_endNode = PlanNode.withLocation(qc_jc_targetLocation);
            DrivingRoutePlanOption qc_jc_option = new DrivingRoutePlanOption()
                    .from(qc_jc_startNode)
                    .to(qc_jc_endNode);
            mQCRoutePlanSearch.drivingSearch(qc_jc_option);
        }

        // 创建 DrivingRoutePlanOption 对象，并设置出发点和目的地
        DrivingRoutePlanOption hc_option = new DrivingRoutePlanOption()
                .from(hc_startNode)
                .to(hc_endNode);

        // 发起驾车路线规划检索
        mHCRoutePlanSearch.drivingSearch(hc_option);
    }

    // 处理驾车路线结果
    private void handleHCDrivingRouteResult(DrivingRouteResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            // 处理错误情况
            Log.e("Route", "路线规划失败: " + (result != null ? result.error : "null"));
            // Route results arrive asynchronously and always target the row at scIndex. The size
            // check keeps a result from being written after the list has shrunk below that index.
            if (scIndex < mData.size()) {
                OrderJXZListBean.DataBean dataBean = mData.get(scIndex);
                // A failed search writes zero placeholders into the row. A search with no route
                // lines returns below and leaves the row's previous values in place.
                dataBean.setHc_jc_sj("0分钟");
                dataBean.setHc_jc_jl("0米");
                orderListJxzAdapter.notifyDataSetChanged();
            }
            return;
        }

        if (result.getRouteLines() == null || result.getRouteLines().isEmpty()) {
            Log.e("Route", "未找到路线");
            return;
        }

        // 只取第一条驾车路线（推荐路线）
        DrivingRouteLine routeLine = result.getRouteLines().get(0);
        int distance = routeLine.getDistance();
        int duration = routeLine.getDuration();

        // 格式化距离和时间
        String formattedDistance = formatDistance(distance);
        String formattedDuration = formatTime(duration);
        if (scIndex < mData.size()) {
            OrderJXZListBean.DataBean dataBean = mData.get(scIndex);
            dataBean.setHc_jc_sj(formattedDuration);
            dataBean.setHc_jc_jl(formattedDistance);
            orderListJxzAdapter.notifyDataSetChanged(); // 刷新列表
        }

        Log.d("Route", "驾车距离: " + formattedDistance + ", 预计时间: " + formattedDuration);
    }

    // 处理步行路线结果
    private void handleBxDrivingRouteResult(WalkingRouteResult result) {
        // Walking results fill only the qc_bx fields, driving results for the pickup leg fill
        // qc_jc, and return-leg results fill hc_jc, so each handler must stay tied to its own
        // search.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            // 处理错误情况
            Log.e("Route", "路线规划失败: " + (result != null ? result.error : "null"));
            if (scIndex < mData.size()) {
                OrderJXZListBean.DataBean dataBean = mData.get(scIndex);
                dataBean.setQc_bx_sj("0分钟");
                dataBean.setQc_bx_jl("0米");
                orderListJxzAdapter.notifyDataSetChanged();
            }
            return;
        }

        if (result.getRouteLines() == null || result.getRouteLines().isEmpty()) {
            Log.e("Route", "未找到路线");
            return;
        }

        // 只取第一条步行路线（推荐路线）
        WalkingRouteLine routeLine = result.getRouteLines().get(0);
        int distance = routeLine.getDistance();
        int duration = routeLine.getDuration();

        // 格式化距离和时间
        String formattedDistance = formatDistance(distance);
        String formattedDuration = formatTime(duration);
        if (scIndex < mData.size()) {
            OrderJXZListBean.DataBean dataBean = mData.get(scIndex);
            dataBean.setQc_bx_sj(formattedDuration);
            dataBean.setQc_bx_jl(formattedDistance);
            orderListJxzAdapter.notifyDataSetChanged(); // 刷新列表
        }

        Log.d("Route", "步行距离: " + formattedDistance + ", 预计时间: " + formattedDuration);
    }

    private void handleQCDrivingRouteResult(DrivingRouteResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            // 处理错误情况
            Log.e("Route", "路线规划失败: " + (result != null ? result.error : "null"));
            if (scIndex < mData.size()) {
                OrderJXZListBean.DataBean dataBean = mData.get(scIndex);
                dataBean.setQc_jc_sj("0分钟");
                dataBean.setQc_jc_jl("0米");
                orderListJxzAdapter.notifyDataSetChanged();
            }
            return;
        }

        if (result.getRouteLines() == null || result.getRouteLines().isEmpty()) {
            Log.e("Route", "未找到路线");
            return;
        }

        // 只取第一条驾车路线（推荐路线）
        DrivingRouteLine routeLine = result.getRouteLines().get(0);
        int distance = routeLine.getDistance();
        int duration = routeLine.getDuration();

        // 格式化距离和时间
        String formattedDistance = formatDistance(distance);
        String formattedDuration = formatTime(duration);
        if (scIndex < mData.size()) {
            OrderJXZListBean.DataBean dataBean = mData.get(scIndex);
            dataBean.setQc_jc_sj(formattedDuration);
            dataBean.setQc_jc_jl(formattedDistance);
            orderListJxzAdapter.notifyDataSetChanged(); // 刷新列表
        }

        Log.d("Route", "驾车距离: " + formattedDistance + ", 预计时间: " + formattedDuration);
    }
    // 格式化距离为可读字符串
    private String formatDistance(int meters) {
        if (meters < 1000) {
            return meters + "米";
        } else {
            // String.format uses the default locale and rounds to one decimal, so 2345 m gives
            // "2.3公里" and the decimal separator can differ by locale. Values below 1000 stay whole
            // metres: 999 gives "999米".
            double km = meters / 1000.0;
            return String.format("%.1f公里", km);
        }
    }

    // 格式化时间为可读字符串
    private String formatTime(int seconds) {
        // Integer division drops leftover seconds: 3720 s is 62 min and gives "1小时2分钟", 7200 s
        // gives "2小时", and 0–59 s is raised to "1分钟" below.
        int minutes = seconds / 60;
        // 小于1分钟显示为1分钟
        if (minutes == 0) {
            minutes = 1;
        }
        if (minutes < 60) {
            return minutes + "分钟";
        } else {
            int hours = minutes / 60;
            int remainingMinutes = minutes % 60;
            if (remainingMinutes == 0) {
                return hours + "小时";
            } else {
                return hours + "小时" + remainingMinutes + "分钟";
            }
        }
    }

    private void getCarAddress(String vin) {
        Map<String, String> map = new HashMap<>();
        map.put("vin", vin);
        RequestBody body = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        subscription = ApiManager.getInstence().getDailyServiceZc(getActivity()).getCarLocation(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CarLocationBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // 转换为 PlanNode
                        PlanNode hc_startNode = PlanNode.withLocation(hc_currentLocation);
                        PlanNode hc_endNode = PlanNode.withLocation(hc_targetLocation);
                        // 创建 DrivingRoutePlanOption 对象，并设置出发点和目的地
                        DrivingRoutePlanOption hc_option = new DrivingRoutePlanOption()
                                .from(hc_startNode)
                                .to(hc_endNode);
                        mHCRoutePlanSearch.drivingSearch(hc_option);
                        if (e instanceof HttpException) {
                            HttpException error = (HttpException) e;
                            ResponseBody errorBody = error.response().errorBody();
                            try {
                                Log.e("debug00", errorBody.string());
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(CarLocationBean userBean) {
                        Log.e("debug00ean", new Gson().toJson(userBean));
                        // On "success" the live car position becomes the start of the driving
                        // pickup leg, and searchDrivingRoute(1) also requests the return leg. Any
                        // other msg falls back to requesting the return leg alone.
                        if (userBean.getMsg().equals("success")) {
                            qc_jc_currentLocation = new LatLng(userBean.getResult().getLatitude(), userBean.getResult().getLongitude());

                            searchDrivingRoute(1);

                        } else {
                            // 转换为 PlanNode
                            PlanNode hc_startNode = PlanNode.withLocation(hc_currentLocation);
                            PlanNode hc_endNode = PlanNode.withLocation(hc_targetLocation);

                            // 创建 DrivingRoutePlanOption 对象，并设置出发点和目的地
                            DrivingRoutePlanOption hc_option = new DrivingRoutePlanOption()
                                    .from(hc_startNode)
                                    .to(hc_endNode);

                            // 发起驾车路线规划检索
                            mHCRoutePlanSearch.drivingSearch(hc_option);
                        }
                    }
                });
    }
    // 根据当前订单和定位结果规划路线
    private void DWsx() {
        if (scIndex < mData.size()) {
            double qc_x_endQc = 0;
            double qc_y_endQc = 0;
            double hc_x_endQc = 0;
            double hc_y_endQc = 0;
            // The two parses share one try block. If the first throws, the second is skipped, so
            // either coordinate can remain 0 and the route is planned from 0,0.
            try {
                qc_x_endQc = Double.parseDouble(mData.get(scIndex).getPickupLon());  //出车
                hc_x_endQc = Double.parseDouble(mData.get(scIndex).getReturnLon());  //还车
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            try {
                qc_y_endQc = Double.parseDouble(mData.get(scIndex).getPickupLat());//出车
                hc_y_endQc = Double.parseDouble(mData.get(scIndex).getReturnLat());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // LatLng takes latitude first. The pickup and return points are parsed from the order,
            // and both targets are the user's first location fix.
            qc_currentLocation = new LatLng(qc_y_endQc,qc_x_endQc);//出车
            qc_targetLocation = new LatLng(latitude,longitude);
            hc_currentLocation = new LatLng(hc_y_endQc,hc_x_endQc);
            hc_targetLocation = new LatLng(latitude,longitude);
            Log.e("-----hc",hc_y_endQc+"----"+hc_x_endQc+"--------"+latitude+"-----"+longitude);
            if(mData.get(scIndex).getOrderStatusTwo().equals("管家送车")){
                long currentTimeMillis = System.currentTimeMillis();
                long now_time =
                        DateFormatUtils.getTimeExpendHour(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(currentTimeMillis)), mData.get(scIndex).getYPickupCarTime());

                // Applies only to "管家送车" orders. When the hour value from getTimeExpendHour for
                // now and the scheduled pickup time is below 2, the pickup leg is planned from the
                // car's live position. Otherwise the user walks to the pickup point.
                if(now_time<2){
                    // The pickup point becomes the destination, and getCarAddress fills in the
                    // start point before searchDrivingRoute(1) is called.
                    qc_jc_targetLocation = new LatLng(qc_y_endQc,qc_x_endQc);
                    getCarAddress(mData.get(scIndex).getVin());
                }else{
                    searchDrivingRoute(0);
                }
            }else{
                searchDrivingRoute(0);
            }
        }
    }

    // 定位监听器
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Only the first fix is used. The client is stopped and the flag cleared after the
            // routes are requested, so later fixes cannot re-plan the routes.
            if (isFirst) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();

                if (location.getCity() != null) {
                    city = location.getCity().replace("市", "");
                }

                // The comparison uses the raw city name from the fix, not the trimmed one.
                if (!"".equals(city) && null != city && "伊犁哈萨克自治州".equals(location.getCity())) {
                    city = "伊宁";
                }

                DWsx();
                locationClient.stop();
                isFirst = false;
            }
        }
    }

    private void regToWx() {

        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(getActivity(), "WECHAT_APP_ID", true);
        // 将该app注册到微信
        api.registerApp("WECHAT_APP_ID");

        // The receiver is registered on the activity, so it stays tied to that activity's
        // lifetime, not the fragment's.
        getActivity().registerReceiver(broadcastReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }


    private void intentBannerWx() {
        // 打开微信小程序
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "WECHAT_APP_ID");
        String id = loginPreferences.getString("user_id", "");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "WECHAT_MINI_PROGRAM_ID";
        String url = null;
        String uuid = "";
        // The device id sent as uniqueId is md_id when it is stored and not empty. Otherwise it is
        // android_id, which may itself be empty.
        if (loginPreferences.getString("md_id", "").equals("")) {
            uuid = loginPreferences.getString("android_id", "");
        } else {
            uuid = loginPreferences.getString("md_id", "");
        }
        url = "pages/activity/workWeiXin/index?uid=" + id + "&paysource=3&uniqueId=" + uuid
                + "&user_token=" + loginPreferences.getString("signToken", "");


        req.path = url;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }


}
