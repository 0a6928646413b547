package com.zentetec.mapleleaftrip.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.CitySelectNewActivity;
import com.zentetec.mapleleaftrip.activity.DistributionSearchActivity;
import com.zentetec.mapleleaftrip.model.HomeAddressBean;
import com.zentetec.mapleleaftrip.model.SearchStoreList;
import com.zentetec.mapleleaftrip.model.SedGrabTicketsListBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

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
 * Home screen for choosing pick-up and return cities and addresses; each choice can be a store or
 * door-to-door service. All selections live in homeAddressBean, and the views mirror it.
 */
public class HomeFragment extends Fragment {
    private View view;

    private List<SedGrabTicketsListBean.DataBean> list = new ArrayList<>();


    @BindView(R.id.tv_city_g)
    TextView tvCityG;
    @BindView(R.id.tv_get_address_g)
    TextView tvGetAddressG;
    @BindView(R.id.tv_get_car_city_g)
    TextView tv_get_car_city_g;
    @BindView(R.id.iv_back_address_g)
    ImageView ivBackAddressG;

    @BindView(R.id.tv_back_city_g)
    TextView tvBackCityG;
    @BindView(R.id.tv_back_address_g)
    TextView tvBackAddressG;
    @BindView(R.id.tv_back_car_city_g)
    TextView tv_back_car_city_g;





    /**
     * Holds the code of the screen most recently opened from here: 633 for the return-address
     * search and 900 for city selection. Every launch overwrites it.
     */
    private int requestCodeGo;

    private Loadingdialog loadingdialog;

    HomeAddressBean homeAddressBean = new HomeAddressBean();

    private Subscription subscription;


    /**
     * 选择还车地址
     *
     * @param view
     */
    @OnClick(2131363923)
    public void backCarG(View view) {
        // Both branches send the same extras in a different order. isCircle carries the return
        // switch, which is false here and true in the else branch.
        if (!homeAddressBean.isSwitchBackAddress()) {
            Intent intent = new Intent(getActivity(), DistributionSearchActivity.class);
            intent.putExtra("locationCity", homeAddressBean.getLocationCity());
            intent.putExtra("type", "back");
            intent.putExtra("isCircle", homeAddressBean.isSwitchBackAddress());
            intent.putExtra("cId", homeAddressBean.getRcarryplaceId());
            intent.putExtra("class", "MainActivityG");
            intent.putExtra("city", tvBackCityG.getText().toString());
            // Coordinates are sent as strings because of the "" + concatenation, so the receiving
            // screen must read them with getStringExtra.
            intent.putExtra("latitude", "" + homeAddressBean.isLatitude());
            intent.putExtra("swSattus", homeAddressBean.isSwSattus());
            intent.putExtra("getCity", tvCityG.getText().toString());
            intent.putExtra("longitude", "" + homeAddressBean.isLongitude());
            intent.putExtra("start_latitude", "" + homeAddressBean.getStart_latitude());
            intent.putExtra("start_longitude", "" + homeAddressBean.getStart_longitude());
            intent.putExtra("end_latitude", "" + homeAddressBean.getEnd_latitude());
            intent.putExtra("end_longitude", "" + homeAddressBean.getEnd_longitude());
            intent.putExtra("address", tvBackAddressG.getText().toString());
            intent.putExtra("getDate", homeAddressBean.getGet_time());
            intent.putExtra("backDate", homeAddressBean.getBack_time());
            requestCodeGo = 633;
            someActivityLauncher.launch(intent);
        } else {
            Intent intent = new Intent(getActivity(), DistributionSearchActivity.class);
            intent.putExtra("locationCity", homeAddressBean.getLocationCity());
            intent.putExtra("getDate", homeAddressBean.getGet_time());
            intent.putExtra("backDate", homeAddressBean.getBack_time());
            intent.putExtra("type", "back");
            intent.putExtra("isCircle", homeAddressBean.isSwitchBackAddress());
            intent.putExtra("cId", homeAddressBean.getRcarryplaceId());
            intent.putExtra("class", "MainActivityG");
            intent.putExtra("city", tvBackCityG.getText().toString());
            intent.putExtra("getCity", tvCityG.getText().toString());
            intent.putExtra("latitude", "" + homeAddressBean.isLatitude());
            intent.putExtra("start_latitude", "" + homeAddressBean.getStart_latitude());
            intent.putExtra("start_longitude", "" + homeAddressBean.getStart_longitude());
            intent.putExtra("end_latitude", "" + homeAddressBean.getEnd_latitude());
            intent.putExtra("end_longitude", "" + homeAddressBean.getEnd_longitude());
            intent.putExtra("swSattus", homeAddressBean.isSwSattus());
            intent.putExtra("longitude", "" + homeAddressBean.isLongitude());
            intent.putExtra("address", tvBackAddressG.getText().toString());
            requestCodeGo = 633;
            someActivityLauncher.launch(intent);
        }
    }


