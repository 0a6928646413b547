package com.zentetec.mapleleaftrip.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.CarListLabelNewAdapter;
import com.zentetec.mapleleaftrip.model.FilterCriteriaBean;
import com.zentetec.mapleleaftrip.model.IndexActivityABCDBean;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import com.tbruyelle.rxpermissions.RxPermissions;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import rx.functions.Action1;

@SensorsDataIgnoreTrackAppViewScreen
public class NewCarListActivity extends BaseActivity {


    @BindView(R.id.tv_city)
    TextView tvCity;
    /* 还车城市 */
    @BindView(R.id.tv_back_city)
    TextView tvBackCity;
    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;
    @BindView(R.id.tv_back_address)
    TextView tvBackAddress;

    @BindView(R.id.tv_get_car_address_single)
    TextView tvGetCarAddressSingle;
    @BindView(R.id.tv_back_car_address_single)
    TextView tvBackCarAddressSingle;


    @BindView(R.id.ll_select_layout)
    LinearLayout llSelectLayout;
    @BindView(R.id.rl_select_layout)
    RelativeLayout rlSelectLayout;
    @BindView(R.id.view_select_layout)
    View viewSelectLayout;
    @BindView(R.id.rl_close)
    RelativeLayout rlClose;


    @BindView(R.id.ll_zn_px)
    LinearLayout ll_zn_px;
    @BindView(R.id.ll_pp)
    LinearLayout ll_pp;
    @BindView(R.id.ll_gd)
    LinearLayout ll_gd;
    @BindView(R.id.ll_day)
    LinearLayout ll_day;
    @BindView(R.id.ll_screen_main)
    LinearLayout llScreenMain;
    @BindView(R.id.ll_ok_yes)
    LinearLayout ll_ok_yes;
    @BindView(R.id.iv_qk_sx)
    ImageView iv_qk_sx;

    @BindView(R.id.ll_time_start)
    LinearLayout llTimeStart;
    @BindView(R.id.ll_time_end)
    LinearLayout llTimeEnd;
    @BindView(R.id.tv_back_car_city)
    TextView tvBackCarCity;
    @BindView(R.id.tv_back_car_city_1)
    TextView tvBackCarCity1;
    @BindView(R.id.iv_hb_1)
    ImageView ivHb1;


    @BindView(R.id.iv_back_address)
    ImageView ivBackAddress;


    /**
     * Forwarded to the city picker as getDate and backDate.
     */
    private String g_fStartTime, g_fEndTime;


    private CarListLabelNewAdapter homeLabelAdapter;
    private IndexActivityABCDBean indexActivityABCDBeans;

    private String fStartTime;

    /**
     * An empty string means no return circle is chosen. All three are cleared together.
     */
    private String backCircleId = "";
    private String backCircleCity = "";
    private String backCircleStrategyId = "";
    /**
     * Changed only by iv_hb_1, along with its icon.
     */
    boolean isHbType2 = false;

    /**
     * When isSwitchGetAddress is false, booking checks the delivery lead time. isSwitchBackAddress
     * flips on each iv_back_address tap.
     */
    boolean isSwitchGetAddress = false;
    boolean isSwitchBackAddress = false;

    /**
     * Delivery lead time in hours, added to the current time when booking.
     */
    private int fetchServiceTime = 0;


    private boolean swSattus = false;


    /**
     * City texts restored by rl_close when an address is left empty.
     */
    private String beforeRlSelectCity = "";

    private String beforeRlSelectBackCity = "";

    /**
     * Cleared on reload, before the list is fetched again.
     */
    List<FilterCriteriaBean.TabDataBean> dataBeanList = new ArrayList<>();

    /**
     * The open filter tab, from 1 to 3.
     */
    private int numSx = 0;


