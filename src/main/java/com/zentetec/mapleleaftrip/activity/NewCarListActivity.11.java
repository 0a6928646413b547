package com.zentetec.mapleleaftrip.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.MonthEntity;
import com.zentetec.mapleleaftrip.model.NewProductDetailBean;
import com.zentetec.mapleleaftrip.mvp.plans.views.PlansCheckOrderActivity;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.ProductDetailDialog4;
import com.zentetec.mapleleaftrip.views.ProductDetailDialogBsj;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps this screen out of the analytics SDK's automatic view-screen tracking. Page views are
 * reported through the explicit calls below.
 */
@SensorsDataIgnoreTrackAppViewScreen
public class NewCarListActivity extends BaseActivity {
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_back_city)
    TextView tvBackCity;

    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;
    @BindView(R.id.tv_back_address)
    TextView tvBackAddress;


    @BindView(R.id.tv_get_car_address_single)
    TextView tvGetCarAddressSingle;

    @BindView(R.id.tv_back_car_address_single)
    TextView tvBackCarAddressSingle;

    private double start_latitude;
    private double start_longitude;

    private double end_latitude;
    private double end_longitude;

    /**
     * An empty string means no circle or strategy has been set. These values go into the order
     * intent as they are.
     */
    private String g_getCircleStrategyId = "";        // 策略id
    private String g_backCircleStrategyId = "";       // 策略id
    private String g_getCircleId = "";                // 圆id
    private String g_backCircleId = "";               // 圆id
    boolean g_isSwitchGetAddress = false;
    boolean g_isSwitchBackAddress = false;

    /**
     * Passed unchanged to the order screen as beginHour through tendMin. All are 0 until assigned.
     */
    private int g_beginHour = 0;      //环形 取车营业时间
    private int g_beginMin = 0;
    private int g_endHour = 0;
    private int g_endMin = 0;
    private int g_tbeginHour = 0;
    private int g_tbeginMin = 0;
    private int g_tendHour = 0;
    private int g_tendMin = 0;

    private int returnServiceTime = 0; //还车限制时间
    private int g_fetchServiceTime = 0; //取车限制时间
    private int g_ckservicing = 0;
    private int g_rkservicing = 0;

    /**
     * The checks test fStartTime and fEndTime, and the dialogs receive them. The order screen
     * receives g_fStartTime and g_fEndTime as get_time and back_time.
     */
    private String fStartTime;
    private String fEndTime;
    private String g_fStartTime;
    private String g_fEndTime;
    private String beforeRlSelectCity = "";
    private String beforeRlSelectBackCity = "";

    private String g_pcarryplaceId = "";
    private String g_rcarryplaceId = "";

    /**
     * Set to 1 when ProductDetailDialog4 requested login and to 0 when the Bsj dialog did.
     * showProductDetailDialog reads it to decide whether to skip the dialog.
     */
    int isListType;
    /**
     * When true, the next showProductDetailDialogBsj call refreshes the visible dialog instead of
     * building a new one. That call clears the flag.
     */
    boolean isRefresh;
    @BindView(R.id.view_bg_main)
    View viewBgMain;
    Handler handler = new Handler();
    Runnable runnable2 = new Runnable() {
        @Override
        public void run() {
        }
    };
    private int mType = 0;
    // 详情弹窗关闭后隐藏背景遮罩
    CountDownTimer timer = new CountDownTimer(100L, 100L) {
        @Override
        public void onFinish() {
            viewBgMain.setVisibility(View.GONE);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    };
    /**
     * Holds the value last passed to ProductDetailDialog4.toMakeOrder. A value of 1 together with
     * isListType 1 makes the next showProductDetailDialog go straight to the order.
     */
    int isCollection = 0;
    private List<MonthEntity> monthList = new ArrayList<>();
    String g_getCircleCity_ls = "";
    String g_backCircleCity_ls = "";
    ProductDetailDialogBsj dialog;

    /**
     * Refreshes in place only when the dialog is already showing and isRefresh is set. Otherwise a
     * new dialog replaces the field and a page-view event is sent.
     */
    public void showProductDetailDialogBsj(int productPosition, NewProductDetailBean productDetail, String productId, boolean isAddress, String plNumber, String cityName) {
        if (dialog != null && dialog.isShowing() && isRefresh) {
            isRefresh = false;
            dialog.dialogRefresh(productDetail);
        } else {
            dialog = new ProductDetailDialogBsj(NewCarListActivity.this, R.style.transparentFrameWindowStyle,
                    new ProductDetailDialogBsj.PDListener() {
                        @Override
                        public void toMakeOrder() {
                            // 获取登录保存的信息
                            SharedPreferences sharedPreferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE); // 创建SharedPreferences对象
                            String userId = sharedPreferences.getString("user_id", ""); // 获取用户id
                            // getString defaults to "", so a missing user id arrives here as empty
                            // and sends the user to login.
                            if ("".equals(userId) || userId == null) {
                                isListType = 0;
                                openLoginActivity(0, "立即预订");
                            } else {
                                // Checks run in order and only the first failure is toasted. A
                                // city label counts as unset when it is empty or shows the
                                // locate-failure text. Only an empty time string counts as unset,
                                // so null passes.
                                if ("".equals(tvCity.getText().toString()) || "定位失败".equals(tvCity.getText().toString())) {
                                    ToastUtil.showToast("请选择城市");
                                } else if ("".equals(tvBackCity.getText().toString()) || "定位失败".equals(tvBackCity.getText().toString())) {
                                    ToastUtil.showToast("请选择城市");
                                } else if ("".equals(tvGetAddress.getText().toString())) {
                                    ToastUtil.showToast("请选择取车地址");
                                } else if ("".equals(tvBackAddress.getText().toString())) {
                                    ToastUtil.showToast("请选择还车地址");
                                } else if ("".equals(fStartTime)) {
                                    ToastUtil.showToast("请选择取车时间");
                                } else if ("".equals(fEndTime)) {
                                    ToastUtil.showToast("请选择还车时间");
                                } else if (CommonUtils.isNetworkConnected(getApplicationContext())) {
                                    // A nonzero "id" extra on this screen's intent leads to the
                                    // plans order screen and passes that id on. With 0, the
                                    // product goes through getOptimalCircle instead.
                                    if (getIntent().getIntExtra("id", 0) != 0) {
                                        Intent intent = new Intent(NewCarListActivity.this, PlansCheckOrderActivity.class);
                                        intent.putExtra("product_id", productDetail.getData().getId());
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
                                        intent.putExtra("id", getIntent().getIntExtra("id", 0));
                                        intent.putExtra("isCanCoupon", getIntent().getIntExtra("isCanCoupon", 0));
                                        intent.putExtra("tv_type", getIntent().getStringExtra("tv_type"));
                                        // Uses the same request code 10000 as goCheckOrder, so
                                        // both order screens report back under one code.
                                        startActivityForResult(intent, 10000);
                                    } else {
                                        getOptimalCircle(productPosition, 4, false, productDetail.getData().getId(), "0");
                                    }
                                    Log.e("----09", g_isSwitchGetAddress + "----" + g_isSwitchBackAddress);
                                    // Joins both label names with "、" when both are set, so "A"
                                    // and "B" give "A、B". If the first is null or empty, the
                                    // second is used alone even when it is null.
                                    String brandName = productDetail.getData().getLabelNameOne();
                                    if (brandName == null || brandName.equals("")) {
                                        brandName = productDetail.getData().getLabelNameTwo();
                                    } else {
                                        if (productDetail.getData().getLabelNameTwo() != null && !productDetail.getData().getLabelNameTwo().equals("")) {
                                            brandName = brandName + "、" + productDetail.getData().getLabelNameTwo();
                                        }
                                    }
                                    // Position is 1-based. Integer addition runs before string
                                    // concatenation, so productPosition 0 gives "1", not "01".
                                    ScCarDetailsViewOrderClick(productDetail.getData().getId(), beforeRlSelectCity,
                                            productDetail.getData().getProductName(),
                                            brandName, productDetail.getData().getFirstDayRent() + "", productDetail.getData().getOutputVolume(), productDetail.getData().getSeatNumber(),
                                            productDetail.getData().getVariableBox(), plNumber, productPosition + 1 + "", "无", 1);
                                } else {
                                    ToastUtil.showToast("当前网络不可用，请稍后再试");
                                }
                            }
                        }
                    }, productDetail, fStartTime, fEndTime, productId, monthList,
                    isAddress, beforeRlSelectCity, cityName);
            String brandName = productDetail.getData().getLabelNameOne();
            if (brandName == null || brandName.equals("")) {
                brandName = productDetail.getData().getLabelNameTwo();
            } else {
                if (productDetail.getData().getLabelNameTwo() != null && !productDetail.getData().getLabelNameTwo().equals("")) {
                    brandName = brandName + "、" + productDetail.getData().getLabelNameTwo();
                }
            }
            ScCarCarDetailsPageView(productDetail.getData().getId(), beforeRlSelectCity,
                    productDetail.getData().getProductName(),
                    brandName, CommonUtils.doubleTrans(productDetail.getData().getFirstDayRent()), productDetail.getData().getOutputVolume(), productDetail.getData().getSeatNumber(),
                    productDetail.getData().getVariableBox(), plNumber, productPosition + 1 + "", "无", 1);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    handler.removeCallbacks(runnable2);
                }
            });
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    handler.postDelayed(runnable2, 5000);
                }
            });
            dialog.show();
            AppUtils.dataSave(NewCarListActivity.this, "car_details_browse", "1");
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    BurialPointUtils.fyCarPageView("0002", NewCarListActivity.this);
                }
            });
        }
    }

    /**
     * 调车辆详情弹窗
     */
    ProductDetailDialog4 productDetailDialog4;

    /**
     * Shows ProductDetailDialog4 over the background mask. It skips the dialog entirely when an
     * order is pending from an earlier login request.
     */
    public void showProductDetailDialog(int productPosition, NewProductDetailBean productDetail, String productId, boolean stockoutType, String plNumber) {
        // Both flags are cleared before going on, so the shortcut fires only once.
        if (isCollection == 1 && isListType == 1) {
            isCollection = 0;
            isListType = 0;
            goCheckOrder(productPosition, productDetail, productId, stockoutType, plNumber);
            return;
        }
        productDetailDialog4 = new ProductDetailDialog4(this, new ProductDetailDialog4.PDListener() {
            @Override
            public void toMakeOrder(int isCollection) {
                // 获取登录保存的信息
                SharedPreferences sharedPreferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE); // 创建SharedPreferences对象
                String userId = sharedPreferences.getString("user_id", ""); // 获取用户id
                // Stored before the login check so that a later showProductDetailDialog call can
                // see it.
                NewCarListActivity.this.isCollection = isCollection;
                if ("".equals(userId) || userId == null) {
                    isListType = 1;
                    openLoginActivity(0, "立即预订");
                } else {
                    goCheckOrder(productPosition, productDetail, productId, stockoutType, plNumber);
                }
                // Set before dismiss so the dismiss listener skips the page-view event when
                // ordering closed the dialog.
                NewCarListActivity.this.mType = 1;
                productDetailDialog4.dismiss();
            }
        }, productDetail, fStartTime, fEndTime, productId, monthList,
                stockoutType, beforeRlSelectCity);
        // The mask is shown before the dialog, and the timer hides it after dismissal.
        viewBgMain.setVisibility(View.VISIBLE);
        productDetailDialog4.show();
        productDetailDialog4.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                timer.start();
                if (mType != 1)
                    BurialPointUtils.fyCarPageView("0002", NewCarListActivity.this);
                // Reset here so that a later plain close reports the page view again.
                mType = 0;
            }
        });
        ScCarInformationClick(productDetail.getData().getId(), beforeRlSelectCity,
                productDetail.getData().getProductName());
        String brandName = productDetail.getData().getLabelNameOne();
        if (brandName == null || brandName.equals("")) {
            brandName = productDetail.getData().getLabelNameTwo();
        } else {
            if (productDetail.getData().getLabelNameTwo() != null && !productDetail.getData().getLabelNameTwo().equals("")) {
                brandName = brandName + "、" + productDetail.getData().getLabelNameTwo();
            }
        }
        // Offer type 0 maps to activity discount and 1 to coupon discount. Type -1, any other
        // type, or no offer information all give "无".
        String offer = "无";
        if (productDetail.getOfferInformation() != null) {
            if (productDetail.getOfferInformation().getOfferType() != -1) {
                if (productDetail.getOfferInformation().getOfferType() == 0) {
                    offer = "活动折扣";
                } else if (productDetail.getOfferInformation().getOfferType() == 1) {
                    offer = "优惠券折扣";
                } else {
                    offer = "无";
                }
            }
        }
        ScCarCarDetailsPageView(productDetail.getData().getId(), beforeRlSelectCity,
                productDetail.getData().getProductName(),
                brandName, CommonUtils.doubleTrans(productDetail.getData().getFirstDayRent()), productDetail.getData().getOutputVolume(), productDetail.getData().getSeatNumber(),
                productDetail.getData().getVariableBox(), plNumber, productPosition + 1 + "", offer, 0);
    }

    /**
     * Validates the selection and opens CheckOrderWebActivity with the pickup and return places,
     * coordinates, circle, strategy, business-hour and service-time values. Nothing opens if any
     * check fails or there is no network.
     */
    public void goCheckOrder(int productPosition, NewProductDetailBean mProductDetailData, String productId, boolean isAddress, String plNumber) {
        if ("".equals(tvCity.getText().toString()) || "定位失败".equals(tvCity.getText().toString())) {
            ToastUtil.showToast("请选择城市");
        } else if ("".equals(tvBackCity.getText().toString()) || "定位失败".equals(tvBackCity.getText().toString())) {
            ToastUtil.showToast("请选择城市");
        } else if ("".equals(tvGetAddress.getText().toString()) || "请选择地址".equals(tvGetAddress.getText().toString())) {
            ToastUtil.showToast("请选择取车地址");
        } else if ("".equals(tvBackAddress.getText().toString()) || "请选择地址".equals(tvBackAddress.getText().toString())) {
            ToastUtil.showToast("请选择还车地址");
        } else if ("".equals(fStartTime)) {
            ToastUtil.showToast("请选择取车时间");
        } else if ("".equals(fEndTime)) {
            ToastUtil.showToast("请选择还车时间");
        } else if (CommonUtils.isNetworkConnected(getApplicationContext())) {
            Intent intent = new Intent();
            intent.setClass(NewCarListActivity.this, CheckOrderWebActivity.class);
            intent.putExtra("product_id", mProductDetailData.getData().getId());
            intent.putExtra("get_time", g_fStartTime);
            intent.putExtra("module_ownership", "车辆列表");
            intent.putExtra("order", (productPosition + 1) + "");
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


            intent.putExtra("getCircleId", g_getCircleId);      //圆id
            intent.putExtra("backCircleId", g_backCircleId);    //圆id
            intent.putExtra("getCircleCity", g_getCircleCity_ls);    //圆城市
            intent.putExtra("backCircleCity", g_backCircleCity_ls);
            intent.putExtra("getCircleStrategyId", g_getCircleStrategyId);  //策略id
            intent.putExtra("backCircleStrategyId", g_backCircleStrategyId);

            intent.putExtra("beginHour", g_beginHour);                      //环形 取还车营业时间
            intent.putExtra("beginMin", g_beginMin);
            intent.putExtra("endHour", g_endHour);
            intent.putExtra("endMin", g_endMin);
            intent.putExtra("tbeginHour", g_tbeginHour);
            intent.putExtra("tbeginMin", g_tbeginMin);
            intent.putExtra("tendHour", g_tendHour);
            intent.putExtra("tendMin", g_tendMin);
            intent.putExtra("fetchServiceTime", g_fetchServiceTime);        // 选取车时间 选择还车的限制时间
            intent.putExtra("returnServiceTime", returnServiceTime);
            intent.putExtra("ckservicing", g_ckservicing);
            intent.putExtra("rkservicing", g_rkservicing);
            // isAddress reaches the order screen as stockoutType. Callers pass their stockoutType
            // flag through it.
            intent.putExtra("stockoutType", isAddress);
            startActivityForResult(intent, 10000);
            Log.e("----09", g_isSwitchGetAddress + "----" + g_isSwitchBackAddress);

            String brandName = mProductDetailData.getData().getLabelNameOne();
            if (brandName == null || brandName.equals("")) {
                brandName = mProductDetailData.getData().getLabelNameTwo();
            } else {
                if (mProductDetailData.getData().getLabelNameTwo() != null && !mProductDetailData.getData().getLabelNameTwo().equals("")) {
                    brandName = brandName + "、" + mProductDetailData.getData().getLabelNameTwo();
                }
            }
            String offer = "无";
            if (mProductDetailData.getOfferInformation() != null) {
                if (mProductDetailData.getOfferInformation().getOfferType() != -1) {
                    if (mProductDetailData.getOfferInformation().getOfferType() == 0) {
                        offer = "活动折扣";
                    } else if (mProductDetailData.getOfferInformation().getOfferType() == 1) {
                        offer = "优惠券折扣";
                    } else {
                        offer = "无";
                    }
                }
            }
            ScCarDetailsViewOrderClick(mProductDetailData.getData().getId(), beforeRlSelectCity,
                    mProductDetailData.getData().getProductName(),
                    brandName, mProductDetailData.getData().getFirstDayRent() + "", mProductDetailData.getData().getOutputVolume(), mProductDetailData.getData().getSeatNumber(),
                    mProductDetailData.getData().getVariableBox(), plNumber, productPosition + 1 + "", offer, 0);
        } else {
            ToastUtil.showToast("当前网络不可用，请稍后再试");
        }
    }
}
