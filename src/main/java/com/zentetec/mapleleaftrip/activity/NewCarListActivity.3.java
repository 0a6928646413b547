package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.CarListBrandAdapter;
import com.zentetec.mapleleaftrip.adapter.CarListLabelNewAdapter;
import com.zentetec.mapleleaftrip.adapter.CarListRentAdapter;
import com.zentetec.mapleleaftrip.adapter.ProductListNew2Adapter;
import com.zentetec.mapleleaftrip.adapter.SideBarListAdapter;
import com.zentetec.mapleleaftrip.fymodel.CarListActivityModel;
import com.zentetec.mapleleaftrip.model.CarListBean;
import com.zentetec.mapleleaftrip.model.FilterCriteriaBean;
import com.zentetec.mapleleaftrip.model.SideBarListBean;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
import com.zentetec.mapleleaftrip.views.ElasticNestedScrollView;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.TelTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 车辆列表
 */
@SensorsDataIgnoreTrackAppViewScreen
public class NewCarListActivity extends BaseActivity {

    private boolean carStatus = true;

    //侧边栏
    private List<SideBarListBean.DataBean> sideBarList = new ArrayList<>();

    private CarListLabelNewAdapter homeLabelAdapter;
    private SideBarListAdapter sideBarListAdapter;
    private ProductListNew2Adapter productListNewAdapter;
    CarListBrandAdapter adapterBrand;
    CarListRentAdapter adapterRent;

    Loadingdialog loadingdialog;

    private long timestamp;    //起租、还车 时间戳
    private long endtimestamp;

    private String fStartTime;//fStartTime  开始时间
    private String fEndTime;  //fEndTime    结束时间

    private String ModelId2;
    private String brand2 = "";

    private int brandNum;
    private int brandNum2;

    private int beginHour = 0;
    private int beginMin = 0;
    private int endHour = 0;
    private int endMin = 0;
    private int tbeginHour = 0;
    private int tbeginMin = 0;
    private int tendHour = 0;
    private int tendMin = 0;
    private int fetchServiceTime = 0;
    private String beforeRlSelectCity = "";
    private String pcarryplaceId = "";
    private String rcarryplaceId = "";
    private String g_pcarryplaceId = "";
    private String g_rcarryplaceId = "";

    int day = 0;

