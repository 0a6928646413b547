/*
 * Shows a rental order's discount choices as mutually exclusive rows (hd, tc, qb, hy, ck, fyk) and
 * reports the chosen one back to the order screen through an EventDiscountCenterOk posted on
 * EventBus. The order arrives as Intent extras read in init. onCreate then starts three Rx
 * requests: the usable coupon count, the usable red packet count and the discount data (getMaxYh),
 * and their callbacks fill the rows on the main thread. The field `type` holds the selected row (0
 * for none) and is shared by setType, the response handlers, handlePrice and DataFilterate. The
 * chooser screens started from onClick post events back, and the @Subscribe handlers recompute the
 * coupon and red packet amounts; confirming clears the fields of the other kinds before posting
 * and finishing.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.coupons.activity.SelectCouponActivity;
import com.zentetec.mapleleaftrip.coupons.event.EventSelectCoupons;
import com.zentetec.mapleleaftrip.coupons.model.NewMyCouponsNumBean;
import com.zentetec.mapleleaftrip.event.EventCk;
import com.zentetec.mapleleaftrip.event.EventDiscountCenterOk;
import com.zentetec.mapleleaftrip.event.EventRedPacket;
import com.zentetec.mapleleaftrip.model.DiscountCenterBean;
import com.zentetec.mapleleaftrip.model.RedNumberBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BigDecimalUtils;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DiscountCenterActivity extends BaseActivity {

    private Unbinder unbinder;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.ll_tc)
    LinearLayout llTc;
    @BindView(R.id.choose_tc_cb)
    CheckBox chooseTcCb;
    @BindView(R.id.ll_hd)
    LinearLayout llHd;
    @BindView(R.id.choose_hd_cb)
    CheckBox chooseHdCb;
    @BindView(R.id.ll_qb)
    LinearLayout llQb;
    @BindView(R.id.choose_tc_qb)
    CheckBox chooseQbCb;
    @BindView(R.id.ll_hy)
    LinearLayout llHy;
    @BindView(R.id.choose_tc_hy)
    CheckBox chooseHyCb;
    @BindView(R.id.tv_j_money_all)
    TextView tvJMoneyAll;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.iv_image_yh)
    ImageView ivImageYh;
    @BindView(R.id.tv_yh_d_text)
    TextView tv_yh_d_text;
    @BindView(R.id.tv_j_tc)
    TextView tvJTc;
    @BindView(R.id.tv_j_money_tc)
    TextView tvJMoneyTc;
    @BindView(R.id.iv_image_tc)
    ImageView ivImageTc;
    @BindView(R.id.tv_j_hd)
    TextView tvJHd;
    @BindView(R.id.tv_j_money_hd)
    TextView tvJMoneyHd;
    @BindView(R.id.tv_name_hd)
    TextView tvNameHd;
    @BindView(R.id.tv_j_qb)
    TextView tvJQb;
    @BindView(R.id.tv_name_qb)
    TextView tvNameQb;
    @BindView(R.id.tv_j_money_qb)
    TextView tvJMoneyQb;
    @BindView(R.id.iv_image_qb)
    ImageView ivImageQb;
    @BindView(R.id.tv_j_hy)
    TextView tvJHy;
    @BindView(R.id.tv_j_money_hy)
    TextView tvJMoneyHy;
    @BindView(R.id.tv_name_hy)
    TextView tvNameHy;
    @BindView(R.id.iv_image_hy)
    ImageView ivImageHy;
    @BindView(R.id.iv_image_zd_tc)
    ImageView ivImageZdTc;
    @BindView(R.id.iv_image_zd_hd)
    ImageView ivImageZdHd;
    @BindView(R.id.iv_image_zd_qb)
    ImageView ivImageZdQb;
    @BindView(R.id.iv_image_zd_hy)
    ImageView ivImageZdHy;
    @BindView(R.id.tv_name_tc)
    TextView tvNameTc;
    @BindView(R.id.tv_qian_tc)
    TextView tvQianTc;
    @BindView(R.id.tv_qian_hd)
    TextView tvQianHd;
    @BindView(R.id.tv_qian_qb)
    TextView tvQianQb;
    @BindView(R.id.tv_qian_hy)
    TextView tvQianHy;
    @BindView(R.id.rl_buttom)
    RelativeLayout rl_buttom;
    @BindView(R.id.choose_coupons_ll)
    RelativeLayout choose_coupons_ll;
    @BindView(R.id.coupon_tv)
    TextView couponTv;
    @BindView(R.id.red_tv)
    TextView redTv;
    @BindView(R.id.choose_red_rlv)
    RelativeLayout choose_red_rlv;
    @BindView(R.id.sl_main)
    NestedScrollView sl_main;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    /**
     * Coupon state for the qb row. It is seeded from Intent extras in init, replaced by the
     * server's best coupon in getMaxYh and by EventSelectCoupons, and read by handlePrice and by
     * the red packet launch in onClick to work out how much price is left for red packets.
     */
    private boolean IsCarProject;
    /**
     * Extra amount tied to the coupon: getMaxYh adds it to CutPrice when IsCarProject is true, and
     * handlePrice uses it as the floor price or saving when a CouponLimits 0 cut coupon empties
     * the price.
     */
    private double CouponPrice;
    /**
     * Selects the coupon formula: 0 subtracts CutPrice, 1 multiplies by the ratio parsed from
     * Discount.
     */
    private int CouponType;
    private double CutPrice;
    /**
     * Kept as text and parsed with Double.parseDouble, then divided by 10 to give a ratio, so "9"
     * becomes 0.9; a null or non-numeric value makes the parse throw.
     */
    private String Discount;
    private String CouponName;
    /**
     * Chooses the price base in handlePrice and onClick: 0 uses originalPrice, 1 uses carPriceAll,
     * and any other value caps a cut coupon at FirstDayRent.
     */
    private int CouponLimits;
    /**
     * An empty string means no coupon is applied; most checks also treat null, and some treat "0",
     * as no coupon.
     */
    private String CouponId = "";
    private String Commodityid;
    private int CommodityType;
    String shopTakeSettings;
    /**
     * Fields for the ck row item. getMaxYh and selectCk fill them, and DataFilterate empties them
     * for every type except 3's coupon fields and 5.
     */
    private String Secondarycards_number = "";
    private String Trade_name;
    private double FirstDayRent;
    @BindView(R.id.rl_hx)
    RelativeLayout rl_hx;
    @BindView(R.id.choose_ck_cb)
    CheckBox chooseCkCb;
    @BindView(R.id.ll_ck)
    LinearLayout llCk;
    @BindView(R.id.tv_j_money_ck)
    TextView tvJMoneyCk;
    @BindView(R.id.iv_image_ck)
    ImageView iv_image_ck;
    @BindView(R.id.iv_ck_type)
    ImageView iv_ck_type;
    @BindView(R.id.tv_name_ck)
    TextView tv_name_ck;
    @BindView(R.id.tv_ck_number)
    TextView tvCkNumber;
    @BindView(R.id.iv_ck_right)
    ImageView iv_ck_right;
    @BindView(R.id.rl_no_ck)
    RelativeLayout rl_no_ck;
    private String vipName;
    private String vipCount = "1";
    private String cKInsuranceName = "";
    /**
     * Price base for red packets and for CouponLimits 1 coupons; it comes in as an extra and is
     * sent as totalMoney in getRedNum.
     */
    private double carPriceAll;

    @BindView(R.id.ll_fyk)
    LinearLayout ll_fyk;
    @BindView(R.id.tv_j_money_fyk)
    TextView tvJMoneyFyk;
    @BindView(R.id.choose_fyk_cb)
    CheckBox choose_fyk_cb;
    @BindView(R.id.iv_image_fy_cjk)
    ImageView iv_image_fy_cjk;
    /**
     * Amount the coupon alone saves; handlePrice and getMaxYh set it and it is posted with the
     * result.
     */
    private double yhqMoney;
    /**
     * Usable coupon count from getCouponsNum; it stays 0 until that response arrives, so labels
     * drawn before then show the "no coupon" text.
     */
    int unused;

    /**
     * -1 is the default when the extra is absent, and getMaxYh leaves insureEnum out of the
     * request in that case.
     */
    private int insureEnum;
    /**
     * Selected row: 1 hd, 2 tc, 3 qb, 4 hy, 5 ck, 6 fyk, 0 none, matching the branches of setType.
     * Many amount updates only reach tvJMoneyAll when this is 3.
     */
    private int type;
    private int discountisopen;
    private String redCouponAllMoney;

    Loadingdialog loadingdialog;
    /**
     * Package (tc row) fields, filled from the best package in getMaxYh and posted on confirm.
     */
    private String bindRuleId = "";
    private String BindDayDiscount;
    private int isDayDiscount;
    /**
     * Activity (hd row) fields; PromotionData holds the server's activity object serialised back
     * to JSON with Gson.
     */
    private String activityCode;
    private String PromotionData;
    /**
     * Ids of the chosen red packets. A red packet choice is dropped by clearing this list and
     * zeroing newRedMoney together, and several checks treat "list empty or money 0" as no red
     * packet chosen.
     */
    private List<String> listRedId = new ArrayList<>();
    /**
     * Upper limit for the red packet saving, from getRedNum; selectCoupons(EventRedPacket) caps
     * newRedMoney to it.
     */
    private double redMaxMoney;
    private int redUseNumber;
    /**
     * Amount saved by the chosen red packets, already capped; handlePrice subtracts it after the
     * coupon.
     */
    private double newRedMoney;
    private double originalPrice;
    /**
     * Total saving shown in tvJMoneyAll; on confirm it is re-read from that view's text, so the
     * text is what counts.
     */
    private double allYhMoney;
    /**
     * Working values for handlePrice: the price after the coupon and red packets for the
     * carPriceAll base and the originalPrice base, and the price after the coupon alone.
     */
    private double newCarPrice;
    private double newPrice;
    private double couponPrice;

    /**
     * Set to 1 by handlePrice when no red packet can reduce the price, reset to 0 by both
     * selection events, and passed to ChoiceRedPacketActivity.
     */
    int hbType = 0;
    /**
     * 1 when no coupon was applied before the latest EventSelectCoupons; it decides whether red
     * packets may stay when the user picks no coupon.
     */
    int hadNoCoupon = 0;
    /**
     * Set to 1 when getMaxYh finds the incoming hd or tc selection stale and switches to the
     * server's best; it triggers an automatic post of the result.
     */
    private int typeChanged = 0;

    /**
     * All three requests assign this field, so it holds the subscription started last, which is
     * getMaxYh in onCreate's order.
     */
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount_center);
        // Binding must come before init, because init changes llCk's visibility.
        unbinder = ButterKnife.bind(this);
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);

        // titleTrans lets the layout draw under a transparent status bar, so the header rl1 is
        // padded by the bar height to keep its content below it.
        titleTrans();
        rl1.setPadding(0, getStatusBarHeight(), 0, 0);
        EventBus.getDefault().register(this);

        // init runs first because the requests read originalPrice, carPriceAll and insureEnum from
        // fields it sets; the three requests then run in parallel and their callbacks can arrive
        // in any order.
        init();
        getCouponsNum(originalPrice);
        getRedNum(carPriceAll);
        getMaxYh();
        ScDiscountCenterPageView();
    }

    private void init() {
        // Every missing numeric extra falls back to 0, except insureEnum, which uses -1; a missing
        // string extra leaves the field null.
        CouponPrice = getIntent().getDoubleExtra("CouponPrice", 0);
        IsCarProject = getIntent().getBooleanExtra("IsCarProject", false);
        Log.e("-----","" + IsCarProject);
        originalPrice = getIntent().getDoubleExtra("originalPrice", 0);
        FirstDayRent = getIntent().getDoubleExtra("FirstDayRent", 0);
        carPriceAll = getIntent().getDoubleExtra("carPriceAll", 0);
        type = getIntent().getIntExtra("type", 0);
        insureEnum = getIntent().getIntExtra("insureEnum", -1);
        listRedId = getIntent().getStringArrayListExtra("listRedId");
        bindRuleId = getIntent().getStringExtra("bindRuleId");
        BindDayDiscount = getIntent().getStringExtra("BindDayDiscount");
        CouponName = getIntent().getStringExtra("CouponName");
        CouponType = getIntent().getIntExtra("CouponType", 0);
        CouponId = getIntent().getStringExtra("CouponId");
        CutPrice = getIntent().getDoubleExtra("CutPrice", 0);
        Discount = getIntent().getStringExtra("Discount");
        activityCode = getIntent().getStringExtra("activityCode");
        PromotionData = getIntent().getStringExtra("PromotionData");
        newRedMoney = getIntent().getDoubleExtra("newRedMoney", 0);
        yhqMoney = getIntent().getDoubleExtra("yhqMoney", 0);
        Commodityid = getIntent().getStringExtra("Commodityid");
        Trade_name = getIntent().getStringExtra("Trade_name");
        allYhMoney = getIntent().getDoubleExtra("allYhMoney", 0);
        Secondarycards_number = getIntent().getStringExtra("Secondarycards_number");
        CouponLimits = getIntent().getIntExtra("CouponLimits", 0);
        cKInsuranceName = getIntent().getStringExtra("cKInsuranceName");

        // The ck row is offered only when the order has no SkuPackageId extra.
        if (getIntent().getStringExtra("SkuPackageId") == null) {
            llCk.setVisibility(View.VISIBLE);
        } else {
            llCk.setVisibility(View.GONE);
        }
    }

    private int getStatusBarHeight() {
        Resources resources = this.getResources();
        // Looks up the platform's status_bar_height dimension by name so the padding matches the
        // device.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        Log.v("dbw", "Status height:" + height);
        return height;
    }

    public void titleTrans() {
        // On Lollipop and above, clears the translucent flags and asks for a layout that extends
        // behind the status bar. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor
        // to have an effect, and the colour is transparent so the page shows through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = getWindow();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

                window.getDecorView().setSystemUiVisibility(

                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }


        // The screen draws its own header, so the support action bar is hidden when one exists.
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {

            actionBar.hide();

        }
    }

    @OnClick({R.id.btn_back, R.id.tv_ok, R.id.rl_hx, R.id.ll_tc, R.id.ll_hd, R.id.ll_qb,
            R.id.ll_hy, R.id.ll_ck, R.id.rl_no_ck,R.id.choose_coupons_ll,R.id.choose_red_rlv,R.id.ll_fyk})
    public void onClick(View view) {

        // Delivery flags for pickup and return: "0" when the isGet or isBack extra is true, "1"
        // otherwise. They are joined as "lj,lj2", so isGet true and isBack false gives "0,1" for
        // the shopTakeSettings extra.
        boolean hasFy = getIntent().getBooleanExtra("isGet", false);
        String lj = hasFy ? "0" : "1";
        boolean hasFy2 = getIntent().getBooleanExtra("isBack", false);
        String lj2 = hasFy2 ? "0" : "1";

        switch (view.getId()) {
            // Each row click toggles its row: a checked row is deselected (type becomes 0),
            // otherwise the row becomes the only selected one via setType. Rows map to kinds hd 1,
            // tc 2, qb 3, hy 4, ck 5, fyk 6.
            case R.id.ll_tc:

                if (chooseTcCb.isChecked()) {
                    setType(2, false);
                } else {
                    setType(2, true);
                }

                break;
            case R.id.ll_hd:

                if (chooseHdCb.isChecked()) {
                    setType(1, false);
                } else {
                    setType(1, true);
                }


                break;
            case R.id.ll_qb:

                if (chooseQbCb.isChecked()) {
                    setType(3, false);
                } else {
                    setType(3, true);
                }
                break;
            case R.id.ll_hy:

                if (chooseHyCb.isChecked()) {
                    setType(4, false);
                } else {
                    setType(4, true);
                }
                break;
            case R.id.btn_back:
                finish();
                break;
            // Opens the coupon chooser with the current CouponId as lastId and originalPrice as
            // text. Its choice returns through EventSelectCoupons, handled by selectCoupons.
            case R.id.choose_coupons_ll:

                Intent intent = new Intent(DiscountCenterActivity.this, SelectCouponActivity.class);
                intent.putExtra("lastId", CouponId);
                intent.putExtra("originalPrice", originalPrice + "");
                intent.putExtra("startTime", getIntent().getStringExtra("fStartTime"));
                intent.putExtra("endTime", getIntent().getStringExtra("fEndTime"));
                intent.putExtra("Renewal", "0");
                intent.putExtra("useDay", getIntent().getStringExtra("days") + "");
                intent.putExtra("shopTakeSettings", lj+","+lj2);
                // The available city is the pickup circle's city when that extra is set and
                // non-empty, otherwise get_city; the same fallback appears in both count requests.
                if (getIntent().getStringExtra("g_getCircleCity") == null || getIntent().getStringExtra("g_getCircleCity").equals("")) {
                    intent.putExtra("availablecityName", "" + getIntent().getStringExtra("get_city"));
                } else {
                    intent.putExtra("availablecityName", "" + getIntent().getStringExtra("g_getCircleCity"));
                }
                intent.putExtra("availableproductID", getIntent().getStringExtra("productId"));
                startActivity(intent);
                break;

            case R.id.choose_red_rlv:
                // Opens the red packet chooser. It passes carPriceAll and, as originalPrices, the
                // part of carPriceAll left after the current coupon, so red packets are offered
                // only against what remains. The choice returns through EventRedPacket.
                Intent intent1 = new Intent(DiscountCenterActivity.this, ChoiceRedPacketActivity.class);
                intent1.putExtra("originalPrice", carPriceAll);

                if (CouponId != null && !CouponId.equals("")) {
                    Log.e("-----",  CouponLimits + "----" +CouponType);
                    // CouponLimits 0 with a cut coupon: carPriceAll minus CutPrice, floored at 0.
                    // For example, 300 minus 50 gives 250.
                    if (CouponLimits == 0) {
                        if (CouponType == 0) {
                            if (carPriceAll - CutPrice < 0) {
                                intent1.putExtra("originalPrices", 0.0);
                                intent1.putExtra("type", "1");
                            } else {
                                intent1.putExtra("originalPrices", BigDecimalUtils.round((carPriceAll - CutPrice), 2));
                                intent1.putExtra("type", "1");
                            }
                        } else {
                            // CouponLimits 0 with a discount coupon: the saving is taken on
                            // originalPrice and then subtracted from carPriceAll. For example,
                            // originalPrice 400 with Discount "9" gives biDou 0.9 and hz 360, a
                            // saving of 40, so carPriceAll 300 leaves 260; a saving above
                            // carPriceAll leaves 0.
                            double biDou = BigDecimalUtils.round((Double.parseDouble(Discount) / 10), 4);
                            double hz = BigDecimalUtils.round(BigDecimalUtils.mul2(originalPrice, biDou), 2);

                            if (originalPrice - hz > carPriceAll) {
                                intent1.putExtra("originalPrices", 0);
                                intent1.putExtra("type", "1");
                            } else {
                                intent1.putExtra("originalPrices",BigDecimalUtils.round((carPriceAll - (originalPrice - hz)), 2));
                                intent1.putExtra("type", "1");
                            }
                        }
                    } else if (CouponLimits == 1) {
                        // CouponLimits 1 prices on carPriceAll itself: a cut coupon subtracts
                        // CutPrice, floored at 0, and a discount coupon multiplies. For example,
                        // 300 times 0.9 gives 270.
                        if (CouponType == 0) {
                            if (carPriceAll - CutPrice < 0) {
                                intent1.putExtra("originalPrices", 0.0);
                                intent1.putExtra("type", "1");
                            } else {
                                intent1.putExtra("originalPrices", BigDecimalUtils.round((carPriceAll - CutPrice), 2));
                                intent1.putExtra("type", "1");
                            }
                        } else {
                            double biDou = BigDecimalUtils.round((Double.parseDouble(Discount) / 10), 4);
                            intent1.putExtra("originalPrices",BigDecimalUtils.round(BigDecimalUtils.mul2(carPriceAll,biDou),2));
                            intent1.putExtra("type", "1");
                        }
                    }else {
                        // Other limits only handle cut coupons, which are capped at the first
                        // day's rent. For example, carPriceAll 300, FirstDayRent 80 and CutPrice
                        // 100 leave 220. A discount coupon here adds neither originalPrices nor
                        // type.
                        if (CouponType == 0) {
                            if (FirstDayRent - CutPrice < 0) {
                                intent1.putExtra("originalPrices", BigDecimalUtils.round((carPriceAll-FirstDayRent), 2));
                                intent1.putExtra("type", "1");
                            } else {
                                intent1.putExtra("originalPrices", BigDecimalUtils.round((carPriceAll-CutPrice), 2));
                                intent1.putExtra("type", "1");
                            }
                        }
                    }
                } else {

                    // Without a coupon, the whole carPriceAll is open to red packets and no type
                    // extra is added.
                    intent1.putExtra("originalPrices", carPriceAll);

                }

                // redMaxMoney and newRedMoney let the chooser respect the cap and show the current
                // saving; hbType 1 tells it that no red packet can reduce the price.
                intent1.putExtra("redMaxMoney", redMaxMoney);
                intent1.putExtra("newRedMoney", newRedMoney);
                intent1.putExtra("startTime", "" + getIntent().getStringExtra("fStartTime"));
                intent1.putExtra("endTime", "" + getIntent().getStringExtra("fEndTime"));
                intent1.putExtra("useDay", "" + getIntent().getStringExtra("days"));
                intent1.putExtra("shopTakeSettings", lj+","+lj2);
                if (getIntent().getStringExtra("g_getCircleCity") == null || getIntent().getStringExtra("g_getCircleCity").equals("")) {
                    intent1.putExtra("availablecityName", "" + getIntent().getStringExtra("get_city"));
                } else {
                    intent1.putExtra("availablecityName", "" + getIntent().getStringExtra("g_getCircleCity"));
                }
                intent1.putExtra("availableproductID", "" + getIntent().getStringExtra("productId"));
                intent1.putExtra("hbType",hbType);
                intent1.putStringArrayListExtra("listRedId", (ArrayList<String>) listRedId);
                startActivity(intent1);

                break;

            // The fyk row toggles kind 6 the same way as the other rows.
            case R.id.ll_fyk:
                if (choose_fyk_cb.isChecked()) {
                    setType(6, false);
                } else {
                    setType(6, true);
                }
                break;

            case R.id.ll_ck:
                if (chooseCkCb.isChecked()) {
                    setType(5, false);
                } else {
                    setType(5, true);
                }
                break;
            // Both the empty ck row and the filled one open the card chooser, whose choice returns
            // through EventCk and is handled by selectCk.
            case R.id.rl_no_ck:
            case R.id.rl_hx:
                if (true){
                    Intent intent12 = new Intent(DiscountCenterActivity.this, ChoiceSecondaryCardActivity.class);

                    intent12.putExtra("pickupCarTime", getIntent().getStringExtra("fStartTime"));
                    intent12.putExtra("returnCarTime", getIntent().getStringExtra("fEndTime"));
                    // Intent extras are keyed, so the value put last under pickupDistributType is
                    // delivered: "3" when a pickup circle id is set, otherwise "2" if isGet and
                    // "1" if not, the same rule getMaxYh uses.
                    intent12.putExtra("pickupDistributType", lj+","+lj2);
                    intent12.putExtra("insureEnum", insureEnum);
                    if (getIntent().getStringExtra("g_getCircleId") == null || getIntent().getStringExtra("g_getCircleId").equals("")) {
                        intent12.putExtra("pickupDistributType", getIntent().getBooleanExtra("isGet", false) ? "2" : "1");
                    } else {
                        intent12.putExtra("pickupDistributType", "3");
                    }
                    if (getIntent().getStringExtra("g_getCircleCity") == null || getIntent().getStringExtra("g_getCircleCity").equals("")) {
                        intent12.putExtra("pickupCity", "" + getIntent().getStringExtra("get_city"));
                    } else {
                        intent12.putExtra("pickupCity", "" + getIntent().getStringExtra("g_getCircleCity"));
                    }
                    intent12.putExtra("productId", getIntent().getStringExtra("productId"));
                    startActivity(intent12);

                }


                break;

            case R.id.tv_ok:

                // DataFilterate runs first so that only the selected kind's fields are posted; the
                // total is then re-read from the on-screen text, and text that does not parse as a
                // number posts 0.
                DataFilterate();

                try {
                    allYhMoney = Double.parseDouble("" + tvJMoneyAll.getText().toString());
                } catch (Exception e) {
                    allYhMoney = 0;
                }


                // Hands the whole selection to the subscriber of EventDiscountCenterOk; the list
                // posted is the same listRedId object that this activity keeps.
                EventBus.getDefault().post(new EventDiscountCenterOk(type, bindRuleId, BindDayDiscount, isDayDiscount,
                        CouponName, CouponType, CouponId, CutPrice,
                        Discount, listRedId, newRedMoney, activityCode, PromotionData, allYhMoney, yhqMoney, CouponPrice,
                        IsCarProject, CouponLimits,Commodityid,Trade_name,cKInsuranceName,Secondarycards_number,CommodityType));

                // Analytics for the confirm click: the saving, a label for the kind, and
                // originalPrice minus the saving rounded to 2 places. Type 6 has no branch, so it
                // sends nothing.
                if (type == 0) {
                    ScDiscountCenterConfirmClick("0", "无", CommonUtils.formatMoney(BigDecimalUtils.round(originalPrice,2))+"");
                } else if (type == 1) {
                    ScDiscountCenterConfirmClick(allYhMoney+"", "活动优惠", CommonUtils.formatMoney(BigDecimalUtils.round(originalPrice - allYhMoney,2))+"");
                } else if (type == 2) {
                    ScDiscountCenterConfirmClick(allYhMoney+"", "套餐", CommonUtils.formatMoney(BigDecimalUtils.round(originalPrice - allYhMoney,2))+"");
                } else if (type == 3) {
                    ScDiscountCenterConfirmClick(allYhMoney+"", "券包", CommonUtils.formatMoney(BigDecimalUtils.round(originalPrice - allYhMoney,2))+"");
                } else if (type == 4) {
                    ScDiscountCenterConfirmClick(allYhMoney+"", "会员权益", CommonUtils.formatMoney(BigDecimalUtils.round(originalPrice - allYhMoney,2))+"");
                } else if (type == 5) {
                    ScDiscountCenterConfirmClick(allYhMoney+"", "卡包", CommonUtils.formatMoney(BigDecimalUtils.round(originalPrice - allYhMoney,2))+"");
                }
                finish();
                break;
            default:
                break;
        }
        // Runs for every handled click after the switch, including tv_ok, because finish() does
        // not end this method.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    //获取可用优惠券数量
    private void getCouponsNum(double totalMoney) {
        //fStartTime,fEndTime days  Renewal  ShopTakeSettings

        //判断取送车地点 是否都自取
        boolean hasFy = getIntent().getBooleanExtra("isGet", false);
        // Same delivery encoding as in onClick, sent as ShopTakeSettings.
        String lj = hasFy ? "0" : "1";
        boolean hasFy2 = getIntent().getBooleanExtra("isBack", false);
        String lj2 = hasFy2 ? "0" : "1";
        //获取用户
        SharedPreferences preferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        // An empty user id is sent when login_pref has no user_id.
        String userId = preferences.getString("user_id", "");

        Map map = new HashMap<>();
        map.put("uid", userId);
        map.put("totalMoney", String.valueOf(totalMoney));
        map.put("startTime", getIntent().getStringExtra("fStartTime"));
        map.put("endTime", getIntent().getStringExtra("fEndTime") + "");
        map.put("useDay", getIntent().getStringExtra("days") + "");
        map.put("Renewal", "0");
        map.put("ShopTakeSettings", lj+","+lj2);
        if (getIntent().getStringExtra("g_getCircleCity") == null || getIntent().getStringExtra("g_getCircleCity").equals("")) {
            map.put("AvailablecityName", "" + getIntent().getStringExtra("get_city"));
        } else {
            map.put("AvailablecityName", "" + getIntent().getStringExtra("g_getCircleCity"));
        }
        map.put("AvailableproductID", "" + getIntent().getStringExtra("productId"));
        map.put("FirstDayRent","" + getIntent().getStringExtra("FirstDayRent"));

        Log.e("nyx", "" + map);
        // Runs on the io scheduler and delivers on the main thread, because onNext updates views.
        subscription = ApiManager.getInstence().getDailyService(DiscountCenterActivity.this).payCouponsNum(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewMyCouponsNumBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Only HTTP errors log their response body; other failures, and HTTP errors
                    // too, leave the coupon label unchanged.
                    @Override
                    public void onError(Throwable e) {

                        if (e instanceof retrofit2.adapter.rxjava.HttpException) {

                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());

                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(NewMyCouponsNumBean nBean) {

                        if ("0000".equals(nBean.getCode())) {

                            unused = nBean.getData().getUnusedCount();

                            if (unused == 0) {
                                couponTv.setText("无可用优惠券");
                                couponTv.setBackgroundResource(R.drawable.bg_taocan_zw);
                                couponTv.setTextColor(Color.parseColor("#999999"));
                            } else if (CouponId != null && !CouponId.equals("") && !CouponId.equals("0")) {
                                couponTv.setTextColor(Color.parseColor("#030303"));
                                couponTv.setBackgroundColor(0);
                                couponTv.setText(CouponName);
                                // An applied coupon also rewrites the total from allYhMoney, and
                                // the qb amount only when qb is the selected row.
                                tvJMoneyAll.setText(CommonUtils.formatMoney(""+allYhMoney));
                                if (type == 3) {
                                    tvJMoneyQb.setText(CommonUtils.formatMoney(""+allYhMoney));
                                }
                            } else {
                                couponTv.setBackgroundResource(R.drawable.bg_taocan_use);
                                couponTv.setTextColor(Color.parseColor("#C98E47"));
                                couponTv.setText(unused + "张优惠券可用");
                            }

                        } else {
                            ToastUtil.showToast(nBean.getMessage());
                        }
                    }
                });
    }


    private void getRedNum(double totalMoney) {
        //fStartTime,fEndTime days  ShopTakeSettings

        //判断取送车地点 是否都自取
        boolean hasFy = getIntent().getBooleanExtra("isGet", false);
        String lj = hasFy ? "0" : "1";
        boolean hasFy2 = getIntent().getBooleanExtra("isBack", false);
        String lj2 = hasFy2 ? "0" : "1";
        //获取用户
        SharedPreferences preferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        // Uses the same user lookup and city fallback as getCouponsNum, but has no Renewal or
        // FirstDayRent field.
        String userId = preferences.getString("user_id", "");

        Map map = new HashMap<>();
        map.put("uid", userId);
        map.put("totalMoney", "" + totalMoney);
        map.put("startTime", "" + getIntent().getStringExtra("fStartTime"));
        map.put("endTime", "" + getIntent().getStringExtra("fEndTime"));
        map.put("useDay", "" + getIntent().getStringExtra("days"));
        map.put("ShopTakeSettings", lj+","+lj2);


        if (getIntent().getStringExtra("g_getCircleCity") == null || getIntent().getStringExtra("g_getCircleCity").equals("")) {
            map.put("AvailablecityName", "" + getIntent().getStringExtra("get_city"));
        } else {
            map.put("AvailablecityName", "" + getIntent().getStringExtra("g_getCircleCity"));
        }
        map.put("AvailableproductID", "" + getIntent().getStringExtra("productId"));

        Log.e("nyx", "" + map);
        subscription = ApiManager.getInstence().getDailyService(DiscountCenterActivity.this).SelectRedEnvelopeNum(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RedNumberBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        if (e instanceof retrofit2.adapter.rxjava.HttpException) {

                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());

                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(RedNumberBean rBean) {

                        if ("0000".equals(rBean.getCode())) {
                            // Stores the red packet cap and count for later use by selectCoupons,
                            // refreshDiscountTexts and the chooser launch.
                            redMaxMoney = rBean.getData().getRedEnvelopeLimit();
                            redUseNumber = rBean.getData().getUnusedCount();
                            if (rBean.getData().getUnusedCount() == 0) {
                                redTv.setText("无可用红包");
                                redTv.setBackgroundResource(R.drawable.bg_taocan_zw);
                                redTv.setTextColor(Color.parseColor("#999999"));
                            } else {

                                // With red packets already chosen, shows the saved amount and
                                // restores the total. Otherwise the count is shown only when
                                // carPriceAll exceeds the total saving; for example, carPriceAll
                                // 300 and allYhMoney 300 show the grey "nothing left to reduce"
                                // text.
                                if (listRedId.size() > 0) {
                                    redTv.setText("减免" + CommonUtils.formatMoney(newRedMoney) + "元");
                                    redTv.setTextColor(Color.parseColor("#030303"));
                                    redTv.setBackgroundColor(0);
                                    tvJMoneyAll.setText("" + CommonUtils.formatMoney(allYhMoney));
                                    if (type == 3) {
                                        tvJMoneyQb.setText(CommonUtils.formatMoney(""+allYhMoney));

                                    }
                                }else {
                                    if (carPriceAll>allYhMoney) {
                                        redTv.setText(redUseNumber + "个红包可用");
                                        redTv.setBackgroundResource(R.drawable.bg_taocan_use);
                                        redTv.setTextColor(Color.parseColor("#C98E47"));
                                    }else {
                                        redTv.setText("无枫叶红包可减金额");
                                        redTv.setBackgroundResource(R.drawable.bg_taocan_zw);
                                        redTv.setTextColor(Color.parseColor("#999999"));
                                    }
                                }
                            }
                        } else {
                            // A non-success response is shown like an empty result, plus a toast
                            // with the server message.
                            redTv.setBackgroundResource(R.drawable.bg_taocan_zw);
                            redTv.setTextColor(Color.parseColor("#999999"));
                            redTv.setText("无可用红包");
                            ToastUtil.showToast(rBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Works like a radio group: it first unchecks all six rows and resets their backgrounds, then
     * checks or clears only the requested one. The total is copied from that row's amount text, so
     * it is only as current as that text; a kind outside 1 to 6 leaves every row cleared and type
     * unchanged.
     */
    private void setType(int type1, boolean isSelected) {

        // 重置
        chooseHdCb.setChecked(false);
        chooseTcCb.setChecked(false);
        chooseQbCb.setChecked(false);
        chooseHyCb.setChecked(false);
        chooseCkCb.setChecked(false);
        choose_fyk_cb.setChecked(false);

        llHd.setBackground(getResources().getDrawable(R.drawable.bg_white_8));
        llQb.setBackground(getResources().getDrawable(R.drawable.bg_white_8));
        llTc.setBackground(getResources().getDrawable(R.drawable.bg_white_8));
        llHy.setBackground(getResources().getDrawable(R.drawable.bg_white_8));
        llCk.setBackground(getResources().getDrawable(R.drawable.bg_white_8));
        ll_fyk.setBackground(getResources().getDrawable(R.drawable.bg_white_8));

        // Deselecting any row sets type to 0, writes "0" as the total and shows the "nothing
        // selected" caption.
        if (type1 == 1) {
            chooseHdCb.setChecked(isSelected);


            if (isSelected) {

                type = 1;
                tvJMoneyAll.setText(tvJMoneyHd.getText().toString());
                llHd.setBackground(getResources().getDrawable(R.drawable.bg_white_8_blue_1));
                tv_yh_d_text.setText("已选枫叶特惠");
            } else {

                type = 0;
                tvJMoneyAll.setText("0");
                llHd.setBackground(getResources().getDrawable(R.drawable.bg_white_8));
                tv_yh_d_text.setText("未选择优惠");
            }
        } else if (type1 == 2) {
            chooseTcCb.setChecked(isSelected);

            if (isSelected) {
                type = 2;
                tvJMoneyAll.setText(tvJMoneyTc.getText().toString());

                llTc.setBackground(getResources().getDrawable(R.drawable.bg_white_8_blue_1));
                tv_yh_d_text.setText("已选超值套餐");

            } else {
                type = 0;
                tvJMoneyAll.setText("0");
                llTc.setBackground(getResources().getDrawable(R.drawable.bg_white_8));
                tv_yh_d_text.setText("未选择优惠");
            }

        } else if (type1 == 3) {
            chooseQbCb.setChecked(isSelected);

            if (isSelected) {

                tvJMoneyAll.setText(tvJMoneyQb.getText().toString());

                type = 3;
                llQb.setBackground(getResources().getDrawable(R.drawable.bg_white_8_blue_1));
                tv_yh_d_text.setText("已选券包减免");
            } else {

                type = 0;
                tvJMoneyAll.setText("0");
                llQb.setBackground(getResources().getDrawable(R.drawable.bg_white_8));
                tv_yh_d_text.setText("未选择优惠");
            }

        } else if (type1 == 4) {
            chooseHyCb.setChecked(isSelected);
            if (isSelected) {
                type = 4;
                tvJMoneyAll.setText(tvJMoneyHy.getText().toString());
                llHy.setBackground(getResources().getDrawable(R.drawable.bg_white_8_blue_1));
                tv_yh_d_text.setText("已选会员优惠");
            } else {

                type = 0;
                tvJMoneyAll.setText("0");
                llHy.setBackground(getResources().getDrawable(R.drawable.bg_white_8));
                tv_yh_d_text.setText("未选择优惠");
            }

        } else if (type1 == 5) {
            chooseCkCb.setChecked(isSelected);
            if (isSelected) {
                type = 5;
                tvJMoneyAll.setText(tvJMoneyCk.getText().toString());
                llCk.setBackground(getResources().getDrawable(R.drawable.bg_white_8_blue_1));
                tv_yh_d_text.setText("已选枫叶次卡");
            } else {
                type = 0;
                tvJMoneyAll.setText("0");
                llCk.setBackground(getResources().getDrawable(R.drawable.bg_white_8));
                tv_yh_d_text.setText("未选择优惠");
            }

        } else if (type1 == 6) {
            choose_fyk_cb.setChecked(isSelected);
            if (isSelected) {
                type = 6;
                tvJMoneyAll.setText(tvJMoneyFyk.getText().toString());
                ll_fyk.setBackground(getResources().getDrawable(R.drawable.bg_white_8_blue_1));
                tv_yh_d_text.setText("已选枫叶超级卡");
            } else {
                type = 0;
                tvJMoneyAll.setText("0");
                ll_fyk.setBackground(getResources().getDrawable(R.drawable.bg_white_8));
                tv_yh_d_text.setText("未选择优惠");
            }

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectCoupons(EventRedPacket eventBusBean) {

        // hbType is reset here and set again only by handlePrice, so the flag reflects the latest
        // choice.
        hbType = 0;
        if (eventBusBean != null) {

            // A non-empty list replaces the chosen packets; the saving is capped at redMaxMoney.
            // For example, a choice worth 60 with a cap of 50 keeps 50.
            if (eventBusBean.getList() != null && eventBusBean.getList().size() > 0) {

                listRedId = eventBusBean.getList();

                newRedMoney = eventBusBean.getRedMoney();

                if (newRedMoney > redMaxMoney || newRedMoney == redMaxMoney) {
                    newRedMoney = redMaxMoney;
                }
                redTv.setText("减免" + CommonUtils.formatMoney(newRedMoney) + "元");
                redTv.setTextColor(Color.parseColor("#030303"));
                redTv.setBackgroundColor(0);
                // With a coupon applied, handlePrice recomputes the combined saving. Without one,
                // the red money is capped at carPriceAll, rounded half-up to 2 places and shown as
                // the qb amount, and as the total only when qb is selected.
                if (CouponId!=null&&!CouponId.equals("")) {//选中优惠券的选择
                    handlePrice();
                }else {
                    if (carPriceAll - newRedMoney < 0) {
                        newRedMoney = carPriceAll;
                    }
                    BigDecimal b = new BigDecimal(newRedMoney);
                    double value = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                    if (type == 3) {
                        tvJMoneyAll.setText("" + CommonUtils.formatMoney(value));
                    }
                    tvJMoneyQb.setText("" + CommonUtils.formatMoney(value));
                }

            } else {

                // An empty or null list clears the red packet choice, resets the label from
                // redUseNumber, and either recomputes the coupon saving or zeroes the qb amount
                // and the total.
                listRedId.clear();
                newRedMoney = 0;
                // 筛选返回 重置红包 如果没有可用 则不变
                if (redUseNumber == 0) {
                    redTv.setText("无可用红包");
                    redTv.setBackgroundResource(R.drawable.bg_taocan_zw);
                    redTv.setTextColor(Color.parseColor("#999999"));
                } else {
                    redTv.setText(redUseNumber + "个红包可用");
                    redTv.setBackgroundResource(R.drawable.bg_taocan_use);
                    redTv.setTextColor(Color.parseColor("#C98E47"));
                }
                if (CouponId!=null&&!CouponId.equals("")) {//选中优惠券的选择
                    Log.e("==============","1");
                    handlePrice();
                }else {
                    tvJMoneyQb.setText("0");
                    tvJMoneyAll.setText("0");
                }
            }

        }
    }

    /**
     * Works out the qb row's saving: the coupon comes off first, then the red packets, on the base
     * chosen by CouponLimits. The result goes to tvJMoneyQb, and to tvJMoneyAll only when type is
     * 3; the grey red packet label is shown when no price is left for red packets.
     */
    private void handlePrice() {
        if (CouponLimits == 0) {
            // Discount coupon on originalPrice. For example, 400 with Discount "8" gives newPrice
            // 320 and yhqMoney 80; a red saving of 50 leaves 270, so the qb amount is 400 minus
            // 270, which is 130.
            if (CouponType == 1) {//折扣
                double biDou = BigDecimalUtils.round((Double.parseDouble(Discount) / 10), 4);
                double hz = BigDecimalUtils.mul2(originalPrice, biDou);
                newPrice = hz;
                couponPrice = newPrice;
                yhqMoney = originalPrice - newPrice;
                newPrice = newPrice - newRedMoney;
                // If the red packets use up the whole price, the price is held at 1 and the saving
                // shown is the full originalPrice; hbType 1 marks that there was no room for red
                // packets when none are chosen.
                if (newPrice <= 0) {
                    newPrice = 1;
                    if (newRedMoney == 0 || listRedId.size() <= 0) {
                        hbType = 1;
                        redTv.setText("无枫叶红包可减金额");
                        redTv.setBackgroundResource(R.drawable.bg_taocan_zw);
                        redTv.setTextColor(Color.parseColor("#999999"));
                    } else {
                        hbType = 0;
                    }
                    if (type == 3) {
                        tvJMoneyAll.setText("" + CommonUtils.formatMoney(originalPrice));
                    }
                    tvJMoneyQb.setText("" + CommonUtils.formatMoney(originalPrice));
                } else {
                    if (type == 3) {
                        tvJMoneyAll.setText(CommonUtils.formatMoney("" + BigDecimalUtils.sub("" + originalPrice, "" + newPrice, 2)));
                    }
                    tvJMoneyQb.setText(CommonUtils.formatMoney("" + BigDecimalUtils.sub("" + originalPrice, "" + newPrice, 2)));

                    // When the coupon saving reaches carPriceAll, for example yhqMoney 80 against
                    // carPriceAll 60, red packets have nothing left, so hbType becomes 1 and the
                    // label turns grey.
                    if (yhqMoney - carPriceAll < 0) {

                    } else {

                        hbType = 1;
                        redTv.setText("无枫叶红包可减金额");
                        redTv.setBackgroundResource(R.drawable.bg_taocan_zw);
                        redTv.setTextColor(Color.parseColor("#999999"));
                    }
                }

            } else if (CouponType == 0) {
                Log.e("==============", "" + originalPrice + "---" + CutPrice);
                // Cut coupon on originalPrice, rounded half-up to 2 places. For example, 400 minus
                // 50 gives 350; a red saving of 30 leaves 320, so the qb amount is 80. If the cut
                // exceeds the price, yhqMoney becomes originalPrice minus CouponPrice.
                double x = originalPrice - CutPrice;
                BigDecimal c = new BigDecimal(x);
                double xx = c.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                couponPrice = xx;
                if (x < 0) {
                    yhqMoney = originalPrice - CouponPrice;
                } else {
                    yhqMoney = CutPrice;
                }
                newPrice = xx;
                newPrice = newPrice - newRedMoney;
                Log.e("==============",  "" + newPrice);
                // When nothing is left, the floor price is CouponPrice for car-project coupons and
                // 1 otherwise, and the saving shown is originalPrice minus CouponPrice.
                if (newPrice <= 0) {
                    if (IsCarProject) {
                        newPrice = CouponPrice;
                    } else {
                        newPrice = 1;
                    }
                    Log.e("==============", "2");
                    if (newRedMoney == 0 || listRedId.size() <= 0) {
                        hbType = 1;
                        Log.e("==============", "3");
                        redTv.setText("无枫叶红包可减金额");
                        redTv.setBackgroundResource(R.drawable.bg_taocan_zw);
                        redTv.setTextColor(Color.parseColor("#999999"));
                    } else {
                        hbType = 0;
                    }
                    if (type == 3) {
                        tvJMoneyAll.setText("" + CommonUtils.formatMoney(originalPrice - CouponPrice));
                    }
                    tvJMoneyQb.setText("" + CommonUtils.formatMoney(originalPrice - CouponPrice));
                    Log.e("==============", "4");
                } else {
                    if (type == 3) {
                        tvJMoneyAll.setText(CommonUtils.formatMoney("" + BigDecimalUtils.sub("" + originalPrice, "" + newPrice, 2)));
                    }
                    tvJMoneyQb.setText(CommonUtils.formatMoney("" + BigDecimalUtils.sub("" + originalPrice, "" + newPrice, 2)));
                }
                // A cut at least as large as carPriceAll leaves no red packet room; this branch
                // turns only the label grey and does not change hbType.
                if (carPriceAll <= CutPrice) {
                    redTv.setText("无枫叶红包可减金额");
                    redTv.setBackgroundResource(R.drawable.bg_taocan_zw);
                    redTv.setTextColor(Color.parseColor("#999999"));
                }
            }
        }else if (CouponLimits == 1) {
            Log.e("------", "" + CouponType + "------" + carPriceAll + "------" + newCarPrice);
            // Discount coupon on carPriceAll. For example, 300 times 0.9 gives 270 and yhqMoney
            // 30; a red saving of 20 leaves 250, so the qb amount is 50. A negative remainder is
            // clamped to 0 and the full carPriceAll is shown.
            if (CouponType == 1) {//折扣
                double biDou = BigDecimalUtils.round((Double.parseDouble(Discount) / 10), 4);
                double hz = BigDecimalUtils.round(BigDecimalUtils.mul2(carPriceAll, biDou), 2);
                newCarPrice = hz;
                couponPrice = newCarPrice;
                yhqMoney = carPriceAll - newCarPrice;
                newCarPrice = newCarPrice - newRedMoney;
                Log.e("------", carPriceAll + "------" + newCarPrice);
                if (newCarPrice < 0) {
                    newCarPrice = 0;
                    if (type == 3) {
                        tvJMoneyAll.setText("" + CommonUtils.formatMoney(carPriceAll));
                    }
                    tvJMoneyQb.setText("" + CommonUtils.formatMoney(carPriceAll));
                } else {
                    Log.e("------", carPriceAll + "------" + newCarPrice);
                    if (type == 3) {
                        tvJMoneyAll.setText(CommonUtils.formatMoney("" + BigDecimalUtils.sub("" + carPriceAll, "" + newCarPrice, 2)));
                    }
                    tvJMoneyQb.setText(CommonUtils.formatMoney("" + BigDecimalUtils.sub("" + carPriceAll, "" + newCarPrice, 2)));
                }

            } else if (CouponType == 0) {

                // Cut coupon on carPriceAll: the coupon saving is CutPrice, or the whole
                // carPriceAll when the cut is larger. The grey label appears only when the cut is
                // larger and no red packets are chosen, and hbType is not changed in this branch.
                double x = carPriceAll - CutPrice;
                if (x < 0) {
                    yhqMoney = carPriceAll;
                } else {
                    yhqMoney = CutPrice;
                }
                BigDecimal c = new BigDecimal(x);
                double xx = c.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                newCarPrice = xx;
                couponPrice = newCarPrice;

                if (x < 0 && (newRedMoney == 0 || listRedId.size() <= 0)) {
                    redTv.setText("无枫叶红包可减金额");
                    redTv.setBackgroundResource(R.drawable.bg_taocan_zw);
                    redTv.setTextColor(Color.parseColor("#999999"));
                }
                newCarPrice = newCarPrice - newRedMoney;
                if (newCarPrice < 0) {
                    newCarPrice = 0;
                    if (type == 3) {
                        tvJMoneyAll.setText("" + CommonUtils.formatMoney(carPriceAll));
                    }
                    tvJMoneyQb.setText("" + CommonUtils.formatMoney(carPriceAll));
                } else {
                    if (type == 3) {
                        tvJMoneyAll.setText(CommonUtils.formatMoney("" + BigDecimalUtils.sub("" + carPriceAll, "" + newCarPrice, 2)));
                    }
                    tvJMoneyQb.setText(CommonUtils.formatMoney("" + BigDecimalUtils.sub("" + carPriceAll, "" + newCarPrice, 2)));
                }
            }
        }else {
            Log.e("------CouponId", "---" +CouponType+"----"+FirstDayRent +"-----" + CutPrice);
            // Any other limit handles only cut coupons, capped at FirstDayRent. For example,
            // FirstDayRent 80 and CutPrice 100 save 80, leaving carPriceAll minus 80 before red
            // packets; a discount coupon here leaves the views unchanged.
            if (CouponType == 0) {
                double c ;
                if (FirstDayRent<CutPrice) {
                    c = carPriceAll - FirstDayRent;
                    yhqMoney = FirstDayRent;
                }else {
                    c = carPriceAll - CutPrice;
                    yhqMoney = CutPrice;
                }

                BigDecimal c2 = new BigDecimal(c);
                double xx =  c2.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                newCarPrice = xx;
                couponPrice = newCarPrice;
                newCarPrice =newCarPrice - newRedMoney;
                Log.e("------CouponId", "" + newCarPrice);
                // Zero counts as used up here as well, so the saving shown is the full
                // carPriceAll.
                if (newCarPrice < 0 || newCarPrice == 0) {
                    newCarPrice = 0;
                    if (type == 3) {
                        tvJMoneyAll.setText("" + CommonUtils.formatMoney(carPriceAll));
                    }
                    tvJMoneyQb.setText("" + CommonUtils.formatMoney(carPriceAll));

                    if (newRedMoney == 0 || listRedId.size() <= 0) {
                        redTv.setText("无枫叶红包可减金额");
                        redTv.setBackgroundResource(R.drawable.bg_taocan_zw);
                        redTv.setTextColor(Color.parseColor("#999999"));
                    }
                } else {
                    if (type == 3) {
                        tvJMoneyAll.setText("" + CommonUtils.formatMoney(BigDecimalUtils.sub("" + carPriceAll, "" + newCarPrice, 2)));
                    }
                    tvJMoneyQb.setText("" + CommonUtils.formatMoney(BigDecimalUtils.sub("" + carPriceAll, "" + newCarPrice, 2)));
                }


            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectCoupons(EventSelectCoupons eventBusBean) {

        hbType = 0;
        // Records whether a coupon was applied before the event's fields overwrite CouponId,
        // because the branches below depend on that prior state.
        if (CouponId == null || CouponId.equals("")) {
            hadNoCoupon = 1;
        } else {
            hadNoCoupon = 0;
        }
        // The previous id is kept so that re-picking the same coupon can keep the chosen red
        // packets.
        String couponIdBefore = CouponId;

        CouponId = eventBusBean.getCouponId();
        CouponType = eventBusBean.getCouponType();
        CutPrice = eventBusBean.getCutPrice();
        Discount = eventBusBean.getDiscount();
        CouponName = eventBusBean.getCouponName();
        CouponLimits = eventBusBean.getCouponLimits();
        CouponPrice = eventBusBean.getCouponPrice();
        IsCarProject = eventBusBean.isCarProject();

        // An empty id from the chooser means no coupon, so the name and the coupon saving are
        // cleared along with it.
        if (TextUtils.isEmpty(CouponId)) {
            CouponId = "";
            CouponName = "";
            yhqMoney = 0;

        }


        // 没点选优惠券 *判断数据是否变化了
        if (TextUtils.isEmpty(CouponId)) {
            CouponId = "";
            CouponName = "";

            // Red packets are chosen but no coupon is picked now.
            if (newRedMoney != 0 && listRedId.size()>0) {

                Log.e("---==",""+hadNoCoupon +"--");
                // 原来没有 选无
                if (hadNoCoupon == 1) {
                    hadNoCoupon = 0;

                    CouponId = "";
                    // No coupon before or now, so the red packets stay and the total for qb is
                    // their saving. For example, sub(300, 300 minus 50) gives 50, or carPriceAll
                    // when the red saving exceeds it; tvJMoneyQb is not rewritten here.
                    if (carPriceAll - newRedMoney < 0) {
                        if (type == 3) {
                            tvJMoneyAll.setText("" + carPriceAll);
                        }
                    } else {
                        if (type == 3) {
                            tvJMoneyAll.setText("" + BigDecimalUtils.sub("" + carPriceAll, "" + (carPriceAll - newRedMoney), 2));
                        }
                    }

                } else {
                    // A coupon was removed, so the red packets chosen against it are dropped with
                    // a toast, the amounts are zeroed and both labels show their counts again.
                    if (listRedId!=null&&listRedId.size()>0){
                        ToastUtil.showToast("可用红包已刷新，请重新选择。");
                        listRedId.clear();
                        newRedMoney = 0;
                    }

                    tvJMoneyQb.setText("0");
                    if (type == 3) {
                        tvJMoneyAll.setText("0");
                    }
                    refreshDiscountTexts(0);
                }

            } else {

                // Neither a coupon nor red packets: the amounts are zeroed and both labels are
                // redrawn from the stored counts.
                tvJMoneyQb.setText("0");
                if (type == 3) {
                    tvJMoneyAll.setText("0");
                }
                refreshDiscountTexts(0);
            }

        } else {

            // A coupon is picked, so the "had no coupon" marker is reset.
            hadNoCoupon = 0;
            // 选有券
            if (couponIdBefore != null) {
                // Re-picking the same coupon keeps the red packets and only recomputes the saving.
                if (CouponId != null && CouponId.equals(couponIdBefore)) {
                            //id相等的情况
                        couponTv.setTextColor(Color.parseColor("#030303"));
                        couponTv.setBackgroundColor(0);
                        couponTv.setText(CouponName);
                        handlePrice();
                        return;

                }
            }

            //优惠券变更过程中主动取消红包
            if (listRedId!=null&&listRedId.size()>0){
                ToastUtil.showToast("可用红包已刷新，请重新选择。");
            }
            listRedId.clear();
            newRedMoney = 0;
            // 筛选返回 重置红包 如果没有可用 则不变
            if (redUseNumber == 0) {
                redTv.setText("无可用红包");
                redTv.setBackgroundResource(R.drawable.bg_taocan_zw);
                redTv.setTextColor(Color.parseColor("#999999"));
            } else {
                redTv.setText(redUseNumber + "个红包可用");
                redTv.setBackgroundResource(R.drawable.bg_taocan_use);
                redTv.setTextColor(Color.parseColor("#C98E47"));
            }


            couponTv.setTextColor(Color.parseColor("#030303"));
            couponTv.setBackgroundColor(0);
            couponTv.setText(CouponName);


            handlePrice();
        }

    }

    /**
     * Redraws the count labels: num 0 redraws both, 1 only the coupon label, 2 only the red packet
     * label, and other values do nothing. Both calls here pass 0.
     */
    private void refreshDiscountTexts(int num) {
        if (num == 0) {
            // 红包优惠券
            // 筛选返回 重置红包 如果没有可用 则不变
            if (redUseNumber == 0) {
                redTv.setText("无可用红包");
                redTv.setBackgroundResource(R.drawable.bg_taocan_zw);
                redTv.setTextColor(Color.parseColor("#999999"));
            } else {
                redTv.setText(redUseNumber + "个红包可用");
                redTv.setBackgroundResource(R.drawable.bg_taocan_use);
                redTv.setTextColor(Color.parseColor("#C98E47"));
            }
            // 筛选返回 重置优惠券 如果没有可用 则不变
            if (unused == 0) {
                couponTv.setText("无可用优惠券");
                couponTv.setBackgroundResource(R.drawable.bg_taocan_zw);
                couponTv.setTextColor(Color.parseColor("#999999"));
            } else {
                couponTv.setBackgroundResource(R.drawable.bg_taocan_use);
                couponTv.setTextColor(Color.parseColor("#C98E47"));
                couponTv.setText(unused + "张优惠券可用");
            }
        } else if (num == 1) {
            // 重置优惠券 如果没有可用 则不变
            if (unused == 0) {
                couponTv.setText("无可用优惠券");
                couponTv.setBackgroundResource(R.drawable.bg_taocan_zw);
                couponTv.setTextColor(Color.parseColor("#999999"));
            } else {
                couponTv.setBackgroundResource(R.drawable.bg_taocan_use);
                couponTv.setTextColor(Color.parseColor("#C98E47"));
                couponTv.setText(unused + "张优惠券可用");
            }
        } else if (num == 2) {
            // 筛选返回 重置红包 如果没有可用 则不变
            if (redUseNumber == 0) {
                redTv.setText("无可用红包");
                redTv.setBackgroundResource(R.drawable.bg_taocan_zw);
                redTv.setTextColor(Color.parseColor("#999999"));
            } else {
                redTv.setText(redUseNumber + "个红包可用");
                redTv.setBackgroundResource(R.drawable.bg_taocan_use);
                redTv.setTextColor(Color.parseColor("#C98E47"));
            }
        }

    }

    private void getMaxYh() {

        // The dialog is dismissed in both onNext and onError, so it stays up until this request
        // ends.
        loadingdialog.show();
        Map params = new HashMap<>();

        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);

        // The -1 default from init means the order had no insureEnum, so the key is omitted rather
        // than sent.
        if (insureEnum != -1) {
            params.put("insureEnum", "" + insureEnum);
        }
        params.put("UserId", sharedPreferences.getString("user_id", ""));
        params.put("ProductId", "" + getIntent().getStringExtra("productId"));
        params.put("YPickupCarTime", getIntent().getStringExtra("fStartTime"));
        params.put("YReturnCarTime", getIntent().getStringExtra("fEndTime"));
        // Pickup fields: without a pickup circle id, the place id comes from pcarryplaceId, the
        // type is "2" when isGet and "1" otherwise, and the city is get_city. With a circle id,
        // the type is "3" and the city falls back to get_city when the circle city is empty.
        if (getIntent().getStringExtra("g_getCircleId") == null || getIntent().getStringExtra("g_getCircleId").equals("")) {
            params.put("PcarryPlaceId", getIntent().getStringExtra("pcarryplaceId"));
            params.put("PickupDistributType", getIntent().getBooleanExtra("isGet", false) ? "2" : "1");
            params.put("PickupCity", getIntent().getStringExtra("get_city"));
        } else {
            params.put("PcarryPlaceId", getIntent().getStringExtra("g_getCircleId"));
            params.put("PickupDistributType", "3");
            if (getIntent().getStringExtra("g_getCircleCity") == null || getIntent().getStringExtra("g_getCircleCity").equals("")) {
                params.put("PickupCity", getIntent().getStringExtra("get_city"));
            } else {
                params.put("PickupCity", getIntent().getStringExtra("g_getCircleCity"));
            }
        }

        // Return fields follow the same rule using the back_ extras and the isBack flag.
        if (getIntent().getStringExtra("g_backCircleId") == null || getIntent().getStringExtra("g_backCircleId").equals("")) {
            params.put("RcarryPlaceId", getIntent().getStringExtra("rcarryplaceId"));
            params.put("ReturnDistributType", getIntent().getBooleanExtra("isBack", false) ? "2" : "1");
            params.put("ReturnCity", getIntent().getStringExtra("back_city"));
        } else {
            params.put("RcarryPlaceId", getIntent().getStringExtra("g_backCircleId"));
            params.put("ReturnDistributType", "3");
            if (getIntent().getStringExtra("g_backCircleCity") == null || getIntent().getStringExtra("g_backCircleCity").equals("")) {
                params.put("ReturnCity", getIntent().getStringExtra("back_city"));
            } else {
                params.put("ReturnCity", getIntent().getStringExtra("g_backCircleCity"));
            }
        }


        // SkuPackageId is sent as an empty string when the extra is missing, matching the check in
        // init that shows the ck row.
        params.put("SkuPackageId", getIntent().getStringExtra("SkuPackageId") != null ? getIntent().getStringExtra("SkuPackageId") : "");
        params.put("PickupPlace", getIntent().getStringExtra("get_address"));
        params.put("ReturnPlace", getIntent().getStringExtra("back_address"));
        params.put("ProtectionMoney", getIntent().getStringExtra("ProtectionMoney"));

        Log.e("-----", new Gson().toJson(params));
        subscription = ApiManager.getInstence().getDailyService(this)
                .getDiscountCenter(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DiscountCenterBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the content views keep the visibility the layout gives them,
                        // because only a success response makes them visible below.
                        loadingdialog.dismiss();
                        ToastUtil.showToast("当前网络不可用，请稍后再试");

                        if (e instanceof retrofit2.adapter.rxjava.HttpException) {

                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());

                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(DiscountCenterBean bean) {
                        loadingdialog.dismiss();
                        Log.e("-----", new Gson().toJson(bean));
                        if ("0000".equals(bean.getCode())) {
                            //套餐  --> 表示无可用的套餐
                            if (bean.getData().getBestPackage() == null || bean.getData().getBestPackage().getId() == null || bean.getData().getBestPackage().getId().equals("0") || bean.getData().getBestPackage().getId().equals("")) {

                                llTc.setVisibility(View.GONE);
                            } else {
                                bindRuleId = bean.getData().getBestPackage().getId();
                                llTc.setVisibility(View.VISIBLE);
                                tvJMoneyTc.setText(CommonUtils.formatMoney(bean.getData().getBestPackage().getDiscountAmount()));
                                BindDayDiscount = bean.getData().getBestPackage().getDiscount();
                                isDayDiscount = bean.getData().getBestPackage().getDiscountType();
                                tvNameTc.setText(bean.getData().getBestPackage().getName());

                            }


                            // 活动
                            if (bean.getData().getPromotionalActivities() == null || bean.getData().getPromotionalActivities().getActivityCode() == null || bean.getData().getPromotionalActivities().getActivityCode().equals("0") || bean.getData().getPromotionalActivities().getActivityCode().equals("")) {
                                llHd.setVisibility(View.GONE);

                            } else {
                                llHd.setVisibility(View.VISIBLE);
                                tvJMoneyHd.setText(CommonUtils.formatMoney(bean.getData().getPromotionalActivities().getPreAmount()));
                                tvNameHd.setText(bean.getData().getPromotionalActivities().getActivityName());
                                activityCode = bean.getData().getPromotionalActivities().getActivityCode();
                                PromotionData = new Gson().toJson(bean.getData().getPromotionalActivities());
                            }
                            //卡券
                            if (bean.getData().getBestCoupon() != null && type != 3) {
                                tvJMoneyQb.setText("" + CommonUtils.formatMoney(bean.getData().getBestCoupon().getAllDiscountAmount()));
                                yhqMoney = bean.getData().getBestCoupon().getDiscountAmount();

                                CouponName = bean.getData().getBestCoupon().getName();
                                CouponType = bean.getData().getBestCoupon().getDiscountType();
                                CouponId = bean.getData().getBestCoupon().getId() == null ? "" : bean.getData().getBestCoupon().getId();
                                if (CouponId.equals("0")) {
                                    CouponId = "";
                                }
                                CouponLimits = bean.getData().getBestCoupon().getCouponLimits();
                                Discount = bean.getData().getBestCoupon().getDiscount();
                                IsCarProject = bean.getData().getBestCoupon().isCarProject();
                                CouponPrice = bean.getData().getBestCoupon().getCouponPrice();
                                CutPrice = bean.getData().getBestCoupon().getDiscountAmount();



                                // For car-project coupons the cut includes CouponPrice. For
                                // example, a discount of 50 with a coupon price of 20 gives
                                // CutPrice 70.
                                if (IsCarProject) {
                                    CutPrice = CutPrice+CouponPrice;
                                }
                                // The red packet choice is replaced by the server's suggestion,
                                // given as a JSON array of ids; a null or empty array leaves the
                                // list empty.
                                listRedId.clear();
                                newRedMoney = bean.getData().getBestCoupon().getRedEnvelopeDiscountAmount();

                                List<String> hongbaoId = new Gson().fromJson(bean.getData().getBestCoupon().getRedEnvelopeIds(), new TypeToken<List<String>>() {
                                }.getType());

                                if (hongbaoId != null && hongbaoId.size() > 0) {
                                    listRedId.addAll(hongbaoId);
                                }


                                if (CouponId != null && !CouponId.equals("") && !CouponId.equals("0")) {
                                    couponTv.setTextColor(Color.parseColor("#030303"));
                                    couponTv.setBackgroundColor(0);
                                    couponTv.setText(CouponName);
                                } else {
                                    // This label depends on unused, which is still 0 if the coupon
                                    // count response has not arrived yet.
                                    if (unused == 0) {
                                        couponTv.setText("无可用优惠券");
                                        couponTv.setBackgroundResource(R.drawable.bg_taocan_zw);
                                        couponTv.setTextColor(Color.parseColor("#999999"));
                                    } else {
                                        couponTv.setBackgroundResource(R.drawable.bg_taocan_use);
                                        couponTv.setTextColor(Color.parseColor("#C98E47"));
                                        couponTv.setText(unused + "张优惠券可用");
                                    }
                                }

                                //红包状态

                                if (listRedId.size() > 0) {
                                    redTv.setText("减免" + CommonUtils.formatMoney(newRedMoney) + "元");
                                    redTv.setTextColor(Color.parseColor("#030303"));
                                    redTv.setBackgroundColor(0);
                                }else {
                                    if (redUseNumber == 0) {
                                        redTv.setText("无可用红包");
                                        redTv.setBackgroundResource(R.drawable.bg_taocan_zw);
                                        redTv.setTextColor(Color.parseColor("#999999"));
                                    } else {

                                        // Without suggested red packets, the count is offered only
                                        // when the best coupon's total saving is below
                                        // carPriceAll; otherwise nothing is left for red packets.
                                        if (bean.getData().getBestCoupon().getAllDiscountAmount() < carPriceAll) {
                                            redTv.setText(redUseNumber + "个红包可用");
                                            redTv.setBackgroundResource(R.drawable.bg_taocan_use);
                                            redTv.setTextColor(Color.parseColor("#C98E47"));
                                        } else {
                                            redTv.setText("无枫叶红包可减金额");
                                            redTv.setBackgroundResource(R.drawable.bg_taocan_zw);
                                            redTv.setTextColor(Color.parseColor("#999999"));
                                        }


                                    }
                                }
                            }

                            if (bean.getData().getMemberEquity() != null) {

                                // The hy row is shown only when the member benefit is usable and
                                // worth more than 0; its name is set whenever member data is
                                // present, and a null member object leaves the row as it was.
                                if (bean.getData().getMemberEquity().getCanUse() == 1) {
                                    if (bean.getData().getMemberEquity().getDiscountAmount() > 0) {

                                        tvJMoneyHy.setText(CommonUtils.formatMoney(bean.getData().getMemberEquity().getDiscountAmount()));
                                        llHy.setVisibility(View.VISIBLE);
                                    } else {
                                        tvJMoneyHy.setText(CommonUtils.formatMoney("0"));
                                        llHy.setVisibility(View.GONE);
                                    }
                                } else {
                                    tvJMoneyHy.setText(CommonUtils.formatMoney("0"));
                                    llHy.setVisibility(View.GONE);
                                }
                                tvNameHy.setText(bean.getData().getMemberEquity().getName());
                            }

                            // The ck row shows the "no card" state when there is no commodity, its
                            // id is null, empty or "0", or its money text is "0", "0.0" or "0.00".
                            // Otherwise the card's fields are stored for posting.
                            if (bean.getData().getTiktokCommodity() == null) {
                                tvJMoneyCk.setText(CommonUtils.formatMoney("0"));
                                rl_hx.setVisibility(View.GONE);
                                iv_ck_right.setVisibility(View.VISIBLE);
                                tv_name_ck.setText("无可用次卡");
                                tv_name_ck.setTextColor(Color.parseColor("#999999"));
                            } else if (bean.getData().getTiktokCommodity().getCommodityid() == null || bean.getData().getTiktokCommodity().getCommodityid().equals("") || bean.getData().getTiktokCommodity().getCommodityid().equals("0") || bean.getData().getTiktokCommodity().getTiktokCommodityPreferentialMoney().equals("0") || bean.getData().getTiktokCommodity().getTiktokCommodityPreferentialMoney().equals("0.0") || bean.getData().getTiktokCommodity().getTiktokCommodityPreferentialMoney().equals("0.00")) {
                                tvJMoneyCk.setText(CommonUtils.formatMoney("0"));
                                rl_hx.setVisibility(View.GONE);
                                iv_ck_right.setVisibility(View.VISIBLE);
                                tv_name_ck.setText("无可用次卡");
                                tv_name_ck.setTextColor(Color.parseColor("#999999"));
                            } else {
                                tvJMoneyCk.setText(CommonUtils.formatMoney(bean.getData().getTiktokCommodity().getTiktokCommodityPreferentialMoney()));
                                rl_hx.setVisibility(View.VISIBLE);
                                iv_ck_right.setVisibility(View.GONE);
                                tvCkNumber.setText("共核销" + CommonUtils.formatMoney(bean.getData().getTiktokCommodity().getSecondarycards_number()) + "次");
                                tv_name_ck.setText(bean.getData().getTiktokCommodity().getTrade_name());
                                tv_name_ck.setTextColor(Color.parseColor("#333333"));
                                Commodityid = bean.getData().getTiktokCommodity().getCommodityid();
                                Secondarycards_number = bean.getData().getTiktokCommodity().getSecondarycards_number();
                                Trade_name = bean.getData().getTiktokCommodity().getTrade_name();
                                cKInsuranceName = bean.getData().getTiktokCommodity().getInsuranceName();
                                CommodityType = bean.getData().getTiktokCommodity().getPurchaseChannels();
                                // The purchase channel picks the badge icon: 1, 2 and 5 each have
                                // one, and other values hide it. selectCk uses the same mapping.
                                if (bean.getData().getTiktokCommodity().getPurchaseChannels() == 1) {
                                    iv_ck_type.setVisibility(View.VISIBLE);
                                    iv_ck_type.setImageResource(R.drawable.image_ck_dy);
                                } else if (bean.getData().getTiktokCommodity().getPurchaseChannels() == 2) {
                                    iv_ck_type.setVisibility(View.VISIBLE);
                                    iv_ck_type.setImageResource(R.drawable.image_ck_ail);
                                } else if (bean.getData().getTiktokCommodity().getPurchaseChannels() == 5) {
                                    iv_ck_type.setVisibility(View.VISIBLE);
                                    iv_ck_type.setImageResource(R.drawable.image_ck_qy);
                                } else {
                                    iv_ck_type.setVisibility(View.GONE);
                                }
                            }

                            // The fyk amount is written only when it is non-zero; otherwise the
                            // row keeps its current text.
                            if (bean.getData().getFyCard()!=null&&bean.getData().getFyCard().getDiscountAmount()!=0){
                               tvJMoneyFyk.setText( ""+bean.getData().getFyCard().getDiscountAmount());
                            }

                            // Marks the server's recommended row; best type 0 hides the marks of
                            // the first five rows and leaves the fyk mark untouched.
                            if (bean.getData().getBest().getType() == 0) {
                                ivImageZdHd.setVisibility(View.GONE);
                                ivImageZdTc.setVisibility(View.GONE);
                                ivImageZdQb.setVisibility(View.GONE);
                                ivImageZdHy.setVisibility(View.GONE);
                                iv_image_ck.setVisibility(View.GONE);
                            } else if (bean.getData().getBest().getType() == 1) {

                                ivImageZdHd.setVisibility(View.VISIBLE);
                            } else if (bean.getData().getBest().getType() == 2) {
                                ivImageZdTc.setVisibility(View.VISIBLE);
                            } else if (bean.getData().getBest().getType() == 3) {
                                ivImageZdQb.setVisibility(View.VISIBLE);
                            } else if (bean.getData().getBest().getType() == 4) {
                                ivImageZdHy.setVisibility(View.VISIBLE);
                            } else if (bean.getData().getBest().getType() == 5) {
                                iv_image_ck.setVisibility(View.VISIBLE);
                            } else if (bean.getData().getBest().getType() == 6) {
                                iv_image_fy_cjk.setVisibility(View.VISIBLE);
                            }


                            // 已选的活动或套餐失效时改选最大优惠

                            if (type == 1) {
                                if (bean.getData().getPromotionalActivities() == null || bean.getData().getPromotionalActivities().getActivityCode() == null || bean.getData().getPromotionalActivities().getActivityCode().equals("0") || bean.getData().getPromotionalActivities().getActivityCode().equals("")) {
                                    type = bean.getData().getBest().getType();
                                    typeChanged = 1;
                                } else {
                                    if (getIntent().getStringExtra("activityCode") == null || !activityCode.equals(getIntent().getStringExtra("activityCode"))) {
                                        type = bean.getData().getBest().getType();
                                        typeChanged = 1;
                                    }

                                }
                            } else if (type == 2) {
                                // If tc was passed in but the package is gone, or its id differs
                                // from bindRuleId, the selection is switched to the server's best.
                                if (bean.getData().getBestPackage() == null || bean.getData().getBestPackage().getId() == null || bean.getData().getBestPackage().getId().equals("0") || bean.getData().getBestPackage().getId().equals("")) {
                                    type = bean.getData().getBest().getType();
                                    typeChanged = 1;
                                } else {
                                    if (bindRuleId == null || !bindRuleId.equals("" + bean.getData().getBestPackage().getId())) {
                                        type = bean.getData().getBest().getType();
                                        typeChanged = 1;
                                    }
                                }
                            }

                            // Writes the caption and total for the final type. The setType call
                            // that follows then re-checks the row and overwrites the caption with
                            // its own wording; for type 0 it clears every row and leaves type at
                            // 0.
                            if (type == 0) {
                                tv_yh_d_text.setText("未选择优惠");
                                tvJMoneyAll.setText("0");
                            } else if (type == 1) {
                                tv_yh_d_text.setText("已选枫叶特惠优惠");
                                tvJMoneyAll.setText(tvJMoneyHd.getText().toString());
                            } else if (type == 2) {
                                tv_yh_d_text.setText("已选超值套餐优惠");
                                tvJMoneyAll.setText(tvJMoneyTc.getText().toString());
                            } else if (type == 3) {
                                tv_yh_d_text.setText("已选券包减免优惠");
                                tvJMoneyAll.setText(tvJMoneyQb.getText().toString());
                            } else if (type == 4) {
                                tv_yh_d_text.setText("已选会员优惠");
                                tvJMoneyAll.setText(tvJMoneyHy.getText().toString());
                            } else if (type == 5) {
                                tv_yh_d_text.setText("已选枫叶次卡");
                                tvJMoneyAll.setText(tvJMoneyCk.getText().toString());
                            } else if (type == 6) {
                                tv_yh_d_text.setText("已选枫叶超级卡");
                                tvJMoneyAll.setText(tvJMoneyFyk.getText().toString());
                            }

                            setType(type, true);
                            sl_main.setVisibility(View.VISIBLE);
                            rl_buttom.setVisibility(View.VISIBLE);
                            rl1.setVisibility(View.VISIBLE);


                            // When a stale selection was replaced, the new choice is posted at
                            // once with the same steps as the confirm button, but the screen stays
                            // open.
                            if (typeChanged == 1) {
                                ToastUtil.showToast("优惠信息已变更，已为您重新选择最大优惠");
                                DataFilterate();
                                try {
                                    allYhMoney = Double.parseDouble("" + tvJMoneyAll.getText().toString());
                                } catch (Exception e) {
                                    allYhMoney = 0;
                                }
                                EventBus.getDefault().post(new EventDiscountCenterOk(type, bindRuleId, BindDayDiscount, isDayDiscount,
                                        CouponName, CouponType, CouponId, CutPrice,
                                        Discount, listRedId, newRedMoney, activityCode, PromotionData, allYhMoney, yhqMoney,
                                        CouponPrice, IsCarProject, CouponLimits,Commodityid,Trade_name,cKInsuranceName,Secondarycards_number,CommodityType));
                            }

                        } else {
                            ToastUtil.showToast(bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Before posting, clears the fields of every kind except the selected one. Type 3 keeps the
     * coupon and red packet fields, type 1 keeps the activity fields, type 2 the package fields
     * and type 5 the card fields; type 6 has no branch, so nothing is cleared, and CommodityType
     * is left as is in every branch.
     */
    private void DataFilterate() {
        // 清除当前所选优惠类型以外的数据
        if (type == 0) {
            IsCarProject = false;
            bindRuleId = "";
            BindDayDiscount = "0";
            isDayDiscount = 0;
            CouponName = "";
            CouponType = 0;
            CouponId = "";
            CutPrice = 0;
            Discount = "";
            listRedId.clear();
            newRedMoney = 0;
            activityCode = "";
            PromotionData = "";
            yhqMoney = 0;
            Commodityid = "";
            Secondarycards_number = "";
            Trade_name = "";
            cKInsuranceName = "";
        } else if (type == 1) {
            IsCarProject = false;
            bindRuleId = "";
            BindDayDiscount = "0";
            isDayDiscount = 0;
            CouponName = "";
            CouponType = 0;
            CouponId = "";
            CutPrice = 0;
            Discount = "";
            listRedId.clear();
            newRedMoney = 0;
            yhqMoney = 0;
            Commodityid = "";
            Trade_name = "";
            cKInsuranceName = "";
            Secondarycards_number = "";
        } else if (type == 2) {
            IsCarProject = false;
            CouponName = "";
            CouponType = 0;
            CouponId = "";
            CutPrice = 0;
            Discount = "";
            listRedId.clear();
            newRedMoney = 0;
            activityCode = "";
            PromotionData = "";
            yhqMoney = 0;
            Commodityid = "";
            Trade_name = "";
            cKInsuranceName = "";
            Secondarycards_number = "";
        } else if (type == 3) {
            bindRuleId = "";
            BindDayDiscount = "0";
            isDayDiscount = 0;
            activityCode = "";
            PromotionData = "";
            Commodityid = "";
            Trade_name = "";
            cKInsuranceName = "";
            Secondarycards_number = "";
        } else if (type == 4) {
            IsCarProject = false;
            bindRuleId = "";
            BindDayDiscount = "0";
            isDayDiscount = 0;
            CouponName = "";
            CouponType = 0;
            CouponId = "";
            CutPrice = 0;
            Discount = "";
            listRedId.clear();
            newRedMoney = 0;
            activityCode = "";
            PromotionData = "";
            yhqMoney = 0;
            Commodityid = "";
            Trade_name = "";
            cKInsuranceName = "";
            Secondarycards_number = "";
        } else if (type == 5) {
            IsCarProject = false;
            bindRuleId = "";
            BindDayDiscount = "0";
            isDayDiscount = 0;
            CouponName = "";
            CouponType = 0;
            CouponId = "";
            CutPrice = 0;
            Discount = "";
            listRedId.clear();
            newRedMoney = 0;
            activityCode = "";
            PromotionData = "";
            yhqMoney = 0;
        }
    }

    private void ScDiscountCenterPageView() {

        // The page-view event is sent with an empty property object.
        JSONObject properties = new JSONObject();

        SensorsDataAPI.sharedInstance().track("DiscountCenterPageView", properties);

    }

    private void ScDiscountCenterConfirmClick(String preferential_amount, String preferential_type, String cost_detail) {

        // JSONObject.put declares JSONException, so the tracking is wrapped and a failure is only
        // printed.
        try {
            JSONObject properties = new JSONObject();

            properties.put("preferential_amount", preferential_amount);
            properties.put("preferential_type", preferential_type);
            properties.put("cost_detail", cost_detail);
            // module_ownership is passed through from the caller's Intent extra as it is.
            properties.put("module_ownership", getIntent().getStringExtra("module_ownership"));

            SensorsDataAPI.sharedInstance().track("DiscountCenterConfirmClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the stored request so its callbacks do not touch views after destroy, then
        // unregisters so no more events arrive.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectCk(EventCk eventBusBean) {

        // Applies the card picked in the card chooser: the card fields and badge are updated and
        // the filled row is shown. The total follows only when the ck row is already selected; the
        // row selection itself does not change.
        if (eventBusBean != null) {

            Commodityid = eventBusBean.getCommodityid();
            Trade_name = eventBusBean.getTrade_name();
            cKInsuranceName = eventBusBean.getcKInsuranceName();
            Secondarycards_number = eventBusBean.getSecondarycards_number();
            CommodityType = eventBusBean.getcKType();
            if (eventBusBean.getcKType() == 1) {
                iv_ck_type.setVisibility(View.VISIBLE);
                iv_ck_type.setImageResource(R.drawable.image_ck_dy);
            } else if (eventBusBean.getcKType() == 2) {
                iv_ck_type.setVisibility(View.VISIBLE);
                iv_ck_type.setImageResource(R.drawable.image_ck_ail);
            } else if (eventBusBean.getcKType() == 5) {
                iv_ck_type.setVisibility(View.VISIBLE);
                iv_ck_type.setImageResource(R.drawable.image_ck_qy);
            } else {
                iv_ck_type.setVisibility(View.GONE);
            }

            tvJMoneyCk.setText(CommonUtils.formatMoney(eventBusBean.getcKMoney()));
            rl_hx.setVisibility(View.VISIBLE);
            iv_ck_right.setVisibility(View.GONE);
            tvCkNumber.setText("共核销" + CommonUtils.formatMoney(Secondarycards_number) + "次");
            tv_name_ck.setText(Trade_name);
            tv_name_ck.setTextColor(Color.parseColor("#333333"));

            if (type == 5) {
                tvJMoneyAll.setText(tvJMoneyCk.getText().toString());
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including returns from the chooser screens, so the page view is
        // reported each time the screen comes back.
        BurialPointUtils.fyCarPageView("0005", DiscountCenterActivity.this);
    }

}
