package com.zentetec.mapleleaftrip.activity;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.SpecialOfferListAdapter;
import com.zentetec.mapleleaftrip.fymodel.CarListActivityModel;
import com.zentetec.mapleleaftrip.fymodel.MainActivityModel;
import com.zentetec.mapleleaftrip.model.CarModel;
import com.zentetec.mapleleaftrip.model.MonthEntity;
import com.zentetec.mapleleaftrip.model.ProductList;
import com.zentetec.mapleleaftrip.model.SearchStoreList;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.CustomDatePicker;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.TelTextView;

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

/**
 * 特惠车
 */
public class SpecialOfferActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.btn_back2)
    RelativeLayout btnBack2;
    @BindView(R.id.tv_car_over)
    TextView tvCarOver;
    @BindView(R.id.btn_select)
    Button btnSelect;
    @BindView(R.id.rl_select)
    RelativeLayout rlSelect;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_carname)
    TextView tvCarname;
    @BindView(R.id.tv_carname_r)
    TextView tvCarnameR;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.ll_center)
    LinearLayout llCenter;
    @BindView(R.id.ll_car_over)
    LinearLayout llCarOver;
    @BindView(R.id.ll_car_over_r)
    LinearLayout llCarOverR;
    @BindView(R.id.tv_selected_time)
    TelTextView tvSelectedTime;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_weekend1)
    TextView tvWeekend1;
    @BindView(R.id.ll_time_start)
    LinearLayout llTimeStart;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_weekend2)
    TextView tvWeekend2;
    @BindView(R.id.ll_time_end)
    LinearLayout llTimeEnd;
    @BindView(R.id.iv_get_address)
    ImageView ivGetAddress;
    @BindView(R.id.tv_get_car_address)
    TextView tvGetCarAddress;
    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.iv_back_address)
    ImageView ivBackAddress;
    @BindView(R.id.tv_back_car_address)
    TextView tvBackCarAddress;
    @BindView(R.id.tv_back_address)
    TextView tvBackAddress;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.switch_get_address)
    Switch switchGetAddress;
    @BindView(R.id.sw_different)
    Switch swDifferent;
    @BindView(R.id.tv_get_car_address_single)
    TextView tvGetCarAddressSingle;
    @BindView(R.id.iv_back_address_ss)
    ImageView ivBackAddressSs;
    @BindView(R.id.tv_back_car_address_single)
    TextView tvBackCarAddressSingle;
    @BindView(R.id.switch_back_address)
    Switch switchBackAddress;
    @BindView(R.id.ll_select_layout)
    LinearLayout llSelectLayout;
    @BindView(R.id.rl_close)
    RelativeLayout rlClose;
    @BindView(R.id.ll_lable)
    LinearLayout llLable;
    @BindView(R.id.tv_original)
    TextView tvOriginal;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_rmb)
    TextView tvRmb;
    @BindView(R.id.tv_yd_money)
    TextView tvYdMoney;
    @BindView(R.id.tv_label1)
    TextView tvLabel1;
    @BindView(R.id.tv_label2)
    TextView tvLabel2;

    @BindView(R.id.tv_get_car_time)
    TextView tvGetCarTime;
    @BindView(R.id.tv_get_car_city)
    TextView tvGetCarCity;
    @BindView(R.id.tv_back_car_time)
    TextView tvBackCarTime;
    @BindView(R.id.tv_back_car_city)
    TextView tvBackCarCity;
    @BindView(R.id.ll_top_r)
    LinearLayout llTopR;
    @BindView(R.id.tv_day_r)
    TextView tvDayR;
    @BindView(R.id.ll_lable_r)
    LinearLayout llLableR;
    @BindView(R.id.tv_price_r)
    TextView tvPriceR;
    @BindView(R.id.tv_rmb_r)
    TextView tvRmbR;
    @BindView(R.id.tv_original_r)
    TextView tvOriginalR;
    @BindView(R.id.tv_label1_r)
    TextView tvLabel1R;
    @BindView(R.id.tv_label2_r)
    TextView tvLabel2R;
    @BindView(R.id.tv_car_over_r)
    TextView tvCarOverR;
    @BindView(R.id.ll_top_l)
    LinearLayout llTopL;
    @BindView(R.id.tv_flag)
    TextView tvFlag;
    @BindView(R.id.tv_flag2)
    TextView tvFlag2;
    @BindView(R.id.tv_flag2_line)
    View tvFlag2Line;
    @BindView(R.id.tv_day_l)
    TextView tvDayL;
    @BindView(R.id.tv_flag_line)
    View tvFlagLine;
    @BindView(R.id.tv_flag_r)
    TextView tvFlagR;
    @BindView(R.id.tv_flag_line_r)
    View tvFlagLineR;
    @BindView(R.id.tv_flag2_r)
    TextView tvFlag2R;
    @BindView(R.id.tv_flag3_r)
    TextView tvFlag3R;
    @BindView(R.id.tv_flag2_line_r)
    View tvFlag2LineR;
    @BindView(R.id.ll_day)
    LinearLayout ll_day;
    @BindView(R.id.tv_selected_time2)
    TelTextView tvSelectedTime2;
    @BindView(R.id.tv_flag3)
    TextView tvFlag3;

    @BindView(R.id.tv_day_single)
    TextView tvDaySingle;

    @BindView(R.id.ll_no_wifi)
    RelativeLayout llNoWifi;
    @BindView(R.id.ll_no_order)
    RelativeLayout llNoOrder;
    @BindView(R.id.tv_back_city)
    TextView tvBackCity;

    @BindView(R.id.recyclerview_right)
    RecyclerView recyclerviewRight;

    @BindView(R.id.ll_no_data)
    FrameLayout llNoData;
    @BindView(R.id.iv_car)
    ImageView ivCar;
    @BindView(R.id.iv_car_r)
    ImageView ivCarR;
    @BindView(R.id.iv_write)
    ImageView ivWrite;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_more)
    TextView tv_more;

    SpecialOfferListAdapter adapter;

    private String endYear;
    private String startYear;


    /**
     * 下单跳转回调
     */
    private static final int PAY_SUCCESS = 10000;

    private double start_longitude;
    private double start_latitude;
    private double end_longitude;
    private double end_latitude;
    private double g_start_longitude;
    private double g_start_latitude;
    private double g_end_longitude;
    private double g_end_latitude;
    ProductList.DataBean topData1;
    ProductList.DataBean topData2;
    private long timestamp;
    private long endtimestamp;
    private int rkservicing;
    private int ckservicing;
    private int g_rkservicing;
    private int g_ckservicing;

    Loadingdialog loadingdialog;
    private Subscription subscription;
    private String beginTime;
    private String endTime;
    private String fStartTime;
    private String fEndTime;
    private String g_fStartTime;
    private String g_fEndTime;
    private String tbeginTime;
    private String tendTime;
    String startPickerTime;
    String endPickerTime;
    String tempStartTime;
    String tempEndTime;
    /**
     * Circle and carry-place fields start as empty strings. Empty means "nothing selected", and
     * the toggles reset them to that.
     */
    private String getCircleStrategyId = "";
    private String backCircleStrategyId = "";
    private String g_getCircleStrategyId = "";
    private String g_backCircleStrategyId = "";
    private String getCircleId = "";
    private String backCircleId = "";
    private String getCircleCity = "";
    private String backCircleCity = "";
    private String g_getCircleId = "";
    private String g_backCircleId = "";
    private String g_getCircleCity = "";
    private String g_backCircleCity = "";
    boolean isSwitchGetAddress = false;
    boolean isSwitchBackAddress = false;

    boolean g_isSwitchGetAddress = false;
    boolean g_isSwitchBackAddress = false;
    private String minStart = "09:30";
    private String maxStart = "19:15";
    private String minEnd = "07:15";
    private String maxEnd = "22:00";
    private int startGroup = 1;
    private int endGroup = 2;
    private int startChild = 19;
    private int endChild = 22;


    private boolean isStop = false;

    private String classPosition = "";
    private String startPrice = "";
    private String endPrice = "";

    private int priceIndex = 0;
    private String brand = "";
    private String brandName = "";


    private int TYPE = 0;
    private static final int GET_CAR_RESULT = 100;//取车页结果
    private static final int BACK_CAR_RESULT = 101;//还车页结果
    private static final int BRAND_REQUEST_CODE = 102;//品牌

    private static final int GET_CITY_RESULT = 200;//城市
    private int beginHour = 0;
    private int beginMin = 0;
    private int endHour = 0;
    private int endMin = 0;

    private int tbeginHour = 0;
    private int tbeginMin = 0;
    private int tendHour = 0;
    private int tendMin = 0;


    private int returnServiceTime = 0;
    private int fetchServiceTime = 0;
    boolean getType = false;
    boolean backType = false;

    private boolean swSattus = false;

    double latitude;

    double longitude;

    private List<CarModel.DataBean> types = new ArrayList<>();
    private List<ProductList.DataBean> cars = new ArrayList<>();

    private String beforeRlSelectCity = "";
    private String beforeRlSelectBackCity = "";

    private String ossurl = "";


    private String pcarryplaceId = "";
    private String rcarryplaceId = "";

    private String g_pcarryplaceId = "";
    private String g_rcarryplaceId = "";

    private MainActivityModel mModel;


    private CarListActivityModel carListModel;


    private CustomDatePicker customDatePicker;

    private CustomDatePicker.Callback changeCustomDatePicker;

    long returnDate = 0L;
    int day = 0;

    /**
     * The Handler is created while the activity is constructed, so both runnables run on the main
     * thread. They differ only in the argument passed to getFriendlyTips.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            getFriendlyTips(0);
        }
    };
    Runnable runnable2 = new Runnable() {
        @Override
        public void run() {
            getFriendlyTips(1);
        }
    };

    /**
     * SimpleDateFormat is not thread-safe. These shared instances must only be used from the main
     * thread, and they use the device's default locale and time zone.
     */
    final SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    final SimpleDateFormat hmf = new SimpleDateFormat("HH:mm");
    final SimpleDateFormat mdf = new SimpleDateFormat("M月dd日");
    final SimpleDateFormat m_d_f = new SimpleDateFormat("MM-dd");

    private boolean first = true;
    private boolean showTS = false;
    private List<MonthEntity> monthList = new ArrayList<>();


    @OnClick({R.id.btn_back, R.id.btn_back2})
    public void back(View view){
        finishReturn();
    }

    private void finishReturn() {
        finish();
    }

    @OnClick(R.id.iv_get_address)
    public void getSwtich(ImageView v) {
        // When swSattus is true only the pickup side toggles, and the return side, its label and
        // its icon stay as they were.
        if (swSattus) {//是否是送车
            isSwitchGetAddress = !isSwitchGetAddress;
            if (isSwitchGetAddress) {
                getCircleCity = "";
                getCircleId = "";
                tvGetCarCity.setText("上门送车地点");
            } else {
                // The circle city is copied back to the city label before it is cleared, so
                // turning delivery off shows the last circle city. An empty value leaves the label
                // unchanged.
                if (getCircleCity != null && !getCircleCity.equals(""))
                    tvCity.setText(getCircleCity);
                getCircleCity = "";
                getCircleId = "";
                tvGetCarCity.setText("取车点");

            }
        } else {
            // Without the pickup-only mode, pickup and return delivery are one switch: both flags
            // take the same new value, and both circle selections are cleared together.
            isSwitchBackAddress = isSwitchGetAddress = !isSwitchGetAddress;
            if (isSwitchGetAddress) {
                getCircleCity = "";
                getCircleId = "";
                backCircleCity = "";
                backCircleId = "";
                tvGetCarCity.setText("取送车上门地点");
            } else {
                if (getCircleCity != null && !getCircleCity.equals(""))
                    tvCity.setText(getCircleCity);
                if (backCircleCity != null && !backCircleCity.equals(""))
                    tvBackCity.setText(backCircleCity);
                getCircleCity = "";
                getCircleId = "";
                backCircleCity = "";
                backCircleId = "";
                tvGetCarCity.setText("取送车地点");
            }
            if (isSwitchBackAddress) {//上门取车
                tvBackCarCity.setText("上门取车地点");
                ivBackAddress.setImageResource(R.drawable.topd_true);
            } else {
                ivBackAddress.setImageResource(R.drawable.topd_false);
                tvBackCarCity.setText("还车点");
            }
            tvBackAddress.setText("");
        }

        if (isSwitchGetAddress) {//送车上门
            v.setImageResource(R.drawable.topd_true);
        } else {
            v.setImageResource(R.drawable.topd_false);
        }

        // The address is blanked before the lookup. If the shop request fails or returns no shops,
        // it stays empty, and close() then restores the saved values.
        tvGetAddress.setText("");
        // In pickup-only mode the get-address view is passed in both slots, so only pickup fields
        // are written and the return address is left alone.
        if (swSattus) {
            getDefaultAddress(isSwitchGetAddress, tvGetAddress, tvGetAddress);
        } else {
            getDefaultAddress(isSwitchGetAddress, tvGetAddress, tvBackAddress);
        }
        yDMoneyStatus();
    }


    /**
     * Fills the default address for one or both sides. With delivery on it shows a placeholder and
     * drops the stored coordinates. With delivery off it asks for the first page of shops in the
     * city shown in tvCity and uses the first result. Which side's fields are written depends on
     * the view ids passed in, not on the argument order.
     */
    private void getDefaultAddress(Boolean isSwitchGetAddress, TextView address, TextView tvBackAddress) {
        //设置默认送车上门地址和上门取车地址
        if (isSwitchGetAddress) {
            address.setText("请选择地址");

            tvBackAddress.setText("请选择地址");
            // This method serves both slots, so the view id decides which coordinates to reset.
            // Zero marks "no location chosen yet".
            if (address.getId() == R.id.tv_get_address) {
                g_start_latitude = 0.0;
                g_start_longitude = 0.0;
            }
            if (tvBackAddress.getId() == R.id.tv_back_address) {
                g_end_latitude = 0.0;
                g_end_longitude = 0.0;
            }
            // This reads the field, not the parameter of the same name, so the carry place id is
            // cleared only when that side's delivery flag is actually on.
            if (this.isSwitchGetAddress && address.getId() == R.id.tv_get_address) {
                pcarryplaceId = "";
            }
            if (this.isSwitchBackAddress && tvBackAddress.getId() == R.id.tv_back_address) {
                rcarryplaceId = "";
            }
        } else {
            Map map = new HashMap();

            map.put("pageIndex", "1");
            map.put("pageSize", "10");
            map.put("name", "");
            map.put("cityName", tvCity.getText().toString());
            map.put("longitude", longitude + "");
            map.put("latitude", latitude + "");
            // The request runs on the io scheduler and delivers on the main thread, because onNext
            // writes to views. Each call replaces the stored subscription.
            subscription = ApiManager.getInstence().getDailyService(this).searchShopList(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<SearchStoreList>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Only HTTP errors are logged, by reading the error body once. Any
                            // other failure is dropped silently, leaving the address text as it
                            // was.
                            if (e instanceof HttpException) {
                                ResponseBody body = ((HttpException) e).response().errorBody();
                                try {
                                    Log.e("debug00", body.string());
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onNext(SearchStoreList result) {
                            // "0000" is the success code. Any other code shows the server message
                            // and changes nothing. A successful but empty list also changes
                            // nothing.
                            if ("0000".equals(result.getCode())) {
                                if (result.getData().size() > 0) {
                                    address.setText(result.getData().get(0).getShopAdress());
                                    tvBackAddress.setText(result.getData().get(0).getShopAdress());
                                    // The third argument is the sum of the shop's ck and rk
                                    // servicing values, while the last argument passes the ck
                                    // value alone. For example, 30 and 20 give 50 and 30.
                                    saveOrTake2(result.getData().get(0).getStartBusiness(), result.getData().get(0).getEndBusiness(), result.getData().get(0).getCkServicing() + result.getData().get(0).getRkServicing(), "get", result.getData().get(0).getCkServicing());
                                    Log.e("00--", result.getData().get(0).getCkServicing() + "" + result.getData().get(0).getRkServicing());
                                    // Coordinates and shop id are saved per side by view id. When
                                    // the same view fills both slots, only the pickup side is
                                    // updated.
                                    if (address.getId() == R.id.tv_get_address) {
                                        g_start_latitude = result.getData().get(0).getLatitude();
                                        g_start_longitude = result.getData().get(0).getLongitude();
                                        pcarryplaceId = result.getData().get(0).getShopId();
                                    }
                                    if (tvBackAddress.getId() == R.id.tv_back_address) {
                                        g_end_latitude = result.getData().get(0).getLatitude();
                                        g_end_longitude = result.getData().get(0).getLongitude();
                                        rcarryplaceId = result.getData().get(0).getShopId();
                                    }
                                }
                            } else {
                                ToastUtil.showToast(result.getMessage());

                            }
                        }

                    });
        }
    }


    @OnClick(R.id.iv_back_address)
    public void backSwtich(ImageView v) {
        // Toggles only the return side, whatever swSattus is. The same view fills both slots, so
        // only return fields are affected.
        isSwitchBackAddress = !isSwitchBackAddress;
        if (isSwitchBackAddress) {
            backCircleCity = "";
            backCircleId = "";
            tvBackCarCity.setText("上门取车地点");
            v.setImageResource(R.drawable.topd_true);
        } else {
            // As on the pickup side, the circle city is shown again before being cleared, and only
            // when it is not empty.
            if (backCircleCity != null && !backCircleCity.equals(""))
                tvBackCity.setText(backCircleCity);

            backCircleCity = "";
            backCircleId = "";
            tvBackCarCity.setText("还车点");
            v.setImageResource(R.drawable.topd_false);
        }
        tvBackAddress.setText("");
        getDefaultReturnAddress(isSwitchBackAddress, tvBackAddress, tvBackAddress);
        yDMoneyStatus();
    }


    @OnClick(R.id.rl_select)
    public void select(View view) {
        // Slides the panel up from one full height of itself below its place to its resting
        // position over 300 ms. It is made visible right after the animation starts, so it appears
        // already moving.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0f);
        //设置动画持续时长
        animation.setDuration(300);
        llSelectLayout.startAnimation(animation);
        llSelectLayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.rl_close)
    public void close(View view) {
        // An empty address on either side means the default lookup has not filled it. The cities
        // saved before the panel opened, and the single-line address labels, are copied back so
        // the summary never shows a blank address.
        if ("".equals(tvGetAddress.getText().toString()) || "".equals(tvBackAddress.getText().toString())) {
            tvCity.setText(beforeRlSelectCity);
            tvBackCity.setText(beforeRlSelectBackCity);
            tvGetAddress.setText(tvGetCarAddressSingle.getText().toString());
            tvBackAddress.setText(tvBackCarAddressSingle.getText().toString());

        }
        // Closing is blocked until the slide-out ends, so repeated taps cannot start overlapping
        // animations. The end callback enables it again.
        rlClose.setClickable(false);
        // Slides down by 60% of the panel's own height over 200 ms. The panel only disappears when
        // the animation ends.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0.6f);
        //设置动画持续时长
        animation.setDuration(200);
        llSelectLayout.startAnimation(animation);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rlClose.setClickable(true);
                // Setting GONE at the end hides the panel before it can snap back, because the
                // translation has no fill-after.
                llSelectLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


}
