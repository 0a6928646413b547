package com.zentetec.mapleleaftrip.fragment;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.event.EventMarker;
import com.zentetec.mapleleaftrip.model.HomeAddressBean;
import com.zentetec.mapleleaftrip.model.SearchStoreList;
import com.zentetec.mapleleaftrip.model.SedGrabTicketsListBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import okhttp3.ResponseBody;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Home booking form. Every pickup and return choice is kept in homeAddressBean. The handlers that
 * read and write it all run on the main thread, through observeOn(mainThread) and ThreadMode.MAIN.
 */
public class HomeFragment extends Fragment {
    HomeAddressBean homeAddressBean = new HomeAddressBean();


    private Subscription subscription;
    @BindView(R.id.tv_back_address_g)
    TextView tvBackAddressG;
    
    
    @BindView(R.id.tv_get_address_g)
    TextView tvGetAddressG;
   
    @BindView(R.id.tv_city_g)
    TextView tvCityG;
  

    @BindView(R.id.tv_back_city_g)
    TextView tvBackCityG;
   


    private List<SedGrabTicketsListBean.DataBean> list = new ArrayList<>();

    private View view;


    private void saveOrTake2G(String startBusiness, String endBusiness, int time, String type, int servicing) {
        // Both business strings must look like "H:mm". A value without ':' or with non-digits
        // throws part-way through, after some setters may already have run.
        String[] split = startBusiness.split(":");
        String[] split1 = endBusiness.split(":");
        // True when both switches match, whether both on or both off. Only then can one shop's
        // hours be applied to both sides. When they differ, only the side named by type is
        // written.
        if (homeAddressBean.isSwitchGetAddress() && homeAddressBean.isSwitchBackAddress() || !homeAddressBean.isSwitchGetAddress() && !homeAddressBean.isSwitchBackAddress()) {

            if (tvCityG.getText().toString().equals(tvBackCityG.getText().toString())) {
                if (type.equals("get")) {
                    homeAddressBean.setFetchServiceTime(time);
                    homeAddressBean.setBeginHour(Integer.parseInt(split[0]));
                    homeAddressBean.setBeginMin(Integer.parseInt(split[1]));
                    homeAddressBean.setEndHour(Integer.parseInt(split1[0]));
                    homeAddressBean.setEndMin(Integer.parseInt(split1[1]));
                    homeAddressBean.setCkservicing(servicing);


                }

                // This check ignores type. A "get" call with matching address texts writes both
                // windows. A "back" call with differing texts writes neither window.
                if (tvBackAddressG.getText().toString().equals(tvGetAddressG.getText().toString())) {
                    homeAddressBean.setReturnServiceTime(time);
                    homeAddressBean.setTbeginHour(Integer.parseInt(split[0]));
                    homeAddressBean.setTbeginMin(Integer.parseInt(split[1]));
                    homeAddressBean.setTendHour(Integer.parseInt(split1[0]));
                    homeAddressBean.setTendMin(Integer.parseInt(split1[1]));
                    homeAddressBean.setRkservicing(servicing);

                }

            } else {

                if (type.equals("get")) {
                    homeAddressBean.setFetchServiceTime(time);
                    homeAddressBean.setBeginHour(Integer.parseInt(split[0]));
                    homeAddressBean.setBeginMin(Integer.parseInt(split[1]));
                    homeAddressBean.setEndHour(Integer.parseInt(split1[0]));
                    homeAddressBean.setEndMin(Integer.parseInt(split1[1]));
                    homeAddressBean.setCkservicing(servicing);


                } else {
                    homeAddressBean.setReturnServiceTime(time);
                    homeAddressBean.setTbeginHour(Integer.parseInt(split[0]));
                    homeAddressBean.setTbeginMin(Integer.parseInt(split[1]));
                    homeAddressBean.setTendHour(Integer.parseInt(split1[0]));
                    homeAddressBean.setTendMin(Integer.parseInt(split1[1]));
                    homeAddressBean.setRkservicing(servicing);

                }
            }
        } else {
            if (type.equals("get")) {
                homeAddressBean.setFetchServiceTime(time);
                homeAddressBean.setBeginHour(Integer.parseInt(split[0]));
                homeAddressBean.setBeginMin(Integer.parseInt(split[1]));
                homeAddressBean.setEndHour(Integer.parseInt(split1[0]));
                homeAddressBean.setEndMin(Integer.parseInt(split1[1]));
                homeAddressBean.setCkservicing(servicing);


            } else {
                homeAddressBean.setReturnServiceTime(time);
                homeAddressBean.setTbeginHour(Integer.parseInt(split[0]));
                homeAddressBean.setTbeginMin(Integer.parseInt(split[1]));
                homeAddressBean.setTendHour(Integer.parseInt(split1[0]));
                homeAddressBean.setTendMin(Integer.parseInt(split1[1]));
                homeAddressBean.setRkservicing(servicing);

            }
        }
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Service time counts in hours here. For example, 2 adds 2*60*60*1000 = 7,200,000 ms to
        // now.
        long getTime = System.currentTimeMillis() + homeAddressBean.getFetchServiceTime() * 60 * 60 * 1000;//取件的时间 加上服务时间
        Calendar cal = Calendar.getInstance();
        long str2Long = DateFormatUtils.str2Long(homeAddressBean.getGet_time(), true);//用户选择的取件时间
        // The result is 1 when the chosen pickup time lies after the earliest allowed moment. It
        // is 0 only on an exact match.
        int compareline = str2Long < getTime ? -1 : str2Long == getTime ? 0 : 1;//-1 代表前面的时间在后面的时间之前
        // Both windows are passed to the picker, so the side not written above goes in with its
        // last stored values.
        initTimerPickerG(homeAddressBean.getDay(), homeAddressBean.getBeginHour(), homeAddressBean.getBeginMin(), homeAddressBean.getEndHour(), homeAddressBean.getEndMin(), homeAddressBean.getFetchServiceTime(), homeAddressBean.getTbeginHour(), homeAddressBean.getTbeginMin(), homeAddressBean.getTendHour(), homeAddressBean.getTendMin());
    }


  

