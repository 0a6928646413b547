/*
 * Shows a car product in a full-height bottom sheet. It fills in the header, specs, booking
 * button, promotion card with an optional countdown and a configuration grid, then loads a paged
 * review list as the user scrolls to the bottom. setData must hand over the product data and
 * listener before the view is created, because onCreateView builds every section from those fields
 * at once. Review pages and the favourite toggle share the subscription field, while the share
 * card request uses fxSubscription; requests and the countdown are cancelled in the destroy
 * callbacks. Booking and sign-in needs go back to the host through PDListener, and tapping share
 * captures a bitmap into a separate share dialog.
 */
package com.zentetec.mapleleaftrip.views;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zentetec.mapleleaftrip.R;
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
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.MdClickStatisticsUtils;
import com.zentetec.mapleleaftrip.utils.ShareRelevantUtil;
import com.zentetec.mapleleaftrip.utils.TimeToolsUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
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

public class ProductDetailDialog3 extends BaseFullBottomSheetFragment {
    /**
     * Compared with promotion deadlines and countdown ticks, both in seconds; the countdown splits
     * the remaining time into whole multiples of this value and a remainder.
     */
    int divisor = 86400;
    /**
     * Set by setData rather than taken from the fragment. It is used for inflating items, Glide
     * loads, colours, preferences and service lookup, so it must be set before onCreateView runs.
     */
    Activity context;
    @BindView(R.id.rl_popup)
    RelativeLayout rlPopup;
    @BindView(R.id.ll_top_bg)
    LinearLayout llTopBg;
    @BindView(R.id.tv_car_name_1_2)
    TextView tvCarName12;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.tv_title_2_hd_1)
    TextView tvTitle2Hd1;
    @BindView(R.id.tv_title_2_hd_money)
    TextView tvTitle2HdMoney;
    @BindView(R.id.tv_title_2_hd_3)
    TextView tvTitle2Hd3;
    @BindView(R.id.tv_title_2_hd_2)
    TextView tvTitle2Hd2;
    @BindView(R.id.tv_title_2_hd_illustrate)
    TextView tvTitle2HdIllustrate;
    @BindView(R.id.tv_title_2_hd_time_1)
    TextView tvTitle2HdTime1;
    @BindView(R.id.tv_title_2_hd_time_2)
    TextView tvTitle2HdTime2;
    @BindView(R.id.tv_title_2_hd_time_3)
    TextView tvTitle2HdTime3;
    @BindView(R.id.tv_title_2_hd_time)
    TextView tvTitle2HdTime;
    @BindView(R.id.iv_title_2_hd_top)
    ImageView ivTitle2HdTop;
    @BindView(R.id.tv_title_2_hd_top)
    TextView tvTitle2HdTop;
    @BindView(R.id.rl_top_title_2)
    RelativeLayout rlTopTitle2;
    @BindView(R.id.ll_title_2_hd_time)
    LinearLayout llTitle2HdTime;
    @BindView(R.id.ll_title_2_hd_bg)
    LinearLayout llTitle2HdBg;
    @BindView(R.id.ll_title_2_hd)
    LinearLayout llTitle2Hd;
    @BindView(R.id.tv_configure_list)
    TextView tvConfigureList;
    @BindView(R.id.ll_configure_list)
    LinearLayout llConfigureList;
    @BindView(R.id.btn_commit)
    TextView btnCommit;
    @BindView(R.id.iv_collection_2)
    ImageView ivCollection2;
    @BindView(R.id.iv_fy_app)
    ImageView ivFyApp;
    @BindView(R.id.iv_fy_xcx)
    ImageView ivFyXcx;
    @BindView(R.id.iv_fx_2)
    ImageView ivFx2;
    @BindView(R.id.ll_title_1)
    LinearLayout llTitle1;
    @BindView(R.id.view_tab_top)
    View viewTabTop;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_label1)
    TextView tvLabel1;
    @BindView(R.id.tv_label2)
    TextView tvLabel2;
    @BindView(R.id.tv_label3)
    TextView tvLabel3;
    @BindView(R.id.iv_car_image)
    ImageView ivCarImage;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.flowLayout)
    FlowLayout flowLayout;
    @BindView(R.id.scrollView)
    NewReboundScrollView scrollView;
    @BindView(R.id.iv_car)
    ImageView ivCar;
    @BindView(R.id.flowLayout2)
    FlowLayout flowLayout2;
    @BindView(R.id.lv_list)
    RecyclerView lvList;
    @BindView(R.id.tv_evaluate_list)
    TextView tvEvaluateList;
    @BindView(R.id.v_1)
    View v1;
    @BindView(R.id.ll_radar)
    LinearLayout llRadar;
    @BindView(R.id.tv_label_1_1)
    TextView tvLabel11;
    @BindView(R.id.tv_label_1_2)
    TextView tvLabel12;
    @BindView(R.id.tv_label_1_3)
    TextView tvLabel13;
    @BindView(R.id.v_2)
    View v2;
    @BindView(R.id.ll_airfiltration)
    LinearLayout llAirfiltration;
    @BindView(R.id.view_airfiltration)
    View viewAirfiltration;
    @BindView(R.id.frameLayout)
    CornerFrameLayout frameLayout;
    Unbinder unbinder;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.ll_detail_dialog_white_main)
    LinearLayout llDetailDialogWhiteMain;
    @BindView(R.id.VariableBox)
    TextView VariableBox;
    @BindView(R.id.OutputVolume)
    TextView OutputVolume;
    @BindView(R.id.SafetyBag)
    TextView SafetyBag;
    @BindView(R.id.Gasoline)
    TextView Gasoline;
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
     * Holds the nine configuration texts filled by initConfigure. Positions 0 to 8 are read back
     * by fixed index, so adding or reordering entries shifts what each TextView shows.
     */
    private List<String> mVals = new ArrayList<>();
    NewProductDetailBean productDetail;
    /**
     * When true, initViews shows the booking button as full, with a gray background, and makes it
     * unclickable.
     */
    boolean stockoutType = false;
    String city;
    EvaluationListAdapter2 adapter;
    /**
     * Backing list handed to the adapter in initEvaluate; the review request handler changes it in
     * place and then calls notifyDataSetChanged.
     */
    List<EvaluationBean.DataBean> dataList = new ArrayList<>();
    String productId;
    /**
     * One-based page number for review requests. The scroll listener increments it before each
     * further request, and the response handler clears the list only when it is 1.
     */
    private int page = 1;
    private int comment = 0; //1 没有更多评论可加载
    private boolean status = true; //防止重复点击
    PDListener pdListener;
    String fStartTime;
    /**
     * Posts the delayed reset of status after a share tap.
     */
    Handler handlerView = new Handler();
    /**
     * Comment and collection requests reassign this field. It refers only to the one of them
     * started most recently, and that is the only one of them the destroy callbacks unsubscribe.
     * The share card request is kept in fxSubscription.
     */
    private Subscription subscription;
    /**
     * Kept apart from subscription so the share card request started in setFxData can still be
     * cancelled in onDestroyView after later review or favourite requests have replaced
     * subscription.
     */
    private Subscription fxSubscription;
    /**
     * Replaced by a new dialog on every share tap; the handlers inside DialogShowFX read this
     * field at click time, so they act on the most recent instance.
     */
    CarDetailsFxDialog carDetailsFxDialog;

    /**
     * Stores what the view needs and must be called before the sheet is shown, because
     * onCreateView reads productDetail, productId, fStartTime, city, stockoutType and context
     * immediately. Only the parameters assigned below are kept.
     */
    public void setData(Activity context, int index, PDListener listener,
                        NewProductDetailBean productDetail, String fStartTime, String fEndTime,
                        String productId, List<MonthEntity> list, boolean type, String city) {
        this.context = context;
        this.pdListener = listener;
        this.productDetail = productDetail;
        this.fStartTime = fStartTime;
        this.productId = productId;
        this.stockoutType = type;
        this.city = city;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs when the dialog is shown and the sheet has its measured height. Setting the peek
        // height to that full height makes the collapsed state show the whole sheet, and the
        // layout request on the coordinator's parent applies the change.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bottomSheet.getParent();
                BottomSheetBehavior.from(bottomSheet).setPeekHeight(bottomSheet.getHeight());
                coordinatorLayout.getParent().requestLayout();
            }
        });
        setTopOffset(300);
        View view = inflater.inflate(R.layout.car_detail_dialog3, container);
        // Binding must come before initView, which reads every @BindView field, and before
        // frameLayout gets its corner radius.
        unbinder = ButterKnife.bind(this, view);
        frameLayout.setRadius(40f, 40f, 0f, 0f);
        initView();
        BurialPointUtils.fyCarPageView("0003", context);
        return view;
    }

    /**
     * Registers the sharing helper and fills each section from productDetail. It fires the first
     * review request for page 1 and the share card request, then wires the scroll view. Both
     * rebounds start disabled. Bottom rebound is switched on only when the user reaches the end
     * with no more reviews, and switched off as soon as they scroll away.
     */
    private void initView() {
        ShareRelevantUtil.regToWx(context);
        initViews();
        initEvaluate();
        initConfigure();
        initPromotional();
        initFx();
        setFxData();

        // The bottom is detected by exact equality. With content 3000 px tall in a 1200 px
        // viewport, only scrollY 1800 counts. Each arrival there while comment is not 1 asks for
        // the next page.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //滑到底部时加载下一页评论
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    if (comment != 1) {
                        page++;
                        getOrderCommentList();
                    } else {
                        scrollView.setEnableBottomRebound(true);
                    }
                } else {
                    if (scrollView.ismEnableBottomRebound()) {
                        scrollView.setEnableBottomRebound(false);
                    }
                }
            }
        });
        scrollView.setEnableTopRebound(false);
        scrollView.setEnableBottomRebound(false);
        // Both rebound callbacks are empty, so finishing a rebound has no further effect here.
        scrollView.setOnReboundEndListener(new NewReboundScrollView.OnReboundEndListener() {
            @Override
            public void onReboundBottomComplete() {

            }

            @Override
            public void onReboundTopComplete() {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound first. Then the tracked requests and the timer are stopped, so that no
        // later onNext or onTick from them writes into views that are no longer bound.
        unbinder.unbind();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (fxSubscription != null && !fxSubscription.isUnsubscribed()) {
            fxSubscription.unsubscribe();
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Fills the shareable card with the same name, specs and image as the main header, plus the
     * city passed to setData. The "" + prefix renders a null value as the text null.
     */
    private void initFx() {
        tvName.setText("" + productDetail.getData().getProductName());
        tvLabel1.setText("" + productDetail.getData().getOutputVolume());
        tvLabel2.setText("" + productDetail.getData().getVariableBox());
        tvLabel3.setText("" + productDetail.getData().getSeatNumber());
        Glide.with(context).load(productDetail.getOssurl() + productDetail.getData().getProductImage()).into(ivCarImage);
        tvAddress.setText(city);
    }

    /**
     * Requests the share card data for this product on the pickup day. fStartTime is parsed to
     * milliseconds by DateFormatUtils.str2Long and reformatted with the pattern yyyy/MM/dd before
     * being sent as pickupTime alongside product_id.
     */
    private void setFxData() {
        Map<String, String> map = new HashMap<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        Calendar calendar = Calendar.getInstance();
        Date d1 = new Date(DateFormatUtils.str2Long(fStartTime, false));
        calendar.setTime(d1);
        String pickupTime = format.format(d1);
        map.put("product_id", productId);
        map.put("pickupTime", pickupTime);
        // The response is delivered on the main thread, so onNext can write into views directly.
        // Errors only log the HTTP error body and leave the card's date, price and tags unset.
        fxSubscription = ApiManager.getInstence().getDailyService(context).ProductShare(map)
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
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(CarFxBean demandBeanBaseBean) {
                        if ("0000".equals(demandBeanBaseBean.getCode())) {
                            tvDate.setText(demandBeanBaseBean.getDateTime());
                            tvMoney.setText(CalcUtils.isIntAndDouble(demandBeanBaseBean.getMinPrice()));
                            // Clearing first keeps only this response's tags in the row; each tag
                            // is built as a type 2 item.
                            flowLayout.removeAllViews();
                            for (int i = 0; i < demandBeanBaseBean.getTabList().size(); i++) {
                                flowLayout.addView(buildLayoutView(demandBeanBaseBean.getTabList().get(i), 2));
                            }
                        } else {
                            ToastUtil.showToast(demandBeanBaseBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Sets the favourite icon from isCollect, where 1 means favourited and anything else does not.
     * Then it fills the header texts and image, the booking button state and the label row. Only
     * the first entry of getTabArray is read. Its labelName is split on commas and shown after a
     * leading image item, so "A,B" gives three children: the image, A and B. An empty tab array,
     * or a first label that is null or empty, hides the row.
     */
    public void initViews() {
        if (productDetail.getIsCollect() == 1) {
            ivCollection2.setImageResource(R.drawable.ic_collection_3);
        } else {
            ivCollection2.setImageResource(R.drawable.ic_collection_4);
        }
        tvCarName12.setText("" + productDetail.getData().getProductName());
        tvLabel11.setText("" + productDetail.getData().getOutputVolume());
        tvLabel12.setText("" + productDetail.getData().getVariableBox());
        tvLabel13.setText("" + productDetail.getData().getSeatNumber());

        Glide.with(context).load(productDetail.getOssurl() + productDetail.getData().getProductImage()).into(ivCar);
        if (stockoutType) {
            btnCommit.setText("已租满");
            btnCommit.setBackgroundResource(R.drawable.bg_gradually_gray_1);
            // This runs after ButterKnife.bind has attached the click listener to btn_commit.
            // Attaching a click listener makes an Android view clickable, so the false set here
            // holds only because it comes later.
            btnCommit.setClickable(false);
        } else {
            btnCommit.setText("立即预订");
            btnCommit.setBackgroundResource(R.drawable.bg_gradually_yellow_1_new);
            btnCommit.setClickable(true);
        }
        if (productDetail.getTabArray().size() != 0) {
            if (productDetail.getTabArray().get(0).getLabelName() == null
                    || productDetail.getTabArray().get(0).getLabelName().equals("")) {
                flowLayout2.setVisibility(View.GONE);
            } else {
                flowLayout2.setVisibility(View.VISIBLE);
                String[] split = ("" + productDetail.getTabArray().get(0).getLabelName()).split(",");
                flowLayout2.removeAllViews();
                flowLayout2.addView(buildLayoutView("", 1));
                for (int i = 0; i < split.length; i++) {
                    flowLayout2.addView(buildLayoutView(split[i], 0));
                }
            }
        } else {
            flowLayout2.setVisibility(View.GONE);
        }
    }

    /**
     * Turns off nested scrolling for the review list so scrolling is handled by the outer scroll
     * view, whose listener drives paging. dataList is shared with the adapter, so later adds and
     * clears need only notifyDataSetChanged.
     */
    private void initEvaluate() {
        lvList.setLayoutManager(new LinearLayoutManager(context));
        lvList.setNestedScrollingEnabled(false);
        adapter = new EvaluationListAdapter2(context, dataList);
        lvList.setAdapter(adapter);
        getOrderCommentList();
    }

    /**
     * Collects nine display strings in a fixed order and copies them into the configuration
     * TextViews by index. Index 3 appends a suffix to the airbag count, and indexes 7 and 8 are
     * fixed labels; the last goes into GasolineVolume. The radar and air filtration rows depend on
     * exact equality of the product's text values with fixed strings.
     */
    private void initConfigure() {
        mVals.clear();
        mVals.add("" + productDetail.getData().getVariableBox());
        mVals.add("" + productDetail.getData().getGasoline());
        mVals.add("" + productDetail.getData().getOutputVolume());
        mVals.add("" + productDetail.getData().getSafetyBag() + "安全气囊");
        mVals.add("" + productDetail.getData().getOneHundred());
        mVals.add("" + productDetail.getData().getSeatNumber());
        mVals.add("" + productDetail.getData().getInlet());
        mVals.add("倒车雷达");
        mVals.add("空气过滤");

        // A radar match shows llRadar and hides viewAirfiltration; anything else, including null,
        // does the reverse. equals is called on the literal, so a null value does not throw.
        if ("有".equals(productDetail.getData().getRadar()) || "是".equals(productDetail.getData().getRadar())) {
            llRadar.setVisibility(View.VISIBLE);
            viewAirfiltration.setVisibility(View.GONE);
        } else {
            llRadar.setVisibility(View.GONE);
            viewAirfiltration.setVisibility(View.VISIBLE);
        }

        if ("有".equals(productDetail.getData().getAirfiltration())) {
            llAirfiltration.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the row's space in the layout when there is no
            // match.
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

    /**
     * Chooses the promotion card from getOfferType. A negative value hides the card. 0 shows an
     * activity with white text and a deadline area, and 1 shows a coupon in the c_875832 colour
     * with the deadline area hidden. Any other non-negative value shows the container without
     * changing its contents. getOfferInformation is read without a null check, so it must be
     * present.
     */
    private void initPromotional() {
        NewProductDetailBean.OfferInformationBean offerInformation = productDetail.getOfferInformation();
        if (offerInformation.getOfferType() >= 0) {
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
                tvTitle2HdTop.setText("" + activitiyInfo.getName());
                tvTitle2HdMoney.setText("" + activitiyInfo.getAmountAfterDiscount());
                tvTitle2HdIllustrate.setText("" + activitiyInfo.getInformation());
                tvTitle2Hd3.setText("日均" + offerInformation.getCrossedPrice() + "/天");
                // setFlags replaces all existing paint flags with these two, giving the
                // crossed-out daily price a strike-through while keeping anti-aliasing.
                tvTitle2Hd3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // Status 1 shows a fixed text and status 2 shows the server's deadline string;
                // otherwise a countdown starts from getDeadlineSecond. With more than 86400 left,
                // for example 90000, all four time views appear and the countdown runs in day
                // mode; with 86400 or less only the first view and the clock text stay visible.
                if (activitiyInfo.getDeadlineStatus() == 1) {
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
                } else if (activitiyInfo.getDeadlineSecond() > divisor) {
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
            } else if (offerInformation.getOfferType() == 1) {
                NewProductDetailBean.OfferInformationBean.CouponInfoBean couponInfo = offerInformation.getCouponInfo();
                ivTitle2HdTop.setImageResource(R.drawable.ic_detail_dialog_hd_top_yhq);
                llTitle2HdBg.setBackgroundResource(R.drawable.ic_detail_dialog_yhq);
                tvTitle2HdTop.setVisibility(View.INVISIBLE);
                tvTitle2Hd1.setTextColor(ContextCompat.getColor(context, R.color.c_875832));
                tvTitle2HdMoney.setTextColor(ContextCompat.getColor(context, R.color.c_875832));
                tvTitle2Hd2.setTextColor(ContextCompat.getColor(context, R.color.c_875832));
                tvTitle2Hd3.setTextColor(ContextCompat.getColor(context, R.color.c_875832));
                tvTitle2HdIllustrate.setTextColor(ContextCompat.getColor(context, R.color.c_875832));
                tvTitle2HdMoney.setText("" + couponInfo.getAmountAfterDiscount());
                tvTitle2HdIllustrate.setText("" + couponInfo.getName());
                tvTitle2Hd3.setText("日均" + offerInformation.getCrossedPrice() + "/天");
                tvTitle2Hd3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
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
     * Builds one FlowLayout child: type 1 inflates an image item and ignores title, 2 a share card
     * tag, and any other value a plain tag. Inflating with a null parent means the item root's
     * layout_ attributes are not applied, so addView falls back to the FlowLayout's default layout
     * parameters.
     */
    private View buildLayoutView(String title, int type) {
        View view = null;
        if (type == 1) {//图片布局
            view = LayoutInflater.from(context).inflate(R.layout.item_image, null);
        } else if (type == 2) {//分享图标签布局
            view = LayoutInflater.from(context).inflate(R.layout.item_text_fx_car, null);
            TextView tv = view.findViewById(R.id.item_tv);
            tv.setText(title);
        } else {//普通布局
            view = LayoutInflater.from(context).inflate(R.layout.item_text_3, null);
            TextView tv = view.findViewById(R.id.item_tv);
            tv.setText(title);
        }
        return view;
    }

    /**
     * ---------------------倒计时-----------------------
     */
    private void startCountDownTime(int time, boolean type) {
        // Cancels any running timer so only one countdown updates the card, then ticks every
        // second for time seconds. time * 1000L is computed as a long, so 3,000,000 seconds
        // becomes 3,000,000,000 ms instead of overflowing int.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(time * 1000L, 1000) {
            /**
             millisUntilFinished 倒计时剩下的时间
             */
            @Override
            public void onTick(long millisUntilFinished) {
                // Remaining whole seconds. In day mode with more than 86400 left, the loop strips
                // whole days: 200000 gives count 2 and leaves 27200 for the clock text. At exactly
                // 86400 the outer check is false, so the days view is not updated and the clock
                // gets the full 86400.
                int i = (int) (millisUntilFinished / 1000);
                if (type) {
                    if (i > divisor) {
                        int count = 0;
                        while (i >= divisor) {
                            i = i - divisor;
                            count++;
                        }
                        tvTitle2HdTime2.setText("" + count);
                    } else {
                        // Once the remaining time falls to 86400 or less in day mode, the day
                        // views are hidden. The visibility check makes this happen on the first
                        // such tick only.
                        if (tvTitle2HdTime2.getVisibility() == View.VISIBLE) {
                            tvTitle2HdTime1.setVisibility(View.VISIBLE);
                            tvTitle2HdTime2.setVisibility(View.GONE);
                            tvTitle2HdTime3.setVisibility(View.GONE);
                            tvTitle2HdTime.setVisibility(View.VISIBLE);
                        }
                    }
                }
                tvTitle2HdTime.setText(TimeToolsUtil.timeConversion(i));
            }

            @Override
            public void onFinish() {
                // On finish the clock views are hidden and the first view shows a fixed end text;
                // the timer is not restarted.
                tvTitle2HdTime1.setVisibility(View.VISIBLE);
                tvTitle2HdTime2.setVisibility(View.GONE);
                tvTitle2HdTime3.setVisibility(View.GONE);
                tvTitle2HdTime.setVisibility(View.GONE);
                tvTitle2HdTime1.setText("活动已结束");
            }
        }.start();
    }


    /**
     * ------------------评论列表--------------------------
     */
    boolean commentLoadingType = true;

    /**
     * Requests page number page of ten reviews for productId. The Subscription goes into
     * subscription, replacing any earlier review or favourite request held there. Each page is
     * appended to dataList; only page 1 clears it first.
     */
    public void getOrderCommentList() {
        if (!commentLoadingType) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("productId", productId);
        map.put("pageIndex", "" + page);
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
                        commentLoadingType = true;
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
                    public void onNext(EvaluationBean demandBeanBaseBean) {
                        commentLoadingType = true;
                        if ("0000".equals(demandBeanBaseBean.getCode())) {
                            if (page == 1) {
                                dataList.clear();
                            }
                            dataList.addAll(demandBeanBaseBean.getData());
                            adapter.notifyDataSetChanged();
                            // Paging stops when the list is empty or its size equals getNumber. If
                            // getNumber returns 23, pages 1 to 3 leave sizes 10, 20 and 23. The
                            // third sets comment to 1, so the scroll listener stops loading and
                            // turns on bottom rebound.
                            if (dataList.size() == 0) {
                                tvMore.setText("暂无评价");
                                ivMore.setVisibility(View.GONE);
                                comment = 1;
                            } else {
                                tvMore.setVisibility(View.VISIBLE);
                                if (dataList.size() == demandBeanBaseBean.getNumber()) {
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
                            ToastUtil.showToast(demandBeanBaseBean.getMessage());
                        }
                    }
                });
    }


    /**
     * The promotion countdown, replaced by startCountDownTime and cancelled in both destroy
     * callbacks.
     */
    CountDownTimer timer;

    @OnClick(R.id.iv_collection_2)
    public void onCollection() {
        SharedPreferences preferences = context.getSharedPreferences("login_pref", 0);
        if ("".equals(preferences.getString("user_id", "")) || preferences.getString("user_id", "") == null) {
            pdListener.toMakeOrder(2);
        } else {
            setCollection();
        }
    }

    @OnClick(R.id.iv_fx_2)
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
    }

    /**
     * Sends the opposite of the current isCollect, 0 to remove and 1 to add, with userId when one
     * is stored. Only a "0000" response flips the local flag, changes the icon and posts an
     * EventType with the new state on the default EventBus. Any other response or an error leaves
     * the icon as it was.
     */
    private void setCollection() {
        SharedPreferences preferences = context.getSharedPreferences("login_pref", 0);
        Map<String, String> map1 = new HashMap<>();
        map1.put("productId", productId);
        if (productDetail.getIsCollect() == 1) {
            map1.put("isCollect", "0");
        } else {
            map1.put("isCollect", "1");
        }
        if (!(preferences.getString("user_id", "") == null
                || preferences.getString("user_id", "").equals(""))) {
            map1.put("userId", preferences.getString("user_id", ""));
        }
        subscription = ApiManager.getInstence().getDailyService(context).doProductForCollection(map1)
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
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if ("0000".equals(baseBean.getCode())) {
                            if (productDetail.getIsCollect() == 0) {
                                productDetail.setIsCollect(1);
                                ivCollection2.setImageResource(R.drawable.ic_collection_3);
                                EventBus.getDefault().post(new EventType(true));
                            } else {
                                productDetail.setIsCollect(0);
                                ivCollection2.setImageResource(R.drawable.ic_collection_4);
                                EventBus.getDefault().post(new EventType(false));
                            }
                        } else {
                            ToastUtil.showToast(baseBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Shows a new share dialog with the captured bitmap as preview and wires its entries, all of
     * which use that same bitmap. The dialog ignores back presses and outside touches, so it
     * closes through the dismiss calls below.
     */
    private void DialogShowFX(Bitmap bitmap) {
        carDetailsFxDialog = new CarDetailsFxDialog(context, R.layout.dialog_car_xq_fx, R.style.SelectChangeCarDialog);
        carDetailsFxDialog.show();

        LinearLayout ll_all = carDetailsFxDialog.findViewById(R.id.ll_all);
        LinearLayout ll_wx = carDetailsFxDialog.findViewById(R.id.ll_wx);
        LinearLayout ll_pyq = carDetailsFxDialog.findViewById(R.id.ll_pyq);
        LinearLayout ll_xz = carDetailsFxDialog.findViewById(R.id.ll_xz);
        ImageView iv_fx_tu = carDetailsFxDialog.findViewById(R.id.iv_fx_tu);
        final TextView tv_qx = carDetailsFxDialog.findViewById(R.id.tv_qx);
        iv_fx_tu.setImageBitmap(bitmap);
        tv_qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                carDetailsFxDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // With WeChat installed the dialog closes before sharing; this entry passes 1 to shareToWX
        // and ll_wx passes 0. The statistics call runs whether or not WeChat is installed, and any
        // exception is only logged.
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
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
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
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Saving needs WRITE_EXTERNAL_STORAGE. When granted, the dialog closes, the bitmap is
        // saved and a toast reports success or failure. When refused, a two-button dialog offers a
        // button that calls getQx, and the share dialog stays open.
        ll_xz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxPermissions.getInstance(context).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            carDetailsFxDialog.dismiss();
                            try {
                                ShareRelevantUtil.saveFile(bitmap, context);
                                ToastUtil.showToast("保存图片成功");
                                MdClickStatisticsUtils.ScShareChannelClick("车辆信息", "图片", productDetail.getData().getProductName(), "保存图片");
                            } catch (Throwable e) {
                                ToastUtil.showToast("保存图片失败");
                            }
                        } else {
                            DialogUtil.showTwoBtnHaveTitleDialog(context, "温馨提示", "您还没有对相册进行授权,无法将图片保存到相册,是否现在去设置?",
                                    "去设置", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ShareRelevantUtil.getQx(context);
                                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                        }
                                    }, "取消", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                        }
                                    });
                        }
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        carDetailsFxDialog.setCancelable(false);
        carDetailsFxDialog.setCanceledOnTouchOutside(false);
    }


    @OnClick({R.id.btn_commit})
    public void onPriceCalendarViewClicked(View view) {
        if (view.getId() == R.id.btn_commit) {
            pdListener.toMakeOrder(1);
        }
    }


    /**
     * Callback to the host: this class passes 1 from the commit button and 2 when a favourite tap
     * finds no stored user_id.
     */
    public interface PDListener {
        void toMakeOrder(int num);//1马上下单，2登录注册
    }
}
