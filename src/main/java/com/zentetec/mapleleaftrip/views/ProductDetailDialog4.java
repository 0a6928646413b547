/*
 * Shows a full-screen car detail dialog built from a NewProductDetailBean and a few arguments
 * passed in by the host Activity. The constructor only stores those values. onCreate binds the
 * views, sets up the transparent window and calls initView, which fills the static sections and
 * starts three Rx requests: paged comments, the share price and tags, and the gallery image list.
 * Each request runs on the io scheduler and delivers its result on the main thread. The fields
 * page, comment and commentLoadingType control comment paging, and timer holds the promotion
 * countdown that the cancel and stop hooks stop. Booking and login-needed taps go back to the host
 * through PDListener.toMakeOrder.
 */
package com.zentetec.mapleleaftrip.views;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.event.EventType;
import com.zentetec.mapleleaftrip.model.CarFxBean;
import com.zentetec.mapleleaftrip.model.MonthEntity;
import com.zentetec.mapleleaftrip.model.NewProductDetailBean;
import com.zentetec.mapleleaftrip.mvp.base.BaseBean;
import com.zentetec.mapleleaftrip.mvp.evaluation.adapter.EvaluationListAdapter2;
import com.zentetec.mapleleaftrip.mvp.evaluation.model.bean.CarImageBean;
import com.zentetec.mapleleaftrip.mvp.evaluation.model.bean.EvaluationBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.CalcUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.MdClickStatisticsUtils;
import com.zentetec.mapleleaftrip.utils.ShareRelevantUtil;
import com.zentetec.mapleleaftrip.utils.TimeToolsUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Uses a transparent full-window style; every view field is bound in onCreate, so no method that
 * touches a view may run before the dialog is first shown.
 */
public class ProductDetailDialog4 extends Dialog {
    /**
     * The host Activity. It is used for resources, fonts, Glide loads, SharedPreferences and
     * permission requests, and LocalImageHolderView checks it with isFinishing.
     */
    Activity context;
    /**
     * Host callback: receives 1 from the booking button and 2 when collect is tapped while no
     * user_id is stored.
     */
    PDListener pdListener;
    /**
     * Explanation dialog shown above the storage permission request; the permission result closes
     * it if it is still showing.
     */
    TopAxDialog dialog;
    Unbinder unbinder;
    /**
     * 活动信息
     */
    @BindView(R.id.ll_title_1)
    LinearLayout llTitle1;
    @BindView(R.id.iv_close)
    RelativeLayout ivClose;
    /**
     * Promotion block, shown only when offerType is 0 or more and hidden otherwise.
     */
    @BindView(R.id.ll_title_2_hd)
    LinearLayout llTitle2Hd;
    @BindView(R.id.ll_title_2_hd_bg)
    LinearLayout llTitle2HdBg;
    @BindView(R.id.iv_title_2_hd_top)
    ImageView ivTitle2HdTop;
    @BindView(R.id.tv_title_2_hd_top)
    TextView tvTitle2HdTop;
    @BindView(R.id.tv_title_2_hd_1)
    TextView tvTitle2Hd1;
    @BindView(R.id.tv_title_2_hd_money)
    TextView tvTitle2HdMoney;
    @BindView(R.id.tv_title_2_hd_2)
    TextView tvTitle2Hd2;
    @BindView(R.id.tv_title_2_hd_3)
    TextView tvTitle2Hd3;
    @BindView(R.id.tv_title_2_hd_illustrate)
    TextView tvTitle2HdIllustrate;
    @BindView(R.id.ll_title_2_hd_time)
    LinearLayout llTitle2HdTime;
    /**
     * tvTitle2HdTime1 to tvTitle2HdTime3 plus tvTitle2HdTime form the deadline row;
     * initPromotional and the countdown switch their visibility between the day layout, the short
     * layout and plain text.
     */
    @BindView(R.id.tv_title_2_hd_time_1)
    TextView tvTitle2HdTime1;
    /**
     * Holds the whole-day count during a countdown longer than one day.
     */
    @BindView(R.id.tv_title_2_hd_time_2)
    TextView tvTitle2HdTime2;
    @BindView(R.id.tv_title_2_hd_time_3)
    TextView tvTitle2HdTime3;
    /**
     * Holds the remaining time formatted by TimeToolsUtil.timeConversion on each tick.
     */
    @BindView(R.id.tv_title_2_hd_time)
    TextView tvTitle2HdTime;
    /**
     * Its visibility is always the opposite of llRadar, as set in initConfigure.
     */
    @BindView(R.id.view_airfiltration)
    View viewAirfiltration;


    /**
     * banner轮播图
     */
    @BindView(R.id.banner)
    ConvenientBanner banner;

    /**
     * title2
     */
    @BindView(R.id.rl_top_title_2)
    RelativeLayout rlTopTitle2;
    /**
     * Tapping it dismisses the dialog; it is also passed to scrollView together with both title
     * bars.
     */
    @BindView(R.id.view_top)
    View viewTop;

    /**
     * Second collect icon. It always gets the same state as ivCollection, but uses a different
     * drawable when the product is not collected.
     */
    @BindView(R.id.iv_collection_2)
    ImageView ivCollection2;
    /**
     * Both share icons route to onFx.
     */
    @BindView(R.id.iv_fx)
    ImageView ivFx;
    @BindView(R.id.iv_fx_2)
    ImageView ivFx2;
    @BindView(R.id.rl_popup)
    RelativeLayout rlPopup;

    /**
     * Row that switches between the car picture and the gallery; shown only when the image list
     * request returns at least one URL.
     */
    @BindView(R.id.ll_tu_sp)
    LinearLayout ll_tu_sp;

    @BindView(R.id.rl_banner)
    RelativeLayout rl_banner;

    /**
     * Shown only when the product's companyType is 1.
     */
    @BindView(R.id.iv_yx_b)
    ImageView image_fyyx;

