package com.zentetec.mapleleaftrip.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;
import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.DistributionSearchActivity;
import com.zentetec.mapleleaftrip.activity.SubscriptionNewActivity;
import com.zentetec.mapleleaftrip.event.EventLongbu;
import com.zentetec.mapleleaftrip.fymodel.MainActivityModel;
import com.zentetec.mapleleaftrip.model.HomeAddressBean;
import com.zentetec.mapleleaftrip.model.ProductLineBean;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.PullToRevealNestedScrollView;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import rx.Subscription;

/**
 * Home tab. It hosts up to three child fragments (short rental, long rental, test drive) in
 * R.id.frameLayout and switches between them by hiding and showing, so each child keeps its state.
 * type_view (0 or 1) and index both record which of the first two tabs is selected.
 */
public class HomeFragment extends Fragment {
    private View view;
    Unbinder unbinder;
    private Fragment mCurrentFragment;
    int type_view = 0;//当前视图
    private HomeShortRentalFragment homeShortRentalFragment;
    private HomeLongRentalFragment homeLongRentalFragment;
    private HomeTestDriveFragment homeTestDriveFragment;

    private MainActivityModel mModel;
    private Subscription subscription;
    private int requestCodeGo;
    SharedPreferences loginPreferences;

    @BindView(R.id.ll_main_bg)
    LinearLayout llMainBg;
    @BindView(R.id.rl_address_date)
    RelativeLayout rl_address_date;
    @BindView(R.id.second_floor)
    LinearLayout second_floor;
    @BindView(R.id.sl_main)
    PullToRevealNestedScrollView slMain;
    @BindView(R.id.tv_back_address_g)
    TextView tvBackAddressG;
    @BindView(R.id.tv_back_city_g)
    TextView tvBackCityG;
    @BindView(R.id.tv_city_g)
    TextView tvCityG;
    @BindView(R.id.tv_get_address_g)
    TextView tvGetAddressG;
    @BindView(R.id.tv_back_car_address_single)
    TextView tv_back_car_address_single;
    @BindView(R.id.tv_back_car_time)
    TextView tv_back_car_time;
    @BindView(R.id.tv_day_single)
    TextView tv_day_single;
    @BindView(R.id.tv_get_car_address_single)
    TextView tv_get_car_address_single;
    @BindView(R.id.tv_get_car_time)
    TextView tv_get_car_time;