    /**
     * 选择城市
     *
     * @param view
     */
    @OnClick({R.id.tv_city_g, R.id.tv_back_city_g})
    public void selectCityG(View view) {

        Intent intent = new Intent(getActivity(), CitySelectNewActivity.class);


        intent.putExtra("swSattus", homeAddressBean.isSwSattus());
        intent.putExtra("city", homeAddressBean.getLocationCity());
        intent.putExtra("getCity", tvCityG.getText().toString());
        intent.putExtra("class", "MainActivityG");
        // Only the two bound ids reach this switch, so "type" is always set: 300 means the pick-up
        // city and 301 means the return city.
        switch (view.getId()) {
            case R.id.tv_city_g:

                intent.putExtra("type", 300);

                break;

            case R.id.tv_back_city_g:

                intent.putExtra("type", 301);
                break;
        }
        requestCodeGo = 900;

        someActivityLauncher.launch(intent);
    }



    /**
     * 切换取车点
     *
     * @param view
     */
    @OnClick(R.id.image_qs_true_g)
    public void getSwtichG(ImageView view) {


        // When swSattus is true, the pick-up switch toggles on its own and the return side is left
        // alone. Otherwise the return switch is forced to match the pick-up switch, and both sides
        // are reset together.
        if (homeAddressBean.isSwSattus()) {
            homeAddressBean.setSwitchGetAddress(!homeAddressBean.isSwitchGetAddress());

            if (homeAddressBean.isSwitchGetAddress()) {

                //设置圈子为空
                homeAddressBean.setGetCircleCity("");
                homeAddressBean.setGetCircleId("");
                homeAddressBean.setGetCircleStrategyId("");
                AppUtils.setData(getActivity(), "HOME_PAGE_000011", tv_get_car_city_g, "上门送车地点", "#999999");


            } else {

                // This restores the city text from the circle city before that value is cleared
                // below. If the two steps were swapped, there would be nothing left to restore.
                if (homeAddressBean.getGetCircleCity() != null && !homeAddressBean.getGetCircleCity().equals("")) {

                    tvCityG.setText(homeAddressBean.getGetCircleCity());
                }

                //设置圈子为空
                homeAddressBean.setGetCircleCity("");
                homeAddressBean.setGetCircleId("");
                homeAddressBean.setGetCircleStrategyId("");

                AppUtils.setData(getActivity(), "HOME_PAGE_000007", tv_get_car_city_g, "取车点", "#999999");
            }
        } else {
            homeAddressBean.setSwitchGetAddress(!homeAddressBean.isSwitchGetAddress());
            // In linked mode the return side follows the pick-up side, so turning on door-to-door
            // pick-up also turns on door-to-door return.
            homeAddressBean.setSwitchBackAddress(homeAddressBean.isSwitchGetAddress());

            if (homeAddressBean.isSwitchGetAddress()) {
                //设置圈子为空
                homeAddressBean.setGetCircleCity("");
                homeAddressBean.setGetCircleId("");
                homeAddressBean.setGetCircleStrategyId("");

                homeAddressBean.setBackCircleCity("");
                homeAddressBean.setBackCircleId("");
                homeAddressBean.setBackCircleStrategyId("");

                AppUtils.setData(getActivity(), "HOME_PAGE_000013", tv_get_car_city_g, "取送车上门地点", "#999999");
            } else {

                if (homeAddressBean.getGetCircleCity() != null && !homeAddressBean.getGetCircleCity().equals("")) {

                    tvCityG.setText(homeAddressBean.getGetCircleCity());
                }

                if (homeAddressBean.getBackCircleCity() != null && !homeAddressBean.getBackCircleCity().equals("")) {

                    tvBackCityG.setText(homeAddressBean.getBackCircleCity());
                }

                //设置圈子为空
                homeAddressBean.setGetCircleCity("");
                homeAddressBean.setGetCircleId("");
                homeAddressBean.setGetCircleStrategyId("");

                homeAddressBean.setBackCircleCity("");
                homeAddressBean.setBackCircleId("");
                homeAddressBean.setBackCircleStrategyId("");

                AppUtils.setData(getActivity(), "HOME_PAGE_000001", tv_get_car_city_g, "取送车地点", "#999999");
            }
            if (homeAddressBean.isSwitchBackAddress()) {
                AppUtils.setData(getActivity(), "HOME_PAGE_000012", tv_back_car_city_g, "上门取车地点", "#999999");
                ivBackAddressG.setImageResource(R.drawable.image_qs_true);
            } else {
                AppUtils.setData(getActivity(), "HOME_PAGE_000008", tv_back_car_city_g, "还车点", "#999999");
                ivBackAddressG.setImageResource(R.drawable.image_qs_false);
            }
            //清除还车地址
            tvBackAddressG.setText("");
        }
        if (homeAddressBean.isSwitchGetAddress()) {
            view.setImageResource(R.drawable.image_qs_true);
        } else {
            view.setImageResource(R.drawable.image_qs_false);
        }

        tvGetAddressG.setText("");

        //设置默认地址
        if (homeAddressBean.isSwSattus()) {
            getDefaultAddressG(homeAddressBean.isSwitchGetAddress(), tvGetAddressG, tvGetAddressG);

        } else {
            getDefaultAddressG(homeAddressBean.isSwitchGetAddress(), tvGetAddressG, tvBackAddressG);
        }
        yDMoneyStatusG();
    }

