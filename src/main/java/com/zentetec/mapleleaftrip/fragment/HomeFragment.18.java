package com.zentetec.mapleleaftrip.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.LongRentWebActivity;
import com.zentetec.mapleleaftrip.adapter.SedMsAdapter2;
import com.zentetec.mapleleaftrip.event.EventSedClose;
import com.zentetec.mapleleaftrip.model.HomeAddressBean;
import com.zentetec.mapleleaftrip.model.JavaBean;
import com.zentetec.mapleleaftrip.model.SearchStoreList;
import com.zentetec.mapleleaftrip.model.SedGrabTicketsListBean;
import com.zentetec.mapleleaftrip.model.TailwindCarClientBaseBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.OrderDetailsBottomDialog;
import com.zentetec.mapleleaftrip.views.PullToRevealNestedScrollView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Home screen fragment. homeAddressBean holds the pickup ("get") and return ("back") choices, and
 * the request methods below fill it and the bound views from server replies.
 */
public class HomeFragment extends Fragment {

    private View view;
    @BindView(R.id.iv_back_address_g)
    ImageView ivBackAddressG;

    @BindView(R.id.tv_city_g)
    TextView tvCityG;
    @BindView(R.id.iv_get_address_g)
    ImageView ivGetAddressG;
    @BindView(R.id.tv_get_address_g)
    TextView tvGetAddressG;

    @BindView(R.id.tv_back_city_g)
    TextView tvBackCityG;
    @BindView(R.id.tv_back_address_g)
    TextView tvBackAddressG;

    @BindView(R.id.sl_main)
    PullToRevealNestedScrollView slMain;
    OrderDetailsBottomDialog detailsBottomDialog;
    /**
     * Each request method overwrites this field, so it only ever holds the most recent request's
     * subscription.
     */
    private Subscription subscription;

    HomeAddressBean homeAddressBean = new HomeAddressBean();

    private List<SedGrabTicketsListBean.DataBean> list = new ArrayList<>();
    SharedPreferences loginPreferences;

    String activityUrl = "";
    String activityTitle = "";
    private SedMsAdapter2 sedMsAdapter2;
    private List<TailwindCarClientBaseBean.DataBean> dataBeansTa = new ArrayList<>();

