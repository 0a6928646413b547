package com.zentetec.mapleleaftrip.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.bumptech.glide.Glide;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.coupons.adapter.CommonAdapter;
import com.zentetec.mapleleaftrip.model.FriendlyTipsBean;
import com.zentetec.mapleleaftrip.model.MonthEntity;
import com.zentetec.mapleleaftrip.model.NewProductDetailBean;
import com.zentetec.mapleleaftrip.model.ProductList;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.AnalysisUtil;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.MyListView;
import com.zentetec.mapleleaftrip.views.ProductDetailDialog2;
import com.zentetec.mapleleaftrip.views.SelectChangeCarDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import java.io.IOException;
import java.text.SimpleDateFormat;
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
public class CarListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_back_city)
    protected TextView tvBackCity;
    @BindView(R.id.tv_get_address)
    protected TextView tvGetAddress;
    @BindView(R.id.tv_back_address)
    protected TextView tvBackAddress;
    @BindView(R.id.tv_city)
    protected TextView tvCity;
    @BindView(R.id.tv_get_car_address_single)
    TextView tvGetAddressSingle;
    @BindView(R.id.tv_back_car_address_single)
    TextView tvBackAddressSingle;
    Loadingdialog loadingdialog;

    private String fStartTime;
    private String fEndTime;
    private double start_latitude;
    private double start_longitude;
    private double end_latitude;
    private double end_longitude;


    String startPickerTime;
    String endPickerTime;
    /**
     * Sent to the order page as isGet and isBack.
     */
    boolean g_isSwitchGetAddress = false;
    boolean g_isSwitchBackAddress = false;

    private Subscription subscription;
    private boolean isStop = false;
    private int beginHour = 0;
    private int beginMin = 0;
    private int endMin = 0;

    private int tbeginHour = 0;
    private int tbeginMin = 0;
    private int tendHour = 0;
    private int tendMin = 0;

    private int returnServiceTime = 0;
    private int fetchServiceTime = 0;

    private String beforeRlSelectCity = "";
    private String beforeRlSelectBackCity = "";
    private String pcarryplaceId = "";
    private String rcarryplaceId = "";

    private String g_fStartTime;
    private String g_fEndTime;
    private String g_pcarryplaceId = "";
    private String g_rcarryplaceId = "";
    private int g_ckservicing;
    private int g_rkservicing;

    public void showProductDetailDialog(int position, NewProductDetailBean productDetail, String titile, boolean isReturnShop, String evaluationQty) {
        long ms1 = DateFormatUtils.str2Long(fStartTime, true);
        long ms2 = DateFormatUtils.str2Long(fEndTime, true);

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

        ProductDetailDialog2 dialog = new ProductDetailDialog2(CarListActivity.this, R.style.transparentFrameWindowStyle, new ProductDetailDialog2.PDListener() {
            @Override
            public void toMakeOrder() {
                // A non-empty user_id in login_pref counts as logged in; otherwise the login page
                // opens with the "立即预订" entry label.
                SharedPreferences prefer = getSharedPreferences("login_pref", 0);
                if (!("".equals(prefer.getString("user_id", "")) || prefer.getString("user_id", "") == null)) {
                    // 取车城市、还车城市、取车地址、还车地址
                    if ("".equals(tvCity.getText().toString()) || "定位失败".equals(tvCity.getText().toString())) {
                        ToastUtil.showToast("请选择城市");
                        return;
                    } else if ("".equals(tvBackCity.getText().toString()) || "定位失败".equals(tvBackCity.getText().toString())) {
                        ToastUtil.showToast("请选择城市");
                        return;
                    } else if ("".equals(tvGetAddress.getText().toString())) {
                        ToastUtil.showToast("请选择取车地址");
                        return;
                    } else if ("".equals(tvBackAddress.getText().toString())) {
                        ToastUtil.showToast("请选择还车地址");
                        return;
                    } else if ("".equals(fStartTime)) {
                        ToastUtil.showToast("请选择取车时间");
                        return;
                    } else if ("".equals(fEndTime)) {
                        ToastUtil.showToast("请选择还车时间");
                        return;
                    }
                    // The order page opens only with a network connection; otherwise a toast is
                    // shown and nothing is tracked.
                    if (CommonUtils.isNetworkConnected(getApplicationContext())) {
                        Log.e("----09", g_isSwitchGetAddress + "----" + g_isSwitchBackAddress);
                        Intent intent = new Intent(CarListActivity.this, CheckOrderWebActivity.class);

                        // The time checks above read fStartTime and fEndTime, but the order page
                        // receives g_fStartTime, g_fEndTime and the g_ carry place ids.
                        intent.putExtra("product_id", productDetail.getData().getId());
                        intent.putExtra("get_time", g_fStartTime);
                        intent.putExtra("back_time", g_fEndTime);
                        intent.putExtra("get_city", beforeRlSelectCity);
                        intent.putExtra("back_city", beforeRlSelectBackCity);
                        intent.putExtra("get_address", tvGetAddressSingle.getText().toString());
                        intent.putExtra("back_address", tvBackAddressSingle.getText().toString());
                        intent.putExtra("isGet", g_isSwitchGetAddress);
                        intent.putExtra("isBack", g_isSwitchBackAddress);
                        intent.putExtra("pcarryplaceId", g_pcarryplaceId);
                        intent.putExtra("rcarryplaceId", g_rcarryplaceId);
                        intent.putExtra("start_latitude", start_latitude);
                        intent.putExtra("start_longitude", start_longitude);
                        intent.putExtra("end_latitude", end_latitude);
                        intent.putExtra("end_longitude", end_longitude);
                        intent.putExtra("beginHour", beginHour);
                        intent.putExtra("beginMin", beginMin);
                        intent.putExtra("endHour", ms2);
                        intent.putExtra("endMin", endMin);
                        intent.putExtra("tbeginHour", tbeginHour);
                        intent.putExtra("tbeginMin", tbeginMin);
                        intent.putExtra("tendHour", tendHour);
                        intent.putExtra("tendMin", tendMin);
                        intent.putExtra("fetchServiceTime", fetchServiceTime);
                        intent.putExtra("returnServiceTime", returnServiceTime);
                        intent.putExtra("ckservicing", ckservicing);
                        intent.putExtra("rkservicing", rkservicing);
                        intent.putExtra("startPickerTime", startPickerTime);
                        intent.putExtra("endPickerTime", endPickerTime);

                        // Request code 10000 identifies the result coming back from the order
                        // page.
                        startActivityForResult(intent, 10000);

                        // Joins the labels with "、": "A" and "B" give "A、B", "" and "B" give "B",
                        // and "A" with "" gives "A". This must match the subtitle built for the
                        // page view below.
                        String subTitle;
                        if (productDetail.getData().getLabelNameOne() == null || productDetail.getData().getLabelNameOne().equals("")) {
                            subTitle = productDetail.getData().getLabelNameTwo();
                        } else {
                            if (productDetail.getData().getLabelNameTwo() == null || productDetail.getData().getLabelNameTwo().equals("")) {
                                subTitle = productDetail.getData().getLabelNameOne();
                            } else {
                                subTitle = productDetail.getData().getLabelNameOne() + "、" + productDetail.getData().getLabelNameTwo();
                            }
                        }
                        ScCarDetailsViewOrderClick(productDetail.getData().getId(), beforeRlSelectCity, productDetail.getData().getProductName(), subTitle, productDetail.getData().getFirstDayRent() + "", productDetail.getData().getOutputVolume(), productDetail.getData().getSeatNumber(), productDetail.getData().getVariableBox(), evaluationQty, "" + intent);
                    } else {
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                    }
                } else {
                    openLoginActivity(0, "立即预订");
                }
            }
        }, productDetail, fStartTime, fEndTime, titile, monthList, isReturnShop, beforeRlSelectCity);

        // Same label rule as the order click, used for the page view event.
        String subTitle;
        if (productDetail.getData().getLabelNameOne() == null || productDetail.getData().getLabelNameOne().equals("")) {
            subTitle = productDetail.getData().getLabelNameTwo();
        } else {
            if (productDetail.getData().getLabelNameTwo() == null || productDetail.getData().getLabelNameTwo().equals("")) {
                subTitle = productDetail.getData().getLabelNameOne();
            } else {
                subTitle = productDetail.getData().getLabelNameOne() + "、" + productDetail.getData().getLabelNameTwo();
            }
        }

        //神策着陆页
        ScCarCarDetailsPageView(productDetail.getData().getId(), beforeRlSelectCity, productDetail.getData().getProductName(), subTitle, CommonUtils.doubleTrans(productDetail.getData().getFirstDayRent()), productDetail.getData().getOutputVolume(), productDetail.getData().getSeatNumber(), productDetail.getData().getVariableBox(), evaluationQty);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface arg0) {
                // Dismissing cancels the pending tip, so the detail tip only appears if this
                // dialog stayed open for the full 5 seconds.
                handler.removeCallbacks(runnable2);
            }
        });
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The delay counts from the moment the dialog is shown, not from when it is built,
                // and only one runnable2 is pending per showing.
                handler.postDelayed(runnable2, 5000);//延迟5s
            }
        });
        dialog.show();
    }

    /**
     * Gates the list tip (type 0) in getFriendlyTips.
     */
    private boolean showTS = false;

    /**
     * runnable2 fetches the detail tip; it is posted when the product dialog shows and removed
     * when it is dismissed.
     */
    Handler handler = new Handler();
    Runnable runnable2 = new Runnable() {
        @Override
        public void run() {
            getFriendlyTips(1);
        }
    };

    /**
     * Type 0 shows the list tip and type 1 the detail tip; any other type shows nothing. A tip
     * appears only for code "0000" with isOpen set, and is suppressed while isStop is true. The
     * list tip also needs showTS. Errors are only logged.
     */
    public void getFriendlyTips(int type) {
        // Each call replaces the subscription field, so only the latest request is held here.
        subscription = ApiManager.getInstence()
                .getDailyService(CarListActivity.this)
                .getFriTips()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FriendlyTipsBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            // The error body is read once with string(); an IOException while
                            // reading is only printed.
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(FriendlyTipsBean result) {
                        // The literal comes first, so a null code is treated as failure instead of
                        // throwing.
                        if ("0000".equals(result.getCode())) {
                            //是否展示
                            if (result.isOpen()) {
                                switch (type) {
                                    case 0://列表
                                        if (showTS) {
                                            if (!isStop) {
                                                ToastUtil.showToast(result.getListTips());
                                            }
                                        }
                                        break;
                                    case 1://详情
                                        if (!isStop) {
                                            ToastUtil.showToast(result.getDetailTips());
                                        }
                                        break;
                                }
                            }
                        }
                    }
                });
    }

    private List<MonthEntity> monthList = new ArrayList<>();

    /**
     * Builds and shows the "相似车辆" dialog first, then fills its list; tapping outside or pressing
     * back closes it.
     */
    private void createPacketsDialog(List<ProductList.DataBean> productList, String ossUrl) {

        SelectChangeCarDialog mPopupWindow = new SelectChangeCarDialog(this, R.layout.activity_car_select, R.style.SelectChangeCarDialog);
        mPopupWindow.show();
        TextView tv_title = mPopupWindow.findViewById(R.id.dialog_title);

        tv_title.setText("相似车辆");

        // The listener on rl only reports the click to analytics.
        mPopupWindow.findViewById(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        initListDialog(mPopupWindow, productList, ossUrl);

        mPopupWindow.setCancelable(true);
        mPopupWindow.setCanceledOnTouchOutside(true);
    }

    /**
     * Fills the similar-car dialog. The recycler view is hidden and the scrolling list is shown.
     * An empty list shows ll_no_data but still gets an adapter. On the success path this is where
     * the loading dialog closes.
     */
    private void initListDialog(SelectChangeCarDialog mPopupWindow, List<ProductList.DataBean> productList, String ossUrl) {

        FrameLayout llNoData = mPopupWindow.findViewById(R.id.ll_no_data);
        ScrollView slv = mPopupWindow.findViewById(R.id.slv);

        RecyclerView rightRl = mPopupWindow.findViewById(R.id.recyclerview_right);
        rightRl.setVisibility(View.GONE);

        slv.setVisibility(View.VISIBLE);

        MyListView lv = mPopupWindow.findViewById(R.id.dialog_car_select_lv);

        if (productList.size() > 0) {
            llNoData.setVisibility(View.GONE);

        } else {
            llNoData.setVisibility(View.VISIBLE);
        }
        lv.setAdapter(new CommonAdapter<ProductList.DataBean>(CarListActivity.this, productList, R.layout.car_item_new) {


            @Override
            public void convert(com.zentetec.mapleleaftrip.coupons.adapter.ViewHolder holder, ProductList.DataBean item) {
                ImageView iv_car = holder.getView(R.id.iv_car);
                TextView tv_carname = holder.getView(R.id.tv_carname);
                TextView tv_flag = holder.getView(R.id.tv_flag);
                TextView tv_flag2 = holder.getView(R.id.tv_flag2);
                TextView tv_flag3 = holder.getView(R.id.tv_flag3);
                TextView tv_price = holder.getView(R.id.tv_price);
                TextView tv_car_over = holder.getView(R.id.tv_car_over);//售罄
                TextView tv_count = holder.getView(R.id.tv_count);//租数
                TextView tv_assessment = holder.getView(R.id.tv_assessment);//客户评价
                ImageView iv_count = holder.getView(R.id.iv_count);

                TextView tv_original = holder.getView(R.id.tv_original);

                // The old price is struck through and hidden with INVISIBLE, which keeps its
                // space, when the feature flag is 0 or the price is 0.
                tv_original.setText("¥" + item.getOldPrice() + "/天");
                //加中划线
                tv_original.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                if (item.getIsOpenOldPrice() == 0 || item.getOldPrice() == 0) {
                    //不开启
                    tv_original.setVisibility(View.INVISIBLE);
                } else {
                    //开启
                    tv_original.setVisibility(View.VISIBLE);
                }

                View v1 = holder.getView(R.id.v1);//分割线
                View v2 = holder.getView(R.id.v2);//分割线

                //标签1、标签2
                TextView tv_label1 = holder.getView(R.id.tv_label1);
                TextView tv_label2 = holder.getView(R.id.tv_label2);


                TextView tv_current_stock = holder.getView(R.id.tv_assessment);//客户评价

                View ll_car_over = holder.getView(R.id.ll_car_over);
                // The sold-out overlay always stays hidden; sold-out state is shown through
                // tv_car_over instead.
                ll_car_over.setVisibility(View.INVISIBLE);

                if (item.getLabelNameThreeisFlg() == null || "".equals(item.getHalfYearRent())) {//6个月租
                    tv_count.setVisibility(View.INVISIBLE);
                    iv_count.setVisibility(View.INVISIBLE);
                } else {
                    if ("1".equals(item.getLabelNameThreeisFlg())) {
                        tv_count.setVisibility(View.VISIBLE);
                        iv_count.setVisibility(View.VISIBLE);
                        if (item.getLabelNameThree() == null) {
                            tv_count.setText("");
                        } else {
                            tv_count.setText(item.getLabelNameThree());
                        }
                    } else {
                        tv_count.setVisibility(View.INVISIBLE);
                        iv_count.setVisibility(View.INVISIBLE);
                    }
                }
                // For example, an evaluation count of 12 gives "客户评价 12".
                String str = "客户评价 " + item.getEvaluationQty();

                tv_assessment.setText(str);


                // The image address is ossUrl followed directly by the item's image path, with no
                // separator added.
                Glide.with(CarListActivity.this).load(ossUrl + item.getProductImage()).into(iv_car);

                tv_carname.setText(item.getProductName());

                //输出量
                tv_flag.setText(item.getOutputVolume());

                //变速箱
                tv_flag2.setText(item.getVariableBox());

                //座位数
                tv_flag3.setText(item.getSeatNumber());

                tv_price.setText(CommonUtils.doubleTrans(item.getBasicsPrice()));

                // canUseInventory must not be null; "0" means sold out.
                if (item.getCanUseInventory().equals("0")) {

                    tv_car_over.setVisibility(View.VISIBLE);
                } else {
                    tv_car_over.setVisibility(View.INVISIBLE);
                }


                //标签1
                if (!"".equals(item.getLabelNameOne()) && item.getLabelNameOne() != null) {
                    v1.setVisibility(View.VISIBLE);
                    tv_label1.setVisibility(View.VISIBLE);
                    tv_label1.setText(item.getLabelNameOne());
                } else {
                    v1.setVisibility(View.GONE);
                    tv_label1.setVisibility(View.GONE);
                }

                //标签2
                if (!"".equals(item.getLabelNameTwo()) && item.getLabelNameTwo() != null) {
                    v2.setVisibility(View.VISIBLE);
                    tv_label2.setVisibility(View.VISIBLE);
                    tv_label2.setText(item.getLabelNameTwo());
                } else {
                    v2.setVisibility(View.GONE);
                    tv_label2.setVisibility(View.GONE);
                }
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                // Sold-out items open a one-button notice instead of the detail request.
                if (!productList.get(position).getCanUseInventory().equals("0")) {

                    // Details are requested with the current carry place ids and isReturnShop set
                    // to false.
                    getCarDetail(position, productList.get(position).getId(), pcarryplaceId, rcarryplaceId, false, productList.get(position).getEvaluationQty());

                    SharedPreferences sharedPreferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
                    //筛选页面
                    Map<String, String> map1 = new HashMap<>();
                    map1.put("channel", "1");
                    map1.put("productId", productList.get(position).getId());
                    map1.put("EnterType", "2");
                    map1.put("userId", sharedPreferences.getString("user_id", ""));

                    // A click without a stored user id skips the carScreening event, so
                    // trackListView is called before returning; on every path each click is
                    // tracked exactly once.
                    if (map1.get("userId").equals("")) {
                        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                        return;
                    }
                    AnalysisUtil.carScreening(CarListActivity.this, map1);

                } else {
                    DialogUtil.showOneBtnNoTitleDialog(CarListActivity.this, "当前时间已租完，请换个时间段试试吧~", "朕知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });
                }
                // Reached for available cars with a logged-in user and for sold-out cars.
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        loadingdialog.dismiss();
    }


    /**
     * These fields, not the g_ versions, are the ones put into the order page intent.
     */
    private int ckservicing;
    private int rkservicing;

    /**
     * Shows the loading dialog and fetches cars similar to cname at carRent for the g_ times. The
     * loading dialog is closed by onError, by a non-"0000" reply, or by initListDialog once the
     * list is built.
     */
    private void getSimilarCarList(String cname, String carRent) {
        loadingdialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("cname", cname);
        map.put("carRent", carRent);
        map.put("startTime", g_fStartTime);
        map.put("endTime", g_fEndTime);
        // The servicing values go out as decimal strings, e.g. 1 becomes "1". This request reads
        // g_ckservicing and g_rkservicing, while the order page receives ckservicing and
        // rkservicing.
        map.put("ckservicing", g_ckservicing + "");
        map.put("rkservicing", g_rkservicing + "");
        subscription = ApiManager.getInstence()
                .getDailyService(CarListActivity.this)
                .similarProduct(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProductList>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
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
                    public void onNext(ProductList result) {
                        if ("0000".equals(result.getCode())) {
                            createPacketsDialog(result.getData(), result.getOssurl());
                        } else {
                            loadingdialog.dismiss();

                            ToastUtil.showToast(result.getMessage());
                        }
                    }
                });
    }

}
