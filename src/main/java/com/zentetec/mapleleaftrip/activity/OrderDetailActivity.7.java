package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.coupons.adapter.CommonAdapter;
import com.zentetec.mapleleaftrip.coupons.adapter.ViewHolder;
import com.zentetec.mapleleaftrip.model.FreeModel;
import com.zentetec.mapleleaftrip.model.OrderDetail;
import com.zentetec.mapleleaftrip.model.ProductList;
import com.zentetec.mapleleaftrip.model.UserMessage;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadReturnCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedReturnCarView;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BigDecimalUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.MyListView;
import com.zentetec.mapleleaftrip.views.SelectChangeCarDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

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

@SensorsDataIgnoreTrackAppViewScreen
public class OrderDetailActivity extends BaseActivity implements AheadGetCarView.AheadGetCarListener, DelayedGetCarView.DelayedGetCarListener, AheadReturnCarView.AheadReturnCarListener, DelayedReturnCarView.DelayedReturnCarListener {
    private Subscription subscription;
    OrderDetail orderDetail;
    private String orderId;
    private SelectChangeCarDialog carDetailDialog;
    private SelectChangeCarDialog bottomFullDialog;
    private int ckservicing;
    private int rkservicing;
    private Loadingdialog loadingdialog;
    private String mobileType = "";
    private String equipmentNum = "";
    private LocationClient locationClient;
    /**
     * Kept as numeric strings starting at "0" so the BigDecimal sums in the change-car dialog work
     * before real amounts are assigned. Until then the paid amount shows 0.00 and the difference
     * equals the full new price.
     */
    private String carMoney = "0";
    private String YzxMoney = "0";
    List<Map<String, Object>> list = new ArrayList<>();