 private void getDefaultReturnAddressG(Boolean isClear, TextView getAddressG, TextView backAddressG) {
        if (isClear) {
            getAddressG.setText("请选择地址");
            backAddressG.setText("请选择地址");
            getAddressG.setTextColor(Color.parseColor("#A3A3A3"));
            backAddressG.setTextColor(Color.parseColor("#A3A3A3"));

            // The return shop id is emptied only when the return switch is on and the second view
            // is the return-address view.
            if (homeAddressBean.isSwitchBackAddress() && backAddressG.getId() == R.id.tv_back_address_g) {
                homeAddressBean.setRcarryplaceId("");
            }

            // Return coordinates drop to 0.0 whenever the second view is the return-address view,
            // whatever the switch says.
            if (backAddressG.getId() == R.id.tv_back_address_g) {
                homeAddressBean.setEnd_longitude(0.0);
                homeAddressBean.setEnd_latitude(0.0);
            }

        } else {

            // This asks for the first page of up to 10 shops in the return city, with no name
            // filter and the stored coordinates.
            Map<String, String> map = new HashMap<>();
            map.put("pageIndex", "1");
            map.put("pageSize", "10");
            map.put("name", "");
            map.put("cityName", tvBackCityG.getText().toString());
            map.put("longitude", homeAddressBean.isLongitude() + "");
            map.put("latitude", homeAddressBean.isLatitude() + "");

            // Each call replaces subscription, so only the latest request is held here.
            subscription = ApiManager.getInstence().getDailyService(getActivity())
                    .searchShopList(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<SearchStoreList>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Only HTTP failures are logged, with their error body. Other failures
                            // leave the views with their current text.
                            if (e instanceof HttpException) {
                                ResponseBody responseBody = ((HttpException) e).response().errorBody();
                                try {
                                    String string1 = responseBody.string();
                                    Log.e("debug00", string1);
                                } catch (IOException c) {
                                    c.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onNext(SearchStoreList list) {
                            // Any code other than "0000" shows the server message as a toast and
                            // leaves the views unchanged.
                            if ("0000".equals(list.getCode())) {
                                // The first shop found fills both views. An empty page resets them
                                // to the placeholder and opens a dialog.
                                if (list.getData().size() > 0) {
                                    getAddressG.setText(list.getData().get(0).getShopAdress());
                                    backAddressG.setText(list.getData().get(0).getShopAdress());
                                    getAddressG.setTextColor(Color.parseColor("#222222"));
                                    backAddressG.setTextColor(Color.parseColor("#222222"));

                                    // Bean fields change only for the return-address view. For any
                                    // other view only the text changes.
                                    if (backAddressG.getId() == R.id.tv_back_address_g) {
                                        homeAddressBean.setEnd_longitude(list.getData().get(0).getLongitude());
                                        homeAddressBean.setEnd_latitude(list.getData().get(0).getLatitude());
                                        homeAddressBean.setRcarryplaceId(list.getData().get(0).getShopId());
                                    }

                                    // The time argument is the first shop's pickup plus return
                                    // servicing, while servicing is only the return value. Type
                                    // "back" means this call never writes the pickup window.
                                    saveOrTake2G(list.getData().get(0).getStartBusiness(), list.getData().get(0).getEndBusiness()
                                            , list.getData().get(0).getCkServicing()+list.getData().get(0).getRkServicing(), "back", list.getData().get(0).getRkServicing());
                                } else {
                                    getAddressG.setText("请选择地址");
                                    backAddressG.setText("请选择地址");
                                    getAddressG.setTextColor(Color.parseColor("#A3A3A3"));
                                    backAddressG.setTextColor(Color.parseColor("#A3A3A3"));
                                    DialogUtil.showOneBtnHaveTitleNewNewDialog(getActivity(), "温馨提示", "暂无支持的取还门店哦", "知道了", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    });
                                }
                            } else {
                                ToastUtil.showToast(list.getMessage());
                            }
                        }
                    });
        }

    }

  


   

   