    /**
     * 切换还车点
     *
     * @param view
     */
    @OnClick(R.id.iv_back_address_g)
    public void backSwtichG(ImageView view) {

        //设置圈子为空
        homeAddressBean.setBackCircleCity("");
        homeAddressBean.setBackCircleId("");
        homeAddressBean.setBackCircleStrategyId("");

        // The circle fields were already cleared just above, so the circle-city check in the else
        // branch finds an empty string.
        homeAddressBean.setSwitchBackAddress(!homeAddressBean.isSwitchBackAddress());

        if (homeAddressBean.isSwitchBackAddress()) {
            //设置圈子为空
            homeAddressBean.setBackCircleCity("");
            homeAddressBean.setBackCircleId("");
            homeAddressBean.setBackCircleStrategyId("");

            AppUtils.setData(getActivity(), "HOME_PAGE_000012", tv_back_car_city_g, "上门取车地点", "#999999");
            view.setImageResource(R.drawable.image_qs_true);
        } else {
            AppUtils.setData(getActivity(), "HOME_PAGE_000008", tv_back_car_city_g, "还车点", "#999999");
            view.setImageResource(R.drawable.image_qs_false);
            if (homeAddressBean.getBackCircleCity() != null && !homeAddressBean.getBackCircleCity().equals("")) {

                tvBackCityG.setText(homeAddressBean.getBackCircleCity());
            }
            //设置圈子为空
            homeAddressBean.setBackCircleCity("");
            homeAddressBean.setBackCircleId("");
            homeAddressBean.setBackCircleStrategyId("");
        }
        tvBackAddressG.setText("");
        //设置默认地址
        getDefaultReturnAddressG(homeAddressBean.isSwitchBackAddress(), tvBackAddressG, tvBackAddressG);
        yDMoneyStatusG();
    }


