package com.zentetec.mapleleaftrip.activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.CarClassAdapter;
import com.zentetec.mapleleaftrip.adapter.CarListAdapter;
import com.zentetec.mapleleaftrip.fymodel.CarListActivityModel;
import com.zentetec.mapleleaftrip.model.CarModel;
import com.zentetec.mapleleaftrip.model.MonthEntity;
import com.zentetec.mapleleaftrip.model.PriceSelectModel;
import com.zentetec.mapleleaftrip.model.ProductList;
import com.zentetec.mapleleaftrip.model.SearchStoreList;
import com.zentetec.mapleleaftrip.model.StoreList;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.CustomDatePicker;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.FlowLayout;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import com.shehuan.statusview.StatusView;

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
 * Keeps this screen out of the analytics SDK's automatic page-view tracking.
 */
@SensorsDataIgnoreTrackAppViewScreen
public class  CarListActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "CarListActivity";
    /**
     * Request codes for the activities started from this screen. Each must be distinct so
     * onActivityResult can tell the results apart.
     */
    private static final int GET_CAR_RESULT = 100;
    private static final int BACK_CAR_RESULT = 101;
    private static final int BRAND_REQUEST_CODE = 102;
    private static final int GET_CITY_RESULT = 200;
    private static final int PAY_SUCCESS = 10000;
    @BindView(R.id.ll_return)
    LinearLayout ll_return;
    //左侧完整车型列表
    @BindView(R.id.recyclerview_left)
    RecyclerView recyclerviewLeft;
    //右侧车辆搜索列表
    @BindView(R.id.recyclerview_right)
    RecyclerView recyclerviewRight;
    private CarClassAdapter classAdapter;
    private CarListAdapter listAdapter;
    private RefreshLayout mRefreshLayout;

    private int priceIndex = 0;

    private String beginTime;
    private String endTime;

    private String tbeginTime;
    private String tendTime;
    private long timestamp;
    private long endtimestamp;
    private int beginHour = 0;
    private int beginMin = 0;
    private int endHour = 0;
    private int endMin = 0;
    private int tbeginHour = 0;
    private int tbeginMin = 0;
    private int tendHour = 0;
    private int tendMin = 0;

    private String fStartTime;
    private String fEndTime;
    private String g_fStartTime;
    private String g_fEndTime;

    private int ckservicing;
    private int rkservicing;
    private int g_ckservicing;
    private int g_rkservicing;
    private int returnServiceTime = 0;
    private int fetchServiceTime = 0;

    //没有网络
    @BindView(R.id.ll_no_wifi_l)
    RelativeLayout llNoWifiL;
    //没有找到数据
    @BindView(R.id.ll_no_data_l)
    RelativeLayout llNoDataL;
    @BindView(R.id.ll_no_order_l)
    RelativeLayout llNoOrderL;
    @BindView(R.id.tv_reload_l)
    TextView tvReloadL;
    @BindView(R.id.tv_city)
    protected TextView tvCity;
    @BindView(R.id.tv_back_city)
    protected TextView tvBackCity;
    @BindView(R.id.tv_get_address)
    protected TextView tvGetAddress;
    @BindView(R.id.tv_back_address)
    protected TextView tvBackAddress;
    @BindView(R.id.tv_get_car_time)
    TextView tvGetCarTime;
    @BindView(R.id.tv_back_car_time)
    TextView tvBackCarTime;
    @BindView(R.id.tv_get_car_city)
    TextView tv_get_car_city;
    @BindView(R.id.tv_back_car_city)
    TextView tv_back_car_city;
    @BindView(R.id.tv_get_car_address)
    TextView tvGetCarAddress;
    @BindView(R.id.tv_back_car_address)
    TextView tvBackCarAddress;
    @BindView(R.id.iv_get_address)
    ImageView ivGetAddress;
    @BindView(R.id.iv_back_address)
    ImageView ivBackAddress;
    @BindView(R.id.switch_get_address)
    Switch switchGetAddress;
    @BindView(R.id.switch_back_address)
    Switch switchBackAddress;
    @BindView(R.id.sw_different)
    Switch swDifferent;
    @BindView(R.id.tv_get_car_address_single)
    TextView tvGetAddressSingle;
    @BindView(R.id.tv_back_car_address_single)
    TextView tvBackAddressSingle;
    @BindView(R.id.iv_unfold)
    ImageView ivUnfold;
    @BindView(R.id.iv_unfold_1)
    ImageView ivUnfold1;
    @BindView(R.id.rl_unfold)
    RelativeLayout rlUnfold;
    @BindView(R.id.rl_unfold_1)
    RelativeLayout rlUnfold1;
    @BindView(R.id.rl_filtrate)
    RelativeLayout rlFiltrate;
    //筛选条件
    @BindView(R.id.ll_select_layout)
    LinearLayout rlSelectLayout;
    @BindView(R.id.view_select_layout)
    View view_select_layout;
    @BindView(R.id.rl_close)
    RelativeLayout rlClose;
    @BindView(R.id.tv_selected_time)
    TextView mTvSelectedTime;
    @BindView(R.id.tv_selected_time2)
    TextView mTvSelectedTime2;
    @BindView(R.id.tv_weekend1)
    TextView tvWeekend1;
    @BindView(R.id.tv_weekend2)
    TextView tvWeekend2;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_day_single)
    TextView tvDaySingle;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.flowlayout_history_search_1)
    FlowLayout flowlayoutHistorySearch1;
    @BindView(R.id.flowlayout_history_search_max)
    FlowLayout flowlayoutHistorySearchMax;

    @BindView(R.id.tv_yd_money)
    TextView tv_yd_money;
    boolean isSwitchGetAddress = false;
    boolean isSwitchBackAddress = false;
    boolean g_isSwitchGetAddress = false;
    boolean g_isSwitchBackAddress = false;
    boolean getType = false;
    boolean backType = false;
    private boolean swSattus = false;

    private String beforeRlSelectCity = "";
    private String beforeRlSelectBackCity = "";

    //网络请求
    private CarListActivityModel carListModel;

    private String minStart = "09:30";
    private String maxStart = "19:15";
    private String minEnd = "07:15";
    private String maxEnd = "22:00";

    private int startGroup = 1;
    private int endGroup = 2;
    private int startChild = 19;
    private int endChild = 22;

    private boolean isStop = false;
    private Subscription subscription;
    private CustomDatePicker customDatePicker;
    private CustomDatePicker.Callback changeCustomDatePicker;
    public StatusView statusView;

    //列表参数
    private int page = 1;
    private int isHot = 1;
    private String classPosition = "";
    private String startPrice = "";
    private String endPrice = "";
    private String brand = "";
    private String brandName = "";

    private int TYPE = 0;

    private List<CarModel.DataBean> types = new ArrayList<>();
    private List<ProductList.DataBean> cars = new ArrayList<>();

    private String ModelId;
    String SxName;
    String jige;

    double latitude;
    double longitude;
    private double start_latitude;
    private double start_longitude;
    private double end_latitude;
    private double end_longitude;
    private double g_start_latitude;
    private double g_start_longitude;
    private double g_end_latitude;
    private double g_end_longitude;
    private String ossurl = "";
    private String pcarryplaceId = "";
    private String rcarryplaceId = "";
    private String g_pcarryplaceId ="";
    private String g_rcarryplaceId = "";
    int showErrorType = 0;//显示报错类型

    Loadingdialog loadingdialog;


    long returnDate = 0;
    int day = 0;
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

    String tempStartTime;
    String tempEndTime;

    String startPickerTime;
    String endPickerTime;

    private String startYear;
    private String endYear;

    final SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    final SimpleDateFormat hmf = new SimpleDateFormat("HH:mm");
    final SimpleDateFormat mdf = new SimpleDateFormat("M月dd日");
    final SimpleDateFormat m_d_f = new SimpleDateFormat("MM-dd");
    private boolean first = true;
    private boolean showTS = false;
    private List<MonthEntity> monthList = new ArrayList<>();
    boolean unfoldType = false;
    ArrayList<String> labelList = new ArrayList<>();
    ArrayList<String> labelListBrand = new ArrayList<>();
    private List<PriceSelectModel> prices = new ArrayList<>();

    @OnClick(R.id.tv_reload_l)
    public void reload(View v) {
        // Starts from an empty type list before loading the car models again.
        types.clear();
        getCarModel();
    }

    @OnClick({R.id.ll_back, R.id.ll_back2})
    public void back(View v) {
        finishReturn();
    }

    private void finishReturn() {
        finish();
    }

    @OnClick(R.id.iv_get_address)
    public void getSwtich(ImageView v) {
        if(swSattus){
            isSwitchGetAddress = isSwitchGetAddress?false:true;
            if(isSwitchGetAddress){
                tv_get_car_city.setText("上门送车地点");
            }else{
                tv_get_car_city.setText("取车点");
            }
        }else{
            // In linked mode the chained assignment gives the return flag the new pickup value, so
            // the two always end up equal even if they differed before the tap. The return label,
            // icon and address are reset to match.
            isSwitchBackAddress =  isSwitchGetAddress = !isSwitchGetAddress;
            if (isSwitchGetAddress) {
                tv_get_car_city.setText("取送车上门地点");
            } else {
                tv_get_car_city.setText("取送车地点");
            }
            if(isSwitchBackAddress){
                tv_back_car_city.setText("上门取车地点");
                ivBackAddress.setImageResource(R.drawable.topd_true);
            }else{
                tv_back_car_city.setText("还车点");
                ivBackAddress.setImageResource(R.drawable.topd_false);
            }
            tvBackAddress.setText("");
        }
        // The icon follows the pickup flag in both modes. The return icon is only touched in
        // linked mode, above.
        if (isSwitchGetAddress){
            v.setImageResource(R.drawable.topd_true);
        }else{
            v.setImageResource(R.drawable.topd_false);
        }
        tvGetAddress.setText("");
        // When pickup and return are linked, the single default lookup fills both address views.
        // When they are separate, only the pickup view is filled.
        if(swSattus){
            getDefaultAddress(isSwitchGetAddress,tvGetAddress,tvGetAddress);
        }else{
            getDefaultAddress(isSwitchGetAddress,tvGetAddress,tvBackAddress);
        }
    }

    /**
     * Fills tv and tv3 with the first place the server returns for the current city and position.
     * isSwitch true queries the door-delivery place list, false the shop list. Coordinates and
     * place ids are written by checking each view's id, so passing the pickup view as both
     * arguments never touches the return fields.
     */
    private void getDefaultAddress(final Boolean isSwitch,final TextView tv,final TextView tv3) {
        if(isSwitch) {
            Map<String, String> map = new HashMap<>();
            map.put("pageIndex", "1");
            map.put("pageSize", "10");
            map.put("AreaId", "0");
            map.put("name", "");
            map.put("cityName", tvCity.getText().toString());
            // Concatenating with "" turns the double into its decimal text, for example 116.4
            // becomes "116.4".
            map.put("longitude", "" + longitude);
            map.put("latitude", "" + latitude);
            // Only the most recent request is kept in this field; each call replaces the previous
            // subscription.
            subscription = ApiManager.getInstence().getDailyService(this).storeList(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<StoreList>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Only HTTP errors are logged, with their response body. Any other
                            // failure leaves the views unchanged and shows no message.
                            if (e instanceof HttpException) {
                                HttpException exception = (HttpException) e;
                                ResponseBody body = exception.response().errorBody();
                                try {
                                    Log.e("debug00", body.string());
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onNext(StoreList storeList) {
                            // "0000" is the only code treated as success. Any other code shows the
                            // server's message.
                            if ("0000".equals(storeList.getCode())) {
                                // Up to ten places are requested, but only the first is used. An
                                // empty list means the city has no service.
                                if(storeList.getData().size()>0){
                                    tv.setText(storeList.getData().get(0).getPlaceName());
                                    tv3.setText(storeList.getData().get(0).getPlaceName());
                                    // The servicing argument is an int sum, for example 30 + 15
                                    // passes 45. The log line below starts from a string, so it
                                    // prints the two values side by side, "3015".
                                    saveOrTake2(storeList.getData().get(0).getStartBusiness(),storeList.getData().get(0).getEndBusiness(),storeList.getData().get(0).getCkServicing()+storeList.getData().get(0).getRkServicing(),"get",storeList.getData().get(0).getCkServicing());
                                    Log.e("00--",""+storeList.getData().get(0).getCkServicing()+storeList.getData().get(0).getRkServicing());
                                    if(tv.getId() == R.id.tv_get_address){
                                        g_start_latitude = storeList.getData().get(0).getLatitude();
                                        g_start_longitude = storeList.getData().get(0).getLongitude();
                                    }
                                    if(tv3.getId() == R.id.tv_back_address){
                                        g_end_latitude = storeList.getData().get(0).getLatitude();
                                        g_end_longitude = storeList.getData().get(0).getLongitude();
                                    }
                                    // A door-delivery place id is recorded only while the matching
                                    // switch is on and the matching view was the one filled.
                                    if(isSwitchGetAddress){
                                        if(tv.getId() == R.id.tv_get_address){
                                            pcarryplaceId = storeList.getData().get(0).getPlaceId();
                                        }
                                    }
                                    if(isSwitchBackAddress){
                                        if(tv3.getId() == R.id.tv_back_address){
                                            rcarryplaceId = storeList.getData().get(0).getPlaceId();
                                        }
                                    }
                                }else{
                                    ToastUtil.showToast("该城市暂无服务");
                                }

                            } else {
                                ToastUtil.showToast(storeList.getMessage());
                            }
                        }
                    });

        }else{
            Map<String, String> map = new HashMap<>();
            map.put("pageIndex", "1");
            map.put("pageSize", "10");
            map.put("name", "");
            map.put("cityName", tvCity.getText().toString());
            map.put("longitude", "" + longitude);
            map.put("latitude", "" + latitude);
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
                                HttpException exception = (HttpException) e;
                                ResponseBody body = exception.response().errorBody();
                                try {
                                    Log.e("debug00", body.string());
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onNext(SearchStoreList searchStoreList) {
                            if ("0000".equals(searchStoreList.getCode())) {
                                if(searchStoreList.getData().size()>0){
                                    tv.setText(searchStoreList.getData().get(0).getShopAdress());
                                    tv3.setText(searchStoreList.getData().get(0).getShopAdress());
                                    saveOrTake2(searchStoreList.getData().get(0).getStartBusiness(),searchStoreList.getData().get(0).getEndBusiness(),searchStoreList.getData().get(0).getCkServicing()+searchStoreList.getData().get(0).getRkServicing(),"get",searchStoreList.getData().get(0).getCkServicing());
                                    Log.e("00--",""+searchStoreList.getData().get(0).getCkServicing()+searchStoreList.getData().get(0).getRkServicing());
                                    // With a shop address, the door-delivery ids are cleared for
                                    // each side whose switch is off, so a stale place id does not
                                    // stay attached to a shop.
                                    if(!isSwitchGetAddress) {
                                        pcarryplaceId = "";
                                    }
                                    if(!isSwitchBackAddress){
                                        rcarryplaceId = "";
                                    }
                                    if(tv.getId() == R.id.tv_get_address){
                                        g_start_latitude = searchStoreList.getData().get(0).getLatitude();
                                        g_start_longitude = searchStoreList.getData().get(0).getLongitude();
                                    }
                                    if(tv3.getId() == R.id.tv_back_address){
                                        g_end_latitude = searchStoreList.getData().get(0).getLatitude();
                                        g_end_longitude = searchStoreList.getData().get(0).getLongitude();
                                    }
                                }else{
                                    ToastUtil.showToast("该城市暂无服务");
                                }

                            } else {
                                ToastUtil.showToast(searchStoreList.getMessage());
                            }
                        }
                    });

        }

    }

    @OnClick(R.id.iv_back_address)
    public void backSwtich(ImageView v) {
        // Unlike the pickup toggle, this always affects the return side only, whatever swSattus
        // holds.
        isSwitchBackAddress = isSwitchBackAddress?false:true;
        if(isSwitchBackAddress){
            tv_back_car_city.setText("上门取车地点");
        v.setImageResource(R.drawable.topd_true);
        }else{
            tv_back_car_city.setText("还车点");
        v.setImageResource(R.drawable.topd_false);
        }
        tvBackAddress.setText("");
        // Boxed to match the Boolean parameter. The same view is passed twice, so only the return
        // fields are involved.
        Boolean arg = isSwitchBackAddress;
        TextView arg1 = tvBackAddress;
        getDefaultReturnAddress(arg,arg1,arg1);
    }

    /**
     * Price and brand filters open the same screen. The type extra picks which panel it shows, and
     * the current brand, price range and index are passed so the selection can be restored. The
     * result comes back under BRAND_REQUEST_CODE.
     */
    @OnClick({R.id.ll_car_list_price, R.id.ll_car_list_brand})
    public void toPriceSelect(View v) {
        Intent intent = new Intent(CarListActivity.this, BrandSelectActivity.class);
        switch (v.getId()) {
            case R.id.ll_car_list_price:
                ScCarListViewFilterClick("价格筛选");
                intent.putExtra("type", "price");
                break;
            case R.id.ll_car_list_brand:
                ScCarListViewFilterClick("品牌筛选");
                intent.putExtra("type", "brand");
                break;

            default:
                break;
        }
        // Sent for both filter types, including the default branch, where no type extra is set.
        intent.putExtra("brand", brand);
        intent.putExtra("start_price", startPrice);
        intent.putExtra("end_price", endPrice);
        intent.putExtra("price_index", priceIndex);
        startActivityForResult(intent, BRAND_REQUEST_CODE);
    }

    @OnClick(R.id.rl_select)
    public void select(View view) {
        // The backdrop view is shown before the panel starts moving.
        view_select_layout.setVisibility(View.VISIBLE);
        // Y goes from -1 to 0 of the panel's own height, so it slides down from just above its
        // final place over 300 ms.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(300);
        rlSelectLayout.startAnimation(animation);
        rlSelectLayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.rl_close)
    public void close(View view) {
        // If either address is blank when the panel closes, the cities saved before it opened are
        // restored. The addresses are copied back from the single-line views so the panel and the
        // summary agree.
        if ("".equals(tvGetAddress.getText().toString()) || "".equals(tvBackAddress.getText().toString())) {
            tvCity.setText(beforeRlSelectCity);
            tvBackCity.setText(beforeRlSelectBackCity);
            tvGetAddress.setText(tvGetAddressSingle.getText().toString());
            tvBackAddress.setText(tvBackAddressSingle.getText().toString());
        }
        // The close button stays disabled until the animation ends, so repeated taps cannot
        // restart it. onAnimationEnd turns it back on.
        rlClose.setClickable(false);
        // It slides up only 0.6 of its height. The panel and backdrop are then set to GONE in
        // onAnimationEnd, not by the movement itself.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -(float) 0.6);
        animation.setDuration(200);
        rlSelectLayout.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rlClose.setClickable(true);
                rlSelectLayout.setVisibility(View.GONE);
                view_select_layout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }



    @OnClick(R.id.btn_select)
    public void carSelect(View view) {
        if("".equals(tvGetAddress.getTransitionName())||"".equals(tvBackAddress.getTransitionName())){
            ToastUtil.showToast("请选择地址");
        }else {
                // Different pickup and return cities take a separate path with the return city as
                // the parameter. Equal cities go straight to the holiday check.
                if (!tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                    Map<String ,Object> map = new HashMap<>();
                    map.put("cityName",tvBackCity.getText().toString());
                    getMaker(map,0,"");
                }else{
                    isSatisfyHoliday();
                }

        }

    }

}