    /**
     * Handles a chosen address. A null event or one whose cla is not "MainActivityG" returns at
     * once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void vleventMarker(EventMarker eventMarker) {//地址选择之后
        Log.e("-------", new Gson().toJson(eventMarker));
        if (eventMarker != null) {
            if (eventMarker.getCla().equals("MainActivityG")) {

            } else {
                return;
            }
        } else {
            return;
        }


 
            // Type "get" updates the pickup side. Any other type is handled as a return pick.
            if (eventMarker.getType().equals("get")) {
                tvGetAddressG.setText(eventMarker.getAddress());
                tvGetAddressG.setTextColor(Color.parseColor("#222222"));

                homeAddressBean.setPcarryplaceId(eventMarker.getId());

                homeAddressBean.setStart_latitude(eventMarker.getLatitude());
                homeAddressBean.setStart_longitude(eventMarker.getLongitude());

                // With isSwSattus on, a pickup pick changes only the pickup side and its switch.
                if (homeAddressBean.isSwSattus()) {
                    homeAddressBean.setGetCircleId(eventMarker.getCircleId());
                    homeAddressBean.setGetCircleStrategyId(eventMarker.getStrategyId());
                    homeAddressBean.setGetCircleCity(eventMarker.getCircleCity());
                    tvCityG.setText(eventMarker.getCity());
                    // Shop type "1" turns the switch off. Any other value turns it on.
                    if (eventMarker.getShopType().equals("1")) {
                        homeAddressBean.setSwitchGetAddress(false);
                    } else {
                        homeAddressBean.setSwitchGetAddress(true);
                    }
                    saveOrTakesG(eventMarker.getType(), eventMarker.getStartBusiness(), eventMarker.getEndBusiness(), eventMarker.getCkServicing(),eventMarker.getRkServicing());
                    getIsSwitchopG(true);

                } else {

                    // The pickup circle data is also written as return circle data before the
                    // cities are compared.
                    homeAddressBean.setGetCircleId(eventMarker.getCircleId());
                    homeAddressBean.setGetCircleStrategyId(eventMarker.getStrategyId());
                    homeAddressBean.setGetCircleCity(eventMarker.getCircleCity());

                    homeAddressBean.setBackCircleId(eventMarker.getCircleId());
                    homeAddressBean.setBackCircleStrategyId(eventMarker.getStrategyId());
                    homeAddressBean.setBackCircleCity(eventMarker.getCircleCity());


                    // This compares the old pickup city, because tvCityG is only updated inside
                    // each branch.
                    if (tvBackCityG.getText().toString().equals(tvCityG.getText().toString())) {

                        // Switches match, so the return side is made identical to the new pickup
                        // address, city, shop and coordinates.
                        if (homeAddressBean.isSwitchGetAddress() && homeAddressBean.isSwitchBackAddress()) {
                            tvCityG.setText(eventMarker.getCity());
                            if (eventMarker.getShopType().equals("1")) {
                                homeAddressBean.setSwitchGetAddress(false);
                                homeAddressBean.setSwitchBackAddress(false);
                            } else {
                                homeAddressBean.setSwitchGetAddress(true);
                                homeAddressBean.setSwitchBackAddress(true);
                            }

                            saveOrTakesG(eventMarker.getType(), eventMarker.getStartBusiness(), eventMarker.getEndBusiness(), eventMarker.getCkServicing(),eventMarker.getRkServicing());
                            tvBackAddressG.setText(eventMarker.getAddress());
                            tvBackAddressG.setTextColor(Color.parseColor("#222222"));
                            tvBackCityG.setText(eventMarker.getCity());
                            homeAddressBean.setRcarryplaceId(eventMarker.getId());
                            homeAddressBean.setEnd_latitude(eventMarker.getLatitude());
                            homeAddressBean.setEnd_longitude(eventMarker.getLongitude());
                            // getIsSwitchopG is called with true after pickup-side changes and
                            // with false after return-side changes. Here both sides changed.
                            getIsSwitchopG(true);
                            getIsSwitchopG(false);

                        } else if (!homeAddressBean.isSwitchGetAddress() && !homeAddressBean.isSwitchBackAddress()) {

                            tvCityG.setText(eventMarker.getCity());
                            if (eventMarker.getShopType().equals("1")) {
                                homeAddressBean.setSwitchGetAddress(false);
                                homeAddressBean.setSwitchBackAddress(false);
                            } else {
                                homeAddressBean.setSwitchGetAddress(true);
                                homeAddressBean.setSwitchBackAddress(true);
                            }

                            saveOrTakesG(eventMarker.getType(), eventMarker.getStartBusiness(), eventMarker.getEndBusiness(), eventMarker.getCkServicing(),eventMarker.getRkServicing());
                            tvBackAddressG.setText(eventMarker.getAddress());
                            tvBackCityG.setText(eventMarker.getCity());
                            homeAddressBean.setRcarryplaceId(eventMarker.getId());
                            homeAddressBean.setEnd_latitude(eventMarker.getLatitude());
                            homeAddressBean.setEnd_longitude(eventMarker.getLongitude());
                            getIsSwitchopG(true);
                            getIsSwitchopG(false);
                        } else {
                            tvCityG.setText(eventMarker.getCity());
                            // tvCityG was just set, so this compares the new pickup city with the
                            // return city.
                            if (tvBackCityG.getText().toString().equals(tvCityG.getText().toString())) {
                                if (eventMarker.getShopType().equals("1")) {
                                    homeAddressBean.setSwitchGetAddress(false);
                                } else {
                                    homeAddressBean.setSwitchGetAddress(true);
                                }

                                saveOrTakesG(eventMarker.getType(), eventMarker.getStartBusiness(), eventMarker.getEndBusiness(), eventMarker.getCkServicing(),eventMarker.getRkServicing());
                                getIsSwitchopG(true);

                            } else {
                                // Cities now differ, so both switches follow the new shop and the
                                // return side copies the pickup pick.
                                if (eventMarker.getShopType().equals("1")) {
                                    homeAddressBean.setSwitchGetAddress(false);
                                    homeAddressBean.setSwitchBackAddress(false);
                                } else {
                                    homeAddressBean.setSwitchGetAddress(true);
                                    homeAddressBean.setSwitchBackAddress(true);
                                }

                                saveOrTakesG(eventMarker.getType(), eventMarker.getStartBusiness(), eventMarker.getEndBusiness(), eventMarker.getCkServicing(),eventMarker.getRkServicing());
                                tvBackAddressG.setText(eventMarker.getAddress());
                                tvBackCityG.setText(eventMarker.getCity());
                                homeAddressBean.setRcarryplaceId(eventMarker.getId());
                                homeAddressBean.setEnd_latitude(eventMarker.getLatitude());
                                homeAddressBean.setEnd_longitude(eventMarker.getLongitude());
                                getIsSwitchopG(true);
                                getIsSwitchopG(false);
                            }
                        }
                    } else {
                        // Cities differ, so the return side always copies the new pickup address,
                        // city and shop.
                        tvCityG.setText(eventMarker.getCity());
                        if (eventMarker.getShopType().equals("1")) {
                            homeAddressBean.setSwitchGetAddress(false);
                            homeAddressBean.setSwitchBackAddress(false);
                        } else {
                            homeAddressBean.setSwitchGetAddress(true);
                            homeAddressBean.setSwitchBackAddress(true);
                        }

                        saveOrTakesG(eventMarker.getType(), eventMarker.getStartBusiness(), eventMarker.getEndBusiness(), eventMarker.getCkServicing(),eventMarker.getRkServicing());

                        tvBackAddressG.setText(eventMarker.getAddress());
                        tvBackAddressG.setText(eventMarker.getAddress());
                        tvBackCityG.setText(eventMarker.getCity());

                        homeAddressBean.setRcarryplaceId(eventMarker.getId());
                        homeAddressBean.setEnd_latitude(eventMarker.getLatitude());
                        homeAddressBean.setEnd_longitude(eventMarker.getLongitude());
                        getIsSwitchopG(true);
                        getIsSwitchopG(false);

                    }

                }

            } else {

                tvBackAddressG.setText(eventMarker.getAddress());
                tvBackCityG.setText(eventMarker.getCity());
                tvBackAddressG.setTextColor(Color.parseColor("#222222"));
                homeAddressBean.setRcarryplaceId(eventMarker.getId());
                homeAddressBean.setEnd_latitude(eventMarker.getLatitude());
                homeAddressBean.setEnd_longitude(eventMarker.getLongitude());


                homeAddressBean.setBackCircleId(eventMarker.getCircleId());
                homeAddressBean.setBackCircleStrategyId(eventMarker.getStrategyId());
                homeAddressBean.setBackCircleCity(eventMarker.getCircleCity());

                // The return switch follows the picked shop's type before saveOrTakesG reads it.
                if (eventMarker.getShopType().equals("1")) {
                    homeAddressBean.setSwitchBackAddress(false);
                } else {
                    homeAddressBean.setSwitchBackAddress(true);
                }

                saveOrTakesG(eventMarker.getType(), eventMarker.getStartBusiness(), eventMarker.getEndBusiness(), eventMarker.getCkServicing(),eventMarker.getRkServicing());

                // With isSwSattus on, a return pick never touches the pickup side.
                if (homeAddressBean.isSwSattus()) {

                    getIsSwitchopG(false);
                } else {
                    // The pickup side is left alone only while both cities match.
                    if (tvBackCityG.getText().toString().equals(tvCityG.getText().toString())) {

                        getIsSwitchopG(false);
                    } else {
                        // return city differs from pickup city: copy the return address to the pickup side
                        tvCityG.setText(eventMarker.getCity());
                        tvGetAddressG.setText(eventMarker.getAddress());
                        tvGetAddressG.setTextColor(Color.parseColor("#222222"));
                        homeAddressBean.setPcarryplaceId(eventMarker.getId());

                        homeAddressBean.setStart_latitude(eventMarker.getLatitude());
                        homeAddressBean.setStart_longitude(eventMarker.getLongitude());
                        // Pickup now points at the same shop, so its switch copies the return
                        // switch.
                        homeAddressBean.setSwitchGetAddress(homeAddressBean.isSwitchBackAddress());
                        getIsSwitchopG(true);
                        getIsSwitchopG(false);


                    }

                }
            }
            // Runs after every accepted event of either type.
            yDMoneyStatusG();
    }

}
