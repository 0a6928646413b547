/*
 * Shows a bottom-anchored, full-width dialog that lists shops grouped under cities, and lets the
 * user navigate to a shop or call it. The list adapter reports each item click with a group index,
 * a child index and a type. Type 1 goes through navigation into showDialog. showDialog checks
 * which of three map apps are installed, stores the shop's coordinates and name in lat, lng and
 * title, and slides up a panel with one entry per installed app. Tapping an entry hides the panel
 * via screenGone and starts that app from a URI built from the stored fields. Type 2 goes through
 * dial, which stores the number in finalPhone and shows a confirmation overlay whose right button
 * opens the dialer.
 */
package com.zentetec.mapleleaftrip.views;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.AvailableCityListAdapter;
import com.zentetec.mapleleaftrip.model.CardbagGetShopByCityListBean;
import com.zentetec.mapleleaftrip.utils.MapUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 可用列表弹窗
 */

public class AvailableCityListDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_up_calendar)
    ImageView ivUpCalendar;
    @BindView(R.id.rv_vertical)
    RecyclerView rvVertical;
    @BindView(R.id.view_bg_navigation)
    View viewBgNavigation;
    @BindView(R.id.tv_baidu)
    TextView tvBaidu;
    @BindView(R.id.view_baidu)
    View viewBaidu;
    @BindView(R.id.tv_gaode)
    TextView tvGaode;
    @BindView(R.id.view_gaode)
    View viewGaode;
    @BindView(R.id.tv_tengxun)
    TextView tvTengxun;
    @BindView(R.id.view_tengxun)
    View viewTengxun;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * Container of the map-app chooser; showDialog shows it, and it is set to GONE when
     * screenGone's animation ends.
     */
    @BindView(R.id.ll_bg_navigation)
    LinearLayout llBgNavigation;
    /**
     * Panel that both slide animations move; showDialog makes it visible and screenGone's end
     * callback sets it to GONE.
     */
    @BindView(R.id.ll_bot)
    LinearLayout llBot;
    @BindView(R.id.rl_bg_main)
    RelativeLayout rlBgMain;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;
    @BindView(R.id.view_close)
    View viewClose;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    /**
     * Call-confirmation overlay; dial shows it and either button handled by onViewClicked2 hides
     * it.
     */
    @BindView(R.id.rl_bg_phone)
    RelativeLayout rlBgPhone;
    /**
     * 百度地图包名
     */
    public static final String BAIDUMAP_PACKAGENAME = "com.baidu.BaiduMap";
    /**
     * 高德地图包名
     */
    public static final String AUTONAVI_PACKAGENAME = "com.autonavi.minimap";
    /**
     * qq地图包名
     */
    public static final String QQMAP_PACKAGENAME = "com.tencent.map";
  AvailableCityListAdapter adapter;
    /**
     * Context from the constructor, used for the adapter, the package lookups, the string
     * resources and the map launches; the dialer uses getContext() instead.
     */
    Context mContext;


    /**
     * Keeps the caller's list object itself; the adapter built in initView reads this same list
     * and the click handlers index into it. Although dataBeanList is declared further down, its
     * empty-list initializer runs before this body, so the caller's list is what remains.
     */
    public AvailableCityListDialog(Context context,
                                   List<CardbagGetShopByCityListBean.DataBean> dataBeanList) {
        super(context, R.style.SelectChangeCarDialog);
        this.mContext = context;
        this.dataBeanList = dataBeanList;
    }

    private List<CardbagGetShopByCityListBean.DataBean> dataBeanList = new ArrayList<>();
    String TAG = "AvailableCityListDialog";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_available_city_list);
        setCanceledOnTouchOutside(true);
        // Looks the annotated views up in the window's decor view, so it must follow
        // setContentView; every later use of the bound fields depends on it.
        ButterKnife.bind(this);
        // 窗口置于底部
        getWindow().setGravity(Gravity.BOTTOM);
        // The display width is in pixels, so on a 1080-pixel-wide screen the window becomes 1080
        // pixels wide whatever width the theme gives.
        Display defaultDisplay = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layOutParams = getWindow().getAttributes();
        // 设置该属性，达到全屏效果
        layOutParams.width = defaultDisplay.getWidth();
        // 将属性设置给窗体
        getWindow().setAttributes(layOutParams);
        // Needs rvVertical, which exists only after bind.
        initView();
    }

    private void initView() {
        // 设置布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvVertical.setLayoutManager(new LinearLayoutManager(mContext));
        // 设置Adapter
        adapter = new AvailableCityListAdapter(mContext, dataBeanList);
        rvVertical.setAdapter(adapter);
        // groupPosition picks the city entry in dataBeanList and childPosition the shop inside its
        // getShoplist(); any type other than 1 or 2 does nothing.
        adapter.setOnItemClickListener(new AvailableCityListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int groupPosition, int childPosition, int type) {
                if (type == 1) {
//                    门店导航
                    navigation(groupPosition, childPosition);
                } else if (type == 2) {
//                    门店电话
                    dial(dataBeanList.get(groupPosition).getShoplist().get(childPosition).getMobile());
                }
            }
        });
    }

    /**
     * 导航方法
     *
     * @param groupPosition
     * @param childPosition
     */
    public void navigation(int groupPosition, int childPosition) {
        // Concatenating with an empty string turns whatever the getters return into text; the
        // launchers later turn lat and lng back into numbers with Double.parseDouble.
        showDialog(dataBeanList.get(groupPosition).getShoplist().get(childPosition).getLatitude() + "",
                dataBeanList.get(groupPosition).getShoplist().get(childPosition).getLongitude() + "",
                dataBeanList.get(groupPosition).getShoplist().get(childPosition).getAddress());

    }

    /**
     * 关闭dialog时的效果
     */
    public void screenGone() {
        // Cancel and background taps are blocked until onAnimationEnd turns them back on, so those
        // two views cannot start screenGone again while the panel is moving out.
        tvCancel.setClickable(false);
        viewBgNavigation.setClickable(false);
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0.6f);
        animation.setDuration(200);
        llBot.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tvCancel.setClickable(true);
                viewBgNavigation.setClickable(true);
                llBot.setVisibility(View.GONE);
                llBgNavigation.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Number shown in the confirmation text and dialed by the right button in onViewClicked2; only
     * dial sets it.
     */
    String finalPhone;

    /**
     * @param phone 电话号码
     */
    public void dial(String phone) {
        if (phone == null || phone.equals("")) {
            phone = "4000000000";
        }
        finalPhone = phone;
        rlBgPhone.setVisibility(View.VISIBLE);
        tvText.setText("是否要拨打门店电话" + finalPhone);
    }

    /**
     * Taps on the top icon or on the main background close the whole dialog. This no-argument
     * overload is separate from onViewClicked(View), which handles the map chooser.
     */
    @OnClick({R.id.iv_up_calendar, R.id.rl_bg_main})
    public void onViewClicked() {
        dismiss();
    }

    /**
     * 判断app安装
     * 遍历所有包名
     *
     * @param packageName
     * @return
     */
    private boolean isAvilible(String packageName) {
        final PackageManager packageManager = mContext.getPackageManager();
        // Flag 0 requests only basic PackageInfo, and only packageName is read from it.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);

        List<String> packageNames = new ArrayList<String>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                packageNames.add(pinfo.get(i).packageName);
            }
        }
        return packageNames.contains(packageName);
    }

    /**
     * 判断app安装
     *
     * @param packageName
     * @return
     */
    private boolean isAvilibleNew(String packageName) {
        try {
            PackageManager packageManager = mContext.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }
    /**
     * Installed state of each map app. Every showDialog call overwrites all three flags before it
     * reads them, so the initial true never takes effect.
     */
    boolean baidu = true;
    boolean gaode = true;
    boolean tengxun = true;
    /**
     * 显示三方地图
     * 二级dialog显示部分
     *
     * @param LAT
     * @param LNG
     * @param TITLE
     */
    public void showDialog(String LAT, String LNG, String TITLE) {
        lat = LAT;
        lng = LNG;
        title = TITLE;
        if (isAvilible(BAIDUMAP_PACKAGENAME)) {
            baidu = true;
        } else {
            baidu = false;
        }
        if (isAvilible(AUTONAVI_PACKAGENAME)) {
            gaode = true;
        } else {
            gaode = false;
        }
        if (isAvilible(QQMAP_PACKAGENAME)) {
            tengxun = true;
        } else {
            tengxun = false;
        }
        if (!baidu && !gaode && !tengxun) {
            ToastUtil.showToast("请安装第三方地图方可导航");

        }else {
            if (baidu) {
                tvBaidu.setVisibility(View.VISIBLE);
                viewBaidu.setVisibility(View.VISIBLE);
            } else {
                tvBaidu.setVisibility(View.GONE);
                viewBaidu.setVisibility(View.GONE);
            }
            if (gaode) {
                tvGaode.setVisibility(View.VISIBLE);
                viewGaode.setVisibility(View.VISIBLE);
            } else {
                tvGaode.setVisibility(View.GONE);
                viewGaode.setVisibility(View.GONE);
            }
            if (tengxun) {
                tvTengxun.setVisibility(View.VISIBLE);
                viewTengxun.setVisibility(View.VISIBLE);
            } else {
                tvTengxun.setVisibility(View.GONE);
                viewTengxun.setVisibility(View.GONE);
            }
            llBgNavigation.setVisibility(View.VISIBLE);
            // Y moves from 1 to 0 relative to the panel itself: it starts one full panel height
            // below its place and ends in place over 300 ms. This is the reverse direction of
            // screenGone's 0 to 0.6.
            TranslateAnimation animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
            animation.setDuration(300);
            llBot.startAnimation(animation);
            llBot.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Destination set by showDialog; the fields stay empty until then. An empty or non-numeric lat
     * or lng makes Double.parseDouble throw inside the launchers, which catch the exception and
     * log it.
     */
    String lat = "";
    String lng = "";
    String title = "";


    /**
     * Each listed view first starts closing the chooser. Only the three app entries then launch an
     * app, so a tap on the background or on cancel just closes the panel.
     */
    @OnClick({R.id.view_bg_navigation, R.id.tv_baidu, R.id.tv_gaode, R.id.tv_tengxun, R.id.tv_cancel})
    public void onViewClicked(View view) {
        screenGone();
        switch (view.getId()) {
            case R.id.tv_baidu:
                invokeBaiDuMap();
                break;
            case R.id.tv_gaode:
                invokeAuToNaveMap();
                break;
            case R.id.tv_tengxun:
                invokeQQMap();
                break;
        }
    }

    /**
     * 调起百度地图导航
     */
    private void invokeBaiDuMap() {
        try {
            Intent intent = Intent.parseUri("intent://map/direction?destination=latlng:"
                    + lat + "," + lng + "|name:" + title
                    + "&mode=driving&src=" + mContext.getResources().getString(R.string.app_name) + "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end", 0);
            mContext.startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * 调起高德地图导航
     */
    private void invokeAuToNaveMap() {
        try {
            LatLng latLng = MapUtil.BD09ToGCJ02Two(Double.parseDouble(lat), Double.parseDouble(lng));
            Intent intent = Intent.getIntent("androidamap://navi?sourceApplication="
                    + mContext.getResources().getString(R.string.app_name) + "&poiname="
                    + title + "&lat=" + latLng.latitude + "&lon="
                    + latLng.longitude + "&dev=0");
            mContext.startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * 调起qq地图导航
     */
    private void invokeQQMap() {
        try {
            LatLng latLng = MapUtil.BD09ToGCJ02Two(Double.parseDouble(lat), Double.parseDouble(lng));
            String uri = "routeplan?type=drive&from=&fromcoord=&to="
                    + title + "&tocoord=" + latLng.latitude + ","
                    + latLng.longitude + "&policy=1";
            String clientUri = "qqmap://map/" + uri + "&referer=" + mContext.getResources().getString(R.string.app_name);
            Intent intent = Intent.parseUri(clientUri, 0);
            mContext.startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Both buttons close the overlay. rl_right then opens the dialer with "tel:" plus finalPhone;
     * ACTION_DIAL only fills in the number and does not place the call.
     */
    @OnClick({R.id.rl_left, R.id.rl_right})
    public void onViewClicked2(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                rlBgPhone.setVisibility(View.GONE);
                break;
            case R.id.rl_right:
                rlBgPhone.setVisibility(View.GONE);
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + finalPhone));
                getContext().startActivity(intent);
                break;
        }
    }

}
