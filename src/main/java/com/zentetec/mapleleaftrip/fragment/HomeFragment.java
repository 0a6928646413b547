package com.zentetec.mapleleaftrip.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;
import com.baidu.location.LocationClient;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.SedActivityAdapter;
import com.zentetec.mapleleaftrip.adapter.SedDateAdapter;
import com.zentetec.mapleleaftrip.adapter.SedMsAdapter2;
import com.zentetec.mapleleaftrip.adapter.SedMsCityAdapter;
import com.zentetec.mapleleaftrip.adapter.SedSxzAdapter;
import com.zentetec.mapleleaftrip.adapter.SedYhqAdapter;
import com.zentetec.mapleleaftrip.fymodel.MainActivityModel;
import com.zentetec.mapleleaftrip.model.HomeAddressBean;
import com.zentetec.mapleleaftrip.model.ProductLineBean;
import com.zentetec.mapleleaftrip.model.SedActivityBean;
import com.zentetec.mapleleaftrip.model.SedCKActivityBean;
import com.zentetec.mapleleaftrip.model.SedGrabTicketsListBean;
import com.zentetec.mapleleaftrip.views.CheckOrderDetailsBottomDialog;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.OrderDetailsBottomDialog;
import com.zentetec.mapleleaftrip.views.PullSedNestedScrollView;
import com.zentetec.mapleleaftrip.views.PullToRevealNestedScrollView;
import com.zentetec.mapleleaftrip.views.TelTextView;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import pl.droidsonroids.gif.GifImageView;
import rx.Subscription;
import android.content.Intent;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.core.content.ContextCompat;
import butterknife.ButterKnife;
import com.zentetec.mapleleaftrip.coupons.model.MyCouponsBean;
import com.zentetec.mapleleaftrip.model.CityListSedBean;
import com.zentetec.mapleleaftrip.model.TailwindCarClientBaseBean;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.zentetec.mapleleaftrip.utils.LanguageUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import org.greenrobot.eventbus.EventBus;
import android.util.DisplayMetrics;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.zentetec.mapleleaftrip.activity.CheckOrderWebActivity;
import com.zentetec.mapleleaftrip.activity.MapleCardCenterActivity;
import com.zentetec.mapleleaftrip.activity.SedSxzDetailActivity;
import com.zentetec.mapleleaftrip.coupons.activity.MyCouponsActivity;
import com.zentetec.mapleleaftrip.push.NotificationUtil;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import android.content.res.Resources;
import android.view.MotionEvent;
import androidx.fragment.app.FragmentTransaction;
import butterknife.OnClick;
import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.activity.DistributionSearchActivity;
import com.zentetec.mapleleaftrip.activity.SubscriptionNewActivity;
import com.zentetec.mapleleaftrip.event.EventLongbu;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import com.daltavel.datepickerlibrary.CalendarUtil;
import com.daltavel.datepickerlibrary.DatePopupWindow;
import com.zentetec.mapleleaftrip.utils.DateUtil;
import java.util.Calendar;
import android.widget.CompoundButton;
import com.zentetec.mapleleaftrip.model.IsAnyShopDistribution;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import java.io.IOException;
import okhttp3.ResponseBody;
import retrofit2.adapter.rxjava.HttpException;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.zentetec.mapleleaftrip.fyobserve.BaseObserve;
import com.zentetec.mapleleaftrip.model.ByCityGetIsDistantOpenBean;
import com.zentetec.mapleleaftrip.model.SatisfyHoliday;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import android.graphics.Color;
import com.zentetec.mapleleaftrip.activity.CitySelectNewActivity;
import com.zentetec.mapleleaftrip.model.SearchStoreList;
import com.zentetec.mapleleaftrip.event.EventMarker;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.widget.OverScroller;
import com.bumptech.glide.Glide;
import com.zentetec.mapleleaftrip.activity.WebActivity;
import com.zentetec.mapleleaftrip.contants.Contants;
import com.zentetec.mapleleaftrip.model.FloatingLayerBannerBean;
import com.zentetec.mapleleaftrip.model.GetUrlBean;
import java.lang.reflect.Field;
import android.view.animation.ScaleAnimation;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.zentetec.mapleleaftrip.activity.LongRentWebActivity;
import com.zentetec.mapleleaftrip.activity.PorscheWebActivity;
import com.zentetec.mapleleaftrip.activity.QianDaoWebActivity;
import com.zentetec.mapleleaftrip.event.EventSed;
import android.app.ActivityOptions;
import android.provider.Settings;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.LoginActivityStatusListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.google.gson.reflect.TypeToken;
import com.zentetec.mapleleaftrip.activity.LoginActivity;
import com.zentetec.mapleleaftrip.application.MyApplication;
import com.zentetec.mapleleaftrip.event.EventBannerSed;
import com.zentetec.mapleleaftrip.event.EventWebLoginRefresh;
import com.zentetec.mapleleaftrip.model.Login;
import com.zentetec.mapleleaftrip.syUtils.ConfigUtils;
import com.zentetec.mapleleaftrip.utils.AnalysisUtil;
import com.zentetec.mapleleaftrip.utils.BindAndUnBoundUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import org.json.JSONObject;
import com.zentetec.mapleleaftrip.activity.BaiduMapAddressActivity;
import com.zentetec.mapleleaftrip.event.EventSedSxz;
import com.zentetec.mapleleaftrip.model.JavaBean;
import com.zentetec.mapleleaftrip.views.RedLSuccessdialog;
import android.net.Uri;
import android.os.Build;
import com.zentetec.mapleleaftrip.event.EventSedClose;

/**
 * 首页
 * <p>
 * Holds the pickup and return city and location for a booking form. It keeps the text views and
 * homeAddressBean in step with what each picker returns.
 * Home tab. It hosts up to three child fragments (short rental, long rental, test drive) in
 * R.id.frameLayout and switches between them by hiding and showing, so each child keeps its state.
 * type_view (0 or 1) and index both record which of the first two tabs is selected.
 * Pick-up and return form. All state lives in homeAddressBean, and the views are redrawn from it.
 * Home booking panel. One HomeAddressBean instance holds the pickup and return choices; the
 * requests below update it and the views, and the holiday check finally posts it.
 * Home screen for choosing pick-up and return cities and addresses; each choice can be a store or
 * door-to-door service. All selections live in homeAddressBean, and the views mirror it.
 * Home booking form. Every pickup and return choice is kept in homeAddressBean. The handlers that
 * read and write it all run on the main thread, through observeOn(mainThread) and ThreadMode.MAIN.
 * Home tab. It resolves the user's city with a one-shot Baidu location fix, loads that city's
 * product lines and opens the detail page for the first line. It also keeps the pickup and return
 * time windows in homeAddressBean.
 * Home tab screen. Views are bound through ButterKnife, so every bound field is null until binding
 * has run.
 * Home screen fragment that loads the user's coupon-grab sessions and picks a layout by how many
 * come back. No data hides the area. One session uses the single-session panel. Two or three use
 * the fixed slots rl_88, rl_99 and rl_1010, which show data indices 0, 1 and 2. More than three
 * use the scrolling list rl_list_date.
 * Home screen fragment. homeAddressBean holds the pickup ("get") and return ("back") choices, and
 * the request methods below fill it and the bound views from server replies.
 */
public class HomeFragment extends Fragment {
    /**
     * Request codes for the car-return, car-pickup and city pickers. They must stay distinct from
     * each other and from any other request code this screen uses, because the result handler
     * tells the pickers apart only by this number. A fragment's startActivityForResult accepts
     * only codes that fit in the lower 16 bits (at most 65535), and 633, 622 and 900 are well
     * inside that.
     */
    private static final int BACK_CAR_RESULT_G = 633;
    private static final int GET_CAR_RESULT_G = 622;
    private static final int GET_CITY_RESULT_G = 900;
    private static final String TAG = "MainActivity";

    Activity activity_dl;
    @BindView(R.id.rl_tab_main)
    RelativeLayout rl_tab_main;
    @BindView(R.id.btn_back)
    RelativeLayout btn_back;
    @BindView(R.id.ll_sed)
    RelativeLayout ll_sed;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;

    @BindView(R.id.pull_image)  //箭头
            ImageView pullImage;

    //frangment
    private Fragment mCurrentFragment;
    private HomeLongRentalFragment homeLongRentalFragment;
    private HomeShortRentalFragment homeShortRentalFragment;
    private HomeTestDriveFragment homeTestDriveFragment;
    private View mDecorView;
    /**
     * 底部引导
     */
    @BindView(R.id.guide_pull_down)
    TextView guideView;
    @BindView(R.id.ll_main_bg)  //默认背景
            LinearLayout llMainBg;
    @BindView(R.id.btn_select)  //城市
            TextView btn_select;
    @BindView(R.id.iv_login)   //登陆
            ImageView iv_login;
    @BindView(R.id.sl_main) //滚动
            PullToRevealNestedScrollView slMain;
    /**
     * Mirrors the last state reported by slMain's second-floor listener.
     */
    /**
     * Starts false.
     */
    private boolean isSedOpen;

    @BindView(R.id.frameLayout)  //frangment
            FrameLayout frameLayout;