    /**
     * title1
     */
    @BindView(R.id.rl_top_title_1)
    RelativeLayout rlTopTitle1;
    /**
     * Arrow next to tvMore; visible only while more comments can still be loaded.
     */
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.ll_more)
    LinearLayout llMore;

    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Used as top padding of rlTopTitle1 so the title sits below the translucent status bar.
     */
    int statusBarHeight;

    @BindView(R.id.ll_radar)
    LinearLayout llRadar;

    /**
     * 预订
     */
    @BindView(R.id.btn_commit)
    TextView btnCommit;

    /**
     * Together with tvLabel11 to tvLabel13, shows the name and three specs in the header. initFx
     * writes the same values into tvName and tvLabel1 to tvLabel3 in the info card.
     */
    @BindView(R.id.tv_car_name_1_2)
    TextView tvCarName12;

    @BindView(R.id.tv_label_1_1)
    TextView tvLabel11;
    @BindView(R.id.tv_label_1_2)
    TextView tvLabel12;
    @BindView(R.id.tv_label_1_3)
    TextView tvLabel13;

    /**
     * Large header car image; the tv_tu_p and tv_tu_s tabs toggle it against the banner.
     */
    @BindView(R.id.iv_car)
    ImageView ivCar;
    /**
     * Smaller car image in the info card, loaded from the same URL as ivCar.
     */
    @BindView(R.id.iv_car_image)
    ImageView ivCarImage;
    /**
     * 左label
     */
    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_label1)
    TextView tvLabel1;
    @BindView(R.id.tv_label2)
    TextView tvLabel2;
    @BindView(R.id.tv_label3)
    TextView tvLabel3;

    /**
     * Filled with share tags (buildLayoutView type 2) from the ProductShare response.
     */
    @BindView(R.id.flowLayout)
    FlowLayout flowLayout;

    /**
     * 配置信息
     */
    @BindView(R.id.tv_configure_list)
    TextView tvConfigureList;
    @BindView(R.id.ll_configure_list)
    LinearLayout llConfigureList;
    /**
     * Filled with configuration chips (type 0) split from the first tabArray label.
     */
    @BindView(R.id.flowLayout2)
    FlowLayout flowLayout2;

    /**
     * Hidden with INVISIBLE rather than GONE, so its space stays in the layout.
     */
    @BindView(R.id.ll_airfiltration)
    LinearLayout llAirfiltration;


    /**
     * This view and the eight below it receive mVals entries 0 to 8 in initConfigure, in
     * declaration order.
     */
    @BindView(R.id.VariableBox)
    TextView VariableBox;
    @BindView(R.id.Gasoline)
    TextView Gasoline;
    @BindView(R.id.OutputVolume)
    TextView OutputVolume;
    @BindView(R.id.SafetyBag)
    TextView SafetyBag;
    @BindView(R.id.OneHundred)
    TextView OneHundred;
    @BindView(R.id.SeatNumber)
    TextView SeatNumber;
    @BindView(R.id.Inlet)
    TextView Inlet;
    @BindView(R.id.Radar)
    TextView Radar;
    @BindView(R.id.GasolineVolume)
    TextView GasolineVolume;

    /**
     * Ordered configuration texts. Each index maps to one TextView in initConfigure, so reordering
     * the adds changes which label shows where.
     */
    private List<String> mVals = new ArrayList<>();

    //排除一天的时间，描述是一天就按24小时*60分钟 * 60秒
    int divisor = 86400;

    /**
     * 评论列表
     */
    @BindView(R.id.lv_list)
    RecyclerView lvList;

    /**
     * Shared with the adapter. It is cleared when page 1 arrives and appended to for later pages.
     */
    List<EvaluationBean.DataBean> dataList = new ArrayList<>();
    EvaluationListAdapter2 adapter;
    /**
     * The only promotion countdown. It is cancelled before a new one starts, when the dialog is
     * cancelled, and in onStop.
     */
    CountDownTimer timer;
    /**
     * Each request assigns it, so it refers only to the most recently started request.
     */
    private Subscription subscription;
    /**
     * Footer text for the comment list: no reviews, no more, or pull to see more.
     */
    @BindView(R.id.tv_more)
    TextView tvMore;

    /**
     * Custom rebound scroll view. Reaching the bottom of its content loads the next comment page.
     */
    @BindView(R.id.scrollView)
    ReboundScrollView4 scrollView;

    /**
     * Root content rendered to a bitmap by onFx for the share dialog.
     */
    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * 底部布局
     */
    @BindView(R.id.ll_detail_dialog_white_main)
    LinearLayout llDetailDialogWhiteMain;

    /**
     * 价格日历
     */
    @BindView(R.id.frameLayout)
    CornerFrameLayout frameLayout;
    /**
     * tvMoney and tvDate are filled from the ProductShare response: the minimum price and the date
     * text.
     */
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_date)
    TextView tvDate;

    /**
     * 评论的参数
     */
    private int page = 1;
    /**
     * 1 once every comment is loaded, or when there are none; the scroll listener then stops
     * asking for more pages.
     */
    private int comment = 0;
    /**
     * 防止重复点击
     */
    private boolean status = true;

    //为false时不再加载评论
    boolean commentLoadingType = true;

    /**
     * Visible only in gallery mode, switched by the two tab handlers.
     */
    @BindView(R.id.view)
    View view_S;

    @BindView(R.id.v_1)
    View v1;
    @BindView(R.id.v_2)
    View v2;

    /**
     * Background switched between the car-picture drawable and transparent by the two tabs.
     */
    @BindView(R.id.ll_top_bg)
    LinearLayout llTopBg;

    @BindView(R.id.tv_tu_p)
    TextView tv_tu_p;
    @BindView(R.id.tv_tu_s)
    TextView tv_tu_s;

    /**
     * Main-thread handler that sets status back to true 1500 ms after a share tap.
     */
    Handler handlerView = new Handler();

    @BindView(R.id.iv_fy_xcx)
    ImageView ivFyXcx;
    @BindView(R.id.iv_fy_app)
    ImageView ivFyApp;

    /**
     * Parsed by DateFormatUtils.str2Long in setFxData to build the pickupTime parameter.
     */
    String fStartTime;
    /**
     * Sent with every request made here.
     */
    String productId;
    /**
     * Stays -1 until the title bar is measured once after the first layout; the check in the
     * posted Runnable keeps later runs from overwriting it.
     */
    int rlTopTitleH = -1;

    /**
     * Created again on each share tap; the click handlers inside DialogShowFX refer to it to
     * dismiss it.
     */
    CarDetailsFxDialog carDetailsFxDialog;

    /**
     * Shown in tvAddress in the info card.
     */
    String city;

    /**
     * Only stores arguments. Views are bound in onCreate, so nothing here may touch a view field.
     */
    public ProductDetailDialog4(Activity context, PDListener pdListener,
                                NewProductDetailBean productDetail, String fStartTime, String fEndTime, String productId,
                                List<MonthEntity> monthEntities, boolean stockoutType, String city) {
        super(context, R.style.transparentFrameWindowStyle2);
        this.context = context;
        this.pdListener = pdListener;
        this.productDetail = productDetail;
        this.fStartTime = fStartTime;
        this.productId = productId;
        this.stockoutType = stockoutType;
        this.city = city;
    }

    /**
     * Read by most init methods. setCollection changes isCollect after a successful toggle so the
     * next tap sends the opposite value.
     */
    NewProductDetailBean productDetail;

    /**
     * 轮播图
     */
    @BindView(R.id.indicatorContainer)
    LinearLayout indicatorContainer;//指示器布局
    /**
     * The same list instance is handed to banner.setPages, so getCarImageList clears and refills
     * it in place before calling initBanner.
     */
    List<String> imageUrl = new ArrayList<>();//轮播图数据

    /**
     * Called each time the image list request succeeds, after imageUrl has been filled.
     */
    private void initBanner() {
        // Clips the pages to the banner's outline, so any rounded background shape also clips the
        // images.
        banner.setClipToOutline(true);
        banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        banner.setPages(new CBViewHolderCreator() {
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

            }
        });

        // Keeps the custom dots in indicatorContainer in step with the selected page.
        banner.setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicators(position);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        });

        // With looping off, the position given to onPageSelected is the index in imageUrl, which
        // matches the indicator child index.
        banner.setCanLoop(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, and bind before any field access;
        // every view field is null until bind.
        setContentView(R.layout.car_detail_dialog4);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);

        // Typeface.createFromAsset throws if the asset path is missing, so these font paths must
        // match files in assets.
        Typeface fontFace = Typeface.createFromAsset(context.getAssets(), "fonts/AlibabaPuHuiTi-3-105-Heavy.ttf");
        Typeface fontFace2 = Typeface.createFromAsset(context.getAssets(), "fonts/AlibabaPuHuiTi-3-65-Medium.ttf");
        tvCarName12.setTypeface(fontFace);
        btnCommit.setTypeface(fontFace);

        tvConfigureList.setTypeface(fontFace2);
        tvEvaluateList.setTypeface(fontFace2);

        tvLabel11.setTypeface(fontFace2);
        tvLabel12.setTypeface(fontFace2);
        tvLabel13.setTypeface(fontFace2);

        VariableBox.setTypeface(fontFace2);
        Gasoline.setTypeface(fontFace2);
        OutputVolume.setTypeface(fontFace2);
        SafetyBag.setTypeface(fontFace2);
        OneHundred.setTypeface(fontFace2);
        SeatNumber.setTypeface(fontFace2);
        Inlet.setTypeface(fontFace2);
        Radar.setTypeface(fontFace2);
        GasolineVolume.setTypeface(fontFace2);

        // Removes the dim behind the dialog; on Lollipop and above the content is drawn under a
        // transparent status bar.
        Window window = getWindow();
        window.setDimAmount(0f);
        //状态栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // Makes the dialog fill the window; setAttributes must follow these changes for them to
        // take effect.
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setNavigationBarColor(Color.TRANSPARENT);
        // Window type set before the dialog is shown.
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On Android P and above, content may extend into the display cutout along the short
            // edges.
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        window.setAttributes(attributes);
        // Pads the top title by the status bar height, because the window now draws under the
        // status bar.
        statusBarHeight = getStatusBarHeight();
        rlTopTitle1.setPadding(0,statusBarHeight,0,0);
        frameLayout.setRadius(40, 40, 0, 0);
        // A view that is GONE measures 0, so the title is made VISIBLE, measured in a post that
        // runs after layout, then set INVISIBLE, which keeps its space.
        if (rlTopTitle1.getMeasuredHeight() <= 0) {
            rlTopTitle1.setVisibility(View.VISIBLE);
            rlTopTitle1.post(new Runnable() {
                @Override
                public void run() {
                    if (rlTopTitleH == -1) {
                        rlTopTitleH = rlTopTitle1.getMeasuredHeight();
                        rlTopTitle1.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }

        // Must run after bind and the window setup, because it fills bound views and starts
        // requests whose callbacks write to them.
        initView();
        // Hands both title bars and viewTop to the scroll view so it can use them while scrolling.
        scrollView.setrlTopTitle(rlTopTitle1, rlTopTitle2, viewTop);
        //页面浏览埋点
        BurialPointUtils.fyCarPageView("0003",context);

    }

    /**
     * Looks up the system status_bar_height dimension by name. If the lookup returns id 0,
     * getDimensionPixelSize throws Resources.NotFoundException.
     */
    private int getStatusBarHeight() {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }

    /**
     * Registers the share utility first, then fills the static sections, then starts the comment,
     * share data and image list requests.
     */
    private void initView() {
        ShareRelevantUtil.regToWx(context);
        initViews();
        initEvaluate();

        initConfigure();

        initPromotional();

        initFx();
        setFxData();

        getCarImageList();

        // Car-picture mode: shows ivCar, hides the banner and highlights this tab. The tv_tu_s
        // handler below sets every one of these properties back, so the two handlers must stay
        // mirror images.
        tv_tu_p.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ivCar.setVisibility(View.VISIBLE);

                        rl_banner.setVisibility(View.GONE);
                        tv_tu_p.setTextColor(Color.parseColor("#FFFFFF"));
                        tv_tu_s.setTextColor(Color.parseColor("#030303"));

                        tv_tu_p.setBackgroundResource(R.drawable.image_xq_tu_true);
                        tv_tu_s.setBackgroundResource(R.color.trans);

                        llTopBg.setBackgroundResource(R.drawable.bg_vehicle_details_top);

                        view_S.setVisibility(View.GONE);
                        iv_text.setBackgroundResource(R.drawable.bg_gradually_left_angle);
                        iv_text.setTextColor(Color.parseColor("#291EC0"));
                    }
                }
        );
        // Gallery mode: ivCar becomes INVISIBLE rather than GONE so the header keeps its height
        // while the banner is shown.
        tv_tu_s.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ivCar.setVisibility(View.INVISIBLE);

                        rl_banner.setVisibility(View.VISIBLE);
                        tv_tu_s.setTextColor(Color.parseColor("#FFFFFF"));
                        tv_tu_p.setTextColor(Color.parseColor("#030303"));

                        tv_tu_s.setBackgroundResource(R.drawable.image_xq_tu_true);
                        tv_tu_p.setBackgroundResource(R.color.trans);

                        llTopBg.setBackgroundResource(R.color.trans);

                        view_S.setVisibility(View.VISIBLE);
                        iv_text.setBackgroundResource(R.drawable.bg_gradually_left_angle_s);
                        iv_text.setTextColor(Color.parseColor("#FFFFFF"));

                    }
                }
        );

        // Bottom detection: y must equal the content height minus the viewport height; for
        // example, content 3000 px and viewport 1800 px means bottom at y = 1200.
        scrollView.setScrollViewListener(new ReboundScrollView4.ScrollViewListener() {
            @Override
            public void onScrollChanged(ReboundScrollView4 scrollView, int x, int y, int oldx, int oldy) {
                //滑动到顶部
                if (y == 0) {
                    Log.e("aaaa", "滑动到顶部");
                }

                //滑动到底部
                if (y == scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight()) {
                    // comment == 1 means every comment is already loaded, so no request is sent.
                    if (comment == 1) {//暂无更多评价不做网络请求
                        return;
                    }
                    // page is raised before the call because getOrderCommentList reads it for
                    // pageIndex.
                    ++page;
                    getOrderCommentList();
                } else {
                    scrollView.ismEnableBottomRebound();
                }
            }
        });

        // Only top rebound is enabled; the bottom edge is used to trigger paging instead.
        scrollView.setEnableTopRebound(true);
        scrollView.setEnableBottomRebound(false);
        scrollView.setOnReboundEndListener(new ReboundScrollView4.OnReboundEndListener() {
            @Override
            public void onReboundTopComplete() {
            }

            @Override
            public void onReboundBottomComplete() {
                Toast.makeText(context, "底部回弹", Toast.LENGTH_SHORT).show();
            }

            // The scroll view reports a dismiss gesture through this callback, which closes the
            // dialog.
            @Override
            public void onDismiss() {
                dismiss();
            }
        });
        // Cancelling, for example with the back key, stops the countdown so it no longer updates
        // the views.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (timer != null) {
                    timer.cancel();
                }
            }
        });
    }

    @BindView(R.id.iv_text)
    TextView iv_text;

    /**
     * Also stops the countdown when the dialog stops, which covers dismiss calls that do not
     * cancel.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 车辆信息
     */
    private void initFx() {
        // Info card shown in the share capture; it repeats the header name and specs.
        tvName.setText(productDetail.getData().getProductName() + "");
        tvLabel1.setText(productDetail.getData().getOutputVolume() + "");
        tvLabel2.setText(productDetail.getData().getVariableBox() + "");
        tvLabel3.setText(productDetail.getData().getSeatNumber() + "");

        // The full image URL is ossurl followed by the product's relative image path.
        Glide.with(context).load(productDetail.getOssurl() + productDetail.getData().getProductImage()).into(ivCarImage);

        tvAddress.setText(city);
    }

    /**
     * 日期数据
     */
    private void setFxData() {
        // Sends product_id and pickupTime; fStartTime is turned into milliseconds and reformatted
        // with the yyyy/MM/dd pattern.
        Map<String, String> map = new HashMap<>();
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy/MM/dd");
        Calendar c = Calendar.getInstance();
        long time = DateFormatUtils.str2Long(fStartTime, false);
        Date date = new Date(time);
        c.setTime(date);
        String date2 = sdf2.format(date);

        map.put("product_id", productId);
        map.put("pickupTime", date2);

        // Loads the share card data: date text, minimum price and share tags.
        subscription = ApiManager.getInstence().getDailyService(context).ProductShare(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CarFxBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(CarFxBean baseBean) {
                        // A code of "0000" is handled as success; any other code shows the server
                        // message as a toast.
                        if ("0000".equals(baseBean.getCode())) {
                            tvDate.setText(baseBean.getDateTime());
                            tvMoney.setText(CalcUtils.isIntAndDouble(baseBean.getMinPrice()));
                            // Cleared first, so a repeated response replaces the tags instead of
                            // adding them twice.
                            flowLayout.removeAllViews();

                            for (int i = 0; i < baseBean.getTabList().size(); i++) {
                                flowLayout.addView(buildLayoutView(baseBean.getTabList().get(i), 2));
                            }

                        } else {
                            ToastUtil.showToast(baseBean.getMessage());
                        }
                    }
                });
    }

    boolean stockoutType = false;

    /**
     * Public so it can be called again to refresh the header, collect icons, booking button and
     * configuration chips from productDetail.
     */
    public void initViews() {
        // isCollect 1 shows the filled icon on both views; otherwise each view gets its own
        // unfilled drawable. setCollection makes the same choice.
        if (productDetail.getIsCollect() == 1) {
            ivCollection.setImageResource(R.drawable.ic_collection_10);
            ivCollection2.setImageResource(R.drawable.ic_collection_10);
        } else {
            ivCollection.setImageResource(R.drawable.ic_collection_15);
            ivCollection2.setImageResource(R.drawable.ic_collection_14);
        }

        //影像标识
        if (productDetail.getData().getCompanyType() == 1) {
            image_fyyx.setVisibility(View.VISIBLE);
        } else {
            image_fyyx.setVisibility(View.GONE);
        }

        tvCarName12.setText(productDetail.getData().getProductName() + "");
        tvLabel11.setText(productDetail.getData().getOutputVolume() + "");
        tvLabel12.setText(productDetail.getData().getVariableBox() + "");
        tvLabel13.setText(productDetail.getData().getSeatNumber() + "");

        Glide.with(context).load(productDetail.getOssurl() + productDetail.getData().getProductImage()).into(ivCar);

        // ButterKnife bound the click listener in onCreate before this runs. setOnClickListener
        // makes a view clickable, so setClickable(false) has to come after binding for the button
        // to stay inert.
        if (stockoutType) {//已满租
            btnCommit.setText("已租满");
            btnCommit.setBackgroundResource(R.drawable.bg_hui_an);
            btnCommit.setClickable(false);
        } else {
            btnCommit.setText("立即预订");
            btnCommit.setBackgroundResource(R.drawable.image_bg_an);
            btnCommit.setClickable(true);
        }

        // The size check runs first so get(0) is never called on an empty list. A null or empty
        // label hides the chips.
        if (productDetail.getTabArray().size() != 0 && productDetail.getTabArray().get(0).getLabelName() != null
                && !productDetail.getTabArray().get(0).getLabelName().equals("")) {
            flowLayout2.setVisibility(View.VISIBLE);
            String vals = "" + productDetail.getTabArray().get(0).getLabelName();
            // Only the first tab's labelName is used, split on commas; for example "A,B,C" gives
            // three chips and "A" gives one.
            String[] split = vals.split(",");

            flowLayout2.removeAllViews();
            for (int i = 0; i < split.length; i++) {
                flowLayout2.addView(buildLayoutView(split[i], 0));
            }
        } else {
            flowLayout2.setVisibility(View.GONE);
        }

    }

    @BindView(R.id.tv_evaluate_list)
    TextView tvEvaluateList;

    /**
     * Nested scrolling is off so the list scrolls with the outer scroll view, whose bottom edge
     * drives paging. The adapter shares dataList, so notifyDataSetChanged shows any changes to it.
     */
    private void initEvaluate() {
        lvList.setLayoutManager(new LinearLayoutManager(context));
        lvList.setNestedScrollingEnabled(false);
        adapter = new EvaluationListAdapter2(context, dataList);
        lvList.setAdapter(adapter);

        getOrderCommentList();
    }

    /**
     * Cleared first because the index-based setText calls below expect exactly nine entries in a
     * fixed order.
     */
    private void initConfigure() {
        mVals.clear();
        mVals.add(productDetail.getData().getVariableBox() + "");
        mVals.add(productDetail.getData().getGasoline() + "");
        mVals.add(productDetail.getData().getOutputVolume() + "");
        // Only the safety bag value gets a text suffix; the other entries are the raw values.
        mVals.add(productDetail.getData().getSafetyBag() + "安全气囊");
        mVals.add(productDetail.getData().getOneHundred() + "");
        mVals.add(productDetail.getData().getSeatNumber() + "");
        mVals.add(productDetail.getData().getInlet() + "");
        // Fixed label texts; the rows' visibility comes from the radar and airfiltration fields
        // below.
        mVals.add("倒车雷达");
        mVals.add("空气过滤");

        // Radar counts as present for either "有" or "是"; when the radar row is hidden,
        // viewAirfiltration is shown in its place.
        if ("有".equals(productDetail.getData().getRadar()) || "是".equals(productDetail.getData().getRadar())) {
            llRadar.setVisibility(View.VISIBLE);
            viewAirfiltration.setVisibility(View.GONE);
        } else {
            llRadar.setVisibility(View.GONE);
            viewAirfiltration.setVisibility(View.VISIBLE);
        }

        // Unlike radar, only "有" shows air filtration.
        if ("有".equals(productDetail.getData().getAirfiltration())) {
            llAirfiltration.setVisibility(View.VISIBLE);
        } else {
            llAirfiltration.setVisibility(View.INVISIBLE);
        }

        VariableBox.setText(mVals.get(0));
        Gasoline.setText(mVals.get(1));
        OutputVolume.setText(mVals.get(2));
        SafetyBag.setText(mVals.get(3));
        OneHundred.setText(mVals.get(4));
        SeatNumber.setText(mVals.get(5));
        Inlet.setText(mVals.get(6));
        Radar.setText(mVals.get(7));
        GasolineVolume.setText(mVals.get(8));
    }

    @BindView(R.id.view_tab_top)
    View viewTabTop;

    /**
     * offerType below 0 hides the block; 0 fills it from activity info and 1 from coupon info. Any
     * other non-negative value shows the block with its layout defaults.
     */
    private void initPromotional() {
        NewProductDetailBean.OfferInformationBean offerInformation = productDetail.getOfferInformation();
        if (offerInformation.getOfferType() >= 0) {//0:活动  1：优惠券
            llTitle2Hd.setVisibility(View.VISIBLE);
            if (offerInformation.getOfferType() == 0) {
                NewProductDetailBean.OfferInformationBean.ActivitiyInfoBean activitiyInfo = offerInformation.getActivitiyInfo();
                ivTitle2HdTop.setImageResource(R.drawable.ic_detail_dialog_hd_top_hd);
                llTitle2HdBg.setBackgroundResource(R.drawable.ic_detail_dialog_hd);

                tvTitle2HdTop.setVisibility(View.VISIBLE);
                tvTitle2Hd1.setTextColor(ContextCompat.getColor(context, R.color.white));
                tvTitle2HdMoney.setTextColor(ContextCompat.getColor(context, R.color.white));
                tvTitle2Hd2.setTextColor(ContextCompat.getColor(context, R.color.white));
                tvTitle2Hd3.setTextColor(ContextCompat.getColor(context, R.color.white70));
                tvTitle2HdIllustrate.setTextColor(ContextCompat.getColor(context, R.color.white90));
                tvTitle2HdTime1.setTextColor(ContextCompat.getColor(context, R.color.white70));
                tvTitle2HdTime2.setTextColor(ContextCompat.getColor(context, R.color.white));
                tvTitle2HdTime3.setTextColor(ContextCompat.getColor(context, R.color.white70));
                tvTitle2HdTime.setTextColor(ContextCompat.getColor(context, R.color.white));


                tvTitle2HdTop.setText(activitiyInfo.getName() + "");
                tvTitle2HdMoney.setText(activitiyInfo.getAmountAfterDiscount() + "");
                tvTitle2HdIllustrate.setText(activitiyInfo.getInformation() + "");
                tvTitle2Hd3.setText("日均" + offerInformation.getCrossedPrice() + "/天");
                // setFlags replaces every paint flag, so the crossed price keeps only
                // strike-through and anti-aliasing.
                tvTitle2Hd3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                // 1 shows fixed text and 2 shows the deadline string as-is. Any other status
                // starts a live countdown from deadlineSecond.
                if (activitiyInfo.getDeadlineStatus() == 1) {//1：先到先得  2：完整日期  3：实时展现
                    tvTitle2HdTime1.setVisibility(View.VISIBLE);
                    tvTitle2HdTime2.setVisibility(View.GONE);
                    tvTitle2HdTime3.setVisibility(View.GONE);
                    tvTitle2HdTime.setVisibility(View.GONE);
                    tvTitle2HdTime1.setText("先到先得");

                } else if (activitiyInfo.getDeadlineStatus() == 2) {
                    tvTitle2HdTime1.setVisibility(View.VISIBLE);
                    tvTitle2HdTime2.setVisibility(View.GONE);
                    tvTitle2HdTime3.setVisibility(View.GONE);
                    tvTitle2HdTime.setVisibility(View.GONE);
                    tvTitle2HdTime1.setText("" + activitiyInfo.getDeadline());
                } else {
                    // The day layout is used only for strictly more than 86400 seconds; exactly
                    // one day goes to the short layout.
                    if (activitiyInfo.getDeadlineSecond() > divisor) {//大于一天
                        tvTitle2HdTime1.setVisibility(View.VISIBLE);
                        tvTitle2HdTime2.setVisibility(View.VISIBLE);
                        tvTitle2HdTime3.setVisibility(View.VISIBLE);
                        tvTitle2HdTime.setVisibility(View.VISIBLE);
                        startCountDownTime(activitiyInfo.getDeadlineSecond(), true);
                    } else {
                        tvTitle2HdTime1.setVisibility(View.VISIBLE);
                        tvTitle2HdTime2.setVisibility(View.GONE);
                        tvTitle2HdTime3.setVisibility(View.GONE);
                        tvTitle2HdTime.setVisibility(View.VISIBLE);

                        startCountDownTime(activitiyInfo.getDeadlineSecond(), false);

                    }
                }

            } else if (offerInformation.getOfferType() == 1) {
                NewProductDetailBean.OfferInformationBean.CouponInfoBean couponInfo = offerInformation.getCouponInfo();
                ivTitle2HdTop.setImageResource(R.drawable.ic_detail_dialog_hd_top_yhq);
                llTitle2HdBg.setBackgroundResource(R.drawable.ic_detail_dialog_yhq);

                // INVISIBLE keeps the title row's height so the coupon layout lines up with the
                // activity layout.
                tvTitle2HdTop.setVisibility(View.INVISIBLE);

                tvTitle2Hd1.setTextColor(ContextCompat.getColor(context, R.color.c_875832));
                tvTitle2HdMoney.setTextColor(ContextCompat.getColor(context, R.color.c_875832));
                tvTitle2Hd2.setTextColor(ContextCompat.getColor(context, R.color.c_875832));
                tvTitle2Hd3.setTextColor(ContextCompat.getColor(context, R.color.c_875832));
                tvTitle2HdIllustrate.setTextColor(ContextCompat.getColor(context, R.color.c_875832));

                tvTitle2HdMoney.setText(couponInfo.getAmountAfterDiscount() + "");
                tvTitle2HdIllustrate.setText(couponInfo.getName() + "");
                tvTitle2Hd3.setText("日均" + offerInformation.getCrossedPrice() + "/天");
                tvTitle2Hd3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);


                // A coupon has no deadline, so the whole time row is hidden. Time1 stays INVISIBLE
                // to keep the row's height.
                tvTitle2HdTime1.setVisibility(View.INVISIBLE);
                tvTitle2HdTime2.setVisibility(View.GONE);
                tvTitle2HdTime3.setVisibility(View.GONE);
                tvTitle2HdTime.setVisibility(View.GONE);
            }
        } else {
            llTitle2Hd.setVisibility(View.GONE);
        }

    }

    /**
     * 构建标签视图
     *
     * @param item 标签文字
     * @param type 1：图片 2：分享标签 其他：配置标签
     */
    private View buildLayoutView(String item, int type) {
        // type 1 ignores item and inflates the image layout. type 2 is a share tag, and any other
        // value is a configuration chip that loads the medium font on every call. Inflating with a
        // null parent drops the XML root's layout_ attributes, so the FlowLayout applies its own
        // defaults.
        if (type == 1) {
            return LayoutInflater.from(context).inflate(R.layout.item_image, null);
        } else if (type == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_text_fx_car, null);
            TextView tvSize = view.findViewById(R.id.item_tv);
            tvSize.setText(item);
            return view;
        }

        //0
        Typeface fontFace2 = Typeface.createFromAsset(context.getAssets(), "fonts/AlibabaPuHuiTi-3-65-Medium.ttf");
        View view = LayoutInflater.from(context).inflate(R.layout.item_text_3, null);
        TextView tvSize = view.findViewById(R.id.item_tv);
        tvSize.setTypeface(fontFace2);
        tvSize.setText(item);
        return view;
    }

    /**
     * 倒计时
     *
     * @param endRecTime type true 大于一天
     */
    private void startCountDownTime(int endRecTime, boolean type) {
        // Cancelling first keeps two timers from writing to the same views when this is called
        // again.
        if (timer != null) {
            timer.cancel();
        }
        // The long literal keeps the multiplication in 64 bits; for example 3,000,000 s times 1000
        // would exceed the int maximum of 2,147,483,647.
        timer = new CountDownTimer(endRecTime * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, rounded down; a tick at 4999 ms gives 4.
                int time = (int) (millisUntilFinished / 1000);
                if (type) {
                    // Removes whole days and leaves the rest in time. For example 200000 s: 200000
                    // − 86400 = 113600, then − 86400 = 27200, so 2 days are shown and 27200 s goes
                    // to timeConversion.
                    if (time > divisor) {//大于一天
                        //占位天数  类似00天
                        int day = 0;
                        while (time >= divisor) {
                            time = time - divisor;
                            day = day + 1;
                        }

                        tvTitle2HdTime2.setText(day + "");
                    } else {
                        // Switches to the short layout once the countdown falls to a day or less.
                        // The visibility check means the switch happens only on the first such
                        // tick.
                        if (tvTitle2HdTime2.getVisibility() == View.VISIBLE) {
                            tvTitle2HdTime1.setVisibility(View.VISIBLE);
                            tvTitle2HdTime2.setVisibility(View.GONE);
                            tvTitle2HdTime3.setVisibility(View.GONE);
                            tvTitle2HdTime.setVisibility(View.VISIBLE);
                        }
                    }
                }

                // In the short layout time is still the total number of seconds, because days are
                // removed only in the branch above.
                tvTitle2HdTime.setText(TimeToolsUtil.timeConversion(time));
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the time views are replaced by the ended text.
                tvTitle2HdTime1.setVisibility(View.VISIBLE);
                tvTitle2HdTime2.setVisibility(View.GONE);
                tvTitle2HdTime3.setVisibility(View.GONE);
                tvTitle2HdTime.setVisibility(View.GONE);
                tvTitle2HdTime1.setText("活动已结束");
            }
        }.start();
    }


    @BindView(R.id.iv_collection)
    ImageView ivCollection;


    /**
     * 获取评论列表
     */
    public void getOrderCommentList() {

        // Every request either returns here or sends one page request with the current page value.
        if (!commentLoadingType) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("productId", productId);
        // Pages are 1-based and hold 10 items; the scroll listener moves page forward before
        // calling.
        map.put("pageIndex", page + "");
        map.put("pageSize", "10");

        subscription = ApiManager.getInstence().getDailyService(context).getOrderCommentList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EvaluationBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("debug00", e.toString());
                        commentLoadingType = true;
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(EvaluationBean baseBean) {
                        commentLoadingType = true;
                        Log.e("debug00", new Gson().toJson(baseBean));
                        if ("0000".equals(baseBean.getCode())) {
                            // Page 1 replaces the list and later pages append to it, so calling
                            // again with page 1 reloads from scratch.
                            if (page == 1) {
                                dataList.clear();
                            }
                            dataList.addAll(baseBean.getData());
                            adapter.notifyDataSetChanged();

                            // An empty list sets comment to 1, which stops the scroll listener
                            // from asking for more.
                            if (dataList.size() == 0) {
                                tvMore.setText("暂无评价");
                                ivMore.setVisibility(View.GONE);
                                comment = 1;
                            } else {
                                tvMore.setVisibility(View.VISIBLE);
                                // getNumber is compared with the number of items held so far; for
                                // example a total of 23 stops paging after page 3 (10 + 10 + 3).
                                if (dataList.size() == baseBean.getNumber()) {//评论数量
                                    tvMore.setText("暂无更多");
                                    ivMore.setVisibility(View.GONE);
                                    comment = 1;
                                } else {
                                    tvMore.setText("下拉查看更多");
                                    ivMore.setVisibility(View.VISIBLE);
                                    comment = 0;
                                }
                            }

                        } else {
                            ToastUtil.showToast(baseBean.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取车辆图片列表
     */
    public void getCarImageList() {

        // Unlike the other requests, productId goes as a JSON body built with Gson.
        Map<String, String> map = new HashMap<>();
        map.put("productId", productId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));

        subscription = ApiManager.getInstence().getDailyServiceCore(context).getConfigList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CarImageBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(CarImageBean baseBean) {
                        Log.e("debug00", new Gson().toJson(baseBean));
                        // This endpoint treats "200" as success, not the "0000" used by the other
                        // calls.
                        if ("200".equals(baseBean.getCode())) {
                            //图片
                            if (baseBean.getData() != null &&
                                    baseBean.getData().getMaterialUrlList() != null &&
                                    baseBean.getData().getMaterialUrlList().size() != 0) {
                                ll_tu_sp.setVisibility(View.VISIBLE);

                                // Refilled in place because the banner holds this same list
                                // instance.
                                imageUrl.clear();
                                imageUrl.addAll(baseBean.getData().getMaterialUrlList());
                                // Dots appear only for two or more images; updateIndicators(0)
                                // highlights the first and also sets each dot's margin.
                                if (imageUrl.size() > 1) {
                                    addIndicators(imageUrl.size());//添加指示器
                                    updateIndicators(0);
                                    indicatorContainer.setVisibility(View.VISIBLE);
                                } else {
                                    indicatorContainer.setVisibility(View.GONE);
                                }

                                initBanner();
                            } else {
                                // With no images both the switch row and the banner are hidden, so
                                // the header shows only ivCar.
                                ll_tu_sp.setVisibility(View.GONE);
                                rl_banner.setVisibility(View.GONE);
                            }

                        } else {
                            ToastUtil.showToast(baseBean.getMessage());
                        }
                    }
                });
    }

    /**
     * 收藏
     */
    private void setCollection() {
        // Sends the opposite of the current isCollect: 0 when the product is collected and 1
        // otherwise. userId is added only when a non-empty user_id is stored.
        SharedPreferences auth_prefs = context.getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, String> map = new HashMap<String, String>();
        map.put("productId", productId);
        if (productDetail.getIsCollect() == 1) {
            map.put("isCollect", "0");//取消
        } else {
            map.put("isCollect", "1");
        }
        if (auth_prefs.getString("user_id", "") != null && !auth_prefs.getString("user_id", "").equals("")) {
            map.put("userId", auth_prefs.getString("user_id", ""));
        }
        subscription = ApiManager.getInstence().getDailyService(context).doProductForCollection(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // On success the local flag and both icons are flipped, and an EventType
                        // with the new state is posted on the default EventBus so other
                        // subscribers can update.
                        if ("0000".equals(baseBean.getCode())) {
                            //0：取消 1：收藏
                            if (productDetail.getIsCollect() == 0) {
                                productDetail.setIsCollect(1);
                                ivCollection.setImageResource(R.drawable.ic_collection_10);
                                ivCollection2.setImageResource(R.drawable.ic_collection_10);
                                EventBus.getDefault().post(new EventType(true));
                            } else {
                                productDetail.setIsCollect(0);
                                ivCollection.setImageResource(R.drawable.ic_collection_15);
                                ivCollection2.setImageResource(R.drawable.ic_collection_14);
                                EventBus.getDefault().post(new EventType(false));
                            }
                        } else {
                            ToastUtil.showToast(baseBean.getMessage());
                        }
                    }
                });
    }

    /**
     * 分享
     */
    private void DialogShowFX(Bitmap bitmap) {
        // Builds a new share dialog for each call. The captured bitmap is shown as a preview and
        // is the image that is shared or saved.
        carDetailsFxDialog = new CarDetailsFxDialog(context, R.layout.dialog_car_xq_fx, R.style.SelectChangeCarDialog);
        carDetailsFxDialog.show();
        LinearLayout ll_all = carDetailsFxDialog.findViewById(R.id.ll_all);
        LinearLayout ll_wx = carDetailsFxDialog.findViewById(R.id.ll_wx);//微信
        LinearLayout ll_pyq = carDetailsFxDialog.findViewById(R.id.ll_pyq);//朋友圈
        LinearLayout ll_xz = carDetailsFxDialog.findViewById(R.id.ll_xz);//保存
        ImageView iv_fx_tu = carDetailsFxDialog.findViewById(R.id.iv_fx_tu);
        iv_fx_tu.setImageBitmap(bitmap);

        TextView tv_qx = carDetailsFxDialog.findViewById(R.id.tv_qx);
        tv_qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                carDetailsFxDialog.dismiss();
            }
        });

        // An empty listener still makes the content clickable, so taps on it are consumed and do
        // not reach views behind it.
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Passes 1 to shareToWX here and 0 in the ll_wx handler. The statistics call runs whether
        // or not the client app is installed, and exceptions are caught so a share failure does
        // not crash the dialog.
        ll_pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (ShareRelevantUtil.isWeixinAvilible(context)) {
                        carDetailsFxDialog.dismiss();
                        ShareRelevantUtil.shareToWX(1, bitmap);
                    } else {
                        ToastUtil.showToast("暂未安装微信客户端");
                    }
                    MdClickStatisticsUtils.ScShareChannelClick("车辆信息", "图片", productDetail.getData().getProductName(), "朋友圈");
                } catch (Throwable e) {
                    Log.e("======", e.toString());
                    e.printStackTrace();
                }

            }
        });
        ll_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (ShareRelevantUtil.isWeixinAvilible(context)) {
                        carDetailsFxDialog.dismiss();
                        ShareRelevantUtil.shareToWX(0, bitmap);
                    } else {
                        ToastUtil.showToast("暂未安装微信客户端");
                    }
                    MdClickStatisticsUtils.ScShareChannelClick("车辆信息", "图片", productDetail.getData().getProductName(), "微信");
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
        ll_xz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without read permission, the "qx_xc" flag picks the path. "1", stored after an
                // earlier denial, leads through DialogUtil prompts to settings; anything else
                // shows the explanation dialog and asks for write permission.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {//手机无相册权限
                    SharedPreferences sp = context.getSharedPreferences("login_pref", Context.MODE_PRIVATE);
                    if (sp.getString("qx_xc", "").equals("1")) {
                        DialogUtil.showDialogTxl(context, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogUtil.showTwoBtnHaveTitleDialog(context, "温馨提示",
                                        "您还没有对相册进行授权,无法将图片保存到相册,是否现在去设置?"
                                        , "去设置", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                ShareRelevantUtil.getQx(context);
                                            }
                                        }, "取消", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                            }
                                        });
                            }
                        });
                    } else {
                        // The explanation dialog is stored in dialog so the permission callback
                        // can dismiss it whatever the result.
                        dialog = DialogUtil.topAxDialogShow(context, "允许蓝鲸访问相册", "蓝鲸想访问您的相册，用于实名认证、驾驶资格信息认证，需要授权相册访问权限");
                        RxPermissions.getInstance(context)
                                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {
                                // On grant, the share dialog closes and the bitmap is saved; any
                                // Throwable from saving is shown as a failure toast.
                                if (granted) {//允许了
                                    carDetailsFxDialog.dismiss();
                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                    try {
                                        ShareRelevantUtil.saveFile(bitmap, context);
                                        ToastUtil.showToast("保存图片成功");
                                        MdClickStatisticsUtils.ScShareChannelClick("车辆信息", "图片", productDetail.getData().getProductName(), "保存图片");
                                    } catch (Throwable e) {
                                        ToastUtil.showToast("保存图片失败");
                                    }
                                } else {//拒绝
                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                    DialogUtil.showTwoBtnHaveTitleDialog(context, "温馨提示",
                                            "您还没有对相册进行授权,无法将图片保存到相册,是否现在去设置?"
                                            , "去设置", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    ShareRelevantUtil.getQx(context);
                                                }
                                            }, "取消", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                }
                                            });
                                    // commit writes synchronously, so the next tap sees the flag
                                    // and takes the settings path instead of asking again.
                                    SharedPreferences sp = context.getSharedPreferences("login_pref", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor edit = sp.edit();
                                    edit.putString("qx_xc", "1");
                                    edit.commit();
                                }
                            }
                        });
                    }
                } else {
                    // Read permission is already granted here, but write permission is still
                    // requested through RxPermissions before saving.
                    RxPermissions.getInstance(context)
                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean granted) {
                            if (granted) {//允许了
                                carDetailsFxDialog.dismiss();
                                try {
                                    ShareRelevantUtil.saveFile(bitmap, context);
                                    ToastUtil.showToast("保存图片成功");
                                    MdClickStatisticsUtils.ScShareChannelClick("车辆信息", "图片", productDetail.getData().getProductName(), "保存图片");
                                } catch (Throwable e) {
                                    ToastUtil.showToast("保存图片失败");
                                }
                            } else {//拒绝
                                DialogUtil.showTwoBtnHaveTitleDialog(context, "温馨提示",
                                        "您还没有对相册进行授权,无法将图片保存到相册,是否现在去设置?"
                                        , "去设置", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                ShareRelevantUtil.getQx(context);
                                            }
                                        }, "取消", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                            }
                                        });
                            }
                        }
                    });
                }
            }
        });
        // Back and outside taps do not close the share dialog; tv_qx and a successful share or
        // save do.
        carDetailsFxDialog.setCancelable(false);
        carDetailsFxDialog.setCanceledOnTouchOutside(false);
    }


    /**
     * With no stored user_id, tag 2 goes to the host instead of a request. The page click is
     * logged in both cases.
     */
    @OnClick({R.id.iv_collection, R.id.iv_collection_2})
    public void onCollection() {
        SharedPreferences sp = context.getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        if ("".equals(sp.getString("user_id", "")) || sp.getString("user_id", "") == null) {
            pdListener.toMakeOrder(2);
        } else {
            setCollection();
        }

        BurialPointUtils.fyCarPageClick("0003");
    }

    /**
     * Inner class so it can use the dialog's context; ConvenientBanner creates one per page
     * through the creator in initBanner.
     */
    private class LocalImageHolderView extends Holder<String> {
        private ImageView imageView;

        private LocalImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            imageView = (ImageView) itemView.findViewById(R.id.ivPost);
        }

        @Override
        public void updateUI(String data) {
            // Skips the load once the host Activity is finishing, because Glide will not start a
            // load tied to a destroyed Activity.
            if (context.isFinishing()) {
                return;
            }
            Glide.with(context).load(data).placeholder(R.drawable.pic_loading_home).into(imageView);
        }
    }

    /**
     * status debounces taps: it is false for 1500 ms after a tap. The capture and share dialog are
     * wrapped in a catch, so status is reset even when capturing ll fails.
     */
    @OnClick({R.id.iv_fx, R.id.iv_fx_2})
    public void onFx() {
        if (status) {
            status = false;
            try {
                MdClickStatisticsUtils.ScShareButtonClick("车辆信息", "图片", productDetail.getData().getProductName());
                DialogShowFX(ShareRelevantUtil.captureView(ll));
            } catch (Throwable e) {
                e.printStackTrace();
                Log.e("=====", e.toString());
            }

            handlerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    status = true;
                }
            }, 1500);
        }

        BurialPointUtils.fyCarPageClick("0003");

    }

    //点击事件
    @OnClick({R.id.iv_close, R.id.btn_commit, R.id.view_top})
    public void onPriceCalendarViewClicked(View view) {
        // The close icon and viewTop both dismiss the dialog; the booking button sends tag 1 to
        // the host and logs the click.
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_commit://预约
                pdListener.toMakeOrder(1);
                BurialPointUtils.fyCarPageClick("0003");
                break;
            case R.id.view_top:
                dismiss();
                break;
        }
    }


    /**
     * Creates count plain dots of 15 by 10 pixels without margins; the margins are set by the
     * updateIndicators call that follows.
     */
    private void addIndicators(int count) {
        indicatorContainer.removeAllViews();
        for (int i = 0; i < count; i++) {
            View indicator = new View(context);
            indicator.setBackgroundResource(R.drawable.image_hui_2);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, 10);
            indicator.setLayoutParams(params);
            indicatorContainer.addView(indicator);
        }
    }

    /**
     * 更新指示器
     */
    private void updateIndicators(int position) {
        // The selected dot becomes 38 by 10 with the highlight drawable, and the others return to
        // 15 by 10; all get an 8-pixel right margin. For 3 images at position 1 the widths are 15,
        // 38 and 15.
        int childCount = indicatorContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View indicator = indicatorContainer.getChildAt(i);
            indicator.setBackgroundResource(i == position ? R.drawable.image_bg_zt_2 : R.drawable.image_hui_2);
            if (i == position) {//当前
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(38, 10);
                params.rightMargin = 8;
                indicator.setLayoutParams(params);
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, 10);
                params.rightMargin = 8;
                indicator.setLayoutParams(params);
            }
        }
    }

    /**
     * Implemented by the host: tag 1 means booking was pressed and 2 means collect was tapped
     * without a stored user_id.
     */
    public interface PDListener {
        void toMakeOrder(int tag);
    }
}