    //缺省取/还车地点
    private void getDefaultAddressG(Boolean getaddress, TextView tvAddress1, TextView tvAddress2) {
        if (getaddress) {
            //显示请选择地址
            tvAddress1.setText("请选择地址");
            tvAddress2.setText("请选择地址");
            tvAddress1.setTextColor(Color.parseColor("#A3A3A3"));
            tvAddress2.setTextColor(Color.parseColor("#A3A3A3"));
            if (tvAddress1.getId() == R.id.tv_get_address_g) {
                homeAddressBean.setStart_latitude(0.0);
                homeAddressBean.setStart_longitude(0.0);
                homeAddressBean.setGetCircleId("");
                homeAddressBean.setGetCircleStrategyId("");
                homeAddressBean.setGetCircleCity("");
            }
            if (tvAddress2.getId() == R.id.tv_back_address_g) {
                homeAddressBean.setEnd_latitude(0.0);
                homeAddressBean.setEnd_longitude(0.0);
                homeAddressBean.setBackCircleId("");
                homeAddressBean.setBackCircleStrategyId("");
                homeAddressBean.setBackCircleCity("");
            }
            // A side's carry-place id is cleared only when that side is in door-to-door mode. A
            // store side keeps its id.
            if (homeAddressBean.isSwitchGetAddress()) {
                if (tvAddress1.getId() == R.id.tv_get_address_g) {
                    homeAddressBean.setPcarryplaceId("");
                }
            }
            if (homeAddressBean.isSwitchBackAddress()) {
                if (tvAddress2.getId() == R.id.tv_back_address_g) {
                    homeAddressBean.setRcarryplaceId("");
                }
            }
        } else {
            Map map = new HashMap<>();

            // This asks for the first page of 10 stores with an empty name filter. The city always
            // comes from the pick-up city text, even when only the return side is being filled.
            map.put("pageIndex", "1");
            map.put("pageSize", "10");
            map.put("name", "");
            map.put("cityName", tvCityG.getText().toString());
            // isLongitude and isLatitude are sent as their string form, whatever their type.
            map.put("longitude", homeAddressBean.isLongitude() + "");
            map.put("latitude", homeAddressBean.isLatitude() + "");
            subscription = ApiManager.getInstence().getDailyService(getActivity())
                    .searchShopList(map)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<SearchStoreList>() {

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                            if (loadingdialog != null) {
                                loadingdialog.dismiss();
                            }
                            if (e instanceof HttpException) {
                                // string() reads the error body, and it can be read only once.
                                ResponseBody body = ((HttpException) e).response().errorBody();
                                try {
                                    Log.e("debug00", body.string());
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }
                            }


                        }

                        @Override
                        public void onNext(SearchStoreList searchStoreList) {


                            // "0000" marks success. Any other code shows the server message as a
                            // toast and leaves both views unchanged.
                            if ("0000".equals(searchStoreList.getCode())) {
                                // Index 0 is the store the server lists first. It fills both
                                // views, but only the sides whose view ids match get its
                                // coordinates and shop id.
                                if (searchStoreList.getData().size() > 0) {
                                    tvAddress1.setText(searchStoreList.getData().get(0).getShopAdress());
                                    tvAddress2.setText(searchStoreList.getData().get(0).getShopAdress());

                                    tvAddress1.setTextColor(Color.parseColor("#222222"));
                                    tvAddress2.setTextColor(Color.parseColor("#222222"));
                                    // The third argument is ckServicing + rkServicing. The last
                                    // argument passes ckServicing alone.
                                    saveOrTake2G(searchStoreList.getData().get(0).getStartBusiness(),
                                            searchStoreList.getData().get(0).getEndBusiness(),
                                            searchStoreList.getData().get(0).getCkServicing() + searchStoreList.getData().get(0).getRkServicing(), "get", searchStoreList.getData().get(0).getCkServicing());

                                    // Because the expression starts with "", the two values are
                                    // joined as text, not added.
                                    Log.e("00--", "" + searchStoreList.getData().get(0).getCkServicing() + searchStoreList.getData().get(0).getRkServicing());
                                    if (tvAddress1.getId() == R.id.tv_get_address_g) {

                                        // Choosing a store clears any circle selection for that
                                        // side, so the store and a circle are never both set.
                                        homeAddressBean.setStart_latitude(searchStoreList.getData().get(0).getLatitude());
                                        homeAddressBean.setStart_longitude(searchStoreList.getData().get(0).getLongitude());
                                        homeAddressBean.setGetCircleId("");
                                        homeAddressBean.setGetCircleStrategyId("");
                                        homeAddressBean.setGetCircleCity("");
                                        homeAddressBean.setPcarryplaceId(searchStoreList.getData().get(0).getShopId());

                                    }

                                    if (tvAddress2.getId() == R.id.tv_back_address_g) {
                                        homeAddressBean.setEnd_latitude(searchStoreList.getData().get(0).getLatitude());
                                        homeAddressBean.setEnd_longitude(searchStoreList.getData().get(0).getLongitude());
                                        homeAddressBean.setBackCircleId("");
                                        homeAddressBean.setBackCircleStrategyId("");
                                        homeAddressBean.setBackCircleCity("");
                                        homeAddressBean.setRcarryplaceId(searchStoreList.getData().get(0).getShopId());

                                    }
                                } else {
                                    // An empty result restores the placeholder and shows a notice.
                                    // The shop ids and coordinates set earlier are left as they
                                    // were.
                                    tvAddress1.setText("请选择地址");
                                    tvAddress2.setText("请选择地址");
                                    tvAddress1.setTextColor(Color.parseColor("#A3A3A3"));
                                    tvAddress2.setTextColor(Color.parseColor("#A3A3A3"));

                                    DialogUtil.showOneBtnHaveTitleNewNewDialog(getActivity(), "温馨提示", "暂无支持的取还门店哦", "知道了", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The dialog button only records the tap for analytics
                                            // and does nothing else.
                                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                        }
                                    });
                                }
                            } else {
                                ToastUtil.showToast(searchStoreList.getMessage());
                            }
                            loadingdialog.dismiss();

                        }
                    });
        }
    }

}
