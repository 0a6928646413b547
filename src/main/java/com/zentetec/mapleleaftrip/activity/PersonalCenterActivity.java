/*
 * Renders a signed-in user's personal center. On each resume it posts the stored user id as JSON
 * to a user-info endpoint, then fills the membership card, verification badges, wallet figures,
 * counters and a pager of ongoing orders from the reply, or swaps in a reload panel on failure.
 * Taps on the bound rows all go through one onClick switch to other screens, and many also fire an
 * analytics event that reads member level and balance back from the views the last load filled.
 * Fields such as vipUrl, integralUrl, customerServiceUrl, sfType and jsType are written by network
 * callbacks and read by click handlers, so a tap before a load finishes sees empty or false
 * values. A multi-step rating dialog collects grade, tags, usage scenes and platforms, using one
 * shared list and the commit button's text as its state, and sends them through
 * getAddOrderEvaluated; EventBus events and a result code from the collection screen can close the
 * activity.
 */
package com.zentetec.mapleleaftrip.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.DialogEvaluateAdapter;
import com.zentetec.mapleleaftrip.adapter.MeOrderAdapter;
import com.zentetec.mapleleaftrip.contants.Contants;
import com.zentetec.mapleleaftrip.coupons.activity.MyCouponsActivity;
import com.zentetec.mapleleaftrip.event.EventBillResult;
import com.zentetec.mapleleaftrip.event.EventHomeClose;
import com.zentetec.mapleleaftrip.event.allFinish;
import com.zentetec.mapleleaftrip.feedback.MyFeedbackActivity;
import com.zentetec.mapleleaftrip.model.CustomService;
import com.zentetec.mapleleaftrip.model.NewMessage;
import com.zentetec.mapleleaftrip.model.OrderHomeEvaluatedBean;
import com.zentetec.mapleleaftrip.model.UserInfoBean;
import com.zentetec.mapleleaftrip.mvp.base.BaseBean;
import com.zentetec.mapleleaftrip.mvp.violation.views.MyViolationRecordActivity;
import com.zentetec.mapleleaftrip.mywallet.MoneyDetailActivity;
import com.zentetec.mapleleaftrip.mywallet.MyWalletActivity;
import com.zentetec.mapleleaftrip.redpacket.RedPacketActivity;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.NumUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.CenterFullSDialog;
import com.zentetec.mapleleaftrip.views.FullyGridLayoutManager;
import com.zentetec.mapleleaftrip.views.RoundImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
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

/**
 * The activity lives between onCreate, which binds views, registers with EventBus and starts the
 * customer-service URL request, and onDestroy, which unregisters. onResume reloads user info every
 * time the screen comes back to the foreground.
 */
