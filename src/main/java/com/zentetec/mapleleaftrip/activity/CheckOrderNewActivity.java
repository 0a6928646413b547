package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.CheckOrderCancelAdapter;
import com.zentetec.mapleleaftrip.adapter.CheckOrderMemberEquityAdapter;
import com.zentetec.mapleleaftrip.adapter.CheckOrderOfflineAdapter;
import com.zentetec.mapleleaftrip.adapter.CheckOrderServiceListAdapter;
import com.zentetec.mapleleaftrip.model.AgreementModel;
import com.zentetec.mapleleaftrip.model.Enjoyment;
import com.zentetec.mapleleaftrip.model.OrderTaoCanBean;
import com.zentetec.mapleleaftrip.model.ProductDetail;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.CheckOrderDetailsBottomDialog;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.PayWxAliDialog;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Order confirmation screen. It holds the rental times, price parts, discount choices (coupon, red
 * packet, member, balance), optional black label service and the rental contract link. Views are
 * injected by ButterKnife.
 */
public class CheckOrderNewActivity extends BaseActivity {
    private static final String TAG = "CheckOrderActivity";

    @BindView(R.id.iv_zcyj)
    ImageView iv_zcyj;

    @BindView(R.id.iv_bzgz)
    ImageView iv_bzgz;
    @BindView(R.id.tv_ck_bx_name)
    TextView tv_ck_bx_name;
    @BindView(R.id.tv_money_yh)
    TextView tv_money_yh;
    @BindView(R.id.tv_ee)
    TextView tv_ee;
    @BindView(R.id.tv_hy_name_qy_number)
    TextView tv_hy_name_qy_number;
    @BindView(R.id.tv_bzgz)
    TextView tvBzgz;
    @BindView(R.id.tv_mf)
    TextView tv_mf;
    @BindView(R.id.tv_old_all_cash)
    TextView tv_old_all_cash;
    @BindView(R.id.sl_main)
    NestedScrollView sl_main;
    @BindView(R.id.tv_item_3)
    TextView tv_item_3;
    @BindView(R.id.tv_item_6)
    TextView tv_item_6;
    @BindView(R.id.tv_mh_ts)
    TextView tv_mh_ts;
    @BindView(R.id.rl_hb)
    RelativeLayout rl_hb;
    @BindView(R.id.iv_image_ss)
    ImageView iv_image_ss;
    @BindView(R.id.iv_image_yh)
    ImageView iv_image_yh;
    @BindView(R.id.tv_money_details)
    TextView tv_money_details;
    @BindView(R.id.ll_tc)
    LinearLayout ll_tc;
    @BindView(R.id.ll_card_bx)
    LinearLayout ll_card_bx;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    private String tc_show = "0";
    private String tc_show_w = "0";
    @BindView(R.id.iv_xianxia)
    ImageView ivXianxia;
    @BindView(R.id.iv_gd)
    ImageView iv_gd;
    @BindView(R.id.tv_mx_text)
    TextView tv_mx_text;
    @BindView(R.id.tv_pay_text)
    TextView tv_pay_text;
    @BindView(R.id.ll_dd)
    LinearLayout ll_dd;
    int zs = 0;
    private ProductDetail productDetails;
    private List<ProductDetail.MemberJsonBean.ResultBean.NowGradeListBean> listBeans = new ArrayList<>();

