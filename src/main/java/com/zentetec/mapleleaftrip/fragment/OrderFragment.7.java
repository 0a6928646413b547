package com.zentetec.mapleleaftrip.fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.ReletPayActivity;
import com.zentetec.mapleleaftrip.adapter.RenewalPackageAdapter;
import com.zentetec.mapleleaftrip.contants.Contants;
import com.zentetec.mapleleaftrip.event.EventOrderSx;
import com.zentetec.mapleleaftrip.model.CreatOrderBean;
import com.zentetec.mapleleaftrip.model.ReletBindRuleListBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.CenterFullDialog;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import okhttp3.ResponseBody;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderFragment extends Fragment  {

    private SharedPreferences loginPreferences;
    private String OrderNumber;
    private String tvLabel1;
    private String tvLabel2;
    private String tvLabel3;
    String reletDate;
    private int serviceId;
    private String reletTime;
    private String product_name;
    private Loadingdialog loadingdialog;
    private Subscription subscription;

    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    @BindView(R.id.ll_no_login)
    LinearLayout ll_no_login;
    private int page_cx = 1;

    private String blindboxkeyId;
    /**
     * "" is sent as usercoupon_id when no coupon is chosen.
     */
    private String CouponId = "";
    int isFyk = 0;
    private String fykMoney;
    private String days;
    private int requestCodeGo;

    private String renewalPackageId = "";
    private String renewalPackageName = "";
    private String TotalSum = "";
    private int IsDayDiscount = 0;
    private String BindDayDiscount = "";

    private RenewalPackageAdapter renewalPackageAdapter;
    String ddzx_carMoney;
    String ddzx_enjoyServiceMoney;
    String ddzx_totalMoney;
    String ddzx_discountMoney;
    String black_label_money;
    private String xOverTime;

    private void showDialogCenter(List<ReletBindRuleListBean.DataBean> dates){
        // Clears the previous package choice before the dialog opens, so a dismissed dialog never
        // reuses an old package.
        renewalPackageId="";
        TotalSum="";
        IsDayDiscount=0;
        BindDayDiscount="";
        cpIsOpen="";
        renewalPackageName="";
        CenterFullDialog agreementDialog = new CenterFullDialog(getActivity(), R.style.SelectChangeCarDialog, R.layout.dialog_renewal_package, false);
        ListView lv_package = agreementDialog.findViewById(R.id.lv_package);
        TextView tv_no_use = agreementDialog.findViewById(R.id.tv_no_use);

        lv_package.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A null IsCanCoupon is stored as "" so later checks on cpIsOpen can compare
                // strings without a null check.
                cpIsOpen=dates.get(position).getIsCanCoupon();
                if (cpIsOpen==null){
                    cpIsOpen="";
                }
                renewalPackageName=dates.get(position).getBindName();
                renewalPackageId=dates.get(position).getId();
                // The package id is set before getServiceInfo runs, so the refreshed price
                // includes the chosen package.
                agreementDialog.dismiss();
                getServiceInfo(OrderNumber, reletDate);
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        renewalPackageAdapter = new RenewalPackageAdapter(getActivity(),dates);
        lv_package.setAdapter(renewalPackageAdapter);

        tv_no_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opting out clears all package fields, then prices the order again without a
                // package.
                TotalSum="";
                IsDayDiscount=0;
                BindDayDiscount="";
                cpIsOpen="";
                renewalPackageName="";
                getServiceInfo(OrderNumber, reletDate);
                agreementDialog.dismiss();
                renewalPackageId="";
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        agreementDialog.findViewById(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getServiceInfo(OrderNumber, reletDate);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The dialog cannot be cancelled by back or outside tap, so the user must choose a
        // package, opt out, or tap the rl view.
        agreementDialog.setCancelable(false);
        agreementDialog.setCanceledOnTouchOutside(false);
        agreementDialog.show();
        // status guards the concierge service against repeated taps; it is re-enabled 500 ms after
        // the dialog opens.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                status=true;
            }
        },500);



        BurialPointUtils.fyCarPageView("0122",getActivity());
    }
    /**
     * 立即支付
     * @param OrderNo
     * @param product_id
     * @param city
     * @param product_name
     * @param cx_time
     * @param time
     * @param cx_add
     * @param j_add
     */
    private void ScPaymentClick(String OrderNo,String product_id,String city,String product_name,String cx_time,
                                String time,String cx_add,String j_add,String cost_detail,int orderProcess){
        /**
         * 神策用户行为,在车租下单过程中点击“立即支付”
         */
        try {
            JSONObject properties1 = new JSONObject();
            String s="2.0";
            properties1.put("product_id",product_id);//产品id
            properties1.put("product_city",city);//取车地点
            properties1.put("product_name",product_name);//车辆名称
            properties1.put("pick_time",cx_time);//选择取车时间
            properties1.put("return_time",time);//选择还车时间
            properties1.put("orderid",OrderNo);//订单号
            // ordering_process_version is set to "2.0" only when orderProcess is zero or negative.
            if (orderProcess<=0){
                properties1.put("ordering_process_version",s);
            }
            properties1.put("pick_location",cx_add);//取车地点
            properties1.put("return_location",j_add);//还车地点
            properties1.put("cost_detail",cost_detail);//费用明细 （预约金额、还需支付、券折扣）

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * 续租
     * @param product_id
     * @param city
     * @param product_name
     * @param cx_time
     */
    private void ScRenewalClick(String product_id,String city,String product_name,String cx_time){

        /**
         * 神策用户行为,服务项列表页点击“立即续租”
         */
        try {
            JSONObject properties1 = new JSONObject();
            properties1.put("product_id",product_id);//产品id
            properties1.put("product_city",city);//取车地点
            properties1.put("product_name",product_name);//车辆名称
            properties1.put("return_time",cx_time);//选择还车时间

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * 续租页确认支付
     * @param product_id
     * @param city
     * @param product_name
     * @param xc_time
     * @param time
     * @param fwf
     * @param action
     * @param cx_cost
     */
    private void ScRenewalConfirmPaymentClick(String product_id,String city,String product_name,String xc_time,String time,
                                String fwf,String action,double cx_cost){

        /**
         * 神策用户行为,在续租页点击“确认支付”
         */
        try {
            JSONObject properties1 = new JSONObject();
            properties1.put("product_id",product_id);//产品ID
            properties1.put("product_city",city);//取车地点
            properties1.put("product_name",product_name);//车辆名称
            properties1.put("pick_time",xc_time);//续租取车时间
            properties1.put("return_time",time);//续租还车时间
            properties1.put("value_added_amount",fwf);//增值服务
            properties1.put("preferential_type",action);//优惠方式
            properties1.put("preferential_amount",cx_cost);//优惠金额

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * 升车详情页
     * @param product_id
     * @param city
     * @param product_name
     * @param cx_status
     * @param cx_time
     * @param add_time
     * @param before_cx_money
     * @param before_cx_name
     * @param s_service_life
     * @param yl_rl
     * @param bsx
     * @param cost_detail
     */
    private void ScVehicleUpgradeClick(String product_id,String city,String product_name,String cx_status,String cx_time,
                                              String add_time,String before_cx_money,String before_cx_name,String s_service_life,
                                              String yl_rl,String bsx,String cost_detail){
        /**
         * 神策用户行为,车辆升级详情页
         *
         * 属性列表名称 属性代码 属性类型 创建规则 属性描述
         * 产品id product_id string 填写取值 车辆唯一型号代码
         * 产品城市 product_city string 填写取值 产品城市
         * 车辆名称 product_name string 填写取值 车辆名称
         * 订单状态 order_status string 填写取值 待支付、已支付、已取车、已还车、订单终止、
         * 预定取消、免费取消、取消中、退款中、已退款、退款失败
         * 选择取车时间 pick_time date 填写取值 选择取车时间
         * 升级取车时间间隔 upgrade_pickup_time_interval   string    填写取值   升级取车时间间隔
         * 原车价格  beforeupgradeprice    string   填写取值  升级后优惠后的价格
         * 原车产品名称 beforeupgradeproductname    string    填写取值 升级前车辆名称
         * 车座数 seats   string    填写取值   车座数
         * 变速箱   gearbox string    填写取值   变速箱
         * 费用明细 cost_detail     string     填写取值    预约金额、
         * 1、点击在车租页面的升车信息-详情时触发
         */
        try {
            JSONObject properties1 = new JSONObject();
            properties1.put("product_id",product_id);//产品id
            properties1.put("product_city",city);//取车地点
            properties1.put("product_name",product_name);//车辆名称
            properties1.put("order_status",cx_status);//订单状态
            properties1.put("order_status",cx_status);
            properties1.put("pick_time",cx_time);//选择取车时间
            properties1.put("upgrade_pickup_time_interval",add_time);//升级取车时间间隔
            properties1.put("before_upgrade_price",before_cx_money);//原车价格
            properties1.put("before_upgrade_product_name",before_cx_name);//原车产品名称
            properties1.put("seats",s_service_life);//车座
            properties1.put("engine_displacement",yl_rl);//引擎容量
            properties1.put("gearbox",bsx);//变速箱
            properties1.put("cost_detail",cost_detail);//费用明细

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * 续租确认支付
     * @param product_id
     * @param city
     * @param product_name
     * @param xc_time
     */
    private void ScRenewalPaymentClick(String product_id,String city,String product_name,String xc_time){

        /**
         * 神策用户行为,在续租页点击“确认支付”
         */
        try {
            JSONObject properties1 = new JSONObject();
            properties1.put("product_id",product_id);//产品ID
            properties1.put("product_city",city);//取车地点
            properties1.put("product_name",product_name);//车辆名称
            properties1.put("renewal_time",xc_time);//续租时长（7/10/15/30天）

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 0 means not a member, 1 means member; it is sent as a string with both order types.
     */
    int isMember=0;//是否是会员0否1是
    private int type=1;


    private String mobileType="";//手机型号
    private String equipmentNum="";//获取手机的唯一识别码

    Handler handler=new Handler();


    private boolean status=true;//管家服务防止重复点击

    /**
     * "" means no value; it is reset whenever the package choice is cleared.
     */
    private String cpIsOpen="";

    Handler handlerView1 = new Handler();
    private boolean statusXz=true;
    private void getPermission() {
        //手机型号
        try {
            mobileType = Build.MODEL;
            String setting = loginPreferences.getString("android_id","");
            if (setting != null){
                equipmentNum= setting;
            }
        } catch (Exception e) {
        }

        // Routing: a chosen package goes to the bind-rule order; otherwise a blind-box key other
        // than "" or "0" goes to the blind-box order; otherwise a bind-rule order with no package.
        if (renewalPackageId != null && !renewalPackageId.equals("")){
            // statusXz blocks repeated taps for 3 seconds; the blind-box branch has no such guard.
            if (statusXz){
                statusXz=false;
                PreToPayPackage(reletTime, serviceId, days, renewalPackageId);
                handlerView1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        statusXz=true;
                    }
                },3000);
            }
        }else {
            if (blindboxkeyId != null && !blindboxkeyId.equals("") && !blindboxkeyId.equals("0") ) {
                PreToPayBox(reletTime, serviceId, days);
            } else {
                if (statusXz){
                    statusXz=false;
                    PreToPayPackage(reletTime, serviceId, days, "");
                    handlerView1.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            statusXz=true;
                        }
                    },3000);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty user_id means no login: the order list is hidden and nothing is fetched.
        if ("".equals(loginPreferences.getString("user_id", ""))) {
            ll_no_login.setVisibility(View.VISIBLE);
            ll_main.setVisibility(View.GONE);
        } else {
            getOrderOngoingList(loginPreferences.getString("user_id", ""), 1);
            // Paging of the travel plan list restarts at page 1 on every resume.
            page_cx = 1;
            travelPlanList();
        }
        // A page view is reported only when this tab is the current one; type 1 and other types
        // report different page codes.
        if (Contants.position == 1) {
            Log.e("----------type", "" + type);
            if (type == 1) {
                BurialPointUtils.fyCarPageView("0140", getActivity());

            } else {
                BurialPointUtils.fyCarPageView("0009", getActivity());

            }
        }
        FragmentTrackHelper.trackFragmentResume(this);
    }

    private double latitude;
    private double longitude;
    private String city = "";
    private LocationClient locationClient;
    private void initLocationOption() {
        // The Baidu SDK needs privacy consent before a LocationClient is created, so this must run
        // before the constructor.
        LocationClient.setAgreePrivacy(true);
        try {
            locationClient = new LocationClient(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        //声明LocationClientOption对象
        LocationClientOption option = new LocationClientOption();
        MyLocationListener myLocationListener = new MyLocationListener();
        //注册监听函数
        locationClient.registerLocationListener(myLocationListener);
        //设置定位模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //返回的定位结果是百度经纬度, 默认值gcj02
        option.setCoorType("bd09ll");
        //设置发起定位请求的时间间隔，0为只定位一次
        option.setScanSpan(0);
        //可选，设置是否需要地址信息，默认不需要
        option.setIsNeedAddress(true);
        //可选，设置是否需要地址描述
        option.setIsNeedLocationDescribe(true);
        //可选，设置是否需要设备方向结果
        option.setNeedDeviceDirect(false);
        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(true);
        option.setIsNeedLocationDescribe(true);
        //可选，设置是否需要周边POI信息
        option.setIsNeedLocationPoiList(true);
        option.SetIgnoreCacheException(false);
        //使用高精度和仅用设备两种定位模式的，参数必须设置为true
        option.setOpenGps(true);
        //可选，设置是否需要海拔信息
        option.setIsNeedAltitude(false);
        //设置参数
        locationClient.setLocOption(option);
        //启动定位客户端
        locationClient.start();
    }
    private boolean isFirst = true;
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // 只处理第一次定位结果
            if (isFirst) {
                //获取当前的经纬度
                //bd09ll 百度经纬度
                //gcj02 国测局
                //wgs84 gps获取的原始经纬度
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                if (location.getCity() != null) {
                    // Drops every "市" from the SDK city name, e.g. "上海市" becomes "上海", before it
                    // is sent as cityName.
                    city = location.getCity().replace("市", "");
                }
                // The comparison uses the raw SDK city name, before "市" was stripped, so this
                // prefecture's name is sent as "伊宁" instead.
                if (!"".equals(city) && city != null && "伊犁哈萨克自治州".equals(location.getCity())) {
                    city="伊宁";
                }
                DWsx();
                locationClient.stop();
                isFirst=false;
            }
        }
    }

    /**
     * 点击续租-创建绑定规则收费订单
     *
     * @param relet_time
     */
    public void PreToPayPackage(String relet_time, int service_id, String day, String renewalPackageId) {
        loadingdialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", OrderNumber);
        map.put("reletEndTime", relet_time);
        map.put("usercoupon_id", CouponId);

        // renewalPackageId must not be null here; "" means no package, and bindRuleId is then left
        // out.
        if (!renewalPackageId.equals("")){
            map.put("bindRuleId", renewalPackageId);
        }
        map.put("longitude", longitude+"");
        map.put("latitude", latitude+"");
        map.put("cityName", city);
        map.put("mobileType", mobileType);
        map.put("EquipmentNum", equipmentNum);
        // Repeating the same key only overwrites the value in the map, so one versionDistinction
        // of "1" is sent.
        map.put("versionDistinction", "1");
        map.put("versionDistinction", "1");
        map.put("isMember", isMember+"");
        // These money fields are sent as they stand, so null values go in the map as null.
        map.put("carMoney", ddzx_carMoney);
        map.put("enjoyServiceMoney", ddzx_enjoyServiceMoney);
        map.put("totalMoney", ddzx_totalMoney);
        map.put("discountMoney", ddzx_discountMoney);
        map.put("black_label_money", black_label_money);
        // fyCardMoney is sent only when isFyk is non-zero; a zero amount written as "0", "0.0" or
        // "0.00" is sent as "", e.g. "0.00" becomes "".
        if (isFyk != 0) {
            if (fykMoney != null && !fykMoney.equals("0")
                    && !fykMoney.equals("0.0") && !fykMoney.equals("0.00")) {
                map.put("fyCardMoney", fykMoney + "");
            } else {
                map.put("fyCardMoney", "");
            }
        }
        Log.v("gzr", "    续租   " + relet_time);
        // Each call replaces subscription, so the field only refers to the latest request.
        subscription = ApiManager.getInstence().getDailyService(getActivity()).ReletOrderCreatetBindRuleByWallet(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CreatOrderBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // isFirst is reset on both success and error, so the next location result is used
                // again.
                isFirst=true;
                loadingdialog.dismiss();
                if (e instanceof HttpException) {
                    ResponseBody responseBody = ((HttpException) e).response().errorBody();
                    try {
                        Log.e("debug00", responseBody.string());
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onNext(CreatOrderBean bean) {
                isFirst=true;
                loadingdialog.dismiss();
                // 0000 opens payment, 0725 shows the server message and posts an order refresh
                // event, 2000 means the user's ID document has expired, and any other code shows
                // the server message.
                if ("0000".equals(bean.getCode())) {
                    Intent intent = new Intent(getActivity(), ReletPayActivity.class);
                    intent.putExtra("total_money", bean.getTotalMoney());
                    intent.putExtra("car_name", product_name);
                    intent.putExtra("car_info", tvLabel1 + "|" + tvLabel2 + "|" + tvLabel3);
                    intent.putExtra("start_time", xOverTime);
                    intent.putExtra("relet_time", relet_time);
                    intent.putExtra("relet_day", day + "天");
                    intent.putExtra("order_num", OrderNumber);
                    intent.putExtra("orderId", bean.getSubOrderID());
                    // xzId is passed only in the bind-rule flow; the blind-box flow does not send
                    // it.
                    intent.putExtra("xzId", bean.getXzId());
                    intent.putExtra("GiveMoneyMax", bean.getGiveMoneyMax());
                    // requestCodeGo is set before launch so the result callback can tell which
                    // flow the returned result belongs to.
                    requestCodeGo=10000;
                    someActivityLauncher.launch(intent);
                } else if ("0725".equals(bean.getCode())) {
                    ToastUtil.showToast(bean.getMessage());
                    EventOrderSx(new EventOrderSx(""));
                } else if ("2000".equals(bean.getCode())) {
                    ToastUtil.showToast("抱歉，由于您的证件已超期，无法继续下单，请联系客服协助更新证件后再下单。");
                } else {
                    ToastUtil.showToast(bean.getMessage());
                }
            }
        });
    }

    /**
     * 点击续租-创建盲盒收费订单
     *
     * @param relet_time
     */
    public void PreToPayBox(String relet_time, int service_id, String day) {
        loadingdialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", OrderNumber);
        map.put("reletEndTime", relet_time);
        // The blind-box order always sends service id "1" and, unlike the bind-rule order, sends
        // no bindRuleId and none of the ddzx_ amount fields.
        map.put("EnjoymentServiceID", "1");
        map.put("usercoupon_id", CouponId);
        map.put("longitude", longitude+"");
        map.put("latitude", latitude+"");
        map.put("cityName", city);
        map.put("mobileType", mobileType);
        map.put("EquipmentNum", equipmentNum);
        map.put("versionDistinction", "1");
        map.put("isMember", isMember+"");
        if (isFyk != 0) {
            if (fykMoney != null && !fykMoney.equals("0")
                    && !fykMoney.equals("0.0") && !fykMoney.equals("0.00")) {
                map.put("fyCardMoney", fykMoney + "");
            } else {
                map.put("fyCardMoney", "");
            }
        }
        Log.v("gzr", "    续租   " + relet_time);
        subscription = ApiManager.getInstence().getDailyService(getActivity()).ReletCreateOrderBlindBox(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CreatOrderBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                isFirst=true;
                loadingdialog.dismiss();
                if (e instanceof HttpException) {
                    ResponseBody responseBody = ((HttpException) e).response().errorBody();
                    try {
                        Log.e("debug00", responseBody.string());
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onNext(CreatOrderBean bean) {
                isFirst=true;
                loadingdialog.dismiss();
                // Same result handling as the bind-rule order, except code 0725 is not handled
                // here and falls through to the generic message.
                if ("0000".equals(bean.getCode())) {
                    Intent intent = new Intent(getActivity(), ReletPayActivity.class);
                    intent.putExtra("total_money", bean.getTotalMoney());
                    intent.putExtra("car_name", product_name);
                    intent.putExtra("car_info", tvLabel1 + "|" + tvLabel2 + "|" + tvLabel3);
                    intent.putExtra("start_time", xOverTime);
                    intent.putExtra("relet_time", relet_time);
                    intent.putExtra("relet_day", day + "天");
                    intent.putExtra("order_num", OrderNumber);
                    intent.putExtra("orderId", bean.getSubOrderID());
                    intent.putExtra("GiveMoneyMax", bean.getGiveMoneyMax());
                    requestCodeGo=10000;
                    someActivityLauncher.launch(intent);
                } else if ("2000".equals(bean.getCode())) {
                    ToastUtil.showToast("抱歉，由于您的证件已超期，无法继续下单，请联系客服协助更新证件后再下单。");
                } else {
                    ToastUtil.showToast(bean.getMessage());
                }
            }
        });
    }

}
