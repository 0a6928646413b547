package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.ProductListNew2Adapter;
import com.zentetec.mapleleaftrip.model.CarListBean;
import com.zentetec.mapleleaftrip.model.FilterCriteriaBean;
import com.zentetec.mapleleaftrip.model.SearchStoreList;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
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

/**
 * 车辆列表
 */
@SensorsDataIgnoreTrackAppViewScreen
public class NewCarListActivity extends BaseActivity {

    @BindView(R.id.iv_get_address)
    ImageView ivGetAddress;
    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;
    @BindView(R.id.iv_back_address)
    ImageView ivBackAddress;
    @BindView(R.id.tv_back_address)
    TextView tvBackAddress;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_get_car_city)
    TextView tvGetCarCity;
    @BindView(R.id.tv_back_city)
    TextView tvBackCity;
    @BindView(R.id.tv_back_car_city)
    TextView tvBackCarCity;
    private Subscription subscription;

    double latitude, longitude;
    private String getCircleId = "";
    private String backCircleId = "";
    private String getCircleCity = "";
    private String backCircleCity = "";
    private String getCircleStrategyId = "";
    private String backCircleStrategyId = "";
    @BindView(R.id.tv_get_car_city_1)
    TextView tvGetCarCity1;
    @BindView(R.id.tv_back_car_city_1)
    TextView tvBackCarCity1;

    @BindView(R.id.tv_get_car_city_2)
    TextView tvGetCarCity2;
    @BindView(R.id.tv_get_car_city_3)
    TextView tvGetCarCity3;

    /**
     * isHbType2 holds the pending value; yes() copies it into isHbType.
     */
    boolean isHbType = false;
    boolean isHbType2 = false;

    boolean isSwitchGetAddress = false;
    boolean isSwitchBackAddress = false;

    /**
     * Default bounds in HH:mm form; setTime overwrites them from the fields below.
     */
    private String minStart = "09:30", maxStart = "19:15", minEnd = "07:15", maxEnd = "22:00";
    /**
     * beginHour/beginMin and endHour/endMin feed minStart and maxStart; the t-prefixed fields feed
     * minEnd and maxEnd.
     */
    private int beginHour, beginMin, endHour, endMin;
    private int tbeginHour, tbeginMin, tendHour, tendMin;
    boolean getType = false;
    boolean backType = false;


    private boolean swSattus = false;
    private String beforeRlSelectCity = "";
    private String pcarryplaceId = "";
    private String rcarryplaceId = "";
    private ProductListNew2Adapter productListNewAdapter;
    private List<CarListBean.DataBean.ProductListBean> cars;
    /**
     * These are the working selections. yes() copies them into the lists ending in 2, which hold
     * the last confirmed state.
     */
    List<FilterCriteriaBean.BrandDataBean> listBrand = new ArrayList<>();
    List<FilterCriteriaBean.RentSortBean> listRent = new ArrayList<>();
    List<FilterCriteriaBean.TabDataBean> dataBeanList = new ArrayList<>();
    List<FilterCriteriaBean.BrandDataBean> listBrand2 = new ArrayList<>();
    List<FilterCriteriaBean.RentSortBean> listRent2 = new ArrayList<>();
    List<FilterCriteriaBean.TabDataBean> dataBeanList2 = new ArrayList<>();
    private int numSx = 0;
    private int numCb = 0;
    private int brandNum = 0;
    private int brandNum2 = 0;
    /**
     * Pick-up and return coordinates. They are set from the first store found and zeroed when
     * delivery mode has no address yet.
     */
    private double g_start_longitude;
    private double g_start_latitude;

    private double g_end_longitude;
    private double g_end_latitude;
    private String g_fStartTime;
    private String g_fEndTime;
    /**
     * Pages start at 1, and page is reset to 1 whenever yes() applies new criteria.
     */
    private int page = 1;
    private List<String> labelList = new ArrayList<>();
    private List<String> labelList2 = new ArrayList<>();


    /**
     * Applies pending choices. Any mmm other than 1 commits the panel chosen by numSx (1 sort, 2
     * filter, 3 tab data and labels) into the "2" lists and reloads from page 1. An mmm of 1 is a
     * city change. Callers must handle the checked exceptions this method declares.
     */
    public void yes(int mmm) throws IOException, ClassNotFoundException {//确认刷新数据
        // The pending flag is committed in both branches.
        isHbType = isHbType2;
        if (mmm != 1) {
            if (numSx == 1) {//排序
                listRent2.clear();
                listRent2.addAll(deepCopy(listRent));
            } else if (numSx == 2) {//筛选
                listBrand2.clear();
                listBrand2.addAll(deepCopy(listBrand));
                brandNum2 = brandNum;
            } else if (numSx == 3) {
                dataBeanList2.clear();
                dataBeanList2.addAll(deepCopy(dataBeanList));
                labelList2.clear();
                labelList2.addAll(deepCopy(labelList));
            }
            // The list is emptied and the adapter notified before the request, so rows from the
            // old criteria are gone before page 1 loads.
            page = 1;
            cars.clear();
            productListNewAdapter.notifyDataSetChanged();
            productListPage(page, numCb);
        } else {//选择城市
            getCarList();
            insertsList(beforeRlSelectCity);
        }
    }

    /**
     * Rebuilds the four time bounds from the hour and minute fields before updateDate and the
     * picker run. Hours below 10 get a leading zero, e.g. 9 and 30 give "09:30"; the minute is
     * appended as stored.
     */
    public void setTime(View view) {
        if (beginHour < 10) {
            minStart = "0" + beginHour + ":" + beginMin;
        } else {
            minStart = beginHour + ":" + beginMin;
        }
        if (endHour < 10) {
            maxStart = "0" + endHour + ":" + endMin;
        } else {
            maxStart = endHour + ":" + endMin;
        }
        if (tbeginHour < 10) {
            minEnd = "0" + tbeginHour + ":" + tbeginMin;
        } else {
            minEnd = tbeginHour + ":" + tbeginMin;
        }
        if (tendHour < 10) {
            maxEnd = "0" + tendHour + ":" + tendMin;
        } else {
            maxEnd = tendHour + ":" + tendMin;
        }
        updateDate();
        createCustomDatePicker(view);
    }

    /**
     * Toggles delivery mode. When swSattus is true only the pick-up side flips and only its circle
     * data is cleared. Otherwise both sides flip together, and the circle data for both sides and
     * the return address are cleared. Ends by reloading the default address and calling
     * yDMoneyStatus.
     */
    public void getSwtich() {
        if (swSattus) {
            isSwitchGetAddress = !isSwitchGetAddress;
            if (isSwitchGetAddress) {
                getCircleCity = "";
                getCircleId = "";
                getCircleStrategyId = "";
                tvGetCarCity.setVisibility(View.GONE);
                tvGetCarCity1.setVisibility(View.GONE);
                tvGetCarCity2.setVisibility(View.GONE);
                tvGetCarCity3.setVisibility(View.VISIBLE);

            } else {
                // The city label is restored from getCircleCity before that value is cleared;
                // swapping the two steps would lose the city.
                if (getCircleCity != null && !getCircleCity.equals("")) {
                    tvCity.setText(getCircleCity);
                }
                getCircleCity = "";
                getCircleId = "";
                getCircleStrategyId = "";
                getCircleStrategyId = "";
                tvGetCarCity.setVisibility(View.VISIBLE);
                tvGetCarCity1.setVisibility(View.GONE);
                tvGetCarCity2.setVisibility(View.GONE);
                tvGetCarCity3.setVisibility(View.GONE);


            }
        } else {

            // Both city labels are restored before the circle fields are cleared below.
            if (getCircleCity != null && !getCircleCity.equals("")) {
                tvCity.setText(getCircleCity);
            }
            if (backCircleCity != null && !backCircleCity.equals("")) {
                tvBackCity.setText(backCircleCity);
            }
            getCircleCity = "";
            getCircleId = "";
            getCircleStrategyId = "";
            backCircleCity = "";
            backCircleId = "";
            backCircleStrategyId = "";
            // The return flag is copied from the pick-up flag, so with swSattus false the two
            // sides never differ.
            isSwitchGetAddress = !isSwitchGetAddress;
            isSwitchBackAddress = isSwitchGetAddress;
            if (isSwitchGetAddress) {

                tvGetCarCity.setVisibility(View.GONE);
                tvGetCarCity1.setVisibility(View.GONE);
                tvGetCarCity2.setVisibility(View.VISIBLE);
                tvGetCarCity3.setVisibility(View.GONE);
            } else {

                tvGetCarCity.setVisibility(View.GONE);
                tvGetCarCity1.setVisibility(View.VISIBLE);
                tvGetCarCity2.setVisibility(View.GONE);
                tvGetCarCity3.setVisibility(View.GONE);
            }

            // In both cases the return row shows tvBackCarCity and hides tvBackCarCity1; only the
            // icon follows the flag.
            if (isSwitchBackAddress) {
                tvBackCarCity1.setVisibility(View.GONE);
                tvBackCarCity.setVisibility(View.VISIBLE);
                ivBackAddress.setImageResource(R.drawable.image_qs_true);
            } else {
                tvBackCarCity1.setVisibility(View.GONE);
                tvBackCarCity.setVisibility(View.VISIBLE);
                ivBackAddress.setImageResource(R.drawable.image_qs_false);
            }


            tvBackAddress.setText("");

        }

        if (isSwitchGetAddress) {
            ivGetAddress.setImageResource(R.drawable.image_qs_true);
        } else {
            ivGetAddress.setImageResource(R.drawable.image_qs_false);
        }
        this.tvGetAddress.setText("");
        // With swSattus true both targets are tvGetAddress, so the return address is left as it
        // is.
        if (swSattus) {
            getDefaultAddress(isSwitchGetAddress, this.tvGetAddress, tvGetAddress);
        } else {
            getDefaultAddress(isSwitchGetAddress, this.tvGetAddress, tvBackAddress);
        }
        yDMoneyStatus();
    }

    /**
     * Opens the store search for pick-up with request code 100; backCar uses 101. Both branches
     * send the same extras and differ only in the getType value they record.
     */
    public void getCar() {
        if (isSwitchGetAddress == false) {
            getType = false;
            Intent intent = new Intent(this, DistributionSearchActivity.class);
            intent.putExtra("type", "get");
            intent.putExtra("isCircle", isSwitchGetAddress);
            intent.putExtra("cId", pcarryplaceId);
            intent.putExtra("class", "CarListActivity");
            intent.putExtra("locationCity", getIntent().getStringExtra("location_city"));
            intent.putExtra("city", tvCity.getText().toString());
            // Coordinates are sent as strings; a missing latitude or longitude extra becomes
            // "0.0".
            intent.putExtra("latitude", "" + getIntent().getDoubleExtra("latitude", 0));
            intent.putExtra("longitude", "" + getIntent().getDoubleExtra("longitude", 0));
            intent.putExtra("start_latitude", "" + this.g_start_latitude);
            intent.putExtra("start_longitude", "" + this.g_start_longitude);
            intent.putExtra("end_latitude", "" + this.g_end_latitude);
            intent.putExtra("end_longitude", "" + this.g_end_longitude);
            intent.putExtra("address", this.tvGetAddress.getText().toString());
            intent.putExtra("getCity", this.tvCity.getText().toString());
            intent.putExtra("swSattus", swSattus);
            intent.putExtra("getDate", g_fStartTime);
            intent.putExtra("backDate", g_fEndTime);

            startActivityForResult(intent, 100);
        } else {
            getType = true;
            Intent intent = new Intent(this, DistributionSearchActivity.class);
            intent.putExtra("locationCity", getIntent().getStringExtra("location_city"));
            intent.putExtra("type", "get");
            intent.putExtra("isCircle", isSwitchGetAddress);
            intent.putExtra("cId", pcarryplaceId);
            intent.putExtra("getDate", g_fStartTime);
            intent.putExtra("backDate", g_fEndTime);
            intent.putExtra("class", "CarListActivity");
            intent.putExtra("city", tvCity.getText().toString());
            intent.putExtra("latitude", "" + getIntent().getDoubleExtra("latitude", 0));
            intent.putExtra("longitude", "" + getIntent().getDoubleExtra("longitude", 0));
            intent.putExtra("start_latitude", "" + this.g_start_latitude);
            intent.putExtra("start_longitude", "" + this.g_start_longitude);
            intent.putExtra("end_latitude", "" + this.g_end_latitude);
            intent.putExtra("end_longitude", "" + this.g_end_longitude);
            intent.putExtra("address", this.tvGetAddress.getText().toString());
            intent.putExtra("getCity", this.tvCity.getText().toString());
            intent.putExtra("swSattus", swSattus);
            startActivityForResult(intent, 100);
        }

        BurialPointUtils.fyCarPageClick("0002");
    }

    /**
     * Return-side counterpart of getCar. "address" and "getCity" still carry the pick-up values,
     * while "city" carries the return city.
     */
    public void backCar() {
        if (!isSwitchBackAddress) {
            backType = false;
            Intent intent = new Intent(this, DistributionSearchActivity.class);
            intent.putExtra("type", "back");
            intent.putExtra("isCircle", isSwitchBackAddress);
            intent.putExtra("cId", rcarryplaceId);
            intent.putExtra("class", "CarListActivity");
            intent.putExtra("locationCity", getIntent().getStringExtra("location_city"));
            intent.putExtra("city", tvBackCity.getText().toString());
            intent.putExtra("latitude", "" + getIntent().getDoubleExtra("latitude", 0));
            intent.putExtra("longitude", "" + getIntent().getDoubleExtra("longitude", 0));
            intent.putExtra("start_latitude", "" + this.g_start_latitude);
            intent.putExtra("start_longitude", "" + this.g_start_longitude);
            intent.putExtra("end_latitude", "" + this.g_end_latitude);
            intent.putExtra("end_longitude", "" + this.g_end_longitude);
            intent.putExtra("address", this.tvGetAddress.getText().toString());
            intent.putExtra("getCity", this.tvCity.getText().toString());
            intent.putExtra("swSattus", swSattus);
            intent.putExtra("getDate", g_fStartTime);
            intent.putExtra("backDate", g_fEndTime);
            startActivityForResult(intent, 101);

        } else {

            backType = true;
            Intent intent = new Intent(this, DistributionSearchActivity.class);
            intent.putExtra("type", "back");
            intent.putExtra("isCircle", isSwitchBackAddress);
            intent.putExtra("cId", rcarryplaceId);
            intent.putExtra("class", "CarListActivity");
            intent.putExtra("getDate", g_fStartTime);
            intent.putExtra("backDate", g_fEndTime);
            intent.putExtra("locationCity", getIntent().getStringExtra("location_city"));
            intent.putExtra("city", tvBackCity.getText().toString());
            intent.putExtra("latitude", "" + getIntent().getDoubleExtra("latitude", 0));
            intent.putExtra("longitude", "" + getIntent().getDoubleExtra("longitude", 0));
            intent.putExtra("start_latitude", "" + this.g_start_latitude);
            intent.putExtra("start_longitude", "" + this.g_start_longitude);
            intent.putExtra("end_latitude", "" + this.g_end_latitude);
            intent.putExtra("end_longitude", "" + this.g_end_longitude);
            intent.putExtra("address", this.tvGetAddress.getText().toString());
            intent.putExtra("getCity", this.tvCity.getText().toString());
            intent.putExtra("swSattus", swSattus);
            startActivityForResult(intent, 101);

        }
        BurialPointUtils.fyCarPageClick("0002");
    }

    private void finishReturn() {
        finish();

    }

    /**
     * Fills one or two address views for the current mode. With isSwitchAddress true it only
     * resets them; otherwise it looks up stores for the city in tvCity and writes the first
     * result. When the same view is passed twice, as getSwtich does with swSattus true, only the
     * pick-up side changes, because the return branch checks the second view's id.
     */
    private void getDefaultAddress(Boolean isSwitchAddress, final TextView updateTextView, final TextView updateTextView2) {
        if (isSwitchAddress) {
            updateTextView.setText("请选择地址");
            updateTextView2.setText("请选择地址");
            updateTextView.setTextColor(Color.parseColor("#A3A3A3"));
            updateTextView2.setTextColor(Color.parseColor("#A3A3A3"));
            // Zero coordinates mean no address is chosen; getCar and backCar pass them on as
            // "0.0".
            if (updateTextView.getId() == R.id.tv_get_address) {
                g_start_longitude = 0;
                g_start_latitude = 0;
            }
            if (updateTextView2.getId() == R.id.tv_back_address) {
                g_end_longitude = 0;
                g_end_latitude = 0;
            }
            //下面这两段是清除网点信息
            if (isSwitchGetAddress && updateTextView.getId() == R.id.tv_get_address) {
                pcarryplaceId = "";

            }
            // Store ids are cleared only when the matching switch flag is also on, so a side still
            // in store mode keeps its chosen id.
            if (isSwitchBackAddress && updateTextView2.getId() == R.id.tv_back_address) {
                rcarryplaceId = "";

            }
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("pageIndex", "1");
            map.put("pageSize", "10");
            map.put("name", "");
            map.put("cityName", tvCity.getText().toString());
            map.put("longitude", "" + longitude);
            map.put("latitude", "" + latitude);

            // The request runs on the io scheduler and results arrive on the main thread, so the
            // callbacks can update the views directly. The new request replaces subscription.
            subscription = ApiManager.getInstence().getDailyService(this)
                    .searchShopList(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<SearchStoreList>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Only HTTP errors are logged, with their body. Any other failure is
                            // dropped, and the views keep what the caller set, which in getSwtich
                            // is empty text.
                            if (e instanceof HttpException) {
                                HttpException httpException = (HttpException) e;
                                ResponseBody body = httpException.response().errorBody();
                                try {
                                    Log.e("debug00", body.string());
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onNext(SearchStoreList result) {
                            // "0000" is the success code; any other code shows the server's
                            // message as a toast.
                            if ("0000".equals(result.getCode())) {
                                // An empty list is not an error: the views fall back to the grey
                                // placeholder and a notice dialog is shown.
                                if (result.getData().size() > 0) {

                                    updateTextView.setText(result.getData().get(0).getShopAdress());
                                    updateTextView2.setText(result.getData().get(0).getShopAdress());
                                    updateTextView.setTextColor(Color.parseColor("#222222"));
                                    updateTextView2.setTextColor(Color.parseColor("#222222"));
                                    // The third argument is the sum of the two servicing values,
                                    // e.g. "30" and "15" give 45. Integer.valueOf throws
                                    // NumberFormatException if either is not a whole number.
                                    saveOrTake2(result.getData().get(0).getStartBusiness(), result.getData().get(0).getEndBusiness(),
                                            Integer.valueOf(result.getData().get(0).getCkServicing()) + Integer.valueOf(result.getData().get(0).getRkServicing()), "get", result.getData().get(0).getCkServicing());
                                    // This is string concatenation, not a sum: 30 and 15 are
                                    // logged as "3015".
                                    Log.e("00--", "" + Integer.valueOf(result.getData().get(0).getCkServicing()) + Integer.valueOf(result.getData().get(0).getRkServicing()));
                                    if (updateTextView.getId() == R.id.tv_get_address) {
                                        g_start_longitude = result.getData().get(0).getLongitude();
                                        g_start_latitude = result.getData().get(0).getLatitude();
                                        pcarryplaceId = result.getData().get(0).getShopId();
                                    }
                                    // Only reached when the second view is the return address;
                                    // both sides then take the same first store, coordinates and
                                    // id.
                                    if (updateTextView2.getId() == R.id.tv_back_address) {
                                        g_end_longitude = result.getData().get(0).getLongitude();
                                        g_end_latitude = result.getData().get(0).getLatitude();

                                        rcarryplaceId = result.getData().get(0).getShopId();
                                    }
                                } else {
                                    updateTextView.setText("请选择地址");
                                    updateTextView2.setText("请选择地址");
                                    updateTextView.setTextColor(Color.parseColor("#A3A3A3"));
                                    updateTextView2.setTextColor(Color.parseColor("#A3A3A3"));
                                    DialogUtil.showOneBtnHaveTitleNewNewDialog(NewCarListActivity.this, "温馨提示", "暂无支持的取还门店哦", "知道了", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The button handler only reports the click to
                                            // analytics.
                                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                        }
                                    });
                                }

                            } else {
                                ToastUtil.showToast(result.getMessage());
                            }
                        }
                    });

        }
    }

}