    @BindView(R.id.llview)
    LinearLayout llView;
    @BindView(R.id.tv_2_g)
    TextView tv2G;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_wz)
    TextView tv_wz;
    @BindView(R.id.tv_text_wz)
    TextView tv_text_wz;
    @BindView(R.id.tv_tian)
    TextView tv_tian;
    @BindView(R.id.view1)
    View view1;

    @BindView(R.id.ll_1_g)   //地图地址模块
            LinearLayout ll1G;
    @BindView(R.id.ll_2_g)  //地图更多城市模块
            LinearLayout ll2G;
    @BindView(R.id.ll_return_g)
    LinearLayout llReturnG;
    @BindView(R.id.tv_get_address_g)  //地图地址模块
            TextView tvGetAddressG;
    @BindView(R.id.tv_back_address_g)  //地图地址模块
            TextView tvBackAddressG;
    @BindView(R.id.tv_1_g)    //自取自还
            TextView tv1G;
    @BindView(R.id.switch_get_address_g)   //地图-地址  自取自还   异地取还
            Switch switchGetAddressG;
    @BindView(R.id.switch_back_address_g)
    Switch switchBackAddressG;

    @BindView(R.id.iv_get_address_g)
    ImageView ivGetAddressG;
    @BindView(R.id.iv_back_address_g)
    ImageView ivBackAddressG;
    @BindView(R.id.iv_back_address_ss_g)
    ImageView ivBackAddressSsG;

    @BindView(R.id.rl_close)  //点击非选择区域
            RelativeLayout rlClose;

    /**
     * 选择框
     */
    @BindView(R.id.view_select_layout)  //阴影层选择框
            View view_select_layout;
    @BindView(R.id.ll_select_layout)  //阴影层选择框
            LinearLayout rlSelectLayout;

    //    取车还车
    /*  取车还车的地址和城市 */
    @BindView(R.id.tv_get_car_city_g)
    TextView tv_get_car_city_g;
    @BindView(R.id.ll_time_start_g)
    LinearLayout llTimeStartG;
    @BindView(R.id.tv_get_car_address_g)
    TextView tvGetCarAddressG;

    @BindView(R.id.tv_back_car_city_g)
    TextView tv_back_car_city_g;
    @BindView(R.id.ll_time_end_g)
    LinearLayout llTimeEndG;
    @BindView(R.id.tv_back_car_address_g)
    TextView tvBackCarAddressG;

    @BindView(R.id.tv_city_g)
    TextView tvCityG;
    @BindView(R.id.tv_back_city_g)
    TextView tvBackCityG;
    @BindView(R.id.tv_time1_g)
    TextView tvTime1G;
    @BindView(R.id.tv_time2_g)
    TextView tvTime2G;
    @BindView(R.id.tv_selected_time_g)
    TelTextView mTvSelectedTimeG;
    @BindView(R.id.tv_selected_time2_g)
    TelTextView mTvSelectedTime2G;

    // 取车还车的日期（单独抽出来的）
    @BindView(R.id.tv_get_car_address_single)
    TextView tv_get_car_address_single;
    @BindView(R.id.tv_get_car_time)
    TextView tv_get_car_time;

    @BindView(R.id.tv_back_car_address_single)
    TextView tv_back_car_address_single;
    @BindView(R.id.tv_back_car_time)
    TextView tv_back_car_time;

    /* 同城异地 */
    @BindView(R.id.sw_different_g)
    Switch swDifferentG;

    /* 取车时间 */
    @BindView(R.id.tv_day_g)
    TextView tvDayG;
    @BindView(R.id.tv_day_single)
    TextView tv_day_single;


    /*还车按钮*/
    @BindView(R.id.tv_back_home)
    TextView tv_back_home;

    /*城市选择*/
    @BindView(R.id.rl_list_city)
    RecyclerView rl_list_city;
    /*日期选择*/
    @BindView(R.id.rl_list_date)
    RecyclerView rl_list_date;
    /*里程选择and时长选择*/
    @BindView(R.id.rl_list_ms)
    RecyclerView rl_list_ms;
    /*优惠券选择*/
    @BindView(R.id.rl_list_yhq)
    RecyclerView rl_list_yhq;
    @BindView(R.id.tv_yhq_gd)
    TextView tv_yhq_gd;
    int isListType;

    private MainActivityModel mModel;

    //    自取自还
    @BindView(R.id.second_floor)
    LinearLayout second_floor;
    @BindView(R.id.ll_one)
    RelativeLayout llOne;
    @BindView(R.id.ll_two)
    RelativeLayout llTwo;
    @BindView(R.id.ll_three)
    RelativeLayout llThree;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.iv_three)
    ImageView ivThree;

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";//微信APPID

    //分割线
    int width_all;
    /**
     * True when a date popup may be opened; see createCustomDatePickerG.
     */
    private boolean statusG = true;

    private View view;
    Unbinder unbinder;
    String city;
    String cpCity;
    String language;
    /*长租*/
    @BindView(R.id.iv_sy)
    ImageView iv_sy;
    @BindView(R.id.iv_qw)
    ImageView iv_qw;
    @BindView(R.id.iv_qb)
    ImageView iv_qb;

    
    /* ******************************************** 活动详情********************************************* */
    @BindView(R.id.iv_hd)
    ImageView iv_hd;
    @BindView(R.id.iv_hd_zx)
    ImageView iv_hd_zx;
    @BindView(R.id.iv_image_hd)
    ImageView iv_image_hd;
    @BindView(R.id.iv_banner_mr_el)
    ImageView iv_banner_mr_el;

    @BindView(R.id.tv_hd_text)
    TextView tv_hd_text;

    private SedActivityAdapter sedActivityAdapter;//活动消息
    private SedSxzAdapter sedSxzAdapter;

    /**
     * Created at declaration so the list is empty rather than null before the first load.
     */
    List<SedActivityBean.DataBean> dataBeanListActivity = new ArrayList<>();

    List<SedCKActivityBean.DataBean> dataSxzList = new ArrayList<>();

    //    价格列表
    @BindView(R.id.rl_list_hd)
    RecyclerView rl_list_hd;

    //分割线
    @BindView(R.id.tv_yd_money_g)
    TextView tvYdMoneyG;  //异地
    @BindView(R.id.tv_xz)
    TextView tv_xz;
    @BindView(R.id.tv_yd)
    TextView tv_yd;
    float yd_num;

    /**
     * Click locks for grabCard (aType) and the detail dialog (bType). true means a click is
     * accepted.
     */
    boolean aType = true;
    boolean bType = true;

    /**
     * Set this to the code of the picker before launching it. The callback picks a branch from
     * this field together with the result code, because ActivityResult carries no request code. If
     * it is left at 0 or any unlisted value, every result is ignored.
     */
    /**
     * Holds the code of the screen most recently opened from here: 633 for the return-address
     * search and 900 for city selection. Every launch overwrites it.
     */
    private int requestCodeGo;

    @BindView(R.id.rl_ms_hd)
    RelativeLayout rl_ms_hd;//整体容器

    @BindView(R.id.ll_zz_q)
    LinearLayout ll_zz_q;//整体容器
    @BindView(R.id.rl_ms)
    RelativeLayout rl_ms;
    @BindView(R.id.ll_bar)
    LinearLayout ll_bar;
    @BindView(R.id.iv_bar)
    ImageView iv_bar;
    @BindView(R.id.rl_sed_image)
    RelativeLayout rl_sed_image;
    @BindView(R.id.iv_ms)
    ImageView iv_ms;
    @BindView(R.id.iv_sxz)
    ImageView iv_sxz;
    @BindView(R.id.tv_ms_text)
    TextView tv_ms_text;
    @BindView(R.id.tv_sxz_text)
    TextView tv_sxz_text;

    @BindView(R.id.rl_szx)
    RelativeLayout rl_szx;
    @BindView(R.id.ll_lia)
    LinearLayout ll_lia;
    @BindView(R.id.rl_image_dong)
    RelativeLayout rl_image_dong;
    @BindView(R.id.image_dong)
    GifImageView image_dong;
    @BindView(R.id.iv_one1)
    ImageView ivOne1;
    @BindView(R.id.iv_two1)
    ImageView ivTwo1;

    //    活动模块标签
    @BindView(R.id.iv_ms_zx)
    ImageView iv_ms_zx;
    @BindView(R.id.iv_sxz_zx)
    ImageView iv_sxz_zx;

    @BindView(R.id.tv_text_1)
    TextView tv_text_1;
    @BindView(R.id.tv_text_0)
    TextView tv_text_0;

    @BindView(R.id.rl_list_sxz)
    RecyclerView rl_list_sxz;
    @BindView(R.id.ll_sxz)
    LinearLayout ll_sxz;

    /* 1010 */
    @BindView(R.id.rl_1010)
    RelativeLayout rl_1010;
    /* 88 */
    @BindView(R.id.rl_88)
    RelativeLayout rl_88;

    /* 99 */
    @BindView(R.id.rl_99)
    RelativeLayout rl_99;

    //    活动日期
    @BindView(R.id.t_88)
    TextView t_88;
    @BindView(R.id.t_88_1)
    TextView t_88_1;

    @BindView(R.id.t_99)
    TextView t_99;
    @BindView(R.id.t_99_1)
    TextView t_99_1;

    @BindView(R.id.t_1010)
    TextView t_1010;

    @BindView(R.id.tv_date_88)
    TextView tv_date_88;
    @BindView(R.id.tv_date_88_1)
    TextView tv_date_88_1;

    @BindView(R.id.tv_text_88)
    TextView tv_text_88;
    //    99
    @BindView(R.id.tv_date_99)
    TextView tv_date_99;
    @BindView(R.id.tv_date_99_1)
    TextView tv_date_99_1;

    @BindView(R.id.tv_text_99)
    TextView tv_text_99;
    //    1010
    @BindView(R.id.tv_date_1010)
    TextView tv_date_1010;
    @BindView(R.id.tv_date_1010_1)
    TextView tv_date_1010_1;

    @BindView(R.id.tv_text_1010)
    TextView tv_text_1010;
    //    活动图标
    @BindView(R.id.iv_cjk)
    ImageView iv_cjk;
    @BindView(R.id.iv_gm)
    ImageView iv_gm;
    @BindView(R.id.iv_99)
    ImageView iv_99;//优惠券
    @BindView(R.id.iv_88)
    ImageView iv_88;
    @BindView(R.id.iv_1010)
    ImageView iv_1010;
    //pz
    @BindView(R.id.iv_pz_type)
    ImageView iv_pz_type;
    //pz 专享价
    @BindView(R.id.rl_hd)
    RelativeLayout rl_hd;
    @BindView(R.id.ll_hd)
    LinearLayout ll_hd;
    @BindView(R.id.ll_qq)
    LinearLayout ll_qq;//抢券

    @BindView(R.id.tv_c_name)
    TextView tv_c_name;
    @BindView(R.id.tv_c_type)
    TextView tv_c_type;

    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.iv_peng_99)
    ImageView iv_peng_99;
    @BindView(R.id.iv_peng_88)
    ImageView iv_peng_88;
    @BindView(R.id.iv_peng_1010)
    ImageView iv_peng_1010;
    @BindView(R.id.rl_address_date)
    RelativeLayout rl_address_date;
    @BindView(R.id.iv_qiang)
    ImageView ivQiang;
    @BindView(R.id.banner_sed)
    ConvenientBanner banner_sed;
    @BindView(R.id.ll_main_ms)
    LinearLayout ll_main_ms;
    /**
     * The one countdown this fragment drives. The multi-session path cancels it before starting
     * another, so only one tick source updates tv_h, tv_m and tv_s at a time.
     */
    /**
     * A CountDownTimer keeps calling onTick and onFinish until cancel() is called, regardless of
     * the fragment's state, so it must be cancelled before the bound views go away.
     */
    CountDownTimer timer;
    @BindView(R.id.tv_h)
    TextView tv_h;
    @BindView(R.id.tv_m)
    TextView tv_m;
    @BindView(R.id.tv_s)
    TextView tv_s;
    @BindView(R.id.tv_ms)
    TextView tv_ms;
    private SedDateAdapter sedDateAdapter;


    private SedMsCityAdapter sedMsCityAdapter;
    /**
     * Evaluated when the fragment is constructed, before it is attached, so this holds null until
     * onCreateView assigns it.
     */
    Context context = getContext();
    /**
     * One bean per fragment instance, changed in place by every picker result. City comparisons
     * read the text views, not this bean.
     */
    /**
     * Single holder of the pick-up and return state. setData renders from it, and the switch
     * listener writes back into it.
     */
    /**
     * This instance is changed in place and posted by isSatisfyHolidayG, so subscribers get this
     * same object, not a snapshot of it.
     */
    /**
     * Holds both the pickup (fetch) and return window, so every write below must pick the right
     * side.
     */
    HomeAddressBean homeAddressBean = new HomeAddressBean(); //记录原有的城市
    private SedYhqAdapter sedYhqAdapter;
    int index = 0;


    /**
     * Mirrors the data of the last successful product line response. It is cleared on request
     * errors.
     */
    /**
     * Created at declaration so the list is empty rather than null before the first load.
     */
    List<ProductLineBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Holds the sessions from the latest successful response. It is cleared and refilled on every
     * code-200 reply, so it never mixes entries from two responses.
     */
    private List<SedGrabTicketsListBean.DataBean> list = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * The handler is bound to the looper of the thread that constructs the fragment.
     */
    /**
     * Bound to the looper of the thread that constructs the fragment. The debounce resets and the
     * delayed scroll reset run there.
     */
    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs the
     * fragment.
     */
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment, and
     * construction throws if that thread has none. Posted runnables are not cleared by the
     * fragment lifecycle and must be removed explicitly.
     */
    Handler handlerView = new Handler();


    /**
     * Starts false.
     */
    private boolean isDown;
    int type_view = 0;

    /**
     * This pattern must match the one passed to dateDiff, since get/back times are stored with it
     * and later parsed with that pattern.
     */
    /*  时间选择器*/
    final SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * The month has no leading zero but the day is always two digits, so a month of 3 and a day of
     * 5 format as 3月05日.
     */
    final SimpleDateFormat mdf = new SimpleDateFormat("M月dd日");
    /**
     * Shows the 24-hour clock with two-digit hour and minute.
     */
    private SimpleDateFormat hmf = new SimpleDateFormat("HH:mm"); //时间格式

    /**
     * Both requests assign this field, so it holds only the most recently started request.
     */
    /**
     * Handle for the in-flight selectCardGrabbing request, kept so the subscription can be reached
     * after this method returns.
     */
    /**
     * Each request method overwrites this field, so it only ever holds the most recent request's
     * subscription.
     */
    /**
     * An rx Subscription keeps delivering results until unsubscribe() is called. Any request still
     * in flight can complete after the view is gone.
     */
    private Subscription subscription;

    @BindView(R.id.indicatorContainer)
    LinearLayout indicatorContainer;

    @BindView(R.id.nl_sed)
    PullSedNestedScrollView nl_sed; //秒杀nestedScrollView

    int randomNumber;
    private SedMsAdapter2 sedMsAdapter2; //date2时间和里程

    private LocationClient locationClient;

    @BindView(R.id.tv_weekend1_g)
    TextView tvWeekend1G;

    @BindView(R.id.tv_weekend2_g)
    TextView tvWeekend2G;

    SedGrabTicketsListBean.DataBean dataBean;

    SharedPreferences loginPreferences;
    Random random;

    SedGrabTicketsListBean.DataBean couponData; //抢券

    String id;
    OrderDetailsBottomDialog detailsBottomDialog;
    private Loadingdialog loadingdialog;
    CheckOrderDetailsBottomDialog detailsBottomDialogMoreYJ;

    /**
     * This is registered in a field initializer because AndroidX requires
     * registerForActivityResult to run before the fragment is created. Registering later, such as
     * in a click handler, throws. One launcher serves every picker, so only requestCodeGo tells
     * the results apart.
     */
    private ActivityResultLauncher<Intent> someActivityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Every matched branch reads extras from data. City results read "city", and
                    // location results also read "address", "shop_id", "latitude" and "longitude".
                    Intent data = result.getData();
                    int resultCode = result.getResultCode();
                    // Request code 900 is shared by two results: 300 carries the pickup city and
                    // 301 the return city. A canceled result (code 0) matches no branch.
                    if (requestCodeGo == GET_CITY_RESULT_G && resultCode == 300) { //取车城市
                        // String.equals(null) is false, so a missing "city" extra counts as a
                        // change. Picking the city already shown does nothing: the circle fields
                        // stay and yDMoneyStatusG is not called.
                        if (!tvCityG.getText().toString().equals(data.getStringExtra("city"))) {
                            // When isSwSattus is true, the two sides are independent and only the
                            // pickup circle is reset. Otherwise both cities take the chosen one
                            // and both circles are cleared, which keeps pickup and return in one
                            // city.
                            if (homeAddressBean.isSwSattus()) {
                                // The id, strategy id and circle city are always cleared as a
                                // group, so no side keeps part of a circle selection.
                                homeAddressBean.setGetCircleId("");
                                homeAddressBean.setGetCircleStrategyId("");
                                homeAddressBean.setGetCircleCity("");
                                tvCityG.setText(data.getStringExtra("city"));
                                // The argument is 1 after a pickup-only change, 2 after a
                                // return-only change, and 0 when both sides were reset.
                                setMrSm(1);

                            } else {
                                homeAddressBean.setGetCircleId("");
                                homeAddressBean.setGetCircleStrategyId("");
                                homeAddressBean.setGetCircleCity("");
                                homeAddressBean.setBackCircleId("");
                                homeAddressBean.setBackCircleStrategyId("");
                                homeAddressBean.setBackCircleCity("");
                                tvCityG.setText(data.getStringExtra("city"));
                                tvBackCityG.setText(data.getStringExtra("city"));
                                setMrSm(0);

                            }
                            // This runs only when the shown city actually changed.
                            yDMoneyStatusG();
                        }
                    } else if (requestCodeGo == GET_CITY_RESULT_G && resultCode == 301) { //还车城市
                        if (!tvBackCityG.getText().toString().equals(data.getStringExtra("city"))) {
                            // This mirrors the pickup-city branch: independent mode touches only
                            // the return side, and otherwise both sides take the returned city.
                            if (homeAddressBean.isSwSattus()) {
                                homeAddressBean.setBackCircleId("");
                                homeAddressBean.setBackCircleStrategyId("");
                                homeAddressBean.setBackCircleCity("");
                                tvBackCityG.setText(data.getStringExtra("city"));
                                setMrSm(2);

                            } else {
                                homeAddressBean.setGetCircleId("");
                                homeAddressBean.setGetCircleStrategyId("");
                                homeAddressBean.setGetCircleCity("");
                                homeAddressBean.setBackCircleId("");
                                homeAddressBean.setBackCircleStrategyId("");
                                homeAddressBean.setBackCircleCity("");
                                tvCityG.setText(data.getStringExtra("city"));
                                tvBackCityG.setText(data.getStringExtra("city"));
                                setMrSm(0);

                            }
                            yDMoneyStatusG();
                        }
                    } else if (requestCodeGo == GET_CAR_RESULT_G && resultCode == 1000) { //取车地点
                        tvGetAddressG.setText(data.getStringExtra("address"));
                        // 622 results fill the pickup fields (Pcarryplace and start coordinates).
                        // 633 results fill the return fields (Rcarryplace and end coordinates).
                        homeAddressBean.setPcarryplaceId(data.getStringExtra("shop_id"));
                        // A missing coordinate extra is stored as 0.0 rather than leaving the old
                        // value.
                        homeAddressBean.setStart_latitude(data.getDoubleExtra("latitude", 0));
                        homeAddressBean.setStart_longitude(data.getDoubleExtra("longitude", 0));
                        // This runs before the mode branch for every location result, with the
                        // current mode passed in.
                        saveOrTakeG(data, homeAddressBean.isSwSattus());
                        if (homeAddressBean.isSwSattus()) {
                            // In independent mode, only the pickup flag is set and only the pickup
                            // circle is cleared.
                            homeAddressBean.setSwitchGetAddress(true);
                            tvCityG.setText(data.getStringExtra("city"));
                            getIsSwitchopG(true);
                            homeAddressBean.setGetCircleId("");
                            homeAddressBean.setGetCircleStrategyId("");
                            homeAddressBean.setGetCircleCity("");
                        } else {
                            // In linked mode, both flags are forced to true before the nested
                            // checks below read them.
                            homeAddressBean.setSwitchGetAddress(true);
                            homeAddressBean.setSwitchBackAddress(true);
                            homeAddressBean.setGetCircleId("");
                            homeAddressBean.setGetCircleStrategyId("");
                            homeAddressBean.setGetCircleCity("");
                            homeAddressBean.setBackCircleId("");
                            homeAddressBean.setBackCircleStrategyId("");
                            homeAddressBean.setBackCircleCity("");
                            // tvCityG has not been updated yet on this path, so this tests whether
                            // the return city matched the old pickup city.
                            if (tvBackCityG.getText().toString().equals(tvCityG.getText().toString())) {
                                if (homeAddressBean.isSwitchGetAddress() && homeAddressBean.isSwitchBackAddress() && tvCityG.getText().toString().equals(tvBackCityG.getText().toString())) {
                                    tvCityG.setText(data.getStringExtra("city"));
                                    tvBackAddressG.setText(data.getStringExtra("address"));
                                    tvBackCityG.setText(data.getStringExtra("city"));
                                    homeAddressBean.setRcarryplaceId(data.getStringExtra("shop_id"));
                                    homeAddressBean.setEnd_latitude(data.getDoubleExtra("latitude", 0));
                                    homeAddressBean.setEnd_longitude(data.getDoubleExtra("longitude", 0));
                                    getIsSwitchopG(true);
                                    getIsSwitchopG(false);

                                } else if (!homeAddressBean.isSwitchGetAddress() && !homeAddressBean.isSwitchBackAddress() && tvCityG.getText().toString().equals(tvBackCityG.getText().toString())) {
                                    tvCityG.setText(data.getStringExtra("city"));
                                    tvBackAddressG.setText(data.getStringExtra("address"));
                                    tvBackCityG.setText(data.getStringExtra("city"));
                                    homeAddressBean.setRcarryplaceId(data.getStringExtra("shop_id"));
                                    homeAddressBean.setEnd_latitude(data.getDoubleExtra("latitude", 0));
                                    homeAddressBean.setEnd_longitude(data.getDoubleExtra("longitude", 0));
                                    getIsSwitchopG(true);
                                    getIsSwitchopG(false);

                                } else {
                                    tvCityG.setText(data.getStringExtra("city"));
                                    // tvCityG was updated just above, so this compares the new
                                    // pickup city with the return city. When they already match,
                                    // only the pickup side is refreshed.
                                    if (!tvBackCityG.getText().toString().equals(tvCityG.getText().toString())) {
                                        saveOrTakeG(data, homeAddressBean.isSwSattus());
                                        homeAddressBean.setSwitchBackAddress(homeAddressBean.isSwitchGetAddress());
                                        tvBackAddressG.setText(data.getStringExtra("address"));
                                        tvBackCityG.setText(data.getStringExtra("city"));
                                        homeAddressBean.setRcarryplaceId(data.getStringExtra("shop_id"));
                                        homeAddressBean.setEnd_latitude(data.getDoubleExtra("latitude", 0));
                                        homeAddressBean.setEnd_longitude(data.getDoubleExtra("longitude", 0));
                                        getIsSwitchopG(true);
                                        getIsSwitchopG(false);
                                    } else {
                                        getIsSwitchopG(true);
                                    }
                                }
                            } else {
                                tvCityG.setText(data.getStringExtra("city"));
                                tvBackAddressG.setText(data.getStringExtra("address"));
                                tvBackCityG.setText(data.getStringExtra("city"));
                                homeAddressBean.setRcarryplaceId(data.getStringExtra("shop_id"));
                                homeAddressBean.setEnd_latitude(data.getDoubleExtra("latitude", 0));
                                homeAddressBean.setEnd_longitude(data.getDoubleExtra("longitude", 0));
                                // Once the return side is overwritten with the pickup location,
                                // the return switch mirrors the pickup switch.
                                homeAddressBean.setSwitchBackAddress(homeAddressBean.isSwitchGetAddress());
                                getIsSwitchopG(true);
                                getIsSwitchopG(false);

                            }
                        }
                        // This runs after every pickup-location result, once both sides are
                        // settled.
                        yDMoneyStatusG();
                    } else if (requestCodeGo == BACK_CAR_RESULT_G && resultCode == 1000) { //还车地点
                        tvBackCityG.setText(data.getStringExtra("city"));
                        tvBackAddressG.setText(data.getStringExtra("address"));
                        homeAddressBean.setRcarryplaceId(data.getStringExtra("shop_id"));
                        homeAddressBean.setEnd_latitude(data.getDoubleExtra("latitude", 0));
                        homeAddressBean.setEnd_longitude(data.getDoubleExtra("longitude", 0));
                        saveOrTakeG(data, homeAddressBean.isSwSattus());
                        if (homeAddressBean.isSwSattus()) {
                            homeAddressBean.setBackCircleId("");
                            homeAddressBean.setBackCircleStrategyId("");
                            homeAddressBean.setBackCircleCity("");
                            getIsSwitchopG(false);
                            // Only the 1000 result sets the return flag in independent mode, and
                            // it does so after getIsSwitchopG(false) has run. The 2000 result
                            // leaves the flag unchanged.
                            homeAddressBean.setSwitchBackAddress(true);
                        } else {
                            homeAddressBean.setSwitchGetAddress(true);
                            homeAddressBean.setSwitchBackAddress(true);
                            homeAddressBean.setGetCircleId("");
                            homeAddressBean.setGetCircleStrategyId("");
                            homeAddressBean.setGetCircleCity("");
                            homeAddressBean.setBackCircleId("");
                            homeAddressBean.setBackCircleStrategyId("");
                            homeAddressBean.setBackCircleCity("");
                            // tvBackCityG already holds the returned city, so this compares the
                            // new return city with the pickup city. When they differ, the returned
                            // location is copied to the pickup side too.
                            if (tvBackCityG.getText().toString().equals(tvCityG.getText().toString())) {
                                getIsSwitchopG(false);
                            } else {
                                tvCityG.setText(data.getStringExtra("city"));
                                tvGetAddressG.setText(data.getStringExtra("address"));
                                homeAddressBean.setPcarryplaceId(data.getStringExtra("shop_id"));
                                homeAddressBean.setStart_latitude(data.getDoubleExtra("latitude", 0));
                                homeAddressBean.setStart_longitude(data.getDoubleExtra("longitude", 0));
                                // Both flags were set to true above, so this leaves the pickup
                                // flag true.
                                homeAddressBean.setSwitchGetAddress(homeAddressBean.isSwitchBackAddress());
                                getIsSwitchopG(true);
                                getIsSwitchopG(false);
                            }
                        }
                        yDMoneyStatusG();
                    } else if (requestCodeGo == GET_CAR_RESULT_G && resultCode == 2000) { //取车地点
                        tvGetAddressG.setText(data.getStringExtra("address"));
                        homeAddressBean.setPcarryplaceId(data.getStringExtra("shop_id"));
                        homeAddressBean.setStart_latitude(data.getDoubleExtra("latitude", 0));
                        homeAddressBean.setStart_longitude(data.getDoubleExtra("longitude", 0));
                        saveOrTakeG(data, homeAddressBean.isSwSattus());
                        if (homeAddressBean.isSwSattus()) {
                            homeAddressBean.setGetCircleId("");
                            homeAddressBean.setGetCircleStrategyId("");
                            homeAddressBean.setGetCircleCity("");
                            tvCityG.setText(data.getStringExtra("city"));
                            getIsSwitchopG(true);
                        } else {
                            homeAddressBean.setGetCircleId("");
                            homeAddressBean.setGetCircleStrategyId("");
                            homeAddressBean.setGetCircleCity("");
                            homeAddressBean.setBackCircleId("");
                            homeAddressBean.setBackCircleStrategyId("");
                            homeAddressBean.setBackCircleCity("");
                            // tvCityG has not been updated yet on this path, so this tests whether
                            // the return city matched the old pickup city.
                            if (tvBackCityG.getText().toString().equals(tvCityG.getText().toString())) {
                                if (homeAddressBean.isSwitchGetAddress() && homeAddressBean.isSwitchBackAddress() && tvCityG.getText().toString().equals(tvBackCityG.getText().toString())) {
                                    tvCityG.setText(data.getStringExtra("city"));
                                    tvBackAddressG.setText(data.getStringExtra("address"));
                                    tvBackCityG.setText(data.getStringExtra("city"));
                                    homeAddressBean.setRcarryplaceId(data.getStringExtra("shop_id"));
                                    homeAddressBean.setEnd_latitude(data.getDoubleExtra("latitude", 0));
                                    homeAddressBean.setEnd_longitude(data.getDoubleExtra("longitude", 0));
                                    getIsSwitchopG(true);
                                    getIsSwitchopG(false);

                                } else if (!homeAddressBean.isSwitchGetAddress() && !homeAddressBean.isSwitchBackAddress() && tvCityG.getText().toString().equals(tvBackCityG.getText().toString())) {
                                    tvCityG.setText(data.getStringExtra("city"));
                                    tvBackAddressG.setText(data.getStringExtra("address"));
                                    tvBackCityG.setText(data.getStringExtra("city"));
                                    homeAddressBean.setRcarryplaceId(data.getStringExtra("shop_id"));
                                    homeAddressBean.setEnd_latitude(data.getDoubleExtra("latitude", 0));
                                    homeAddressBean.setEnd_longitude(data.getDoubleExtra("longitude", 0));
                                    getIsSwitchopG(true);
                                    getIsSwitchopG(false);

                                } else {
                                    tvCityG.setText(data.getStringExtra("city"));
                                    // tvCityG was updated just above, so this compares the new
                                    // pickup city with the return city. When they already match,
                                    // only the pickup side is refreshed.
                                    if (!tvBackCityG.getText().toString().equals(tvCityG.getText().toString())) {
                                        saveOrTakeG(data, homeAddressBean.isSwSattus());
                                        homeAddressBean.setSwitchBackAddress(homeAddressBean.isSwitchGetAddress());
                                        tvBackAddressG.setText(data.getStringExtra("address"));
                                        tvBackCityG.setText(data.getStringExtra("city"));
                                        homeAddressBean.setRcarryplaceId(data.getStringExtra("shop_id"));
                                        homeAddressBean.setEnd_latitude(data.getDoubleExtra("latitude", 0));
                                        homeAddressBean.setEnd_longitude(data.getDoubleExtra("longitude", 0));
                                        getIsSwitchopG(true);
                                        getIsSwitchopG(false);
                                    } else {
                                        getIsSwitchopG(true);
                                    }
                                }
                            } else {
                                tvCityG.setText(data.getStringExtra("city"));
                                tvBackAddressG.setText(data.getStringExtra("address"));
                                tvBackCityG.setText(data.getStringExtra("city"));
                                homeAddressBean.setRcarryplaceId(data.getStringExtra("shop_id"));
                                homeAddressBean.setEnd_latitude(data.getDoubleExtra("latitude", 0));
                                homeAddressBean.setEnd_longitude(data.getDoubleExtra("longitude", 0));
                                // Once the return side is overwritten with the pickup location,
                                // the return switch mirrors the pickup switch.
                                homeAddressBean.setSwitchBackAddress(homeAddressBean.isSwitchGetAddress());
                                getIsSwitchopG(true);
                                getIsSwitchopG(false);
                            }
                        }
                        yDMoneyStatusG();
                    } else if (requestCodeGo == BACK_CAR_RESULT_G && resultCode == 2000) { //还车地点
                        tvBackAddressG.setText(data.getStringExtra("address"));
                        tvBackCityG.setText(data.getStringExtra("city"));
                        homeAddressBean.setRcarryplaceId(data.getStringExtra("shop_id"));
                        homeAddressBean.setEnd_latitude(data.getDoubleExtra("latitude", 0));
                        homeAddressBean.setEnd_longitude(data.getDoubleExtra("longitude", 0));
                        saveOrTakeG(data, homeAddressBean.isSwSattus());
                        if (homeAddressBean.isSwSattus()) {
                            homeAddressBean.setBackCircleId("");
                            homeAddressBean.setBackCircleStrategyId("");
                            homeAddressBean.setBackCircleCity("");
                            getIsSwitchopG(false);
                        } else {
                            homeAddressBean.setGetCircleId("");
                            homeAddressBean.setGetCircleStrategyId("");
                            homeAddressBean.setGetCircleCity("");
                            homeAddressBean.setBackCircleId("");
                            homeAddressBean.setBackCircleStrategyId("");
                            homeAddressBean.setBackCircleCity("");
                            // tvBackCityG already holds the returned city, so this compares the
                            // new return city with the pickup city. When they differ, the returned
                            // location is copied to the pickup side too.
                            if (tvBackCityG.getText().toString().equals(tvCityG.getText().toString())) {
                                getIsSwitchopG(false);
                            } else {
                                tvCityG.setText(data.getStringExtra("city"));
                                tvGetAddressG.setText(data.getStringExtra("address"));
                                homeAddressBean.setPcarryplaceId(data.getStringExtra("shop_id"));
                                homeAddressBean.setStart_latitude(data.getDoubleExtra("latitude", 0));
                                homeAddressBean.setStart_longitude(data.getDoubleExtra("longitude", 0));
                                // The flags are not reset first in this branch, so the pickup flag
                                // copies whatever the return flag held before.
                                homeAddressBean.setSwitchGetAddress(homeAddressBean.isSwitchBackAddress());
                                getIsSwitchopG(true);
                                getIsSwitchopG(false);
                            }
                        }
                        yDMoneyStatusG();
                    }
                }
            });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_home,container,false);
        context = getContext();
        // Binding must come before the typeface calls below, because the bound fields are null
        // until now.
        unbinder = ButterKnife.bind(HomeFragment.this, view);
        // EventBus throws if the same subscriber registers twice, so recreating the view must not
        // register again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        //获取assets资源管理器
        AssetManager mgr = getActivity().getAssets();
        //通过管理器打开文件并读取
        Typeface tf = Typeface.createFromAsset(mgr, "fonts/AlibabaPuHuiTi-3-105-Heavy.ttf");

        Typeface tfz2 = Typeface.createFromAsset(mgr, "fonts/AlibabaPuHuiTi-3-65-Medium.ttf");

        tv_get_car_address_single.setTypeface(tf);
        tv_back_car_address_single.setTypeface(tf);

        tvCityG.setTypeface(tf);
        tvBackCityG.setTypeface(tf);
        tvGetAddressG.setTypeface(tf);
        tvBackAddressG.setTypeface(tf);

        mTvSelectedTimeG.setTypeface(tf);
        tvTime1G.setTypeface(tf);
        mTvSelectedTime2G.setTypeface(tf);
        tvTime2G.setTypeface(tf);

        btn_select.setTypeface(tf);

        tv_get_car_time.setTypeface(tfz2);
        tv_back_car_time.setTypeface(tfz2);
        tv_day_single.setTypeface(tfz2);
        tv_tian.setTypeface(tfz2);


        tv1G.setTypeface(tfz2);
        tv2G.setTypeface(tfz2);

        tv_get_car_city_g.setTypeface(tfz2);
        tv_back_car_city_g.setTypeface(tfz2);
        tv_yd.setTypeface(tfz2);

        tvWeekend1G.setTypeface(tfz2);
        tvWeekend2G.setTypeface(tfz2);
        tvDayG.setTypeface(tfz2);

        tv_wz.setTypeface(tfz2);
        tvYdMoneyG.setTypeface(tfz2);

        loginPreferences = getActivity().getSharedPreferences("login_pref", Context.MODE_PRIVATE);

        setSecond();



        if (getActivity() != null) {
            loadingdialog = new Loadingdialog(getActivity(), R.style.loading_dialog);
        }

        mDecorView = getActivity().getWindow().getDecorView();

        // Without fine location permission, the saved city is used, or 北京 when none has been
        // stored. With permission, the city comes from the location lookup instead.
        if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            //权限不足
            if ("".equals(loginPreferences.getString("m_city", ""))) {
                city = "北京";
            } else {
                city = loginPreferences.getString("m_city", "");

            }

            getProductLine(city);

        } else {
            initLocationOption();
        }


        AppUtils.setData(getActivity(), "HOME_PAGE_000003", tv1G, "上门送取车", "#999999");


        AppUtils.setData(getActivity(), "HOME_PAGE_000001", tv_get_car_city_g, "取送车地点", "#999999");

        setLis();

        AppUtils.setData(getActivity(), "HOME_PAGE_000002", tv_yd, "异地还车", "#999999");


        AppUtils.setData(getActivity(), "HOME_PAGE_000010", tv2G, "上门取车", "#999999");


        // Setting a listener makes the tab bar clickable, so taps on it are consumed here and do
        // not reach views underneath.
        rl_tab_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        language = LanguageUtils.getCurrentLanguage(getActivity());
        // Only "en" gets the English banner. Null, empty or any other language falls back to the
        // default image.
        if (language != null && !language.equals("")) {
            if (language.equals("en")) {
                llThree.setBackgroundResource(R.drawable.image_qyyc_t_en);
            } else {
                llThree.setBackgroundResource(R.drawable.image_qyyc_t);
            }
        } else {
            llThree.setBackgroundResource(R.drawable.image_qyyc_t);
        }


        // A JgType of "18" opens the second floor once. The flag is cleared afterwards, so later
        // launches of this screen skip it.
        if (loginPreferences.getString("JgType", "").equals("18")) {

            // The delay gives the layout time to measure before the scroll view tries to reveal
            // the second floor.
            handlerView.postDelayed(new Runnable() {
                @Override
                public void run() {

                    slMain.openSecondFloor();
                    SharedPreferences.Editor editor = loginPreferences.edit();
                    editor.putString("JgType", "");
                    // commit() writes synchronously, so the cleared flag is stored before anything
                    // reads it again.
                    editor.commit();

                }
            }, 500);

        }
        return view;
    }

    private boolean isFirst = true;

    // After scrolling stops, pass the final scroll position to the long-rental tab
    private CountDownTimer scrollCountTimer = new CountDownTimer(100L, 1L) {
        @Override
        public void onFinish() {
            if (isfinishScroll(slMain)) {
                Log.e("--------停止", "停止");
                // The size check guards get(1). Forwarding happens only when the second product
                // line opens the long-rental tab and that tab is showing.
                if (dataBeanList.size() > 1 && type_view == 1
                        && dataBeanList.get(1).getOpenUrl().equals("HomeLongRentalFragment")) {
                    homeLongRentalFragment.setOnScrollChangeListener(0, slMain.getScrollY(), 0, 0);
                }
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    };

    /**
     * All three start false, so typeTwo() returns 3 until these are set.
     */
    private boolean hdStatus = false;

    private boolean sxzStatus = false;

    private boolean msStatus = false;

    /**
     * imageUrl, title and intentUrl are parallel lists: entry i in each belongs to the same banner
     * item, so they must always be cleared and filled together.
     */
    private List<String> imageUrl = new ArrayList<>();

    private List<String> title = new ArrayList<>();

    private List<String> intentUrl = new ArrayList<>();

    /**
     * URL and title from the latest EventSed. They keep their values until the next event arrives.
     */
    String activityUrl = "";

    String activityTitle = "";

    private List<MyCouponsBean.DataBean> dataList = new ArrayList<>();

    private List<CityListSedBean.DataBean> cityList = new ArrayList<>();

    private List<TailwindCarClientBaseBean.DataBean> dataBeansTa = new ArrayList<>();

    /**
     * Converts dp to pixels, rounding to nearest by adding 0.5 before truncating. For example,
     * 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28px.
     */
    public static int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Wires up the second-floor panel. It must run after the views are bound and after
     * loginPreferences and homeShortRentalFragment are set, because the listeners use them without
     * null checks.
     */
    private void setSecond(){
        random = new Random();
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // btn_back and tv_back_home do the same thing: intentActivity first, then close
                // the second floor.
                intentActivity();
                slMain.closeSecondFloor();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        iv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty user_id means no one is logged in. When a user is already logged in,
                // this button does nothing.
                if ("".equals(loginPreferences.getString("user_id", ""))) {
                    openLoginActivity(0);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        iv_cjk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("".equals(loginPreferences.getString("user_id", ""))) {
                    openLoginActivity(0);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                Intent intent = new Intent(getActivity(), MapleCardCenterActivity.class);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        iv_qb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("".equals(loginPreferences.getString("user_id", ""))) {
                    openLoginActivity(0);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // iv_qb and iv_gm both go through intentWxQB behind the same login check.
                intentWxQB();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        iv_gm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("".equals(loginPreferences.getString("user_id", ""))) {
                    openLoginActivity(0);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                intentWxQB();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // The guide image starts hidden above by this amount, and a pull can reveal at most this
        // much. For example, if dp2px gives 735 for 245dp, IMAGE_HEIGHT is 705 px.
        final int IMAGE_HEIGHT = dp2px(getActivity(), 245) - 30;
        // 设置图片初始位置在屏幕外
        rl_sed_image.setTranslationY(-IMAGE_HEIGHT);
        // The refresh image in the inner scroll view is hidden by this height. The same value goes
        // to nl_sed through setNumF below, so change both together.
        final int IMAGE_HEIGHT_KK = dp2px(getActivity(), 120) ;
        // 设置图片初始位置在屏幕外
        rl_image_dong.setTranslationY(-IMAGE_HEIGHT_KK);
        nl_sed.setNumF(IMAGE_HEIGHT_KK);
        initBanner();
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rl_list_date.setLayoutManager(layoutManager2);
        sedDateAdapter = new SedDateAdapter(getActivity(), list);
        rl_list_date.setAdapter(sedDateAdapter);
        // Top padding equals the status bar height so the title row sits below the status bar.
        rl_title.setPadding(0, getStatusBarHeight(), 0, 0);

        LinearLayoutManager layoutManager3 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rl_list_yhq.setLayoutManager(layoutManager3);
        sedYhqAdapter = new SedYhqAdapter(getActivity(), dataList);
        rl_list_yhq.setAdapter(sedYhqAdapter);

        LinearLayoutManager layoutManager5 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rl_list_hd.setLayoutManager(layoutManager5);
        sedActivityAdapter = new SedActivityAdapter(getActivity(), dataBeanListActivity);
        rl_list_hd.setAdapter(sedActivityAdapter);

        LinearLayoutManager layoutManager6 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rl_list_sxz.setLayoutManager(layoutManager6);
        sedSxzAdapter = new SedSxzAdapter(getActivity(), dataSxzList);
        rl_list_sxz.setAdapter(sedSxzAdapter);
        sedSxzAdapter.setOnItemClickListener(new SedSxzAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onItemOKClick(int position) {
                if ("".equals(loginPreferences.getString("user_id", ""))) {
                    openLoginActivity(0);
                    return;
                }
                Intent intent = new Intent(getActivity(), SedSxzDetailActivity.class);
                intent.putExtra("cityName",loginPreferences.getString("city_sed", ""));
                // position must index dataSxzList. The city sent along is the one stored under
                // city_sed, or an empty string when none is stored.
                intent.putExtra("id", dataSxzList.get(position).getPassId());
                startActivity(intent);
            }
        });
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        sedMsCityAdapter = new SedMsCityAdapter(getActivity(), cityList);
        rl_list_city.setLayoutManager(layoutManager4);
        rl_list_city.setAdapter(sedMsCityAdapter);
        sedMsCityAdapter.setOnItemClickListener(new SedMsCityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Keeps at most one city marked. Tapping the city that is already marked returns
                // early, so its list is not fetched again. Otherwise the old mark is cleared
                // before the new one is set.
                for (int i=0;i<cityList.size();i++){
                    if (cityList.get(i).isType()){
                        if (i == position){
                            return;
                        }else {
                            cityList.get(i).setType(false);
                        }
                    }
                }
                // position must index cityList. The fetch below uses the tapped city's id.
                cityList.get(position).setType(true);
                sedMsCityAdapter.notifyDataSetChanged();
                getTailwindCarClientPage(cityList.get(position).getCityId());
            }
        });

        LinearLayoutManager layoutManager7 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        sedMsAdapter2 = new SedMsAdapter2(getActivity(), dataBeansTa);
        rl_list_ms.setLayoutManager(layoutManager7);
        rl_list_ms.setAdapter(sedMsAdapter2);
        sedMsAdapter2.setOnItemClickListener(new SedMsAdapter2.OnItemClickListener() {
            @Override
            public void onItemDetailClick(int position) {
                // Lets the detail dialog open at most once per 1500 ms. Taps inside the window are
                // dropped, and only the tap that opened the dialog schedules the reset.
                if (bType){
                    bType = false;
                    detailsBottomDialogMore(dataBeansTa.get(position));
                    handlerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            bType = true;
                        }
                    },1500);
                }
            }

            @Override
            public void onItemOKClick(int position) {
                if ("".equals(loginPreferences.getString("user_id", ""))) {
                    openLoginActivity(0);
                    return;
                }
                // A product with isToDay 1 goes straight to the order page. Other products only
                // get a reservation when isReserve is 0 and notifications are enabled. With
                // notifications off, dialogShow is shown and nothing is reserved.
                if (dataBeansTa.get(position).getIsToDay() == 1){
                    // Only ms_sed, detailId and order carry data here. Every other extra is filled
                    // with an empty string, false or zero, except the 23:45 end-time pairs and the
                    // "00:00" picker times.
                    Intent intent = new Intent(getActivity(), CheckOrderWebActivity.class);
                    intent.putExtra("ms_sed",1);
                    intent.putExtra("detailId", dataBeansTa.get(position).getDetailId());
                    intent.putExtra("module_ownership", "");
                    intent.putExtra("order", "0");
                    intent.putExtra("product_id", "");
                    intent.putExtra("get_time", "");
                    intent.putExtra("back_time", "");
                    intent.putExtra("get_city", "");
                    intent.putExtra("back_city", "");
                    intent.putExtra("get_address", "");
                    intent.putExtra("back_address", "");
                    intent.putExtra("isGet", false);
                    intent.putExtra("isBack", false);
                    intent.putExtra("pcarryplaceId", "");
                    intent.putExtra("rcarryplaceId", "");
                    intent.putExtra("start_latitude", 0);
                    intent.putExtra("start_longitude", 0);
                    intent.putExtra("end_latitude", 0);
                    intent.putExtra("end_longitude", 0);
                    intent.putExtra("getCircleId", "");
                    intent.putExtra("backCircleId", "");
                    intent.putExtra("getCircleCity", "");
                    intent.putExtra("backCircleCity", "");
                    intent.putExtra("stockoutType", false);
                    intent.putExtra("getCircleStrategyId", "");
                    intent.putExtra("backCircleStrategyId", "");
                    intent.putExtra("beginHour", 0);
                    intent.putExtra("beginMin", 0);
                    intent.putExtra("endHour", 23);
                    intent.putExtra("endMin", 45);
                    intent.putExtra("tbeginHour", 0);
                    intent.putExtra("tbeginMin", 0);
                    intent.putExtra("tendHour", 23);
                    intent.putExtra("tendMin", 45);
                    intent.putExtra("fetchServiceTime", 0);
                    intent.putExtra("returnServiceTime", 0);
                    intent.putExtra("ckservicing", 0);
                    intent.putExtra("rkservicing", 0);
                    intent.putExtra("startPickerTime", "00:00");
                    intent.putExtra("endPickerTime", "00:00");
                    startActivity(intent);
                }else {
                    if (dataBeansTa.get(position).getIsReserve() == 0){
                        if (!NotificationUtil.isNotifyEnabled(getActivity())){
                            dialogShow();
                            return;
                        }
                        setReserve(dataBeansTa.get(position).getDetailId(),position);
                    }
                }
            }

            @Override
            public void onItemClick(int position) {

            }
        });
        // 获取屏幕信息
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int i = displayMetrics.heightPixels;
        // The second floor is given the display height plus the status bar height. For example,
        // 2340 + 80 = 2420 px.
        slMain.setSecondFloorView(second_floor, i + getStatusBarHeight());
        slMain.setTextViews(tv_text_wz);
        slMain.semGuideView(rl_sed_image, IMAGE_HEIGHT);
        ivQiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("".equals(loginPreferences.getString("user_id", ""))) {
                    openLoginActivity(0);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // grabCard runs only while aType is true. Every logged-in click schedules a reset
                // of aType to true after 1000 ms, whether or not that click ran grabCard.
                if (aType){
                    aType = false;
                    grabCard();
                }
                handlerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        aType = true;
                    }
                },1000);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        AppUtils.setTexTypeface105(getActivity(),tv_back_home);
        AppUtils.setTexTypeface105(getActivity(),tv_num);
        AppUtils.setTexTypeface65(getActivity(),tv_c_type);
        AppUtils.setTexTypeface55(getActivity(),tv_ms);
        AppUtils.setTexTypeface85(getActivity(),tv_c_name);
        AppUtils.setTexTypeface55(getActivity(),tv_xz);
        AppUtils.setTexTypeface65(getActivity(),tv_hd_text);
        AppUtils.setTexTypeface65(getActivity(),tv_ms_text);
        AppUtils.setTexTypeface65(getActivity(),tv_sxz_text);
        tv_back_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intentActivity();
                slMain.closeSecondFloor();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Tapping a coupon or an activity item only closes the second floor.
        sedYhqAdapter.setOnItemClickLitener(new SedYhqAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position) {
                slMain.closeSecondFloor();
            }
        });
        sedActivityAdapter.setOnItemClickLitener(new SedActivityAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position) {
                slMain.closeSecondFloor();
            }
        });
        iv_sy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slMain.closeSecondFloor();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        tv_yhq_gd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("".equals(loginPreferences.getString("user_id", ""))) {
                    openLoginActivity(0);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                Intent intent = new Intent(getActivity(), MyCouponsActivity.class);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        slMain.setOnPullListener(new PullToRevealNestedScrollView.OnPullListener() {
            @Override
            public void onPull(float offset,float f) {
                // 计算图片的位移
                float translation = Math.min(offset, IMAGE_HEIGHT);
                rl_sed_image.setTranslationY(-IMAGE_HEIGHT + translation);
                // The image is fully opaque once offset reaches 50. For example, offset 30 gives
                // alpha 0.6 and a translation of -IMAGE_HEIGHT + 30.
                float alphaValue = Math.min(1, offset / (float)50);
                rl_sed_image.setAlpha(alphaValue);
                // Thresholds are fractions of f. With f = 1000, offsets from 600 up show the
                // release-to-enter prompt, 300 to 599 show the release-to-refresh prompt, and
                // anything lower shows the teaser.
                if (offset >= (f*0.6)) {
                    tv_text_wz.setText("松手进入星河福利社");
                }else if (offset >= (f*0.3)){
                    tv_text_wz.setText("松手刷新,下拉进入星河福利社");
                }else {
                    tv_text_wz.setText("下拉有惊喜");
                }
                // The call is skipped while homeShortRentalFragment is null. Any positive
                // offset passes true and offset zero passes false, so this fires on every pull
                // callback.
                if (homeShortRentalFragment != null) {
                    if (offset > 0){
                        homeShortRentalFragment.ycImageView(true);
                    }else {
                        homeShortRentalFragment.ycImageView(false);
                    }
                }
            }
        });
        slMain.setOnSecondFloorStateListener(new PullToRevealNestedScrollView.OnSecondFloorStateListener() {
            @Override
            public void onStateChanged(boolean isOpen) {
                isSedOpen = isOpen;
                // Opening reloads the panel's activities, grab data and banner for the city stored
                // under city_sed. Closing stops the timer and the banner so neither keeps running
                // while the panel is hidden.
                if (isOpen) {
                    effectiveActivity();
                    getDataSelectCardGrabbing();
                    getBannerSedRk(loginPreferences.getString("city_sed", ""));
                    BurialPointUtils.fyCarPageView("0239",getActivity());
                } else {
                    // nl_sed is scrolled back to the top 500 ms after closing, so the next opening
                    // starts at the top.
                    handlerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            nl_sed.scrollTo(0,0);
                        }
                    },500);
                    if (timer != null){
                        timer.cancel();
                    }
                    BurialPointUtils.fyCarPageView("0001",getActivity());
                    if (banner_sed != null){
                        if (banner_sed.isTurning()){
                            banner_sed.stopTurning();
                        }
                    }
                }
            }
        });
        rl_88.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_88.setBackgroundResource(R.drawable.bg_white_12_d);
                rl_99.setBackgroundResource(R.color.trans);
                rl_1010.setBackgroundResource(R.color.trans);
                // rl_88, rl_99 and rl_1010 map to list entries 0, 1 and 2. When the list is
                // shorter, only the highlight changes and no coupon data is shown.
                if (list.size() > 0){
                    setCouponData(list.get(0));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        rl_99.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_99.setBackgroundResource(R.drawable.bg_white_12_d);
                rl_88.setBackgroundResource(R.color.trans);
                rl_1010.setBackgroundResource(R.color.trans);
                if (list.size() > 1){
                    setCouponData(list.get(1));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        rl_1010.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_1010.setBackgroundResource(R.drawable.bg_white_12_d);
                rl_88.setBackgroundResource(R.color.trans);
                rl_99.setBackgroundResource(R.color.trans);
                if (list.size() > 2){
                    setCouponData(list.get(2));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        sedDateAdapter.setOnItemClickLitener(new SedDateAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position) {
                // Clears every item first so that exactly one entry has isDefault 1 after the tap.
                for (int i=0;i<list.size();i++){
                    list.get(i).setIsDefault(0);
                }
                list.get(position).setIsDefault(1);
                sedDateAdapter.notifyDataSetChanged();
                setCouponData(list.get(position));
            }
        });
        nl_sed.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The title fades in over the first 100 px of scroll. For example, scrollY 40
                // gives alpha 0.4, scrollY 100 or more gives 1, and negative values clamp to 0.
                float alphaValue = Math.min(1, Math.max(0, scrollY / (float)100));
                rl_title.setAlpha(alphaValue);
            }
        });
        nl_sed.setOnPullListener(new PullSedNestedScrollView.OnPullListener() {
            @Override
            public void onPull(float offset,float f) {
                // 计算图片的位移
                float translation = Math.min(offset, IMAGE_HEIGHT_KK);
                rl_image_dong.setTranslationY(-IMAGE_HEIGHT_KK + translation);
                // Same ramp as the outer pull. Offset 25 gives alpha 0.5, and the image stops
                // moving once offset reaches IMAGE_HEIGHT_KK.
                float alphaValue = Math.min(1, offset / (float)50);
                rl_image_dong.setAlpha(alphaValue);
            }
        });
        image_dong.setImageResource(R.drawable.temp_5);
        // A pull-to-refresh inside the panel reloads only the grab data, not the activities or the
        // banner.
        nl_sed.setOnRefreshListener(new PullSedNestedScrollView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDataSelectCardGrabbing();
            }
        });
        rl_ms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // rl_ms, rl_szx and rl_hd pass 1, 2 and 3 to typeOne.
                typeOne(1);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        rl_szx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typeOne(2);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        rl_hd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typeOne(3);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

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
        if (timer != null) {
            timer.cancel();
        }
        handlerView.removeCallbacksAndMessages(null);
        statusG = true;
        aType = true;
        bType = true;
        EventBus.getDefault().unregister(this);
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
                        // selection was opened: GET_CAR_RESULT_G for pickup, BACK_CAR_RESULT_G for return.
                        requestCodeGo = GET_CAR_RESULT_G;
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
                        requestCodeGo = GET_CAR_RESULT_G;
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
                        it.putExtra("backDate", homeAddressBean.getBack_time());
                        requestCodeGo = BACK_CAR_RESULT_G;
                        someActivityLauncher.launch(it);
                    } else {
                        //圈子还车 选择的还车城市  如果有对应城市查询到的无网点，使用对应城市；如果没有归属城市进行选择、切换，用返回城市为还车城市
                        Intent it = new Intent(getActivity(), DistributionSearchActivity.class);
                        it.putExtra("locationCity", homeAddressBean.getLocationCity());
                        it.putExtra("getDate", homeAddressBean.getGet_time());
                        it.putExtra("backDate",homeAddressBean.getBack_time());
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
                        requestCodeGo = BACK_CAR_RESULT_G;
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

    @OnClick({2131363072, 2131363070, 2131362802})
    public void onClick(View view) {
        String city = tvCityG.getText().toString();
        // An empty text is rejected the same way as the locating placeholders.
        if ("".equals(city) || "定位失败".equals(city) || "定位中".equals(city)) {
            ToastUtil.showToast("请选择城市");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        String backCity = tvBackCityG.getText().toString();
        if ("".equals(backCity) || "定位失败".equals(backCity) || "定位中".equals(backCity)) {
            ToastUtil.showToast("请选择城市");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        String getAddress = tvGetAddressG.getText().toString();
        if ("".equals(getAddress) || "请选择地址".equals(getAddress)) {
            ToastUtil.showToast("请选择取车地址");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        String backAddress = tvBackAddressG.getText().toString();
        if ("".equals(backAddress) || "请选择地址".equals(backAddress)) {
            ToastUtil.showToast("请选择还车地址");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        /*营业时间的小时不足两位时补0*/
        if (homeAddressBean.getBeginHour() < 10) {
            homeAddressBean.setMinStart("0" + homeAddressBean.getBeginHour() + ":" + homeAddressBean.getBeginMin());
        } else {
            homeAddressBean.setMinStart(homeAddressBean.getBeginHour() + ":" + homeAddressBean.getBeginMin());
        }
        if (homeAddressBean.getEndHour() < 10) {
            homeAddressBean.setMaxStart("0" + homeAddressBean.getEndHour() + ":" + homeAddressBean.getEndMin());
        } else {
            homeAddressBean.setMaxStart(homeAddressBean.getEndHour() + ":" + homeAddressBean.getEndMin());
        }
        if (homeAddressBean.getTbeginHour() < 10) {
            homeAddressBean.setMinEnd("0" + homeAddressBean.getTbeginHour() + ":" + homeAddressBean.getTbeginMin());
        } else {
            homeAddressBean.setMinEnd(homeAddressBean.getTbeginHour() + ":" + homeAddressBean.getTbeginMin());
        }
        if (homeAddressBean.getTendHour() < 10) {
            homeAddressBean.setMaxEnd("0" + homeAddressBean.getTendHour() + ":" + homeAddressBean.getTendMin());
        } else {
            homeAddressBean.setMaxEnd(homeAddressBean.getTendHour() + ":" + homeAddressBean.getTendMin());
        }
        // Indices must reflect the current get/back times before the popup reads them in
        // setInitSelect.
        updateDateG();
        if (statusG) {
            createCustomDatePickerG(view);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void createCustomDatePickerG(View view) {

        // Cleared before the popup is built and set back after 1000 ms, so a second tap within a
        // second refreshes the bean but opens no second popup.
        statusG = false;
        //取车日期
        new DatePopupWindow.Builder(getActivity(), new Date(DateFormatUtils.str2Long(homeAddressBean.getBegin_time(), true)), view)
                .setInitSelect(homeAddressBean.getStartGroup(), homeAddressBean.getStartChild(), homeAddressBean.getEndGroup(), homeAddressBean.getEndChild(), homeAddressBean.getMinStart(), homeAddressBean.getMaxStart(), homeAddressBean.getMinEnd(), homeAddressBean.getMaxEnd(), homeAddressBean.getStartPickerTime(), homeAddressBean.getEndPickerTime(), homeAddressBean.getFetchServiceTime())
                .setInitDay(true).setDateOnClickListener(new DatePopupWindow.DateOnClickListener() {
            @Override
            public void getDate(String weekend1, String weekend2, String getDate, String backDate, String startTime, String endTime, int setStartGroup, int setStartChild, int setEndGroup, int setEndChild) {
                homeAddressBean.setStartGroup(setStartGroup);
                homeAddressBean.setStartChild(setStartChild);
                homeAddressBean.setEndGroup(setEndGroup);
                homeAddressBean.setEndChild(setEndChild);
                homeAddressBean.setStartPickerTime(startTime);
                homeAddressBean.setEndPickerTime(endTime);

                // Only the displayed dates use this format; get/back times keep the raw date
                // strings.
                String getDateYmd = CalendarUtil.FormatDateYMD(getDate);
                String backDateYmd = CalendarUtil.FormatDateYMD(backDate);

                // The date must already be in "yyyy-MM-dd" form, since the joined text is parsed
                // by dateDiff with "yyyy-MM-dd HH:mm".
                homeAddressBean.setGet_time(getDate + " " + homeAddressBean.getStartPickerTime());
                homeAddressBean.setBack_time(backDate + " " + homeAddressBean.getEndPickerTime());
                // The difference goes through its string form; Integer.valueOf throws
                // NumberFormatException if that text is not a plain integer.
                int day = Integer.valueOf("" + DateFormatUtils.dateDiff(homeAddressBean.getGet_time(), homeAddressBean.getBack_time(), "yyyy-MM-dd HH:mm"));
                homeAddressBean.setDay(day);

                initCG("" + DateFormatUtils.dateDiff(homeAddressBean.getGet_time(), homeAddressBean.getBack_time(), "yyyy-MM-dd HH:mm"), getDateYmd, backDateYmd, weekend1, weekend2, homeAddressBean.getStartPickerTime(), homeAddressBean.getEndPickerTime());
            }
        }).builder();
        handlerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                statusG = true;
            }
        }, 1000);
        BurialPointUtils.fyCarPageView("0006", getActivity());
    }

    private void initCG(String day, String selectedTime, String selectedTime2, String week1, String week2, String time1, String time2) {
        mTvSelectedTimeG.setText(selectedTime);
        mTvSelectedTime2G.setText(selectedTime2);
        tvWeekend1G.setText(week1);
        tvWeekend2G.setText(week2);
        tvTime1G.setText(time1);
        tvTime2G.setText(time2);
        tvDayG.setText(day);
    }

    /**
     * Turns get/back time into the popup's selection indices: group is the month offset from the
     * current month, child is the day of month. Now in November (MONTH 10) and pickup in January
     * next year (MONTH 0): 0 - 10 = -10, so group becomes 0 + 12 - 10 = 2.
     */
    private void updateDateG() {
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        // The current year is read before calendar2 is reused for the get and back dates;
        // calendar1 keeps the current month.
        int nowYear = calendar2.get(Calendar.YEAR);

        long getMillis = DateFormatUtils.str2Long(homeAddressBean.getGet_time(), true);
        long backMillis = DateFormatUtils.str2Long(homeAddressBean.getBack_time(), true);
        Date getDate = new Date(getMillis);
        Date backDate = new Date(backMillis);

        calendar2.setTime(getDate);
        int getYear = calendar2.get(Calendar.YEAR);
        int getMonth = calendar2.get(Calendar.MONTH);
        homeAddressBean.setStartChild(calendar2.get(Calendar.DAY_OF_MONTH));
        int month1 = calendar1.get(Calendar.MONTH);
        homeAddressBean.setStartGroup(getMonth - month1);
        if (nowYear == getYear) {
            if (homeAddressBean.getStartGroup() < 0) {
                homeAddressBean.setStartGroup(getMonth + 12 - month1);
            }
        } else {
            // Across a year boundary an offset of 0 means the same month next year, so it maps to
            // 12 instead of 0; within the current year only a negative offset wraps.
            if (homeAddressBean.getStartGroup() <= 0) {
                homeAddressBean.setStartGroup(getMonth + 12 - month1);
            }
        }

        calendar2.setTime(backDate);
        int backYear = calendar2.get(Calendar.YEAR);
        int backMonth = calendar2.get(Calendar.MONTH);
        homeAddressBean.setEndChild(calendar2.get(Calendar.DAY_OF_MONTH));
        int month2 = calendar1.get(Calendar.MONTH);
        homeAddressBean.setEndGroup(backMonth - month2);
        if (nowYear == backYear) {
            if (homeAddressBean.getEndGroup() < 0) {
                homeAddressBean.setEndGroup(backMonth + 12 - month2);
            }
        } else {
            if (homeAddressBean.getEndGroup() <= 0) {
                homeAddressBean.setEndGroup(backMonth + 12 - month2);
            }
        }
    }

    /**
     * setData runs first so the bean's hours and times are current before the picker times are
     * computed.
     */
    @OnClick(R.id.rl_address_date)
    public void rl_address_date() {
        setData();
        initTimerPickerG(homeAddressBean.getDay(), homeAddressBean.getBeginHour(), homeAddressBean.getBeginMin(), homeAddressBean.getEndHour(), homeAddressBean.getEndMin(), homeAddressBean.getFetchServiceTime(), homeAddressBean.getTbeginHour(), homeAddressBean.getTbeginMin(), homeAddressBean.getTendHour(), homeAddressBean.getTendMin());
        view_select_layout.setVisibility(View.VISIBLE);
        // Starts one full own height above and slides down to its place in 300 ms.
        TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0.0f);
        anim.setDuration(300);
        rlSelectLayout.startAnimation(anim);
        Log.e("---", "1");
        rlSelectLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Snaps the pickup time into the pickup store's hours and rounds it to a quarter hour.
     * Computes the earliest pickup as now plus leadTime hours, with a window ending 363 days
     * later. Then does the same for the return time, using the return store's hours.
     */
    private void initTimerPickerG(int day, int begineHour, int beginMin, int endHour, int endMin, int leadTime, int tbeginHour, int tbeginMin, int tendHour, int tendMin) {
        Log.e("OP---------------", "取车门店营业开始时间" + begineHour + ":" + beginMin + "-----" + "取车门店营业结束时间" + endHour + ":" + endMin + "-----" + "还车门店营业开始时间" + tbeginHour + ":" + tbeginMin + "-----" + "还车门店营业结束时间" + tendHour + ":" + tendMin + "-----" + "整备时长" + leadTime);
        Calendar currentCalendar = Calendar.getInstance();
        long getMillis = DateFormatUtils.str2Long(homeAddressBean.getGet_time(), true);
        long backMillis = DateFormatUtils.str2Long(homeAddressBean.getBack_time(), true);
        Log.e("getGet_time", homeAddressBean.getGet_time());
        Date getDate = new Date(getMillis);
        Date backDate = new Date(backMillis);
        long aLong;
        Date backTime;

        /**
         * 计算取车时间的算法
         * */
        {
            currentCalendar.setTime(getDate);

            boolean currentInTimeScope = DateUtil.isCurrentInTimeScope(getMillis, begineHour, beginMin, endHour, endMin);//当前时间是否在营业时间内

            // Outside business hours, an hour at or before opening moves to today's opening time;
            // a later hour moves to the next day's opening time.
            if (!currentInTimeScope) {
                //当前时间不在营业时间段内
                if (currentCalendar.get(Calendar.HOUR_OF_DAY) <= begineHour) {
                    //当前时间小于营业时间 设置为营业时间开始时间
                    currentCalendar.set(Calendar.HOUR_OF_DAY, begineHour);
                    currentCalendar.set(Calendar.MINUTE, beginMin);
                } else {
                    //当前时间大于营业时间
                    currentCalendar.add(Calendar.DATE, 1);
                    currentCalendar.set(Calendar.HOUR_OF_DAY, begineHour);
                    currentCalendar.set(Calendar.MINUTE, beginMin);
                }
            } else {
                currentCalendar.add(Calendar.HOUR_OF_DAY, 1);
                currentCalendar.setTime(new Date(getMillis));
            }
            /*当前时间分钟  0  15  30  45  60*/
            final int minute5 = currentCalendar.get(Calendar.MINUTE);
            if (minute5 > 0 && minute5 < 15) {
                currentCalendar.set(Calendar.MINUTE, 15);
            } else if (minute5 > 15 && minute5 < 30) {
                currentCalendar.set(Calendar.MINUTE, 30);
            } else if (minute5 > 30 && minute5 < 45) {
                currentCalendar.set(Calendar.MINUTE, 45);
            } else if (minute5 > 45) {
                currentCalendar.set(Calendar.MINUTE, 0);
                currentCalendar.add(Calendar.HOUR_OF_DAY, 1);
            }

            Date time = currentCalendar.getTime();
            homeAddressBean.setGet_time(f.format(time));

            // Re-parsing the formatted text drops seconds and milliseconds, so the weekday is read
            // from the minute-precise time that was stored.
            getMillis = DateFormatUtils.str2Long(homeAddressBean.getGet_time(), true);
            currentCalendar.setTime(new Date(getMillis));
            mTvSelectedTimeG.setText(mdf.format(time));
            tvWeekend1G.setText(DateFormatUtils.weekFormat(currentCalendar.get(Calendar.DAY_OF_WEEK)));
            tvTime1G.setText(hmf.format(time));
            homeAddressBean.setStartPickerTime(hmf.format(time));


            /*计算订单取车时间加整备时长被后一年天*/
            aLong = leadTime * 60 * 60 * 1000 + System.currentTimeMillis();

            Calendar currentCalendar1 = Calendar.getInstance();
            currentCalendar1.setTime(new Date(aLong));

            boolean currentInTimeScope1 = DateUtil.isCurrentInTimeScope(aLong, begineHour, beginMin, endHour, endMin);//当前时间是否在营业时间内

            if (!currentInTimeScope1) {
                //当前时间不在营业时间段内
                if (currentCalendar1.get(Calendar.HOUR_OF_DAY) <= begineHour) {
                    //当前时间小于营业时间 设置为营业时间开始时间
                    currentCalendar1.set(Calendar.HOUR_OF_DAY, begineHour);
                    currentCalendar1.set(Calendar.MINUTE, beginMin);
                } else {
                    //当前时间大于营业时间
                    currentCalendar1.add(Calendar.DATE, 1);
                    currentCalendar1.set(Calendar.HOUR_OF_DAY, begineHour);
                    currentCalendar1.set(Calendar.MINUTE, beginMin);
                }
            } else {

                currentCalendar1.add(Calendar.HOUR_OF_DAY, 1);
                currentCalendar1.setTime(new Date(aLong));
            }

            final int minuteStart = currentCalendar1.get(Calendar.MINUTE);
            if (minuteStart > 0 && minuteStart < 15) {
                currentCalendar1.set(Calendar.MINUTE, 15);
            } else if (minuteStart > 15 && minuteStart < 30) {
                currentCalendar1.set(Calendar.MINUTE, 30);
            } else if (minuteStart > 30 && minuteStart < 45) {
                currentCalendar1.set(Calendar.MINUTE, 45);
            } else if (minuteStart > 45) {
                currentCalendar1.set(Calendar.MINUTE, 0);
                currentCalendar1.add(Calendar.HOUR_OF_DAY, 1);
            }

            Date begin_time = currentCalendar1.getTime();
            homeAddressBean.setBegin_time(f.format(begin_time));


            // The selectable window spans 363 days after the earliest time.
            currentCalendar1.add(Calendar.DAY_OF_MONTH, 363);
            Date endTime2 = currentCalendar1.getTime();
            homeAddressBean.setEnd_time(f.format(endTime2));
        }
        /**
         * 计算还车时间的算法
         * */
        {

            // Has no in-hours branch: a return time inside business hours is kept and only
            // rounded.
            currentCalendar.setTime(backDate);

            boolean currentInTimeScope = DateUtil.isCurrentInTimeScope(backMillis, tbeginHour, tbeginMin, tendHour, tendMin);//当前时间是否在营业时间内
            // Outside business hours the return moves to the store's closing time. When the hour
            // is past opening, rentals longer than one day close the same day and shorter ones
            // move to the next day. Store 08:00–20:00 and return at 21:00 gives next day 20:00 for
            // day 1 and same day 20:00 for day 3.
            if (!currentInTimeScope) {
                //当前时间不在营业时间段内
                if (currentCalendar.get(Calendar.HOUR_OF_DAY) <= tbeginHour) {
                    //当前时间小于营业时间 设置为营业结束时间
                    currentCalendar.set(Calendar.HOUR_OF_DAY, tendHour);
                    currentCalendar.set(Calendar.MINUTE, tendMin);
                    currentCalendar.add(Calendar.DATE, 0);
                } else {
                    //当前时间大于营业时间
                    if (day>1) {
                        currentCalendar.set(Calendar.HOUR_OF_DAY, tendHour);
                        currentCalendar.set(Calendar.MINUTE, tendMin);
                        currentCalendar.add(Calendar.DATE, 0);
                    } else {
                        currentCalendar.set(Calendar.HOUR_OF_DAY, tendHour);
                        currentCalendar.set(Calendar.MINUTE, tendMin);
                        currentCalendar.add(Calendar.DATE, 1);
                    }
                }
            }

            /*当前时间分钟  0  15  30  45  60*/
            final int minuteBack = currentCalendar.get(Calendar.MINUTE);
            if (minuteBack > 0 && minuteBack < 15) {
                currentCalendar.set(Calendar.MINUTE, 15);
            } else if (minuteBack > 15 && minuteBack < 30) {
                currentCalendar.set(Calendar.MINUTE, 30);
            } else if (minuteBack > 30 && minuteBack < 45) {
                currentCalendar.set(Calendar.MINUTE, 45);
            } else if (minuteBack > 45) {
                currentCalendar.set(Calendar.MINUTE, 0);
                currentCalendar.add(Calendar.HOUR_OF_DAY, 1);
            }

            backTime = currentCalendar.getTime();

            homeAddressBean.setBack_time(f.format(backTime));
            backMillis = DateFormatUtils.str2Long(homeAddressBean.getBack_time(), true);
            currentCalendar.setTime(new Date(backMillis));
        }
        /**
         * 计算还车最早时间的算法
         * */
        {

            // Earliest selectable return uses the same now-plus-leadTime instant as the pickup,
            // checked against the return store's hours.
            Calendar currentCalendar1 = Calendar.getInstance();
            currentCalendar1.setTime(new Date(aLong));

            boolean currentInTimeScope1 = DateUtil.isCurrentInTimeScope(aLong, tbeginHour, tbeginMin, tendHour, tendMin);//当前时间是否在营业时间内

            if (!currentInTimeScope1) {
                //当前时间不在营业时间段内
                if (currentCalendar1.get(Calendar.HOUR_OF_DAY) <= tbeginHour) {
                    //当前时间小于营业时间 设置为营业时间开始时间
                    currentCalendar1.set(Calendar.HOUR_OF_DAY, tbeginHour);
                    currentCalendar1.set(Calendar.MINUTE, tbeginMin);
                    currentCalendar1.add(Calendar.DATE, 0);
                } else {
                    //当前时间大于营业时间
                    currentCalendar1.set(Calendar.HOUR_OF_DAY, tbeginHour);
                    currentCalendar1.set(Calendar.MINUTE, tbeginMin);
                    currentCalendar1.add(Calendar.DATE, 1);
                }
            } else {

                currentCalendar1.add(Calendar.DATE, 0);
            }

            final int minuteStart = currentCalendar1.get(Calendar.MINUTE);
            if (minuteStart > 0 && minuteStart < 15) {
                currentCalendar1.set(Calendar.MINUTE, 15);
            } else if (minuteStart > 15 && minuteStart < 30) {
                currentCalendar1.set(Calendar.MINUTE, 30);
            } else if (minuteStart > 30 && minuteStart < 45) {
                currentCalendar1.set(Calendar.MINUTE, 45);
            } else if (minuteStart > 45) {
                currentCalendar1.set(Calendar.MINUTE, 0);
                currentCalendar1.add(Calendar.HOUR_OF_DAY, 1);
            }

            Date begin_time = currentCalendar1.getTime();
            homeAddressBean.setTbegin_time(f.format(begin_time));


            currentCalendar1.add(Calendar.DAY_OF_MONTH, 363);
            Date endTime2 = currentCalendar1.getTime();
            homeAddressBean.setTend_time(f.format(endTime2));
        }
        mTvSelectedTime2G.setText(mdf.format(backTime));
        tvWeekend2G.setText(DateFormatUtils.weekFormat(currentCalendar.get(Calendar.DAY_OF_WEEK)));
        tvTime2G.setText(hmf.format(backTime));
        homeAddressBean.setEndPickerTime(hmf.format(backTime));

        // Day count from the final, adjusted get and back times.
        tvDayG.setText("" + DateFormatUtils.dateDiff(homeAddressBean.getGet_time(), homeAddressBean.getBack_time(), "yyyy-MM-dd HH:mm"));
    }

    /**
     * 取车还车数据回显
     */
    private void setData(){
        tvGetAddressG.setText(homeAddressBean.getGet_address());
        tvBackAddressG.setText(homeAddressBean.getBack_address());
        tvCityG.setText(homeAddressBean.getCity());
        tvBackCityG.setText(homeAddressBean.getBackcity());
        // The listener is attached further down, so on a first call this setChecked does not run
        // the handler.
        swDifferentG.setChecked(homeAddressBean.isSwSattus());
        if(homeAddressBean.isSwSattus()){//异地还车状态
            ll2G.setVisibility(View.VISIBLE);
            llReturnG.setVisibility(View.VISIBLE);
            AppUtils.setData(getActivity(),"HOME_PAGE_000009",tv1G,"上门送车","#999999");
            if(homeAddressBean.isSwitchGetAddress()){//取车点切换状态
                ivGetAddressG.setImageResource(R.drawable.image_qs_true);
                AppUtils.setData(getActivity(),"HOME_PAGE_000011",tv_get_car_city_g,"上门送车地点","#999999");
            }else {
                AppUtils.setData(getActivity(),"HOME_PAGE_000007",tv_get_car_city_g,"取车点","#999999");
                ivGetAddressG.setImageResource(R.drawable.image_qs_false);
            }
            if(homeAddressBean.isSwitchBackAddress()){//还车点切换状态
                ivBackAddressG.setImageResource(R.drawable.image_qs_true);
                AppUtils.setData(getActivity(),"HOME_PAGE_000012",tv_back_car_city_g,"上门取车地点","#999999");
            }else {
                ivBackAddressG.setImageResource(R.drawable.image_qs_false);
                AppUtils.setData(getActivity(),"HOME_PAGE_000008",tv_back_car_city_g,"还车点","#999999");
            }
        }else {
            ll2G.setVisibility(View.GONE);
            llReturnG.setVisibility(View.GONE);
            AppUtils.setData(getActivity(),"HOME_PAGE_000003",tv1G,"上门送取车","#999999");
            // In same-place mode, return mirrors pick-up, so both icons follow the pick-up switch
            // alone.
            if(homeAddressBean.isSwitchGetAddress()){//取车点切换状态
                AppUtils.setData(getActivity(),"HOME_PAGE_000013",tv_get_car_city_g,"取送车上门地点","#999999");
                ivGetAddressG.setImageResource(R.drawable.image_qs_true);
                ivBackAddressG.setImageResource(R.drawable.image_qs_true);
            }else {
                ivBackAddressG.setImageResource(R.drawable.image_qs_false);
                ivGetAddressG.setImageResource(R.drawable.image_qs_false);
                AppUtils.setData(getActivity(),"HOME_PAGE_000001",tv_get_car_city_g,"取送车地点","#999999");
            }
        }
        // Both calls show the same loading dialog, and each response dismisses it. The dialog can
        // therefore close as soon as the first of the two answers.
        getIsSwitchopG(true);//判断是否为开启地区判断异地取车
        getIsSwitchopG(false);//判断是否为开启地区判断异地还车
        /**
         * 异地还车开关按钮切换监听
         */
        swDifferentG.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!CommonUtils.isNetworkConnected(getActivity())){
                    ToastUtil.showToast("当前网络不可用，请稍后再试");
                    swDifferentG.setChecked(!isChecked);
                }else {
                    // The state is saved before the city check, which resets it to false below
                    // when no city is usable.
                    homeAddressBean.setSwSattus(isChecked);//打开或关闭异地还车时候保存最后状态
                    if(isChecked){//打开异地还车状态
                        // Empty text, "定位失败" and "定位中" all count as no city chosen yet.
                        if("".equals(tvCityG.getText().toString()) || "定位失败".equals(tvCityG.getText().toString()) || "定位中".equals(tvCityG.getText().toString())){
                            ToastUtil.showToast("请选择城市");
                            // Unchecking a checked switch re-enters this listener with false. The
                            // close branch below then runs too and resets the return data to match
                            // pick-up.
                            swDifferentG.setChecked(false);
                            homeAddressBean.setSwSattus(false);
                        }else {
                            llReturnG.setVisibility(View.VISIBLE);//显示还车页面
                            getReturnCityIsSwitch1G(false);
                            AppUtils.setData(getActivity(),"HOME_PAGE_000009",tv1G,"上门送车","#999999");
                            if(homeAddressBean.isSwitchGetAddress()){
                                AppUtils.setData(getActivity(),"HOME_PAGE_000011",tv_get_car_city_g,"上门送车地点","#999999");
                                AppUtils.setData(getActivity(),"HOME_PAGE_000012",tv_back_car_city_g,"上门取车地点","#999999");
                            }else {
                                AppUtils.setData(getActivity(),"HOME_PAGE_000007",tv_get_car_city_g,"取车点","#999999");
                                AppUtils.setData(getActivity(),"HOME_PAGE_000008",tv_back_car_city_g,"还车点","#999999");
                            }
                        }
                    }else {//关闭异地还车状态
                        ll2G.setVisibility(View.GONE);//隐藏还车，还车按钮页面
                        llReturnG.setVisibility(View.GONE);
                        AppUtils.setData(getActivity(),"HOME_PAGE_000003",tv1G,"上门送取车","#999999");
                        if(homeAddressBean.isSwitchGetAddress()){
                            AppUtils.setData(getActivity(),"HOME_PAGE_000013",tv_get_car_city_g,"取送车上门地点","#999999");
                        }else {
                            AppUtils.setData(getActivity(),"HOME_PAGE_000001",tv_get_car_city_g,"取送车地点","#999999");
                        }
                        //还车信息与取车信息保持一致
                        homeAddressBean.setBackCircleId(homeAddressBean.getGetCircleId());
                        homeAddressBean.setBackCircleStrategyId(homeAddressBean.getGetCircleStrategyId());
                        homeAddressBean.setBackCircleCity(homeAddressBean.getGetCircleCity());
                        tvBackAddressG.setText(tvGetAddressG.getText().toString());
                        tvBackCityG.setText(tvCityG.getText().toString());
                        homeAddressBean.setRcarryplaceId(homeAddressBean.getPcarryplaceId());
                        //还车经纬度同取车
                        homeAddressBean.setEnd_longitude(homeAddressBean.getStart_longitude());
                        homeAddressBean.setEnd_latitude(homeAddressBean.getStart_latitude());
                        //还车服务时间同取车
                        homeAddressBean.setTbeginHour(homeAddressBean.getBeginHour());
                        homeAddressBean.setTbeginMin(homeAddressBean.getBeginMin());
                        homeAddressBean.setTendHour(homeAddressBean.getEndHour());
                        homeAddressBean.setTendMin(homeAddressBean.getEndMin());
                        homeAddressBean.setReturnServiceTime(homeAddressBean.getFetchServiceTime());
                        getReturnCityIsSwitch1G(false);
                        // This pattern must match the one passed to dateDiff below, or the day
                        // count will be computed on differently shaped strings.
                        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        Calendar calendar = Calendar.getInstance();
                        // Keeps the return date but takes the pick-up hour and minute. For
                        // example, pick-up at 09:30 and a return set to 18:00 on a later day
                        // becomes 09:30 on that later day.
                        long time = DateFormatUtils.str2Long(homeAddressBean.getGet_time(), true);
                        calendar.setTime(new Date(time));
                        int hour = calendar.get(Calendar.HOUR_OF_DAY);
                        int minute = calendar.get(Calendar.MINUTE);
                        Calendar day = Calendar.getInstance();
                        long d = DateFormatUtils.str2Long(homeAddressBean.getBack_time(), true);
                        day.setTime(new Date(d));
                        day.set(Calendar.HOUR_OF_DAY,hour);
                        day.set(Calendar.MINUTE,minute);
                        homeAddressBean.setBack_time(simpleDateFormat.format(day.getTime()));
                        // The return time of day now equals the pick-up time of day, so the same
                        // label is shown.
                        tvTime2G.setText(tvTime1G.getText());
                        tvDayG.setText(DateFormatUtils.dateDiff(homeAddressBean.getGet_time(), homeAddressBean.getBack_time(),"yyyy-MM-dd HH:mm")+"");
                        //计算取还车时间之间的天数
                        homeAddressBean.setDay(Integer.valueOf(DateFormatUtils.dateDiff(homeAddressBean.getGet_time(), homeAddressBean.getBack_time(),"yyyy-MM-dd HH:mm")+""));
                        homeAddressBean.setEndPickerTime(homeAddressBean.getStartPickerTime());
                        // Runs after the mirroring so that it sees the copied return values.
                        yDMoneyStatusG();
                    }
                }
                // Tracked on every toggle, including the offline case and the no-city case.
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
        // Runs once per setData call, independent of any later toggle.
        yDMoneyStatusG();
    }

    /**
     * 判断是否为开启地区
     */
    private void getIsSwitchopG(boolean type){
        // loadingdialog must be created before this runs, because there is no null check here.
        loadingdialog.show();
        Map<String, String> map = new HashMap<>();
        if(type){
            if(homeAddressBean.getGetCircleCity() != null && !homeAddressBean.getGetCircleCity().equals("")){
                map.put("cityName",homeAddressBean.getGetCircleCity());
            }else {
                map.put("cityName",tvCityG.getText().toString());
            }
        }else {
            if(homeAddressBean.getBackCircleCity() != null && !homeAddressBean.getBackCircleCity().equals("")){
                map.put("cityName",homeAddressBean.getBackCircleCity());
            }else {
                map.put("cityName",tvBackCityG.getText().toString());
            }
        }

        // Only the subscription from the most recent call is kept in this field.
        subscription = ApiManager.getInstence().getDailyService(getActivity()).isAnyShop_Distribution(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IsAnyShopDistribution>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(loadingdialog != null){
                            loadingdialog.dismiss();
                        }
                        // Only HTTP errors show a toast. Every other failure just closes the
                        // dialog.
                        if( e instanceof HttpException ){
                            // The error body can be read only once, so its text goes to the log
                            // before the message is shown.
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
                        // Only code "0000" updates the views. Any other code shows the server
                        // message and leaves the views as they were.
                        if("0000".equals(isAnyShopDistribution.getCode())){
                            // The shop and distribution flags give four cases. With both set, the
                            // switch is shown and the icon enabled. With distribution only, the
                            // switch is hidden. With shop only, the switch is unchecked. With
                            // neither set, nothing changes.
                            if(isAnyShopDistribution.getData().isShopisAny() && isAnyShopDistribution.getData().isDistributionisAny()){
                                if(type){
                                    switchGetAddressG.setVisibility(View.VISIBLE);
                                    if(homeAddressBean.isSwitchGetAddress()){
                                        ivGetAddressG.setImageResource(R.drawable.image_qs_true);
                                    }else {
                                        ivGetAddressG.setImageResource(R.drawable.image_qs_false);
                                    }
                                    ll1G.setVisibility(View.VISIBLE);
                                    ivGetAddressG.setEnabled(true);
                                    ivGetAddressG.setClickable(true);
                                }else {
                                    switchBackAddressG.setVisibility(View.VISIBLE);
                                    // The return address row appears only in different-place mode.
                                    // Otherwise it stays hidden, as setData left it.
                                    if(homeAddressBean.isSwSattus()){
                                        ll2G.setVisibility(View.VISIBLE);
                                    }
                                    if(homeAddressBean.isSwitchBackAddress()){
                                        ivBackAddressG.setImageResource(R.drawable.image_qs_true);
                                    }else {
                                        ivBackAddressG.setImageResource(R.drawable.image_qs_false);
                                    }
                                    ivBackAddressG.setEnabled(true);
                                    ivBackAddressG.setClickable(true);
                                }
                            }else if(isAnyShopDistribution.getData().isDistributionisAny() && !isAnyShopDistribution.getData().isShopisAny()){
                                if(type){//取车城市
                                    switchGetAddressG.setVisibility(View.GONE);
                                    ll1G.setVisibility(View.VISIBLE);
                                    if(homeAddressBean.isSwitchGetAddress()){
                                        ivGetAddressG.setImageResource(R.drawable.image_qs_true);
                                    }else {
                                        ivGetAddressG.setImageResource(R.drawable.image_qs_false);
                                    }
                                }else {//还车城市
                                    switchBackAddressG.setVisibility(View.GONE);
                                    ivBackAddressG.setImageResource(R.drawable.image_qs_true);
                                    if(homeAddressBean.isSwitchBackAddress()){
                                        ivBackAddressG.setImageResource(R.drawable.image_qs_true);
                                    }else {
                                        ivBackAddressG.setImageResource(R.drawable.image_qs_false);
                                    }
                                }
                            }else if(!isAnyShopDistribution.getData().isDistributionisAny() && isAnyShopDistribution.getData().isShopisAny()) {
                                if (type) {//取车城市
                                    switchGetAddressG.setChecked(false);
                                    switchGetAddressG.setChecked(false);
                                    if (homeAddressBean.isSwitchGetAddress()) {
                                        ivGetAddressG.setImageResource(R.drawable.image_qs_true);
                                    } else {
                                        ivGetAddressG.setImageResource(R.drawable.image_qs_false);
                                    }
                                } else {//还车城市
                                    switchBackAddressG.setChecked(false);
                                    switchBackAddressG.setChecked(false);
                                    if (homeAddressBean.isSwitchBackAddress()) {
                                        ivBackAddressG.setImageResource(R.drawable.image_qs_true);
                                    } else {
                                        ivBackAddressG.setImageResource(R.drawable.image_qs_false);
                                    }
                                }
                            }else if(!isAnyShopDistribution.getData().isDistributionisAny() && !isAnyShopDistribution.getData().isShopisAny()){

                            }
                        }else {
                            ToastUtil.showToast(isAnyShopDistribution.getMessage());
                        }
                        // The dialog is dismissed only here and in onError. onCompleted does
                        // nothing.
                        loadingdialog.dismiss();
                    }
                });
    }

    /**
     * Asks whether the return city has shops and delivery, then sets the return-address toggle,
     * its icon and the switch visibility from the two flags.
     */
    private void getReturnCityIsSwitch1G(boolean isGetIsChange) {
        if(homeAddressBean.isSwSattus()){
            ll2G.setVisibility(View.VISIBLE);
        }
        Map<String, String> map = new HashMap<>();
        // Null and "" both count as no circle city. In that case the city shown in tvBackCityG is
        // sent.
        if(homeAddressBean.getBackCircleCity()!=null && !homeAddressBean.getBackCircleCity().equals("")){
            map.put("cityName",homeAddressBean.getBackCircleCity());
        }else{
            map.put("cityName",tvBackCityG.getText().toString());
        }
        subscription = ApiManager.getInstence().getDailyService(getActivity()).isAnyShop_Distribution(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IsAnyShopDistribution>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HTTP errors are logged and toasted. Any other Throwable ends the
                        // request with no change to the UI.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                // string() consumes the error body, so it can be read only once.
                                Log.e("debug00", body.string());
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(IsAnyShopDistribution getIsPcarry) {
                        // Only "0000" counts as success. For any other code the server message is
                        // shown and nothing is changed.
                        if ("0000".equals(getIsPcarry.getCode())) {
                            // Shops and delivery both available: the back toggle copies the get
                            // toggle, the icon stays tappable and the switch is shown.
                            if (getIsPcarry.getData().isShopisAny() && getIsPcarry.getData().isDistributionisAny()) {
                                if(homeAddressBean.isSwitchGetAddress()){
                                    homeAddressBean.setSwitchBackAddress(true);
                                    ivBackAddressG.setImageResource(R.drawable.image_qs_true);

                                }else{
                                    homeAddressBean.setSwitchBackAddress(false);
                                    ivBackAddressG.setImageResource(R.drawable.image_qs_false);
                                }
                                ivBackAddressG.setClickable(true);
                                ivBackAddressG.setEnabled(true);
                                switchBackAddressG.setVisibility(View.VISIBLE);
                                if (homeAddressBean.isSwSattus()) {
                                    ll2G.setVisibility(View.VISIBLE);
                                }
                            } else if (getIsPcarry.getData().isDistributionisAny() && !getIsPcarry.getData().isShopisAny()) {
                                // Delivery only: the back toggle still copies the get toggle, and
                                // the switch is hidden further down whichever way the toggle is
                                // set.
                                if(homeAddressBean.isSwitchGetAddress()){
                                    homeAddressBean.setSwitchBackAddress(true);
                                    switchBackAddressG.setChecked(true);
                                    ivBackAddressG.setImageResource(R.drawable.image_qs_true);
                                    if (homeAddressBean.isSwSattus()) {
                                        ll2G.setVisibility(View.VISIBLE);
                                    }

                                }else{
                                    homeAddressBean.setSwitchBackAddress(false);
                                    ivBackAddressG.setImageResource(R.drawable.image_qs_false);

                                }
                                switchBackAddressG.setVisibility(View.GONE);

                            } else if (!getIsPcarry.getData().isDistributionisAny() && getIsPcarry.getData().isShopisAny()) {
                                // Shop only: ll2G is shown only when no return circle id has been
                                // chosen yet.
                                if(homeAddressBean.isSwitchGetAddress()){
                                    homeAddressBean.setSwitchBackAddress(true);
                                    ivBackAddressG.setImageResource(R.drawable.image_qs_true);
                                    if(homeAddressBean.isSwSattus()){
                                        if(homeAddressBean.getBackCircleId()==null || homeAddressBean.getBackCircleId().equals("")){
                                            ll2G.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }else{
                                    homeAddressBean.setSwitchBackAddress(false);
                                    switchBackAddressG.setChecked(false);
                                    ivBackAddressG.setImageResource(R.drawable.image_qs_false);

                                }
                            } else if (!getIsPcarry.getData().isDistributionisAny() && !getIsPcarry.getData().isShopisAny()) {
                                // 既无门店也无配送：不做改动
                            }
                        } else {
                            ToastUtil.showToast(getIsPcarry.getMessage());
                        }
                    }
                });

    }

    /**
     * Shows the remote-return fee label only when the pickup city and the return city differ. A
     * non-empty circle city takes priority over the matching text view. Example: get circle "A",
     * back circle empty, tvBackCityG "A" gives GONE; tvBackCityG "B" gives VISIBLE.
     */
    public void yDMoneyStatusG(){
        if((homeAddressBean.getGetCircleCity()!=null && !homeAddressBean.getGetCircleCity().equals("")) || (homeAddressBean.getBackCircleCity()!=null && !homeAddressBean.getBackCircleCity().equals("")) ){
            // Only the pickup circle city is set, so it is compared with the return city text.
            if((homeAddressBean.getGetCircleCity()!=null && !homeAddressBean.getGetCircleCity().equals("")) && (homeAddressBean.getBackCircleCity()==null || homeAddressBean.getBackCircleCity().equals("")) ){
                if(homeAddressBean.getGetCircleCity().equals(tvBackCityG.getText().toString())){
                    tvYdMoneyG.setVisibility(View.GONE);
                }else{
                    tvYdMoneyG.setVisibility(View.VISIBLE);
                }
            }else if(homeAddressBean.getGetCircleCity()==null || homeAddressBean.getGetCircleCity().equals("")){
                // Only the return circle city is set, so the pickup city text is compared with it.
                if(tvCityG.getText().toString().equals(homeAddressBean.getBackCircleCity())){
                    tvYdMoneyG.setVisibility(View.GONE);
                }else{
                    tvYdMoneyG.setVisibility(View.VISIBLE);
                }
            }else{
                // Both circle cities are set and are compared directly.
                if(homeAddressBean.getGetCircleCity().equals(homeAddressBean.getBackCircleCity())){
                    tvYdMoneyG.setVisibility(View.GONE);
                }else{
                    tvYdMoneyG.setVisibility(View.VISIBLE);
                }
            }
        }else{
            // Neither circle city is set, so only the two city text views are compared.
            if(tvCityG.getText().toString().equals(tvBackCityG.getText().toString())){
                tvYdMoneyG.setVisibility(View.GONE);
            }else{
                tvYdMoneyG.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 是否支持异地 type=1查询之前是否开展异地
     */
    private void getMakerG(Map<String, Object> map, int type) { //type = 0招精选车辆 =1异地还车提示
        // The dialog opened here is closed in onNext or onError. onCompleted does not close it.
        loadingdialog.show();
        subscription = ApiManager.getInstence().getDailyService(getActivity()).ByCityGetIsDistantOpen(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ByCityGetIsDistantOpenBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(loadingdialog != null)
                            loadingdialog.dismiss();
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(ByCityGetIsDistantOpenBean byCityGetIsDistantOpenBean) {
                        // The dialog is closed whatever the code is. A non-"0000" code then ends
                        // the call with no message.
                        loadingdialog.dismiss();
                        if ("0000".equals(byCityGetIsDistantOpenBean.getCode())) {
                            loadingdialog.dismiss();
                            // Only the exact value "0" means the city is not open. Null or any
                            // other value takes the open branch.
                            if (byCityGetIsDistantOpenBean.getIsDistantOpen()!= null && byCityGetIsDistantOpenBean.getIsDistantOpen().equals("0")) {//在取车城市未开展异地
                                // Type 1 also turns off the remote-return switch and clears
                                // swSattus before the dialog is shown. Type 0 only shows the
                                // dialog.
                                if (type == 1) { //异地还车
                                    swDifferentG.setChecked(false);
                                    homeAddressBean.setSwSattus(false);
                                    // The button listener only records the click for analytics,
                                    // and the dialog's own handling decides whether it closes.
                                    DialogUtil.showOneBtnHaveTitleDialog(getActivity(), "温馨提示", "当前城市暂不支持异地还车,请重新选择,更多精彩敬请期待～", "查看其他城市", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                        }
                                    });
                                } else if (type == 0) {
                                    DialogUtil.showOneBtnHaveTitleDialog(getActivity(), "温馨提示", "当前城市暂不支持异地还车,请重新选择,更多精彩敬请期待～", "查看其他城市", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                        }
                                    });
                                }
                            } else {//在取车城市下开展异地
                                if (type == 1) { //异地还车

                                    // The return row is shown and the return city is checked again
                                    // so the back toggle matches the new state.
                                    llReturnG.setVisibility(View.VISIBLE);
                                    getReturnCityIsSwitch1G(false);
                                    // The labels depend on the get-address toggle: door-to-door
                                    // wording when it is on, pickup and return point wording when
                                    // it is off.
                                    AppUtils.setData(getActivity(),"HOME_PAGE_000009",tv1G,"上门送车","#999999");
                                    if(homeAddressBean.isSwitchGetAddress()){//判断商圈开关
                                        AppUtils.setData(getActivity(),"HOME_PAGE_000011",tv_get_car_city_g,"上门送车地点","#999999");
                                        AppUtils.setData(getActivity(),"HOME_PAGE_000012",tv_back_car_city_g,"上门取车地点","#999999");
                                    }else{
                                        AppUtils.setData(getActivity(),"HOME_PAGE_000007",tv_get_car_city_g,"取车点","#999999");
                                        AppUtils.setData(getActivity(),"HOME_PAGE_000008",tv_back_car_city_g,"还车点","#999999");
                                    }

                                } else if (type == 0) {

                                    isSatisfyHolidayG();//接口请求是否满足节假日取还车
                                }

                            }
                        }
                    }
                });
    }

    /**
     * Checks the chosen times against holiday rules. When the result is usable, the current
     * selections are published and the selector is collapsed.
     */
    private void isSatisfyHolidayG() {
        if (null != loadingdialog) {
            loadingdialog.show();
        }
        Map<String, String> params1 = new HashMap<>();
        params1.put("YPickupCarTime", homeAddressBean.getGet_time());
        params1.put("YReturnCarTime", homeAddressBean.getBack_time());
        mModel.isSatisfyHoliday(params1).subscribe(new BaseObserve<SatisfyHoliday>() {
            @Override
            public void next(SatisfyHoliday satisfyHoliday) {
                // The isShowing guard lets next, onError and onComplete each try to close the
                // dialog without conflict.
                if (null != loadingdialog && loadingdialog.isShowing()) {
                    loadingdialog.dismiss();
                }
                if ("0000".equals(satisfyHoliday.getCode())) {
                    // Only isusable == 1 lets the booking continue. Any other value shows the
                    // server message instead.
                    if (satisfyHoliday.getIsusable() == 1) {//可用

                        // Connectivity is checked again after the reply. When offline, nothing is
                        // posted and the selector stays open.
                        if (!CommonUtils.isNetworkConnected(getActivity())) {
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                            return;
                        }
                        // The displayed texts are copied into the bean just before posting so
                        // subscribers see what is on screen.
                        homeAddressBean.setCity(tvCityG.getText().toString());
                        homeAddressBean.setBackcity(tvBackCityG.getText().toString());
                        homeAddressBean.setGet_address(tvGetAddressG.getText().toString());
                        homeAddressBean.setBack_address(tvBackAddressG.getText().toString());

                        EventBus.getDefault().post(homeAddressBean);
                        rlSelectLayout.setVisibility(View.GONE);
                        view_select_layout.setVisibility(View.GONE);
                        // Scrolls to y = 600 px after the selector is hidden.
                        slMain.smoothScrollTo(0, 600);
                    } else {//不可用
                        DialogUtil.showOneBtnHaveTitleDialog(getActivity(), "温馨提示", satisfyHoliday.getMessage(), "朕知道了", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                    }

                } else {
                    DialogUtil.showOneBtnHaveTitleDialog(getActivity(), "温馨提示", satisfyHoliday.getMessage(), "朕知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Every error gets the same network message, whatever its cause.
                ToastUtil.showToast("当前网络不可用，请稍后再试");
                if (null != loadingdialog && loadingdialog.isShowing()) {
                    loadingdialog.dismiss();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (null != loadingdialog && loadingdialog.isShowing()) {
                    loadingdialog.dismiss();
                }
            }
        });
    }

    /**
     * Opens the pickup address search. Both branches send the same set of extras, and the toggle
     * reaches that screen only through isCircle.
     */
    @OnClick(R.id.tv_get_address_g)
    public void getCarG(View view){
        if(!homeAddressBean.isSwitchGetAddress()){
            Intent intent = new Intent(getActivity(), DistributionSearchActivity.class);
            intent.putExtra("type","get");
            intent.putExtra("isCircle",homeAddressBean.isSwitchGetAddress());
            intent.putExtra("cId",homeAddressBean.getPcarryplaceId());
            intent.putExtra("city",tvCityG.getText().toString());
            intent.putExtra("locationCity",homeAddressBean.getLocationCity());
            intent.putExtra("getCity",tvCityG.getText().toString());
            intent.putExtra("class","MainActivityG");
            intent.putExtra("swSattus",homeAddressBean.isSwSattus());
            // Coordinates are sent as strings by concatenation, so the receiving screen has to
            // parse them.
            intent.putExtra("latitude",homeAddressBean.isLatitude()+"");
            intent.putExtra("longitude",homeAddressBean.isLongitude()+"");
            intent.putExtra("start_latitude",homeAddressBean.getStart_latitude()+"");
            intent.putExtra("start_longitude",homeAddressBean.getStart_longitude()+"");
            intent.putExtra("end_latitude",homeAddressBean.getEnd_latitude()+"");
            intent.putExtra("end_longitude",homeAddressBean.getEnd_longitude()+"");
            intent.putExtra("address", tvGetAddressG.getText().toString());
            intent.putExtra("getDate", homeAddressBean.getGet_time());
            intent.putExtra("backDate", homeAddressBean.getBack_time());
            // Set before launch so the field holds 622 when the result comes back.
            requestCodeGo = GET_CAR_RESULT_G;
            someActivityLauncher.launch(intent);
        }else {
            Intent intent = new Intent(getActivity(), DistributionSearchActivity.class);
            intent.putExtra("class","MainActivityG");
            intent.putExtra("locationCity",homeAddressBean.getLocationCity());
            intent.putExtra("type","get");
            intent.putExtra("isCircle",homeAddressBean.isSwitchGetAddress());
            intent.putExtra("cId",homeAddressBean.getPcarryplaceId());
            intent.putExtra("getDate", homeAddressBean.getGet_time());
            intent.putExtra("backDate", homeAddressBean.getBack_time());
            intent.putExtra("swSattus",homeAddressBean.isSwSattus());
            intent.putExtra("city",tvCityG.getText().toString());
            intent.putExtra("getCity",tvCityG.getText().toString());
            intent.putExtra("latitude",homeAddressBean.isLatitude()+"");
            intent.putExtra("longitude",homeAddressBean.isLongitude()+"");
            intent.putExtra("start_latitude",homeAddressBean.getStart_latitude()+"");
            intent.putExtra("start_longitude",homeAddressBean.getStart_longitude()+"");
            intent.putExtra("end_latitude",homeAddressBean.getEnd_latitude()+"");
            intent.putExtra("end_longitude",homeAddressBean.getEnd_longitude()+"");

            intent.putExtra("address", tvGetAddressG.getText().toString());
            requestCodeGo = GET_CAR_RESULT_G;
            someActivityLauncher.launch(intent);
        }
    }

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
            requestCodeGo = BACK_CAR_RESULT_G;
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
            requestCodeGo = BACK_CAR_RESULT_G;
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
        requestCodeGo = GET_CITY_RESULT_G;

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

    /**
     * Runs once per started fix. With a scan span of 0 there is only one fix, and the client is
     * stopped after it is handled.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // The city is worked out only on the first callback. Later callbacks reuse the stored
            // city and just reload the product lines.
            if (isFirst) {
                // When the SDK returns no city, the stored value is kept, and the fallback below
                // applies if that value is empty or null.
                if (bdLocation.getCity() != null) {
                    // Drops the "市" suffix so the name matches the form sent to the server as
                    // cityName.
                    city = bdLocation.getCity().replace("市", "");
                }
                if ("".equals(city) || city == null) {
                    city = "北京";
                } else {
                    // This prefecture is compared against the raw SDK name, not the stripped one,
                    // and is sent as its seat city instead.
                    if ("伊犁哈萨克自治州".equals(bdLocation.getCity())) {
                        city = "伊宁";
                    }
                }
                isFirst = false;
            }
            getProductLine(city);
            locationClient.stop();
        }
    }

    /**
     * Copies a store's business hours from the picker result into the pickup side, the return side
     * or both. startBusiness and endBusiness must be "H:mm" style strings, for example "08:30"
     * gives hour 8 and minute 30. A missing extra, a missing colon or a non-numeric part throws.
     */
    private void saveOrTakeG(Intent data, boolean isGet) {
        String startStr = data.getStringExtra("startBusiness");
        String endStr = data.getStringExtra("endBusiness");
        String[] startTime = startStr.split(":");
        String[] endTime = endStr.split(":");
        // An explicit pick touches only the side named by the "type" extra.
        if (isGet) {
            if (data.getStringExtra("type").equals("get")) {
                homeAddressBean.setFetchServiceTime(data.getIntExtra("serviceTime", 0));
                homeAddressBean.setBeginHour(Integer.parseInt(startTime[0]));
                homeAddressBean.setBeginMin(Integer.parseInt(startTime[1]));
                homeAddressBean.setEndHour(Integer.parseInt(endTime[0]));
                homeAddressBean.setEndMin(Integer.parseInt(endTime[1]));
                homeAddressBean.setCkservicing(data.getIntExtra("ckservicing", 0));
            } else {
                homeAddressBean.setReturnServiceTime(data.getIntExtra("serviceTime", 0));
                homeAddressBean.setTbeginHour(Integer.parseInt(startTime[0]));
                homeAddressBean.setTbeginMin(Integer.parseInt(startTime[1]));
                homeAddressBean.setTendHour(Integer.parseInt(endTime[0]));
                homeAddressBean.setTendMin(Integer.parseInt(endTime[1]));
                homeAddressBean.setRkservicing(data.getIntExtra("rkservicing", 0));
            }
        } else {

            // When pickup and return are in the same city, a pickup change is copied to the return
            // side only if both address switches agree, either both on or both off. A return
            // change never touches the pickup side.
            if (tvCityG.getText().toString().equals(tvBackCityG.getText().toString())) {
                if (data.getStringExtra("type").equals("get")) {
                    homeAddressBean.setFetchServiceTime(data.getIntExtra("serviceTime", 0));
                    homeAddressBean.setBeginHour(Integer.parseInt(startTime[0]));
                    homeAddressBean.setBeginMin(Integer.parseInt(startTime[1]));
                    homeAddressBean.setEndHour(Integer.parseInt(endTime[0]));
                    homeAddressBean.setEndMin(Integer.parseInt(endTime[1]));
                    homeAddressBean.setCkservicing(data.getIntExtra("ckservicing", 0));
                    if (homeAddressBean.isSwitchGetAddress() && homeAddressBean.isSwitchBackAddress() && tvCityG.getText().toString().equals(tvBackCityG.getText().toString())) {
                        homeAddressBean.setReturnServiceTime(data.getIntExtra("serviceTime", 0));
                        homeAddressBean.setTbeginHour(Integer.parseInt(startTime[0]));
                        homeAddressBean.setTbeginMin(Integer.parseInt(startTime[1]));
                        homeAddressBean.setTendHour(Integer.parseInt(endTime[0]));
                        homeAddressBean.setTendMin(Integer.parseInt(endTime[1]));
                        homeAddressBean.setRkservicing(data.getIntExtra("rkservicing", 0));
                    } else if (!homeAddressBean.isSwitchGetAddress() && !homeAddressBean.isSwitchBackAddress() && tvCityG.getText().toString().equals(tvBackCityG.getText().toString())) {
                        homeAddressBean.setReturnServiceTime(data.getIntExtra("serviceTime", 0));
                        homeAddressBean.setTbeginHour(Integer.parseInt(startTime[0]));
                        homeAddressBean.setTbeginMin(Integer.parseInt(startTime[1]));
                        homeAddressBean.setTendHour(Integer.parseInt(endTime[0]));
                        homeAddressBean.setTendMin(Integer.parseInt(endTime[1]));
                        homeAddressBean.setRkservicing(data.getIntExtra("rkservicing", 0));
                    }
                } else {
                    homeAddressBean.setReturnServiceTime(data.getIntExtra("serviceTime", 0));
                    homeAddressBean.setTbeginHour(Integer.parseInt(startTime[0]));
                    homeAddressBean.setTbeginMin(Integer.parseInt(startTime[1]));
                    homeAddressBean.setTendHour(Integer.parseInt(endTime[0]));
                    homeAddressBean.setTendMin(Integer.parseInt(endTime[1]));
                    homeAddressBean.setRkservicing(data.getIntExtra("rkservicing", 0));
                }
            } else {
                // When the cities differ, both sides take the same hours and service time. The
                // return side also takes its own rkservicing extra.
                homeAddressBean.setFetchServiceTime(data.getIntExtra("serviceTime", 0));
                homeAddressBean.setBeginHour(Integer.parseInt(startTime[0]));
                homeAddressBean.setBeginMin(Integer.parseInt(startTime[1]));
                homeAddressBean.setEndHour(Integer.parseInt(endTime[0]));
                homeAddressBean.setEndMin(Integer.parseInt(endTime[1]));
                homeAddressBean.setCkservicing(data.getIntExtra("ckservicing", 0));
                homeAddressBean.setReturnServiceTime(data.getIntExtra("serviceTime", 0));
                homeAddressBean.setTbeginHour(Integer.parseInt(startTime[0]));
                homeAddressBean.setTbeginMin(Integer.parseInt(startTime[1]));
                homeAddressBean.setTendHour(Integer.parseInt(endTime[0]));
                homeAddressBean.setTendMin(Integer.parseInt(endTime[1]));
                homeAddressBean.setRkservicing(data.getIntExtra("rkservicing", 0));
            }
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The earliest allowed pickup is now plus the fetch service time in hours. For example, 2
        // hours adds 7,200,000 ms. A chosen time later than that is kept, and an earlier one is
        // moved forward.
        long tmp = System.currentTimeMillis() + homeAddressBean.getFetchServiceTime() * 60 * 60 * 1000;
        Calendar calendar = Calendar.getInstance();
        long selectTime = DateFormatUtils.str2Long(homeAddressBean.getGet_time(), true);
        tmp = selectTime >= tmp ? selectTime : tmp;
        calendar.setTime(new Date(tmp));
        homeAddressBean.setGet_time(sdf.format(new Date(tmp)));
        // Rebuilds the picker from the bean after get_time has been adjusted, so the adjustment
        // must come first.
        initTimerPickerG(homeAddressBean.getDay(), homeAddressBean
                .getBeginHour(), homeAddressBean.getBeginMin(), homeAddressBean.getEndHour(), homeAddressBean.getEndMin(),
                homeAddressBean.getFetchServiceTime(), homeAddressBean.getTbeginHour(), homeAddressBean.getTbeginMin(), homeAddressBean.getTendHour(), homeAddressBean.getTendMin());
    }

    /**
     * Slides the selection panel up and hides it.
     */
    @OnClick({R.id.rl_close})
    public void close(View view) {
        // Blocks repeat taps while the 200 ms animation runs. onAnimationEnd turns clicking back
        // on.
        rlClose.setClickable(false);
        // Moves the panel up by 60% of its own height. No fill-after is set, so the hiding in
        // onAnimationEnd is what keeps it off screen.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -0.6f);
        animation.setDuration(200);
        rlSelectLayout.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rlClose.setClickable(true);
                // The dimmed backdrop is hidden together with the panel so that no empty overlay
                // stays behind.
                rlSelectLayout.setVisibility(View.GONE);
                view_select_layout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Configures and starts a single location request. The result arrives in MyLocationListener,
     * which then loads the product lines.
     */
    private void initLocationOption() {
        // Privacy consent is set before the client is constructed because the SDK checks it in the
        // constructor.
        LocationClient.setAgreePrivacy(true);
        try {
            // The constructor can throw. The exception is only printed here.
            locationClient = new LocationClient(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        LocationClientOption option = new LocationClientOption();

        MyLocationListener myLocationListener = new MyLocationListener();
        //注册监听函数
        locationClient.registerLocationListener(myLocationListener);
        //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setCoorType("bd09ll");
        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        option.setScanSpan(0);
        //可选，是否需要地址信息，默认为不需要，即参数为false
        //如果开发者需要获得当前点的地址信息，此处必须为true
        option.setIsNeedAddress(true);
        //可选，是否需要地址描述信息，默认为不需要，即参数为false
        option.setIsNeedLocationDescribe(true);
        //可选，是否需要设备方向结果，默认不需要
        option.setNeedDeviceDirect(false);
        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setLocationNotify(false);
        //可选，设置是否在stop的时候杀死定位进程，true为不杀死
        option.setIgnoreKillProcess(true);
        //可选，默认false，设置是否开启卫星定位
        option.setOpenGps(true);
        //可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        option.setIsNeedLocationDescribe(true);
        //可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIsNeedLocationPoiList(true);
        //可选，设置是否收集Crash信息，默认收集，即参数为false
        option.SetIgnoreCacheException(false);
        option.setIsNeedAltitude(false);
        locationClient.setLocOption(option);
        // 开始定位
        locationClient.start();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The width is 0 until the first layout pass. The posted runnable reads it again after
        // layout, so code that reads width_all before then still sees 0.
        width_all = llView.getWidth();
        if (width_all == 0) {
            llView.post(new Runnable() {
                @Override
                public void run() {
                    width_all = llView.getWidth();
                }
            });
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * Requests the product lines for a city and switches the page to match. cpCity records the
     * city of the latest request. The body is JSON such as {"cityName":"北京"}.
     */
    private void getProductLine(String city) {
        cpCity = city;
        Map<String, String> map = new HashMap<>();
        map.put("cityName", city);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        // The request runs on the io thread and the callbacks run on the main thread, so the views
        // can be touched directly.
        subscription = ApiManager.getInstence().
                getDailyServiceCore(getActivity()).productLine(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ProductLineBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the page drops to its empty state with no lines and the
                        // default page. Exceptions thrown here are ignored so the error handling
                        // below still runs.
                        try {
                            setBis(0, "", "", "", "");
                            dataBeanList.clear();
                            showDetailFragment(0, "");
                        } catch (Exception e1) {
                        }

                        // Only HTTP errors show a toast and log the error body. Other failures
                        // reset the page silently.
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }


                    @Override
                    public void onNext(ProductLineBean productLineBean) {
                        // Any code other than 200 shows the default page with an empty id and
                        // leaves dataBeanList as it was.
                        if (productLineBean.getCode() == 200) {
                            dataBeanList.clear();
                            dataBeanList.addAll(productLineBean.getData());
                            // The number of lines decides whether the view1 separator is shown and
                            // the first argument of setBis. For 0 lines it is 0, for 1 line it is
                            // 1, for 2 lines it is 2, and for 3 or more it is 3.
                            if (productLineBean.getData().size() == 0) {
                                view1.setVisibility(View.GONE);
                                showDetailFragment(0, "");
                                setBis(0, "", "", "", "");
                            } else if (productLineBean.getData().size() == 1) {
                                view1.setVisibility(View.GONE);
                                //固定为第1个
                                if (productLineBean.getData().get(0).getOpenUrl() == null || productLineBean.getData().get(0).getOpenUrl().equals("") || productLineBean.getData().get(0).getOpenUrl().equals("HomeShortRentalFragment")) {
                                    showDetailFragment(0, productLineBean.getData().get(0).getNavigationId());
                                } else if (productLineBean.getData().get(0).getOpenUrl().equals("HomeLongRentalFragment")) {
                                    showDetailFragment(1, productLineBean.getData().get(0).getNavigationId());
                                } else if (productLineBean.getData().get(0).getOpenUrl().equals("HomeTestDriveFragment")) {
                                    showDetailFragment(2, productLineBean.getData().get(0).getNavigationId());
                                }
                                setBis(1, "", "", "", "");
                            } else if (productLineBean.getData().size() == 2) {
                                view1.setVisibility(View.VISIBLE);
                                //固定为第1个
                                if (productLineBean.getData().get(0).getOpenUrl() == null || productLineBean.getData().get(0).getOpenUrl().equals("") || productLineBean.getData().get(0).getOpenUrl().equals("HomeShortRentalFragment")) {
                                    showDetailFragment(0, productLineBean.getData().get(0).getNavigationId());
                                } else if (productLineBean.getData().get(0).getOpenUrl().equals("HomeLongRentalFragment")) {
                                    showDetailFragment(1, productLineBean.getData().get(0).getNavigationId());
                                } else if (productLineBean.getData().get(0).getOpenUrl().equals("HomeTestDriveFragment")) {
                                    showDetailFragment(2, productLineBean.getData().get(0).getNavigationId());
                                }
                                // Only the first two lines' icons are passed, as normal and
                                // selected URLs. setImage(1) then marks the first entry.
                                setBis(2, productLineBean.getData().get(0).getCandidateIconDisplayUrl(), productLineBean.getData().get(1).getCandidateIconDisplayUrl(),
                                        productLineBean.getData().get(0).getSelectedIconDisplayUrl(), productLineBean.getData().get(1).getSelectedIconDisplayUrl());
                                setImage(1);
                            } else if (productLineBean.getData().size() == 3) {
                                view1.setVisibility(View.VISIBLE);
                                //固定为第1个
                                if (productLineBean.getData().get(0).getOpenUrl() == null || productLineBean.getData().get(0).getOpenUrl().equals("") || productLineBean.getData().get(0).getOpenUrl().equals("HomeShortRentalFragment")) {
                                    showDetailFragment(0, productLineBean.getData().get(0).getNavigationId());
                                } else if (productLineBean.getData().get(0).getOpenUrl().equals("HomeLongRentalFragment")) {
                                    showDetailFragment(1, productLineBean.getData().get(0).getNavigationId());
                                } else if (productLineBean.getData().get(0).getOpenUrl().equals("HomeTestDriveFragment")) {
                                    showDetailFragment(2, productLineBean.getData().get(0).getNavigationId());
                                }
                                // With three lines the count passed is 3, but the icons still come
                                // from the first two lines only.
                                setBis(3, productLineBean.getData().get(0).getCandidateIconDisplayUrl(), productLineBean.getData().get(1).getCandidateIconDisplayUrl(),
                                        productLineBean.getData().get(0).getSelectedIconDisplayUrl(), productLineBean.getData().get(1).getSelectedIconDisplayUrl());
                                setImage(1);
                            } else {
                                view1.setVisibility(View.VISIBLE);
                                //固定为第1个
                                if (productLineBean.getData().get(0).getOpenUrl() == null || productLineBean.getData().get(0).getOpenUrl().equals("") || productLineBean.getData().get(0).getOpenUrl().equals("HomeShortRentalFragment")) {
                                    showDetailFragment(0, productLineBean.getData().get(0).getNavigationId());
                                } else if (productLineBean.getData().get(0).getOpenUrl().equals("HomeLongRentalFragment")) {
                                    showDetailFragment(1, productLineBean.getData().get(0).getNavigationId());
                                } else if (productLineBean.getData().get(0).getOpenUrl().equals("HomeTestDriveFragment")) {
                                    showDetailFragment(2, productLineBean.getData().get(0).getNavigationId());
                                }
                                // More than three lines is handled like three: the count stays 3
                                // and the icons come from the first two lines.
                                setBis(3, productLineBean.getData().get(0).getCandidateIconDisplayUrl(), productLineBean.getData().get(1).getCandidateIconDisplayUrl(),
                                        productLineBean.getData().get(0).getSelectedIconDisplayUrl(), productLineBean.getData().get(1).getSelectedIconDisplayUrl());
                                setImage(1);
                            }
                        } else {
                            showDetailFragment(0, "");
                        }
                    }
                });
    }

    /**
     * Status 0 or 1 shows only the first row with a bundled drawable and ignores the URLs. Any
     * other status shows both rows. A null or empty language is handled like any non-English
     * language. English always uses bundled drawables instead of the four URLs.
     */
    private void setBis(int status, String url1, String url2, String url3, String url4) {
        if (status == 1 || status == 0) {
            llOne.setVisibility(View.VISIBLE);
            llTwo.setVisibility(View.GONE);
            if (language == null || language.equals("")) {
                ivOne.setImageResource(R.drawable.image_home_fyzc);
                ivOne.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                if (language.equals("en")) {
                    ivOne.setImageResource(R.drawable.image_home_fyzc_en);
                } else {
                    ivOne.setImageResource(R.drawable.image_home_fyzc);
                    ivOne.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
            }
            ivOne1.setVisibility(View.GONE);

        } else if (status == 2) {
            llOne.setVisibility(View.VISIBLE);
            llTwo.setVisibility(View.VISIBLE);
            if (language == null || language.equals("")) {
                Glide.with(context).load(url1).into(ivOne);
                Glide.with(context).load(url2).into(ivTwo);
                Glide.with(context).load(url3).into(ivOne1);
                Glide.with(context).load(url4).into(ivTwo1);
                ivOne.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ivOne1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ivTwo.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ivTwo1.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                if (language.equals("en")) {
                    ivOne.setImageResource(R.drawable.image_dz_false);
                    ivTwo.setImageResource(R.drawable.image_cz_false);
                    ivOne1.setImageResource(R.drawable.image_dz_true);
                    ivTwo1.setImageResource(R.drawable.image_cz_true);
                } else {
                    Glide.with(context).load(url1).into(ivOne);
                    Glide.with(context).load(url2).into(ivTwo);
                    Glide.with(context).load(url3).into(ivOne1);
                    Glide.with(context).load(url4).into(ivTwo1);
                    ivOne.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ivOne1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ivTwo.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ivTwo1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }

            }
        } else {
            llOne.setVisibility(View.VISIBLE);
            llTwo.setVisibility(View.VISIBLE);
            if (language == null || language.equals("")) {
                Glide.with(context).load(url1).into(ivOne);
                Glide.with(context).load(url2).into(ivTwo);
                Glide.with(context).load(url3).into(ivOne1);
                Glide.with(context).load(url4).into(ivTwo1);
            } else {
                if (language.equals("en")) {
                    ivOne.setImageResource(R.drawable.image_dz_false);
                    ivTwo.setImageResource(R.drawable.image_cz_false);
                    ivOne1.setImageResource(R.drawable.image_dz_true);
                    ivTwo1.setImageResource(R.drawable.image_cz_true);
                } else {
                    Glide.with(context).load(url1).into(ivOne);
                    Glide.with(context).load(url2).into(ivTwo);
                    Glide.with(context).load(url3).into(ivOne1);
                    Glide.with(context).load(url4).into(ivTwo1);
                }
            }
        }

    }

    /**
     * Shows one image of each pair. Status 1 shows ivOne1 and ivTwo. Every other value shows ivOne
     * and ivTwo1.
     */
    private void setImage(int status) {
        if (status == 1) {
            ivOne.setVisibility(View.GONE);
            ivOne1.setVisibility(View.VISIBLE);
            ivTwo.setVisibility(View.VISIBLE);
            ivTwo1.setVisibility(View.GONE);
        } else if (status == 2) {
            ivOne.setVisibility(View.VISIBLE);
            ivOne1.setVisibility(View.GONE);
            ivTwo.setVisibility(View.GONE);
            ivTwo1.setVisibility(View.VISIBLE);
        } else {
            ivOne.setVisibility(View.VISIBLE);
            ivOne1.setVisibility(View.GONE);
            ivTwo.setVisibility(View.GONE);
            ivTwo1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 在对应字符后面添加字符
     *
     * @param original   原字符串
     * @param targetChar 目标字符
     * @param insertChar 要插入的字符
     */
    public String addCharacterAfterSpecificCharacter(String original, char targetChar, char insertChar) {
        // 找到目标字符的索引
        int index = original.indexOf(targetChar);
        // 如果目标字符存在
        if (index != -1) {
            // 创建StringBuilder对象，方便插入字符
            StringBuilder sb = new StringBuilder(original);
            // 在目标字符的下一个位置插入需要添加的字符
            sb.insert(index + 1, insertChar);
            // 转换回字符串
            original = sb.toString();
        }
        // Only the first occurrence is used. For example, "ab-cd" with '-' and ' ' gives "ab- cd".
        // Without the target character the input is returned unchanged.
        return original;
    }

    /**
     * The argument keys "productLineId" and "typeStatus" must match the keys the created fragment
     * reads back.
     */
    public static HomeShortRentalFragment newInstance(String productLineId, int status) {
        HomeShortRentalFragment fragment = new HomeShortRentalFragment();
        Bundle args = new Bundle();
        args.putString("productLineId", productLineId);
        args.putInt("typeStatus", status);
        fragment.setArguments(args);
        return fragment;
    }

    public static HomeLongRentalFragment newInstanceLong(String productLineId, int status) {
        HomeLongRentalFragment fragment = new HomeLongRentalFragment();
        Bundle args = new Bundle();
        args.putString("productLineId", productLineId);
        args.putInt("typeStatus", status);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Captures what the view currently draws, blurs it, and sets the result as the view's own
     * background. The view must already be laid out (see getBitmapFromView).
     */
    private void setBlurBackground(View view) {
        Bitmap bitmap = getBitmapFromView(view);
        // 25 is the largest radius ScriptIntrinsicBlur accepts. It takes values above 0 up to 25.
        bitmap = HomeFragment.blurBitmap(getActivity(), bitmap, 25);
        // 设置背景
        view.setBackground(new BitmapDrawable(getResources(), bitmap));
    }

    /**
     * The blur result is copied back into the passed bitmap, so the input is changed in place and
     * the same object is returned.
     */
    public static Bitmap blurBitmap(Context context, Bitmap bitmap, float radius) {
        RenderScript rs = RenderScript.create(context);

        final Allocation input = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        final Allocation output = Allocation.createTyped(rs, input.getType());

        // U8_4 matches the four 8-bit channels of ARGB_8888 bitmaps such as those from
        // getBitmapFromView.
        final ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        script.setRadius(radius);
        script.setInput(input);
        script.forEach(output);

        output.copyTo(bitmap);

        // Releases the RenderScript context created for this single call.
        rs.destroy();

        return bitmap;
    }

    /**
     * createBitmap throws if the width or height is 0, so this only works after layout.
     */
    private Bitmap getBitmapFromView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Reads NestedScrollView's private mScroller by reflection. getDeclaredField looks only at the
     * exact runtime class, so a subclass of NestedScrollView gets NoSuchFieldException. A null
     * view, a missing field, denied access or a non-OverScroller value all return false, the same
     * as "still scrolling".
     */
    public static boolean isfinishScroll(NestedScrollView nsv) {
        if (nsv != null) {
            try {
                Class<?> parent = nsv.getClass();
                Field field = parent.getDeclaredField("mScroller");// 获取私有属性 mScroller
                field.setAccessible(true);// 设置访问权限。
                Object obj = field.get(nsv);
                if (obj instanceof OverScroller) {
                    return ((OverScroller) obj).isFinished();
                }
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    private void getUrl() {
        subscription = ApiManager.getInstence()
                .getDailyServiceCore(getActivity()).fixed()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetUrlBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HTTP errors are logged and shown. Other failures, such as having no
                        // network, end silently.
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(GetUrlBean getUrlBean) {
                        // The WebActivity opens only when the code is "200" and data is present.
                        // Any other response does nothing.
                        if (getUrlBean.getCode().equals("200")) {
                            if (getUrlBean.getData() != null) {
                                Intent intent = new Intent(getActivity(), WebActivity.class);
                                intent.putExtra("url", getUrlBean.getData().getUrl());
                                intent.putExtra("title", "企业用车");
                                startActivity(intent);
                            }
                        }

                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A page view is reported only when Contants.position is 0. The event code depends on
        // index and Contants.positionBsj.
        if (Contants.position == 0) {
            if (index == 0) {
                if (Contants.positionBsj == 0) {
                    com.zentetec.mapleleaftrip.utils.BurialPointUtils.fyCarPageView("0001", getActivity());
                } else {
                    com.zentetec.mapleleaftrip.utils.BurialPointUtils.fyCarPageView("0126", getActivity());
                }
            } else {
                com.zentetec.mapleleaftrip.utils.BurialPointUtils.fyCarPageView("0125", getActivity());
            }
        }
        // An empty or missing user_id means logged out. In that case the coupon list is replaced
        // by its empty state.
        if (loginPreferences.getString("user_id", "").equals("")) {
            iv_login.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.VISIBLE);
            rl_list_yhq.setVisibility(View.GONE);
        } else {
            iv_login.setVisibility(View.GONE);
        }
        if (isSedOpen) {
            getDataSelectCardGrabbing();
        }
        // getData runs on every resume, so data is refreshed each time the fragment returns to the
        // foreground.
        getData();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    private void getBannerSedRk(String city) {
        Map map = new HashMap();
        map.put("source", "0");
        map.put("cityName", city);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));

        subscription = ApiManager.getInstence()
                .getDailyServiceCore(getActivity()).selectBannerForApp(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FloatingLayerBannerBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());

                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        // On failure all three banner lists are emptied, so stale items are not
                        // kept next to a failed load.
                        imageUrl.clear();
                        intentUrl.clear();
                        title.clear();
                    }

                    @Override
                    public void onNext(FloatingLayerBannerBean bean) {
                        if (bean.getCode() == 200) {
                            // The lists are rebuilt from scratch on each success. This keeps them
                            // the same length as the response.
                            imageUrl.clear();
                            intentUrl.clear();
                            title.clear();
                            for (int i = 0; i < bean.getData().size(); i++) {
                                imageUrl.add(bean.getData().get(i).getImgUrl());
                                intentUrl.add(bean.getData().get(i).getJumpUrl());
                                title.add(bean.getData().get(i).getTitle());
                            }
                            // Auto-turning (every 4000 ms) and indicators are used only with more
                            // than one image. A single image neither loops nor turns.
                            if (imageUrl.size() > 1) {
                                banner_sed.setCanLoop(true);
                                if (banner_sed != null && !banner_sed.isTurning()) {
                                    banner_sed.startTurning(4000);
                                }
                                addIndicators(imageUrl.size());
                                updateIndicators(0);
                                indicatorContainer.setVisibility(View.VISIBLE);
                            } else {
                                banner_sed.setCanLoop(false);
                                if (banner_sed != null && banner_sed.isTurning()) {
                                    banner_sed.stopTurning();
                                }
                                indicatorContainer.setVisibility(View.GONE);
                            }
                            banner_sed.notifyDataSetChanged();
                            // randomNumber still holds the pick from an earlier response at this
                            // point. The bounds check keeps a shorter new list from being indexed
                            // out of range.
                            if (randomNumber < imageUrl.size()) {
                                banner_sed.setCurrentItem(randomNumber, true);
                            }

                            // With no images, a bundled placeholder replaces the banner and the
                            // pull image.
                            if (imageUrl.size() == 0) {
                                pullImage.setImageResource(R.drawable.image_banner_sed_mr);
                                iv_banner_mr_el.setVisibility(View.VISIBLE);
                                banner_sed.setVisibility(View.GONE);
                                indicatorContainer.setVisibility(View.GONE);
                            } else if (imageUrl.size() == 1) {
                                Glide.with(context).load(imageUrl.get(0)).error(R.drawable.image_banner_sed_mr).into(pullImage);
                                iv_banner_mr_el.setVisibility(View.GONE);
                                banner_sed.setVisibility(View.VISIBLE);
                                indicatorContainer.setVisibility(View.GONE);
                            } else {

                                // nextInt(size) gives 0 to size - 1. For example, 3 images give 0,
                                // 1 or 2. The chosen image is shown in the pop-up pull image.
                                randomNumber = random.nextInt(imageUrl.size());
                                Glide.with(context).load(imageUrl.get(randomNumber)).error(R.drawable.image_banner_sed_mr).into(pullImage);
                                iv_banner_mr_el.setVisibility(View.GONE);
                                banner_sed.setVisibility(View.VISIBLE);
                                indicatorContainer.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ToastUtil.showToast(bean.getMessage());
                        }
                    }
                });
    }

    /**
     * The three status flags are reset before the request. hdStatus becomes true only if a later
     * success returns at least one activity.
     */
    private void effectiveActivity() {
        hdStatus = false;
        sxzStatus = false;
        msStatus = false;

        Map map = new HashMap();
        map.put("pageIndex", "1");
        // A single page of up to 100 activities is requested, so any activities beyond 100 are not
        // loaded.
        map.put("pageSize", "100");
        map.put("channel", "fyapp");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));

        subscription = ApiManager.getInstence()
                .getDailyServiceCore(getActivity()).effectiveActivity(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SedActivityBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // getTailwindCarCityList is called on error, on a non-200 code and on
                        // success, so the next request always follows this one. The city comes
                        // from "city_sed", which defaults to an empty string.
                        getTailwindCarCityList(loginPreferences.getString("city_sed", ""));
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());

                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(SedActivityBean bean) {
                        if (bean.getCode() == 200) {
                            dataBeanListActivity.clear();
                            // The adapter is notified after the shared list is replaced, so it
                            // always sees the latest activities.
                            dataBeanListActivity.addAll(bean.getData());
                            if (dataBeanListActivity.size() > 0) {
                                hdStatus = true;
                            }
                            Log.e("-----hdStatus", hdStatus + "");
                            sedActivityAdapter.notifyDataSetChanged();
                            getTailwindCarCityList(loginPreferences.getString("city_sed", ""));
                        } else {
                            getTailwindCarCityList(loginPreferences.getString("city_sed", ""));
                            ToastUtil.showToast(bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Banner page for one image URL. The banner is given imageUrl as its data, so each page
     * receives one entry of that list.
     */
    private class LocalImageHolderView extends Holder<String> {
        private ImageView imageView;
        private LocalImageHolderView(View itemView) {
            super(itemView);
        }
        @Override
        protected void initView(View itemView) {
            imageView = itemView.findViewById(R.id.ivPost);
        }

        @Override
        public void updateUI(String data) {
            // Skips the Glide load once the host activity is finishing, so no load is started for
            // an activity that is going away.
            if (getActivity().isFinishing()) {
                return;
            }
            Glide.with(getActivity()).load(data).placeholder(R.drawable.pic_loading_home).into(imageView);
        }
    }

    /**
     * Requests the ride-pass list and fills the sxz section. It then sets which of the hd, sxz and
     * ms sections and headers are shown, from the three status flags. Each call replaces the
     * stored subscription.
     */
    private void getRidePass() {
        Map<String, Object> pram = new HashMap<>();
        // The parameter map is empty, so the request body is the JSON text "{}".
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(pram));
        subscription = ApiManager.getInstence()
                .getDailyServiceCore(getActivity())
                .getRidePassList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SedCKActivityBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On any failure typeOne(1) runs first. An HTTP error's body is then only
                        // logged.
                        typeOne(1);
                        if (e instanceof HttpException) {     //HTTP错误
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00",body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(SedCKActivityBean result) {
                        if (result.getCode() == 200) {
                            // The container and bar are shown first, and the branches below may
                            // hide them again.
                            rl_ms_hd.setVisibility(View.VISIBLE);
                            ll_bar.setVisibility(View.VISIBLE);
                            // The list is cleared and refilled in place, so the same list object
                            // is kept.
                            dataSxzList.clear();
                            dataSxzList.addAll(result.getData());

                            // sxzStatus is only ever set to true here. An empty result leaves the
                            // earlier value as it was.
                            if (dataSxzList.size()>0){
                                sxzStatus=true;
                            }
                            sedSxzAdapter.notifyDataSetChanged();


                            // Single & on booleans checks all three flags without
                            // short-circuiting, with the same result as &&. Every combination not
                            // listed, including all with hdStatus false, ends in the last branch:
                            // rl_hd hidden, rl_ms and rl_szx shown.
                            if (hdStatus&sxzStatus&msStatus){
                                rl_ms.setVisibility(View.VISIBLE);
                                rl_hd.setVisibility(View.VISIBLE);
                                rl_szx.setVisibility(View.VISIBLE);

                            }else if (hdStatus&sxzStatus&!msStatus){
                                rl_ms.setVisibility(View.GONE);
                                rl_hd.setVisibility(View.VISIBLE);
                                rl_szx.setVisibility(View.VISIBLE);
                            }else if (hdStatus&!sxzStatus&msStatus){
                                rl_ms.setVisibility(View.VISIBLE);
                                rl_hd.setVisibility(View.VISIBLE);
                                rl_szx.setVisibility(View.GONE);
                            }else {
                                rl_ms.setVisibility(View.VISIBLE);
                                rl_hd.setVisibility(View.GONE);
                                rl_szx.setVisibility(View.VISIBLE);
                            }



                            // The second chain picks a layout by how many sections have content.
                            // None hides the container, and exactly one gets its own
                            // single-section layout. Two or more fall to the last branch.
                            if (!hdStatus&!sxzStatus&!msStatus){
                                rl_ms_hd.setVisibility(View.GONE);
                                iv_bar.setVisibility(View.GONE);
                            }else if (!hdStatus&!sxzStatus&msStatus){
                                rl_ms_hd.setVisibility(View.VISIBLE);
                                ll_bar.setVisibility(View.GONE);
                                iv_ms_zx.setVisibility(View.VISIBLE);
                                iv_hd_zx.setVisibility(View.GONE);
                                iv_sxz_zx.setVisibility(View.GONE);
                                rl_list_hd.setVisibility(View.GONE);
                                rl_list_sxz.setVisibility(View.GONE);
                                ll_main_ms.setVisibility(View.VISIBLE);
                                iv_bar.setVisibility(View.GONE);
                                ll_hd.setVisibility(View.GONE);
                                ll_sxz.setVisibility(View.GONE);
                            }else if (!sxzStatus & !msStatus&hdStatus){
                                ll_bar.setVisibility(View.GONE);
                                rl_ms_hd.setVisibility(View.VISIBLE);
                                iv_hd_zx.setVisibility(View.VISIBLE);
                                rl_list_hd.setVisibility(View.VISIBLE);
                                ll_main_ms.setVisibility(View.GONE);
                                ll_sxz.setVisibility(View.GONE);
                                iv_bar.setVisibility(View.GONE);
                                ll_hd.setVisibility(View.VISIBLE);
                            }else if (sxzStatus&!msStatus&!hdStatus){

                                rl_ms_hd.setVisibility(View.VISIBLE);
                                ll_bar.setVisibility(View.GONE);
                                iv_ms_zx.setVisibility(View.GONE);
                                iv_hd_zx.setVisibility(View.GONE);
                                iv_sxz_zx.setVisibility(View.VISIBLE);
                                rl_list_hd.setVisibility(View.GONE);
                                rl_list_sxz.setVisibility(View.VISIBLE);
                                ll_main_ms.setVisibility(View.GONE);
                                iv_bar.setVisibility(View.GONE);
                                ll_hd.setVisibility(View.GONE);
                                ll_sxz.setVisibility(View.VISIBLE);
                            }else {
                                // Reached when at least two flags are true. The three headers are
                                // hidden and typeOne(1) sets the rest.
                                iv_ms_zx.setVisibility(View.GONE);
                                iv_hd_zx.setVisibility(View.GONE);
                                iv_sxz_zx.setVisibility(View.GONE);
                                typeOne(1);
                            }

                        } else {
                            // A non-200 code only shows the server message, and the visibility of
                            // every view stays as it was.
                            ToastUtil.showToast(result.getMessage());

                        }

                    }
                });
    }

    /**
     * Sets up the banner. imageUrl, title and intentUrl are read by the same position, so they
     * must have the same length and order.
     */
    private void initBanner() {

        // Clips the banner's drawing to its outline.
        banner_sed.setClipToOutline(true);
        banner_sed.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        banner_sed.setPages(new CBViewHolderCreator() {
                @Override
                public LocalImageHolderView createHolder(View itemView) {
                    return new LocalImageHolderView(itemView);
                }

                @Override
                public int getLayoutId() {
                    return R.layout.item_localimage;
                }
            }, imageUrl).setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    String url=intentUrl.get(position);
                    // split keeps everything after the first "urlType=", so the type must end the
                    // URL. "...?a=1&urlType=porsche" gives "porsche", but
                    // "...&urlType=porsche&b=2" gives "porsche&b=2", which matches neither type.
                    String[] urlArry=url.split("urlType=");


                    // 优先使用md_id，为空时使用android_id
                    String deviceId;
                    if (loginPreferences.getString("md_id","").equals("")){
                        deviceId=loginPreferences.getString("android_id","");
                    }else {
                        deviceId=loginPreferences.getString("md_id","");
                    }



                    // A URL containing "urlType=" is handled only here. If HomeDateJson is empty,
                    // or the type is neither porsche nor subscribe, the click does nothing.
                    if (urlArry!=null&&urlArry.length>=2){


                        String cityStr=loginPreferences.getString("HomeDateJson","");
                        if (cityStr!=null&&!cityStr.equals("")){
                            HomeAddressBean addressBean=new Gson().fromJson(cityStr,HomeAddressBean.class);
                            // The porsche page gets the saved pickup and return choices as one
                            // JSON string in the "sendJsonString" extra.
                            if (urlArry[1].trim().equals("porsche")){
                                Intent intent=new Intent(getActivity(),PorscheWebActivity.class);

                                Map<String, Object> params = new HashMap<>();
                                params.put("SchedulingSort",0);
                                if (addressBean!=null){
                                    params.put("takeCity",addressBean.getCity());
                                    // The placeholder label is sent as an empty address.
                                    if (addressBean.getGet_address().equals("请选择地址")){
                                        params.put("takeAddress","");
                                    }else {
                                        params.put("takeAddress",addressBean.getGet_address());
                                    }

                                    // With a circle id, the pickup is sent as that id with
                                    // qucheType 3. Otherwise the carry-place id is sent with
                                    // qucheType 1.
                                    if (addressBean.getGetCircleId()!=null&&!addressBean.getGetCircleId().equals("")){
                                        params.put("takeAddressId",addressBean.getGetCircleId());
                                        params.put("qucheType",3);
                                        params.put("takeLong",addressBean.getStart_longitude());
                                        params.put("takeLat",addressBean.getStart_latitude());
                                    }else {
                                        params.put("takeAddressId",addressBean.getPcarryplaceId());
                                        if (addressBean.isSwitchGetAddress()){
                                            params.put("qucheType",1);
                                        }else {
                                            params.put("qucheType",1);
                                        }
                                        params.put("takeLong",addressBean.getStart_longitude());
                                        params.put("takeLat",addressBean.getStart_latitude());
                                    }
                                    params.put("takeSelectDateTime",addressBean.getGet_time());
                                    params.put("takeCityName",addressBean.getGetCircleCity());
                                    params.put("giveCity",addressBean.getBackcity());
                                    if (addressBean.getBack_address().equals("请选择地址")){
                                        params.put("giveAddress","");
                                    }else {
                                        params.put("giveAddress",addressBean.getBack_address());
                                    }

                                    // Return side follows the same rule as pickup: the circle id
                                    // gives huancheType 3, and otherwise the carry-place id gives
                                    // huancheType 1.
                                    if (addressBean.getBackCircleId()!=null&&!addressBean.getBackCircleId().equals("")){
                                        params.put("giveAddressId",addressBean.getBackCircleId());
                                        params.put("huancheType",3);
                                        params.put("giveLong",addressBean.getEnd_longitude());
                                        params.put("giveLat",addressBean.getEnd_latitude());
                                    }else {
                                        params.put("giveAddressId",addressBean.getRcarryplaceId());
                                        if (addressBean.isSwitchBackAddress()){
                                            params.put("huancheType",1);
                                        }else {
                                            params.put("huancheType",1);

                                        }
                                        params.put("giveLong",addressBean.getEnd_longitude());
                                        params.put("giveLat",addressBean.getEnd_latitude());
                                    }


                                    // 定位城市地址参数
                                    params.put("userCity",addressBean.getLocationCity()); //定位城市
                                    params.put("userLong",addressBean.getLongitude());
                                    params.put("userLat",addressBean.getLatitude());

                                    params.put("giveSelectDateTime",addressBean.getBack_time());//还车时间
                                    params.put("giveCityName",addressBean.getBackCircleCity());

                                    // Both times are passed to dateDiff with the pattern
                                    // "yyyy-MM-dd HH:mm", so the stored values must use that
                                    // format.
                                    params.put("intervalDay", DateFormatUtils.dateDiff(addressBean.getGet_time(),addressBean.getBack_time(),"yyyy-MM-dd HH:mm"));

                                    params.put("servicing",addressBean.getFetchServiceTime());
                                    params.put("ckServicing",addressBean.getCkservicing());
                                    params.put("rkServicing",addressBean.getRkservicing());
                                    params.put("ghost",addressBean.isSwSattus());
                                    params.put("takeStartBusiness", Zty(addressBean.getBeginHour())+":"+Zty(addressBean.getBeginMin()));//取车营业开始时间
                                    params.put("takeEndBusiness", Zty(addressBean.getEndHour())+":"+Zty(addressBean.getEndMin()));//取车营业结束时间
                                    params.put("giveStartBusiness", Zty(addressBean.getTbeginHour())+":"+Zty(addressBean.getTbeginMin()));//还车营业开始时间
                                    params.put("giveEndBusiness",Zty(addressBean.getTendHour())+":"+Zty(addressBean.getTendMin()));//还车营业结束时间
                                    intent.putExtra("sendJsonString", new Gson().toJson(params));
                                    intent.putExtra("url",url);
                                    intent.putExtra("type",0);
                                    intent.putExtra("title",title.get(position));
                                    startActivity(intent);
                                    AppUtils.dataSave(getActivity (),"dedicated_entrance_click","2");
                                }else {
                                    // No saved address bean means nothing is launched, and the
                                    // user is asked to choose time and address.
                                    ToastUtil.showToast("请选择时间和地址");
                                }

                            }else if (urlArry[1].trim().equals("subscribe")){
                                Intent intent=new Intent(getActivity(),QianDaoWebActivity.class);
                                intent.putExtra("url",url+"&source=2");
                                intent.putExtra("title","汽车订阅");
                                startActivity(intent);
                            }

                        }
                    }else if(url.contains("activityType=1")){
                        Intent intent = new Intent(getActivity(), LongRentWebActivity.class);
                        if (url != null) {

                            if (url.contains("?")){
                                intent.putExtra("url", intentUrl.get(position)+ "&uniqueId=" + deviceId + "&ADTAG=app&uid=" + loginPreferences.getString("user_id", ""));
                            }else {
                                intent.putExtra("url", intentUrl.get(position)+ "?uniqueId=" + deviceId + "&ADTAG=app&uid=" + loginPreferences.getString("user_id", ""));
                            }
                        }

                        intent.putExtra("title", title.get(position));
                        intent.putExtra("activityType", "1");
                        startActivity(intent);
                    }else if(url.contains("activityType=2")){
                        Intent intent = new Intent(getActivity(), LongRentWebActivity.class);
                        if (url != null) {

                            if (url.contains("?")){
                                intent.putExtra("url", intentUrl.get(position)+ "&uniqueId=" + deviceId + "&ADTAG=app&uid=" + loginPreferences.getString("user_id", ""));
                            }else {
                                intent.putExtra("url", intentUrl.get(position)+ "?uniqueId=" + deviceId + "&ADTAG=app&uid=" + loginPreferences.getString("user_id", ""));
                            }
                        }

                        intent.putExtra("title", title.get(position));

                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(getActivity(), LongRentWebActivity.class);
                        if (url != null) {

                            if (url.contains("?")){
                                intent.putExtra("url", intentUrl.get(position)+ "&uniqueId=" + deviceId + "&ADTAG=app&uid=" + loginPreferences.getString("user_id", ""));
                            }else {
                                intent.putExtra("url", intentUrl.get(position)+ "?uniqueId=" + deviceId + "&ADTAG=app&uid=" + loginPreferences.getString("user_id", ""));
                            }
                        }
                        intent.putExtra("activityType", "1");
                        intent.putExtra("title", title.get(position));
                        startActivity(intent);
                    }

                }
            });

        banner_sed.setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                // Keeps the indicator in step with the page that is shown.
                updateIndicators(index);
            }

            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
            }
        });
    }

    // 以自身中心无限往返缩放的动画
    public static ScaleAnimation scaleAnimation() {
        // Scales from full size down to 80% on both axes, around the view's center.
        ScaleAnimation mScaleAnimation = new ScaleAnimation(1, 0.8f, 1, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mScaleAnimation.setDuration(500);
        // A repeat count of -1 repeats without end, and REVERSE plays each repeat backwards. With
        // 500 ms per leg, one shrink-and-grow pulse takes 1 s.
        mScaleAnimation.setRepeatCount(-1);
        mScaleAnimation.setRepeatMode(Animation.REVERSE);
        return mScaleAnimation;
    }

    /**
     * Delivered on the main thread because the handler drives slMain. The second floor is opened
     * before the event's URL and title are stored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventDw(EventSed event) {
        slMain.openSecondFloor();
        activityUrl=event.getUrl();
        activityTitle=event.getTitle();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBannerSed(EventBannerSed event) {
        // Fetches banners only while no image URLs are held, so repeated events do not refetch.
        if (imageUrl == null || imageUrl.size() == 0) {
            getBannerSedRk(event.getName());
        }
    }

    /**
     * Starts the one-key login. Listeners are registered before openLoginAuth so no callback from
     * the auth page is missed.
     */
    private void openLoginActivity(int isListType) {

        // Without accepted agreements only the agreement dialog shows. Nothing is stored and the
        // loading dialog never opens.
        if (!AppUtils.isAgreement(getActivity())) {
            AppUtils.showDialogCenter(getActivity(),0);
            return;
        }
        this.isListType = isListType;
        loadingdialog.show();
        OneKeyLoginManager.getInstance().setAuthThemeConfig(ConfigUtils.getCJSConfig(getActivity()));


        //设置登录Activity生命周期监听
        OneKeyLoginManager.getInstance().setLoginActivityStatusListener(new LoginActivityStatusListener() {
            @Override
            public void onActivityCreated(Activity activity) {
                // Kept so the protocol dialog opens on the SDK's auth page rather than on this
                // fragment's activity. It stays null until the SDK reports the page as created.
                activity_dl = activity;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });



        //设置授权页回调监听
        OneKeyLoginManager.getInstance().setActionListener(new ActionListener() {
            @Override
            public void ActionListner(int _code, int action, String result) {

                // The protocol dialog is raised only for code 3 with action 0; every other action
                // is ignored.
                if (_code == 3) {
                    if (action == 0) {
                        //获得授权页协议 名字和地址

                        String s = OneKeyLoginManager.getInstance().getOperatorInfo(getActivity());

                        Log.e("-----", "" + s);
                        String url = "";
                        String xyname = "";
                        // When operator info is null or empty, the dialog gets empty strings for
                        // both name and url.
                        if (s != null && !s.equals("")) {
                            Gson gson = new Gson();
                            Map<String, String> map = gson.fromJson(s, new TypeToken<Map<String, String>>() {
                            }.getType());

                            if (map != null) {
                                xyname = map.get("protocolName");
                                url = map.get("protocolUrl");
                            }
                        }


                        Log.e("-----", url + "----" + xyname);


                        // Uses the captured auth page activity, so this must only run after
                        // onActivityCreated has set activity_dl.
                        DialogUtil.showLoginDialog(activity_dl, xyname, url, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // The privacy checkbox is ticked before the click is simulated, so
                                // confirming the dialog goes straight into the one-key login.
                                OneKeyLoginManager.getInstance().setCheckBoxValue(true);      //设置隐私栏复选框状态
                                OneKeyLoginManager.getInstance().performLoginClick();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                    }
                }
            }
        });

        //拉起授权页面
        OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
                    @Override
                    public void getOpenLoginAuthStatus(int code, String result) {
                        // Dismissal is guarded because the dialog may already be gone. The result
                        // is logged on every path.
                        try {
                            if (loadingdialog != null && loadingdialog.isShowing()) {
                                loadingdialog.dismiss();
                            }
                        }catch (Exception e){
                            Log.e("nyx", result + "");
                        }finally {
                            Log.e("nyx", result + "");
                        }
                        //_code==1000为拉起授权页成功

                        OneKeyLoginManager.getInstance().setLoadingVisibility(false);         //移除loading
                        // Any code other than 1000 means the auth page failed to open, and the
                        // user is sent to the password login screen.
                        if (1000 == code) {
                            Log.e("VVV", "拉起授权页成功：" + " _code==" + code + "   _result==" + result);
                        } else {
                            //拉起授权页失败
                            Log.e("VVV", "拉起授权页失败：" + " _code==" + code + "   _result==" + result);
                            // Closes the auth page and drops every listener registered above
                            // before falling back to LoginActivity, so no SDK callback fires
                            // afterwards. The next openLoginActivity call registers them again.
                            OneKeyLoginManager.getInstance().finishAuthActivity();
                            OneKeyLoginManager.getInstance().removeAllListener();

                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            intent.putExtra("from", "MainActivity");
                            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
                        }

                    }
                },
                new OneKeyLoginListener() {
                    @Override
                    public void getOneKeyLoginStatus(int code, String result) {
                        // the result may carry the login token, so only the code is logged
                        try {
                            if (loadingdialog != null && loadingdialog.isShowing()) {
                                loadingdialog.dismiss();
                            }
                        }catch (Exception e){
                            Log.e("nyx", code + "");
                        }finally {
                            Log.e("nyx", code + "");
                        }
                        // The user closed the auth page, so it is torn down without opening
                        // LoginActivity.
                        if (1011 == code) {//用户点击授权页的关闭返回
                            Log.e("VVV", "用户点击授权页返回：" + " _code==" + code + "   _result==" + result);
                            OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                            OneKeyLoginManager.getInstance().finishAuthActivity();
                            OneKeyLoginManager.getInstance().removeAllListener();
                        } else if (1000 == code) {
                            Log.e("VVV", "用户点击登录获取token成功：" + " _code==" + code);
                            long time = System.currentTimeMillis();
                            startResultActivity(code, result, time);

                        } else {
                            // Any other failure to get a token falls back to LoginActivity before
                            // the auth page is closed.
                            OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            intent.putExtra("from", "MainActivity");
                            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
                            //用户点击登录获取token失败
                            Log.e("VVV", "用户点击登录获取token失败：" + " _code==" + code + "   _result==" + result);
                            OneKeyLoginManager.getInstance().finishAuthActivity();
                            OneKeyLoginManager.getInstance().removeAllListener();
                        }

                    }
                }
        );
    }

    private void startResultActivity(int ruleCode, String data, long time) {
        OneKeyLoginManager.getInstance().setLoadingVisibility(false);
        String result = data;
        // Only 1000 and 2000 lead to a token request; any other code does nothing beyond hiding
        // the loading view.
        if (1000 == ruleCode || 2000 == ruleCode) {

            Long tokenTime = time;
            String token = "";
            try {
                // optString yields "" when the JSON has no token key, and the request still goes
                // out with that empty token. Input that is not JSON skips the request entirely.
                result = new JSONObject(data).optString("token");
                Log.e("nyx", "token received");
                token = result;
                getMobileQuery(token);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("nyx", "token parse failed");
            }
        }
    }

    /**
     * Exchanges the one-key token for a login. The fields that are not used are sent as empty
     * strings.
     */
    public void getMobileQuery(String token) {

        BurialPointUtils.fyCarPageClick("0066");

        Map<String, String> map = new HashMap<>();
        map.put("flag", "2");
        map.put("token", token);
        map.put("clientIp", "");
        map.put("encryptType", "");
        map.put("outId", "");
        map.put("distinctId", "");
        map.put("source", "0");


        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        subscription = ApiManager.getInstence().getDailyServiceCore(getActivity()).getMobileQuery(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Login>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {


                        // Only HTTP errors have a body to log. All failures then fall through to
                        // the same auth page teardown.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                String s11 = body.string();
                                Log.e("debug00", s11);

                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }

                        // The auth page is torn down the same way on error and on success, so it
                        // never outlives the request.
                        OneKeyLoginManager.getInstance().setLoadingVisibility(false);         //移除loading
                        OneKeyLoginManager.getInstance().finishAuthActivity();
                        OneKeyLoginManager.getInstance().removeAllListener();
                    }

                    @Override
                    public void onNext(Login login) {

                        OneKeyLoginManager.getInstance().setLoadingVisibility(false);         //移除loading
                        OneKeyLoginManager.getInstance().finishAuthActivity();
                        OneKeyLoginManager.getInstance().removeAllListener();


                        // This service reports success as "200", while the coupon list in getData
                        // uses "0000".
                        if ("200".equals(login.getCode())) {

                            ToastUtil.showToast("登录成功");

                            SharedPreferences.Editor editor = loginPreferences.edit();
                            editor.putString("user_id", login.getData().getUser_id() + "");
                            // Stored with the "Bearer " prefix, for example "abc" becomes "Bearer
                            // abc". Anything reading signToken gets the prefixed form.
                            editor.putString("signToken", "Bearer " + login.getData().getSignToken());
                            // A null login token leaves any earlier stored value in place.
                            if (login.getData().getLoginToken() != null) {
                                editor.putString("user_token_login", login.getData().getLoginToken());
                            }
                            // android_id is written only when missing or empty, so an existing
                            // value is never replaced.
                            if (loginPreferences.getString("android_id", "") == null || loginPreferences.getString("android_id", "").equals("")) {
                                editor.putString("android_id", Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID));
                            }
                            editor.putString("user_tel", login.getData().getMobile());
                            editor.putString("first_login", "1");
                            // commit() writes synchronously, so the binding and the refresh event
                            // below already see the new user_id and tokens.
                            editor.commit();

                            MyApplication.setJgType(false);
                            Map<String, String> map = new HashMap<>();
                            map.put("channel", "1");
                            map.put("remarks", "");
                            map.put("userId", login.getData().getUser_id() + "");
                            AnalysisUtil.openAppRecord(getActivity(), map);

                            //登陆之后绑定设备
                            BindAndUnBoundUtils.loginBinding(getActivity());


                            // Lets subscribers refresh now that the login data is saved.
                            EventBus.getDefault().post(new EventWebLoginRefresh(1));


                        } else {

                            ToastUtil.showToast(login.getMessage());

                        }



                    }
                });
    }

    private void intentWxQB() {
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        String user_id = loginPreferences.getString("user_id", "");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        // uniqueId takes md_id and falls back to android_id only when md_id is empty. With md_id
        // "" and android_id "x1", uniqueId=x1. Values go in as stored, including the space in
        // "Bearer ".
        req.path = "pages/couponPackage/pages/list/index?uid=" + user_id + "&paysource=3&uniqueId=" +
                ((loginPreferences.getString("md_id", "").equals("") ? loginPreferences.getString("android_id", "") : loginPreferences.getString("md_id", "")) + "&user_token=" + loginPreferences.getString("signToken", "") );


        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    private void getData() {

        // Reads "login_pref" directly instead of using the field, so it does not depend on the
        // field having been assigned.
        SharedPreferences loginPreferences = getActivity().getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        String user_id = loginPreferences.getString("user_id", "");
        // Without a stored user_id no request is made and the list keeps what it last showed.
        if (user_id.equals("")) return;

        Map<String, String> map = new HashMap<>();
        map.put("uid", user_id + "");
        // Only the first page of up to 10 coupons is requested.
        map.put("pageIndex", "1");
        map.put("pageSize", "10");
        map.put("IsUse", "0");


        subscription = ApiManager.getInstence().getDailyService(getActivity()).myCouponsList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyCouponsBean>() {


                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are swallowed, so the list and the empty view stay as they
                        // were.
                        boolean isHttpError = e instanceof HttpException;
                    }

                    @Override
                    public void onNext(MyCouponsBean myCouponsBean) {

                        if ("0000".equals(myCouponsBean.getCode())) {


                            // The list is replaced, not appended to, so repeated loads never
                            // duplicate coupons.
                            dataList.clear();
                            dataList.addAll(myCouponsBean.getData());

                            sedYhqAdapter.notifyDataSetChanged();
                            // An empty result shows the no-data view in place of the list.
                            if(dataList.size() == 0){
                                ll_no_data.setVisibility(View.VISIBLE);
                                rl_list_yhq.setVisibility(View.GONE);

                            }else{

                                ll_no_data.setVisibility(View.GONE);
                                rl_list_yhq.setVisibility(View.VISIBLE);

                            }

                        } else {

                            ToastUtil.showToast(myCouponsBean.getMessage());
                        }


                    }
                });
    }

    /**
     * intentActivity runs before the second floor is closed.
     */
    public void closeSed() {

        intentActivity();
        slMain.closeSecondFloor(); //关闭

    }

    public boolean isSedOpen() {
        return isSedOpen;
    }

    /**
     * Requests the current user's coupon-grab sessions and rebuilds the session area from the
     * reply. The response is handled on the main thread because every branch touches views.
     */
    private void getDataSelectCardGrabbing() {
        // getActivity() is null once the fragment is detached, so this must only run while the
        // fragment is attached.
        SharedPreferences sp = getActivity().getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        // With no stored login the id is the empty string, and the request is still sent with that
        // value.
        String user_id = sp.getString("user_id", "");

        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", user_id + "");
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // The body is a JSON object with a single key, for example {"userId":"42"}, sent as UTF-8
        // JSON.
        RequestBody requestBody = RequestBody.create(JSON, new Gson().toJson(params));

        // The network call runs on the io scheduler and the result comes back on the Android main
        // thread.
        subscription = ApiManager.getInstence().getDailyServiceCore(getActivity()).selectCardGrabbing(requestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SedGrabTicketsListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Any failure, HTTP or otherwise, ends here without touching the views, so the
                    // screen keeps whatever it showed before.
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                        }
                    }

                    @Override
                    public void onNext(SedGrabTicketsListBean sedGrabTicketsListBean) {
                        Log.e("startCountDownTime", new Gson().toJson(sedGrabTicketsListBean));
                        // Only code 200 rebuilds the views. Any other code leaves them as they
                        // were and shows the server message instead.
                        if (sedGrabTicketsListBean.getCode() == 200) {
                            // The third slot starts hidden on every successful reply. Only the
                            // three-session branch makes it visible again.
                            rl_1010.setVisibility(View.GONE);
                            // The list is refilled before branching so the more-than-three branch
                            // and its loop read this response. Null data leaves the list empty.
                            list.clear();
                            if (sedGrabTicketsListBean.getData() != null) {
                                list.addAll(sedGrabTicketsListBean.getData());
                            }

                            // Null and empty data are treated the same: the whole session area is
                            // hidden.
                            if (sedGrabTicketsListBean.getData() == null || sedGrabTicketsListBean.getData().size() == 0) {
                                ll_qq.setVisibility(View.GONE);
                            } else if (sedGrabTicketsListBean.getData().size() == 1) {
                                // A single session always becomes the selected coupon, whatever
                                // its isDefault flag.
                                setCouponData(sedGrabTicketsListBean.getData().get(0));

                                ll_lia.setVisibility(View.GONE);
                                ll_qq.setVisibility(View.VISIBLE);
                                ll_sed.setVisibility(View.VISIBLE);
                                rl_list_date.setVisibility(View.GONE);

                                /**
                                 * 设置字体
                                 */
                                AppUtils.setTexTypeface65(getActivity(), tv_text_0);
                                AppUtils.setTexTypeface65(getActivity(), tv_text_1);


                                AppUtils.setTexTypeface105(getActivity(), tv_h);
                                AppUtils.setTexTypeface105(getActivity(), tv_m);
                                AppUtils.setTexTypeface105(getActivity(), tv_s);

                                AppUtils.setTexTypeface105(getActivity(), t_88_1);
                                AppUtils.setTexTypeface105(getActivity(), t_99_1);
                                // A null state counts as not started, the same as "0".
                                if (sedGrabTicketsListBean.getData().get(0).getState() == null || sedGrabTicketsListBean.getData().get(0).getState().equals("0")) {
                                    /**
                                     * 未开始
                                     */
                                    ll_zz_q.setVisibility(View.GONE);
                                    tv_text_0.setVisibility(View.VISIBLE);
                                    tv_text_0.setText("预计今日 " + sedGrabTicketsListBean.getData().get(0).getExecutionTime() + " 开抢");
                                    // The countdown runs on the seconds value from the response as
                                    // given.
                                    startCountDownTime(sedGrabTicketsListBean.getData().get(0).getSeconds());
                                } else if (sedGrabTicketsListBean.getData().get(0).getState().equals("1")) {
                                    //进行中

                                    ll_zz_q.setVisibility(View.VISIBLE);
                                    tv_text_0.setVisibility(View.GONE);

                                    // A running session with zero seconds left is shown as ended
                                    // and starts no countdown.
                                    if (sedGrabTicketsListBean.getData().get(0).getSeconds() == 0) {
                                        ll_zz_q.setVisibility(View.GONE);
                                        tv_text_0.setVisibility(View.VISIBLE);
                                        tv_text_0.setText("今日抢券结束啦，明天再来吧～");
                                    } else {
                                        startCountDownTime(sedGrabTicketsListBean.getData().get(0).getSeconds());
                                    }
                                } else {
                                    // Any state other than null, "0" or "1" is shown as ended.
                                    ll_zz_q.setVisibility(View.GONE);
                                    tv_text_0.setVisibility(View.VISIBLE);
                                    tv_text_0.setText("今日抢券结束啦，明天再来吧～");
                                }

                            } else if (sedGrabTicketsListBean.getData().size() == 2) {


                                // The first entry with isDefault 1 is the selected slot; it gets
                                // the highlighted background and its coupon data is shown. If
                                // neither entry is flagged, index 0 is selected.
                                if (sedGrabTicketsListBean.getData().get(0).getIsDefault() == 1) {
                                    rl_88.setBackgroundResource(R.drawable.bg_white_12_d);
                                    rl_99.setBackgroundResource(R.color.trans);
                                    setCouponData(sedGrabTicketsListBean.getData().get(0));
                                } else if (sedGrabTicketsListBean.getData().get(1).getIsDefault() == 1) {
                                    rl_99.setBackgroundResource(R.drawable.bg_white_12_d);
                                    rl_88.setBackgroundResource(R.color.trans);
                                    setCouponData(sedGrabTicketsListBean.getData().get(1));
                                } else {
                                    rl_88.setBackgroundResource(R.drawable.bg_white_12_d);
                                    rl_99.setBackgroundResource(R.color.trans);
                                    setCouponData(sedGrabTicketsListBean.getData().get(0));
                                }

                                rl_1010.setVisibility(View.GONE);

                                ll_qq.setVisibility(View.VISIBLE);
                                ll_lia.setVisibility(View.VISIBLE);
                                ll_sed.setVisibility(View.GONE);
                                rl_list_date.setVisibility(View.GONE);

                                String sedData = sedGrabTicketsListBean.getData().get(0).getExecutionTime();

                                // executionTime must be non-null and contain a colon. For "10:30"
                                // the slot shows "10" and "30". A value with no colon has no
                                // str[1] and throws here.
                                String[] str = sedData.split(":");

                                tv_date_88.setText(str[0] + "");
                                tv_date_88_1.setText(str[1] + "");

                                String sedData_99 = sedGrabTicketsListBean.getData().get(1).getExecutionTime();

                                String[] str_99 = sedData_99.split(":");

                                tv_date_99.setText(str_99[0] + "");
                                tv_date_99_1.setText(str_99[1] + "");

                                // Slot styling follows the same state rules as the single session.
                                // Null or "0" and the ended case use the dimmed color with no
                                // frame. "1" shows the icon with a framed, full-color time.
                                if (sedGrabTicketsListBean.getData().get(0).getState() == null || sedGrabTicketsListBean.getData().get(0).getState().equals("0")) {
                                    tv_text_88.setVisibility(View.VISIBLE);
                                    tv_text_88.setText("未开始");
                                    iv_88.setVisibility(View.GONE);

                                    AppUtils.setTexTypeface65(getActivity(), tv_text_88);

                                    AppUtils.setTexTypeface65(getActivity(), tv_date_88);
                                    AppUtils.setTexTypeface65(getActivity(), tv_date_88_1);
                                    tv_date_88.setBackgroundResource(R.color.trans);
                                    tv_date_88_1.setBackgroundResource(R.color.trans);
                                    // #80F72E4F is the same red as #F72E4F with alpha 0x80, about
                                    // half opacity, which marks a slot that is not live.
                                    tv_date_88.setTextColor(Color.parseColor("#80F72E4F"));
                                    tv_date_88_1.setTextColor(Color.parseColor("#80F72E4F"));

                                } else if (sedGrabTicketsListBean.getData().get(0).getState().equals("1")) {
                                    tv_text_88.setVisibility(View.GONE);
                                    iv_88.setVisibility(View.VISIBLE);

                                    AppUtils.setTexTypeface105(getActivity(), tv_date_88);
                                    AppUtils.setTexTypeface105(getActivity(), tv_date_88_1);
                                    AppUtils.setTexTypeface105(getActivity(), t_88);

                                    // Only the running slot gets the frame drawable and the opaque
                                    // red, so it stands out from the other slots.
                                    tv_date_88.setBackgroundResource(R.drawable.appraise_gray_frame_sed_djs);
                                    tv_date_88_1.setBackgroundResource(R.drawable.appraise_gray_frame_sed_djs);
                                    tv_date_88.setTextColor(Color.parseColor("#F72E4F"));
                                    tv_date_88_1.setTextColor(Color.parseColor("#F72E4F"));
                                } else {
                                    //已结束
                                    tv_text_88.setVisibility(View.VISIBLE);
                                    tv_text_88.setText("已结束");
                                    iv_88.setVisibility(View.GONE);

                                    AppUtils.setTexTypeface65(getActivity(), tv_text_88);

                                    AppUtils.setTexTypeface65(getActivity(), tv_date_88);
                                    AppUtils.setTexTypeface65(getActivity(), tv_date_88_1);
                                    tv_date_88.setBackgroundResource(R.color.trans);
                                    tv_date_88_1.setBackgroundResource(R.color.trans);
                                    tv_date_88.setTextColor(Color.parseColor("#80F72E4F"));
                                    tv_date_88_1.setTextColor(Color.parseColor("#80F72E4F"));
                                }

                                // Slot for index 1, same three-way state rules as index 0.
                                if (sedGrabTicketsListBean.getData().get(1).getState() == null || sedGrabTicketsListBean.getData().get(1).getState().equals("0")) {
                                    tv_text_99.setVisibility(View.VISIBLE);
                                    tv_text_99.setText("未开始");
                                    iv_99.setVisibility(View.GONE);
                                    AppUtils.setTexTypeface65(getActivity(), tv_text_99);

                                    AppUtils.setTexTypeface65(getActivity(), tv_date_99);
                                    AppUtils.setTexTypeface65(getActivity(), tv_date_99_1);
                                    tv_date_99.setBackgroundResource(R.color.trans);
                                    tv_date_99_1.setBackgroundResource(R.color.trans);
                                    tv_date_99.setTextColor(Color.parseColor("#80F72E4F"));
                                    tv_date_99_1.setTextColor(Color.parseColor("#80F72E4F"));


                                } else if (sedGrabTicketsListBean.getData().get(1).getState().equals("1")) {
                                    tv_text_99.setVisibility(View.GONE);
                                    iv_99.setVisibility(View.VISIBLE);
                                    AppUtils.setTexTypeface105(getActivity(), tv_date_99);
                                    AppUtils.setTexTypeface105(getActivity(), tv_date_99_1);

                                    AppUtils.setTexTypeface105(getActivity(), t_99);
                                    tv_date_99.setBackgroundResource(R.drawable.appraise_gray_frame_sed_djs);
                                    tv_date_99_1.setBackgroundResource(R.drawable.appraise_gray_frame_sed_djs);
                                    tv_date_99.setTextColor(Color.parseColor("#F72E4F"));
                                    tv_date_99_1.setTextColor(Color.parseColor("#F72E4F"));
                                } else {
                                    tv_text_99.setVisibility(View.VISIBLE);
                                    tv_text_99.setText("已结束");
                                    iv_99.setVisibility(View.GONE);

                                    AppUtils.setTexTypeface65(getActivity(), tv_text_99);

                                    AppUtils.setTexTypeface65(getActivity(), tv_date_99);
                                    AppUtils.setTexTypeface65(getActivity(), tv_date_99_1);
                                    tv_date_99.setBackgroundResource(R.color.trans);
                                    tv_date_99_1.setBackgroundResource(R.color.trans);
                                    tv_date_99.setTextColor(Color.parseColor("#80F72E4F"));
                                    tv_date_99_1.setTextColor(Color.parseColor("#80F72E4F"));

                                }


                            } else if (sedGrabTicketsListBean.getData().size() == 3) {

                                // Three sessions: the first entry with isDefault 1 among indices 0
                                // to 2 gets the highlight and its coupon data is shown. If none is
                                // flagged, index 0 is selected.
                                if (sedGrabTicketsListBean.getData().get(0).getIsDefault() == 1) {
                                    rl_88.setBackgroundResource(R.drawable.bg_white_12_d);
                                    rl_99.setBackgroundResource(R.color.trans);
                                    rl_1010.setBackgroundResource(R.color.trans);
                                    setCouponData(sedGrabTicketsListBean.getData().get(0));
                                } else if (sedGrabTicketsListBean.getData().get(1).getIsDefault() == 1) {
                                    rl_99.setBackgroundResource(R.drawable.bg_white_12_d);
                                    rl_88.setBackgroundResource(R.color.trans);
                                    rl_1010.setBackgroundResource(R.color.trans);
                                    setCouponData(sedGrabTicketsListBean.getData().get(1));
                                } else if (sedGrabTicketsListBean.getData().get(2).getIsDefault() == 1) {
                                    rl_99.setBackgroundResource(R.color.trans);
                                    rl_88.setBackgroundResource(R.color.trans);
                                    rl_1010.setBackgroundResource(R.drawable.bg_white_12_d);
                                    setCouponData(sedGrabTicketsListBean.getData().get(2));
                                } else {
                                    rl_88.setBackgroundResource(R.drawable.bg_white_12_d);
                                    rl_99.setBackgroundResource(R.color.trans);
                                    rl_1010.setBackgroundResource(R.color.trans);
                                    setCouponData(sedGrabTicketsListBean.getData().get(0));
                                }
                                // Undoes the hide at the top of the success branch, since this is
                                // the only layout that uses the third slot.
                                rl_1010.setVisibility(View.VISIBLE);

                                ll_qq.setVisibility(View.VISIBLE);
                                ll_lia.setVisibility(View.VISIBLE);
                                ll_sed.setVisibility(View.GONE);
                                rl_list_date.setVisibility(View.GONE);


                                String sedData = sedGrabTicketsListBean.getData().get(0).getExecutionTime();

                                String[] str = sedData.split(":");

                                tv_date_88.setText(str[0] + "");
                                tv_date_88_1.setText(str[1] + "");

                                String sedData_99 = sedGrabTicketsListBean.getData().get(1).getExecutionTime();

                                String[] str_99 = sedData_99.split(":");

                                tv_date_99.setText(str_99[0] + "");
                                tv_date_99_1.setText(str_99[1] + "");

                                String sedData_1010 = sedGrabTicketsListBean.getData().get(2).getExecutionTime();

                                // Index 2 has the same colon precondition as the other two slots.
                                String[] str_1010 = sedData_1010.split(":");

                                tv_date_1010.setText(str_1010[0] + "");
                                tv_date_1010_1.setText(str_1010[1] + "");


                                if (sedGrabTicketsListBean.getData().get(0).getState() == null || sedGrabTicketsListBean.getData().get(0).getState().equals("0")) {
                                    tv_text_88.setVisibility(View.VISIBLE);
                                    tv_text_88.setText("未开始");
                                    iv_88.setVisibility(View.GONE);
                                    AppUtils.setTexTypeface65(getActivity(), tv_text_88);

                                    AppUtils.setTexTypeface65(getActivity(), tv_date_88);
                                    AppUtils.setTexTypeface65(getActivity(), tv_date_88_1);
                                    tv_date_88.setBackgroundResource(R.color.trans);
                                    tv_date_88_1.setBackgroundResource(R.color.trans);
                                    tv_date_88.setTextColor(Color.parseColor("#80F72E4F"));
                                    tv_date_88_1.setTextColor(Color.parseColor("#80F72E4F"));

                                } else if (sedGrabTicketsListBean.getData().get(0).getState().equals("1")) {
                                    tv_text_88.setVisibility(View.GONE);
                                    iv_88.setVisibility(View.VISIBLE);
                                    AppUtils.setTexTypeface105(getActivity(), tv_date_88);
                                    AppUtils.setTexTypeface105(getActivity(), tv_date_88_1);

                                    AppUtils.setTexTypeface105(getActivity(), t_88);


                                    tv_date_88.setBackgroundResource(R.drawable.appraise_gray_frame_sed_djs);
                                    tv_date_88_1.setBackgroundResource(R.drawable.appraise_gray_frame_sed_djs);
                                    tv_date_88.setTextColor(Color.parseColor("#F72E4F"));
                                    tv_date_88_1.setTextColor(Color.parseColor("#F72E4F"));

                                } else {
                                    //已结束
                                    tv_text_88.setVisibility(View.VISIBLE);
                                    tv_text_88.setText("已结束");
                                    iv_88.setVisibility(View.GONE);
                                    AppUtils.setTexTypeface65(getActivity(), tv_text_88);

                                    AppUtils.setTexTypeface65(getActivity(), tv_date_88);
                                    AppUtils.setTexTypeface65(getActivity(), tv_date_88_1);
                                    tv_date_88.setBackgroundResource(R.color.trans);
                                    tv_date_88_1.setBackgroundResource(R.color.trans);
                                    tv_date_88.setTextColor(Color.parseColor("#80F72E4F"));
                                    tv_date_88_1.setTextColor(Color.parseColor("#80F72E4F"));

                                }

                                if (sedGrabTicketsListBean.getData().get(1).getState() == null || sedGrabTicketsListBean.getData().get(1).getState().equals("0")) {
                                    tv_text_99.setVisibility(View.VISIBLE);
                                    tv_text_99.setText("未开始");
                                    iv_99.setVisibility(View.GONE);
                                    AppUtils.setTexTypeface65(getActivity(), tv_text_99);

                                    AppUtils.setTexTypeface65(getActivity(), tv_date_99);
                                    AppUtils.setTexTypeface65(getActivity(), tv_date_99_1);
                                    tv_date_99.setBackgroundResource(R.color.trans);
                                    tv_date_99_1.setBackgroundResource(R.color.trans);
                                    tv_date_99.setTextColor(Color.parseColor("#80F72E4F"));
                                    tv_date_99_1.setTextColor(Color.parseColor("#80F72E4F"));

                                } else if (sedGrabTicketsListBean.getData().get(1).getState().equals("1")) {
                                    tv_text_99.setVisibility(View.GONE);
                                    iv_99.setVisibility(View.VISIBLE);
                                    AppUtils.setTexTypeface105(getActivity(), tv_date_99);
                                    AppUtils.setTexTypeface105(getActivity(), tv_date_99_1);

                                    AppUtils.setTexTypeface105(getActivity(), t_99);

                                    tv_date_99.setBackgroundResource(R.drawable.appraise_gray_frame_sed_djs);
                                    tv_date_99_1.setBackgroundResource(R.drawable.appraise_gray_frame_sed_djs);
                                    tv_date_99.setTextColor(Color.parseColor("#F72E4F"));
                                    tv_date_99_1.setTextColor(Color.parseColor("#F72E4F"));
                                } else {
                                    tv_text_99.setVisibility(View.VISIBLE);
                                    tv_text_99.setText("已结束");
                                    iv_99.setVisibility(View.GONE);
                                    AppUtils.setTexTypeface65(getActivity(), tv_text_99);

                                    AppUtils.setTexTypeface65(getActivity(), tv_date_99);
                                    AppUtils.setTexTypeface65(getActivity(), tv_date_99_1);
                                    tv_date_99.setBackgroundResource(R.color.trans);
                                    tv_date_99_1.setBackgroundResource(R.color.trans);
                                    tv_date_99.setTextColor(Color.parseColor("#80F72E4F"));
                                    tv_date_99_1.setTextColor(Color.parseColor("#80F72E4F"));
                                }

                                // Slot for index 2, same three-way state rules as the other slots.
                                if (sedGrabTicketsListBean.getData().get(2).getState() == null || sedGrabTicketsListBean.getData().get(2).getState().equals("0")) {
                                    tv_text_1010.setVisibility(View.VISIBLE);
                                    tv_text_1010.setText("未开始");
                                    iv_1010.setVisibility(View.GONE);
                                    AppUtils.setTexTypeface65(getActivity(), tv_text_1010);

                                    AppUtils.setTexTypeface65(getActivity(), tv_date_1010);
                                    AppUtils.setTexTypeface65(getActivity(), tv_date_1010_1);
                                    tv_date_1010.setBackgroundResource(R.color.trans);
                                    tv_date_1010_1.setBackgroundResource(R.color.trans);
                                    tv_date_1010.setTextColor(Color.parseColor("#80F72E4F"));
                                    tv_date_1010_1.setTextColor(Color.parseColor("#80F72E4F"));

                                } else if (sedGrabTicketsListBean.getData().get(2).getState().equals("1")) {
                                    tv_text_1010.setVisibility(View.GONE);
                                    iv_1010.setVisibility(View.VISIBLE);
                                    AppUtils.setTexTypeface105(getActivity(), tv_date_1010);
                                    AppUtils.setTexTypeface105(getActivity(), tv_date_1010_1);

                                    AppUtils.setTexTypeface105(getActivity(), t_1010);

                                    tv_date_1010.setBackgroundResource(R.drawable.appraise_gray_frame_sed_djs);
                                    tv_date_1010_1.setBackgroundResource(R.drawable.appraise_gray_frame_sed_djs);
                                    tv_date_1010.setTextColor(Color.parseColor("#F72E4F"));
                                    tv_date_1010_1.setTextColor(Color.parseColor("#F72E4F"));

                                } else {
                                    tv_text_1010.setVisibility(View.VISIBLE);
                                    tv_text_1010.setText("已结束");
                                    iv_1010.setVisibility(View.GONE);
                                    AppUtils.setTexTypeface65(getActivity(), tv_text_1010);

                                    AppUtils.setTexTypeface65(getActivity(), tv_date_1010);
                                    AppUtils.setTexTypeface65(getActivity(), tv_date_1010_1);
                                    tv_date_1010.setBackgroundResource(R.color.trans);
                                    tv_date_1010_1.setBackgroundResource(R.color.trans);
                                    tv_date_1010.setTextColor(Color.parseColor("#80F72E4F"));
                                    tv_date_1010_1.setTextColor(Color.parseColor("#80F72E4F"));

                                }
                            } else {
                                // More than three sessions use the scrolling list instead of the
                                // fixed slots.
                                ll_qq.setVisibility(View.VISIBLE);

                                ll_lia.setVisibility(View.GONE);
                                ll_sed.setVisibility(View.GONE);
                                rl_list_date.setVisibility(View.VISIBLE);
                                // Notified after the list above was refilled, so the adapter sees
                                // this response's entries.
                                sedDateAdapter.notifyDataSetChanged();

                                boolean is = false;

                                // The loop does not stop at the first match. If several entries
                                // are flagged, the last one ends up as the shown coupon and the
                                // scroll position.
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i).getIsDefault() == 1) {
                                        setCouponData(list.get(i));

                                        rl_list_date.scrollToPosition(i);
                                        is = true;
                                    }
                                }

                                // With no flagged entry the first one is shown; the list has more
                                // than three entries here, so index 0 exists.
                                if (!is) {
                                    setCouponData(list.get(0));
                                }

                            }

                            // Applies only when there are two or more sessions; the single-session
                            // branch has already started its own countdown. The countdown follows
                            // the flagged entry, not the fallback, so with nothing flagged no
                            // countdown starts here.
                            if (sedGrabTicketsListBean.getData() != null && sedGrabTicketsListBean.getData().size() > 1) {
                                for (int i = 0; i < sedGrabTicketsListBean.getData().size(); i++) {
                                    if (sedGrabTicketsListBean.getData().get(i).getIsDefault() == 1) {
                                        // A flagged entry that has ended starts no countdown, and
                                        // the loop moves on to later flagged entries. The first
                                        // flagged entry that is not started or running wins.
                                        if (sedGrabTicketsListBean.getData().get(i).getState() == null || sedGrabTicketsListBean.getData().get(i).getState().equals("0") || sedGrabTicketsListBean.getData().get(i).getState().equals("1")) {
                                            //未开始或进行中
                                            if (timer != null) {
                                                // Cancels any earlier countdown first so two timers
                                                // never update the same views.
                                                timer.cancel();
                                            }
                                            startCountDownTime(sedGrabTicketsListBean.getData().get(i).getSeconds());
                                            break;
                                        }
                                    }
                                }
                            }


                        } else {
                            // Shows the server's message for any non-200 code; the session views
                            // are left untouched.
                            ToastUtil.showToast(sedGrabTicketsListBean.getMessage());
                        }
                    }
                });
    }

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
                        Log.e("getllllds", e.toString());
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Passes the visibility change to the analytics tracker after the framework has updated
        // its own state, so page views follow what the user sees.
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    private void setViewPager(String[] t) {
    }

    /**
     * Tab entry for CustomTabEntity. The icons are drawable resource ids, one for the selected
     * state and one for the unselected state.
     */
    public class TabEntity implements CustomTabEntity {
        public String title;
        public int selectedIcon;
        public int unSelectedIcon;

        public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
            this.title = title;
            this.selectedIcon = selectedIcon;
            this.unSelectedIcon = unSelectedIcon;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return selectedIcon;
        }

        @Override
        public int getTabUnselectedIcon() {
            return unSelectedIcon;
        }
    }

    /**
     * Sets the bar image, icons, tab labels and content panels for the selected tab (1, 2 or 3)
     * under the current typeTwo() code. Any other type leaves every view as it is. Under type 3,
     * code 3 matches no branch, so the views are not changed either. typeTwo() reads only the
     * flags, so its repeated calls here give the same result.
     */
    private void typeOne(int type) {
        if (type == 1) {//活动
            if (typeTwo() == 0) {
                iv_bar.setImageResource(R.drawable.image_sed_bar_left_1);
                iv_ms.setVisibility(View.VISIBLE);
                iv_hd.setVisibility(View.GONE);
                iv_sxz.setVisibility(View.GONE);

                tv_hd_text.setVisibility(View.VISIBLE);
                tv_ms_text.setVisibility(View.GONE);
                tv_sxz_text.setVisibility(View.VISIBLE);

                ll_main_ms.setVisibility(View.VISIBLE);
                ll_hd.setVisibility(View.GONE);
                ll_sxz.setVisibility(View.GONE);
            } else if (typeTwo() == 1) {
                iv_bar.setImageResource(R.drawable.image_sed_bar_left);
                iv_ms.setVisibility(View.GONE);
                iv_hd.setVisibility(View.GONE);
                iv_sxz.setVisibility(View.VISIBLE);

                tv_hd_text.setVisibility(View.VISIBLE);
                tv_ms_text.setVisibility(View.GONE);
                tv_sxz_text.setVisibility(View.GONE);

                ll_main_ms.setVisibility(View.GONE);
                ll_hd.setVisibility(View.GONE);
                ll_sxz.setVisibility(View.VISIBLE);
            } else if (typeTwo() == 2) {
                iv_bar.setImageResource(R.drawable.image_sed_bar_left);
                iv_ms.setVisibility(View.VISIBLE);
                iv_hd.setVisibility(View.GONE);
                iv_sxz.setVisibility(View.GONE);

                tv_hd_text.setVisibility(View.VISIBLE);
                tv_ms_text.setVisibility(View.GONE);
                tv_sxz_text.setVisibility(View.GONE);

                ll_main_ms.setVisibility(View.VISIBLE);
                ll_hd.setVisibility(View.GONE);
                ll_sxz.setVisibility(View.GONE);
            } else {
                iv_bar.setImageResource(R.drawable.image_sed_bar_left);
                iv_ms.setVisibility(View.VISIBLE);
                iv_hd.setVisibility(View.GONE);
                iv_sxz.setVisibility(View.GONE);

                tv_hd_text.setVisibility(View.GONE);
                tv_ms_text.setVisibility(View.GONE);
                tv_sxz_text.setVisibility(View.VISIBLE);

                ll_main_ms.setVisibility(View.VISIBLE);
                ll_hd.setVisibility(View.GONE);
                ll_sxz.setVisibility(View.GONE);
            }
        } else if (type == 2) {//省心租
            // Only code 0 uses the "_zhong_1" bar image; codes 1 and 3 use the left and right
            // images.
            if (typeTwo() == 0) {
                iv_bar.setImageResource(R.drawable.image_sed_bar_zhong_1);
                iv_ms.setVisibility(View.GONE);
                iv_hd.setVisibility(View.GONE);
                iv_sxz.setVisibility(View.VISIBLE);

                tv_hd_text.setVisibility(View.VISIBLE);
                tv_ms_text.setVisibility(View.VISIBLE);
                tv_sxz_text.setVisibility(View.GONE);

                ll_main_ms.setVisibility(View.GONE);
                ll_hd.setVisibility(View.GONE);
                ll_sxz.setVisibility(View.VISIBLE);

            } else if (typeTwo() == 1) {
                iv_bar.setImageResource(R.drawable.image_sed_bar_left);
                iv_ms.setVisibility(View.GONE);
                iv_hd.setVisibility(View.GONE);
                iv_sxz.setVisibility(View.VISIBLE);

                tv_hd_text.setVisibility(View.VISIBLE);
                tv_ms_text.setVisibility(View.GONE);
                tv_sxz_text.setVisibility(View.GONE);

                ll_main_ms.setVisibility(View.GONE);
                ll_hd.setVisibility(View.GONE);
                ll_sxz.setVisibility(View.VISIBLE);

            } else if (typeTwo() == 2) {
                // layout stays unchanged in this state
            } else {
                iv_bar.setImageResource(R.drawable.image_sed_bar_right);
                iv_ms.setVisibility(View.GONE);
                iv_hd.setVisibility(View.GONE);
                iv_sxz.setVisibility(View.VISIBLE);

                tv_hd_text.setVisibility(View.GONE);
                tv_ms_text.setVisibility(View.VISIBLE);
                tv_sxz_text.setVisibility(View.GONE);

                ll_main_ms.setVisibility(View.GONE);
                ll_hd.setVisibility(View.GONE);
                ll_sxz.setVisibility(View.VISIBLE);

            }
        } else if (type == 3) {//秒杀
            // Code 3 has no branch under this type.
            if (typeTwo() == 0) {
                iv_bar.setImageResource(R.drawable.image_sed_bar_right_1);
                iv_ms.setVisibility(View.GONE);
                iv_hd.setVisibility(View.VISIBLE);
                iv_sxz.setVisibility(View.GONE);

                tv_hd_text.setVisibility(View.GONE);
                tv_ms_text.setVisibility(View.VISIBLE);
                tv_sxz_text.setVisibility(View.VISIBLE);

                ll_main_ms.setVisibility(View.GONE);
                ll_hd.setVisibility(View.VISIBLE);
                ll_sxz.setVisibility(View.GONE);
            } else if (typeTwo() == 1) {
                iv_bar.setImageResource(R.drawable.image_sed_bar_right);
                iv_ms.setVisibility(View.GONE);
                iv_hd.setVisibility(View.VISIBLE);
                iv_sxz.setVisibility(View.GONE);

                tv_hd_text.setVisibility(View.GONE);
                tv_ms_text.setVisibility(View.GONE);
                tv_sxz_text.setVisibility(View.VISIBLE);

                ll_main_ms.setVisibility(View.GONE);
                ll_hd.setVisibility(View.VISIBLE);
                ll_sxz.setVisibility(View.GONE);
            } else if (typeTwo() == 2) {
                iv_bar.setImageResource(R.drawable.image_sed_bar_right);
                iv_ms.setVisibility(View.GONE);
                iv_hd.setVisibility(View.VISIBLE);
                iv_sxz.setVisibility(View.GONE);

                tv_hd_text.setVisibility(View.GONE);
                tv_ms_text.setVisibility(View.VISIBLE);
                tv_sxz_text.setVisibility(View.GONE);

                ll_main_ms.setVisibility(View.GONE);
                ll_hd.setVisibility(View.VISIBLE);
                ll_sxz.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Packs the three switch flags into a layout code: 0 when all three are on, 1 when only hd and
     * sxz are on, 2 when only hd and ms are on, and 3 for every other mix. Any mix with hdStatus
     * off gives 3. The non-short-circuit & reads all flags, but the result matches &&.
     */
    private int typeTwo() {
        int status = 0;
        //全部开启
        if (hdStatus & sxzStatus & msStatus) {
            status = 0;
        } else if ((hdStatus & sxzStatus & !msStatus)) {//仅开启活动和省心租
            status = 1;
        } else if (hdStatus & !sxzStatus & msStatus) {//仅开启活动和秒杀
            status = 2;
        } else {//其他
            status = 3;
        }
        return status;
    }

}
