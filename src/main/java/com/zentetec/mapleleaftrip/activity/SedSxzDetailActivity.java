/*
 * Shows one ride pass, identified by the "id" intent extra, and sells it through a chosen payment
 * route. onCreate binds the views and reads the intent extras, then starts two requests: the pass
 * detail, and the list of cities for the pass. The city response loads the product list for the
 * first city. Each request runs on the io scheduler and delivers on the main thread. After the
 * detail arrives, initView measures the layout so that scrolling can show a sticky tab row and
 * swap between two pay buttons. A pay tap creates an order (cardCreate) and opens the payment
 * dialog. That leads to the Alipay SDK, a web page, the WeChat SDK or a WeChat mini program. The
 * shared fields orderId, channelCode and isOrder let onResume poll the order status once after the
 * user returns from an outside payment flow. Alipay SDK results come back through MyHandler.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.SedMsCityCarAdapter;
import com.zentetec.mapleleaftrip.adapter.SedTypeCarAdapter;
import com.zentetec.mapleleaftrip.alipay.PayResult;
import com.zentetec.mapleleaftrip.model.CarListSedBean;
import com.zentetec.mapleleaftrip.model.CityListSedBean;
import com.zentetec.mapleleaftrip.model.CreateCardOrderBean;
import com.zentetec.mapleleaftrip.model.JavaOrderStatusBean;
import com.zentetec.mapleleaftrip.model.PayCardBean;
import com.zentetec.mapleleaftrip.model.PayChanneBean;
import com.zentetec.mapleleaftrip.model.SedCKDetailActivityBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.PayUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.VersionUtil;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
import com.zentetec.mapleleaftrip.views.CarDetailsFxDialog;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xgr.easypay.EasyPay;
import com.xgr.easypay.callback.IPayCallback;
import com.xgr.wechatpay.wxpay.WXPay;
import com.xgr.wechatpay.wxpay.WXPayInfoImpli;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SedSxzDetailActivity extends BaseActivity {
    @BindView(R.id.btn_back)//返回
            RelativeLayout btn_back;
    @BindView(R.id.banner)//轮播图
            ConvenientBanner banner;
    /**
     * Its on-screen top, compared with the bottom of rl_title, gives showTypeThresholdScrollY in
     * initView.
     */
    @BindView(R.id.ll_fl)
            LinearLayout ll_fl;
    /**
     * The bottom edge of this title bar is the reference line for both scroll thresholds computed
     * in initView.
     */
    @BindView(R.id.rl_title)
            RelativeLayout rl_title;
    @BindView(R.id.tv_name)
            TextView tv_name;
    /**
     * initView hides this row. The scroll listener shows it once scrollY reaches
     * showTypeThresholdScrollY.
     */
    @BindView(R.id.rl_rr_type)
            LinearLayout rl_rr_type;
    /**
     * initView installs the scroll listener here. It replaces any earlier listener each time the
     * detail is loaded.
     */
    @BindView(R.id.sl_main)
            NestedScrollView sl_main;
    /**
     * Visible while scrollY is below showTypeThresholdScrollYOne; ll_pay_btn_1 takes its place
     * beyond that point. Its clicks and those of tv_ok_1 share one branch of onClick.
     */
    @BindView(R.id.ll_pay_btn)
            LinearLayout ll_pay_btn;

    /**
     * Its on-screen top sets showTypeThresholdScrollYOne, the scroll offset where the two pay
     * buttons swap.
     */
    @BindView(R.id.ll_tl)
            LinearLayout ll_tl;
    @BindView(R.id.ll_pay_btn_1)
            LinearLayout ll_pay_btn_1;
    /**
     * The tv_content_* fields are filled from the detail response. Each gets a "·" prefix or raw
     * server text.
     */
    @BindView(R.id.tv_content_2)
            TextView tv_content_2;
    @BindView(R.id.tv_content_21)
            TextView tv_content_21;

    @BindView(R.id.tv_content_31)
            TextView tv_content_31;
    @BindView(R.id.tv_content_41)
            TextView tv_content_41;
    @BindView(R.id.tv_content_51)
            TextView tv_content_51;

    /**
     * The three tv_lab_* tags are hidden when their source text is null or empty, and shown with
     * that text otherwise.
     */
    @BindView(R.id.tv_lab_0)
            TextView tv_lab_0;
    @BindView(R.id.tv_lab_1)
            TextView tv_lab_1;
    @BindView(R.id.tv_lab_2)
            TextView tv_lab_2;
    @BindView(R.id.tv_cp_md)
            TextView tv_cp_md;

    @BindView(R.id.tv_cp_zq)
            TextView tv_cp_zq;
    @BindView(R.id.tv_jj)
            TextView tv_jj;
    /**
     * Both price views get the same formatted pass price. onClick parses the text of
     * tv_minimum_price back into the amount to pay.
     */
    @BindView(R.id.tv_minimum_price_1)
            TextView tv_minimum_price_1;

    @BindView(R.id.tv_minimum_price)
            TextView tv_minimum_price;
    /**
     * Holds the original price. init draws it with strike-through, as it does tv_jj.
     */
    @BindView(R.id.tv_ci)
            TextView tv_ci;
    @BindView(R.id.tv_lj_money)
            TextView tv_lj_money;
    /**
     * Horizontal row of cities. Tapping a city selects it and reloads rl_list_ms for that city.
     */
    @BindView(R.id.rl_list_city)
            RecyclerView rl_list_city;
    /**
     * Vertical product list for the selected city. It sits inside sl_main with nested scrolling
     * turned off.
     */
    @BindView(R.id.rl_list_ms)
            RecyclerView rl_list_ms;
    @BindView(R.id.tv_ok)
            TextView tv_ok;
    @BindView(R.id.tv_ok_1)
            TextView tv_ok_1;

    /**
     * The iv_* icons mark the selected tab. setSys makes exactly one of the three visible in each
     * copy.
     */
    @BindView(R.id.iv_sm)
            ImageView iv_sm;
    @BindView(R.id.iv_xz)
            ImageView iv_xz;
    @BindView(R.id.iv_cx)
            ImageView iv_cx;
    /**
     * setSys shows exactly one of these three panels, chosen by type.
     */
    @BindView(R.id.ll_sy_sm)
            LinearLayout ll_sy_sm;
    @BindView(R.id.ll_gm_xz)
            LinearLayout ll_gm_xz;
    @BindView(R.id.ll_sy_cx)
            LinearLayout ll_sy_cx;
    @BindView(R.id.tv_content_sm)
            TextView tv_content_sm;

    /**
     * These tab rows and their _1 twins are all routed through onClick, which sets type and calls
     * setSys.
     */
    @BindView(R.id.rl_sysm)
            RelativeLayout rl_sysm;
    @BindView(R.id.rl_gmxz)
            RelativeLayout rl_gmxz;
    @BindView(R.id.rl_sycx)
            RelativeLayout rl_sycx;

    @BindView(R.id.tv_sm)
            TextView tv_sm;
    @BindView(R.id.tv_xz)
            TextView tv_xz;
    @BindView(R.id.tv_cx)
            TextView tv_cx;


    @BindView(R.id.tv_sm_1)
            TextView tv_sm_1;
    @BindView(R.id.tv_xz_1)
            TextView tv_xz_1;
    @BindView(R.id.tv_cx_1)
            TextView tv_cx_1;

    @BindView(R.id.iv_sm_1)
            ImageView iv_sm_1;
    @BindView(R.id.iv_xz_1)
            ImageView iv_xz_1;
    @BindView(R.id.iv_cx_1)
            ImageView iv_cx_1;

    @BindView(R.id.rl_sysm_1)
            RelativeLayout rl_sysm_1;
    @BindView(R.id.rl_gmxz_1)
            RelativeLayout rl_gmxz_1;
    @BindView(R.id.rl_sycx_1)
            RelativeLayout rl_sycx_1;


    /**
     * The "login_pref" store. Its "user_id" goes into the order, pay and status requests, with an
     * empty string when the key is absent.
     */
    SharedPreferences loginPreferences;
    /**
     * App id used to build both IWXAPI instances, to register with WeChat and to launch the mini
     * program.
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Created in regToWx. The broadcast receiver re-registers the app through it, so regToWx must
     * run before the receiver can fire.
     */
    private IWXAPI api;


    /**
     * The eight use-tip image slots. setImage fills them in order from stringsList.
     */
    @BindView(R.id.iv_image_1)
            ImageView iv_image_1;
    @BindView(R.id.iv_image_2)
            ImageView iv_image_2;
    @BindView(R.id.iv_image_3)
            ImageView iv_image_3;
    @BindView(R.id.iv_image_4)
            ImageView iv_image_4;
    @BindView(R.id.iv_image_5)
            ImageView iv_image_5;
    @BindView(R.id.iv_image_6)
            ImageView iv_image_6;
    @BindView(R.id.iv_image_7)
            ImageView iv_image_7;
    @BindView(R.id.iv_image_8)
            ImageView iv_image_8;

    /**
     * Scroll offset at which rl_rr_type appears. It is set by initView and never goes below 0.
     */
    private int showTypeThresholdScrollY = 0;
    /**
     * Scroll offset at which ll_pay_btn gives way to ll_pay_btn_1. It is set by initView and never
     * goes below 0.
     */
    private int showTypeThresholdScrollYOne = 0;
    /**
     * initBanner hands this same list instance to banner.setPages. Responses therefore refill it
     * in place with clear and addAll, then notify the banner. Assigning a new list would leave the
     * banner showing the old one.
     */
    private List<String> imageUrl = new ArrayList<>();
    /**
     * Adapter over cityList. Like sedMsAdapter2 over dataBeansTa, it keeps the list reference, so
     * both lists are refilled in place before notifyDataSetChanged.
     */
    private SedMsCityCarAdapter sedMsCityAdapter;
    private SedTypeCarAdapter sedMsAdapter2;
    private List<CityListSedBean.DataBean> cityList = new ArrayList<>();
    private List<CarListSedBean.DataBean> dataBeansTa = new ArrayList<>();
    /**
     * Reassigned by each of the detail, city, product and channel requests. It holds whichever of
     * them was started last.
     */
    private Subscription subscription;
    /**
     * The pass id from the intent. It is sent with the detail, city-list and product-list
     * requests.
     */
    private String id;
    /**
     * Set from the detail response and sent as goodsId when the order is created. Before the
     * detail arrives it is still null.
     */
    private String passGoodsId;
    /**
     * Comes from the intent and is passed as the first argument of the city-list request.
     */
    private String cityName;
    /**
     * Use-tip image URLs from the detail response, consumed by setImage.
     */
    private List<String> stringsList = new ArrayList<>();
    private Loadingdialog loadingdialog;
    /**
     * Set when order creation succeeds. The status poll and the success navigations in wxpay and
     * MyHandler read it.
     */
    private String orderId;
    /**
     * Selected tab: 1 shows ll_sy_cx, 2 shows ll_gm_xz and 3 shows ll_sy_sm. It starts at 1, which
     * is applied when the detail loads.
     */
    int type = 1;
    /**
     * The what value the Alipay worker thread sets on its result message, matched in MyHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Debounce flag for the dialog's pay button. A tap clears it, and handlerView sets it back to
     * true 1000 ms later, so a second tap inside that second does nothing.
     */
    private boolean status = true;
    /**
     * Created during activity construction on the main thread, so its delayed runnables run on the
     * main thread.
     */
    Handler handlerView = new Handler();
    /**
     * On each matching broadcast, registers the app id with WeChat again through api.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 将该app注册到微信

            api.registerApp(APP_ID);
        }
    };
    /**
     * Payment channel from the channel query or the pay response. onResume polls the order status
     * only when this is "beijing_bank", "hee", "2" or "3".
     */
    String channelCode = "";
    /**
     * Arms the one-shot status poll in onResume. pay() success and the WeChat branch set it to
     * true. onResume clears it after polling, and the Alipay SDK result clears it too.
     */
    boolean isOrder = true;

    /**
     * Order matters here. Views must be bound first. init reads id and cityName and builds the
     * adapters, and both requests below use those. myHandler must exist before aliPay can post to
     * it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sed_sxz_detail);
        ButterKnife.bind(this);
        WindowUtils.DarkTitle(this);
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        // Kept in a field for the user_id lookups in cardCreate, pay and onResume.
        loginPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        // 支付宝支付结果回调
        myHandler = new MyHandler(this);
        // Creates api and registers the receiver before any WeChat payment can start.
        regToWx();
        init();
        // The detail and city requests run concurrently. Neither depends on the other's result.
        getRidePassDetail();
        getTailwindCarCityList(cityName);

    }

    /**
     * Loads the pass detail and fills every text view, the banner and the use-tip images from it.
     * It then selects the current tab and measures the layout for the scroll thresholds.
     */
    private void getRidePassDetail() {
        subscription = ApiManager.getInstence().getDailyServiceCore(this)
                .getRidePassDetail(this.id)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SedCKDetailActivityBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HTTP errors are logged, with the server's error body. The screen
                        // keeps whatever it already showed.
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
                    public void onNext(SedCKDetailActivityBean bean) {
                        // Only code 200 fills the page. Any other code shows the server message as
                        // a toast.
                        if (bean.getCode() == 200) {
                            passGoodsId = bean.getData().getPassGoodsId();
                            tv_content_sm.setText(bean.getData().getBuyTip());
                            tv_content_2.setText("·" + bean.getData().getUseTime());
                            // The holiday flag chooses one of two fixed labels instead of showing
                            // server text.
                            if (bean.getData().getIsLimitHoliday()) {
                                tv_content_21.setText("·节假日不可用");
                            } else {
                                tv_content_21.setText("·节假日可用");
                            }
                            tv_content_41.setText(bean.getData().getTakeBackType());
                            tv_content_51.setText(bean.getData().getReserveTip());
                            tv_content_31.setText(bean.getData().getCostInclude());
                            // The same pass price fills both headers. tv_minimum_price is the one
                            // parsed later as the amount to pay.
                            tv_minimum_price_1.setText(CommonUtils.formatMoney(bean.getData().getPassPrice()));
                            tv_minimum_price.setText(CommonUtils.formatMoney(bean.getData().getPassPrice()));
                            // Original price with a "¥" prefix, shown struck through in both
                            // headers.
                            tv_ci.setText("¥" + CommonUtils.formatMoney(bean.getData().getPassOriginPrice()));
                            tv_jj.setText("¥" + CommonUtils.formatMoney(bean.getData().getPassOriginPrice()));
                            tv_lj_money.setText("立减" + CommonUtils.formatMoney(bean.getData().getDiscountPrice()));
                            tv_name.setText(bean.getData().getPassName());
                            // Null and empty text are treated alike: the tag is hidden rather than
                            // shown blank.
                            if (bean.getData().getCostInclude() == null || bean.getData().getCostInclude().equals("")) {
                                tv_lab_0.setVisibility(View.GONE);
                            } else {
                                tv_lab_0.setVisibility(View.VISIBLE);
                                tv_lab_0.setText(bean.getData().getCostInclude());
                            }
                            if (bean.getData().getTakeBackType() == null || bean.getData().getTakeBackType().equals("")) {
                                tv_lab_1.setVisibility(View.GONE);
                            } else {
                                tv_lab_1.setVisibility(View.VISIBLE);
                                tv_lab_1.setText(bean.getData().getTakeBackType());

                            }
                            // The refund tip follows the same rule with the test written the other
                            // way round: it is shown only when non-null and non-empty.
                            if (bean.getData().getRefundTip() != null && !bean.getData().getRefundTip().equals("")) {
                                tv_lab_2.setVisibility(View.VISIBLE);
                                tv_lab_2.setText(bean.getData().getRefundTip());
                            } else {
                                tv_lab_2.setVisibility(View.GONE);
                            }
                            tv_cp_md.setText(bean.getData().getSellingPoint());
                            tv_cp_zq.setText(bean.getData().getUseTime());
                            // Refilled in place because the banner holds this exact list, as noted
                            // at the field.
                            imageUrl.clear();
                            imageUrl.addAll(bean.getData().passBgImgList);
                            // Looping and 4000 ms auto-turning are enabled only for two or more
                            // images. With one image or none, looping is off and any running turn
                            // is stopped.
                            if (imageUrl.size() > 1) {
                                banner.setCanLoop(true);
                                if (banner != null) {
                                    if (!banner.isTurning()) { //开始自动翻页
                                        banner.startTurning(4000);
                                    }
                                }
                            } else {
                                banner.setCanLoop(false);
                                if (banner != null) {
                                    if (banner.isTurning()) { //停止自动翻页
                                        banner.stopTurning();
                                    }
                                }
                            }
                            banner.notifyDataSetChanged();
                            stringsList.clear();
                            stringsList.addAll(bean.getData().getUseTip());
                            // initView comes last so that it measures the layout after the texts
                            // and images above have been set.
                            setImage();
                            setSys();
                            initView();


                        } else {
                            ToastUtil.showToast(bean.getMessage());
                        }
                    }

                });
    }


    //初始化轮播图
    private void initBanner() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        sedMsCityAdapter = new SedMsCityCarAdapter(this, cityList);
        rl_list_city.setLayoutManager(manager);
        rl_list_city.setAdapter(sedMsCityAdapter);
        sedMsCityAdapter.setOnItemClickListener(new SedMsCityCarAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Clears the current selection before marking the tapped city. Tapping the
                // already-selected city returns early, with no reload. Example: city 2 is selected
                // and city 4 is tapped; city 2 is cleared, city 4 is set, and products are
                // requested for city 4's id.
                for (int i = 0; i < cityList.size(); i++) {
                    if (cityList.get(i).isType()) {
                        if (i == position)
                            return;
                        cityList.get(i).setType(false);
                    }
                }
                cityList.get(position).setType(true);
                sedMsCityAdapter.notifyDataSetChanged();
                // The product list shows the old city's items until this response replaces them.
                getRidePassProductList(cityList.get(position).getCityId());

            }
        });
        LinearLayoutManager manager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        sedMsAdapter2 = new SedTypeCarAdapter(this, dataBeansTa);
        rl_list_ms.setLayoutManager(manager1);
        rl_list_ms.setAdapter(sedMsAdapter2);
        // Lets the outer NestedScrollView scroll the whole page, list included, as one surface.
        rl_list_ms.setNestedScrollingEnabled(false);
        // Clips the banner pages to the view's outline shape.
        banner.setClipToOutline(true);
        banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        // The holder creator inflates item_localimage for each page and binds one URL from
        // imageUrl into it.
        banner.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public LocalImageHolderView createHolder(View itemView) {
                        return new LocalImageHolderView(itemView);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.item_localimage;
                    }
                }, imageUrl)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                    }
                });
    }

    //轮播图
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
        public void updateUI(final String data) {
            // Skips the load once the activity is finishing, because Glide.with would be called on
            // an activity that is going away.
            if (isFinishing()) {
                return;
            }
            //根据图片网址加载图片
            Glide.with(SedSxzDetailActivity.this).load(data)
                    .placeholder(R.drawable.pic_loading_home)
                    .into(imageView);
        }
    }

    /**
     * Requests the cities for this pass, with the parameter named time carrying cityName. On
     * success it replaces cityList, marks the first city as selected and loads that city's
     * products. An empty list leaves the product list untouched.
     */
    private void getTailwindCarCityList(String time) {

        subscription = ApiManager.getInstence().getDailyServiceCore(this)
                .getRidePassCityList(time, id)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CityListSedBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {

                        }
                    }

                    @Override
                    public void onNext(CityListSedBean bean) {
                        if (bean.getCode() == 200) {
                            cityList.clear();
                            cityList.addAll(bean.getData());
                            if (cityList.size() > 0) {
                                // Both this product request and setType run before the notify
                                // below, so the first chip is drawn as selected at once.
                                getRidePassProductList(cityList.get(0).getCityId());
                                cityList.get(0).setType(true);
                            }
                            sedMsCityAdapter.notifyDataSetChanged();

                        }
                    }
                });
    }
    //获取sed接送机第二列表数据

    private void getRidePassProductList(String cityId) {
        subscription = ApiManager.getInstence().getDailyServiceCore(this)
                .getRidePassProductList(cityId, id)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CarListSedBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {

                        }
                    }

                    @Override
                    public void onNext(CarListSedBean bean) {
                        if (bean.getCode() == 200) {
                            dataBeansTa.clear();
                            dataBeansTa.addAll(bean.getData());
                            sedMsAdapter2.notifyDataSetChanged();

                        }
                    }
                });
    }

    //获取绝对位置
    private int getAbsoluteTop(View view) {
        int[] point = new int[2];
        view.getLocationOnScreen(point);
        int statusBarHeight = 0;
        int statusBarHeightResId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarHeightResId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(statusBarHeightResId);
        }
        return point[1] - statusBarHeight;
    }

    //初始化

    private void init() {
        // setFlags replaces the paint's whole flag set with strike-through only, rather than
        // adding to the existing flags.
        tv_ci.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_jj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        AppUtils.setTexTypeface105(this, tv_minimum_price_1);
        AppUtils.setTexTypeface105(this, tv_minimum_price);
        AppUtils.setTexTypeface105(this, tv_name);
        //初始化轮播
        initBanner();
        //返回

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SedSxzDetailActivity.this.finish();
            }
        });
        //获取城市接送机名称
        Intent intent = getIntent();
        // Both extras may be null if the caller did not supply them. They are sent to the server
        // as they are.
        id = intent.getStringExtra("id");
        cityName = intent.getStringExtra("cityName");


    }

    /**
     * Computes the two scroll thresholds once layout is done, then installs a listener that
     * compares scrollY against them.
     */
    private void initView() {
        //设置接送标题距离顶部的距离

        sl_main.post(new Runnable() {
            @Override
            public void run() {

                // All three positions are measured at the current scroll position. The differences
                // are correct offsets only while the page is unscrolled, as it is right after the
                // detail loads.
                int realHeaderViewTop = getAbsoluteTop(ll_fl);
                int realTypeListTop = getAbsoluteTop(rl_title);
                int realTL = getAbsoluteTop(ll_tl);
                int realTop = realTypeListTop + rl_title.getHeight();


                // Example: ll_fl top at 900, rl_title top at 60 with height 120, so realTop is 180
                // and the threshold is 720. After 720 px of scroll, ll_fl's top reaches the bottom
                // of the title bar.
                showTypeThresholdScrollY = realHeaderViewTop - realTop;
                showTypeThresholdScrollYOne = realTL - realTop;
                // A view that already starts above the title bar gives a negative difference.
                // Clamping to 0 makes the row or button visible at any scroll position.
                if (showTypeThresholdScrollY < 0) {
                    showTypeThresholdScrollY = 0;
                }
                if (showTypeThresholdScrollYOne < 0) {
                    showTypeThresholdScrollYOne = 0;
                }
                //设置阈值后
                rl_rr_type.setVisibility(View.GONE);
                sl_main.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        // The two checks are independent, so the sticky tab row and the pay-button
                        // swap each follow their own threshold.
                        if (scrollY >= showTypeThresholdScrollY) {
                            rl_rr_type.setVisibility(View.VISIBLE);
                        } else {
                            rl_rr_type.setVisibility(View.GONE);
                        }
                        if (scrollY >= showTypeThresholdScrollYOne) {
                            ll_pay_btn.setVisibility(View.GONE);
                            ll_pay_btn_1.setVisibility(View.VISIBLE);
                        } else {
                            ll_pay_btn.setVisibility(View.VISIBLE);
                            ll_pay_btn_1.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
    }


    /**
     * Both pay buttons start order creation. The six tab rows, two per tab, set type and redraw
     * through setSys.
     */
    @OnClick({R.id.ll_pay_btn, R.id.tv_ok_1, R.id.rl_sycx, R.id.rl_sycx_1, R.id.rl_sysm, R.id.rl_sysm_1, R.id.rl_gmxz, R.id.rl_gmxz_1})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ll_pay_btn:
            case R.id.tv_ok_1:
                // The price is the formatted text already on screen. It is empty, and rejected,
                // until the detail has loaded.
                String price = tv_minimum_price.getText().toString();
                if (price.equals("")) {
                    ToastUtil.showToast("支付金额无效");
                } else {
                    try {
                        // The parsed price is scaled by 100 and formatted as the order's price
                        // field, while the unscaled text is shown in the dialog. Example: "199.00"
                        // gives 19900.0 before formatting.
                        double aDouble = Double.parseDouble(price) * 100d;
                        String fee = CommonUtils.formatMoney(aDouble);
                        cardCreate(fee, price);
                    } catch (NumberFormatException e) {
                        ToastUtil.showToast("支付金额无效");
                    }

                }


                break;
            case R.id.rl_sycx:
            case R.id.rl_sycx_1:
                type = 1;
                setSys();
                break;
            case R.id.rl_sysm:
            case R.id.rl_sysm_1:
                type = 3;
                setSys();
                break;
            case R.id.rl_gmxz:
            case R.id.rl_gmxz_1:
                type = 2;
                setSys();
                break;
        }
    }

    //    设置接送机图片
    private void setImage() {
        if (stringsList.size() == 1) {
            Glide.with(this).load(stringsList.get(0)).into(iv_image_1);
        } else if (stringsList.size() == 2) {
            Glide.with(this).load(stringsList.get(0)).into(iv_image_1);
            Glide.with(this).load(stringsList.get(1)).into(iv_image_2);
        } else if (stringsList.size() == 3) {
            Glide.with(this).load(stringsList.get(0)).into(iv_image_1);
            Glide.with(this).load(stringsList.get(1)).into(iv_image_2);
            Glide.with(this).load(stringsList.get(2)).into(iv_image_3);
        } else if (stringsList.size() == 4) {
            Glide.with(this).load(stringsList.get(0)).into(iv_image_1);
            Glide.with(this).load(stringsList.get(1)).into(iv_image_2);
            Glide.with(this).load(stringsList.get(2)).into(iv_image_3);
            Glide.with(this).load(stringsList.get(3)).into(iv_image_4);
        } else if (stringsList.size() == 5) {
            Glide.with(this).load(stringsList.get(0)).into(iv_image_1);
            Glide.with(this).load(stringsList.get(1)).into(iv_image_2);
            Glide.with(this).load(stringsList.get(2)).into(iv_image_3);
            Glide.with(this).load(stringsList.get(3)).into(iv_image_4);
            Glide.with(this).load(stringsList.get(4)).into(iv_image_5);
        } else if (stringsList.size() == 6) {
            Glide.with(this).load(stringsList.get(0)).into(iv_image_1);
            Glide.with(this).load(stringsList.get(1)).into(iv_image_2);
            Glide.with(this).load(stringsList.get(2)).into(iv_image_3);
            Glide.with(this).load(stringsList.get(3)).into(iv_image_4);
            Glide.with(this).load(stringsList.get(4)).into(iv_image_5);
            Glide.with(this).load(stringsList.get(5)).into(iv_image_6);
        } else if (stringsList.size() == 7) {
            Glide.with(this).load(stringsList.get(0)).into(iv_image_1);
            Glide.with(this).load(stringsList.get(1)).into(iv_image_2);
            Glide.with(this).load(stringsList.get(2)).into(iv_image_3);
            Glide.with(this).load(stringsList.get(3)).into(iv_image_4);
            Glide.with(this).load(stringsList.get(4)).into(iv_image_5);
            Glide.with(this).load(stringsList.get(5)).into(iv_image_6);
            Glide.with(this).load(stringsList.get(6)).into(iv_image_7);
        } else if (stringsList.size() >= 8) {
            Glide.with(this).load(stringsList.get(0)).into(iv_image_1);
            Glide.with(this).load(stringsList.get(1)).into(iv_image_2);
            Glide.with(this).load(stringsList.get(2)).into(iv_image_3);
            Glide.with(this).load(stringsList.get(3)).into(iv_image_4);
            Glide.with(this).load(stringsList.get(4)).into(iv_image_5);
            Glide.with(this).load(stringsList.get(5)).into(iv_image_6);
            Glide.with(this).load(stringsList.get(6)).into(iv_image_7);
            Glide.with(this).load(stringsList.get(7)).into(iv_image_8);
        }

    }

    //设置显示状态
    private void setSys() {
        if (type == 1) {
            tv_cx.setTextColor(Color.parseColor("#222222"));
            tv_cx_1.setTextColor(Color.parseColor("#222222"));
            tv_xz.setTextColor(Color.parseColor("#A3A3A3"));
            tv_xz_1.setTextColor(Color.parseColor("#A3A3A3"));
            tv_sm.setTextColor(Color.parseColor("#A3A3A3"));
            tv_sm_1.setTextColor(Color.parseColor("#A3A3A3"));
            iv_cx.setVisibility(View.VISIBLE);
            iv_cx_1.setVisibility(View.VISIBLE);
            iv_xz.setVisibility(View.GONE);
            iv_xz_1.setVisibility(View.GONE);
            iv_sm.setVisibility(View.GONE);
            iv_sm_1.setVisibility(View.GONE);
            AppUtils.setTexTypeface55(this, tv_sm);
            AppUtils.setTexTypeface55(this, tv_sm_1);
            AppUtils.setTexTypeface55(this, tv_xz);
            AppUtils.setTexTypeface55(this, tv_xz_1);
            AppUtils.setTexTypeface105(this, tv_cx);
            AppUtils.setTexTypeface105(this, tv_cx_1);
            ll_sy_cx.setVisibility(View.VISIBLE);
            ll_gm_xz.setVisibility(View.GONE);
            ll_sy_sm.setVisibility(View.GONE);
        } else if (type == 2) {
            tv_xz.setTextColor(Color.parseColor("#222222"));
            tv_xz_1.setTextColor(Color.parseColor("#222222"));
            tv_cx.setTextColor(Color.parseColor("#A3A3A3"));
            tv_cx_1.setTextColor(Color.parseColor("#A3A3A3"));
            tv_sm.setTextColor(Color.parseColor("#A3A3A3"));
            tv_sm_1.setTextColor(Color.parseColor("#A3A3A3"));
            iv_xz.setVisibility(View.VISIBLE);
            iv_xz_1.setVisibility(View.VISIBLE);
            iv_cx.setVisibility(View.GONE);
            iv_cx_1.setVisibility(View.GONE);
            iv_sm.setVisibility(View.GONE);
            iv_sm_1.setVisibility(View.GONE);
            AppUtils.setTexTypeface55(this, tv_sm);
            AppUtils.setTexTypeface55(this, tv_sm_1);
            AppUtils.setTexTypeface105(this, tv_xz);
            AppUtils.setTexTypeface105(this, tv_xz_1);
            AppUtils.setTexTypeface55(this, tv_cx);
            AppUtils.setTexTypeface55(this, tv_cx_1);
            ll_sy_cx.setVisibility(View.GONE);
            ll_gm_xz.setVisibility(View.VISIBLE);
            ll_sy_sm.setVisibility(View.GONE);
        } else if (type == 3) {
            tv_sm.setTextColor(Color.parseColor("#222222"));
            tv_sm_1.setTextColor(Color.parseColor("#222222"));
            tv_cx.setTextColor(Color.parseColor("#A3A3A3"));
            tv_cx_1.setTextColor(Color.parseColor("#A3A3A3"));
            tv_xz.setTextColor(Color.parseColor("#A3A3A3"));
            tv_xz_1.setTextColor(Color.parseColor("#A3A3A3"));
            iv_sm.setVisibility(View.VISIBLE);
            iv_sm_1.setVisibility(View.VISIBLE);
            iv_cx.setVisibility(View.GONE);
            iv_cx_1.setVisibility(View.GONE);
            iv_xz.setVisibility(View.GONE);
            iv_xz_1.setVisibility(View.GONE);
            AppUtils.setTexTypeface105(this, tv_sm);
            AppUtils.setTexTypeface105(this, tv_sm_1);
            AppUtils.setTexTypeface55(this, tv_xz);
            AppUtils.setTexTypeface55(this, tv_xz_1);
            AppUtils.setTexTypeface55(this, tv_cx);
            AppUtils.setTexTypeface55(this, tv_cx_1);
            ll_sy_cx.setVisibility(View.GONE);
            ll_gm_xz.setVisibility(View.GONE);
            ll_sy_sm.setVisibility(View.VISIBLE);
        }
    }

    //    订单创建
    public void cardCreate(String fee, String amount) {
        loadingdialog.show();
        Map<String, String> params = new HashMap<>();
        // An empty user id is sent when the user_id key is missing; the request is not blocked on
        // the client.
        params.put("userId", loginPreferences.getString("user_id", ""));
        params.put("orderType", "3");
        params.put("goodsId", passGoodsId);
        params.put("price", fee);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        new Gson().toJson(params));
        ApiManager.getInstence()
                .getDailyServiceCore(this)
                .cardCreate(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CreateCardOrderBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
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
                    public void onNext(CreateCardOrderBean bean) {
                        loadingdialog.dismiss();
                        if (bean.getCode() == 200) {
                            //订单创建成功跳转支付
                            BurialPointUtils.fyCarPageView("0235", SedSxzDetailActivity.this);
                            payDialogShow(amount, bean.getData().getOrderNumber(), bean.getData().getOrderId());
                            // orderId is stored right after the dialog opens. The dialog itself
                            // uses the oid argument; later success paths read this field.
                            orderId = bean.getData().getOrderId();
                        } else {
                            ToastUtil.showToast(bean.getMsg());
                        }

                    }

                });

    }

    /**
     * Created on the first payDialogShow and reused afterwards. It is shown again only if not
     * already showing.
     */
    CarDetailsFxDialog carDetailsFxDialogPay;
    /**
     * 1 means WeChat and 2 means Alipay. payDialogShow resets it to 2 each time.
     */
    private int payWay = 2;


    /**
     * Fills and wires the payment dialog for one order. Views are looked up again and listeners
     * rebound on every call, so the handlers capture the latest orderNumber and oid. The dialog
     * cannot be dismissed by back press or outside touch; only the back icon's confirmation closes
     * it.
     */
    private void payDialogShow(String amountText, String orderNumber, String oid) {
        //如果为空，就创建一个新的
        if (carDetailsFxDialogPay == null) {

            carDetailsFxDialogPay = new CarDetailsFxDialog(SedSxzDetailActivity.this, R.layout.dialog_card_pay, R.style.SelectChangeCarDialog);
            carDetailsFxDialogPay.show();

        } else {
            if (!carDetailsFxDialogPay.isShowing()) {
                carDetailsFxDialogPay.show();
            }
        }
        RelativeLayout wxRl = carDetailsFxDialogPay.findViewById(R.id.wx_rl);
        RelativeLayout aliRl = carDetailsFxDialogPay.findViewById(R.id.ali_rl);
        ImageView wxPayIv = carDetailsFxDialogPay.findViewById(R.id.wx_pay_iv);
        ImageView aliPayIv = carDetailsFxDialogPay.findViewById(R.id.ali_pay_iv);
        TextView tvMoney = carDetailsFxDialogPay.findViewById(R.id.tv_money);
        TextView tvOk = carDetailsFxDialogPay.findViewById(R.id.tv_ok);
        LinearLayout ll_pay_btn = carDetailsFxDialogPay.findViewById(R.id.ll_pay_btn);
        tvMoney.setText(amountText);
        // Every showing starts with Alipay selected, whatever was chosen last time.
        payWay = 2;
        wxPayIv.setSelected(false);
        aliPayIv.setSelected(true);
        //返回按钮
        ImageView iv_back = carDetailsFxDialogPay.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon asks for confirmation first. Confirming opens the order's
                // purchase detail and then dismisses the dialog.
                DialogUtil.showDialogPayEnd(SedSxzDetailActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(SedSxzDetailActivity.this, PurchaseDetailActivity.class);
                        // REORDER_TO_FRONT brings an existing PurchaseDetailActivity forward
                        // instead of stacking a new one.
                        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        intent.putExtra("id", oid);
                        startActivity(intent);
                        if (carDetailsFxDialogPay != null)
                            carDetailsFxDialogPay.dismiss();
                    }
                });
            }
        });

        wxRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two rows act as a radio pair: each sets payWay and flips both selection
                // icons.
                payWay = 1;
                wxPayIv.setSelected(true);
                aliPayIv.setSelected(false);
            }
        });
        aliRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payWay = 2;
                wxPayIv.setSelected(false);
                aliPayIv.setSelected(true);
            }
        });
        AppUtils.setTexTypeface105(this, tvOk);
        // This local ll_pay_btn is the dialog's own button and hides the activity field of the
        // same name within this method.
        ll_pay_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status) {
                    status = false;

                    final String payWayStr = payWay == 1 ? "wechat" : "alipay";
                    // WeChat first asks which channel to use; isOrder is armed so onResume can
                    // poll after a mini-program round trip. Alipay goes straight to pay().
                    if (payWayStr.equals("wechat")) {
                        isOrder = true;
                        queryOnlinePayChannel(payWayStr, orderNumber, oid);
                    } else {
                        pay(orderNumber, payWayStr, oid);
                    }

                    // Re-enables the pay button one second after the tap, no matter how the
                    // request ends.
                    handlerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            status = true;
                        }
                    }, 1000);
                }
            }
        });

        carDetailsFxDialogPay.setCancelable(false);
        carDetailsFxDialogPay.setCanceledOnTouchOutside(false);
        // Records a page-view event for the shown dialog.
        BurialPointUtils.fyCarPageView("0236", SedSxzDetailActivity.this);
    }

    /**
     * 查询在线支付渠道
     */
    private void queryOnlinePayChannel(String wechat, String orderNumber, String oid) {
        Map<String, String> params = new HashMap<>();
        // Asks the server for the online channel to use for scene "APP" and the given method. The
        // answer decides between the mini-program route and pay().
        subscription = ApiManager.getInstence().getDailyServiceCore(this)
                .queryOnlinePayChannel("APP", wechat)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PayChanneBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed query falls back to pay() before the error is logged, so the
                        // payment still goes ahead on the default route.
                        pay(orderNumber, wechat, oid);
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
                    public void onNext(PayChanneBean bean) {
                        if (bean.getCode() == 200) {
                            // A missing channel code clears channelCode, so onResume will not poll
                            // for this attempt. A non-200 response falls back to pay() below, as a
                            // failed request does.
                            if (bean.getData() == null || bean.getData().getChannelCode() == null) {
                                pay(orderNumber, wechat, oid);
                                channelCode = "";
                            } else {
                                // The code is stored first so that onResume can recognise the
                                // "beijing_bank" and "hee" routes after the mini program returns.
                                channelCode = bean.getData().getChannelCode();
                                if (bean.getData().getChannelCode().equals("beijing_bank") || bean.getData().getChannelCode().equals("hee")) {
                                    intentWxXcxPay(orderNumber);
                                } else {
                                    pay(orderNumber, wechat, oid);
                                }
                            }
                        } else {
                            pay(orderNumber, wechat, oid);
                        }
                    }

                });
    }

    /**
     * 发起支付
     */
    public void pay(String orderNumber, String wx, String oid) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", loginPreferences.getString("user_id", ""));
        params.put("orderNumber", orderNumber);
        params.put("paymentScene", "APP");
        params.put("payMethodCode", wx);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        new Gson().toJson(params));
        ApiManager.getInstence().getDailyServiceCore(this)
                .pay(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PayCardBean>() {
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
                    public void onNext(PayCardBean bean) {
                        // Example routes: with WeChat, a payChannel of null or "1" uses the SDK
                        // and any other value uses the mini program. With Alipay, null or "1" uses
                        // the SDK, "3" opens PayWebActivity with the returned URL, and other
                        // values go to PayUtil.payWebAliPay.
                        if (bean.getCode() == 200) {
                            // Re-armed here so that returning from whichever route is chosen below
                            // can trigger one status poll.
                            isOrder = true;
                            String payChannel = bean.getData().getPayChannel();
                            channelCode = payChannel;
                            if (wx.equals("wechat")) {
                                if (payChannel == null || payChannel.equals("1")) {
                                    wxpay(bean.getData().getWaChatMiniProgramInfo().getTimeStamp(),
                                            bean.getData().getWaChatMiniProgramInfo().getPaySign(),
                                            bean.getData().getWaChatMiniProgramInfo().getPrepay_id(),
                                            bean.getData().getWaChatMiniProgramInfo().getMch_id(),
                                            bean.getData().getWaChatMiniProgramInfo().getAppId(),
                                            bean.getData().getWaChatMiniProgramInfo().getNonceStr(),
                                            bean.getData().getWaChatMiniProgramInfo().getPackageStr()
                                    );
                                } else {
                                    intentWxXcxPay(orderNumber);
                                }
                            } else {
                                if (payChannel == null || payChannel.equals("1")) {
                                    aliPay(bean.getData().getAlipay());
                                } else {
                                    if (payChannel.equals("3")) {
                                        Intent intent = new Intent(SedSxzDetailActivity.this, PayWebActivity.class);
                                        intent.putExtra("url", bean.getData().getAlipay());
                                        intent.putExtra("type", 0);
                                        intent.putExtra("title", "支付中...");
                                        startActivity(intent);
                                    } else {
                                        PayUtil.payWebAliPay(SedSxzDetailActivity.this, bean.getData().getAlipay());
                                    }
                                }
                            }

                        } else {
                            // Non-200 codes only show the server message; channelCode and the
                            // chosen route stay as they were.
                            ToastUtil.showToast(bean.getMsg());
                        }

                    }

                });
    }

    /**
     * 调用微信支付
     */
    private void wxpay(String timeStamp, String paySign, String prepay_id, String mch_id, String appid, String nonceStr, String packageStr) {
        // Copies the server-signed fields into the EasyPay request and starts the WeChat app
        // payment. Success opens the purchase detail for orderId; failure shows a toast; cancel
        // only logs.
        WXPay wxPay = WXPay.getInstance();
        //构造微信支付加载参数实体类
        //此处直接new该接口实现类注入自己组建好的属性值即可
        WXPayInfoImpli wxPayInfo = new WXPayInfoImpli();
        // 获取服务器返回的支付字符串
        wxPayInfo.setTimestamp(timeStamp);
        wxPayInfo.setSign(paySign);
        wxPayInfo.setPrepayId(prepay_id);  //订单id
        wxPayInfo.setPartnerid(mch_id);  //商户号
        wxPayInfo.setAppid(appid);
        wxPayInfo.setNonceStr(nonceStr);
        wxPayInfo.setPackageValue(packageStr);


        // The callback reads the orderId field at the moment payment finishes, so it must still
        // hold the order just created.
        EasyPay.pay(wxPay, this, wxPayInfo, new IPayCallback() {
            @Override
            public void success() {
                //用户在微信页面完成了支付流程
                Log.e("debug00", "支付成功");
                Intent intent = new Intent(SedSxzDetailActivity.this, PurchaseDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.putExtra("id", orderId);
                startActivity(intent);
            }

            @Override
            public void failed(int code, String msg) {
                Log.e("debug00", "支付失败---" + code + msg);
                ToastUtil.showToast("支付失败");

            }

            @Override
            public void cancel() {
                Log.e("debug00", "支付取消");
            }

        });
    }

    //    微信支付
    private void regToWx() {
        // 通过WXAPIFactory工厂获取IWXApI的示例
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        // 将应用的appId注册到微信
        api.registerApp(APP_ID);
        //建议动态监听微信启动广播进行注册到微信
        registerReceiver(broadcastReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    /**
     * Launches the release build of the mini program's payment page for this order. The page path
     * carries the user id, a fixed paysource, the order parameters as raw JSON, the app version
     * name and the stored "signToken". The result is not returned here; onResume polls the order
     * status when the app comes back.
     */
    private void intentWxXcxPay(String orderNumber) {
        SharedPreferences sharedPreferences = this.getSharedPreferences("login_pref", MODE_PRIVATE);
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, APP_ID);
        String appVersionName = VersionUtil.getAppVersionName(this);
        String userId = sharedPreferences.getString("user_id", "");
        //创建订单传递商家相关
        Map<String, String> params = new HashMap<>();
        params.put("orderNumber", orderNumber);
        params.put("userId", userId);
        params.put("paymentScene", "APP");
        params.put("payMethodCode", "wechat");
        // The JSON is appended to the path as it is; its braces and quotes go into the query
        // string unchanged.
        String paramsJson = new Gson().toJson(params);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        req.path = "pages/pay/pages/appWxPay/index?" + "uid=" + userId + "&paysource=" + 6 + "&params=" + paramsJson +
                "&appVersionCode=" + appVersionName + "&user_token=" + sharedPreferences.getString("signToken", "");  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        msgApi.sendReq(req);
    }

    /**
     * 调用支付宝
     */
    public void aliPay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(SedSxzDetailActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.e("orderInfo b ", orderInfo);

                // obtainMessage reuses a pooled Message already targeted at myHandler; what and
                // obj tell the handler how to read it.
                Message msg = myHandler.obtainMessage();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                myHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Turns the Alipay SDK's result map into navigation or a toast. It is created in onCreate on
     * the main thread, so handleMessage runs there.
     */
    private class MyHandler extends Handler {
        private WeakReference<SedSxzDetailActivity> mWeakReference;

        public MyHandler(SedSxzDetailActivity activity) {
            mWeakReference = new WeakReference<SedSxzDetailActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final SedSxzDetailActivity activity = mWeakReference.get();
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // Drops the result if the activity referenced by the weak reference has
                    // already been collected.
                    if (activity == null) {
                        return;
                    }
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    Log.e("nyx ", "resultInfo  " + resultInfo);
                    Log.e("nyx ", "resultStatus  " + resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    int i = -1;
                    // Cleared so that returning from the SDK screen does not also start a status
                    // poll for this attempt.
                    isOrder = false;
                    // Maps the SDK status to i. Unlisted statuses keep -1 and, like every code
                    // except 0 and 1, land in the failure toast. Example: "9000" gives 0 and opens
                    // the purchase detail, "6001" gives 1 and shows nothing, "4000" gives 2 and
                    // shows a toast.
                    switch (resultStatus) {
                        case "9000":
                            //该笔交易是成功状态
                            i = 0;
                            break;
                        case "8000":
                            i = 3;
                            break;
                        case "6001":
                            //交易取消
                            i = 1;
                            break;
                        case "4000":
                            i = 2;
                            break;
                        case "5000":
                            i = 4;
                            break;
                        case "6002":
                            i = 5;
                            break;
                        case "6004":
                            i = 6;
                            break;
                    }
                    switch (i) {
                        case 0:
                            // Opens the purchase detail for the order stored by cardCreate.
                            Intent intent = new Intent(SedSxzDetailActivity.this, PurchaseDetailActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            intent.putExtra("id", orderId);
                            startActivity(intent);
                            break;
                        case 1:
                            break;
                        default:
                            ToastUtil.showToast("支付失败");
                            Log.e("payResult", "payResult  " + resultStatus);
                            break;
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Assigned in onCreate before any pay flow can post to it.
     */
    MyHandler myHandler;

    /**
     * Runs on every resume, including the first. At that point channelCode is still empty, so
     * nothing is polled. Later it polls at most once per armed attempt, because isOrder is cleared
     * right after the request starts.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isOrder)
            if (channelCode != null && (channelCode.equals("beijing_bank") || channelCode.equals("hee") || channelCode.equals("hee") || channelCode.equals("2") || channelCode.equals("3"))) {
                getDataOrderStatus(loginPreferences.getString("user_id", ""));
                isOrder = false;

            }
    }

    /**
     * 订单判断是否支付成功
     */
    private void getDataOrderStatus(String uid) {
        ApiManager.getInstence().getDailyServiceCore(this)
                .getFyOrderPayStatus(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JavaOrderStatusBean>() {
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
                    public void onNext(JavaOrderStatusBean bean) {
                        if (bean.getCode() == 200) {
                            if (bean.getData() == 1) {
                                ToastUtil.showToast("支付失败");
                            } else if (bean.getData() == 0) {
                                ToastUtil.showToast("支付失败");
                            } else {
                                // The dialog is dismissed first so that it is not left open behind
                                // the purchase detail screen.
                                if (carDetailsFxDialogPay != null && carDetailsFxDialogPay.isShowing())
                                    carDetailsFxDialogPay.dismiss();
                                Intent intent = new Intent(SedSxzDetailActivity.this, PurchaseDetailActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                intent.putExtra("id", orderId);
                                startActivity(intent);
                            }

                        } else {
                            ToastUtil.showToast(bean.getMessage());

                        }
                    }
                });
    }

}
