package com.zentetec.mapleleaftrip.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.BaiduMapAddressActivity;
import com.zentetec.mapleleaftrip.adapter.SedMsCityAdapter;
import com.zentetec.mapleleaftrip.event.EventSedSxz;
import com.zentetec.mapleleaftrip.model.CityListSedBean;
import com.zentetec.mapleleaftrip.model.JavaBean;
import com.zentetec.mapleleaftrip.model.SedGrabTicketsListBean;
import com.zentetec.mapleleaftrip.model.TailwindCarClientBaseBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.CheckOrderDetailsBottomDialog;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.PullToRevealNestedScrollView;
import com.zentetec.mapleleaftrip.views.RedLSuccessdialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeFragment extends Fragment {

    @BindView(R.id.tv_m)
    TextView tv_m;
    @BindView(R.id.tv_h)
    TextView tv_h;
    @BindView(R.id.tv_s)
    TextView tv_s;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_c_type)
    TextView tv_c_type;
    @BindView(R.id.tv_ms)
    TextView tv_ms;
    @BindView(R.id.tv_c_name)
    TextView tv_c_name;
    @BindView(R.id.tv_xz)
    TextView tv_xz;
    @BindView(R.id.iv_sy)
    ImageView iv_sy;
    @BindView(R.id.iv_qiang)
    ImageView ivQiang;
    @BindView(R.id.iv_qw)
    ImageView iv_qw;
    @BindView(R.id.tv_title)
    TextView tv_title;
    SedGrabTicketsListBean.DataBean couponData;
    private Loadingdialog loadingdialog;
    private Subscription subscription;
    CountDownTimer timer;
    Random random;
    int randomNumber;
    String id;
    private View view;
    @BindView(R.id.pull_image)
    ImageView pullImage;
    @BindView(R.id.sl_main)
    PullToRevealNestedScrollView slMain;
    @BindView(R.id.indicatorContainer)
    LinearLayout indicatorContainer;
    Context context = getContext();
    private boolean msStatus = false;
    private List<String> imageUrl = new ArrayList<>();


    /**
     * Counts down last_time seconds, ticking once per second. For example, 90 gives a 90000 ms
     * timer with 1000 ms ticks. A zero duration returns at once and leaves any running timer
     * untouched.
     */
    private void startCountDownTime(long last_time) {
        Log.e("startCountDownTime", last_time + "");
        if (last_time == 0) {
            return;
        }
        // Cancels the previous timer so that only one timer writes the time fields and fires the
        // reload on finish.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(last_time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates the remaining time, so 89999 ms shows as 89 seconds.
                getTime(millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                timer.cancel();
                // When the countdown ends, the grabbing data is reloaded through
                // getDataSelectCardGrabbing().
                getDataSelectCardGrabbing();
            }
        };
        timer.start();
    }

    /**
     * Splits a second count into zero-padded hour, minute and second fields. For example, 3725
     * seconds shows as 01:02:05. Hours of 100 or more print with three or more digits.
     */
    private void getTime(long seconds) {
        if (seconds < 10) {//少于10秒时
            tv_h.setText("00");//小时为0
            tv_m.setText("01");//分钟为01
            tv_s.setText("0" + seconds);
        } else if (seconds < 60) {//少于60秒时
            tv_h.setText("00");//小时为0
            tv_m.setText("01");//分钟为01
            tv_s.setText("" + seconds);
        } else if (seconds < 60 * 60) {//少于1小时时
            tv_h.setText("00");//小时为0
            // For 125 seconds, mm = 2 and ss = 5, so the fields read 00, 02 and 05.
            long mm = seconds / 60;
            long ss = seconds - mm * 60;
            //分钟<10
            if (mm < 10) {
                if (ss < 10) {//秒<10
                    tv_m.setText("0" + mm);
                    tv_s.setText("0" + ss);
                } else {//秒>=10
                    tv_m.setText("0" + mm);
                    tv_s.setText("" + ss);
                }
            } else {//分钟>=10
                if (ss < 10) {//秒<10
                    tv_m.setText("" + mm);
                    tv_s.setText("0" + ss);
                } else {//秒>=10
                    tv_m.setText("" + mm);
                    tv_s.setText("" + ss);
                }
            }
        } else {
            // For 3725 seconds, hour = 1, mm = (3725 - 3600) / 60 = 2 and ss = 125 - 120 = 5.
            long hour = seconds / 3600;
            long mm = (seconds - hour * 3600) / 60;
            long ss = (seconds - hour * 3600) - mm * 60;
            //当小时<10
            if (hour < 10) {
                if (mm < 10) {
                    if (ss < 10) {
                        tv_h.setText("0" + hour);//小时为一位
                        tv_m.setText("0" + mm);
                        tv_s.setText("0" + ss);
                    } else {
                        tv_h.setText("0" + hour);//小时为一位
                        tv_m.setText("0" + mm);
                        tv_s.setText("" + ss);
                    }
                } else {
                    if (ss < 10) {
                        tv_h.setText("0" + hour);//小时为一位
                        tv_m.setText("" + mm);
                        tv_s.setText("0" + ss);
                    } else {
                        tv_h.setText("0" + hour);//小时为一位
                        tv_m.setText("" + mm);
                        tv_s.setText("" + ss);
                    }
                }
            } else {
                if (mm < 10) {
                    if (ss < 10) {
                        tv_h.setText(hour + "");//小时为两位
                        tv_m.setText("0" + mm);
                        tv_s.setText("0" + ss);
                    } else {
                        tv_h.setText(hour + "");//小时为两位
                        tv_m.setText("0" + mm);
                        tv_s.setText("" + ss);
                    }
                } else {
                    if (ss < 10) {
                        tv_h.setText(hour + "");//小时为两位
                        tv_m.setText("" + mm);
                        tv_s.setText("0" + ss);
                    } else {
                        tv_h.setText(hour + "");//小时为两位
                        tv_m.setText("" + mm);
                        tv_s.setText("" + ss);
                    }
                }
            }
        }
    }

    /**
     * Fills the coupon card from one bean and chooses which overlay is visible. Keeps the bean in
     * couponData and its id in id, which grabCard() sends and the success dialog receives.
     */
    private void setCouponData(SedGrabTicketsListBean.DataBean data) {

        // The grab button starts hidden and is shown again only for state "1" with buttonStatus
        // null or "0".
        ivQiang.setVisibility(View.GONE);
        couponData = data;
        // Type 0 and any unknown type show the cut price in 元. Only type 1 shows the discount with
        // 折.
        if (data.getCouponType() == 0) {
            tv_num.setText(CommonUtils.formatMoney(data.getCutPrice()));
            tv_c_type.setText("元");
        } else if (data.getCouponType() == 1) {
            tv_num.setText(CommonUtils.formatMoney(data.getDiscount()));
            tv_c_type.setText("折");

        } else {
            tv_num.setText(CommonUtils.formatMoney(data.getCutPrice()));
            tv_c_type.setText("元");
        }

        tv_ms.setText("满" + CommonUtils.formatMoney(data.getFullCouponPrice()) + "元可用");
        tv_c_name.setText(data.getCouponName());
        // Null, empty, or any value other than "1" all display as not usable on holidays.
        if (data.getIsUseAvailableHoliday() == null || data.getIsUseAvailableHoliday().equals("")) {
            tv_xz.setText("节假日不可用");
        } else {
            if (data.getIsUseAvailableHoliday().equals("1")) {
                tv_xz.setText("节假日可用");
            } else {
                tv_xz.setText("节假日不可用");
            }
        }

        // State null or "0" hides every overlay. State "1" maps buttonStatus null or "0" to the
        // animated grab button, "1" to iv_sy with image_yh_qsy, and "2" or any other value to
        // iv_qw. Any other state uses the same buttonStatus mapping, except that null or "0" hides
        // everything instead of showing the grab button.
        if (data.getState() == null || data.getState().equals("0")) {
            ivQiang.setVisibility(View.GONE);
            iv_sy.setVisibility(View.INVISIBLE);
            iv_qw.setVisibility(View.GONE);
            // Stops the scale animation that an earlier bind in state "1" may have started on the
            // grab button.
            ivQiang.clearAnimation();
        } else if (data.getState().equals("1")) {
            if (data.getButtonStatus() == null || data.getButtonStatus().equals("0")) {
                ivQiang.setVisibility(View.VISIBLE);
                ivQiang.startAnimation(HomeFragment.scaleAnimation());
                iv_qw.setVisibility(View.GONE);
                iv_sy.setVisibility(View.INVISIBLE);
            } else if (data.getButtonStatus().equals("1")) {
                ivQiang.setVisibility(View.GONE);
                ivQiang.clearAnimation();
                iv_sy.setVisibility(View.VISIBLE);
                iv_sy.setImageResource(R.drawable.image_yh_qsy);
                iv_qw.setVisibility(View.GONE);
            } else if (data.getButtonStatus().equals("2")) {
                ivQiang.setVisibility(View.GONE);
                ivQiang.clearAnimation();
                iv_sy.setVisibility(View.INVISIBLE);
                iv_qw.setVisibility(View.VISIBLE);
            } else {
                ivQiang.setVisibility(View.GONE);
                ivQiang.clearAnimation();
                iv_sy.setVisibility(View.INVISIBLE);
                iv_qw.setVisibility(View.VISIBLE);
            }
        } else {
            if (data.getButtonStatus() == null || data.getButtonStatus().equals("0")) {
                ivQiang.setVisibility(View.GONE);
                iv_sy.setVisibility(View.INVISIBLE);
                iv_qw.setVisibility(View.GONE);
                ivQiang.clearAnimation();
            } else if (data.getButtonStatus().equals("1")) {
                ivQiang.setVisibility(View.GONE);
                ivQiang.clearAnimation();
                iv_sy.setVisibility(View.VISIBLE);
                iv_sy.setImageResource(R.drawable.image_yh_qsy);
                iv_qw.setVisibility(View.GONE);
            } else if (data.getButtonStatus().equals("2")) {
                ivQiang.setVisibility(View.GONE);
                ivQiang.clearAnimation();
                iv_sy.setVisibility(View.INVISIBLE);
                iv_qw.setVisibility(View.VISIBLE);
            } else {
                ivQiang.setVisibility(View.GONE);
                ivQiang.clearAnimation();
                iv_sy.setVisibility(View.INVISIBLE);
                iv_qw.setVisibility(View.VISIBLE);
            }

        }
        id = data.getId();
    }

    /**
     * Posts userId and the current coupon id as JSON. user_id is "" when login_pref holds none.
     * Needs loadingdialog to be set and the fragment to be attached, because getActivity() is
     * used. Overwrites the subscription field.
     */
    private void grabCard() {
        loadingdialog.show();
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        String user_id = sharedPreferences.getString("user_id", "");

        Map<String, String> params = new HashMap<>();
        params.put("userId", "" + user_id);
        params.put("id", id);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        subscription = ApiManager.getInstence().getDailyServiceCore(getActivity())
                .grabCard(body)
                .subscribeOn(Schedulers.io())//子线程访问网络
                .observeOn(AndroidSchedulers.mainThread())//回调到主线程
                .subscribe(new Subscriber<JavaBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadingdialog != null) {
                            loadingdialog.dismiss();
                        }
                        if (e instanceof HttpException) {
                            //HTTP错误
                        }
                    }

                    @Override
                    public void onNext(JavaBean javaBean) {
                        loadingdialog.dismiss();
                        // On code 200 it shows the success dialog and reloads both the grab data
                        // and the page data. On any other code it shows the server message and
                        // reloads only the grab data, so the card reflects the current state.
                        if (javaBean.getCode() == 200) {
                            RedLSuccessdialog redSuccessdialog = new RedLSuccessdialog(getActivity(), R.style.loading_dialog_bsj, couponData, slMain);
                            redSuccessdialog.show();
                            getDataSelectCardGrabbing();
                            getData();
                        } else {
                            ToastUtil.showToast(javaBean.getMessage());
                            getDataSelectCardGrabbing();
                        }
                    }
                });
    }

    /**
     * Chooses the pull-to-reveal image. With no URLs it uses the default drawable, with one URL it
     * loads that URL, and with more it loads a random index in [0, size). Glide falls back to the
     * default drawable if loading fails. The random field must be set before this runs with two or
     * more URLs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventSedSxz(EventSedSxz result) {
        if (imageUrl.size() == 0) {
            pullImage.setImageResource(R.drawable.image_banner_sed_mr);
        } else if (imageUrl.size() == 1) {
            Glide.with(context).load(imageUrl.get(0)).error(R.drawable.image_banner_sed_mr).into(pullImage);
        } else {
            randomNumber = random.nextInt(imageUrl.size());
            Glide.with(context).load(imageUrl.get(randomNumber)).error(R.drawable.image_banner_sed_mr).into(pullImage);
        }

    }

    /**
     * Rebuilds count dots of 15 x 10 px each, with no margin until updateIndicators runs. A count
     * of 0 leaves the container empty.
     */
    private void addIndicators(int count) {
        indicatorContainer.removeAllViews(); // 首先清除所有现有的指示器
        for (int i = 0; i < count; i++) {
            View indicator = new View(getActivity());
            indicator.setBackgroundResource(R.drawable.image_hui_2); // 使用默认的点指示器图标
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(15, 10);
            indicator.setLayoutParams(params);

            indicatorContainer.addView(indicator);
        }
    }

    /**
     * Widens the dot at position to 38 px with the highlight background and keeps the others at 15
     * px. Every dot gets an 8 px right margin. A position outside the child range leaves every dot
     * unhighlighted.
     */
    private void updateIndicators(int position) {
        int childCount = indicatorContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = indicatorContainer.getChildAt(i);
            child.setBackgroundResource(i == position ? R.drawable.image_bg_zt_2 : R.drawable.image_hui_2);
            if (i == position) {
                LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams(38, 10);
                params.rightMargin = 8;
                child.setLayoutParams(params);
            } else {
                LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams(15, 10);
                params.rightMargin = 8;
                child.setLayoutParams(params);
            }
        }
    }

    /**
     * Pads to two digits, so 7 gives "07" and 12 gives "12".
     */
    private String Zty(int value) {
        return value < 10 ? "0" + value : "" + value;
    }

    private List<CityListSedBean.DataBean> cityList = new ArrayList<>();
    private SedMsCityAdapter sedMsCityAdapter;

    /**
     * Loads the city list. Every outcome (error, non-200 code, success) calls getRidePass().
     * msStatus is only ever set to true here and is never reset.
     */
    private void getTailwindCarCityList(String city) {
        subscription = ApiManager.getInstence().getDailyServiceCore(getActivity())
                .getTailwindCarCityList(city)
                .subscribeOn(Schedulers.io())//子线程访问网络
                .observeOn(AndroidSchedulers.mainThread())//回调到主线程
                .subscribe(new Subscriber<CityListSedBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getRidePass();
                        if (e instanceof HttpException) {
                            //HTTP错误
                        }
                    }

                    @Override
                    public void onNext(CityListSedBean cityListSedBean) {
                        if (cityListSedBean.getCode() == 200) {
                            // Clears before adding so the adapter's list mirrors only the latest
                            // response.
                            cityList.clear();
                            cityList.addAll(cityListSedBean.getData());
                            if (cityList.size() > 0) {
                                msStatus = true;
                            }
                            Log.e("-----msStatus", msStatus + "");
                            getRidePass();
                            // The first city is loaded and marked selected before
                            // notifyDataSetChanged so the adapter draws it as selected.
                            if (msStatus) {
                                getTailwindCarClientPage(cityList.get(0).getCityId());
                                cityList.get(0).setType(true);
                            }
                            sedMsCityAdapter.notifyDataSetChanged();
                        } else {
                            getRidePass();
                        }
                    }
                });
    }

    CheckOrderDetailsBottomDialog detailsBottomDialogMoreYJ;


    /**
     * Builds a bottom dialog describing one product, with its name and day count, the order
     * window, the base service fee, and the pickup and return addresses. The dialog cannot be
     * cancelled by back or by touching outside, so iv_up_calendar is the only way to close it.
     */
    private void detailsBottomDialogMore(TailwindCarClientBaseBean.DataBean dataBeans) {
        detailsBottomDialogMoreYJ = new CheckOrderDetailsBottomDialog(getActivity(), R.layout.dialog_seckill_detaile, R.style.SelectChangeCarDialog);
        detailsBottomDialogMoreYJ.show();
        TextView tv_title = detailsBottomDialogMoreYJ.findViewById(R.id.tv_title);
        ImageView iv_up_calendar = detailsBottomDialogMoreYJ.findViewById(R.id.iv_up_calendar);
        TextView tv_title_1 = detailsBottomDialogMoreYJ.findViewById(R.id.tv_title_1);
        TextView tv_content_1 = detailsBottomDialogMoreYJ.findViewById(R.id.tv_content_1);
        TextView tv_title_2 = detailsBottomDialogMoreYJ.findViewById(R.id.tv_title_2);
        TextView tv_content_2 = detailsBottomDialogMoreYJ.findViewById(R.id.tv_content_2);
        TextView tv_title_3 = detailsBottomDialogMoreYJ.findViewById(R.id.tv_title_3);
        TextView tv_content_3 = detailsBottomDialogMoreYJ.findViewById(R.id.tv_content_3);
        TextView tv_title_4 = detailsBottomDialogMoreYJ.findViewById(R.id.tv_title_4);
        TextView tv_content_4 = detailsBottomDialogMoreYJ.findViewById(R.id.tv_content_4);
        LinearLayout ll_qu = detailsBottomDialogMoreYJ.findViewById(R.id.ll_qu);
        LinearLayout ll_huan = detailsBottomDialogMoreYJ.findViewById(R.id.ll_huan);
        AppUtils.setTexTypeface105(getActivity(), tv_title);
        AppUtils.setTexTypeface65(getActivity(), tv_title_1);
        AppUtils.setTexTypeface65(getActivity(), tv_content_1);
        AppUtils.setTexTypeface65(getActivity(), tv_title_2);
        AppUtils.setTexTypeface65(getActivity(), tv_content_2);
        AppUtils.setTexTypeface65(getActivity(), tv_title_3);
        AppUtils.setTexTypeface65(getActivity(), tv_content_3);
        AppUtils.setTexTypeface65(getActivity(), tv_title_4);
        AppUtils.setTexTypeface65(getActivity(), tv_content_4);
        tv_title.setText(dataBeans.getProductName() + " · " + dataBeans.getDayNumber() + "天");
        tv_content_1.setText("可在" + dataBeans.getRentTimeStr() + "下单");
        // isInsurance 0 means the base service fee is excluded. Any other value means it is
        // included.
        if (dataBeans.getIsInsurance() == 0) {
            tv_content_2.setText("不含基础服务费");
        } else {
            tv_content_2.setText("包含基础服务费");
        }
        tv_content_3.setText(dataBeans.getPickupCarShopAddress());
        tv_content_4.setText(dataBeans.getReturnCarShopAddress());

        iv_up_calendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailsBottomDialogMoreYJ.dismiss();
                // Reports the click to Sensors Data tracking after the click's own action.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // The pickup and return rows each open the map screen with that shop's longitude,
        // latitude, address, name and a title.
        ll_qu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), BaiduMapAddressActivity.class);
                intent.putExtra("lon", dataBeans.getPickupCarShopLongitude());
                intent.putExtra("lat", dataBeans.getPickupCarShopLatitude());
                intent.putExtra("address", dataBeans.getPickupCarShopAddress());
                intent.putExtra("name", dataBeans.getPickupCarShopName());
                intent.putExtra("title", "取车地点");
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        ll_huan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), BaiduMapAddressActivity.class);
                intent.putExtra("lon", dataBeans.getReturnCarShopLongitude());
                intent.putExtra("lat", dataBeans.getReturnCarShopLatitude());
                intent.putExtra("address", dataBeans.getReturnCarShopAddress());
                intent.putExtra("name", dataBeans.getReturnCarShopName());
                intent.putExtra("title", "还车地点");
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        detailsBottomDialogMoreYJ.setCancelable(false);
        detailsBottomDialogMoreYJ.setCanceledOnTouchOutside(false);

    }

}
