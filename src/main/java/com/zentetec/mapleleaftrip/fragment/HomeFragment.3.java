package com.zentetec.mapleleaftrip.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.coupons.model.MyCouponsBean;
import com.zentetec.mapleleaftrip.model.CityListSedBean;
import com.zentetec.mapleleaftrip.model.ProductLineBean;
import com.zentetec.mapleleaftrip.model.TailwindCarClientBaseBean;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.zentetec.mapleleaftrip.utils.LanguageUtils;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.PullToRevealNestedScrollView;
import com.zentetec.mapleleaftrip.views.TelTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment extends Fragment {

    private View view;

    private HomeLongRentalFragment homeLongRentalFragment;

    @BindView(R.id.tv_get_car_address_single)
    TextView tv_get_car_address_single;
    @BindView(R.id.tv_back_car_address_single)
    TextView tv_back_car_address_single;


    @BindView(R.id.tv_city_g)
    TextView tvCityG;
    @BindView(R.id.tv_get_address_g)
    TextView tvGetAddressG;
    @BindView(R.id.tv_time1_g)
    TextView tvTime1G;
    @BindView(R.id.tv_weekend1_g)
    TextView tvWeekend1G;
    @BindView(R.id.tv_back_city_g)
    TextView tvBackCityG;
    @BindView(R.id.tv_back_address_g)
    TextView tvBackAddressG;
    @BindView(R.id.tv_time2_g)
    TextView tvTime2G;
    @BindView(R.id.tv_weekend2_g)
    TextView tvWeekend2G;
    @BindView(R.id.tv_day_g)
    TextView tvDayG;
    @BindView(R.id.tv_yd_money_g)
    TextView tvYdMoneyG;

    @BindView(R.id.tv_get_car_time)
    TextView tv_get_car_time;
    @BindView(R.id.tv_back_car_time)
    TextView tv_back_car_time;
    @BindView(R.id.tv_day_single)
    TextView tv_day_single;
    @BindView(R.id.tv_tian)
    TextView tv_tian;

    @BindView(R.id.tv_selected_time_g)
    TelTextView mTvSelectedTimeG;
    @BindView(R.id.tv_selected_time2_g)
    TelTextView mTvSelectedTime2G;
    @BindView(R.id.btn_select)
    TextView btn_select;

    @BindView(R.id.sl_main)
    PullToRevealNestedScrollView slMain;


    @BindView(R.id.rl_tab_main)
    RelativeLayout rl_tab_main;

    @BindView(R.id.ll_three)
    RelativeLayout llThree;


    @BindView(R.id.tv_1_g)
    TextView tv1G;

    @BindView(R.id.tv_2_g)
    TextView tv2G;


    @BindView(R.id.tv_get_car_city_g)
    TextView tv_get_car_city_g;
    @BindView(R.id.tv_back_car_city_g)
    TextView tv_back_car_city_g;
    @BindView(R.id.tv_yd)
    TextView tv_yd;


    @BindView(R.id.tv_wz)
    TextView tv_wz;


    SharedPreferences loginPreferences;
    String city;

    String language;

    Unbinder unbinder;

    private Loadingdialog loadingdialog;
    private View mDecorView;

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

    int type_view = 0;
    /**
     * Evaluated when the fragment is constructed, before it is attached, so this holds null until
     * onCreateView assigns it.
     */
    Context context = getContext();
    List<ProductLineBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * The handler is bound to the looper of the thread that constructs the fragment.
     */
    Handler handlerView = new Handler();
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
    private boolean hdStatus = false;
    private boolean sxzStatus = false;
    private boolean msStatus = false;
    private List<String> imageUrl = new ArrayList<>();
    private List<String> title = new ArrayList<>();
    private List<String> intentUrl = new ArrayList<>();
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

}