    List<FilterCriteriaBean.BrandDataBean> listBrand = new ArrayList<>();
    List<FilterCriteriaBean.RentSortBean> listRent = new ArrayList<>();
    List<FilterCriteriaBean.TabDataBean> dataBeanList = new ArrayList<>();

    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
        }
    };

    private int numCb = 0;
    private int page = 1;
    private List<String> labelList = new ArrayList<>();
    private List<String> imageUrl = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private List<String> APPUrl = new ArrayList<>();

    @BindView(R.id.tv_selected_time)
    TelTextView tvSelectedTime;

    @BindView(R.id.tv_selected_time2)
    TelTextView tvSelectedTime2;

    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;
    @BindView(R.id.tv_back_address)
    TextView tvBackAddress;
    @BindView(R.id.tv_get_car_city)
    TextView tvGetCarCity;
    @BindView(R.id.tv_get_car_time)
    TextView tvGetCarTime;

    @BindView(R.id.tv_back_car_city)
    TextView tvBackCarCity;
    @BindView(R.id.tv_back_car_time)
    TextView tvBackCarTime;
    @BindView(R.id.tv_weekend1)
    TextView tvWeekend1;
    @BindView(R.id.tv_weekend2)
    TextView tvWeekend2;
    @BindView(R.id.tv_day)
    TextView tvDay;

    @BindView(R.id.tv_gd)
    TextView tv_gd;
    @BindView(R.id.tv_pp)
    TextView tv_pp;
    @BindView(R.id.tv_wz)
    TextView tv_wz;
    @BindView(R.id.tv_yd)
    TextView tv_yd;
    @BindView(R.id.tv_yes_num)
    TextView tv_yes_num;//选中数量
    @BindView(R.id.tv_zn_px)
    TextView tv_zn_px;
    @BindView(R.id.tv_yd_money)
    TextView tvYdMoney;

    @BindView(R.id.btn_select)
    TextView btnSelect;
    @BindView(R.id.ll_sx_hd)
    LinearLayout ll_sx_hd;
    @BindView(R.id.ll_home_logo)
    LinearLayout ll_home_logo;

    private List<CarListBean.DataBean.ProductListBean> cars;
    @BindView(R.id.nestedScrollView)
    ElasticNestedScrollView nestedScrollView;

    private CarListActivityModel carListModel;


    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_get_car_address_single)
    TextView tvGetCarAddressSingle;

    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.tv_back_car_address_single)
    TextView tvBackCarAddressSingle;
    @BindView(R.id.tv_back_city)
    TextView tvBackCity;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_time2)
    TextView tvTime2;

    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.indicatorContainer_banner)
    LinearLayout indicatorContainer_banner;
    @BindView(R.id.rl_banner)
    RelativeLayout rl_banner;
    int position;

    private Unbinder unbinder;

    private void setAndroidNativeLightStatusBar(boolean dark) {
        View decor = getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        // On API 21 and above, these flags replace the ones set above whatever dark is, so dark
        // only changes the result on lower versions.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carlist_new_2);
        WindowUtils.DarkTitle(this);
        // This must run after setContentView and before any use of the bound views below, which
        // are null until bound.
        unbinder  = ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/AlibabaPuHuiTi-3-105-Heavy.ttf");
        Typeface font2 = Typeface.createFromAsset(getAssets(), "fonts/AlibabaPuHuiTi-3-65-Medium.ttf");
        tvGetCarAddressSingle.setTypeface(font);
        tvBackCarAddressSingle.setTypeface(font);
        tvNo.setTypeface(font);
        tvYes.setTypeface(font);
        tv_yes_num.setTypeface(font);
        tvCity.setTypeface(font);
        tvBackCity.setTypeface(font);
        tvGetAddress.setTypeface(font);
        tvBackAddress.setTypeface(font);

        //租车日期
        tvSelectedTime.setTypeface(font);
        tvTime1.setTypeface(font);
        tvSelectedTime2.setTypeface(font);
        tvTime2.setTypeface(font);

        btnSelect.setTypeface(font);

        AppUtils.setTexTypeface85(this,tv_zn_px);
        AppUtils.setTexTypeface85(this,tv_pp);
        AppUtils.setTexTypeface85(this,tv_gd);

        tvGetCarTime.setTypeface(font2);
        tvBackCarTime.setTypeface(font2);
        tv1.setTypeface(font2);
        tv2.setTypeface(font2);
        tvGetCarCity.setTypeface(font2);
        tvBackCarCity.setTypeface(font2);
        tv_yd.setTypeface(font2);
        tvWeekend1.setTypeface(font2);
        tvWeekend2.setTypeface(font2);
        tvDay.setTypeface(font2);
        tv_wz.setTypeface(font2);
        tvYdMoney.setTypeface(font2);

        // 只设置底部回弹效果
        nestedScrollView.setOnOverScrollListener(new ElasticNestedScrollView.OnOverScrollListener() {
            @Override
            public void onBottomOverScroll(int overScrollAmount) {
                // 底部超出距离回调
                Log.d("ElasticScroll", "底部超出距离: " + overScrollAmount + "px");

                // The filter bar follows the overscroll only while fewer than 3 cars are listed.
                // The shift is capped at 200px, so an overscroll of 350 moves it up by 200.
                if (cars != null && cars.size() <3) {
                    // 根据超出距离设置筛选布局的位移（负值表示向上移动）
                    float translationY = Math.min(overScrollAmount, 200);
                    ll_sx_hd.setTranslationY(-translationY);
                }

            }

            @Override
            public void onBounceStart() {
                // 回弹开始回调
                ll_sx_hd.setVisibility(View.GONE);
                ll_sx_hd.setTranslationY(0);
            }

            @Override
            public void onBounceEnd() {
                // 回弹结束回调
                Log.d("ElasticScroll", "回弹结束");
                // Moves to the next sidebar category only when carStatus is false and numCb is not
                // already the last index. With 4 entries the guard stops at numCb 3, so get(numCb)
                // stays in bounds.
                if (!carStatus && numCb < sideBarList.size() - 1) {
                    numCb = numCb + 1;
                    // Exactly one sidebar entry ends up selected: all are cleared first, then only
                    // numCb is set.
                    for (int i = 0; i < sideBarList.size(); i++) {
                        sideBarList.get(i).setType(false);
                    }
                    sideBarList.get(numCb).setType(true);
                    sideBarListAdapter.notifyDataSetChanged();

                    // The three banner lists are parallel by index, so they are cleared together
                    // and refilled together to match only the new category.
                    imageUrl.clear();
                    APPUrl.clear() ;
                    titles.clear();
                    if (sideBarList.get(numCb).getPromotionList() != null && sideBarList.get(numCb).getPromotionList().size() >0) {
                        rl_banner.setVisibility(View.VISIBLE);
                        for (int i = 0; i < sideBarList.get(numCb).getPromotionList().size(); i++) {
                            imageUrl.add(sideBarList.get(numCb).getPromotionList().get(i).getDisPlayImageUrl());
                            APPUrl.add(sideBarList.get(numCb).getPromotionList().get(i).getOpenUrl());
                            titles.add(sideBarList.get(numCb).getPromotionList().get(i).getBannerSpotName());
                        }
                        banner.setCanLoop(false);
                        // Indicators are built only for two or more images; a single image hides
                        // the container.
                        if(imageUrl.size() > 1){
                            addIndicators(imageUrl.size());
                            updateIndicators(position);
                            indicatorContainer_banner.setVisibility(View.VISIBLE);
                        }else{
                            indicatorContainer_banner.setVisibility(View.GONE);
                        }
                        banner.notifyDataSetChanged();
                    } else {
                        rl_banner.setVisibility(View.GONE);
                    }

                    // cars must already be non-null here. The list is emptied and the adapter
                    // notified before page 1 of the new category is requested, so old rows are not
                    // mixed with the new ones.
                    page = 1;
                    cars.clear();
                    productListNewAdapter.notifyDataSetChanged();
                    productListPage(page, numCb);
                }
            }
        });

        // 启用弹性效果
        nestedScrollView.setEnableElasticEffect(true);

        // 设置最大弹性拉伸距离（像素）
        nestedScrollView.setMaxOverScrollDistance(100);



        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);

        Intent intent = getIntent();
        //搜索 城市选择 和 品牌 id
        pcarryplaceId = intent.getStringExtra("pcarryplaceId");
        rcarryplaceId = intent.getStringExtra("rcarryplaceId");

        ModelId2 = intent.getStringExtra("ModelId");
        brand2 = intent.getStringExtra("bannerId");
        // A null or empty extra becomes "" so later code can use brand2 and ModelId2 without null
        // checks. pcarryplaceId and rcarryplaceId are not normalised and may be null.
        if (brand2 == null || brand2.equals("")) {
            brand2 = "";
        }

        if (ModelId2 == null || ModelId2.equals("")) {
            ModelId2 = "";
        }

        //全局城市选择  城市ID
        g_pcarryplaceId = intent.getStringExtra("pcarryplaceId");
        g_rcarryplaceId = intent.getStringExtra("rcarryplaceId");

        initTime();
        initView();
        initTimerPicker(day, beginHour, beginMin, endHour, endMin, fetchServiceTime, tbeginHour, tbeginMin, tendHour, tendMin);

        //初始化变量
        init();
        init2();

        //广告
        initBanner();

        yDMoneyStatus();

        regToWx();
        loadingdialog.show();
        // fStartTime and fEndTime must already hold parseable values at this point. The timestamps
        // are taken from them here.
        Date formatDate = new Date(DateFormatUtils.str2Long(fStartTime, true));
        Date formatDate2 = new Date(DateFormatUtils.str2Long(fEndTime, true));
        timestamp = formatDate.getTime();
        endtimestamp = formatDate2.getTime();
        handler.postDelayed(runnable, 5000);
        carListModel = new CarListActivityModel(this);

        //侧边栏
        ScCarListView();
        //获取筛选条页面数据
        getBsjData();

        // homeLabelAdapter must already exist at this point, or this call throws.
        dataBeanList.clear();
        homeLabelAdapter.notifyDataSetChanged();
        getCarList();

        insertsList(beforeRlSelectCity);

    }

    public static boolean isChinese(String str) {
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // 汉字统一编码范围：\u4e00 (一) 到 \u9fa5 (龥)
            if (c < '\u4e00' || c >= '\u9fa5') {
                return false;
            }
        }
        return true;
    }

    //重置
    public void resetScreen(int type) {

        tv_yes_num.setText("");
        if (type == 0) {
            for (int i = 0; i < dataBeanList.size(); i++) {
                dataBeanList.get(i).setStatus(false);
            }
            // Rent and brand loops start at index 1. Brand index 0 is then set true as the default
            // pick, while rent index 0 is left as it was.
            for (int i = 1; i < listBrand.size(); i++) {
                listBrand.get(i).setType(false);
            }
            for (int i = 1; i < listRent.size(); i++) {
                listRent.get(i).setType(false);
            }
            if (listBrand.size() > 0) {
                listBrand.get(0).setType(true);
            }
            // The saved copies are rebuilt from the reset lists so that a later screenVisible
            // restores this reset state. If a copy fails, the error is only logged and those lists
            // may be left empty.
            try {
                dataBeanList2.clear();
                listBrand2.clear();
                listRent2.clear();
                listRent2.addAll(deepCopy(listRent));
                listBrand2.addAll(deepCopy(listBrand));
                dataBeanList2.addAll(deepCopy(dataBeanList));
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            adapterBrand.notifyDataSetChanged();
            homeLabelAdapter.notifyDataSetChanged();
            adapterRent.notifyDataSetChanged();
            brandNum = 0;
            brandNum2 = 0;
            labelList.clear();
            labelList2.clear();

            ll_home_logo.setVisibility(View.GONE);
            page = 1;
            cars.clear();
            productListNewAdapter.notifyDataSetChanged();
            productListPage(page, numCb);

        } else if (type == 1) {
            for (int i = 1; i < listRent.size(); i++) {
                listRent.get(i).setType(false);
            }
            adapterRent.notifyDataSetChanged();
        } else if (type == 2) {
            for (int i = 1; i < listBrand.size(); i++) {
                listBrand.get(i).setType(false);
            }
            if (listBrand.size() > 0) {
                listBrand.get(0).setType(true);
            }
            brandNum = 0;
            adapterBrand.notifyDataSetChanged();
        } else if (type == 3) {
            for (int i = 0; i < dataBeanList.size(); i++) {
                dataBeanList.get(i).setStatus(false);
            }
            labelList.clear();

            homeLabelAdapter.notifyDataSetChanged();
        } else if (type == 4) {
            dataBeanList.clear();
            listBrand.clear();
            listRent.clear();
            adapterBrand.notifyDataSetChanged();
            homeLabelAdapter.notifyDataSetChanged();
            adapterRent.notifyDataSetChanged();
            brandNum = 0;
            labelList.clear();

            ll_home_logo.setVisibility(View.GONE);
        }
    }

    /**
     * This is the saved brand selection. screenVisible rebuilds the working lists from deep copies
     * of these, so changes in the working lists never alter the saved state.
     */
    List<FilterCriteriaBean.BrandDataBean> listBrand2 = new ArrayList<>();

    /**
     * Any edits in the panel that were not saved are dropped when it opens. If deepCopy throws,
     * the list it was refilling stays cleared.
     */
    public void screenVisible(int numSx) throws IOException, ClassNotFoundException {
        listBrand.clear();
        listBrand.addAll(deepCopy(listBrand2));
        listRent.clear();
        listRent.addAll(deepCopy(listRent2));
        dataBeanList.clear();
        dataBeanList.addAll(deepCopy(dataBeanList2));
        labelList.clear();
        labelList.addAll(deepCopy(labelList2));
        this.numSx = numSx;


        // The brand count shown is the saved one, to match the restored lists.
        brandNum = brandNum2;

        adapterBrand.notifyDataSetChanged();
        adapterRent.notifyDataSetChanged();
        homeLabelAdapter.notifyDataSetChanged();

        // numSx 1 shows rent and 2 shows brand. Any other value shows labels. A count of zero
        // shows blank text instead of "(0)".
        if (numSx == 1) {
            carPx(1, 0, 0);
            tv_yes_num.setText("");
            recyclerviewBrand.setVisibility(View.GONE);
            recyclerviewRent.setVisibility(View.VISIBLE);
            recyclerView_pul_type.setVisibility(View.GONE);

        } else if (numSx == 2) {
            carPx(0, 1, 0);
            if (brandNum == 0) {
                tv_yes_num.setText("");
            } else {
                tv_yes_num.setText("(" + this.brandNum + ")");
            }

            recyclerviewBrand.setVisibility(View.VISIBLE);
            recyclerviewRent.setVisibility(View.GONE);
            recyclerView_pul_type.setVisibility(View.GONE);

        } else {
            carPx(0, 0, 1);
            if (labelList.size() == 0) {
                tv_yes_num.setText("");
            } else {
                tv_yes_num.setText("(" + labelList.size() + ")");
            }
            recyclerviewBrand.setVisibility(View.GONE);
            recyclerviewRent.setVisibility(View.GONE);
            recyclerView_pul_type.setVisibility(View.VISIBLE);
        }

        viewScreen.setVisibility(View.VISIBLE);
        // The panel slides down from one full height above its place to its place over 300ms.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(300);
        llScreenMain.startAnimation(animation);

        llScreenMain.setVisibility(View.VISIBLE);
        rlScreenMain.setVisibility(View.VISIBLE);
    }

    public void screenGone() {
        numSx = 0;
        carPx(0, 0, 0);
        // viewScreen is not clickable during the 200ms slide-up, so taps cannot land while the
        // panel leaves. The end callback turns clicks back on and hides the panel views.
        viewScreen.setClickable(false);
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -0.6f);
        animation.setDuration(200);
        llScreenMain.startAnimation(animation);
        // The listener is attached after startAnimation. It still receives onAnimationEnd because
        // the animation only runs on a later frame.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                viewScreen.setClickable(true);
                viewScreen.setVisibility(View.GONE);
                llScreenMain.setVisibility(View.GONE);
                rlScreenMain.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }




}
