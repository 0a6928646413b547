package com.zentetec.mapleleaftrip.fragment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.HomeAddressBean;
import com.zentetec.mapleleaftrip.model.IsAnyShopDistribution;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeFragment extends Fragment {
    @BindView(R.id.iv_get_address_g)
    ImageView ivGetAddressG;
    @BindView(R.id.switch_back_address_g)
    Switch switchBackAddressG;

    private Subscription subscription;
    HomeAddressBean homeAddressBean = new HomeAddressBean();

    /**
     * Stores the pickup ("get") or return service window from "HH:mm" strings, then moves the get
     * time forward to the earliest allowed slot. beginTime and endTime must each split into at
     * least two numeric parts. Otherwise parseInt or the array index throws, after any setters
     * before it have already run. day and tday are stored separately as ck/rk servicing and summed
     * as the service time, so day 1 and tday 2 give 3.
     */
    private void saveOrTakesG(String str, String beginTime, String endTime, int day, int tday) {
        String[] begin = beginTime.split(":");
        String[] end = endTime.split(":");
        // When swSattus is set, the pickup and return windows are independent, so only the side
        // named by str is updated.
        if (homeAddressBean.isSwSattus()) {
            if (str.equals("get")) {
                homeAddressBean.setFetchServiceTime(day+tday);//配送服务时间
                homeAddressBean.setBeginHour(Integer.parseInt(begin[0]));//配送上门取件开始小时
                homeAddressBean.setBeginMin(Integer.parseInt(begin[1]));//配送上门取件开始分钟
                homeAddressBean.setEndHour(Integer.parseInt(end[0]));//配送上门取件结束小时
                homeAddressBean.setEndMin(Integer.parseInt(end[1]));//配送上门取件结束分钟
                homeAddressBean.setCkservicing(day);
            } else {
                homeAddressBean.setReturnServiceTime(day+tday);//配送服务时间
                homeAddressBean.setTbeginHour(Integer.parseInt(begin[0]));//配送上门配送开始小时
                homeAddressBean.setTbeginMin(Integer.parseInt(begin[1]));//配送上门配送开始分钟
                homeAddressBean.setTendHour(Integer.parseInt(end[0]));//配送上门配送结束小时
                homeAddressBean.setTendMin(Integer.parseInt(end[1]));//配送上门配送结束分钟
                homeAddressBean.setRkservicing(tday);
            }
        } else {
            // Otherwise, if the pickup and return cities match, a "get" call also copies the same
            // hours into the return window so both sides stay aligned. Any other str updates only
            // the return window.
            if (tvCityG.getText().toString().equals(tvBackCityG.getText().toString())) {
                if (str.equals("get")) {
                    //根据地区
                    homeAddressBean.setFetchServiceTime(day+tday);//配送服务时间
                    homeAddressBean.setBeginHour(Integer.parseInt(begin[0]));//配送上门取件开始小时
                    homeAddressBean.setBeginMin(Integer.parseInt(begin[1]));//配送上门取件开始分钟
                    homeAddressBean.setEndHour(Integer.parseInt(end[0]));//配送上门取件结束小时
                    homeAddressBean.setEndMin(Integer.parseInt(end[1]));//配送上门取件结束分钟
                    homeAddressBean.setCkservicing(day);
                    homeAddressBean.setReturnServiceTime(day+tday);//配送服务时间
                    homeAddressBean.setTbeginHour(Integer.parseInt(begin[0]));//配送上门配送开始小时
                    homeAddressBean.setTbeginMin(Integer.parseInt(begin[1]));//配送上门配送开始分钟
                    homeAddressBean.setTendHour(Integer.parseInt(end[0]));//配送上门配送结束小时
                    homeAddressBean.setTendMin(Integer.parseInt(end[1]));//配送上门配送结束分钟
                    homeAddressBean.setRkservicing(tday);
                } else {
                    homeAddressBean.setReturnServiceTime(day+tday);//配送服务时间
                    homeAddressBean.setTbeginHour(Integer.parseInt(begin[0]));//配送上门配送开始小时
                    homeAddressBean.setTbeginMin(Integer.parseInt(begin[1]));//配送上门配送开始分钟
                    homeAddressBean.setTendHour(Integer.parseInt(end[0]));//配送上门配送结束小时
                    homeAddressBean.setTendMin(Integer.parseInt(end[1]));//配送上门配送结束分钟
                    homeAddressBean.setRkservicing(tday);
                }

            } else {
                // With different cities, both windows are written from these arguments whatever
                // str says.
                homeAddressBean.setFetchServiceTime(day+tday);//配送服务时间
                homeAddressBean.setBeginHour(Integer.parseInt(begin[0]));//配送上门取件开始小时
                homeAddressBean.setBeginMin(Integer.parseInt(begin[1]));//配送上门取件开始分钟
                homeAddressBean.setEndHour(Integer.parseInt(end[0]));//配送上门取件结束小时
                homeAddressBean.setEndMin(Integer.parseInt(end[1]));//配送上门取件结束分钟
                homeAddressBean.setCkservicing(day);
                homeAddressBean.setReturnServiceTime(day + tday);//配送服务时间
                homeAddressBean.setTbeginHour(Integer.parseInt(begin[0]));//配送上门配送开始小时
                homeAddressBean.setTbeginMin(Integer.parseInt(begin[1]));//配送上门配送开始分钟
                homeAddressBean.setTendHour(Integer.parseInt(end[0]));//配送上门配送结束小时
                homeAddressBean.setTendMin(Integer.parseInt(end[1]));//配送上门配送结束分钟
                homeAddressBean.setRkservicing(tday);

            }
        }
        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long cuTime = System.currentTimeMillis();
        // The earliest pickup is now plus fetchServiceTime hours, so 3 hours adds 3*60*60*1000 =
        // 10,800,000 ms. This uses fetchServiceTime even when only the return side was updated
        // above.
        long time = cuTime + (homeAddressBean.getFetchServiceTime() * 60 * 60 * 1000);
        Calendar c = Calendar.getInstance();
        long getTime = DateFormatUtils.str2Long(homeAddressBean.getGet_time(), true);
        // A stored get time earlier than that minimum is raised to it, and a later one is kept.
        // Either way it is then rewritten as "yyyy-MM-dd HH:mm".
        if (getTime < time) {
            getTime = time;
        }
        c.setTime(new Date(getTime));
        homeAddressBean.setGet_time(ft.format(new Date(getTime)));


        // Rebuilds the picker from the bean so it shows the windows just written.
        initTimerPickerG(homeAddressBean.getDay(), homeAddressBean.getBeginHour(),
                homeAddressBean.getBeginMin(), homeAddressBean.getEndHour(),
                homeAddressBean.getEndMin(), homeAddressBean.getFetchServiceTime(),
                homeAddressBean.getTbeginHour(), homeAddressBean.getTbeginMin(),
                homeAddressBean.getTendHour(), homeAddressBean.getTendMin());
    }

    @BindView(R.id.ll_1_g)
    LinearLayout ll1G;
    @BindView(R.id.ll_2_g)
    LinearLayout ll2G;

    @BindView(R.id.tv_city_g)
    TextView tvCityG;
    @BindView(R.id.iv_back_address_g)
    ImageView ivBackAddressG;
    @BindView(R.id.tv_back_city_g)
    TextView tvBackCityG;
    @BindView(R.id.tv_back_address_g)
    TextView tvBackAddressG;

    @BindView(R.id.tv_get_address_g)
    TextView tvGetAddressG;

    @BindView(R.id.switch_get_address_g)
    Switch switchGetAddressG;

    /**
     * Asks the server whether the pickup city offers shop pickup, delivery or both, and sets the
     * pickup switch and icon to match. The city sent is getCircleCity when it is non-null and
     * non-empty, else the text shown in tvCityG. When str is true, the default address is also
     * loaded into the pickup field.
     */
    private void getGetIsSwitchG(final boolean str) {
        Map<String, String> map = new HashMap<>();
        if (homeAddressBean.getGetCircleCity() != null&&!homeAddressBean.getGetCircleCity().equals("")) {
            map.put("cityName", homeAddressBean.getGetCircleCity());
        }else{
            map.put("cityName", tvCityG.getText().toString());
        }

        // subscription is reassigned on every call, so it only ever holds the latest request.
        subscription = ApiManager.getInstence().getDailyService(getActivity()).isAnyShop_Distribution(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<IsAnyShopDistribution>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HTTP errors produce a log line and a toast, and other failures end
                        // with no message. The error body is read here for the log.
                        if (e instanceof HttpException) {     //HTTP错误
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onNext(IsAnyShopDistribution isAnyShopDistribution) {
                        // "0000" is the success code. Any other code shows the server message and
                        // leaves the controls as they are.
                        if ("0000".equals(isAnyShopDistribution.getCode())){
                            // Both offered: the switch is shown and reset to off, and the icon is
                            // made clickable again so the user can choose.
                            if (isAnyShopDistribution.getData().isShopisAny() && isAnyShopDistribution.getData().isDistributionisAny()) {
                                switchGetAddressG.setVisibility(View.VISIBLE);
                                homeAddressBean.setSwitchGetAddress(false);


                                ivGetAddressG.setImageResource(R.drawable.image_qs_false);
                                ll1G.setVisibility(View.VISIBLE);
                                ivGetAddressG.setClickable(true);
                                ivGetAddressG.setEnabled(true);
                                if (str){
                                    getDefaultAddressG(false, tvGetAddressG, tvGetAddressG);
                                }
                            } else if (isAnyShopDistribution.getData().isDistributionisAny() && !isAnyShopDistribution.getData().isShopisAny()) {
                                switchGetAddressG.setVisibility(View.GONE);
                                homeAddressBean.setSwitchGetAddress(true);
                                ll1G.setVisibility(View.VISIBLE);

                                ivGetAddressG.setImageResource(R.drawable.image_qs_true);
                                if (str){
                                    getDefaultAddressG(true, tvGetAddressG, tvGetAddressG);
                                }
                            } else if (!isAnyShopDistribution.getData().isDistributionisAny() && isAnyShopDistribution.getData().isShopisAny()) {
                                homeAddressBean.setSwitchGetAddress(false);

                                ivGetAddressG.setImageResource(R.drawable.image_qs_false);
                                if (str){
                                    getDefaultAddressG(false, tvGetAddressG, tvGetAddressG);
                                }
                            } else if (!isAnyShopDistribution.getData().isDistributionisAny()) {
                                isAnyShopDistribution.getData().isShopisAny();
                            }

                        }else{
                            ToastUtil.showToast(isAnyShopDistribution.getMessage());
                        }

                    }
                });

    }

    /**
     * Same availability query as getGetIsSwitchG, keyed on the pickup city, but applied to the
     * pickup and return controls together. The return row ll2G is shown only while swSattus is
     * set.
     */
    private void getIsSwitchG(final boolean str) {
        Map<String, String> map = new HashMap<>();

        if (homeAddressBean.getGetCircleCity() != null&&!homeAddressBean.getGetCircleCity().equals("")) {
            map.put("cityName", homeAddressBean.getGetCircleCity());
        }else{
            map.put("cityName", tvCityG.getText().toString());
        }
        subscription = ApiManager.getInstence().getDailyService(getActivity()).isAnyShop_Distribution(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<IsAnyShopDistribution>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {     //HTTP错误
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(IsAnyShopDistribution isAnyShopDistribution) {
                        if ("0000".equals(isAnyShopDistribution.getCode())){
                            if (isAnyShopDistribution.getData().isShopisAny() && isAnyShopDistribution.getData().isDistributionisAny()) {
                                // Both switches are unchecked along with their stored flags, so
                                // the views and the bean agree.
                                switchGetAddressG.setChecked(false);
                                switchBackAddressG.setChecked(false);
                                homeAddressBean.setSwitchGetAddress(false);
                                homeAddressBean.setSwitchBackAddress(false);

                                ivGetAddressG.setImageResource(R.drawable.image_qs_false);
                                ivBackAddressG.setImageResource(R.drawable.image_qs_false);
                                ivGetAddressG.setClickable(true);
                                ivGetAddressG.setEnabled(true);
                                ivBackAddressG.setClickable(true);
                                ivBackAddressG.setEnabled(true);
                                ll1G.setVisibility(View.VISIBLE);
                                if (homeAddressBean.isSwSattus()) {
                                    ll2G.setVisibility(View.VISIBLE);
                                }
                                if (str){
                                    getDefaultAddressG(false, tvGetAddressG, tvBackAddressG);
                                }
                            } else if (isAnyShopDistribution.getData().isDistributionisAny() && !isAnyShopDistribution.getData().isShopisAny()) {
                                // Delivery only: both stored flags are forced on and the icons
                                // switched, while switch checked states are left untouched.
                                homeAddressBean.setSwitchGetAddress(true);
                                homeAddressBean.setSwitchBackAddress(true);

                                ivGetAddressG.setImageResource(R.drawable.image_qs_true);
                                ivBackAddressG.setImageResource(R.drawable.image_qs_true);
                                ll1G.setVisibility(View.VISIBLE);
                                if (homeAddressBean.isSwSattus()) {
                                    ll2G.setVisibility(View.VISIBLE);
                                }
                                if (str){
                                    getDefaultAddressG(true, tvGetAddressG, tvBackAddressG);
                                }
                            } else if (!isAnyShopDistribution.getData().isDistributionisAny() && isAnyShopDistribution.getData().isShopisAny()) {
                                homeAddressBean.setSwitchGetAddress(false);
                                homeAddressBean.setSwitchBackAddress(false);

                                ivGetAddressG.setImageResource(R.drawable.image_qs_false);
                                ivBackAddressG.setImageResource(R.drawable.image_qs_false);
                                if (str){
                                    getDefaultAddressG(false, tvGetAddressG, tvBackAddressG);
                                }
                            } else if (!isAnyShopDistribution.getData().isDistributionisAny()) {
                                isAnyShopDistribution.getData().isShopisAny();
                            }

                        }else{
                            ToastUtil.showToast(isAnyShopDistribution.getMessage());
                        }

                    }
                });

    }

    /**
     * Availability query for the return city. It sends getBackCircleCity when that is non-null and
     * non-empty, else the text in tvBackCityG, and updates only the return controls.
     */
    private void getReturnCityIsSwitchG(final boolean str) {
        Map<String, String> map = new HashMap<>();
        if (homeAddressBean.getBackCircleCity() != null&&!homeAddressBean.getBackCircleCity().equals("")) {
            map.put("cityName", homeAddressBean.getBackCircleCity());
        }else{
            map.put("cityName", tvBackCityG.getText().toString());
        }
        subscription = ApiManager.getInstence().getDailyService(getActivity()).isAnyShop_Distribution(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<IsAnyShopDistribution>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {     //HTTP错误
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(IsAnyShopDistribution isAnyShopDistribution) {
                        if ("0000".equals(isAnyShopDistribution.getCode())){
                            if (isAnyShopDistribution.getData().isShopisAny() && isAnyShopDistribution.getData().isDistributionisAny()) {
                                switchBackAddressG.setVisibility(View.VISIBLE);
                                homeAddressBean.setSwitchBackAddress(false);

                                ivBackAddressG.setImageResource(R.drawable.image_qs_false);
                                // The return row is revealed only while swSattus is set. Otherwise
                                // its current visibility is kept.
                                if (homeAddressBean.isSwSattus()) {
                                    ll2G.setVisibility(View.VISIBLE);
                                }
                                ivBackAddressG.setClickable(true);
                                ivBackAddressG.setEnabled(true);
                                if (str){
                                    getDefaultReturnAddressG(false, tvBackAddressG, tvBackAddressG);
                                }
                            } else if (isAnyShopDistribution.getData().isDistributionisAny() && !isAnyShopDistribution.getData().isShopisAny()) {
                                // Delivery only: the return flag is forced on, with no shop option
                                // for this city.
                                homeAddressBean.setSwitchBackAddress(true);

                                ivBackAddressG.setImageResource(R.drawable.image_qs_true);
                                if (homeAddressBean.isSwSattus()) {
                                    ll2G.setVisibility(View.VISIBLE);
                                }
                                if (str){
                                    getDefaultReturnAddressG(true, tvBackAddressG, tvBackAddressG);
                                }
                            } else if (!isAnyShopDistribution.getData().isDistributionisAny() && isAnyShopDistribution.getData().isShopisAny()) {
                                homeAddressBean.setSwitchBackAddress(false);

                                ivBackAddressG.setImageResource(R.drawable.image_qs_false);
                                if (str){
                                    getDefaultReturnAddressG(false, tvBackAddressG, tvBackAddressG);
                                }
                            } else if (!isAnyShopDistribution.getData().isDistributionisAny()) {
                                isAnyShopDistribution.getData().isShopisAny();
                            }

                        }else{
                            ToastUtil.showToast(isAnyShopDistribution.getMessage());
                        }

                    }
                });

    }


}
