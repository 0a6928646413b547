package com.zentetec.mapleleaftrip.activity;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.IsAnyShopDistribution;
import com.zentetec.mapleleaftrip.model.SearchStoreList;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

// This file is an excerpt of NewCarListActivity. It holds the code that loads store and
// address data for the pickup and return fields and updates their switches and images.
// Members used here but declared elsewhere in the class:
//   private void getDefaultAddress(Boolean b, TextView text1, TextView text2)
//   private void saveOrTake2(String s, String s1, int fetchServiceTime, String s2, int ckservicing)
@SensorsDataIgnoreTrackAppViewScreen
public class NewCarListActivity extends BaseActivity  {


    private Subscription subscription;

    double latitude;
    double longitude;

    /**
     * These are set from the first store found for the return field and reset to 0 along with the
     * placeholder.
     */
    private double g_end_latitude;
    private double g_end_longitude;

    @BindView(R.id.iv_back_address)
    ImageView ivBackAddress;
    @BindView(R.id.iv_get_address)
    ImageView ivGetAddress;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.switch_back_address)
    Switch switchBackAddress;
    @BindView(R.id.switch_get_address)
    Switch switchGetAddress;
    @BindView(R.id.tv_back_address)
    TextView tvBackAddress;
    @BindView(R.id.tv_back_city)
    TextView tvBackCity;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;

    /**
     * This gates showing ll2 in the refresh paths. While it is false, ll2 visibility is never
     * touched there.
     */
    private boolean swSattus = false;
    /**
     * This is the return shop id. It stays empty until a store result fills the return field, and
     * it is cleared on reset only while the return switch flag is on.
     */
    private String rcarryplaceId = "";

    /**
     * With boo true, both fields fall back to the grey placeholder and the return data is reset.
     * With boo false, the first page of stores near latitude and longitude in the return city is
     * fetched, and the first store fills both fields.
     */
    private void getDefaultReturnAddress(final Boolean boo,final TextView tvStartingAddress, final TextView tvReturningAddress) {

        if (boo) {
            tvStartingAddress.setText("请选择地址");
            tvReturningAddress.setText("请选择地址");
            tvStartingAddress.setTextColor(Color.parseColor("#A3A3A3"));
            tvReturningAddress.setTextColor(Color.parseColor("#A3A3A3"));
            // The return shop id is cleared only when the return switch flag is on and the return
            // field is tv_back_address. In every other reset the previous id is kept.
            if(isSwitchBackAddress&&tvReturningAddress.getId()==R.id.tv_back_address){
                rcarryplaceId = "";
            }

            // The return coordinates are zeroed only when the field passed as the return field is
            // tv_back_address. Calls that pass tvGetAddress for both fields leave them untouched.
            if (tvReturningAddress.getId() == R.id.tv_back_address) {
                g_end_latitude = 0;
                g_end_longitude = 0;
            }
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("pageIndex", "1");
            map.put("pageSize", "10");
            map.put("name", "");
            // The city is always read from tvBackCity, even when the fields being filled are
            // pickup fields.
            map.put("cityName", tvBackCity.getText().toString());
            // Doubles become strings by concatenation, so 121.5 is sent as "121.5".
            map.put("longitude", longitude + "");
            map.put("latitude", latitude + "");

            // Each call overwrites subscription, so it only ever refers to the latest request.
            // Work runs on the io scheduler, and the callbacks run on the main thread so they can
            // touch views.
            subscription = ApiManager.getInstence().getDailyService(this).searchShopList(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<SearchStoreList>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Only HttpException is handled, by logging its error body. Any other
                            // error leaves the fields as they were.
                            if (e instanceof HttpException) {
                                HttpException httpException = (HttpException) e;
                                ResponseBody body = httpException.response().errorBody();
                                try {
                                    String string = body.string();
                                    Log.e("debug00", string);
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onNext(SearchStoreList searchStoreList) {
                            String code = searchStoreList.getCode();
                            // "0000" means success, and any other code shows the server message.
                            // Calling equals on the literal sends a null code to the else branch
                            // instead of throwing.
                            if ("0000".equals(code)) {
                                // Only the first store of the list is used, and getData() must not
                                // be null.
                                if (searchStoreList.getData().size()>0){
                                    tvStartingAddress.setText(searchStoreList.getData().get(0).getShopAdress());
                                    tvReturningAddress.setText(searchStoreList.getData().get(0).getShopAdress());
                                    tvStartingAddress.setTextColor(Color.parseColor("#222222"));
                                    tvReturningAddress.setTextColor(Color.parseColor("#222222"));
                                    //营业时间管理
                                    saveOrTake2(searchStoreList.getData().get(0).getStartBusiness(),searchStoreList.getData().get(0).getEndBusiness(),(searchStoreList.getData().get(0).getCkServicing()+searchStoreList.getData().get(0).getRkServicing()),"back",searchStoreList.getData().get(0).getRkServicing());
                                    // Coordinates and shop id from the first store are stored only
                                    // for the real return field. A pickup-only call that passes
                                    // tvGetAddress twice fills the text but keeps the earlier
                                    // return values.
                                    if (tvReturningAddress.getId() == R.id.tv_back_address) {
                                        g_end_latitude = searchStoreList.getData().get(0).getLatitude();
                                        g_end_longitude = searchStoreList.getData().get(0).getLongitude();
                                        //还车门店id
                                         rcarryplaceId = searchStoreList.getData().get(0).getShopId();
                                    }
                                }else {
                                    tvStartingAddress.setText("请选择地址");
                                    tvReturningAddress.setText("请选择地址");
                                    tvStartingAddress.setTextColor(Color.parseColor("#A3A3A3"));
                                    tvReturningAddress.setTextColor(Color.parseColor("#A3A3A3"));
                                    // An empty list resets the fields to the placeholder and shows
                                    // a dialog. The button listener only records the click for
                                    // analytics.
                                    DialogUtil.showOneBtnHaveTitleNewNewDialog(NewCarListActivity.this, "温馨提示", "暂无支持的取还门店哦", "知道了", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                        }
                                    });
                                }
                            } else {
                                ToastUtil.showToast(searchStoreList.getMessage());
                            }
                        }
                    });
        }
    }


    /**
     * A true flag goes with the image_qs_true image and a false flag with image_qs_false.
     * getGetIsSwitch and getIsSwitch set the flags, and getIsSwitchop only reads them.
     */
    boolean isSwitchGetAddress = false;
    boolean isSwitchBackAddress = false;

    /**
     * This refreshes the switch, images and rows for either pickup (isStart) or return from the
     * server flags. It reads isSwitchGetAddress and isSwitchBackAddress but never changes them.
     * The circle city wins when it is non-empty; otherwise the city text is used.
     */
    private void getIsSwitchop(final boolean isStart) {
        getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        if (isStart) {
            if (getCircleCity != null && !getCircleCity.equals("")) {
                map.put("cityName", getCircleCity);
            } else {
                map.put("cityName", tvCity.getText().toString());
            }
        } else {
            if (backCircleCity != null && !backCircleCity.equals("")) {
                map.put("cityName", backCircleCity);
            } else {
                map.put("cityName", tvBackCity.getText().toString());
            }
        }
        subscription = ApiManager.getInstence().getDailyService(NewCarListActivity.this).isAnyShop_Distribution(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IsAnyShopDistribution>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            ResponseBody body = httpException.response().errorBody();
                            try {
                                String string = body.string();
                                Log.e("debug00", string);
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(IsAnyShopDistribution Distribution) {
                        String code = Distribution.getCode();
                        if ("0000".equals(code)) {
                            // The branches split on the two flags: stores and delivery, delivery
                            // only, stores only, and neither. Neither leaves the views unchanged.
                            if (Distribution.getData().isShopisAny() && Distribution.getData().isDistributionisAny()) {//两个都支持
                                if (isStart) {
                                    //开关状态获取门店
                                    switchGetAddress.setVisibility(View.VISIBLE);
                                    // The image follows the current flag, so a choice the user
                                    // already made survives the refresh.
                                    if (isSwitchGetAddress) {
                                        ivGetAddress.setImageResource(R.drawable.image_qs_true);
                                    } else {
                                        ivGetAddress.setImageResource(R.drawable.image_qs_false);
                                    }
                                    //显示送车上门
                                    ll1.setVisibility(View.VISIBLE);
                                    ivGetAddress.setEnabled(true);
                                    ivGetAddress.setClickable(true);
                                } else {
                                    switchBackAddress.setVisibility(View.VISIBLE);
                                    // The second row is shown only while swSattus is true. It is
                                    // never hidden here when swSattus is false.
                                    if (swSattus) {
                                        ll2.setVisibility(View.VISIBLE);
                                    }
                                    if (isSwitchBackAddress) {
                                        ivBackAddress.setImageResource(R.drawable.image_qs_true);
                                    } else {
                                        ivBackAddress.setImageResource(R.drawable.image_qs_false);
                                    }
                                    ivBackAddress.setEnabled(true);
                                    ivBackAddress.setClickable(true);
                                }

                            } else if (Distribution.getData().isDistributionisAny() && !Distribution.getData().isShopisAny()) { //只支持送车上门
                                if (isStart) {
                                    // Delivery only: the switch is hidden so the user cannot pick
                                    // a store.
                                    switchGetAddress.setVisibility(View.GONE);
                                    //显示送车上门
                                    ll1.setVisibility(View.VISIBLE);
                                    if (isSwitchGetAddress) {
                                        ivGetAddress.setImageResource(R.drawable.image_qs_true);
                                    } else {
                                        ivGetAddress.setImageResource(R.drawable.image_qs_false);
                                    }
                                } else {
                                    switchBackAddress.setVisibility(View.GONE);
                                    ivBackAddress.setImageResource(R.drawable.image_qs_true);
                                    if (swSattus) {
                                        ll2.setVisibility(View.GONE);
                                    }
                                    if (isSwitchBackAddress) {
                                        ivBackAddress.setImageResource(R.drawable.image_qs_true);
                                    } else {
                                        ivBackAddress.setImageResource(R.drawable.image_qs_false);
                                    }
                                }

                            } else if (!Distribution.getData().isDistributionisAny() &&
                                    Distribution.getData().isShopisAny()) {//只支持送门店上门
                                // Stores only: the switch is unchecked, but its visibility and the
                                // flag are left as they are, so the image still follows the
                                // earlier flag.
                                if (isStart) {
                                    switchGetAddress.setChecked(false);//开关状态获取门店上门 false -- 门店上门
                                    switchGetAddress.setChecked(false);//开关状态获取门店上门 false -- 门店上门
                                    if (isSwitchGetAddress) {
                                        ivGetAddress.setImageResource(R.drawable.image_qs_true);
                                    } else {
                                        ivGetAddress.setImageResource(R.drawable.image_qs_false);
                                    }

                                } else {
                                    switchBackAddress.setChecked(false);//还车门店上门 false -- 门店上门
                                    switchBackAddress.setChecked(false);//还车门店上门 false -- 门店上门
                                    if (isSwitchBackAddress) {
                                        ivBackAddress.setImageResource(R.drawable.image_qs_true);
                                    } else {
                                        ivBackAddress.setImageResource(R.drawable.image_qs_false);
                                    }

                                }
                            } else if (!Distribution.getData().isDistributionisAny() && !Distribution.getData().isShopisAny()) {
                            }
                        } else {
                            ToastUtil.showToast(Distribution.getMessage());
                        }
                    }
                });
    }

    /**
     * While this is empty or null, tvCity text is used as the pickup city.
     */
    private String getCircleCity = ""; //获取城市区域

    /**
     * Pickup-only version. It resets isSwitchGetAddress from the server flags, and when
     * isGetDefault is set it loads a default into tvGetAddress, passed as both fields.
     */
    private void getGetIsSwitch(final boolean isGetDefault) {
        getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        // When a circle city is set, it is sent under the key "getCircleCity" rather than
        // "cityName". Only one of the two keys is ever put.
        if (getCircleCity != null && !getCircleCity.equals("")) {
            map.put("getCircleCity", getCircleCity);
        } else {
            map.put("cityName", tvCity.getText().toString());
        }

        subscription = ApiManager.getInstence().getDailyService(NewCarListActivity.this).isAnyShop_Distribution(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IsAnyShopDistribution>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            ResponseBody body = httpException.response().errorBody();
                            try {
                                String string = body.string();
                                Log.e("debug00", string);
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(IsAnyShopDistribution Distribution) {
                        String code = Distribution.getCode();
                        if ("0000".equals(code)) {
                            // When both are offered, pickup defaults to store mode: switch off,
                            // flag false, and the false image.
                            if (Distribution.getData().isShopisAny() && Distribution.getData().isDistributionisAny()) {
                                switchGetAddress.setChecked(false);
                                isSwitchGetAddress = false;
                                switchGetAddress.setVisibility(View.VISIBLE);
                                ivGetAddress.setImageResource(R.drawable.image_qs_false);
                                //显示送车上门
                                ll1.setVisibility(View.VISIBLE);
                                ivGetAddress.setClickable(true);
                                ivGetAddress.setEnabled(true);

                                if (isGetDefault) {
                                    //1、取车地址 默认拿第一个

                                    getDefaultAddress(false, tvGetAddress, tvGetAddress);
                                }
                            } //无门店有上车 切换为有上车无门店
                            else if (Distribution.getData().isDistributionisAny() && !Distribution.getData().isShopisAny()) {
                                // Delivery only: the switch is forced on and hidden, and the flag
                                // becomes true, so pickup stays in delivery mode.
                                switchGetAddress.setChecked(true);
                                switchGetAddress.setVisibility(View.GONE);
                                isSwitchGetAddress = true;

                                ll1.setVisibility(View.VISIBLE);
                                //取车默认显示送车上门
                                ivGetAddress.setImageResource(R.drawable.image_qs_true);
                                if (isGetDefault) {
                                    // This path passes true to getDefaultAddress, while the store
                                    // paths pass false.
                                    getDefaultAddress(true, tvGetAddress, tvGetAddress);
                                }
                            }
                            else if (!Distribution.getData().isDistributionisAny() && Distribution.getData().isShopisAny()) {
                                switchGetAddress.setChecked(false);
                                switchGetAddress.setChecked(false);
                                isSwitchGetAddress = false;
                                ivGetAddress.setImageResource(R.drawable.image_qs_false);

                                if (isGetDefault) {
                                    //1、取车地址 默认拿第一个
                                    getDefaultAddress(false, tvGetAddress, tvGetAddress);
                                }
                            } else if (!Distribution.getData().isDistributionisAny() && !Distribution.getData().isShopisAny()) {
                                // With no service in the city, the pickup text is emptied and the
                                // switch state is left as it was.
                                ToastUtil.showToast("该城市暂无服务");
                                tvGetAddress.setText("");
                            }

                        } else {
                            ToastUtil.showToast(Distribution.getMessage());
                        }
                    }
                });
    }

    /**
     * While this is empty or null, getIsSwitchop uses tvBackCity text for the return city.
     */
    private String backCircleCity = ""; // 返回城市区域

    /**
     * Same as getGetIsSwitch, but both pickup and return switches, flags and images are set
     * together. The default request passes tvBackAddress as the return field.
     */
    private void getIsSwitch(final boolean isGetDefault) {
        getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        // The city comes from the pickup side only, so backCircleCity and tvBackCity play no part
        // in this request.
        if (getCircleCity != null && !getCircleCity.equals("")) {
            map.put("getCircleCity", getCircleCity);
        } else {
            map.put("cityName", tvCity.getText().toString());
        }

        subscription = ApiManager.getInstence().getDailyService(NewCarListActivity.this).isAnyShop_Distribution(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IsAnyShopDistribution>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            ResponseBody body = httpException.response().errorBody();
                            try {
                                String string = body.string();
                                Log.e("debug00", string);
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(IsAnyShopDistribution Distribution) {
                        String code = Distribution.getCode();
                        if ("0000".equals(code)) {
                            // Both offered: both sides drop to store mode and become clickable
                            // again.
                            if (Distribution.getData().isShopisAny() && Distribution.getData().isDistributionisAny()) {
                                switchGetAddress.setChecked(false);
                                switchBackAddress.setChecked(false);
                                isSwitchGetAddress = false;
                                isSwitchBackAddress = false;
                                switchGetAddress.setVisibility(View.VISIBLE);
                                switchBackAddress.setVisibility(View.VISIBLE);
                                ivGetAddress.setImageResource(R.drawable.image_qs_false);
                                ivBackAddress.setImageResource(R.drawable.image_qs_false);
                                ivGetAddress.setClickable(true);
                                ivGetAddress.setEnabled(true);
                                ivBackAddress.setClickable(true);
                                ivBackAddress.setEnabled(true);

                                //显示送车上门
                                ll1.setVisibility(View.VISIBLE);

                                if (swSattus) {
                                    ll2.setVisibility(View.VISIBLE);
                                }
                                if (isGetDefault) {
                                    //1、取车地址 默认拿第一个
                                    getDefaultAddress(false, tvGetAddress, tvBackAddress);
                                }
                            } //无门店有上车
                            else if (Distribution.getData().isDistributionisAny() && !Distribution.getData().isShopisAny()) {
                                // Delivery only: both switches are forced on and hidden, and both
                                // flags become true.
                                switchGetAddress.setChecked(true);
                                switchBackAddress.setChecked(true);
                                switchGetAddress.setVisibility(View.GONE);
                                switchBackAddress.setVisibility(View.GONE);
                                isSwitchGetAddress = true;
                                isSwitchBackAddress = true;
                                ivGetAddress.setImageResource(R.drawable.image_qs_true);
                                ivBackAddress.setImageResource(R.drawable.image_qs_true);

                                ll1.setVisibility(View.VISIBLE);
                                if (swSattus) {
                                    ll2.setVisibility(View.VISIBLE);
                                }
                                if (isGetDefault) {
                                    getDefaultAddress(true, tvGetAddress, tvBackAddress);
                                }
                            }
                            else if (!Distribution.getData().isDistributionisAny() && Distribution.getData().isShopisAny()) {
                                switchGetAddress.setChecked(false);
                                switchBackAddress.setChecked(false);
                                switchGetAddress.setChecked(false);
                                switchBackAddress.setChecked(false);
                                isSwitchGetAddress = false;
                                isSwitchBackAddress = false;
                                ivGetAddress.setImageResource(R.drawable.image_qs_false);
                                ivBackAddress.setImageResource(R.drawable.image_qs_false);

                                if (isGetDefault) {
                                    //1、取车地址 默认拿第一个
                                    getDefaultAddress(false, tvGetAddress, tvBackAddress);
                                }
                            } else if (!Distribution.getData().isDistributionisAny() && !Distribution.getData().isShopisAny()) {
                                // With no service, both address texts are emptied.
                                ToastUtil.showToast("该城市暂无服务");
                                tvGetAddress.setText("");
                                tvBackAddress.setText("");
                            }

                        } else {
                            ToastUtil.showToast(Distribution.getMessage());
                        }
                    }
                });
    }
}