    /**
     * Opens the city picker whether or not location permission is granted. The result is only
     * logged. Type 300 means pickup and 301 means return. Both use request code 200.
     */
    @OnClick({R.id.tv_city, R.id.tv_back_city})
    public void selectCity(final View v) {
        //RxPermission 申请权限
        RxPermissions.getInstance(this)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION
                        , Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            Log.i("permissions", "获取成功");
                            Intent intent = new Intent(NewCarListActivity.this, CitySelectNewActivity.class);
                            intent.putExtra("swSattus", swSattus);
                            intent.putExtra("city", getIntent().getStringExtra("location_city"));
                            intent.putExtra("getCity", tvCity.getText().toString());
                            intent.putExtra("class", "CarListActivity");
                            intent.putExtra("getDate", g_fStartTime);
                            intent.putExtra("backDate", g_fEndTime);


                            switch (v.getId()) {
                                case R.id.tv_city:
                                    intent.putExtra("type", 300);
                                    break;
                                case R.id.tv_back_city:
                                    intent.putExtra("type", 301);
                                    break;
                            }
                            startActivityForResult(intent, 200);
                        } else {
                            Log.i("permissions", "获取失败");
                            Intent intent = new Intent(NewCarListActivity.this, CitySelectNewActivity.class);
                            intent.putExtra("swSattus", swSattus);
                            intent.putExtra("city", getIntent().getStringExtra("location_city"));
                            intent.putExtra("getCity", tvCity.getText().toString());
                            intent.putExtra("class", "CarListActivity");
                            intent.putExtra("getDate", g_fStartTime);
                            intent.putExtra("backDate", g_fEndTime);


                            switch (v.getId()) {
                                case R.id.tv_city:
                                    intent.putExtra("type", 300);
                                    break;
                                case R.id.tv_back_city:
                                    intent.putExtra("type", 301);
                                    break;
                            }
                            startActivityForResult(intent, 200);
                        }
                        //埋点
                        BurialPointUtils.fyCarPageClick("0002");
                    }
                });
    }


    @OnClick({2131361938, 2131361939, 2131364985, 2131361958, 2131363546, 2131363425, 2131362388, 2131362474,
            2131364193, 2131363922, 2131364436, 2131364848, 2131362972, 2131363013, 2131364558, 2131363071, 2131363069,
            2131362411, 2131362801, 2131362484, 2131363150, 2131362986, 2131362835, 2131362600})
    public void onClick(final View view) {
        switch (view.getId()) {
            //地址切换
            case R.id.iv_get_address:
                getSwtich();
                break;

            case R.id.iv_back_address:
                isSwitchBackAddress = !isSwitchBackAddress;

                // Both branches clear the return circle fields, so a toggle never keeps a stale
                // circle. Only the off branch first copies the circle city back into the return
                // city text.
                if (isSwitchBackAddress) {
                    backCircleCity = "";
                    backCircleId = "";
                    backCircleStrategyId = "";
                    tvBackCarCity1.setVisibility(View.GONE);
                    tvBackCarCity.setVisibility(View.VISIBLE);
                    ivBackAddress.setImageResource(R.drawable.image_qs_true);
                } else {
                    if (backCircleCity != null && !backCircleCity.equals("")) {
                        tvBackCity.setText(backCircleCity);
                    }
                    backCircleCity = "";
                    backCircleId = "";
                    backCircleStrategyId = "";
                    tvBackCarCity1.setVisibility(View.GONE);
                    tvBackCarCity.setVisibility(View.VISIBLE);
                    ivBackAddress.setImageResource(R.drawable.image_qs_false);
                }
                // The address is cleared before the default lookup, so the field stays empty if no
                // default is set.
                tvBackAddress.setText("");
                //获取默认还车地址
                getDefaultReturnAddress(isSwitchBackAddress, tvBackAddress, tvBackAddress);

                yDMoneyStatus();
                break;

            case R.id.btn_select:
                //判断是否可以按时为您送达
                if (!isSwitchGetAddress) {
                    long xxx = System.currentTimeMillis();
                    // fetchServiceTime is in hours and becomes milliseconds here. For example, 2
                    // gives 7,200,000 ms. The product is computed in int before it is added to the
                    // long, so it stays exact only up to 596 hours (596 × 3,600,000 =
                    // 2,145,600,000).
                    xxx += fetchServiceTime * 60 * 60 * 1000;
                    Date date = new Date(xxx);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    String time = sdf.format(date);
                    // Only a result of 1 stops the booking. Any other result goes on to the city
                    // and address checks.
                    int xx = DateFormatUtils.timeCompare(time, fStartTime);
                    if (xx == 1) {
                        ToastUtil.showToast("当前预约时间无法按时为您送达，建议您更换预约时间");
                        return;
                    }
                }


                // Each check returns early, so only the first problem is reported. An empty text
                // or the placeholder counts as unset.
                if ("".equals(tvCity.getText().toString()) || "定位失败".equals(tvCity.getText().toString())) {
                    ToastUtil.showToast("请选择取车城市");
                    return;
                }

                if ("".equals(tvBackCity.getText().toString()) || "定位失败".equals(tvBackCity.getText().toString())) {
                    ToastUtil.showToast("请选择还车城市");
                    return;
                }

                // A missing address opens its picker rather than showing a toast. The time
                // handlers below toast instead.
                if ("".equals(tvGetAddress.getText().toString()) || "请选择地址".equals(tvGetAddress.getText().toString())) {
                    getCar();
                    return;
                }

                if ("".equals(tvBackAddress.getText().toString()) || "请选择地址".equals(tvBackAddress.getText().toString())) {
                    backCar();
                    return;
                }
                // Different pickup and return cities go through getMaker. A chosen return circle's
                // city takes precedence over the return city text. The same city on both ends goes
                // straight to isSatisfyHoliday.
                if (!tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                    Map<String, Object> params = new HashMap<>();
                    if (backCircleCity != null && !backCircleCity.equals("")) {
                        params.put("cityName", backCircleCity);
                    } else {
                        params.put("cityName", tvBackCity.getText().toString());
                    }
                    getMaker(params, 0, "");
                } else {
                    isSatisfyHoliday();
                }
                break;

            case R.id.btn_back2:
                finishReturn();
                break;

            case R.id.btn_back:
                finishReturn();
                break;

            case R.id.tv_get_address:
                getCar();
                break;

            case R.id.tv_back_address:
                backCar();
                break;

            case R.id.view_screen:
                screenGone();
                break;

            // The panel closes even if yes(2) throws.
            case R.id.ll_ok_yes:
            case R.id.tv_yes:
                try {
                    yes(2);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                screenGone();
                break;

            case R.id.tv_no:
                // Resets only the tab that is currently open. iv_qk_sx passes 0 instead.
                resetScreen(numSx);
                break;

            // Tabs map numSx 1 to ll_zn_px, 2 to ll_pp and 3 to ll_gd. Tapping the tab that is
            // already open closes the panel.
            case R.id.ll_pp:
                if (numSx == 2) {
                    screenGone();
                } else {
                    try {
                        screenVisible(2);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                break;

            case R.id.ll_gd:
                if (numSx == 3) {
                    screenGone();
                } else {
                    try {
                        screenVisible(3);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                break;

            case R.id.ll_zn_px:
                if (numSx == 1) {
                    screenGone();
                } else {
                    try {
                        screenVisible(1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                break;

            // ll_day and ll_time_start both open the start time picker. They run the same four
            // checks as ll_time_end, but only show toasts.
            case R.id.ll_day:
            case R.id.ll_time_start:
                if ("".equals(tvCity.getText().toString()) || "定位失败".equals(tvCity.getText().toString())) {
                    ToastUtil.showToast("请选择取车城市");
                    return;
                }
                if ("".equals(tvBackCity.getText().toString()) || "定位失败".equals(tvBackCity.getText().toString())) {
                    ToastUtil.showToast("请选择还车城市");
                    return;
                }

                if ("".equals(tvGetAddress.getText().toString()) || "请选择地址".equals(tvGetAddress.getText().toString())) {
                    ToastUtil.showToast("请选择取车地址");
                    return;
                }

                if ("".equals(tvBackAddress.getText().toString()) || "请选择地址".equals(tvBackAddress.getText().toString())) {
                    ToastUtil.showToast("请选择还车地址");
                    return;
                }
                setTime(llTimeStart);
                break;

            case R.id.rl_select:
                // A nonzero "id" extra locks the city and address panel closed.
                if (getIntent().getIntExtra("id", 0) != 0) {
                    return;
                }
                // The filter panel is closed first, so the two overlays never show together.
                if (llScreenMain.getVisibility() == View.VISIBLE) {
                    screenGone();
                }

                rlSelectLayout.setVisibility(View.VISIBLE);
                viewSelectLayout.setVisibility(View.VISIBLE);

                // Slides down from one full height above its own position to its resting place.
                TranslateAnimation translateAnimation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                        0, Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF,
                        0);
                translateAnimation.setDuration(300);
                llSelectLayout.startAnimation(translateAnimation);
                llSelectLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_close:
                // If either address is still empty, the values captured before the panel opened
                // are restored.
                if ("".equals(tvGetAddress.getText().toString()) || "".equals(tvBackAddress.getText().toString())) {

                    tvCity.setText(beforeRlSelectCity);
                    tvBackCity.setText(beforeRlSelectBackCity);
                    tvGetAddress.setText(tvGetCarAddressSingle.getText().toString());
                    tvBackAddress.setText(tvBackCarAddressSingle.getText().toString());
                }

                // Blocks repeated taps for the 200 ms close animation. onAnimationEnd re-enables
                // the button.
                rlClose.setClickable(false);

                // Moves up by 0.6 of its own height. The views are hidden only when it ends, so
                // the slide stays visible.
                TranslateAnimation animation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                        0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                        -0.6f);
                animation.setDuration(200);
                llSelectLayout.startAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        rlClose.setClickable(true);
                        // Hides the panel, the dim view and the container together, which undoes
                        // the opening step.
                        llSelectLayout.setVisibility(View.GONE);

                        viewSelectLayout.setVisibility(View.GONE);
                        rlSelectLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                break;

            case R.id.ll_time_end:
                if ("".equals(tvCity.getText().toString()) || "定位失败".equals(tvCity.getText().toString())) {
                    ToastUtil.showToast("请选择取车城市");
                    return;
                }
                if ("".equals(tvBackCity.getText().toString()) || "定位失败".equals(tvBackCity.getText().toString())) {
                    ToastUtil.showToast("请选择还车城市");
                    return;
                }

                if ("".equals(tvGetAddress.getText().toString()) || "请选择地址".equals(tvGetAddress.getText().toString())) {
                    ToastUtil.showToast("请选择取车地址");
                    return;
                }

                if ("".equals(tvBackAddress.getText().toString()) || "请选择地址".equals(tvBackAddress.getText().toString())) {
                    ToastUtil.showToast("请选择还车地址");
                    return;
                }
                setTime(llTimeEnd);
                break;
            case R.id.iv_qk_sx:
                resetScreen(0);
                break;
            case R.id.tv_reload:

                getBsjData();

                // The list is emptied and the adapter refreshed before reloading, so old cars are
                // not shown while the new list loads.
                dataBeanList.clear();
                homeLabelAdapter.notifyDataSetChanged();
                getCarList();
                break;
            case R.id.iv_hb_1:
                // Flips isHbType2 and shows the matching icon.
                if (isHbType2) {
                    isHbType2 = false;
                    ivHb1.setImageResource(R.drawable.ic_car_list_hb_4);
                } else {
                    isHbType2 = true;
                    ivHb1.setImageResource(R.drawable.ic_car_list_hb_3);
                }
                break;
            case R.id.iv_bsj:
                SharedPreferences sp = this.getSharedPreferences("login_pref", Context.MODE_PRIVATE);
                // Uses only the first data_a entry. A non-empty user_id in login_pref selects the
                // A fields, otherwise the B fields. A null or empty list does nothing.
                if (indexActivityABCDBeans != null && indexActivityABCDBeans.getData_a() != null && indexActivityABCDBeans.getData_a().size() > 0) {
                    if (!"".equals(sp.getString("user_id", ""))) {
                        activityType(indexActivityABCDBeans.getData_a().get(0).getAloginpagejumppage(), indexActivityABCDBeans.getData_a().get(0).getAloginpagejumpsrc(), indexActivityABCDBeans.getData_a().get(0).getAloginpagejumpoptions(), indexActivityABCDBeans.getData_a().get(0).getAlogincardname(), "1");
                    } else {
                        activityType(indexActivityABCDBeans.getData_a().get(0).getBloginpagejumppage(), indexActivityABCDBeans.getData_a().get(0).getBloginpagejumpsrc(), indexActivityABCDBeans.getData_a().get(0).getBloginpagejumpoptions(), indexActivityABCDBeans.getData_a().get(0).getBlogincardname(), "1");
                    }
                }
                break;
            default:
                break;
        }
    }


}
