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

/**
 * 首页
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

    boolean aType = true;
    boolean bType = true;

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
    Context context = getContext();
    HomeAddressBean homeAddressBean = new HomeAddressBean(); //记录原有的城市
    private SedYhqAdapter sedYhqAdapter;
    int index = 0;


    /**
     * Created at declaration so the list is empty rather than null before the first load.
     */
    List<ProductLineBean.DataBean> dataBeanList = new ArrayList<>();
    private List<SedGrabTicketsListBean.DataBean> list = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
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
}