    /**
     * Loads the list for a city. A code of 200 counts as success. Any other code shows the server
     * message and leaves the current rows untouched.
     */
    private void getTailwindCarClientPage(String cityId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", loginPreferences.getString("user_id", ""));
        map.put("cityId", cityId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        subscription = ApiManager.getInstence().getDailyServiceCore(getActivity())
                .getTailwindCarClientPage(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TailwindCarClientBaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("getllllds", new Gson().toJson(e));
                        // Only HTTP errors have their body logged. Other failures end here with no
                        // user-visible effect.
                        if (e instanceof HttpException) { //HttpException
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            String errorBody = null;
                            try {
                                // The error body can be read only once, so it is read into a local
                                // before logging.
                                errorBody = body.string();
                                Log.e("debug00", errorBody);
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(TailwindCarClientBaseBean married) {
                        if (married.getCode() == 200) {
                            // The list is refilled in place rather than replaced, so any holder of
                            // this same reference sees the new rows.
                            dataBeansTa.clear();
                            dataBeansTa.addAll(married.getData());
                            sedMsAdapter2.notifyDataChanged();
                        } else {
                            ToastUtil.showToast(married.getMsg());
                        }
                    }
                });
    }

    /**
     * Reserves one activity. position must still point at the same row in dataBeansTa when the
     * reply arrives, because a reload clears and refills that list.
     */
    private void setReserve(String activityDetailId, int position) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", loginPreferences.getString("user_id", ""));
        map.put("activityDetailId", activityDetailId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        subscription = ApiManager.getInstence().getDailyServiceCore(getActivity())
                .reserve(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JavaBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) { //HttpException
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            String errorBody = null;
                            try {
                                errorBody = body.string();
                                Log.e("debug00", errorBody);
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(JavaBean married) {
                        if (married.getCode() == 200) {
                            ToastUtil.showToast("预约成功");
                            // On success only the local row is marked reserved (1) and only that
                            // row is redrawn. The list is not reloaded.
                            dataBeansTa.get(position).setIsReserve(1);
                            sedMsAdapter2.notifyItemChanged(position);
                        } else {
                            ToastUtil.showToast(married.getMessage());
                        }
                    }
                });
    }

    /**
     * Bottom dialog whose confirm button opens system settings for this app. The target screen
     * depends on the API level.
     */
    private void dialogShow() {
        detailsBottomDialog = new OrderDetailsBottomDialog(getActivity(),
                R.layout.dialog_message_bottom, R.style.SelectChangeCarDialog);
        detailsBottomDialog.show();
        ImageView backDialog = detailsBottomDialog.findViewById(R.id.iv_back);
        TextView confirm = detailsBottomDialog.findViewById(R.id.tv_ok);
        backDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailsBottomDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Branch order matters: levels 26 and up go here, and 21 to 25 take the next
                // branch. The 19 branch is reached only on exactly 19, and the final else covers
                // 20 and anything below 19.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Extras keyed for the notification settings screen used on levels 21 to 25.
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("app_package", getActivity().getPackageName());
                    intent.putExtra("app_uid", getActivity().getApplicationInfo().uid);
                } else if (Build.VERSION.SDK_INT == 19) {
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                } else {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (Build.VERSION.SDK_INT >= 9) {
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                    } else if (Build.VERSION.SDK_INT <= 8) {
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                        intent.putExtra("com.android.settings.ApplicationPkgName", getActivity().getPackageName());
                    }
                }
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Tapping outside or pressing back also closes the dialog, with no settings screen opened.
        detailsBottomDialog.setCancelable(true);
        detailsBottomDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Resets the address choice to defaults and then looks up a nearby store. 0 resets both sides,
     * 1 only pickup, and 2 only return. Any other value does nothing. The default service window
     * is 0:00 to 23:45 on each side, and the circle id is "0" with an empty strategy and city.
     */
    private void setMrSm(int i) {
        if (i == 0) {
            homeAddressBean.setSwitchGetAddress(true);
            homeAddressBean.setPcarryplaceId("");
            ivGetAddressG.setImageResource(R.drawable.image_qs_true);
            homeAddressBean.setStart_latitude(0);
            homeAddressBean.setStart_longitude(0);
            homeAddressBean.setGetCircleId("0");
            homeAddressBean.setGetCircleStrategyId("");
            homeAddressBean.setGetCircleCity("");
            homeAddressBean.setSwitchBackAddress(true);
            homeAddressBean.setRcarryplaceId("");
            ivBackAddressG.setImageResource(R.drawable.image_qs_true);
            homeAddressBean.setEnd_latitude(0);
            homeAddressBean.setEnd_longitude(0);
            homeAddressBean.setBackCircleId("0");
            homeAddressBean.setBackCircleStrategyId("");
            homeAddressBean.setBackCircleCity("");
            homeAddressBean.setBeginHour(0);
            homeAddressBean.setBeginMin(0);
            homeAddressBean.setEndHour(23);
            homeAddressBean.setEndMin(45);
            homeAddressBean.setTbeginHour(0);
            homeAddressBean.setTbeginMin(0);
            homeAddressBean.setTendHour(23);
            homeAddressBean.setTendMin(45);
            homeAddressBean.setFetchServiceTime(1);
            homeAddressBean.setReturnServiceTime(0);
            setShop_PSQ(tvCityG.getText().toString(), tvGetAddressG, tvBackAddressG);
        } else if (i == 1) {
            homeAddressBean.setSwitchGetAddress(true);
            homeAddressBean.setPcarryplaceId("");
            ivGetAddressG.setImageResource(R.drawable.image_qs_true);
            homeAddressBean.setStart_latitude(0);
            homeAddressBean.setStart_longitude(0);
            homeAddressBean.setGetCircleId("0");
            homeAddressBean.setGetCircleStrategyId("");
            homeAddressBean.setGetCircleCity("");
            homeAddressBean.setBeginHour(0);
            homeAddressBean.setBeginMin(0);
            homeAddressBean.setEndHour(23);
            homeAddressBean.setEndMin(45);
            homeAddressBean.setFetchServiceTime(1);
            // The same view is passed for both slots, so setShop_PSQ fills only the pickup text
            // and, through the id check, only the pickup fields.
            setShop_PSQ(tvCityG.getText().toString(), tvGetAddressG, tvGetAddressG);
        } else if (i == 2) {
            homeAddressBean.setSwitchBackAddress(true);
            homeAddressBean.setRcarryplaceId("");
            ivBackAddressG.setImageResource(R.drawable.image_qs_true);
            homeAddressBean.setEnd_latitude(0);
            homeAddressBean.setEnd_longitude(0);
            homeAddressBean.setBackCircleId("0");
            homeAddressBean.setBackCircleStrategyId("");
            homeAddressBean.setBackCircleCity("");
            homeAddressBean.setTbeginHour(0);
            homeAddressBean.setTbeginMin(0);
            homeAddressBean.setTendHour(23);
            homeAddressBean.setTendMin(45);
            // The return view is passed twice, so only the return text and return fields are
            // filled. The return city label is used instead of the pickup one.
            setShop_PSQ(tvBackCityG.getText().toString(), tvBackAddressG, tvBackAddressG);
        }
    }

    /**
     * Asks for the first page of up to 10 stores near the stored coordinates. Only the first
     * result is used. Which side of homeAddressBean gets updated is decided by the ids of the
     * views passed in, not by the parameter names.
     */
    private void setShop_PSQ(String citytext, TextView getAddress, TextView backaddress) {
        Map<String, String> json = new HashMap<>();
        json.put("pageIndex", "1");
        json.put("pageSize", "10");
        json.put("name", "");
        json.put("cityName", citytext);
        // Coordinates are sent as text through string concatenation.
        json.put("longitude", homeAddressBean.isLongitude() + "");
        json.put("latitude", homeAddressBean.isLatitude() + "");
        Log.e("----", json + "");
        subscription = ApiManager.getInstence().getDailyService(getActivity())
                .searchShopList(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SearchStoreList>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) { //HttpException
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            String errorBody = null;
                            try {
                                errorBody = body.string();
                                Log.e("debug00", errorBody);
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(SearchStoreList list) {
                        // This endpoint signals success with the string "0000", unlike the integer
                        // 200 used by the other calls.
                        if ("0000".equals(list.getCode())) {
                            if (list.getData().size() > 0) {
                                getAddress.setText(list.getData().get(0).getShopAdress());
                                backaddress.setText(list.getData().get(0).getShopAdress());
                                getAddress.setTextColor(Color.parseColor("#222222"));
                                backaddress.setTextColor(Color.parseColor("#222222"));
                                // Always passes "get" and the sum of the two servicing values,
                                // whichever side is being filled.
                                saveOrTake2G(list.getData().get(0).getStartBusiness(), list.getData().get(0).getEndBusiness(),
                                        (list.getData().get(0).getCkServicing() + list.getData().get(0).getRkServicing()), "get", list.getData().get(0).getCkServicing());
                                Log.e("00--", "" + list.getData().get(0).getCkServicing() + list.getData().get(0).getRkServicing());
                                // Matches only when the pickup view was passed. With
                                // (tvBackAddressG, tvBackAddressG) this block is skipped.
                                if (getAddress.getId() == R.id.tv_get_address_g) {
                                    homeAddressBean.setStart_latitude(list.getData().get(0).getLatitude());
                                    homeAddressBean.setStart_longitude(list.getData().get(0).getLongitude());
                                    homeAddressBean.setGetCircleId("0");
                                    homeAddressBean.setGetCircleStrategyId("");
                                    homeAddressBean.setGetCircleCity("");
                                    homeAddressBean.setPcarryplaceId(list.getData().get(0).getShopId());
                                }
                                if (backaddress.getId() == R.id.tv_back_address_g) {
                                    homeAddressBean.setEnd_latitude(list.getData().get(0).getLatitude());
                                    homeAddressBean.setEnd_longitude(list.getData().get(0).getLongitude());
                                    homeAddressBean.setBackCircleId("0");
                                    homeAddressBean.setBackCircleStrategyId("");
                                    homeAddressBean.setBackCircleCity("");
                                    homeAddressBean.setRcarryplaceId(list.getData().get(0).getShopId());
                                }
                            } else {
                                getAddress.setText("请选择地址");
                                backaddress.setText("请选择地址");
                                getAddress.setTextColor(Color.parseColor("#A3A3A3"));
                                backaddress.setTextColor(Color.parseColor("#A3A3A3"));
                                DialogUtil.showOneBtnHaveTitleNewNewDialog(getActivity(), "温馨提示", "暂无支持的取还门店哦", "知道了", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                    }
                                });
                            }
                        } else {
                            ToastUtil.showToast(list.getMessage());
                        }
                    }
                });
    }

    /**
     * Opens the pending activity page once. The url and title are cleared after launch, so a
     * second call does nothing until new values are set. A null or empty url is ignored.
     */
    private void intentActivity() {
        if (activityUrl != null && !activityUrl.equals("")) {
            Intent intent = new Intent(getActivity(), LongRentWebActivity.class);
            intent.putExtra("url", activityUrl);
            intent.putExtra("title", activityTitle);
            // "1" is passed through as activityType for the web page.
            intent.putExtra("activityType", "1");
            startActivity(intent);
            activityUrl = "";
            activityTitle = "";
        }
    }

    /**
     * Runs on the main thread because it touches the scroll view. slMain is null until views are
     * bound, so the check avoids acting before that. The second floor is closed only if it is
     * open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventSedClose(EventSedClose eventSedClose) {
        if (null != slMain && slMain.isOpen()) {
            slMain.closeSecondFloor();
        }
    }
}