    String vipUrl2;
    private String fStartTime;//取车时间
    private String fEndTime;//还车时间
    int isDayDiscount;
    String gName;
    @BindView(R.id.rv_offline)
    RecyclerView rv_offline;
    @BindView(R.id.view_bg)
    View view_bg;
    @BindView(R.id.rv_cancel)
    RecyclerView rv_cancel;
    private String Discount;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.iv_hy_no_xz)
    ImageView iv_hy_no_xz;
    @BindView(R.id.rl_hy_qy)
    RecyclerView rl_hy_qy;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.ll_main_bg)
    LinearLayout ll_main_bg;
    @BindView(R.id.rl_to_pay)
    RelativeLayout rl_to_pay;
    @BindView(R.id.tv_all_cash)
    TextView tv_all_cash;
    String all_cash = "";

    private List<ProductDetail.ProductDetailsBean.CancelOrderBean>  cancelOrderBeanList=new ArrayList<>();
    private List<ProductDetail.ProductDetailsBean.RentalDepositBean.OfflineDepositBean.OfflineInfoBean> offlineInfoBeanArrayList=new ArrayList<>();
    List<Enjoyment.InevitablyCopywritingBean.ReliefSuccessCopyBean> DepositList=new ArrayList<>();
    private boolean mYType = false;

    private List<Integer> selectPosion = new ArrayList<Integer>();
    private int oop;
    private int type = 0;
    private double allYhMoney;
    private int yJXzType = 1;
    @BindView(R.id.rl_yd)
    RelativeLayout rlYd;
    @BindView(R.id.tv_day)
    TextView tvDay;
    //优惠券
    @BindView(R.id.choose_coupons_rlv)
    RelativeLayout chooseCouponsLRlv;
    @BindView(R.id.choose_coupons_cb)
    CheckBox chooseCouponsCb;
    @BindView(R.id.choose_coupons_ll)
    LinearLayout chooseCouponsll;
    @BindView(R.id.coupon_iv)
    ImageView coupon_iv;
    @BindView(R.id.coupon_tv)
    TextView couponTv;
    private double yhqMoney;//优惠券金额
    //红包
    @BindView(R.id.choose_red_rlv)
    RelativeLayout chooseRedRlv;
    @BindView(R.id.choose_red_cb)
    CheckBox chooseRedCb;
    @BindView(R.id.red_iv)
    ImageView red_iv;
    @BindView(R.id.red_tv)
    TextView redTv;
    private double newRedMoney;//红包金额
    //会员
    @BindView(R.id.choose_vip_rlv)
    RelativeLayout chooseVipRlv;
    @BindView(R.id.choose_vip_cb)
    CheckBox chooseVipCb;
    @BindView(R.id.vip_level_tv)
    TextView vipLevelTv;
    @BindView(R.id.tv_vip_jm)
    TextView tvVipJm;
    private String redCouponAllMoney;//总共金额
    private double newPrice;//实付金额
    private double originalPrice;//原价

    /**
     * Holds either 0.0 or BlackLabelPrice, depending on whether the black label row is selected in
     * rl_hb.
     */
    private double allBlackLabelPrice = 0.0;// 已选黑标费用
    private double BlackLabelPrice = 0.0;// 黑标费用
    private String offline = "1";
    private String city = "";
    private String pickupMoney = "0";
    private String dropoffMoney = "0";
    private List<OrderTaoCanBean.DataBean> dataBeanList = new ArrayList<>();
    private String productId; //商品id
    private String mobileType = "";
    private String equipmentNum = "";
    private String productImage;
    private double CouponPrice;
    private double CutPrice;
    private int WalletIsUse;
    private int RedPacketIsUse;
    private int CouponIsUse;
    private int CouponType;
    private String CouponName;
    private int CouponLimits;
    private Double nightPay;
    private double newCarPrice;
    private double maxYhT;
    private double redMaxMoney;
    private int redUseNumber;
    private Double payMoney;
    private LocationClient locationClient;
    private double latitude;
    private double longitude;
    private String activityCode;
    private List<String> listRedId=new ArrayList<>();
    /**
     * 0 means the black label service is not chosen and 1 means it is. It is toggled only in
     * rl_hb.
     */
    private int hbType=0;
    private String Commodityid="";
    private String Trade_name="";
    private String Secondarycards_number="";
    private String userhongbaoidlist="";
    Loadingdialog loadingdialog;
    /**
     * The handler is created while the activity is being constructed, so it is bound to that
     * thread's looper. Every message it receives reloads the service info. The message's what and
     * contents are ignored, so any sender triggers the same reload.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getServiceInfo();
        }
    };

    private String g_getCircleId= "";
    private String g_backCircleId= "";

    private String g_getCircleCity= "";//取车城市
    private String g_backCircleCity= "";//还车城市

    @BindView(R.id.recycler_service)
    RecyclerView serviceRecycler;
    @BindView(R.id.ll_yh)
    LinearLayout ll_yh;
    @BindView(R.id.iv_hb_jys)
    ImageView iv_hb_jys;//黑标是否选择
    @BindView(R.id.ll_hb_yes)
    LinearLayout ll_hb_yes;
    @BindView(R.id.ll_hb_no)
    RelativeLayout ll_hb_no;
    @BindView(R.id.tv_hb_money)
    TextView tv_hb_money;
    @BindView(R.id.tv_hb_age)
    TextView tv_hb_age;

    private int ActivityIsUse;
    String BindDayDiscount;
    private int BindRuleIsUse;
    BigDecimal CarDeposit;
    BigDecimal CutCarDeposit;
    private double FirstDayRent;
    private Enjoyment.FreeDepositSuccessBean FreeDepositSuccess;
    private boolean IsCarProject;
    private int MemberIsUse;
    private String OutRequestNo;
    private Enjoyment.PartialReliefOKBean PartialReliefOK;
    private String PromotionData;
    BigDecimal RegulationsDeposit;
    private String bindRuleId;
    private String cKInsuranceName;
    private double carPriceAll;
    private CheckOrderCancelAdapter checkOrderCancelAdapter;
    private CheckOrderMemberEquityAdapter checkOrderMemberEquityAdapter;
    private CheckOrderOfflineAdapter checkOrderOfflineAdapter;
    private CheckOrderServiceListAdapter checkOrderServiceAdapter;
    private double couponPrice;
    private Enjoyment data;
    private long days;
    CheckOrderDetailsBottomDialog detailsBottomDialogMore;
    CheckOrderDetailsBottomDialog detailsBottomDialogSm;
    @BindView(R.id.et_invitation_employees)
    EditText etInvitationEmployees;
    private String hbH5Url;
    private Enjoyment.InevitablyCopywritingBean inevitablyCopywritingBean;
    private String insuranceExplain;
    private String insuranceType;
    private String insuranceTypeName;
    @BindView(R.id.iv_car_img)
    ImageView ivCarImg;
    @BindView(R.id.iv_zhima)
    ImageView ivZhiMa;
    @BindView(R.id.ll_xianxia)
    LinearLayout llXianxia;
    @BindView(R.id.ll_zhima)
    LinearLayout llZhima;
    @BindView(R.id.ll_hb_wh)
    LinearLayout ll_hb_wh;
    @BindView(R.id.ll_hy_qy)
    LinearLayout ll_hy_qy;
    @BindView(R.id.ll_label)
    LinearLayout ll_label;
    @BindView(R.id.ll_money_zh)
    LinearLayout ll_money_zh;
    @BindView(R.id.ll_money_zw)
    LinearLayout ll_money_zw;
    @BindView(R.id.ll_yh_xz)
    LinearLayout ll_yh_xz;
    @BindView(R.id.ll_zw_gd)
    LinearLayout ll_zw_gd;
    private String nightDj;
    String nowGradeId;
    PayWxAliDialog payWxAliDialog;
    @BindView(R.id.rl_xianxia)
    RelativeLayout rlXianxia;
    @BindView(R.id.rl_zhima)
    RelativeLayout rlZhima;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.rl_go_yh_center)
    RelativeLayout rl_go_yh_center;
    private Double serviceMoney;
    private Double serviceMoneyJC;
    private Subscription subscription;
    SuggestionSearch suggestionSearch;
    private int tcType;
    @BindView(R.id.tv_back_address)
    TextView tvBackAddress;
    @BindView(R.id.tv_back_car_date)
    TextView tvBackCarDate;
    @BindView(R.id.tv_back_car_time)
    TextView tvBackCarTime;
    @BindView(R.id.tv_back_car_week)
    TextView tvBackCarWeek;
    @BindView(R.id.tv_car_price)
    TextView tvCarPrice;
    @BindView(R.id.tv_car_price_gray)
    TextView tvCarPriceGray;
    @BindView(R.id.tv_car_price_gray1)
    TextView tvCarPriceGray1;
    @BindView(R.id.tv_carname)
    TextView tvCarname;
    @BindView(R.id.tv_clyajin_label)
    TextView tvClyajinLabel;
    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;
    @BindView(R.id.tv_get_back_service_price)
    TextView tvGetBackServicePrice;
    @BindView(R.id.tv_get_car_date)
    TextView tvGetCarDate;
    @BindView(R.id.tv_get_car_time)
    TextView tvGetCarTime;
    @BindView(R.id.tv_get_car_week)
    TextView tvGetCarWeek;
    @BindView(R.id.tvJs)
    TextView tvJs;
    @BindView(R.id.tv_label1)
    TextView tvLabel1;
    @BindView(R.id.tv_label2)
    TextView tvLabel2;
    @BindView(R.id.tv_label3)
    TextView tvLabel3;
    @BindView(R.id.tv_night_service)
    TextView tvNightService;
    @BindView(R.id.tv_night_service_gray)
    TextView tvNightServiceGray;
    @BindView(R.id.tv_noworry_price)
    TextView tvNoworryPrice;
    @BindView(R.id.tv_noworry_price_gray)
    TextView tvNoworryPriceGray;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_show_notice)
    TextView tvShowNotice;
    @BindView(R.id.tv_travel_wrong)
    TextView tvTravelWrong;
    @BindView(R.id.tv_wzyajin_label)
    TextView tvWzyajinLabel;
    @BindView(R.id.tv_xianxia)
    TextView tvXianxia;
    @BindView(R.id.tv_yd_price)
    TextView tvYdPrice;
    @BindView(R.id.tv_yd_price_gray)
    TextView tvYdPriceGray;
    @BindView(R.id.tv_zhima)
    TextView tvZhima;
    private int typeZ;
    private int typeZc;
    private Vibrator vibrator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    double ydPrice;
    private String discountedTotalMoney = "";
    private String carMoney = "";
    private String fwServiceMoney = "";
    private String goldenKeyMoney = "";
    private String diffplaceMoney = "";
    private String nightPickupMoney = "0";
    private String nightReturnMoney = "0";
    private int IsJYSFlg = 0;
    private List<Enjoyment.NewDateBean> dataLists = new ArrayList<>();
    private int o = 0;
    int Kilometre = 0;
    private String CouponId = "";
    private boolean isFirst = true;
    String vipCount = "1";
    String uhMoney = "0";

    @OnClick(2131361938)
    public void back(View view) {
        finish();
    }

    @OnClick(2131363574)
    public void toPay(View view) {
        goPay();
    }

    @OnClick({R.id.ll_hb_no,R.id.ll_hb_yes})
    public void ll_hb_no(View view){
        // The page opens only when the URL is neither null nor empty. Otherwise the tap does
        // nothing.
        if (hbH5Url != null && !hbH5Url.equals("")) {
            Intent intent = new Intent(this,WebActivity.class);
            intent.putExtra("url", hbH5Url);
            intent.putExtra("title", "金钥匙服务");
            startActivity(intent);
        }
    }
    @BindView(R.id.ll_yh_have)
    LinearLayout ll_yh_have;
    @BindView(R.id.tv_name_yh)
    TextView tv_name_yh;
    @BindView(R.id.iv_yue)
    ImageView iv_yue;//余额是否选择
    @BindView(R.id.ll_yue)
    LinearLayout ll_yue;

    /**
     * 0 or 1, toggled only by tapping ll_yue.
     */
    private int yue=0;//余额是否选择
    @OnClick(R.id.ll_yue)
    public void ll_yue(View view){
        // yue is 1 when the balance is chosen and 0 when it is not. This handler only flips the
        // flag and its icon; it does not recompute any price here.
        if (yue==1){
            this.yue=0;
            iv_yue.setImageResource(R.drawable.image_cb_yue_false);
        }else {
            this.yue=1;
            iv_yue.setImageResource(R.drawable.image_cb_yue_true);
        }
    }

    @OnClick(R.id.rl_hb)
    public void rl_hb(View view){
        // hbType is 1 when the black label (golden key) service is chosen and 0 when it is not.
        // Each tap flips it, swaps the icon and rebuilds the total from scratch rather than adding
        // or subtracting the fee. This keeps repeated taps from stacking the charge.
        if (hbType == 1) {
            hbType = 0;
            iv_hb_jys.setImageResource(R.drawable.image_order_hb_false);
            allBlackLabelPrice = 0.0;
            // Same total as the other branch, with the black label fee forced to 0. Both TextView
            // texts must parse as plain numbers, or parseDouble throws NumberFormatException.
            // nightPay and serviceMoney are boxed Doubles, so they must be set before the first
            // tap or unboxing throws.
            payMoney = carPriceAll+nightPay  + Double.parseDouble(tvCharge.getText().toString()) + Double.parseDouble(tvGetBackServicePrice.getText().toString()) +serviceMoney+allBlackLabelPrice+ydPrice;
            // originalPrice is payMoney rounded half up to two decimals, so the displayed base is
            // always in cents. payMoney itself keeps the unrounded sum.
            originalPrice = new BigDecimal(payMoney).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        }else {
            hbType = 1;
            iv_hb_jys.setImageResource(R.drawable.image_order_hb_true);
            allBlackLabelPrice=BlackLabelPrice;
            // Same sum as the deselect branch, with allBlackLabelPrice now equal to
            // BlackLabelPrice. For example, a total of 150.678 is stored in originalPrice as
            // 150.68.
            payMoney = carPriceAll+nightPay  + Double.parseDouble(tvCharge.getText().toString()) + Double.parseDouble(tvGetBackServicePrice.getText().toString()) +serviceMoney+allBlackLabelPrice+ydPrice;
            originalPrice = new BigDecimal(payMoney).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        }
        // Runs only after payMoney and originalPrice hold the totals for the new black label
        // state. It runs on both branches.
        getMaxYh(1);
    }

    @BindView(R.id.ll_yh_tc)
    LinearLayout ll_yh_tc;

    @BindView(R.id.tv_cash)
    TextView tvCash;

    /**
     * 显示租赁合同
     */
    @OnClick(R.id.tv_show_notice)
    public void showNotice(View view) {
        // Each tap starts a new request and stores its subscription in the shared field, replacing
        // whatever it held before. The result is delivered on the main thread so it can start an
        // activity directly.
        subscription = ApiManager.getInstence().getDailyService(this).getAgreements()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AgreementModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure shows the same network message, whatever the cause.
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        // Only HTTP errors carry a response body. Its text is logged for
                        // debugging, and reading it can itself throw IOException.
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
                    public void onNext(AgreementModel agreementModel) {
                        // Only the "0000" code opens the contract page. Any other code is dropped
                        // without a message to the user.
                        if ("0000".equals(agreementModel.getCode())) {
                            Log.e("debug00444", "" + agreementModel.getLeasing_contract());
                            Intent intent = new Intent(CheckOrderNewActivity.this, ShowTextActivity.class);
                            intent.putExtra("title", "云途出行汽车租赁合同");
                            intent.putExtra("url", agreementModel.getLeasing_contract());
                            startActivity(intent);
                        }
                    }
                });
    }
}