public class PersonalCenterActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.ll_head)
    RelativeLayout llHead;
    @BindView(R.id.ll_qd)
    LinearLayout llQd;
    @BindView(R.id.iv_qd)
    ImageView ivQd;
    @BindView(R.id.ll_bg_vip)
    LinearLayout llBgVip;
    @BindView(R.id.ll_qy)
    LinearLayout ll_qy;
    @BindView(R.id.ll_qb)
    LinearLayout ll_qb;
    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_rz_type_image)
    ImageView ivRzTypeImage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_info)
    RelativeLayout btnInfo;
    @BindView(R.id.tv_info_label)
    ImageView tvInfoLabel;
    @BindView(R.id.iv_contact)
    ImageView ivContact;
    @BindView(R.id.tv_vip_name)
    TextView tvVipName;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_xia_vip_name)
    TextView tvXiaVipName;
    @BindView(R.id.tv_jl)
    TextView tvJl;
    @BindView(R.id.tv_hx)
    TextView tvHx;
    @BindView(R.id.iv_qy_right)
    ImageView iv_qy_right;
    @BindView(R.id.tv_user_money)
    TextView tvUserMoney;
    @BindView(R.id.tv_money_dw)
    TextView tvMoneyDw;
    @BindView(R.id.tv_user_yh_number)
    TextView tvUserYhNumber;
    @BindView(R.id.tv_user_hb_number)
    TextView tvUserHbNumber;
    @BindView(R.id.tv_user_kb_number)
    TextView tvUserKbNumber;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_wallet)
    LinearLayout llWallet;
    @BindView(R.id.user_money)
    TextView userMoney;
    @BindView(R.id.tv_jf_num)
    TextView tvJfNum;
    @BindView(R.id.iv_integral)
    ImageView ivIntegral;
    @BindView(R.id.ll_integral)
    LinearLayout llIntegral;
    @BindView(R.id.tv_cxhs)
    TextView tv_cxhs;
    @BindView(R.id.tv_hs_date)
    TextView tvHsDate;
    @BindView(R.id.tv_czz_wz)
    TextView tvCzzWz;
    @BindView(R.id.tv_xia_czz)
    TextView tvXiaCzz;
    @BindView(R.id.tv_czz_num)
    TextView tvCzzNum;
    @BindView(R.id.tv_qy_num)
    TextView tvQyNum;
    @BindView(R.id.image_sfz)
    ImageView imageSfz;
    @BindView(R.id.tv_text_sfz)
    TextView tvTextSfz;
    @BindView(R.id.iv_image_right_back)
    ImageView ivImageRightBack;
    @BindView(R.id.ll_sfz)
    LinearLayout ll_sfz;
    @BindView(R.id.image_jsz)
    ImageView imageJsz;
    @BindView(R.id.tv_text_jsz)
    TextView tvTextJsz;
    @BindView(R.id.iv_image_right_back_t)
    ImageView ivImageRightBackT;
    @BindView(R.id.ll_jsz)
    LinearLayout ll_jsz;


    @BindView(R.id.ll_my_order)
    LinearLayout llMyOrder;
    @BindView(R.id.ll_my_collection)
    LinearLayout llMyCollection;
    @BindView(R.id.ll_my_red_package)
    LinearLayout llMyRedPackage;
    @BindView(R.id.ll_my_coupon)
    LinearLayout llMyCoupon;

    @BindView(R.id.ll_my_number_times_card)
    LinearLayout llMyNumberTimesCard;

    @BindView(R.id.ll_my_consumption)
    LinearLayout llMyConsumption;
    @BindView(R.id.ll_my_Invoice_header)
    LinearLayout llMyInvoiceHeader;
    @BindView(R.id.ll_my_contacts)
    LinearLayout llMyContacts;


    @BindView(R.id.ll_my_violation)
    LinearLayout llMyViolation;
    @BindView(R.id.ll_my_invitation)
    LinearLayout llMyInvitation;
    @BindView(R.id.ll_my_opinion)
    LinearLayout llMyOpinion;
    @BindView(R.id.ll_my_customer_servicer)
    LinearLayout llMyCustomerServicer;

    @BindView(R.id.ll_my_czz)
    LinearLayout llMyCzz;
    /**
     * These are two separate red dots. redInfo is driven only by getDatas from the new-message
     * endpoint, while view_red is driven by unReceiveNum in the user-info reply handled in
     * getUserMsgNew.
     */
    @BindView(R.id.red_info)
    View redInfo;
    @BindView(R.id.view_red)
    View view_red;


    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    /**
     * Request body for getUserMsgNew, built once in onCreate with userId from login_pref and
     * source "0", and serialized with Gson on every call. The user id is read only at creation, so
     * later calls keep sending the id that was stored when the activity was created.
     */
    Map<String, Object> maps;

    /**
     * Shown instead of slMain whenever getUserMsgNew fails or returns a non-200 code; its tvReload
     * child retries the same request.
     */
    @BindView(R.id.ll_no_wifi)
    RelativeLayout llNoWifi;
    @BindView(R.id.tv_no_wifi)
    TextView tvNoWifi;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.viewPager)
    ViewPager viewPagers;
    @BindView(R.id.sl_main)
    NestedScrollView slMain;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.ll_main_bg)
    LinearLayout llMainBg;

    /**
     * Each network method overwrites this field, so it holds only the most recently started
     * request.
     */
    private Subscription subscription;
    SharedPreferences loginPreferences;
    /**
     * Verification flags set by getUserMsgNew: sfType means the ID card is verified and jsType the
     * driving licence. The ll_sfz and ll_jsz branches of onClick read them to choose between the
     * Complete and the Distinguish screens.
     */
    boolean sfType;
    boolean jsType;
    private MeOrderAdapter meOrderAdapter;

    /**
     * True only when both the ID card and the driving licence are verified. It is sent as is_login
     * in the page-view event and as is_authentication in the card-pack click event.
     */
    boolean type;
    /**
     * Order id of the first unrated order from getOrderNotEvaluated; both the cancel and the
     * submit button of the rating dialog send it.
     */
    String oid = "";
    /**
     * URLs copied from the latest user-info reply. Each starts empty, and the click handlers treat
     * null or empty as not loaded yet.
     */
    String vipUrl = "";
    String vipUrl2 = "";
    String nowGradeId = "";
    String integralUrl = "";
    /**
     * Backing list of meOrderAdapter. It must be changed in place with clear and addAll, because
     * the adapter was given this same reference in onCreate and a new list would never reach it.
     */
    private List<UserInfoBean.DataBean.OrderOngoingVOBean> orderOngoingVOBeanList;
    /**
     * Filled by getCustomUrl on a "0000" reply. The customer-service row opens it, or requests it
     * again while it is still empty.
     */
    String customerServiceUrl = "";
    /**
     * True until the first successful user-info load. That load forces the transparent header
     * once; after that only the scroll listener and failed loads change the header.
     */
    boolean isUserMsg = true;

    /*评价dialog*/
    CenterFullSDialog agreementDialog;
    /**
     * Rating dialog data. list1, list2 and list3 hold the tag choices for grades 1, 2 and 3 and
     * are rebuilt by initDataDialog. list is the adapter's backing list, into which one of them,
     * or the scene or platform choices, is copied. Every entry is a map with a String "name" and a
     * Boolean "status", and the dialog code casts both, so any other value type throws.
     */
    List<Map<String, Object>> list1 = new ArrayList<>();
    List<Map<String, Object>> list2 = new ArrayList<>();
    List<Map<String, Object>> list3 = new ArrayList<>();
    List<Map<String, Object>> list = new ArrayList<>();
    /**
     * Answers collected across the dialog steps: content holds the comma-joined tags from step 0,
     * carScene and sceneRemarks the scenes and free text from step 1, and commonPlatform the
     * platforms at submit time.
     */
    String content = "";
    String commonPlatform = "";
    String carScene = "";
    String sceneRemarks = "";
    /**
     * evaluateGrade is 0 until a grade icon is tapped, then 1, 2 or 3 for praise, middle or
     * negative. evaluateStep is 0 on the tag step and becomes 1 once the scene step is shown.
     */
    int evaluateGrade = 0;
    int evaluateStep = 0;

    /**
     * Sets up the screen and starts only the customer-service URL request. The user-info load that
     * fills most views is left to onResume, which always follows onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_center);
        ButterKnife.bind(this);
        // Registration here pairs with unregister in onDestroy; the three @Subscribe methods only
        // receive events between those two calls.
        EventBus.getDefault().register(this);
        // titleTrans first makes the window draw under a transparent status bar. The status bar
        // height is then added as top padding to both the background layer and the content, so
        // neither slides under the bar.
        titleTrans();
        llMainBg.setPadding(0, getStatusBarHeight(), 0, 0);
        llMain.setPadding(0, getStatusBarHeight(), 0, 0);

        // setSystemUiVisibility replaces the whole flag set. The flags left in effect are
        // therefore this call's LIGHT_STATUS_BAR plus LAYOUT_FULLSCREEN, not titleTrans's
        // LAYOUT_FULLSCREEN alone.
        setAndroidNativeLightStatusBar(this, true);
        loginPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        orderOngoingVOBeanList = new ArrayList<>();

        // The header background follows the scroll offset. For example, scrollY 0 to 20 keeps it
        // transparent and scrollY 21 or more turns it white, so it reverts when the user scrolls
        // back to the top.
        slMain.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Log.i("MyScrollView", "-----------y--------------------- " + scrollY);
                if (scrollY <= 20) {
                    setTopView(true);
                } else {
                    setTopView(false);
                }
            }
        });
        // Built after loginPreferences is assigned, since the user id comes from it. An absent id
        // becomes an empty string, and in that case onResume finishes the activity before any
        // request is sent.
        maps = new HashMap<>();
        maps.put("userId", loginPreferences.getString("user_id", ""));
        maps.put("source", "0");
        // The adapter and the click handler below both index orderOngoingVOBeanList, which
        // getUserMsgNew refills in place.
        meOrderAdapter = new MeOrderAdapter(this, orderOngoingVOBeanList);
        viewPagers.setAdapter(meOrderAdapter);


        // Opens order details for the tapped page, passing that order's id as "order_id". The
        // position indexes the same list the adapter renders.
        meOrderAdapter.OnItemClickLitener(new MeOrderAdapter.OnItemClickLitener() {
            @Override
            public void OnItemClick(int position) {
                Intent intent = new Intent(PersonalCenterActivity.this, OrderDetailsNewActivity.class);
                intent.putExtra("order_id", orderOngoingVOBeanList.get(position).getId());
                startActivity(intent);
            }
        });
        // Fetched early so the customer-service row usually has a URL by the time it is tapped.
        getCustomUrl();
    }




    /**
     * is1 true gives the transparent background and false the white one. Called from the scroll
     * listener and from getUserMsgNew.
     */
    public void setTopView(boolean is1) {
        if (is1) {
            llMainBg.setBackgroundResource(R.color.trans);
        } else {
            llMainBg.setBackgroundResource(R.color.white);
        }
    }

    /**
     * Balances the register call in onCreate so EventBus stops delivering events to a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Closes the screen only for bill-result events of type 1; any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBillResult event) {
        if (event.getType() == 1) {
            finish();
        }
    }

    /**
     * Paints the text with a vertical gradient that runs from y 0 to y equal to the text size, top
     * color to bottom color; CLAMP repeats the edge colors outside that band. The shader is set on
     * the view's Paint, so it stays until replaced.
     */
    public void setTextViewStyles(TextView tv) {
        LinearGradient lg = new LinearGradient(
                0f,
                0f,
                0f,
                tv.getPaint().getTextSize(),
                Color.parseColor("#FFE8C0"),
                Color.parseColor("#E0AA69"),
                Shader.TileMode.CLAMP);
        tv.getPaint().setShader(lg);
        tv.invalidate();//需要更新一下
    }

    /**
     * Same vertical gradient as setTextViewStyles; only the two colors differ.
     */
    public void setTextViewStyles2(TextView tv) {
        LinearGradient lg = new LinearGradient(
                0f,
                0f,
                0f,
                tv.getPaint().getTextSize(),
                Color.parseColor("#FFD088"),
                Color.parseColor("#FFF0DA"),
                Shader.TileMode.CLAMP);
        tv.getPaint().setShader(lg);
        tv.invalidate();//需要更新一下
    }

    /**
     * Opens the member center web page with vipUrl when a user-info load has supplied it.
     * Otherwise it starts a new user-info load instead, so the user has to tap again once vipUrl
     * is filled.
     */
    public void intentMyVipWeb() {
        if (vipUrl != null && !vipUrl.equals("")) {
            Intent intent;
            intent = new Intent(PersonalCenterActivity.this, MyVipWebActivity.class);
            intent.putExtra("url", vipUrl);
            intent.putExtra("type", 0);
            intent.putExtra("title", "会员中心");
            startActivity(intent);
        } else {
            getUserMsgNew(new Gson().toJson(maps));
        }
    }

    @OnClick({R.id.ll_integral, R.id.ll_head, R.id.btn_back,R.id.ll_sfz
            , R.id.ll_jsz, R.id.ll_qd, R.id.ll_bg_vip, R.id.ll_qy, R.id.ll_qb, R.id.ll_wallet, R.id.rl_setting,
            R.id.ll_my_order, R.id.ll_my_collection, R.id.ll_my_red_package, R.id.ll_my_coupon,
            R.id.ll_my_number_times_card, R.id.ll_my_consumption, R.id.ll_my_Invoice_header,
            R.id.ll_my_contacts, R.id.ll_my_invitation,
            R.id.ll_my_violation, R.id.ll_my_opinion, R.id.ll_my_customer_servicer, R.id.btn_info,
            R.id.ll_my_czz,R.id.tv_reload})
    public void onClick(View view) {
        switch (view.getId()) {
            // Retry after a failure, using the same maps body as onResume.
            case R.id.tv_reload:
                getUserMsgNew(new Gson().toJson(maps));
                break;
            // Chooses by sfType from the last load: verified users go to CompleteIDCardActivity,
            // others to DistinguishIDCardActivity. Before any load sfType is false, so the second
            // screen opens.
            case R.id.ll_sfz:
                if (sfType) {
                    //完善身份信息
                    startActivity(new Intent(PersonalCenterActivity.this, CompleteIDCardActivity.class));
                } else {
                    //进入身份认证
                    startActivity(new Intent(PersonalCenterActivity.this, DistinguishIDCardActivity.class));
                }
                break;
            // The licence row requires a verified ID card first; with sfType false it only shows a
            // toast. With sfType true, jsType picks CompleteDriverActivity when the licence is
            // already verified and DistinguishDriverActivity otherwise.
            case R.id.ll_jsz:
                if (sfType) {
                    if (jsType) {
                        //完善驾驶证信息
                        startActivity(new Intent(PersonalCenterActivity.this, CompleteDriverActivity.class));
                    } else {
                        //进入驾驶证认证
                        startActivity(new Intent(PersonalCenterActivity.this, DistinguishDriverActivity.class));
                    }
                } else {
                    ToastUtil.showToast("请您先进行身份认证");
                }
                break;
            case R.id.btn_info:
                startActivity(new Intent(PersonalCenterActivity.this, InfoActivity.class));
                break;
            case R.id.rl_setting:
                startActivity(new Intent(PersonalCenterActivity.this, SettingActivity.class));
                break;
            // ll_wallet and ll_qb start MyWalletActivity with the same status extra and fire the
            // same WalletBalanceClick event.
            case R.id.ll_wallet:
                Intent intent = new Intent(this, MyWalletActivity.class);
                intent.putExtra("status", "PersonalCenterActivity");
                startActivity(intent);
                ScWalletBalanceClick(tvVipName.getText().toString(), userMoney.getText().toString());
                break;
            // Opens QianDaoWebActivity at the fixed Contants.QD_URL; this row needs no loaded
            // data.
            case R.id.ll_qd:
                Intent intents = new Intent(this, QianDaoWebActivity.class);
                intents.putExtra("url", Contants.QD_URL);
                intents.putExtra("title", "签到中心");
                startActivity(intents);
                break;
            // Both membership rows go through intentMyVipWeb, which falls back to reloading user
            // info when vipUrl is missing.
            case R.id.ll_qy:
                intentMyVipWeb();
                break;
            case R.id.ll_bg_vip:
                intentMyVipWeb();
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.ll_qb:
                Intent intents2 = new Intent(this, MyWalletActivity.class);
                intents2.putExtra("status", "PersonalCenterActivity");
                startActivity(intents2);
                ScWalletBalanceClick(tvVipName.getText().toString(), userMoney.getText().toString());
                break;
            // Fires UserAuthenticationClick before starting AuthenticationCenterActivity; the
            // event carries no properties.
            case R.id.ll_head:
                //认证中心（已登录）
                ScUserAuthenticationClick();
                startActivity(new Intent(PersonalCenterActivity.this, AuthenticationCenterActivity.class));
                break;
            /*积分中心*/
            case R.id.ll_integral:
                // Does nothing while integralUrl is null or empty, unlike the member and
                // customer-service rows, which retry a load. The event's member_points is
                // nowGradeValue, the score from the last successful load.
                if (integralUrl != null && !integralUrl.equals("")) {
                    Intent intent2 = new Intent(this, WebActivity.class);
                    intent2.putExtra("url", integralUrl);
                    intent2.putExtra("type", 0);
                    intent2.putExtra("title", "我的积分");
                    startActivity(intent2);
                    ScMemberCardAreaClick("积分点击", nowGradeValue, tvVipName.getText().toString());
                }
                break;
            /*我的订单*/
            case R.id.ll_my_order:
                startActivity(new Intent(PersonalCenterActivity.this, MyOrderListNewActivity.class));
                ScMyOrderClick();
                ScJourneysClick(tvVipName.getText().toString(), userMoney.getText().toString());
                break;
            /*我的收藏*/
            case R.id.ll_my_collection:
                // Forwards the context this activity was started with (cities, addresses, times,
                // coordinates, picker values and place ids) unchanged to CollectionListActivity.
                // Missing string extras arrive as null, and missing numbers and booleans as the
                // defaults given here, 0 or false.
                Intent intent22 = new Intent(this, CollectionListActivity.class);
                intent22.putExtra("location_city", getIntent().getStringExtra("location_city"));
                //取车城市名称
                intent22.putExtra("city", getIntent().getStringExtra("city"));
                //还车城市名称
                intent22.putExtra("backcity", getIntent().getStringExtra("backcity"));
                //取车地址名称
                intent22.putExtra("get_address", getIntent().getStringExtra("get_address"));
                //还车地址名称
                intent22.putExtra("back_address", getIntent().getStringExtra("back_address"));
                //取车时间段
                intent22.putExtra("get_time", getIntent().getStringExtra("get_time"));
                //还车时间段
                intent22.putExtra("back_time", getIntent().getStringExtra("back_time"));
                intent22.putExtra("tbegin_time", getIntent().getStringExtra("tbegin_time"));
                intent22.putExtra("day", getIntent().getIntExtra("day", 0));
                //是否切换了默认取车地址
                intent22.putExtra("isSwitchGetAddress", getIntent().getBooleanExtra("isSwitchGetAddress", false));
                intent22.putExtra("isSwitchBackAddress", getIntent().getBooleanExtra("isSwitchBackAddress", false));
                intent22.putExtra("latitude", getIntent().getDoubleExtra("latitude", 0));
                intent22.putExtra("longitude", getIntent().getDoubleExtra("longitude", 0));
                intent22.putExtra("pcarryplaceId", getIntent().getStringExtra("pcarryplaceId"));
                intent22.putExtra("rcarryplaceId", getIntent().getStringExtra("rcarryplaceId"));
                intent22.putExtra("start_latitude", getIntent().getDoubleExtra("start_latitude", 0));
                intent22.putExtra("start_longitude", getIntent().getDoubleExtra("start_longitude", 0));
                intent22.putExtra("end_latitude", getIntent().getDoubleExtra("end_latitude", 0));
                intent22.putExtra("end_longitude", getIntent().getDoubleExtra("end_longitude", 0));

                intent22.putExtra("swSattus", getIntent().getBooleanExtra("swSattus", false));
                intent22.putExtra("beginHour", getIntent().getIntExtra("beginHour", 0));
                intent22.putExtra("beginMin", getIntent().getIntExtra("beginMin", 0));
                intent22.putExtra("endHour", getIntent().getIntExtra("endHour", 0));
                intent22.putExtra("endMin", getIntent().getIntExtra("endMin", 0));
                intent22.putExtra("tbeginHour", getIntent().getIntExtra("tbeginHour", 0));
                intent22.putExtra("tbeginMin", getIntent().getIntExtra("tbeginMin", 0));
                intent22.putExtra("tendHour", getIntent().getIntExtra("tendHour", 0));
                intent22.putExtra("tendMin", getIntent().getIntExtra("tendMin", 0));

                intent22.putExtra("fetchServiceTime", getIntent().getIntExtra("fetchServiceTime", 0));
                intent22.putExtra("returnServiceTime", getIntent().getIntExtra("returnServiceTime", 0));


                intent22.putExtra("ckservicing", getIntent().getIntExtra("ckservicing", 0));
                intent22.putExtra("rkservicing", getIntent().getIntExtra("rkservicing", 0));


                intent22.putExtra("startGroup", getIntent().getIntExtra("startGroup", 0));
                intent22.putExtra("endGroup", getIntent().getIntExtra("endGroup", 0));
                intent22.putExtra("startChild", getIntent().getIntExtra("startChild", 0));
                intent22.putExtra("endChild", getIntent().getIntExtra("endChild", 0));

                intent22.putExtra("startPickerTime", getIntent().getStringExtra("startPickerTime"));
                intent22.putExtra("endPickerTime", getIntent().getStringExtra("endPickerTime"));

                intent22.putExtra("getCircleId", getIntent().getStringExtra("getCircleId"));
                intent22.putExtra("backCircleId", getIntent().getStringExtra("backCircleId"));
                intent22.putExtra("getCircleCity", getIntent().getStringExtra("getCircleCity"));
                intent22.putExtra("backCircleCity", getIntent().getStringExtra("backCircleCity"));
                // Started with request code 200 so onActivityResult can close this screen when the
                // collection page reports result code 10000.
                startActivityForResult(intent22, 200);
                ScFavoriteClick(tvVipName.getText().toString(), userMoney.getText().toString());
                break;
            /*我的卡包*/
            case R.id.ll_my_number_times_card:
                // Passes only the city extra from this activity's intent. The analytics event
                // sends type as is_authentication, which is true only when both documents are
                // verified.
                Intent intent1 = new Intent(PersonalCenterActivity.this, MyNumberTimesCardActivity.class);
                intent1.putExtra("city", getIntent().getStringExtra("city"));
                startActivity(intent1);
                ScMyCenterKaBaoClick(tvVipName.getText().toString(), type);
                break;
            /*我的红包*/
            case R.id.ll_my_red_package:
                startActivity(new Intent(PersonalCenterActivity.this, RedPacketActivity.class));
                ScRedEnvelopeClick(tvVipName.getText().toString(), userMoney.getText().toString());
                break;
            /*我的消费*/
            case R.id.ll_my_consumption:
                // This row and the invoice, contact, violation and feedback rows each start their
                // screen and then fire an event. Only the consumption event carries a property, a
                // fixed source label.
                startActivity(new Intent(PersonalCenterActivity.this, MoneyDetailActivity.class));
                ScConsumptionDetailClick();
                break;
            /*开发票抬头*/
            case R.id.ll_my_Invoice_header:
                startActivity(new Intent(PersonalCenterActivity.this, MyHomeInvoiceActivity.class));
                ScInvoiceTitleClick();
                break;
            /*紧急联系*/
            case R.id.ll_my_contacts:
                startActivity(new Intent(PersonalCenterActivity.this, MyContactActivity.class));
                ScEmergencyContactClick();
                break;
            /*成长值*/
            case R.id.ll_my_czz:
                startActivity(new Intent(PersonalCenterActivity.this, GrowthValueActivity.class));
                break;
            /*我的优惠券*/
            case R.id.ll_my_coupon:
                startActivity(new Intent(PersonalCenterActivity.this, MyCouponsActivity.class));
                ScCouponClick(tvVipName.getText().toString(), userMoney.getText().toString());
                break;
            /*违章记录*/
            case R.id.ll_my_violation:
                startActivity(new Intent(PersonalCenterActivity.this, MyViolationRecordActivity.class));
                ScViolationRecordClick();
                break;

            // Opens the customer-service page when getCustomUrl has stored a URL. Otherwise it
            // requests the URL again, and the user must tap once more after it arrives.
            // isSendUserId is passed as true.
            case R.id.ll_my_customer_servicer:
                if (customerServiceUrl != null && !customerServiceUrl.equals("")) {
                    Intent intent12 = new Intent(this, MyCustomerServiceWebActivity.class);
                    intent12.putExtra("url", customerServiceUrl);
                    intent12.putExtra("type", 0);
                    intent12.putExtra("title", "客服中心");
                    intent12.putExtra("isSendUserId",true);
                    startActivity(intent12);
                    ScCallCenterClick();
                } else {
                    getCustomUrl();
                }
                break;
            /*意见反馈*/
            case R.id.ll_my_opinion:
                startActivity(new Intent(PersonalCenterActivity.this, MyFeedbackActivity.class));
                ScFeedBackClick();
                break;
        }
    }

    /**
     * On LOLLIPOP and later only, lets the layout extend under the status bar and makes the bar
     * transparent; on older versions nothing changes here.
     */
    public void titleTrans() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Looks up the platform dimension named status_bar_height in the android package and converts
     * it to pixels. onCreate uses the result as top padding.
     */
    private int getStatusBarHeight() {
        Resources resources = this.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen",
                "android");
        int height = resources.getDimensionPixelSize(resourceId);
        Log.v("dbw", "Status height:" + height);
        return height;
    }

    /**
     * dark true requests dark status-bar icons over a light background together with full-screen
     * layout. dark false keeps full-screen and stable layout without the light flag. onCreate
     * passes true.
     */
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /*加载数据*/
    private void getDatas() {
        // Returns without a request when no user id is stored. Otherwise it asks the new-message
        // endpoint and shows redInfo only for a "0000" reply whose result is 1, hiding it for any
        // other result.
        SharedPreferences sp2 = getSharedPreferences("login_pref", 0);
        if ("".equals(sp2.getString("user_id", ""))) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", sp2.getString("user_id", ""));
        subscription = ApiManager.getInstence().getDailyService(PersonalCenterActivity.this).newMsg(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewMessage>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HttpException is handled: the error body is logged and the
                        // exception message is toasted. Other exception types produce no log or
                        // toast.
                        if (e instanceof HttpException) {     //HTTP错误
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                                /*返回响应错误消息*/
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(NewMessage message) {
                        // This endpoint reports success as the string "0000", unlike userInfo in
                        // getUserMsgNew, which uses the integer 200.
                        if ("0000".equals(message.getCode())) {
                            if (message.getResult() == 1) {
                                redInfo.setVisibility(View.VISIBLE);
                            } else {
                                redInfo.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtil.showToast(message.getMessage());
                        }
                    }
                });
    }

    /**
     * POSTING runs this on whatever thread posted the event, so finish is called there rather than
     * being moved to the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void EventHomeClose(EventHomeClose close) {
        finish();
    }

    /**
     * Runs after onCreate and on every return to this screen. The stored user id is read fresh
     * here: if it is now empty the activity closes. Otherwise user info is reloaded, so badges,
     * balances and counts reflect changes made on other screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences sp2 = getSharedPreferences("login_pref", 0);
        if ("".equals(sp2.getString("user_id", ""))) {
            finish();
            return;
        }
        getUserMsgNew(new Gson().toJson(maps));
    }

    /**
     * Only the pair of request 200, from the collection row, and result 10000 closes this screen;
     * other results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == 10000) {
            finish();
        }
    }

    /*读取订单未评价提醒*/
    public void getOrderNotEvaluated(String uid) {
        // Asks for orders the user has not rated. When the reply is "0000" with a non-empty list,
        // only the first entry's oid is kept and the rating dialog opens. A null or empty list
        // leaves oid unchanged and shows nothing.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        subscription = ApiManager.getInstence().getDailyService(PersonalCenterActivity.this).getGetOrderNotEvaluated(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderHomeEvaluatedBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {     //HTTP错误
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(OrderHomeEvaluatedBean bean) {
                        // getCode is compared by calling equals on the returned value itself, so
                        // the reply must carry a code. Several unrated orders still produce only
                        // one dialog, for the first.
                        if (bean.getCode().equals("0000") && bean.getData() != null && bean.getData().size() != 0) {
                            oid = bean.getData().get(0).getOid();
                            showDialog();
                        }
                    }
                });
    }

    /**
     * Builds and shows the rating dialog. All answer fields and lists are reset first, so each
     * call starts from a clean state. The dialog cannot be dismissed by back or outside taps; only
     * a reply to getAddOrderEvaluated dismisses it.
     */
    public void showDialog() {
        list1.clear();
        list2.clear();
        list3.clear();
        list.clear();

        content = "";
        commonPlatform = "";
        carScene = "";
        sceneRemarks = "";

        evaluateGrade = 0;
        evaluateStep = 0;

        // A new dialog object replaces agreementDialog on each call, and getAddOrderEvaluated
        // dismisses whichever one this field refers to at reply time.
        agreementDialog = new CenterFullSDialog(PersonalCenterActivity.this, R.style.AgreementSDialog, R.layout.dialog_fy_evaluate, false);

        TextView titleTv = (TextView) agreementDialog.findViewById(R.id.tv_dialog_title);
        ImageView iv_1 = (ImageView) agreementDialog.findViewById(R.id.iv_1);
        ImageView iv_2 = (ImageView) agreementDialog.findViewById(R.id.iv_2);
        ImageView iv_3 = (ImageView) agreementDialog.findViewById(R.id.iv_3);
        LinearLayout ll_title_image = agreementDialog.findViewById(R.id.ll_title_image);
        EditText et_qt = (EditText) agreementDialog.findViewById(R.id.et_qt);
        TextView cancelTv = (TextView) agreementDialog.findViewById(R.id.dialog_cancel_tv);
        TextView dialog_commit_tv = (TextView) agreementDialog.findViewById(R.id.dialog_commit_tv);

        // The adapter is bound to list itself, so every step changes list in place and then calls
        // notifyDataSetChanged. list is empty until a grade is tapped, so the grid starts blank.
        DialogEvaluateAdapter dialogEvaluateAdapter = new DialogEvaluateAdapter(PersonalCenterActivity.this, list);
        RecyclerView recyclerView = agreementDialog.findViewById(R.id.recyclerview);
        // Three columns laid out vertically. FullyGridLayoutManager is the project's own class.
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(PersonalCenterActivity.this, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(dialogEvaluateAdapter);

        // Praise icon: sets grade 1, highlights only itself, and rebuilds all three tag lists
        // through initDataDialog so earlier selections are cleared, then copies list1 into list.
        // It disables itself and re-enables the other two, so tapping the current grade again does
        // nothing.
        iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_1.setImageResource(R.drawable.image_praise_true);
                iv_2.setImageResource(R.drawable.image_middle);
                iv_3.setImageResource(R.drawable.image_negative);
                initDataDialog();
                evaluateGrade = 1;
                iv_3.setClickable(true);
                iv_3.setEnabled(true);
                iv_2.setClickable(true);
                iv_2.setEnabled(true);
                iv_1.setClickable(false);
                iv_1.setEnabled(false);
                titleTv.setText("“本次体验很赞”");
                list.clear();
                list.addAll(list1);
                dialogEvaluateAdapter.notifyDataSetChanged();
            }
        });
        // Middle icon, grade 2: same pattern as the praise icon, showing list2.
        iv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_1.setImageResource(R.drawable.image_praise);
                iv_2.setImageResource(R.drawable.image_middle_true);
                iv_3.setImageResource(R.drawable.image_negative);
                initDataDialog();
                evaluateGrade = 2;
                iv_1.setClickable(true);
                iv_1.setEnabled(true);
                iv_3.setClickable(true);
                iv_3.setEnabled(true);
                iv_2.setClickable(false);
                iv_2.setEnabled(false);
                titleTv.setText("“本次体验一般”");
                list.clear();
                list.addAll(list2);
                dialogEvaluateAdapter.notifyDataSetChanged();
            }
        });
        // Negative icon, grade 3: same pattern as the praise icon, showing list3.
        iv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_1.setImageResource(R.drawable.image_praise);
                iv_2.setImageResource(R.drawable.image_middle);
                iv_3.setImageResource(R.drawable.image_negative_true);
                initDataDialog();
                evaluateGrade = 3;
                iv_1.setClickable(true);
                iv_1.setEnabled(true);
                iv_2.setClickable(true);
                iv_2.setEnabled(true);
                iv_3.setClickable(false);
                iv_3.setEnabled(false);
                titleTv.setText("“本次体验很差”");
                list.clear();
                list.addAll(list3);
                dialogEvaluateAdapter.notifyDataSetChanged();
            }
        });
        // Cancel still submits. It sends submitType "0" with the order id and empty grade, tags,
        // platforms, remarks and scenes.
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //默认评价
                getAddOrderEvaluated(oid, "0", "", "", "", "", "", "");
            }
        });
        // The commit button's text drives a three-step flow. With "继续评价" and evaluateStep 0 it
        // validates tags; with "继续评价" and evaluateStep 1 it validates scenes; with "提交评价" it
        // validates platforms and submits. Any other text makes a tap do nothing.
        dialog_commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog_commit_tv.getText().toString().equals("继续评价")) {

                    // Step 0 needs a grade; with grade 0 the toast asks for one and nothing
                    // advances.
                    if (evaluateStep == 0) {
                        if (evaluateGrade == 0) {
                            ToastUtil.showToast("去选择一个评价等级吧");
                            return;
                        }
                        // Joins the names of selected entries with commas, in list order. For
                        // example, selecting "服务周到细致" and "下单方便快捷" under grade 1 gives content
                        // "服务周到细致,下单方便快捷". No selection gives an empty string, which stops the
                        // step with a toast.
                        StringBuffer buffer = new StringBuffer();

                        for (int i = 0; i < list.size(); i++) {
                            if ((boolean) list.get(i).get("status")) {
                                String id = (String) list.get(i).get("name");
                                if (buffer.toString().equals("")) {
                                    buffer.append(id);
                                } else {
                                    buffer.append("," + id);
                                }
                            }
                        }
                        content = buffer.toString();
                        if (content.equals("")) {
                            ToastUtil.showToast("请至少选择一项评价内容吧");
                            return;
                        }

                        // Advances to the scene step. The shared EditText gets a new hint,
                        // evaluateStep becomes 1 and ll_title_image is hidden. The button text
                        // stays "继续评价", so the next tap reaches the scene branch.
                        et_qt.setHint("请填写其他用途～");
                        evaluateStep = 1;
                        dialog_commit_tv.setText("继续评价");
                        titleTv.setText("“租车用于哪些场景”");
                        ll_title_image.setVisibility(View.GONE);

                        // list is refilled with four unselected scene entries. The last one,
                        // "其他场景", is the entry that toggles the EditText in the item click
                        // handler.
                        list.clear();

                        List<String> names = new ArrayList<>();
                        names.add("日常出行");
                        names.add("自驾旅行");
                        names.add("商务接待");
                        names.add("其他场景");

                        for (int i = 0; i < names.size(); i++) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("name", names.get(i));
                            map.put("status", false);
                            list.add(map);
                        }
                        dialogEvaluateAdapter.notifyDataSetChanged();

                    } else {

                        // Same comma join as step 0, now producing carScene; at least one scene
                        // must be selected.
                        StringBuffer buffer = new StringBuffer();

                        for (int i = 0; i < list.size(); i++) {
                            if ((boolean) list.get(i).get("status")) {
                                String id = (String) list.get(i).get("name");
                                if (buffer.toString().equals("")) {
                                    buffer.append(id);
                                } else {
                                    buffer.append("," + id);
                                }
                            }
                        }
                        carScene = buffer.toString();
                        if (carScene.equals("")) {
                            ToastUtil.showToast("请选择您常用租车场景吧");
                            return;
                        }
                        // The EditText is read before it is hidden and cleared, so sceneRemarks
                        // keeps the scene text and the same field can then collect platform
                        // remarks. The button switches to "提交评价", which routes the next tap to the
                        // submit branch.
                        sceneRemarks = et_qt.getText().toString();
                        et_qt.setVisibility(View.GONE);
                        et_qt.setHint("请填写其他租车平台～");
                        et_qt.setText("");
                        dialog_commit_tv.setText("提交评价");
                        titleTv.setText("“常用哪些租车平台”");
                        ll_title_image.setVisibility(View.GONE);

                        // Refills list with six unselected platform entries; selecting "其他平台"
                        // shows the EditText again.
                        list.clear();

                        List<String> names = new ArrayList<>();
                        names.add("星河出行");
                        names.add("一嗨租车");
                        names.add("携程旅行");
                        names.add("悟空租车");
                        names.add("神州租车");
                        names.add("其他平台");
                        for (int i = 0; i < names.size(); i++) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("name", names.get(i));
                            map.put("status", false);
                            list.add(map);
                        }
                        dialogEvaluateAdapter.notifyDataSetChanged();
                    }
                } else if (dialog_commit_tv.getText().toString().equals("提交评价")) {
                    // The tapped grade is remapped before sending: praise 1 becomes 2, middle 2
                    // becomes 1, negative 3 becomes 0. The field keeps the tapped grade, and
                    // appraiseGrade carries the remapped value.
                    int appraiseGrade = evaluateGrade;
                    if (evaluateGrade == 1) {
                        appraiseGrade = 2;
                    } else if (evaluateGrade == 2) {
                        appraiseGrade = 1;
                    } else if (evaluateGrade == 3) {
                        appraiseGrade = 0;
                    }

                    // Same comma join, producing commonPlatform; submission is blocked until at
                    // least one platform is selected.
                    StringBuffer buffer = new StringBuffer();

                    for (int i = 0; i < list.size(); i++) {
                        if ((boolean) list.get(i).get("status")) {
                            String id = (String) list.get(i).get("name");
                            if (buffer.toString().equals("")) {
                                buffer.append(id);
                            } else {
                                buffer.append("," + id);
                            }
                        }
                    }
                    commonPlatform = buffer.toString();
                    if (commonPlatform.equals("")) {
                        ToastUtil.showToast("请选择您常用租车平台吧");
                        return;
                    }

                    // submitType "1" is sent with appraiseGrade as a decimal string. The platform
                    // remarks are whatever the EditText holds now, which is empty if it was never
                    // shown again after step 1.
                    getAddOrderEvaluated(oid, "1", appraiseGrade + "", content, commonPlatform, et_qt.getText().toString(), carScene, sceneRemarks);
                }
            }
        });

        // Toggles one entry's status and redraws the grid. Only the entries named "其他平台" and
        // "其他场景" also show the EditText when selected and hide it when deselected; tag entries
        // never affect it.
        dialogEvaluateAdapter.setOnItemClickLitener(new DialogEvaluateAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int pos) {
                boolean b = (boolean) list.get(pos).get("status");
                String id = (String) list.get(pos).get("name");
                if (b) {
                    list.get(pos).put("status", false);
                    if (id.equals("其他平台")) {
                        et_qt.setVisibility(View.GONE);
                    }
                    if (id.equals("其他场景")) {
                        et_qt.setVisibility(View.GONE);
                    }
                } else {
                    list.get(pos).put("status", true);
                    if (id.equals("其他平台")) {
                        et_qt.setVisibility(View.VISIBLE);
                    }
                    if (id.equals("其他场景")) {
                        et_qt.setVisibility(View.VISIBLE);
                    }
                }
                dialogEvaluateAdapter.notifyDataSetChanged();
            }
        });

        // With both flags false, back presses and outside taps do not close the dialog. Cancel and
        // submit are the exits, and they close it only when the request returns a reply.
        agreementDialog.setCancelable(false);
        agreementDialog.setCanceledOnTouchOutside(false);
        agreementDialog.show();
    }

    /**
     * Rebuilds list1, list2 and list3 as six unselected entries each, using new map objects, so
     * selections made under one grade are lost when another grade is tapped. It does not touch
     * list; each grade handler copies from the rebuilt list afterwards.
     */
    private void initDataDialog() {
        list1.clear();
        list2.clear();
        list3.clear();

        List<String> names = new ArrayList<>();
        names.add("出行顾问热情有礼");
        names.add("服务周到细致");
        names.add("车辆高端大气");
        names.add("APP界面新颖舒适");
        names.add("内饰干净整洁");
        names.add("下单方便快捷");
        for (int i = 0; i < names.size(); i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("name", names.get(i));
            map.put("status", false);
            list1.add(map);
        }

        names.clear();
        names.add("送车店准确且守时");
        names.add("服务耐心");
        names.add("车内舒适整洁");
        names.add("APP界面新颖舒适");
        names.add("内饰干净整洁");
        names.add("下单方便快捷");
        for (int i = 0; i < names.size(); i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("name", names.get(i));
            map.put("status", false);
            list2.add(map);
        }

        names.clear();
        names.add("下单操作不方便");
        names.add("退款不及时");
        names.add("内饰脏乱");
        names.add("服务态度差");
        names.add("辱骂乘客");
        names.add("车辆故障");
        for (int i = 0; i < names.size(); i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("name", names.get(i));
            map.put("status", false);
            list3.add(map);
        }
    }

    //用户添加订单评价    submitType  0 默认   1 其他
    public void getAddOrderEvaluated(String oid, String submitType, String appraiseGrade, String content, String commonPlatform, String remarks, String carScene, String sceneRemarks) {
        // Sends all eight fields as a form map, empty strings included. Any reply dismisses the
        // open dialog, and a code other than "0000" also shows the server's message. A failed
        // request leaves the dialog open, so the user can tap again.
        Map<String, String> map = new HashMap<>();
        map.put("oid", oid);
        map.put("submitType", submitType);
        map.put("appraiseGrade", appraiseGrade);
        map.put("content", content);
        map.put("commonPlatform", commonPlatform);
        map.put("remarks", remarks);
        map.put("carScene", carScene);
        map.put("sceneRemarks", sceneRemarks);
        subscription = ApiManager.getInstence().getDailyService(PersonalCenterActivity.this).getAddOrderEvaluated(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {     //HTTP错误
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        // Success and error replies both dismiss the dialog; the isShowing check
                        // skips a dialog that is no longer on screen.
                        if (bean.getCode().equals("0000")) {
                            if (agreementDialog != null && agreementDialog.isShowing()) {
                                agreementDialog.dismiss();
                            }
                        } else {
                            if (agreementDialog != null && agreementDialog.isShowing()) {
                                agreementDialog.dismiss();
                            }
                            ToastUtil.showToast(bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Closes the screen on an allFinish event, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void allFinish(allFinish allFinish) {
        finish();
    }

    /**
     * //触发个人中心页面浏览事件
     */
    private void ScMyCenterPageView(boolean is_login, String member_level, String account_balance) {
        // Tracks the page view with the login flag, member level and balance. getUserMsgNew calls
        // it after each successful load, so it fires on every resume that loads data.
        // JSONObject.put declares JSONException, hence the try; if one is thrown, the event is not
        // sent.
        try {
            JSONObject properties = new JSONObject();
            properties.put("is_login", is_login);
            properties.put("member_level", member_level);
            properties.put("account_balance", account_balance);
            SensorsDataAPI.sharedInstance().track("MyCenterPageView", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * //触发_用户认证_点击事件
     */
    private void ScUserAuthenticationClick() {
        // Events without properties send an empty JSONObject and need no try, since nothing is put
        // into it.
        JSONObject properties = new JSONObject();
        SensorsDataAPI.sharedInstance().track("UserAuthenticationClick", properties);
    }

    /**
     * //触发查看全部权益事件
     */
    private void ScViewAllBenefitsClick(String member_level) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("member_level", member_level);
            SensorsDataAPI.sharedInstance().track("ViewAllBenefitsClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * //触发权益点击事件
     */
    private void ScBenefitsClick(String member_level, String benefits_name) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("member_level", member_level);
            properties.put("benefits_name", benefits_name);
            SensorsDataAPI.sharedInstance().track("BenefitsClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * //触发_钱包余额_点击事件
     */
    private void ScWalletBalanceClick(String member_level, String account_balance) {
        // Called from both wallet rows. Member level and balance are read from the displayed text,
        // so whatever CommonUtils.formatMoney produced for userMoney is what gets tracked.
        try {
            JSONObject properties = new JSONObject();
            properties.put("member_level", member_level);
            properties.put("account_balance", account_balance);
            SensorsDataAPI.sharedInstance().track("WalletBalanceClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * //触发个人中心_我的会员卡_点击事件
     */
    private void ScMemberCardAreaClick(String click_area, String member_points, String member_level) {
        // The integral row passes a fixed click-area label, nowGradeValue as points and the
        // displayed member level.
        try {
            JSONObject properties = new JSONObject();
            properties.put("click_area", click_area);
            properties.put("member_points", member_points);
            properties.put("member_level", member_level);
            SensorsDataAPI.sharedInstance().track("MemberCardAreaClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * //触发我的行程卡片栏_点击事件
     */
    private void ScJourneysClick(String member_level, String account_balance) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("member_level", member_level);
            properties.put("account_balance", account_balance);
            SensorsDataAPI.sharedInstance().track("JourneysClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * //触发个人中心_我的优惠卷_点击事件
     */
    private void ScCouponClick(String member_level, String account_balance) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("member_level", member_level);
            properties.put("account_balance", account_balance);
            SensorsDataAPI.sharedInstance().track("CouponClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * //触发个人中心_我的红包_点击事件
     */
    private void ScRedEnvelopeClick(String member_level, String account_balance) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("member_level", member_level);
            properties.put("account_balance", account_balance);
            SensorsDataAPI.sharedInstance().track("RedEnvelopeClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * //触发个人中心_我的咔包_点击事件
     */
    private void ScMyCenterKaBaoClick(String member_level, boolean is_authentication) {
        // is_authentication receives the type field, so it is true only when both the ID card and
        // the driving licence were verified in the last load.
        try {
            JSONObject properties = new JSONObject();
            properties.put("member_level", member_level);
            properties.put("is_authentication", is_authentication);
            SensorsDataAPI.sharedInstance().track("MyCenterKaBaoClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * //触发个人中心_我的收藏_点击事件
     */
    private void ScFavoriteClick(String member_level, String account_balance) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("member_level", member_level);
            properties.put("account_balance", account_balance);
            SensorsDataAPI.sharedInstance().track("FavoriteClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * //触发个人中心_我的客服中心_点击事件
     */
    private void ScCallCenterClick() {
        JSONObject properties = new JSONObject();
        SensorsDataAPI.sharedInstance().track("CallCenterClick", properties);
    }


    /**
     * //触发个人中心_违章记录_点击事件
     */
    private void ScViolationRecordClick() {
        JSONObject properties = new JSONObject();
        SensorsDataAPI.sharedInstance().track("ViolationRecordClick", properties);
    }


    /**
     * //触发个人中心_我的好友邀请_点击事件
     */
    private void ScMyInvitationClick() {
        JSONObject properties = new JSONObject();
        SensorsDataAPI.sharedInstance().track("MyInvitationClick", properties);
    }


    /**
     * //触发个人中心_意见反馈_点击事件
     */
    private void ScFeedBackClick() {
        JSONObject properties = new JSONObject();
        SensorsDataAPI.sharedInstance().track("FeedBackClick", properties);
    }


    /**
     * //触发个人中心_发票抬头_点击事件
     */
    private void ScInvoiceTitleClick() {
        JSONObject properties = new JSONObject();
        SensorsDataAPI.sharedInstance().track("InvoiceTitleClick", properties);
    }


    /**
     * //触发个人中心_紧急联系人
     */
    private void ScEmergencyContactClick() {
        JSONObject properties = new JSONObject();
        SensorsDataAPI.sharedInstance().track("EmergencyContactClick", properties);
    }


    /**
     * //触发个人中心_消费明细_点击事件
     */
    private void ScConsumptionDetailClick() {
        // forward_view_source is fixed to this screen's label; this is the only event here with a
        // constant property.
        try {
            JSONObject properties = new JSONObject();
            properties.put("forward_view_source", "个人中心");
            SensorsDataAPI.sharedInstance().track("ConsumptionDetailClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*获取客服链接*/
    private void getCustomUrl() {
        // Sends an empty form map. On a "0000" reply, the customer-service URL from the data
        // object replaces customerServiceUrl; otherwise the message is toasted and the old value
        // stays. A failed request also leaves it unchanged.
        getSharedPreferences("login_pref", 0);
        HashMap<String, String> map = new HashMap<>();
        subscription = ApiManager.getInstence().getDailyService(PersonalCenterActivity.this).getCustomUrl(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CustomService>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {     //HTTP错误
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(CustomService customService) {
                        getSharedPreferences("login_pref", 0);
                        if ("0000".equals(customService.getCode())) {
                            customerServiceUrl = customService.getData().getCustomerService();
                        } else {
                            ToastUtil.showToast(customService.getMessage());
                        }
                    }
                });
    }


    /**
     * Posts json as an application/json body to the Java user-info service. A code of 200 means
     * success and refreshes the order pager, red dot, card, points, phone, verification badges,
     * balances and counts. Any other code, or a failed request, hides slMain and shows the reload
     * panel.
     */
    private void getUserMsgNew(String json) {
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        subscription = ApiManager.getInstence().getDailyServiceJava(PersonalCenterActivity.this).userInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserInfoBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError receives every failure, not only HTTP ones, so lost connectivity
                        // also shows the reload panel; HTTP errors additionally log their body.
                        llNoWifi.setVisibility(View.VISIBLE);
                        slMain.setVisibility(View.GONE);
                        Log.e("debug0000", e.toString());
                        if (e instanceof HttpException) {     //HTTP错误
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug0000", body.string());
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(UserInfoBean bean) {
                        Log.e("debug000011", new Gson().toJson(bean));
                        if (bean.getCode() == 200) {
                            // Refills the adapter's list in place and notifies it; a reply with no
                            // ongoing orders empties the pager.
                            orderOngoingVOBeanList.clear();
                            orderOngoingVOBeanList.addAll(bean.getData().getOrderOngoingVO());
                            meOrderAdapter.notifyDataSetChanged();

                            // Content and reload panel swap visibility. The header goes
                            // transparent only on the first success, tracked by isUserMsg; later
                            // reloads leave it as the scroll position set it.
                            slMain.setVisibility(View.VISIBLE);
                            llNoWifi.setVisibility(View.GONE);
                            if (isUserMsg) {
                                setTopView(true);
                            }

                            // The dot shows for any unReceiveNum other than null, empty or "0";
                            // for example "3" shows it and "0" hides it.
                            if (bean.getData().getUserInfoVO().getUnReceiveNum() != null && !bean.getData().getUserInfoVO().getUnReceiveNum().equals("") && !bean.getData().getUserInfoVO().getUnReceiveNum().equals("0")) {
                                view_red.setVisibility(View.VISIBLE);
                            } else {
                                view_red.setVisibility(View.GONE);
                            }
                            isUserMsg = false;

                            // v1 is built from the rights count, so a userRightNum of 5 becomes
                            // "5项权益". v2 comes from getRecalculateDate and v3 from
                            // getNextGrowthValue; setVipType places all three.
                            setVipType(bean.getData().getUserInfoVO().getUserGradeInfoId(),
                                    bean.getData().getUserInfoVO().getUserRightNum() + "项权益",
                                    bean.getData().getUserInfoVO().getRecalculateDate(),
                                    bean.getData().getUserInfoVO().getNextGrowthValue());
                            // intentMyVipWeb and the integral row check the URLs saved here.
                            // nowGradeId keeps the same grade id that selected the card style
                            // above.
                            vipUrl = bean.getData().getUserInfoVO().getUserCenterUrl();
                            vipUrl2 = bean.getData().getUserInfoVO().getUserRightUrl();
                            integralUrl = bean.getData().getUserInfoVO().getShowMembershipPointUrl();
                            tvJfNum.setText(bean.getData().getUserInfoVO().getScore());

                            nowGradeId = bean.getData().getUserInfoVO().getUserGradeInfoId();
                            // The phone number is displayed only after NumUtil.maskTelNum has
                            // processed it.
                            tvPhone.setText(NumUtil.maskTelNum(bean.getData().getUserInfoVO().getTelephones()));

                            // There are four cases from the two verification booleans. Both true
                            // sets type, sfType and jsType true and shows both badges dark with
                            // #030303 text. Exactly one true darkens only that badge and leaves
                            // the other grey with #999999. Neither true leaves both grey. type is
                            // true only in the first case.
                            if (bean.getData().getUserInfoVO().isWhetherVerifyCredNo() && bean.getData().getUserInfoVO().isWhetherVerifyDriverLicense()) {
                                type = true;
                                sfType = true;
                                jsType = true;

                                imageSfz.setImageResource(R.drawable.image_me_sfz_true);
                                tvTextSfz.setTextColor(Color.parseColor("#030303"));
                                ivImageRightBack.setImageResource(R.drawable.image_right_true);

                                imageJsz.setImageResource(R.drawable.image_me_jsz_true);
                                tvTextJsz.setTextColor(Color.parseColor("#030303"));
                                ivImageRightBackT.setImageResource(R.drawable.image_right_true);
                            } else if (bean.getData().getUserInfoVO().isWhetherVerifyCredNo() && !bean.getData().getUserInfoVO().isWhetherVerifyDriverLicense()) {

                                type = false;
                                sfType = true;
                                jsType = false;

                                imageSfz.setImageResource(R.drawable.image_me_sfz_true);
                                tvTextSfz.setTextColor(Color.parseColor("#030303"));
                                ivImageRightBack.setImageResource(R.drawable.image_right_true);

                                imageJsz.setImageResource(R.drawable.image_me_jsz_false);
                                tvTextJsz.setTextColor(Color.parseColor("#999999"));
                                ivImageRightBackT.setImageResource(R.drawable.image_right_false);
                            } else if (!bean.getData().getUserInfoVO().isWhetherVerifyCredNo() && bean.getData().getUserInfoVO().isWhetherVerifyDriverLicense()) {

                                type = false;
                                sfType = false;
                                jsType = true;

                                imageJsz.setImageResource(R.drawable.image_me_jsz_true);
                                tvTextJsz.setTextColor(Color.parseColor("#030303"));
                                ivImageRightBackT.setImageResource(R.drawable.image_right_true);

                                imageSfz.setImageResource(R.drawable.image_me_sfz_false);
                                tvTextSfz.setTextColor(Color.parseColor("#999999"));
                                ivImageRightBack.setImageResource(R.drawable.image_right_false);
                            } else {
                                type = false;
                                sfType = false;
                                jsType = false;

                                imageJsz.setImageResource(R.drawable.image_me_jsz_false);
                                tvTextJsz.setTextColor(Color.parseColor("#999999"));
                                ivImageRightBackT.setImageResource(R.drawable.image_right_false);

                                imageSfz.setImageResource(R.drawable.image_me_sfz_false);
                                tvTextSfz.setTextColor(Color.parseColor("#999999"));
                                ivImageRightBack.setImageResource(R.drawable.image_right_false);
                            }

                            // Each balance is formatted with CommonUtils.formatMoney; if that
                            // throws, the raw value is shown unformatted. A null balance shows
                            // "0", and for tvUserMoney the unit then defaults to "元".
                            if (bean.getData().getUserInfoVO().getTotalAccount() != null) {
                                try {
                                    tvUserMoney.setText(CommonUtils.formatMoney(bean.getData().getUserInfoVO().getTotalAccount()));
                                    tvMoneyDw.setText(bean.getData().getUserInfoVO().getUnit());
                                } catch (Exception e) {
                                    tvUserMoney.setText(bean.getData().getUserInfoVO().getTotalAccount());
                                    tvMoneyDw.setText(bean.getData().getUserInfoVO().getUnit());
                                }
                            } else {
                                tvUserMoney.setText("0");
                                tvMoneyDw.setText("元");
                            }
                            if (bean.getData().getUserInfoVO().getTotalAccountMoney() != null) {
                                try {
                                    userMoney.setText(CommonUtils.formatMoney(bean.getData().getUserInfoVO().getTotalAccountMoney()));
                                } catch (Exception e) {
                                    userMoney.setText(bean.getData().getUserInfoVO().getTotalAccountMoney());
                                }
                            } else {
                                userMoney.setText("0");
                            }

                            // Coupon, red packet and card counts are passed to setText exactly as
                            // the reply returns them.
                            tvUserYhNumber.setText(bean.getData().getUserInfoVO().getCouponNum());
                            tvUserHbNumber.setText(bean.getData().getUserInfoVO().getRedNum());
                            tvUserKbNumber.setText(bean.getData().getUserInfoVO().getCardNum());

                            // The onClick analytics calls read tvVipName's text as member level,
                            // and nowGradeValue keeps the score for the integral click event.
                            tvVipName.setText(bean.getData().getUserInfoVO().getGradeName());
                            nowGradeValue = bean.getData().getUserInfoVO().getScore();

                            // account_balance is formatted again from the reply here rather than
                            // read from userMoney.
                            ScMyCenterPageView(type, tvVipName.getText().toString(), CommonUtils.formatMoney(bean.getData().getUserInfoVO().getTotalAccountMoney()));

                            // The growth value updates only when it is non-null and not "0". With
                            // "0" or null, both tvCzzNum and tvIntegral keep their previous text,
                            // such as a value from an earlier load.
                            if (bean.getData().getUserInfoVO().getGrowthValue() != null && !bean.getData().getUserInfoVO().getGrowthValue().equals("0")) {
                                tvCzzNum.setText(bean.getData().getUserInfoVO().getGrowthValue() + "");
                                tvIntegral.setText(bean.getData().getUserInfoVO().getGrowthValue() + "");
                            }
                        } else {
                            // A reply with a non-200 code is treated like a failure, and the
                            // header background is set to white.
                            llNoWifi.setVisibility(View.VISIBLE);
                            slMain.setVisibility(View.GONE);
                            setTopView(false);
                        }
                    }
                });
    }

    /**
     * Score from the last successful user-info load, sent as member_points by the integral row; it
     * is null before any load.
     */
    String nowGradeValue;

    @BindView(R.id.tv_integral)
    TextView tvIntegral;

    /**
     * Styles the membership card by grade id string. Ids "1" to "4" each get their own background,
     * icon and text colors. Ids "5" to "10" share one background and white text, with different
     * icons and names. "11" and any unmatched id hide the next-level and growth-value lines and
     * show a top-tier sentence. A null id returns early and keeps the previous styling.
     */
    private void setVipType(String id, String v1, String v2, String v3) {
        if (id == null) {
            return;
        }
        if (id.equals("1")) {
            llBgVip.setBackground(getResources().getDrawable(R.drawable.bg_me_hy_pk));
            ivVip.setImageResource(R.drawable.image_me_pk);
            iv_qy_right.setImageResource(R.drawable.image_me_right_pk);
            tvXiaVipName.setText("银卡会员");
            // The eight-digit colors use #AARRGGBB form. #B34067DE is #4067DE with alpha B3, so
            // the secondary labels use a partly transparent version of the primary text color.
            tvJl.setTextColor(Color.parseColor("#B34067DE"));
            tvHx.setTextColor(Color.parseColor("#B34067DE"));
            tvXiaVipName.setTextColor(Color.parseColor("#4067DE"));

            tvCzzWz.setTextColor(Color.parseColor("#B34067DE"));
            tvXiaCzz.setTextColor(Color.parseColor("#4067DE"));
            tvXiaCzz.setText(v3);

            tvQyNum.setText(v1);
            tvQyNum.setTextColor(Color.parseColor("#4067DE"));
            tv_cxhs.setTextColor(Color.parseColor("#B34067DE"));
            tvHsDate.setText(v2);
            tvHsDate.setTextColor(Color.parseColor("#4067DE"));
        } else if (id.equals("2")) {
            llBgVip.setBackground(getResources().getDrawable(R.drawable.bg_me_hy_yk));
            ivVip.setImageResource(R.drawable.image_me_yk);
            iv_qy_right.setImageResource(R.drawable.image_me_right_yk);
            tvXiaVipName.setText("金卡会员");
            tvJl.setTextColor(Color.parseColor("#B35B72A1"));
            tvHx.setTextColor(Color.parseColor("#B35B72A1"));
            tvXiaVipName.setTextColor(Color.parseColor("#5B72A1"));

            tvCzzWz.setTextColor(Color.parseColor("#B35B72A1"));
            tvXiaCzz.setTextColor(Color.parseColor("#5B72A1"));
            tvXiaCzz.setText(v3);

            tvQyNum.setText(v1);
            tvQyNum.setTextColor(Color.parseColor("#5B72A1"));
            tv_cxhs.setTextColor(Color.parseColor("#B35B72A1"));
            tvHsDate.setText(v2);
            tvHsDate.setTextColor(Color.parseColor("#5B72A1"));
        } else if (id.equals("3")) {
            llBgVip.setBackground(getResources().getDrawable(R.drawable.bg_me_hy_jk));
            ivVip.setImageResource(R.drawable.image_me_jk);
            iv_qy_right.setImageResource(R.drawable.image_me_right_jk);
            tvXiaVipName.setText("白金会员");
            tvJl.setTextColor(Color.parseColor("#B3C66D0A"));
            tvHx.setTextColor(Color.parseColor("#B3C66D0A"));
            tvXiaVipName.setTextColor(Color.parseColor("#C66D0A"));

            tvCzzWz.setTextColor(Color.parseColor("#B3C66D0A"));
            tvXiaCzz.setTextColor(Color.parseColor("#C66D0A"));
            tvXiaCzz.setText(v3);

            tvQyNum.setText(v1);
            tvQyNum.setTextColor(Color.parseColor("#C66D0A"));
            tv_cxhs.setTextColor(Color.parseColor("#B3C66D0A"));
            tvHsDate.setText(v2);
            tvHsDate.setTextColor(Color.parseColor("#C66D0A"));
        } else if (id.equals("4")) {
            llBgVip.setBackground(getResources().getDrawable(R.drawable.bg_me_hy_bj));
            ivVip.setImageResource(R.drawable.image_me_bj);
            iv_qy_right.setImageResource(R.drawable.image_me_right_bj);
            tvXiaVipName.setText("钻石会员");
            tvJl.setTextColor(Color.parseColor("#B36573C0"));
            tvHx.setTextColor(Color.parseColor("#B36573C0"));
            tvXiaVipName.setTextColor(Color.parseColor("#6573C0"));

            tvCzzWz.setTextColor(Color.parseColor("#B36573C0"));
            tvXiaCzz.setTextColor(Color.parseColor("#6573C0"));
            tvXiaCzz.setText(v3);

            tvQyNum.setText(v1);
            tvQyNum.setTextColor(Color.parseColor("#6573C0"));
            tv_cxhs.setTextColor(Color.parseColor("#B36573C0"));
            tvHsDate.setText(v2);
            tvHsDate.setTextColor(Color.parseColor("#6573C0"));
        } else if (id.equals("5")) {
            // Ids "5" to "10" differ only in the icon drawable and the name text. tvQyNum uses
            // #2606C5 while all other labels are white.
            llBgVip.setBackground(getResources().getDrawable(R.drawable.bg_me_hy_zs));
            ivVip.setImageResource(R.drawable.image_me_zs_s1);
            iv_qy_right.setImageResource(R.drawable.image_me_right_zs);
            tvXiaVipName.setText("钻石S2");
            tvJl.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvHx.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvXiaVipName.setTextColor(Color.parseColor("#FFFFFF"));

            tvCzzWz.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvXiaCzz.setTextColor(Color.parseColor("#FFFFFF"));
            tvXiaCzz.setText(v3);

            tvQyNum.setText(v1);
            tvQyNum.setTextColor(Color.parseColor("#2606C5"));
            tv_cxhs.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvHsDate.setText(v2);
            tvHsDate.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (id.equals("6")) {
            llBgVip.setBackground(getResources().getDrawable(R.drawable.bg_me_hy_zs));
            ivVip.setImageResource(R.drawable.image_me_zs_s2);
            iv_qy_right.setImageResource(R.drawable.image_me_right_zs);
            tvXiaVipName.setText("钻石S3");
            tvJl.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvHx.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvXiaVipName.setTextColor(Color.parseColor("#FFFFFF"));

            tvCzzWz.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvXiaCzz.setTextColor(Color.parseColor("#FFFFFF"));
            tvXiaCzz.setText(v3);

            tvQyNum.setText(v1);
            tvQyNum.setTextColor(Color.parseColor("#2606C5"));
            tv_cxhs.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvHsDate.setText(v2);
            tvHsDate.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (id.equals("7")) {
            llBgVip.setBackground(getResources().getDrawable(R.drawable.bg_me_hy_zs));
            ivVip.setImageResource(R.drawable.image_me_zs_s3);
            iv_qy_right.setImageResource(R.drawable.image_me_right_zs);
            tvXiaVipName.setText("钻石S4");
            tvJl.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvHx.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvXiaVipName.setTextColor(Color.parseColor("#FFFFFF"));

            tvCzzWz.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvXiaCzz.setTextColor(Color.parseColor("#FFFFFF"));
            tvXiaCzz.setText(v3);

            tvQyNum.setText(v1);
            tvQyNum.setTextColor(Color.parseColor("#2606C5"));
            tv_cxhs.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvHsDate.setText(v2);
            tvHsDate.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (id.equals("8")) {
            llBgVip.setBackground(getResources().getDrawable(R.drawable.bg_me_hy_zs));
            ivVip.setImageResource(R.drawable.image_me_zs_s4);
            iv_qy_right.setImageResource(R.drawable.image_me_right_zs);
            tvXiaVipName.setText("钻石S5");
            tvJl.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvHx.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvXiaVipName.setTextColor(Color.parseColor("#FFFFFF"));

            tvCzzWz.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvXiaCzz.setTextColor(Color.parseColor("#FFFFFF"));
            tvXiaCzz.setText(v3);

            tvQyNum.setText(v1);
            tvQyNum.setTextColor(Color.parseColor("#2606C5"));
            tv_cxhs.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvHsDate.setText(v2);
            tvHsDate.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (id.equals("9")) {
            llBgVip.setBackground(getResources().getDrawable(R.drawable.bg_me_hy_zs));
            ivVip.setImageResource(R.drawable.image_me_zs_s5);
            iv_qy_right.setImageResource(R.drawable.image_me_right_zs);
            tvXiaVipName.setText("钻石S6");
            tvJl.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvHx.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvXiaVipName.setTextColor(Color.parseColor("#FFFFFF"));

            tvCzzWz.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvXiaCzz.setTextColor(Color.parseColor("#FFFFFF"));
            tvXiaCzz.setText(v3);

            tvQyNum.setText(v1);
            tvQyNum.setTextColor(Color.parseColor("#2606C5"));
            tv_cxhs.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvHsDate.setText(v2);
            tvHsDate.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (id.equals("10")) {
            llBgVip.setBackground(getResources().getDrawable(R.drawable.bg_me_hy_zs));
            ivVip.setImageResource(R.drawable.image_me_zs_s6);
            iv_qy_right.setImageResource(R.drawable.image_me_right_zs);
            tvXiaVipName.setText("永久会员");
            tvJl.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvHx.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvXiaVipName.setTextColor(Color.parseColor("#FFFFFF"));

            tvCzzWz.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvXiaCzz.setTextColor(Color.parseColor("#FFFFFF"));
            tvXiaCzz.setText(v3);

            tvQyNum.setText(v1);
            tvQyNum.setTextColor(Color.parseColor("#2606C5"));
            tv_cxhs.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvHsDate.setText(v2);
            tvHsDate.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (id.equals("11")) {
            // Only this branch and the final else change visibility. They hide tvXiaVipName, tvHx,
            // tvCzzWz and tvXiaCzz and replace tvJl's text; the other branches leave those
            // properties as they are.
            llBgVip.setBackground(getResources().getDrawable(R.drawable.bg_me_hy_yj));
            ivVip.setImageResource(R.drawable.image_me_yj);
            iv_qy_right.setImageResource(R.drawable.image_me_right_yj);
            tvXiaVipName.setText("");
            tvXiaVipName.setVisibility(View.GONE);
            tvJl.setText("已达成最高等级会员,感谢您的支持");
            tvJl.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvHx.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvHx.setVisibility(View.GONE);
            tvXiaVipName.setTextColor(Color.parseColor("#FFFFFF"));

            tvCzzWz.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvCzzWz.setVisibility(View.GONE);
            tvXiaCzz.setTextColor(Color.parseColor("#FFFFFF"));
            tvXiaCzz.setText(v3);
            tvXiaCzz.setVisibility(View.GONE);

            tvQyNum.setText(v1);
            tvQyNum.setTextColor(Color.parseColor("#9C652C"));
            tv_cxhs.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvHsDate.setText(v2);
            tvHsDate.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            // Fallback for any id not matched above, such as "12" or an empty string. It has the
            // same styling as "11" with a different tvJl sentence.
            llBgVip.setBackground(getResources().getDrawable(R.drawable.bg_me_hy_yj));
            ivVip.setImageResource(R.drawable.image_me_yj);
            iv_qy_right.setImageResource(R.drawable.image_me_right_yj);
            tvXiaVipName.setText("");
            tvXiaVipName.setVisibility(View.GONE);
            tvJl.setText("已达成最高等级会员,感谢您对星河出行的支持");
            tvJl.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvHx.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvHx.setVisibility(View.GONE);
            tvXiaVipName.setTextColor(Color.parseColor("#FFFFFF"));

            tvCzzWz.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvCzzWz.setVisibility(View.GONE);
            tvXiaCzz.setTextColor(Color.parseColor("#FFFFFF"));
            tvXiaCzz.setText(v3);
            tvXiaCzz.setVisibility(View.GONE);

            tvQyNum.setText(v1);
            tvQyNum.setTextColor(Color.parseColor("#9C652C"));
            tv_cxhs.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvHsDate.setText(v2);
            tvHsDate.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    /**
     * //触发个人中心_触发我的订单_点击事件
     */
    private void ScMyOrderClick() {
        // Fired after starting MyOrderListNewActivity, together with JourneysClick.
        JSONObject properties = new JSONObject();
        SensorsDataAPI.sharedInstance().track("MyOrderClick", properties);
    }

    /**
     * Posts fixed parameters plus the stored user id, empty if none, to the PHP service. The reply
     * is received but not used, and only HTTP errors are logged.
     */
    public void getFYM() {
        SharedPreferences sp = getSharedPreferences("login_pref", 0);
        Map<String, String> map1 = new HashMap<>();
        map1.put("activity", "0");
        map1.put("is_app", "1");
        map1.put("action", "0");
        map1.put("mobile", "2");
        map1.put("user_id", sp.getString("user_id", ""));
        subscription = ApiManager.getInstence().getDailyServicePHPM(this)
                .getFYM(map1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {     //HTTP错误
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(BaseBean base) {

                    }
                });
    }
}