    HomeAddressBean homeAddressBean = new HomeAddressBean();
    List<ProductLineBean.DataBean> dataBeanList = new ArrayList<>();
    int index = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //当碎片销毁时保存实例
        setRetainInstance(true);
    }




    /**
     * This dereferences bound views (llMainBg, slMain), so it must run after ButterKnife has bound
     * the layout and while an activity is attached.
     */
    private void setLis() {
        mModel = new MainActivityModel(getActivity());
        // Pads the top bar down by the status bar height so its content starts below the status
        // bar.
        llMainBg.setPadding(0, getStatusBarHeight(), 0, 0);
        slMain.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The timer is restarted on every scroll change, so it fires a fixed delay after
                // the last one. While a finger is down the touch listener keeps it cancelled.
                if (!isDown){
                    scrollCountTimer.cancel();
                    scrollCountTimer.start();
                }
                Log.e("------",scrollY+"----"+oldScrollY);
                // setTopView(true) hides the bar, so the top bar appears only once the view has
                // scrolled past 20px.
                if (scrollY<=20){
                    setTopView(true);
                }else {
                    setTopView(false);
                }

                // The address/date strip shows only past 1200px and only on tab 0. On other tabs
                // past that point its visibility is left as it was.
                if (scrollY<=1200){
                    rl_address_date.setVisibility(View.GONE);
                }else{
                    if (type_view==0) {
                        // This is re-read on every scroll event past 1200px. An empty stored value
                        // keeps the previous homeAddressBean, and a null result from Gson hides
                        // the strip.
                        String homeJson = loginPreferences.getString("HomeDateJson", "");
                        if (homeJson != null && !homeJson.equals("")) {
                            Gson gson = new Gson();
                            homeAddressBean = gson.fromJson(homeJson, HomeAddressBean.class);
                        }
                        if (homeAddressBean != null) {
                            rl_address_date.setVisibility(View.VISIBLE);
                            tv_get_car_address_single.setText(homeAddressBean.getGet_address());
                            tv_back_car_address_single.setText(homeAddressBean.getBack_address());
                            // Concatenating with "" makes this a CharSequence. If getDay returns
                            // an int, setText(int) would otherwise treat it as a string resource
                            // id.
                            tv_day_single.setText("" + homeAddressBean.getDay());
                            tv_get_car_time.setText(homeAddressBean.getmTvSelectedTime() + " " + homeAddressBean.getTvTime1());
                            tv_back_car_time.setText(homeAddressBean.getmTvSelectedTime2() + " " + homeAddressBean.getTvTime2());
                        }else{
                            rl_address_date.setVisibility(View.GONE);
                        }
                    }
                }

                // canScrollVertically(1) is false at the bottom. Every scroll event there posts
                // again, so EventLongbu can be sent several times per visit.
                if (!v.canScrollVertically(1)) {
                    Log.e("------","到底了");
                    if (type_view==0){

                    }else if (type_view==1){
                        if (dataBeanList.get(1).getOpenUrl().equals("HomeLongRentalFragment")){
                            EventBus.getDefault().post(new EventLongbu());
                        }
                    }
                }

            }
        });
        // Returning false lets the scroll view still handle the touch itself. The listener only
        // tracks whether a finger is down.
        slMain.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        isDown = true;
                        scrollCountTimer.cancel();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        isDown = false;
                        scrollCountTimer.start();
                        break;
                }
                return false;
            }
        });
    }
    private boolean isDown;


    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroyView normally unsubscribes first. The isUnsubscribed check makes this second
        // call do nothing then.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * index 0 is short rental, 1 is long rental, and anything else is test drive. Each child is
     * created once and reused, so the flag chosen at creation (1 for fewer than two product lines,
     * else 0) is never recomputed if dataBeanList grows later. HomeFragment.this.index still holds
     * the previously selected tab here, because onClickCpx assigns it after this call.
     */
    private void showDetailFragment(int index,String mType) {
        if (index == 0) {
            if (homeShortRentalFragment == null) {
                if (dataBeanList == null || dataBeanList.size() == 0 || dataBeanList.size() == 1) {
                    homeShortRentalFragment = newInstance(mType,1);
                } else {
                    homeShortRentalFragment = newInstance(mType,0);
                }
            }
            homeShortRentalFragment.setType(index,HomeFragment.this.index,mType);
            showFragment(homeShortRentalFragment, "homeShortRentalFragment");
        } else if (index == 1) {
            if (homeLongRentalFragment == null) {
                if (dataBeanList == null || dataBeanList.size() == 0 || dataBeanList.size() == 1) {
                    homeLongRentalFragment = newInstanceLong(mType,1);
                } else {
                    homeLongRentalFragment = newInstanceLong(mType,0);
                }
            }
            homeLongRentalFragment.setType(index,HomeFragment.this.index,mType);
            showFragment(homeLongRentalFragment, "homeLongRentalFragment");
        } else {
            if (homeTestDriveFragment == null) {
                homeTestDriveFragment = new HomeTestDriveFragment();
            }
            homeTestDriveFragment.setType(index,HomeFragment.this.index,mType);
            showFragment(homeTestDriveFragment, "homeTestDriveFragment");
        }
    }

    /**
     * 展示Fragment
     */
    private void showFragment(Fragment targetFragment, String fragTag) {
        // Re-selecting the visible child does nothing.
        if (targetFragment == mCurrentFragment) {
            return;
        }
        FragmentTransaction transition = getChildFragmentManager().beginTransaction();
        if (mCurrentFragment != null) {
            transition.hide(mCurrentFragment);
        }
        // The first show adds the child with its tag. Later shows only unhide it.
        if (!targetFragment.isAdded()) {
            transition.add(R.id.frameLayout, targetFragment, fragTag);
        } else {
            transition.show(targetFragment);
        }
        mCurrentFragment = targetFragment;
        // commit() runs asynchronously and throws IllegalStateException if called after the state
        // has been saved.
        transition.commit();
    }

    /**
     * The flag is inverted: true hides llMainBg, false shows it.
     */
    public void setTopView(boolean isShow) {
        if (isShow) {
            llMainBg.setVisibility(View.GONE);
        } else {
            llMainBg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取状态栏高度
     */
    private int getStatusBarHeight() {
        Resources resources = getResources();
        // This reads the platform "status_bar_height" dimen. If it is absent, getIdentifier
        // returns 0 and getDimensionPixelSize throws Resources.NotFoundException.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen",
                "android");
        int height = resources.getDimensionPixelSize(resourceId);
        Log.v("dbw", "Status height:" + height);
        return height;
    }


    @OnClick({R.id.btn_select})
    public void onClickG(View view) {
        switch (view.getId()) {
            case R.id.btn_select:
                // The steps run in a fixed order: city, then pickup address, then return address.
                // The first missing piece opens DistributionSearchActivity and returns. "定位失败" and
                // "定位中" are placeholder texts and count as no city.
                if ("".equals(tvCityG.getText().toString()) ||
                        "定位失败".equals(tvCityG.getText().toString()) ||
                        "定位中".equals(tvCityG.getText().toString())) {
                    ToastUtil.showToast("请选择城市");
                    return;
                } else if ("".equals(tvGetAddressG.getText().toString()) ||
                        "请选择地址".equals(tvGetAddressG.getText().toString())) {
                    // Both branches send the same extras; isCircle tells the search screen which
                    // mode applies.
                    if (!homeAddressBean.isSwitchGetAddress()) {
                        Intent it = new Intent(getActivity(), DistributionSearchActivity.class);
                        it.putExtra("type", "get");
                        it.putExtra("isCircle", homeAddressBean.isSwitchGetAddress());
                        it.putExtra("cId", homeAddressBean.getPcarryplaceId());
                        it.putExtra("city", tvCityG.getText().toString());//归属城市
                        it.putExtra("locationCity", homeAddressBean.getLocationCity());
                        it.putExtra("getCity", tvCityG.getText().toString());
                        it.putExtra("class", "MainActivityG");
                        it.putExtra("swSattus", homeAddressBean.isSwSattus());
                        it.putExtra("latitude", homeAddressBean.isLatitude() + "");
                        it.putExtra("longitude", homeAddressBean.isLongitude() + "");
                        it.putExtra("start_latitude", homeAddressBean.getStart_latitude() + "");
                        it.putExtra("start_longitude", homeAddressBean.getStart_longitude() + "");
                        it.putExtra("end_latitude", homeAddressBean.getEnd_latitude() + "");
                        it.putExtra("end_longitude", homeAddressBean.getEnd_longitude() + "");
                        it.putExtra("address", tvGetAddressG.getText().toString());
                        it.putExtra("getDate", homeAddressBean.getGet_time());
                        it.putExtra("backDate", homeAddressBean.getBack_time());
                        // The launcher carries no request code, so requestCodeGo records which
                        // selection was opened: 622 for pickup, 633 for return.
                        requestCodeGo = 622;
                        someActivityLauncher.launch(it);
                    } else {
                        Intent it = new Intent(getActivity(), DistributionSearchActivity.class);
                        it.putExtra("class", "MainActivityG");
                        it.putExtra("locationCity", homeAddressBean.getLocationCity());
                        it.putExtra("type", "get");
                        it.putExtra("isCircle", homeAddressBean.isSwitchGetAddress());
                        it.putExtra("cId", homeAddressBean.getPcarryplaceId());
                        it.putExtra("getDate", homeAddressBean.getGet_time());
                        it.putExtra("backDate", homeAddressBean.getBack_time());
                        it.putExtra("swSattus", homeAddressBean.isSwSattus());
                        it.putExtra("city", tvCityG.getText().toString());
                        it.putExtra("getCity", tvCityG.getText().toString());
                        it.putExtra("latitude", homeAddressBean.isLatitude() + "");
                        it.putExtra("longitude", homeAddressBean.isLongitude() + "");
                        it.putExtra("start_latitude", homeAddressBean.getStart_latitude() + "");
                        it.putExtra("start_longitude", homeAddressBean.getStart_longitude() + "");
                        it.putExtra("end_latitude", homeAddressBean.getEnd_latitude() + "");
                        it.putExtra("end_longitude", homeAddressBean.getEnd_longitude() + "");
                        it.putExtra("address", tvGetAddressG.getText().toString());
                        requestCodeGo = 622;
                        someActivityLauncher.launch(it);
                    }
                    return;
                } else if ("".equals(tvBackAddressG.getText().toString())
                        || "请选择地址".equals(tvBackAddressG.getText().toString())) {
                    //如果是网点还回的话 跳转到自选网点还车页面
                    if (!homeAddressBean.isSwitchBackAddress()) {
                        Intent it = new Intent(getActivity(), DistributionSearchActivity.class);
                        it.putExtra("locationCity", homeAddressBean.getLocationCity());
                        it.putExtra("type", "back");
                        it.putExtra("isCircle", homeAddressBean.isSwitchBackAddress());
                        it.putExtra("cId", homeAddressBean.getRcarryplaceId());
                        it.putExtra("class", "MainActivityG");
                        // The return search uses the return city as "city", while "getCity" still
                        // carries the pickup city.
                        it.putExtra("city", tvBackCityG.getText().toString());
                        it.putExtra("latitude",  homeAddressBean.isLatitude() + "");
                        it.putExtra("swSattus", homeAddressBean.isSwSattus());
                        it.putExtra("getCity", tvCityG.getText().toString());
                        it.putExtra("longitude",  homeAddressBean.isLongitude() + "");
                        it.putExtra("start_latitude", homeAddressBean.getStart_latitude() + "");
                        it.putExtra("start_longitude", homeAddressBean.getStart_longitude() + "");
                        it.putExtra("end_latitude", homeAddressBean.getEnd_latitude() + "");
                        it.putExtra("end_longitude", homeAddressBean.getEnd_longitude() + "");
                        it.putExtra("address", tvBackAddressG.getText().toString());
                        it.putExtra("getDate", homeAddressBean.getGet_time());
                        it.putExtra("backDate", homeAddressBean.getBack_address());
                        requestCodeGo = 633;
                        someActivityLauncher.launch(it);
                    } else {
                        //圈子还车 选择的还车城市  如果有对应城市查询到的无网点，使用对应城市；如果没有归属城市进行选择、切换，用返回城市为还车城市
                        Intent it = new Intent(getActivity(), DistributionSearchActivity.class);
                        it.putExtra("locationCity", homeAddressBean.getLocationCity());
                        it.putExtra("getDate", homeAddressBean.getGet_time());
                        it.putExtra("backDate",homeAddressBean.getBack_address());
                        it.putExtra("type", "back");
                        it.putExtra("isCircle", homeAddressBean.isSwitchBackAddress());
                        it.putExtra("cId", homeAddressBean.getRcarryplaceId());
                        it.putExtra("class", "MainActivityG");
                        it.putExtra("city", tvBackCityG.getText().toString());
                        it.putExtra("getCity", tvCityG.getText().toString());
                        it.putExtra("latitude", homeAddressBean.isLatitude() + "");
                        it.putExtra("swSattus", homeAddressBean.isSwSattus());
                        it.putExtra("longitude", homeAddressBean.isLongitude() + "");
                        it.putExtra("start_latitude", homeAddressBean.getStart_latitude() + "");
                        it.putExtra("start_longitude", homeAddressBean.getStart_longitude() + "");
                        it.putExtra("end_latitude", homeAddressBean.getEnd_latitude() + "");
                        it.putExtra("end_longitude", homeAddressBean.getEnd_longitude() + "");
                        it.putExtra("address", tvBackAddressG.getText().toString());
                        requestCodeGo = 633;
                        someActivityLauncher.launch(it);
                    }
                    return;
                } else if (!homeAddressBean.isSwitchGetAddress()) {
                        //自选网点的话做一些时效判断
                        //获取下单后多久网店服务时间
                        long preSureTime = System.currentTimeMillis() + (homeAddressBean.getFetchServiceTime() * 60 * 60 * 1000);
                        Date preSuredate = new Date(preSureTime);
                        // The format must match get_time's pattern for timeCompare. Seconds are
                        // dropped, so a pickup in the same minute does not count as later.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        //格式化
                        String timePreSure = sdf.format(preSuredate);
                        int timeComplPreSure = DateFormatUtils.timeCompare(timePreSure, homeAddressBean.getGet_time());
                        if (timeComplPreSure == 1) { //在网店服务时间之后
                            //提示重新选择
                            ToastUtil.showToast("当前预约时间无法按时为您送达，建议您更换预约时间");
                            return;
                        }
                    // Only a self-chosen pickup that passes the time check is tracked here. Circle
                    // pickup skips both the check and this event.
                    BurialPointUtils.fyCarPageClick("0001");

                }
                // Differing cities go through getMakerG with the circle city when one is set,
                // otherwise the return city text. Matching cities go straight to the holiday
                // check. Only one of the two paths runs.
                if (!tvCityG.getText().toString().equals(tvBackCityG.getText().toString())) { //还车城市和取车城市不一致
                    Map<String, Object> map = new HashMap<>();
                    if (homeAddressBean.getBackCircleCity() == null || homeAddressBean.getBackCircleCity().equals("")) {
                        map.put("cityName", tvBackCityG.getText().toString());
                    } else {
                        map.put("cityName", homeAddressBean.getBackCircleCity());
                    }
                    getMakerG(map, 0);
                    return;
                } else {
                    isSatisfyHolidayG();
                }

                break;
        }
    }

    /**
     * A tab's target comes from openUrl. Null, empty or "HomeShortRentalFragment" gives short
     * rental. Any other unknown value switches no child, but type_view, index and the tab image
     * are still updated.
     */
    @OnClick({R.id.ll_one,R.id.ll_two,R.id.ll_three})
    public void onClickCpx(View view){
        switch (view.getId()){
            case R.id.ll_one:

                // With fewer than two product lines the first tab ignores clicks entirely.
                if (dataBeanList!=null&&dataBeanList.size()>=2) {
                    type_view = 0;
                    if (dataBeanList.get(0).getOpenUrl() != null && !dataBeanList.get(0).getOpenUrl().equals("") &&
                            !dataBeanList.get(0).getOpenUrl().equals("HomeShortRentalFragment")) {
                        if (dataBeanList.get(0).getOpenUrl().equals("HomeLongRentalFragment")) {
                            showDetailFragment(1, dataBeanList.get(0).getNavigationId());
                        } else if (dataBeanList.get(0).getOpenUrl().equals("HomeTestDriveFragment")) {
                            showDetailFragment(2, dataBeanList.get(0).getNavigationId());
                        }
                    } else {
                        showDetailFragment(0, dataBeanList.get(0).getNavigationId());
                    }
                    index = 0;
                    setImage(1);
                    // The pull-to-reveal second floor is attached only on the first tab and
                    // cleared on the second.
                    slMain.setSecondFloorView(second_floor);
                    BurialPointUtils.fyCarPageView("0001",getActivity());
                }

                break;
            case R.id.ll_two:
                type_view = 1;
                if (dataBeanList.get(1).getOpenUrl() != null && !dataBeanList.get(1).getOpenUrl().equals("") &&
                        !dataBeanList.get(1).getOpenUrl().equals("HomeShortRentalFragment")) {
                    if (dataBeanList.get(1).getOpenUrl().equals("HomeLongRentalFragment")) {
                        showDetailFragment(1, dataBeanList.get(1).getNavigationId());
                    } else if (dataBeanList.get(1).getOpenUrl().equals("HomeTestDriveFragment")) {
                        showDetailFragment(2, dataBeanList.get(1).getNavigationId());
                    }
                } else {
                    showDetailFragment(0, dataBeanList.get(1).getNavigationId());
                }
                index = 1;
                setImage(2);
                slMain.setSecondFloorView(null);
                BurialPointUtils.fyCarPageView("0125",getActivity());
                break;
            case R.id.ll_three:
                // Opens a separate screen without changing the selected tab or type_view.
                startActivity(new Intent(getActivity(), SubscriptionNewActivity.class));
                break;
        }
    }

}
