/*
 * Shows one rentable car in a full-screen dialog. The constructor only stores the product answer
 * and the request inputs. onCreate binds the views, makes the window fill the screen under a
 * transparent status bar, hands the title rows, both tab rows and the section views to
 * ReboundScrollViewBsj, then calls initView. initView fills every section from productDetail and
 * starts two requests: one for the share card's date, price and tags, and one for the first page
 * of comments. Later comment pages come from the scroll-to-bottom callback or the "more" row, both
 * guarded by commentLoadingType and comment; dialogRefresh redraws the product sections after a
 * login, and the close buttons end the latest request and dismiss.
 */
package com.zentetec.mapleleaftrip.views;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.CarRentalNoticeCancelAdapterBsj;
import com.zentetec.mapleleaftrip.adapter.CarRentalNoticeOfflineAdapterBsj;
import com.zentetec.mapleleaftrip.event.EventType;
import com.zentetec.mapleleaftrip.model.CarFxBean;
import com.zentetec.mapleleaftrip.model.MonthEntity;
import com.zentetec.mapleleaftrip.model.NewProductDetailBean;
import com.zentetec.mapleleaftrip.mvp.base.BaseBean;
import com.zentetec.mapleleaftrip.mvp.evaluation.adapter.EvaluationListAdapter2;
import com.zentetec.mapleleaftrip.mvp.evaluation.model.bean.EvaluationBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.CalcUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.MdClickStatisticsUtils;
import com.zentetec.mapleleaftrip.utils.ShareRelevantUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Full-screen detail dialog for a car that is rented with a service package. The page scrolls
 * through four sections (characteristic, rental notice, configuration, comments), each reachable
 * from the tab row; a second tab row is pinned under the title once the first one has scrolled
 * away. Booking and login are handed back to the owner through PDListener.
 */
public class ProductDetailDialogBsj extends Dialog {
    /**
     * The owning activity; it supplies resources, the login preferences, the Glide requests, the
     * permission request and the context of the share dialog.
     */
    Activity context;
    /**
     * Called without a null check from the booking button, and from a collect tap when no user id
     * is stored, so the owner must always supply one.
     */
    PDListener pdListener;