    private void getCarList() {
        loadingdialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        // Both service flags are sent as decimal strings.
        params.put("ckservicing", ckservicing + "");
        params.put("rkservicing", rkservicing + "");
        // Each request overwrites this field, so it only ever holds the most recent subscription.
        subscription = ApiManager.getInstence().getDailyService(this).productListChange(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ProductList>() {
                    @Override
                    public void onCompleted() {
                        // The loading dialog is dismissed on every terminal path (next, completed,
                        // error), so it closes however the stream ends.
                        loadingdialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {     //HTTP错误
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                // The error body can be read only once; it is logged here and not
                                // used afterwards.
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        loadingdialog.dismiss();
                    }

                    @Override
                    public void onNext(ProductList productList) {
                        loadingdialog.dismiss();
                        // "0000" is the success code. Any other code shows the server's message
                        // instead of the dialog.
                        if ("0000".equals(productList.getCode())) {
                            //创建弹框
                            createPacketsDialog(productList.getData(), productList.getOssurl());
                            // createPacketsDialog only builds the dialog, so it has to be shown
                            // here.
                            carDetailDialog.show();
                        } else {
                            ToastUtil.showToast(productList.getMessage());
                        }
                    }
                });
    }

    private void createPacketsDialog(List<ProductList.DataBean> listCarChange, String ossurl) {
        // A new dialog is built on every list fetch and replaces the earlier reference in
        // carDetailDialog.
        carDetailDialog = new SelectChangeCarDialog(this, R.layout.activity_car_select, R.style.SelectChangeCarDialog);
        initListDialog(carDetailDialog, listCarChange, ossurl);
        TextView title = carDetailDialog.findViewById(R.id.dialog_title);
        title.setText("更换车型");
        //列表为空时显示无数据布局
        if (listCarChange.size() == 0) {
            RelativeLayout ll_no_order = carDetailDialog.findViewById(R.id.ll_no_order);
            ll_no_order.setVisibility(View.VISIBLE);
        }
        // The listener only records the click, but having one makes the panel consume taps itself.
        carDetailDialog.findViewById(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        carDetailDialog.setCancelable(true);
        carDetailDialog.setCanceledOnTouchOutside(true);
    }

    //初始化可更换车型列表弹框
    private void initListDialog(SelectChangeCarDialog orderCarDetailDialog2, List<ProductList.DataBean> listData, String ossurl) {
        FrameLayout llc1 = orderCarDetailDialog2.findViewById(R.id.ll_no_data);
        ScrollView scrollView = orderCarDetailDialog2.findViewById(R.id.slv);
        RecyclerView recyclerview_right = orderCarDetailDialog2.findViewById(R.id.recyclerview_right);
        // The shared layout has a recycler mode and a list mode. This dialog uses the scroll view
        // with the list.
        recyclerview_right.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        MyListView lv1 = (MyListView) orderCarDetailDialog2.findViewById(R.id.dialog_car_select_lv);
        if (listData.size() > 0) { //隐藏暂无数据的图层
            llc1.setVisibility(View.GONE);
        } else {
            llc1.setVisibility(View.VISIBLE);
        }
        //显示车辆列表
        lv1.setAdapter(new CommonAdapter<ProductList.DataBean>(this, listData, R.layout.change_car_item) {
            @Override
            public void convert(ViewHolder holder, final ProductList.DataBean bean) {
                ImageView iv = holder.getView(R.id.iv_car);
                TextView carname = holder.getView(R.id.tv_carname);
                TextView flag = holder.getView(R.id.tv_flag);
                TextView flag2 = holder.getView(R.id.tv_flag2);
                TextView flag3 = holder.getView(R.id.tv_flag3);
                TextView price = holder.getView(R.id.tv_price);
                TextView label1 = holder.getView(R.id.tv_label1);
                TextView label2 = holder.getView(R.id.tv_label2);
                TextView original = holder.getView(R.id.tv_original);
                original.setText("¥" + bean.getOldPrice() + "/天");
                original.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                // The struck-through price shows only when the old-price switch is on and the old
                // price is non-zero. INVISIBLE rather than GONE keeps its space, so rows stay
                // aligned.
                if (bean.getIsOpenOldPrice() != 0 && bean.getOldPrice() != 0) {
                    original.setVisibility(View.VISIBLE);
                } else {
                    original.setVisibility(View.INVISIBLE);
                }
                // Image URLs are the server's base URL with the product's image path appended.
                Glide.with(OrderDetailActivity.this).load(ossurl + bean.getProductImage()).into(iv);
                carname.setText(bean.getProductName());
                flag.setText(bean.getOutputVolume());
                flag2.setText(bean.getVariableBox());
                flag3.setText(bean.getSeatNumber());
                price.setText(CommonUtils.doubleTrans(bean.getBasicsPrice()));
                // Empty and null labels are both hidden. "".equals(null) is false, so the null
                // check after it is still reached.
                if ("".equals(bean.getLabelNameOne()) || bean.getLabelNameOne() == null) {
                    label1.setVisibility(View.GONE);
                } else {
                    label1.setVisibility(View.VISIBLE);
                    label1.setText(bean.getLabelNameOne());
                }
                if ("".equals(bean.getLabelNameTwo()) || bean.getLabelNameTwo() == null) {
                    label2.setVisibility(View.GONE);
                } else {
                    label2.setVisibility(View.VISIBLE);
                    label2.setText(bean.getLabelNameTwo());
                }
            }
        });
        //点击车辆弹出换车确认框
        lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Negative positions are still passed to tracking but never used to index
                // listData.
                if (position < 0) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }
                // A value of "0" means no stock for the chosen period, so only a notice is shown.
                // Any other value opens the confirmation dialog.
                if (!listData.get(position).getCanUseInventory().equals("0")) {
                    // A fresh confirmation dialog is created on each tap. Its button listeners
                    // refer to the field, which holds the latest one.
                    bottomFullDialog = new SelectChangeCarDialog(OrderDetailActivity.this, R.style.SelectChangeCarDialog);
                    ImageView dialog_car_iv = bottomFullDialog.findViewById(R.id.dialog_car_iv);
                    TextView dialog_car_name_tv = bottomFullDialog.findViewById(R.id.dialog_car_name_tv);
                    TextView tv_label1 = bottomFullDialog.findViewById(R.id.tv_label1);
                    TextView tv_label2 = bottomFullDialog.findViewById(R.id.tv_label2);
                    TextView dialog_tv_label1 = bottomFullDialog.findViewById(R.id.dialog_tv_label1);
                    TextView dialog_tv_label2 = bottomFullDialog.findViewById(R.id.dialog_tv_label2);
                    TextView dialog_tv_label3 = bottomFullDialog.findViewById(R.id.dialog_tv_label3);
                    TextView dialog_car_price_tv = bottomFullDialog.findViewById(R.id.dialog_car_price_tv);
                    TextView dialog_old_pay_tv = bottomFullDialog.findViewById(R.id.dialog_old_pay_tv);
                    TextView dialog_change_pay_tv = bottomFullDialog.findViewById(R.id.dialog_change_pay_tv);
                    TextView dialog_difference_pay_tv = bottomFullDialog.findViewById(R.id.dialog_difference_pay_tv);
                    Glide.with(OrderDetailActivity.this).load(ossurl + listData.get(position).getProductImage()).into(dialog_car_iv);
                    dialog_car_name_tv.setText(listData.get(position).getProductName());
                    dialog_tv_label1.setText(listData.get(position).getOutputVolume());
                    dialog_tv_label2.setText(listData.get(position).getVariableBox());
                    dialog_tv_label3.setText(listData.get(position).getSeatNumber());
                    if (!"".equals(listData.get(position).getLabelNameOne()) && listData.get(position).getLabelNameOne() != null) {
                        tv_label1.setVisibility(View.VISIBLE);
                        tv_label1.setText(listData.get(position).getLabelNameOne());
                    } else {
                        tv_label1.setVisibility(View.GONE);
                    }
                    if (!"".equals(listData.get(position).getLabelNameTwo()) && listData.get(position).getLabelNameTwo() != null) {
                        tv_label2.setVisibility(View.VISIBLE);
                        tv_label2.setText(listData.get(position).getLabelNameTwo());
                    } else {
                        tv_label2.setVisibility(View.GONE);
                    }
                    dialog_car_price_tv.setText(CommonUtils.doubleTrans(listData.get(position).getBasicsPrice()));
                    dialog_old_pay_tv.setText(CommonUtils.formatMoney(BigDecimalUtils.add(YzxMoney, carMoney, 2)));
                    dialog_change_pay_tv.setText(CommonUtils.formatMoney(listData.get(position).getTotalProductPrice()));
                    // Difference is the new total minus what was already paid (YzxMoney +
                    // carMoney), rounded to 2 places. For example, a total of 500 with 50 and 300
                    // already paid shows 350.00 paid and 150.00 to make up. A negative result is
                    // shown as it stands.
                    dialog_difference_pay_tv.setText(CommonUtils.formatMoney(
                            BigDecimalUtils.round(BigDecimalUtils.sub(listData.get(position).getTotalProductPrice(), BigDecimalUtils.add(YzxMoney, carMoney, 2), 2), 2)
                    ));
                    bottomFullDialog.findViewById(R.id.dialog_cancel_tv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bottomFullDialog.dismiss();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    bottomFullDialog.findViewById(R.id.dialog_commit_tv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bottomFullDialog.dismiss();
                            // The price is passed on as a string; the request itself sends only
                            // the product id and the order number.
                            dialogChangeCar(listData.get(position).getId(), listData.get(position).getBasicsPrice() + "", listData.get(position).getProductName());
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    bottomFullDialog.findViewById(R.id.dialog_change_rl).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    bottomFullDialog.setCancelable(true);
                    bottomFullDialog.setCanceledOnTouchOutside(true);
                    bottomFullDialog.show();
                } else {
                    DialogUtil.showOneBtnNoTitleDialog(OrderDetailActivity.this, "当前时间已租完，请换个时间段试试吧~", "朕知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    private void dialogChangeCar(String id, String basicsPrice, String productName) {
        loadingdialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("productID", id);
        // Requires orderDetail to be loaded with at least one entry; the first entry's order
        // number identifies the order being changed.
        params.put("orderNo", orderDetail.getData().get(0).getOrderNumber());
        subscription = ApiManager.getInstence().getDailyService(this).userChangeCar(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<FreeModel>() {
                    @Override
                    public void onCompleted() {
                        loadingdialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {     //HTTP错误
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        loadingdialog.dismiss();
                    }

                    @Override
                    public void onNext(FreeModel freeModel) {
                        loadingdialog.dismiss();
                        if ("0000".equals(freeModel.getCode())) {
                            // The car list dialog closes only on success. On failure it stays open
                            // and the server message is shown. The order is then reloaded so the
                            // new car and price appear.
                            carDetailDialog.dismiss();
                            DialogUtil.showTwoBtnNoTitleDialog(OrderDetailActivity.this, "您已更换租赁车辆，换车差价将在待支付项目收取", "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            }, "取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });
                            orderDetails(orderId);
                        } else {
                            ToastUtil.showToast(freeModel.getMessage());
                        }
                    }
                });

    }

    /**
     * Only status "0" prompts for personal details. Any other status does nothing.
     */
    private void isShowDialogCard(String approvalStatus) {
        if ("0".equals(approvalStatus)) {
            DialogUtil.showTwoBtnNoTitleDialog(this, "请在取车前完善个人信息，可节省您的取车时间哦", "去完成", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // User data is fetched fresh before opening the ID card screen so it receives
                    // current values.
                    getUserMsg();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }, "我再想想", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    private void getUserMsg() {
        loadingdialog.isShowing();
        SharedPreferences sp = getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> params = new HashMap<>();
        params.put("uid", sp.getString("user_id", ""));
        subscription = ApiManager.getInstence().getDailyService(OrderDetailActivity.this)
                .userMsg(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserMessage>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {     //HTTP错误
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        // The dismiss is guarded because this request may finish while the loading
                        // dialog is not showing.
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        // A toast appears only when the device is offline; other failures stay
                        // silent.
                        boolean network = CommonUtils.isNetworkConnected(getApplicationContext());
                        if (!network) {
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                        }
                    }

                    @Override
                    public void onNext(UserMessage userMessage) {
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        // A non-success code leaves the user on this screen with no message.
                        if ("0000".equals(userMessage.getCode())) {
                            String cnName = "";
                            // Missing names and card numbers are passed as "", so the ID card
                            // screen always receives non-null strings.
                            if (userMessage.getData().getCnName() != null && !"".equals(userMessage.getData().getCnName())) {
                                cnName = userMessage.getData().getCnName();
                            }
                            String cardNum = "";
                            if (userMessage.getData().getIdCardAccount() != null && !"".equals(userMessage.getData().getIdCardAccount())) {
                                cardNum = userMessage.getData().getIdCardAccount();
                            }
                            Intent intent = new Intent(OrderDetailActivity.this, IDCardActivity.class);
                            intent.putExtra("approvalStatus", userMessage.getData().getApprovalStatus());
                            intent.putExtra("userName", cnName);
                            intent.putExtra("cardNum", cardNum);
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Reads the device model and Android ID. Any failure is ignored, leaving both as "". Location
     * start runs either way.
     */
    private void getPermission() {
        try {
            mobileType = Build.MODEL;
            String androidID = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (androidID != null) {
                equipmentNum = androidID;
            }
        } catch (Exception e) {
        }
        initLocationOption();
    }

    private void initLocationOption() {
        // Privacy consent has to be set before a LocationClient is constructed.
        LocationClient.setAgreePrivacy(true);
        try {
            locationClient = new LocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        LocationClientOption locationOption = new LocationClientOption();
        MyLocationListener myLocationListener = new MyLocationListener();
        // The listener is registered before start so the first result is delivered.
        locationClient.registerLocationListener(myLocationListener);    //声明LocationClient类实例并配置定位参数
        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Coordinates are returned as Baidu latitude/longitude (bd09ll).
        locationOption.setCoorType("bd09ll");
        // A scan span of 0 asks for a single fix, not periodic updates.
        locationOption.setScanSpan(0);
        locationOption.setIsNeedAddress(true);
        locationOption.setIsNeedLocationDescribe(true);
        locationOption.setNeedDeviceDirect(false);
        locationOption.setLocationNotify(true);
        locationOption.setIgnoreKillProcess(true);
        locationOption.setIsNeedLocationDescribe(true);
        locationOption.setIsNeedLocationPoiList(true);
        locationOption.SetIgnoreCacheException(false);
        locationOption.setOpenGps(true);
        locationOption.setIsNeedAltitude(false);
        // Options take effect only if applied before start.
        locationClient.setLocOption(locationOption);
        locationClient.start();
    }
}