    /**
     * 分享卡片
     */
    @BindView(R.id.iv_fy_app)
    ImageView iv_fy_app;
    @BindView(R.id.iv_fy_xcx)
    ImageView iv_fy_xcx;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.flowLayout)
    FlowLayout flowLayout;
    @BindView(R.id.tv_label1)
    TextView tv_label1;
    @BindView(R.id.tv_label2)
    TextView tv_label2;
    @BindView(R.id.tv_label3)
    TextView tv_label3;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.iv_car_image)
    ImageView iv_car_image;

    /**
     * 预订
     */
    @BindView(R.id.btn_commit)
    TextView btnCommit;

    /**
     * 顶部车辆信息（三种标题状态）
     */
    @BindView(R.id.iv_car_top_1)
    ImageView ivCarTop1;
    @BindView(R.id.tv_car_name_1_1)
    TextView tvCarName11;
    @BindView(R.id.tv_car_name_1_2)
    TextView tvCarName12;
    @BindView(R.id.tv_label_1_1)
    TextView tvLabel11;
    @BindView(R.id.tv_label_1_2)
    TextView tvLabel12;
    @BindView(R.id.tv_label_1_3)
    TextView tvLabel13;
    @BindView(R.id.ll_title_1)
    LinearLayout llTitle1;
    @BindView(R.id.iv_car)
    ImageView ivCar;
    @BindView(R.id.iv_car_top_2)
    ImageView ivCarTop2;
    @BindView(R.id.tv_car_name_2_2)
    TextView tvCarName22;
    @BindView(R.id.tv_label_2_1)
    TextView tvLabel21;
    @BindView(R.id.tv_label_2_2)
    TextView tvLabel22;
    @BindView(R.id.tv_label_2_3)
    TextView tvLabel23;
    @BindView(R.id.ll_title_2)
    LinearLayout llTitle2;
    @BindView(R.id.view_title_2_bot)
    View viewTitle2Bot;
    @BindView(R.id.ll_top_bg)
    LinearLayout llTopBg;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.ll_title_3)
    LinearLayout llTitle3;
    @BindView(R.id.iv_car_top_3)
    ImageView ivCarTop3;
    @BindView(R.id.tv_car_name_3_2)
    TextView tvCarName32;
    @BindView(R.id.tv_label_3_1)
    TextView tvLabel31;
    @BindView(R.id.tv_label_3_2)
    TextView tvLabel32;
    @BindView(R.id.tv_label_3_3)
    TextView tvLabel33;
    @BindView(R.id.tv_minimum_price)
    TextView tvMinimumPrice;

    /**
     * tab（内容中）
     */
    @BindView(R.id.view_tab_top)
    View viewTabTop;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.view_notice)
    View viewNotice;
    @BindView(R.id.rl_notice)
    RelativeLayout rlNotice;
    @BindView(R.id.tv_configure)
    TextView tvConfigure;
    @BindView(R.id.view_configure)
    View viewConfigure;
    @BindView(R.id.rl_configure)
    RelativeLayout rlConfigure;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.view_evaluate)
    View viewEvaluate;
    @BindView(R.id.rl_evaluate)
    RelativeLayout rlEvaluate;
    @BindView(R.id.tv_characteristic)
    TextView tvCharacteristic;
    @BindView(R.id.view_characteristic)
    View viewCharacteristic;
    @BindView(R.id.rl_characteristic)
    RelativeLayout rlCharacteristic;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.view_tab_bot)
    View viewTabBot;

    /**
     * tab（吸顶）
     */
    @BindView(R.id.tv_notice_top)
    TextView tvNoticeTop;
    @BindView(R.id.view_notice_top)
    View viewNoticeTop;
    @BindView(R.id.rl_notice_top)
    RelativeLayout rlNoticeTop;
    @BindView(R.id.tv_configure_top)
    TextView tvConfigureTop;
    @BindView(R.id.view_configure_top)
    View viewConfigureTop;
    @BindView(R.id.rl_configure_top)
    RelativeLayout rlConfigureTop;
    @BindView(R.id.tv_evaluate_top)
    TextView tvEvaluateTop;
    @BindView(R.id.view_evaluate_top)
    View viewEvaluateTop;
    @BindView(R.id.rl_evaluate_top)
    RelativeLayout rlEvaluateTop;
    @BindView(R.id.tv_characteristic_top)
    TextView tvCharacteristicTop;
    @BindView(R.id.view_characteristic_top)
    View viewCharacteristicTop;
    @BindView(R.id.rl_characteristic_top)
    RelativeLayout rlCharacteristicTop;
    @BindView(R.id.view_tab_bot_2)
    View viewTabBot2;
    @BindView(R.id.ll_tab_top)
    LinearLayout llTabTop;

    /**
     * 车辆特色
     */
    @BindView(R.id.tv_characteristic_list)
    TextView tvCharacteristicList;
    @BindView(R.id.iv_characteristic_list)
    ImageView ivCharacteristicList;
    @BindView(R.id.ll_characteristic_list)
    LinearLayout llCharacteristicList;

    /**
     * 租车须知
     */
    @BindView(R.id.ll_notice_list)
    LinearLayout llNoticeList;
    @BindView(R.id.tv_notice_list)
    TextView tvNoticeList;
    @BindView(R.id.tv_item_1)
    TextView tvItem1;
    @BindView(R.id.tv_item_3)
    TextView tvItem3;
    @BindView(R.id.rv_cancel)
    RecyclerView rvCancel;
    @BindView(R.id.tv_xxzf)
    TextView tvXxzf;
    @BindView(R.id.rv_offline)
    RecyclerView rvOffline;
    @BindView(R.id.tv_zmmy)
    TextView tvZmmy;
    @BindView(R.id.tv_zmmy_2)
    TextView tvZmmy2;
    @BindView(R.id.rv_zmmy)
    RecyclerView rvZmmy;

    /**
     * 配置信息
     */
    @BindView(R.id.ll_configure_list)
    LinearLayout llConfigureList;
    @BindView(R.id.tv_configure_list)
    TextView tvConfigureList;
    @BindView(R.id.VariableBox)
    TextView VariableBox;
    @BindView(R.id.Gasoline)
    TextView Gasoline;
    @BindView(R.id.SafetyBag)
    TextView SafetyBag;
    @BindView(R.id.OutputVolume)
    TextView OutputVolume;
    @BindView(R.id.SeatNumber)
    TextView SeatNumber;
    @BindView(R.id.OneHundred)
    TextView OneHundred;
    @BindView(R.id.Inlet)
    TextView Inlet;
    @BindView(R.id.Radar)
    TextView Radar;
    @BindView(R.id.GasolineVolume)
    TextView GasolineVolume;
    @BindView(R.id.ll_airfiltration)
    LinearLayout llAirfiltration;
    @BindView(R.id.view_airfiltration)
    View viewAirfiltration;
    @BindView(R.id.ll_radar)
    LinearLayout llRadar;
    @BindView(R.id.ll_configure)
    LinearLayout llConfigure;
    @BindView(R.id.iv_more_configure)
    ImageView ivMoreConfigure;
    @BindView(R.id.ll_more_configure)
    LinearLayout llMoreConfigure;

    /**
     * 评论列表
     */
    @BindView(R.id.tv_evaluate_list)
    TextView tvEvaluateList;
    @BindView(R.id.lv_list)
    RecyclerView lvList;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.ll_more)
    LinearLayout llMore;

    /**
     * 底部布局
     */
    @BindView(R.id.ll_detail_dialog_white_main)
    LinearLayout llDetailDialogWhiteMain;
    @BindView(R.id.scrollView)
    ReboundScrollViewBsj scrollView;
    @BindView(R.id.view_bot_h1)
    View viewBotH1;
    @BindView(R.id.view_bot_h2)
    View viewBotH2;

    /**
     * title
     */
    @BindView(R.id.iv_close_2)
    RelativeLayout ivClose2;
    @BindView(R.id.rl_top_title_2)
    RelativeLayout rlTopTitle2;
    @BindView(R.id.iv_close)
    RelativeLayout ivClose;
    @BindView(R.id.rl_top_title_1)
    RelativeLayout rlTopTitle1;
    @BindView(R.id.ll_top_title_1)
    LinearLayout llTopTitle1;
    @BindView(R.id.rl_top_title)
    RelativeLayout rlTopTitle;
    @BindView(R.id.rl_popup)
    RelativeLayout rlPopup;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.iv_collection_2)
    ImageView ivCollection2;
    @BindView(R.id.iv_fx_2)
    ImageView iv_fx_2;
    @BindView(R.id.iv_fx)
    ImageView iv_fx;

    /**
     * Read without null checks: productDetail and its getData() must be non-null before show().
     * dialogRefresh replaces it with the answer fetched after a login.
     */
    NewProductDetailBean productDetail;
    /**
     * Start time of the rental as text; setFxData converts it with DateFormatUtils and sends it as
     * the share card's pickup date.
     */
    String fStartTime;
    String fEndTime;
    /**
     * Identifies the product in the share-card, comment and collection requests.
     */
    String productId;
    List<MonthEntity> monthEntities;
    /**
     * true: 已租满，预订按钮不可点
     */
    boolean stockoutType;
    /**
     * Shown as the address line on the share card.
     */
    String city;
    /**
     * 列表页带过来的最低日租金
     */
    String money;

    /**
     * Height in pixels of the platform status bar, or 0 when the dimen is missing; it pads both
     * title rows and is passed to the scroll view together with the tab rows.
     */
    int statusBarHeight;
    /**
     * Every request assigns its subscription here, so the field holds only the most recent one,
     * and onDestroy ends that one.
     */
    private Subscription subscription;
    /**
     * Rebuilt from empty on each initConfigure, so a refresh never appends to the previous values.
     */
    private List<String> mVals = new ArrayList<>();

    /**
     * The adapter is given this same list object, which is why the comment callback clears and
     * fills it in place and then calls notifyDataSetChanged instead of building a new list.
     */
    List<EvaluationBean.DataBean> dataList = new ArrayList<>();
    /**
     * Created in initEvaluate before the first comment request is sent, so it is set by the time
     * onNext calls notifyDataSetChanged.
     */
    EvaluationListAdapter2 adapter;
    /**
     * 评论的参数. page starts at 1; comment becomes 1 once every comment is loaded, which stops
     * the "more" row from asking again.
     */
    private int page = 1;
    private int comment = 0;
    //为false时请求中，不再重复加载评论
    boolean commentLoadingType = true;

    /**
     * 配置信息是否展开
     */
    boolean configureOpen = false;

    /**
     * 防止重复点击分享
     */
    private boolean status = true;
    /**
     * Only posts the delayed runnable that re-enables sharing; onDestroy removes anything still
     * pending on it.
     */
    Handler handlerView = new Handler();
    /**
     * Replaced by a new dialog on every share tap; the click listeners and shareToWx dismiss
     * whichever instance is current.
     */
    CarDetailsFxDialog carDetailsFxDialog;

    /**
     * Only stores its arguments and touches no view, because the views exist only after onCreate
     * sets the content view and binds them.
     */
    public ProductDetailDialogBsj(Activity context, int theme, PDListener pdListener,
                                  NewProductDetailBean productDetail, String fStartTime, String fEndTime, String productId,
                                  List<MonthEntity> monthEntities, boolean stockoutType, String city, String money) {
        super(context, theme);
        this.context = context;
        this.pdListener = pdListener;
        this.productDetail = productDetail;
        this.fStartTime = fStartTime;
        this.fEndTime = fEndTime;
        this.productId = productId;
        this.monthEntities = monthEntities;
        this.stockoutType = stockoutType;
        this.city = city;
        this.money = money;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before bind: the binder looks the views up in the decor
        // view of this dialog's window.
        setContentView(R.layout.car_detail_dialog_bsj);
        // Binding also wires the @OnClick methods below, so every click handler in this class
        // depends on this call.
        ButterKnife.bind(this);
        // Taps outside do not close the dialog; the close buttons dismiss it through onDestroy,
        // which also ends the latest request.
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        // A dim amount of 0, together with clearing FLAG_DIM_BEHIND, keeps the activity behind
        // from being darkened while this full-screen window opens.
        window.setDimAmount(0f);
        //状态栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // LAYOUT_FULLSCREEN lets the content draw under the status bar, which is why both
            // title rows get a top padding of statusBarHeight further down.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // Forces the window to fill the screen in both directions, whatever size the theme would
        // give a dialog.
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);

        // For example, a 24dp status bar at a density of 3 gives 72, so each title row's content
        // starts 72 px down, below the status bar icons.
        statusBarHeight = getStatusBarHeight();
        rlTopTitle1.setPadding(0, statusBarHeight, 0, 0);
        rlTopTitle2.setPadding(0, statusBarHeight, 0, 0);

        // The scroll view drives the title rows and both tab rows; every view it reads must be
        // handed over before the first scroll.
        scrollView.setTabView(llTab, llTabTop, context, statusBarHeight);
        scrollView.setTabViewText(tvNoticeTop, tvConfigureTop, tvEvaluateTop, viewNoticeTop, viewConfigureTop, viewEvaluateTop,
                llNoticeList, llConfigureList, tvEvaluateList, tvCharacteristicTop, viewCharacteristicTop, llCharacteristicList);
        scrollView.setTopBackView(llTopBg);
        scrollView.setTopView(llTitle1, llTitle2, llTitle3, viewTitle2Bot);
        scrollView.setLlTopTitle1(llTopTitle1, ivClose, rlTopTitle1, rlTopTitle2);
        scrollView.setBotView(viewBotH1, viewBotH2);
        scrollView.setBotViewType(false);

        // At the top only the second title row shows; the first one and the pinned tabs appear
        // while scrolling.
        rlTopTitle2.setVisibility(View.VISIBLE);
        llTopTitle1.setVisibility(View.GONE);
        llTitle2.setVisibility(View.GONE);
        llTitle3.setVisibility(View.GONE);
        llTabTop.setVisibility(View.GONE);
        viewTitle2Bot.setVisibility(View.INVISIBLE);

        // Fills the sections and starts the first requests only after the views are bound and
        // wired to the scroll view.
        initView();
        //页面浏览埋点
        BurialPointUtils.fyCarPageView("0126", context);
    }

    private int getStatusBarHeight() {
        Resources resources = context.getResources();
        // Looks the dimen up by name in the platform "android" package; getIdentifier returns 0
        // when no such resource exists.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        // Without the platform dimen the title rows are simply not padded.
        if (resourceId == 0) {
            return 0;
        }
        return resources.getDimensionPixelSize(resourceId);
    }

    private void initView() {
        // Runs before any view is filled, so it has already run by the time the share dialog can
        // be opened.
        ShareRelevantUtil.regToWx(context);
        initViews();
        initCharacteristic();
        initNotice();
        initConfigure();
        initFx();
        // initEvaluate starts the first comment request and setFxData then starts the share-card
        // request. Both assign subscription, so after initView the field holds the share-card one.
        initEvaluate();
        setFxData();

        // Fires when the page reaches its bottom. It applies the same two guards as the "more"
        // row, so neither path asks again once comment is 1, or while a page is still loading.
        scrollView.onScrollViewScrollToBottom(new ReboundScrollViewBsj.OnScrollBottomListener() {
            @Override
            public void scrollToBottom() {
                //滑动到底部加载下一页评论
                if (comment == 1 || !commentLoadingType) {
                    return;
                }
                // The page number is raised before the request; onError lowers it again if the
                // request fails.
                ++page;
                getOrderCommentList();
            }
        });
    }

    /**
     * 登录后刷新：收藏状态、取消规则（登录与未登录不同）与车辆信息换成新的数据
     */
    public void dialogRefresh(NewProductDetailBean productDetail) {
        // Only the product sections are redrawn. The comment list and the share card's date, price
        // and tags keep what their own requests loaded, because initEvaluate and setFxData are not
        // called again.
        this.productDetail = productDetail;
        initViews();
        initCharacteristic();
        initNotice();
        initConfigure();
        initFx();
    }

    public void initViews() {
        // isCollect 1 means collected. The two title rows use different uncollected drawables.
        if (productDetail.getIsCollect() == 1) {
            ivCollection.setImageResource(R.drawable.ic_collection_10);
            ivCollection2.setImageResource(R.drawable.ic_collection_10);
        } else {
            ivCollection.setImageResource(R.drawable.ic_collection_15);
            ivCollection2.setImageResource(R.drawable.ic_collection_14);
        }

        NewProductDetailBean.DataBean data = productDetail.getData();
        // Appending "" turns each value into text, so a missing name or label shows as the word
        // null instead of throwing.
        String name = data.getProductName() + "";
        tvCarName11.setText(name);
        tvCarName12.setText(name);
        tvCarName22.setText(name);
        tvCarName32.setText(name);

        tvLabel11.setText(data.getOutputVolume() + "");
        tvLabel12.setText(data.getVariableBox() + "");
        tvLabel13.setText(data.getSeatNumber() + "");
        tvLabel21.setText(data.getOutputVolume() + "");
        tvLabel22.setText(data.getVariableBox() + "");
        tvLabel23.setText(data.getSeatNumber() + "");
        tvLabel31.setText(data.getOutputVolume() + "");
        tvLabel32.setText(data.getVariableBox() + "");
        tvLabel33.setText(data.getSeatNumber() + "");

        // The address is the storage base URL from the answer followed by the relative product
        // image path; the same address feeds all four car images here and the share card in
        // initFx.
        String image = productDetail.getOssurl() + data.getProductImage();
        Glide.with(context).load(image).into(ivCar);
        Glide.with(context).load(image).into(ivCarTop1);
        Glide.with(context).load(image).into(ivCarTop2);
        Glide.with(context).load(image).into(ivCarTop3);

        // The list price arrives as text; an empty or missing one hides the row.
        if (money != null && !money.equals("") && !money.equals("null")) {
            tvMinimumPrice.setVisibility(View.VISIBLE);
            // For example, a money of 199 shows as ¥199起.
            tvMinimumPrice.setText("¥" + money + "起");
        } else {
            tvMinimumPrice.setVisibility(View.GONE);
        }

        // setClickable after bind, since binding a click listener makes the view clickable again.
        if (stockoutType) {//已满租
            btnCommit.setText("已租满");
            btnCommit.setBackgroundResource(R.drawable.bg_hui_an);
            btnCommit.setClickable(false);
        } else {
            btnCommit.setText("立即预订");
            btnCommit.setBackgroundResource(R.drawable.image_bg_an);
            btnCommit.setClickable(true);
        }
    }

    /**
     * 车辆特色：套餐图片优先，其次是商品标签图
     */
    private void initCharacteristic() {
        // Both stay null unless one of the two sources below has data.
        String title = null;
        String imageUrl = null;
        NewProductDetailBean.PorscheDriveModelBean model = productDetail.getPorscheDriveModel();
        // The package is preferred: its first photo is used whenever its photo list is non-empty,
        // even when its package model is null and the title therefore stays empty.
        if (model != null && model.getPackagePhotos() != null && model.getPackagePhotos().size() != 0) {
            imageUrl = model.getPackagePhotos().get(0);
            if (model.getPackageModel() != null) {
                title = model.getPackageModel().getPackageName();
            }
        } else if (productDetail.getTabData() != null && productDetail.getTabData().size() != 0) {
            imageUrl = productDetail.getTabData().get(0).getImgUrl();
            title = productDetail.getTabData().get(0).getTabName();
        }
        // With neither source, imageUrl stays null and the image is hidden, while the title falls
        // back to 车辆特色 below.
        if (imageUrl == null || imageUrl.equals("")) {
            ivCharacteristicList.setVisibility(View.GONE);
        } else {
            ivCharacteristicList.setVisibility(View.VISIBLE);
            Glide.with(context).load(imageUrl).placeholder(R.drawable.pic_loading_home).into(ivCharacteristicList);
        }
        tvCharacteristicList.setText(title == null || title.equals("") ? "车辆特色" : title);
    }

    /**
     * 租车须知：取消规则、线下押金、芝麻免押
     */
    private void initNotice() {
        NewProductDetailBean.ProductDetailsBean details = productDetail.getProductDetails();
        // Without details the whole notice section is hidden, and the lists inside it keep
        // whatever adapters they had before.
        if (details == null) {
            llNoticeList.setVisibility(View.GONE);
            return;
        }
        llNoticeList.setVisibility(View.VISIBLE);

        // A stored user id picks the logged-in rules; cancelOrder is the fallback for both.
        SharedPreferences sp = context.getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        List<NewProductDetailBean.ProductDetailsBean.CancelOrderBean> cancelList;
        if (!"".equals(sp.getString("user_id", ""))) {
            cancelList = details.getLoggedInCancelOrder();
        } else {
            cancelList = details.getNotLoggedInCancelOrder();
        }
        // For example, a logged-in user whose logged-in list is null or empty sees the general
        // cancelOrder list instead.
        if (cancelList == null || cancelList.size() == 0) {
            cancelList = details.getCancelOrder();
        }
        rvCancel.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is off, so drags on this list go to the outer scroll view and the list
        // lays out inside the page. The same holds for the other lists below.
        rvCancel.setNestedScrollingEnabled(false);
        rvCancel.setAdapter(new CarRentalNoticeCancelAdapterBsj(context, cancelList));

        // Both lists are created new on every call, so a refresh replaces the rows rather than
        // adding to them.
        List<NewProductDetailBean.ProductDetailsBean.RentalDepositBean.OfflineDepositBean.OfflineInfoBean> offlineList = new ArrayList<>();
        List<NewProductDetailBean.ProductDetailsBean.RentalDepositBean.OfflineDepositBean.OfflineInfoBean> zhimaList = new ArrayList<>();
        NewProductDetailBean.ProductDetailsBean.RentalDepositBean deposit = details.getRentalDeposit();
        if (deposit != null && deposit.getOfflineDeposit() != null) {
            // The offline heading is only written when an offline deposit is present.
            tvXxzf.setText(deposit.getOfflineDeposit().getOfflineName() + "");
            if (deposit.getOfflineDeposit().getOfflineInfo() != null) {
                offlineList.addAll(deposit.getOfflineDeposit().getOfflineInfo());
            }
        }
        if (deposit != null && deposit.getZhimaDeposit() != null) {
            NewProductDetailBean.ProductDetailsBean.RentalDepositBean.ZhimaDepositBean zhima = deposit.getZhimaDeposit();
            tvZmmy.setText(zhima.getZhimaName() + "");
            tvZmmy2.setText(zhima.getZhimaContent() + "");
            // The zhima rows have a name and an amount only; they are shown with the offline
            // rows' adapter and an empty description.
            if (zhima.getZhimaInfo() != null) {
                for (NewProductDetailBean.ProductDetailsBean.RentalDepositBean.ZhimaDepositBean.ZhimaInfoBean info : zhima.getZhimaInfo()) {
                    NewProductDetailBean.ProductDetailsBean.RentalDepositBean.OfflineDepositBean.OfflineInfoBean row =
                            new NewProductDetailBean.ProductDetailsBean.RentalDepositBean.OfflineDepositBean.OfflineInfoBean();
                    // Each zhima entry is copied field by field into a new row object, so the
                    // adapter never holds the server's zhima beans.
                    row.setDepositName(info.getDepositName());
                    row.setDeposit(info.getDeposit());
                    row.setDepositDes("");
                    zhimaList.add(row);
                }
            }
            // The zhima heading, text and list are shown whenever a zhima deposit exists, whether
            // or not it has any rows.
            tvZmmy.setVisibility(View.VISIBLE);
            tvZmmy2.setVisibility(View.VISIBLE);
            rvZmmy.setVisibility(View.VISIBLE);
        } else {
            tvZmmy.setVisibility(View.GONE);
            tvZmmy2.setVisibility(View.GONE);
            rvZmmy.setVisibility(View.GONE);
        }
        rvOffline.setLayoutManager(new LinearLayoutManager(context));
        rvOffline.setNestedScrollingEnabled(false);
        // All three lists get new adapters on every call, so dialogRefresh rebuilds them from the
        // refreshed data.
        rvOffline.setAdapter(new CarRentalNoticeOfflineAdapterBsj(context, offlineList));
        rvZmmy.setLayoutManager(new LinearLayoutManager(context));
        rvZmmy.setNestedScrollingEnabled(false);
        rvZmmy.setAdapter(new CarRentalNoticeOfflineAdapterBsj(context, zhimaList));
    }

    private void initConfigure() {
        // Index order is fixed: entries 0 to 8 go to the nine text views below in that order.
        mVals.clear();
        mVals.add(productDetail.getData().getVariableBox() + "");
        mVals.add(productDetail.getData().getGasoline() + "");
        mVals.add(productDetail.getData().getOutputVolume() + "");
        // The safety bag count gets the 安全气囊 suffix; for example 4 shows as 4安全气囊.
        mVals.add(productDetail.getData().getSafetyBag() + "安全气囊");
        mVals.add(productDetail.getData().getOneHundred() + "");
        mVals.add(productDetail.getData().getSeatNumber() + "");
        mVals.add(productDetail.getData().getInlet() + "");
        // Entries 7 and 8 are fixed texts; whether their rows show is decided from the data below.
        mVals.add("倒车雷达");
        mVals.add("空气过滤");

        // Radar counts as present for either 有 or 是. When it is present, llRadar shows and
        // viewAirfiltration is hidden; otherwise it is the reverse.
        if ("有".equals(productDetail.getData().getRadar()) || "是".equals(productDetail.getData().getRadar())) {
            llRadar.setVisibility(View.VISIBLE);
            viewAirfiltration.setVisibility(View.GONE);
        } else {
            llRadar.setVisibility(View.GONE);
            viewAirfiltration.setVisibility(View.VISIBLE);
        }
        // Only 有 counts for air filtration. INVISIBLE rather than GONE keeps the row's space, so
        // the views beside it do not shift.
        if ("有".equals(productDetail.getData().getAirfiltration())) {
            llAirfiltration.setVisibility(View.VISIBLE);
        } else {
            llAirfiltration.setVisibility(View.INVISIBLE);
        }

        // The views are filled by index, so an entry added to mVals also needs its own slot read
        // here.
        VariableBox.setText(mVals.get(0));
        Gasoline.setText(mVals.get(1));
        OutputVolume.setText(mVals.get(2));
        SafetyBag.setText(mVals.get(3));
        OneHundred.setText(mVals.get(4));
        SeatNumber.setText(mVals.get(5));
        Inlet.setText(mVals.get(6));
        Radar.setText(mVals.get(7));
        // Entry 8 is the fixed 空气过滤 text, shown in the GasolineVolume view.
        GasolineVolume.setText(mVals.get(8));

        // Reapplies the current flag, so a refresh keeps the extra configuration open or closed as
        // the user left it.
        setConfigureOpen(configureOpen);
    }

    /**
     * 展开/收起更多配置
     */
    private void setConfigureOpen(boolean open) {
        configureOpen = open;
        // A rotation of 180 turns the arrow upside down while the extra rows are shown.
        llConfigure.setVisibility(open ? View.VISIBLE : View.GONE);
        ivMoreConfigure.setRotation(open ? 180 : 0);
    }

    /**
     * 分享卡片上的车辆信息
     */
    private void initFx() {
        // Fills the share card from the same product data as the title rows, so the card and the
        // page show the same car.
        tv_name.setText(productDetail.getData().getProductName() + "");
        tv_label1.setText(productDetail.getData().getOutputVolume() + "");
        tv_label2.setText(productDetail.getData().getVariableBox() + "");
        tv_label3.setText(productDetail.getData().getSeatNumber() + "");
        Glide.with(context).load(productDetail.getOssurl() + productDetail.getData().getProductImage()).into(iv_car_image);
        tv_address.setText(city);
    }

    private void initEvaluate() {
        lvList.setLayoutManager(new LinearLayoutManager(context));
        lvList.setNestedScrollingEnabled(false);
        adapter = new EvaluationListAdapter2(context, dataList);
        lvList.setAdapter(adapter);
        // Loads page 1. Because page starts at 1 and commentLoadingType at true, the guard in
        // getOrderCommentList lets this first call through.
        getOrderCommentList();
    }

    /**
     * 分享卡片的日期与最低价
     */
    private void setFxData() {
        Map<String, String> map = new HashMap<>();
        // Formats the pickup date as year, month and day separated by slashes; new Date treats the
        // converted start time as milliseconds.
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy/MM/dd");
        long time = DateFormatUtils.str2Long(fStartTime, false);
        map.put("product_id", productId);
        map.put("pickupTime", sdf2.format(new Date(time)));

        // The request runs on the io scheduler and its answer is handled on the main thread, which
        // onNext needs because it writes to views.
        subscription = ApiManager.getInstence().getDailyService(context).ProductShare(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CarFxBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HTTP errors are logged, with their error body; any other error is
                        // dropped and the card keeps the texts of its layout.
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
                        // Code 0000 is treated as success; any other code only shows the server's
                        // message.
                        if ("0000".equals(baseBean.getCode())) {
                            tv_date.setText(baseBean.getDateTime());
                            tv_money.setText(CalcUtils.isIntAndDouble(baseBean.getMinPrice()));
                            // The tag views are cleared first, so a second answer replaces the
                            // tags instead of adding to them.
                            flowLayout.removeAllViews();
                            if (baseBean.getTabList() != null) {
                                for (int i = 0; i < baseBean.getTabList().size(); i++) {
                                    flowLayout.addView(buildLayoutView(baseBean.getTabList().get(i)));
                                }
                            }
                        } else {
                            ToastUtil.showToast(baseBean.getMessage());
                        }
                    }
                });
    }

    /**
     * 分享标签
     */
    private View buildLayoutView(String item) {
        // Inflating with a null root drops the layout_ attributes of the item's root view, so the
        // FlowLayout gives each tag its default layout parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.item_text_fx_car, null);
        TextView tvSize = view.findViewById(R.id.item_tv);
        tvSize.setText(item);
        return view;
    }

    /**
     * 获取评论列表
     */
    public void getOrderCommentList() {
        // Only one page is in flight at a time; the flag is set back to true in both onNext and
        // onError.
        if (!commentLoadingType) {
            return;
        }
        commentLoadingType = false;

        Map<String, String> map = new HashMap<>();
        map.put("productId", productId);
        map.put("pageIndex", page + "");
        // Pages hold 10 comments, so page 3 asks for comments 21 to 30.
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
                        // Reset first, so a failure never leaves further loading blocked.
                        commentLoadingType = true;
                        // The page that failed can be asked for again.
                        if (page > 1) {
                            // For example, if page 2 fails, page returns to 1 and the next trigger
                            // asks for page 2 again; page never goes below 1.
                            --page;
                        }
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
                            // Page 1 replaces the list and later pages append to it.
                            if (page == 1) {
                                dataList.clear();
                            }
                            if (baseBean.getData() != null) {
                                dataList.addAll(baseBean.getData());
                            }
                            adapter.notifyDataSetChanged();

                            // With no comments at all, the row says 暂无评价 and comment becomes 1, so
                            // neither the row nor the bottom scroll asks again.
                            if (dataList.size() == 0) {
                                tvMore.setText("暂无评价");
                                ivMore.setVisibility(View.GONE);
                                comment = 1;
                            } else {
                                tvMore.setVisibility(View.VISIBLE);
                                // getNumber is the server's total. For example, with a total of
                                // 25: after page 1 the list holds 10, so 查看更多 shows; after page 3
                                // it holds 25, and 25 >= 25 shows 暂无更多 and sets comment to 1.
                                if (dataList.size() >= baseBean.getNumber()) {//评论数量
                                    tvMore.setText("暂无更多");
                                    ivMore.setVisibility(View.GONE);
                                    comment = 1;
                                } else {
                                    tvMore.setText("查看更多");
                                    ivMore.setVisibility(View.VISIBLE);
                                    comment = 0;
                                }
                            }
                            // The heading shows the total from the server, not the number loaded
                            // so far.
                            tvEvaluateList.setText("用户评价(" + baseBean.getNumber() + ")");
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
        // onCollection calls this only when a user id is stored, so the id sent below is
        // non-empty.
        SharedPreferences auth_prefs = context.getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, String> map = new HashMap<String, String>();
        map.put("productId", productId);
        // Sends the opposite of the current state: 0 to remove, 1 to add.
        if (productDetail.getIsCollect() == 1) {
            map.put("isCollect", "0");//取消
        } else {
            map.put("isCollect", "1");
        }
        map.put("userId", auth_prefs.getString("user_id", ""));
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
                        // The local flag and the icons change only after a success answer,
                        // flipping from the state the request was built from.
                        if ("0000".equals(baseBean.getCode())) {
                            //0：取消 1：收藏
                            if (productDetail.getIsCollect() == 0) {
                                productDetail.setIsCollect(1);
                                ivCollection.setImageResource(R.drawable.ic_collection_10);
                                ivCollection2.setImageResource(R.drawable.ic_collection_10);
                                // Posts the new state on the default EventBus, so subscribers
                                // elsewhere can follow the change.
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
        // A new dialog every time, showing the bitmap that onFx captured.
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
        // The empty listener makes ll_all clickable and consumes its taps, so a tap on the card
        // area does nothing.
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        ll_pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToWx(1, bitmap, "朋友圈");
            }
        });
        ll_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToWx(0, bitmap, "微信");
            }
        });
        ll_xz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving needs WRITE_EXTERNAL_STORAGE. The dialog is dismissed only once
                // permission is granted, and after that a failed save shows a failure toast
                // instead of throwing.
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
                            ToastUtil.showToast("您还没有对相册进行授权,无法将图片保存到相册");
                        }
                    }
                });
            }
        });
        // With both flags off, the dialog closes only through cancel, a share that finds the
        // client installed, or a granted save.
        carDetailsFxDialog.setCancelable(false);
        carDetailsFxDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * @param type 0：微信好友 1：朋友圈
     */
    private void shareToWx(int type, Bitmap bitmap, String channel) {
        try {
            // When the client is missing, the share dialog stays open and a toast says so; the
            // channel click is recorded either way.
            if (ShareRelevantUtil.isWeixinAvilible(context)) {
                carDetailsFxDialog.dismiss();
                ShareRelevantUtil.shareToWX(type, bitmap);
            } else {
                ToastUtil.showToast("暂未安装微信客户端");
            }
            MdClickStatisticsUtils.ScShareChannelClick("车辆信息", "图片", productDetail.getData().getProductName(), channel);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_collection, R.id.iv_collection_2})
    public void onCollection() {
        SharedPreferences sp = context.getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        // Without a stored user id the owner handles it like a booking, which leads to login.
        if ("".equals(sp.getString("user_id", ""))) {
            pdListener.toMakeOrder();
        } else {
            setCollection();
        }
        // Recorded whether or not a user is logged in.
        BurialPointUtils.fyCarPageClick("0126");
    }

    @OnClick({R.id.iv_fx, R.id.iv_fx_2})
    public void onFx() {
        // status blocks repeat taps for 1.5 s.
        if (status) {
            status = false;
            try {
                MdClickStatisticsUtils.ScShareButtonClick("车辆信息", "图片", productDetail.getData().getProductName());
                // ll is drawn into a bitmap and that bitmap becomes the share image; if the
                // capture or the dialog throws, the error is logged and no share dialog shows.
                DialogShowFX(ShareRelevantUtil.captureView(ll));
            } catch (Throwable e) {
                e.printStackTrace();
                Log.e("=====", e.toString());
            }
            // The re-enable runs 1500 ms later whether or not the capture succeeded, so a failed
            // share does not lock the button.
            handlerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    status = true;
                }
            }, 1500);
        }
        BurialPointUtils.fyCarPageClick("0126");
    }

    //点击事件
    @OnClick({R.id.btn_commit, R.id.ll_more_configure, R.id.ll_more})
    public void onPriceCalendarViewClicked(View view) {
        // One handler serves three ids and branches on the tapped view's id.
        switch (view.getId()) {
            case R.id.btn_commit://预约
                // The owner decides what booking means; this dialog is not dismissed here.
                pdListener.toMakeOrder();
                BurialPointUtils.fyCarPageClick("0126");
                break;
            case R.id.ll_more_configure://更多配置
                setConfigureOpen(!configureOpen);
                break;
            case R.id.ll_more://更多评论
                // The same guards as the bottom-scroll callback: once all comments are loaded, or
                // while a page is loading, the tap is ignored.
                if (comment == 1 || !commentLoadingType) {
                    return;
                }
                ++page;
                getOrderCommentList();
                break;
        }
    }

    /**
     * Both tab rows scroll the page to the section of the tapped tab.
     */
    @OnClick({R.id.rl_characteristic, R.id.rl_characteristic_top, R.id.rl_notice, R.id.rl_notice_top,
            R.id.rl_configure, R.id.rl_configure_top, R.id.rl_evaluate, R.id.rl_evaluate_top})
    public void onTabViewClicked(View view) {
        // Any id not listed falls to the default branch, which is how both characteristic tabs
        // reach their section.
        View target;
        switch (view.getId()) {
            case R.id.rl_notice:
            case R.id.rl_notice_top:
                target = llNoticeList;
                break;
            case R.id.rl_configure:
            case R.id.rl_configure_top:
                target = llConfigureList;
                break;
            case R.id.rl_evaluate:
            case R.id.rl_evaluate_top:
                target = tvEvaluateList;
                break;
            default:
                target = llCharacteristicList;
                break;
        }
        // The section's offset inside the scrolled content, less the pinned header above it.
        int y = 0;
        View v = target;
        // Walks up the parents, adding each view's top, which is relative to its parent, until it
        // reaches the scroll view. For example, a section 40 px into a block that sits 600 px into
        // the content gives 640; with an 80 px title row and a 50 px pinned tab row, the page
        // scrolls to 510.
        while (v != null && v != scrollView) {
            y += v.getTop();
            ViewParent parent = v.getParent();
            v = parent instanceof View ? (View) parent : null;
        }
        if (v == null) {
            // The section is not inside the scroll view: nothing to scroll to.
            return;
        }
        // These are the last measured heights; a row that has stayed GONE since the dialog opened
        // has never been measured and counts as 0. Math.max keeps the target from going above the
        // top of the content.
        int header = llTopTitle1.getMeasuredHeight() + llTabTop.getMeasuredHeight();
        scrollView.smoothScrollTo(0, Math.max(0, y - header));
        BurialPointUtils.fyCarPageClick("0126");
    }

    /**
     * 关闭
     */
    @OnClick({R.id.iv_close, R.id.iv_close_2})
    public void onDestroy() {
        // Ends the request held in subscription, so its callback does not write to views after the
        // dialog is gone.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // Drops the pending re-enable runnable posted by onFx.
        handlerView.removeCallbacksAndMessages(null);
        dismiss();
    }

    /**
     * Called by the booking button, and by a collect tap when nobody is logged in.
     */
    public interface PDListener {
        /**
         * Called on the main thread from click handlers; this dialog stays showing afterwards
         * unless the implementer closes it.
         */
        void toMakeOrder();
    }
}
