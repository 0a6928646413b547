/*
 * Shows the user's personal center and decides between a guest view and a signed-in view by
 * whether "user_id" in the "login_pref" preferences is empty. On each resume a signed-in user's id
 * is posted to the user-info service, and the answer fills the ongoing-order pager, membership
 * card, verification badges, wallet entry and counters through getUserMsgNew and setVipType. Every
 * tap goes through onClick, which first sends guests into openLoginActivity: one-key login with a
 * fallback to LoginActivity. On success that flow stores the ids and tokens and posts
 * EventWebLoginRefresh, which this same fragment receives to reload itself. A multi-step service
 * evaluation dialog (grade, content, scene, platform) is built in showDialog and sent by
 * getAddOrderEvaluated. Every request is added to one CompositeSubscription, which onDestroyView
 * clears along with the ButterKnife binding and the EventBus registration.
 */
package com.zentetec.mapleleaftrip.fragment;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.LoginActivityStatusListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.AuthenticationCenterActivity;
import com.zentetec.mapleleaftrip.activity.CollectionListActivity;
import com.zentetec.mapleleaftrip.activity.GrowthValueActivity;
import com.zentetec.mapleleaftrip.activity.HistoryOrderActivity;
import com.zentetec.mapleleaftrip.activity.InfoActivity;
import com.zentetec.mapleleaftrip.activity.LoginActivity;
import com.zentetec.mapleleaftrip.activity.LongRentWebActivity;
import com.zentetec.mapleleaftrip.activity.MapleCardCenterActivity;
import com.zentetec.mapleleaftrip.activity.MyContactActivity;
import com.zentetec.mapleleaftrip.activity.MyHomeInvoiceActivity;
import com.zentetec.mapleleaftrip.activity.MyMapleCardActivity;
import com.zentetec.mapleleaftrip.activity.MyNumberTimesCardActivity;
import com.zentetec.mapleleaftrip.activity.MyVipWebActivity;
import com.zentetec.mapleleaftrip.activity.OrderDetailWebActivity;
import com.zentetec.mapleleaftrip.activity.OrderDetailsNewActivity;
import com.zentetec.mapleleaftrip.activity.PurchaseHistoryActivity;
import com.zentetec.mapleleaftrip.activity.QianDaoWebActivity;
import com.zentetec.mapleleaftrip.activity.ServiceActivity;
import com.zentetec.mapleleaftrip.activity.SettingActivity;
import com.zentetec.mapleleaftrip.activity.WebActivity;
import com.zentetec.mapleleaftrip.adapter.DialogEvaluateAdapter;
import com.zentetec.mapleleaftrip.adapter.MeOrderAdapter;
import com.zentetec.mapleleaftrip.application.MyApplication;
import com.zentetec.mapleleaftrip.contants.Contants;
import com.zentetec.mapleleaftrip.coupons.activity.MyCouponsActivity;
import com.zentetec.mapleleaftrip.event.EventWebLoginRefresh;
import com.zentetec.mapleleaftrip.feedback.MyFeedbackActivity;
import com.zentetec.mapleleaftrip.model.CustomService;
import com.zentetec.mapleleaftrip.model.HomeAddressBean;
import com.zentetec.mapleleaftrip.model.Login;
import com.zentetec.mapleleaftrip.model.OrderHomeEvaluatedBean;
import com.zentetec.mapleleaftrip.model.UserInfoBean;
import com.zentetec.mapleleaftrip.mvp.base.BaseBean;
import com.zentetec.mapleleaftrip.mvp.violation.views.MyViolationRecordActivity;
import com.zentetec.mapleleaftrip.mywallet.MoneyDetailActivity;
import com.zentetec.mapleleaftrip.mywallet.MyWalletActivity;
import com.zentetec.mapleleaftrip.redpacket.RedPacketActivity;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.syUtils.ConfigUtils;
import com.zentetec.mapleleaftrip.utils.AnalysisUtil;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.zentetec.mapleleaftrip.utils.BindAndUnBoundUtils;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.LanguageUtils;
import com.zentetec.mapleleaftrip.utils.NumUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.VersionUtil;
import com.zentetec.mapleleaftrip.views.CenterFullSDialog;
import com.zentetec.mapleleaftrip.views.FullyGridLayoutManager;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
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
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 个人中心
 */
public class MeFragment extends Fragment {
    private View view;
    /**
     * Error panel that takes the place of slMain when the user-info request fails or returns a
     * code other than 200 or 993.
     */
    @BindView(R.id.ll_no_wifi)
    RelativeLayout llNoWifi;
    /**
     * Tapping it posts the user-info request again, but only after onClick's guest check has
     * passed.
     */
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.tv_no_wifi)
    TextView tvNoWifi;

    @BindView(R.id.ll_my_consumption)
    LinearLayout llMyConsumption;

    @BindView(R.id.ll_my_coupon)
    LinearLayout llMyCoupon;

    @BindView(R.id.ll_my_czz)
    LinearLayout llMyCzz;

    @BindView(R.id.ll_my_collection)
    LinearLayout llMyCollection;

    @BindView(R.id.ll_my_number_times_card)
    LinearLayout llMyNumberTimesCard;

    @BindView(R.id.ll_my_red_package)
    LinearLayout llMyRedPackage;

    @BindView(R.id.ll_my_contacts)
    LinearLayout llMyContacts;

    @BindView(R.id.ll_my_Invoice_header)
    LinearLayout llMyInvoiceHeader;

    @BindView(R.id.ll_my_violation)
    LinearLayout llMyViolation;

    @BindView(R.id.ll_my_customer_servicer)
    LinearLayout llMyCustomerServicer;

    @BindView(R.id.ll_my_invitation)
    LinearLayout llMyInvitation;

    @BindView(R.id.ll_my_opinion)
    LinearLayout llMyOpinion;

    /**
     * Row bound for the order entry; onClick lists its id, but no case in the switch handles it,
     * so a signed-in tap only reaches the tracking call.
     */
    @BindView(R.id.ll_my_order)
    LinearLayout llMyOrder;

    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;

    @BindView(R.id.rl_setting1)
    RelativeLayout rl_setting1;

    /**
     * Receives nextNum from setVipType. Grade 11 and unknown grades hide it.
     */
    @BindView(R.id.tv_xia_czz)
    TextView tvXiaCzz;

    /**
     * Growth value. It is written only when the server value is non-null and not "0", so a "0"
     * leaves whatever text it already had.
     */
    @BindView(R.id.tv_czz_num)
    TextView tvCzzNum;

    Unbinder unbinder;
    /**
     * Shows the same growth value as tvCzzNum and follows the same rule for when it is written.
     */
    @BindView(R.id.tv_integral)
    TextView tvIntegral;

    @BindView(R.id.iv_integral)
    ImageView ivIntegral;

    /**
     * Score from the user-info answer, set as given with no empty check.
     */
    @BindView(R.id.tv_jf_num)
    TextView tvJfNum;

    @BindView(R.id.ll_integral)
    LinearLayout llIntegral;

    /**
     * Receives the "N项权益" text that getUserMsgNew builds from userRightNum and passes to
     * setVipType as honor.
     */
    @BindView(R.id.tv_qy_num)
    TextView tvQyNum;

    @BindView(R.id.ll_head)
    RelativeLayout llHead;

    @BindView(R.id.iv_head)
    ImageView ivHead;

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.ll_bg_vip)
    LinearLayout llBgVip;

    /**
     * Membership block. It is hidden in the guest state and after a 993 answer, and shown again by
     * a successful user-info answer or by EventWebLoginRefresh.
     */
    @BindView(R.id.ll_hy_main)
    LinearLayout ll_hy_main;

    @BindView(R.id.ll_qy)
    LinearLayout ll_qy;

    @BindView(R.id.tv_hx)
    TextView tvHx;

    /**
     * Grade name from the server. Several click handlers read its current text and pass it on as
     * member_level, so it holds whatever the last successful answer set, or the layout text before
     * that.
     */
    @BindView(R.id.tv_vip_name)
    TextView tvVipName;

    @BindView(R.id.tv_xia_vip_name)
    TextView tvXiaVipName;

    @BindView(R.id.tv_czz_wz)
    TextView tvCzzWz;

    @BindView(R.id.tv_cxhs)
    TextView tv_cxhs;

    @BindView(R.id.tv_hs_date)
    TextView tvHsDate;

    @BindView(R.id.tv_user_money)
    TextView tvUserMoney;

    @BindView(R.id.tv_user_yh_number)
    TextView tvUserYhNumber;

    @BindView(R.id.tv_user_kb_number)
    TextView tvUserKbNumber;

    @BindView(R.id.tv_user_hb_number)
    TextView tvUserHbNumber;

    /**
     * Package count. It is set to "0" when the server value is null or empty.
     */
    @BindView(R.id.tv_sq_number)
    TextView tv_sq_number;

    @BindView(R.id.tv_jl)
    TextView tvJl;

    /**
     * Pages over orderOngoingVOBeanList through meOrderAdapter. It is hidden when there are no
     * ongoing orders or the user is a guest.
     */
    @BindView(R.id.viewPager)
    ViewPager viewPagers;

    /**
     * Top-up entry. It is the alternative to ll_qb_me: getUserMsgNew shows exactly one of the two,
     * and shows this one when the balance is missing, empty or zero.
     */
    @BindView(R.id.ll_cz_me)
    LinearLayout ll_cz_me;

    /**
     * Wallet entry, shown in place of ll_cz_me when the remaining balance is a non-zero value.
     */
    @BindView(R.id.ll_qb_me)
    LinearLayout ll_qb_me;

    /**
     * Its current text is passed as account_balance by several click handlers, alongside
     * tvVipName.
     */
    @BindView(R.id.user_money)
    TextView userMoney;

    @BindView(R.id.ll_main)
    LinearLayout llMain;

    /**
     * Floating top bar that setTopView hides or shows as the page scrolls. It gets the same
     * status-bar padding as llMain so its content sits below the system bar.
     */
    @BindView(R.id.ll_main_bg)
    LinearLayout llMainBg;

    @BindView(R.id.tv_money_dw)
    TextView tvMoneyDw;

    @BindView(R.id.ll_qb)
    RelativeLayout ll_qb;

    @BindView(R.id.ll_wallet)
    LinearLayout llWallet;

    @BindView(R.id.red_info)
    View redInfo;

    /**
     * Unread dot. It shows for any unReceiveNum other than null, "" or "0".
     */
    @BindView(R.id.view_red)
    View view_red;

    @BindView(R.id.btn_info)
    RelativeLayout btnInfo;

    @BindView(R.id.btn_info1)
    RelativeLayout btn_info1;

    /**
     * Its scroll position decides whether llMainBg floats over the content; see the listener set
     * in onCreateView.
     */
    @BindView(R.id.sl_main)
    NestedScrollView slMain;

    @BindView(R.id.iv_fh)
    ImageView iv_fh;

    /**
     * Shown and hidden together with ll_guarantee and against ll_my_kb by the rights-package check
     * in getUserMsgNew.
     */
    @BindView(R.id.ll_mo_wei)
    LinearLayout ll_mo_wei;

    /**
     * Two guarantee rows exist so that one appears in the no-rights-card layout and the other,
     * ll_my_guarantee_1, when the rights card row is showing. Both open the same page.
     */
    @BindView(R.id.ll_my_guarantee)
    LinearLayout ll_my_guarantee;

    @BindView(R.id.ll_my_kb)
    LinearLayout ll_my_kb;

    @BindView(R.id.ll_qd)
    LinearLayout llQd;

    @BindView(R.id.ll_my_guarantee_1)
    LinearLayout ll_my_guarantee_1;

    /**
     * Its top edge is the scroll threshold compared against scrollY in the scroll listener.
     */
    @BindView(R.id.ll_title)
    LinearLayout ll_title;

    @BindView(R.id.iv_qd)
    ImageView ivQd;

    @BindView(R.id.iv_vip)
    ImageView ivVip;

    @BindView(R.id.ll_three)
    LinearLayout ll_three;

    @BindView(R.id.image_sfz)
    ImageView imageSfz;

    @BindView(R.id.image_jsz)
    ImageView imageJsz;

    @BindView(R.id.tv_text_sfz)
    TextView tvTextSfz;

    @BindView(R.id.tv_text_jsz)
    TextView tvTextJsz;

    @BindView(R.id.iv_qy_right)
    ImageView iv_qy_right;

    @BindView(R.id.iv_rz_type_image)
    ImageView ivRzTypeImage;

    @BindView(R.id.iv_image_right_back)
    ImageView ivImageRightBack;

    @BindView(R.id.iv_image_right_back_t)
    ImageView ivImageRightBackT;

    /**
     * Identity verification row. EventWebLoginRefresh toggles its visibility, while getUserMsgNew
     * toggles the enclosing ll_sf_js.
     */
    @BindView(R.id.ll_sfz)
    LinearLayout ll_sfz;

    @BindView(R.id.ll_sf_js)
    LinearLayout ll_sf_js;

    @BindView(R.id.ll_jsz)
    LinearLayout ll_jsz;

    /**
     * True only when both the ID number and the driving licence are verified in the last user-info
     * answer. It is handed to ScMyCenterKaBaoClick and ScMyCenterPageView.
     */
    boolean type;

    /**
     * ID-number verification flag from the last user-info answer; it stays false until one
     * arrives.
     */
    boolean sfType;

    /**
     * Driving-licence verification flag from the last user-info answer; it stays false until one
     * arrives.
     */
    boolean jsType;

    @BindView(R.id.ll_my_ls_order)
    LinearLayout ll_my_ls_order;

    /**
     * Order id taken from the first entry of getOrderNotEvaluated's answer. The dialog's skip and
     * submit handlers read it, so it must be set before showDialog runs.
     */
    String oid = "";
    private MeOrderAdapter meOrderAdapter;
    /**
     * Membership center link from the last successful user-info answer. While it is empty,
     * intentMyVipWeb reloads user info instead of opening a page.
     */
    String vipUrl = "";
    String vipUrl2 = "";

    String nowGradeId = "";
    /**
     * Points page link. While it is empty, a tap on ll_integral does nothing beyond tracking.
     */
    String integralUrl = "";
    /**
     * Filled by getCustomUrl when its answer code is "0000"; it stays "" otherwise.
     */
    String customerServiceUrl = "";
    /**
     * Rights card link, stored whenever the rights-package info is present, even when its display
     * flag keeps the row hidden. A tap on ll_my_kb does nothing while it is empty.
     */
    String qykUrl = "";
    /**
     * Score from user info, passed as member_points when the points row is tapped.
     */
    String nowGradeValue;
    /**
     * Parsed once per view in onCreateView from the "HomeDateJson" preference. It stays null when
     * that key is missing or empty, which the number-times-card and collection handlers check.
     */
    HomeAddressBean homeAddressBean;
    /**
     * Holds the requests started while the view stands.
     */
    private CompositeSubscription subscription = new CompositeSubscription();
    /**
     * Shared "login_pref" store. An empty "user_id" string marks the guest state everywhere in
     * this class, and the login flow writes the new ids here.
     */
    SharedPreferences loginPreferences;
    /**
     * True until the first successful user-info answer. That first answer forces setTopView(true);
     * later answers leave the top bar as scrolling set it.
     */
    boolean isUserMsg = true;
    /**
     * Created before meOrderAdapter in onCreateView and handed to it by reference, so afterwards
     * it is only changed in place with clear and addAll, which the adapter then sees.
     */
    private List<UserInfoBean.DataBean.OrderOngoingVOBean> orderOngoingVOBeanList;

    /**
     * Created only when an activity is attached. openLoginActivity shows it and the one-key login
     * callbacks dismiss it.
     */
    private Loadingdialog loadingdialog;

    /**
     * list1, list2 and list3 hold the content options for grades 1, 2 and 3; initDataDialog
     * rebuilds them. list is the one DialogEvaluateAdapter shows, and its entries are replaced at
     * each step.
     */
    List<Map<String, Object>> list1 = new ArrayList<>();
    List<Map<String, Object>> list2 = new ArrayList<>();
    List<Map<String, Object>> list3 = new ArrayList<>();
    List<Map<String, Object>> list = new ArrayList<>();

    /**
     * Evaluation dialog built by showDialog. The answer to getAddOrderEvaluated dismisses it when
     * it is showing.
     */
    CenterFullSDialog agreementDialog;
    String content = ""; //服务评价
    String commonPlatform = "";//常用平台
    String carScene = "";//常用场景
    String sceneRemarks = "";//备注

    int p = 0;  //总的评价等级 1 2 3
    int po = 0;  //评价步骤 0 选择评价内容 1 选择场景
    /**
     * Request body for the user-info call. Each caller replaces it with a fresh map holding
     * "userId" and "source" "0" before serialising it.
     */
    Map<String, Object> maps;

    /**
     * Host activity of the one-key login page, captured when that page is created. The protocol
     * confirmation dialog is shown on top of it.
     */
    Activity activity_dl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Applied before inflating so the strings in the inflated layout already use the chosen
        // locale.
        setLanguage(LanguageUtils.getCurrentLanguage(getActivity()));
        view = inflater.inflate(R.layout.fragment_me, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (getActivity() != null) {
            loadingdialog = new Loadingdialog(getActivity(), R.style.loading_dialog);
        }
        // onDestroyView unregisters, so a recreated view registers again. The guard keeps the same
        // instance from being registered twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // titleTrans lets the content draw under a transparent status bar. Both headers are
        // therefore padded by the status bar height. setAndroidNativeLightStatusBar then replaces
        // the flags with fullscreen plus a light status bar, so the icons are dark.
        titleTrans();
        llMainBg.setPadding(0, getStatusBarHeight(), 0, 0);
        llMain.setPadding(0, getStatusBarHeight(), 0, 0);
        setAndroidNativeLightStatusBar(getActivity(), true);
        loginPreferences = getActivity().getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        orderOngoingVOBeanList = new ArrayList<>();
        // While scrollY is at or above ll_title's top the floating bar is hidden; past it the bar
        // shows in white. With ll_title at 300px, scrollY 120 hides the bar and scrollY 450 shows
        // it.
        slMain.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY <= ll_title.getTop()) {
                    setTopView(true);
                } else {
                    setTopView(false);
                }
            }
        });
        meOrderAdapter = new MeOrderAdapter(getActivity(), orderOngoingVOBeanList);//订单适配器
        viewPagers.setAdapter(meOrderAdapter);
        // Cached home search state. Without it the collection and number-times-card handlers have
        // no city or addresses to pass on.
        String json = loginPreferences.getString("HomeDateJson", "");
        if (json != null && !json.equals("")) {
            homeAddressBean = new Gson().fromJson(json, HomeAddressBean.class);
        }
        // An order with a non-empty long-lease id opens the long-rent detail page with the order
        // id and user id. Any other order opens a detail screen chosen by the length of its id.
        meOrderAdapter.OnItemClickLitener(new MeOrderAdapter.OnItemClickLitener() {
            @Override
            public void OnItemClick(int position) {
                // The two tests together mean position is below the list size. A page index that
                // outlives the list, which getUserMsgNew clears while it loads, falls to the
                // toast.
                if (position <= orderOngoingVOBeanList.size() && position != orderOngoingVOBeanList.size()) {
                    if (orderOngoingVOBeanList.get(position).getLongLeasPidl() != null && !orderOngoingVOBeanList.get(position).getLongLeasPidl().equals("")) {
                        Intent intent = new Intent(getActivity(), LongRentWebActivity.class);
                        intent.putExtra("url", "https://h5.rental.example/longRent/orderDetail?orderId=" + orderOngoingVOBeanList.get(position).getId()
                                + "&ADTAG=app&uid=" + loginPreferences.getString("user_id", ""));
                        startActivity(intent);
                    } else {
                        Intent intent;
                        // The two tests together mean the id is longer than 10 characters. A
                        // 12-character id opens OrderDetailWebActivity, and a 10-character one
                        // opens OrderDetailsNewActivity.
                        if (orderOngoingVOBeanList.get(position).getId().length() >= 10 && orderOngoingVOBeanList.get(position).getId().length() != 10) {
                            intent = new Intent(getActivity(), OrderDetailWebActivity.class);
                        } else {
                            intent = new Intent(getActivity(), OrderDetailsNewActivity.class);
                        }
                        intent.putExtra("order_id", orderOngoingVOBeanList.get(position).getId());
                        startActivity(intent);
                    }
                    BurialPointUtils.fyCarPageClick("0020");
                } else {
                    ToastUtil.showToast("数据异常,请刷新重试");
                }
            }
        });
        // Requested once per created view, not on each resume, so customerServiceUrl is refreshed
        // only when the view is rebuilt.
        getCustomUrl();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Every request still out is cancelled here, so no answer reaches the unbound views. clear
        // keeps subscription usable for a recreated view.
        subscription.clear();
        EventBus.getDefault().unregister(this);
    }

    /**
     * istag true hides the floating bar with a transparent background; false shows it in white.
     * Callers are the scroll listener, the first successful user-info answer and the error branch
     * of that answer.
     */
    public void setTopView(boolean istag) {
        if (istag) {
            llMainBg.setBackgroundResource(R.color.trans);
            llMainBg.setVisibility(View.GONE);
        } else {
            llMainBg.setBackgroundResource(R.color.white);
            llMainBg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With a known vipUrl it opens the membership center. Otherwise it posts the user-info request
     * so vipUrl gets filled, and the user has to tap again once the answer has arrived.
     */
    public void intentMyVipWeb() {
        if (vipUrl != null && !vipUrl.equals("")) {
            Intent intent = new Intent(getActivity(), MyVipWebActivity.class);
            intent.putExtra("url", vipUrl);
            intent.putExtra("type", 0);
            intent.putExtra("title", "会员中心");
            startActivity(intent);
        } else {
            //没有地址
            maps = new HashMap<>();
            maps.put("userId", loginPreferences.getString("user_id", ""));
            maps.put("source", "0");
            Gson gson = new Gson();
            getUserMsgNew(gson.toJson(maps));
        }
    }


    /**
     * One handler for every row on the page. Guests are sent into the login flow before the
     * switch, so no row opens for them, tv_reload included. The tracking call runs on both paths.
     */
    @OnClick({R.id.ll_head, R.id.ll_my_kb, R.id.ll_integral, R.id.ll_cz_me, R.id.ll_qy, R.id.ll_qb_k, R.id.ll_my_red_package,
            R.id.ll_my_violation, R.id.ll_wallet, R.id.ll_bg_vip, R.id.ll_my_Invoice_header, R.id.ll_qd, R.id.ll_jsz,
            R.id.ll_my_coupon, R.id.ll_my_number_times_card, R.id.rl_setting, R.id.btn_info, R.id.ll_my_contacts, R.id.ll_my_invitation,
            R.id.ll_my_customer_servicer, R.id.ll_my_czz, R.id.ll_my_opinion, R.id.rl_setting1, R.id.btn_info1,
            R.id.tv_reload, R.id.ll_sfz, R.id.ll_my_collection, R.id.ll_sx_z, R.id.tv_card_detailed,
            R.id.ll_my_consumption, R.id.ll_qb, R.id.ll_my_ls_order, R.id.ll_qb_me, R.id.ll_my_guarantee, R.id.ll_my_guarantee_1,
            R.id.ll_my_order, 2131364558})
    public void onClick(View view) {
        if ("".equals(loginPreferences.getString("user_id", ""))) {//如果未登录,则跳转
            openLoginActivity();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        switch (view.getId()) {
            case R.id.ll_sx_z://购买记录
                startActivity(new Intent(getActivity(), PurchaseHistoryActivity.class));
                break;
            case R.id.btn_info1:
            case R.id.btn_info:
                startActivity(new Intent(getActivity(), InfoActivity.class));
                BurialPointUtils.fyCarPageClick("0020");
                break;
            case R.id.rl_setting:
            case R.id.rl_setting1:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                BurialPointUtils.fyCarPageClick("0020");
                break;
            case R.id.ll_my_kb://权益卡

                // The rights card row is shown only when the server flags it, and even a visible
                // row stays inert until qykUrl has been filled.
                if (qykUrl != null && !qykUrl.equals("")) {
                    Intent intent = new Intent(getActivity(), QianDaoWebActivity.class);
                    intent.putExtra("url", qykUrl);
                    intent.putExtra("title", "权益卡");
                    startActivity(intent);
                    BurialPointUtils.fyCarPageClick("0020");
                }

                break;
            case R.id.ll_qd://签到
                Intent intent = new Intent(getActivity(), QianDaoWebActivity.class);
                intent.putExtra("url", Contants.QD_URL);
                intent.putExtra("title", "签到中心");
                startActivity(intent);
                break;
            case R.id.ll_my_coupon://我的优惠券
                startActivity(new Intent(getActivity(), MyCouponsActivity.class));
                // Passes the grade name and balance as currently displayed, which may still be
                // layout defaults if no user-info answer has arrived yet.
                ScCouponClick(tvVipName.getText().toString(), userMoney.getText().toString());
                BurialPointUtils.fyCarPageClick("0020");
                break;
            case R.id.ll_my_number_times_card://我的次数卡
                Intent intent1 = new Intent(getActivity(), MyNumberTimesCardActivity.class);
                // An empty city is passed when there is no cached search state.
                intent1.putExtra("city", homeAddressBean == null ? "" : homeAddressBean.getCity());
                startActivity(intent1);
                ScMyCenterKaBaoClick(tvVipName.getText().toString(), type);
                BurialPointUtils.fyCarPageClick("0020");
                break;
            // Without the cached search state the list has no city or dates, so the click does
            // nothing.
            case R.id.ll_my_collection://我的收藏
                if (homeAddressBean == null) {
                    break;
                }
                // Copies every field of the cached search state into extras, so the collection
                // list starts from the same cities, addresses, times, coordinates and ids as the
                // home search.
                Intent intent2 = new Intent(getActivity(), CollectionListActivity.class);
                intent2.putExtra("location_city", homeAddressBean.getLocationCity());
                intent2.putExtra("city", homeAddressBean.getCity());
                intent2.putExtra("backcity", homeAddressBean.getBackcity());
                intent2.putExtra("get_address", homeAddressBean.getGet_address());
                intent2.putExtra("back_address", homeAddressBean.getBack_address());
                intent2.putExtra("get_time", homeAddressBean.getGet_time());
                intent2.putExtra("back_time", homeAddressBean.getBack_time());
                intent2.putExtra("tbegin_time", homeAddressBean.getTbegin_time());
                intent2.putExtra("day", homeAddressBean.getDay());
                intent2.putExtra("isSwitchGetAddress", homeAddressBean.isSwitchGetAddress());
                intent2.putExtra("isSwitchBackAddress", homeAddressBean.isSwitchBackAddress());
                intent2.putExtra("latitude", homeAddressBean.getLatitude());
                intent2.putExtra("longitude", homeAddressBean.getLongitude());

                intent2.putExtra("pcarryplaceId", homeAddressBean.getPcarryplaceId());
                intent2.putExtra("rcarryplaceId", homeAddressBean.getRcarryplaceId());
                intent2.putExtra("start_latitude", homeAddressBean.getStart_latitude());
                intent2.putExtra("start_longitude", homeAddressBean.getStart_longitude());
                intent2.putExtra("end_latitude", homeAddressBean.getEnd_latitude());
                intent2.putExtra("end_longitude", homeAddressBean.getEnd_longitude());
                intent2.putExtra("swSattus", homeAddressBean.isSwSattus());
                intent2.putExtra("beginHour", homeAddressBean.getBeginHour());
                intent2.putExtra("beginMin", homeAddressBean.getBeginMin());
                intent2.putExtra("endHour", homeAddressBean.getEndHour());
                intent2.putExtra("endMin", homeAddressBean.getEndMin());
                intent2.putExtra("tbeginHour", homeAddressBean.getTbeginHour());
                intent2.putExtra("tbeginMin", homeAddressBean.getTbeginMin());
                intent2.putExtra("tendHour", homeAddressBean.getTendHour());
                intent2.putExtra("tendMin", homeAddressBean.getTendMin());
                intent2.putExtra("fetchServiceTime", homeAddressBean.getFetchServiceTime());
                intent2.putExtra("returnServiceTime", homeAddressBean.getReturnServiceTime());
                intent2.putExtra("ckservicing", homeAddressBean.getCkservicing());
                intent2.putExtra("rkservicing", homeAddressBean.getRkservicing());
                intent2.putExtra("startGroup", homeAddressBean.getStartGroup());
                intent2.putExtra("endGroup", homeAddressBean.getEndGroup());
                intent2.putExtra("startChild", homeAddressBean.getStartChild());
                intent2.putExtra("endChild", homeAddressBean.getEndChild());
                intent2.putExtra("startPickerTime", homeAddressBean.getStartPickerTime());
                intent2.putExtra("endPickerTime", homeAddressBean.getEndPickerTime());
                intent2.putExtra("getCircleId", homeAddressBean.getGetCircleId());
                intent2.putExtra("backCircleId", homeAddressBean.getBackCircleId());
                intent2.putExtra("getCircleCity", homeAddressBean.getGetCircleCity());
                intent2.putExtra("backCircleCity", homeAddressBean.getBackCircleCity());

                intent2.putExtra("getCircleStrategyId", homeAddressBean.getGetCircleStrategyId());
                intent2.putExtra("backCircleStrategyId", homeAddressBean.getBackCircleStrategyId());
                startActivity(intent2);
                ScFavoriteClick(tvVipName.getText().toString(), userMoney.getText().toString());
                BurialPointUtils.fyCarPageClick("0020");
                break;
            case R.id.ll_my_red_package://我的红包
                startActivity(new Intent(getActivity(), RedPacketActivity.class));
                ScRedEnvelopeClick(tvVipName.getText().toString(), userMoney.getText().toString());
                BurialPointUtils.fyCarPageClick("0020");
                break;
            case R.id.ll_my_contacts://我的紧急联系人
                startActivity(new Intent(getActivity(), MyContactActivity.class));
                ScEmergencyContactClick();
                BurialPointUtils.fyCarPageClick("0020");
                break;
            case R.id.ll_my_Invoice_header://我的发票抬头
                startActivity(new Intent(getActivity(), MyHomeInvoiceActivity.class));
                ScInvoiceTitleClick();
                BurialPointUtils.fyCarPageClick("0020");
                break;
            case R.id.ll_my_violation://我的违章记录
                startActivity(new Intent(getActivity(), MyViolationRecordActivity.class));

                ScViolationRecordClick();
                BurialPointUtils.fyCarPageClick("0020");
                break;
            case R.id.ll_my_customer_servicer://我的客服
                startActivity(new Intent(getActivity(), ServiceActivity.class));
                BurialPointUtils.fyCarPageClick("0020");
                break;
            case R.id.ll_my_czz://成长值
                startActivity(new Intent(getActivity(), GrowthValueActivity.class));
                BurialPointUtils.fyCarPageClick("0020");
                break;
            case R.id.ll_my_opinion://我的意见反馈
                startActivity(new Intent(getActivity(), MyFeedbackActivity.class));
                ScFeedBackClick();
                BurialPointUtils.fyCarPageClick("0020");
                break;
            case R.id.ll_my_consumption://我的消费明细
                startActivity(new Intent(getActivity(), MoneyDetailActivity.class));
                ScConsumptionDetailClick();
                BurialPointUtils.fyCarPageClick("0020");
                break;
            case R.id.ll_jsz:
            case R.id.ll_sfz: //实名认证
                startActivity(new Intent(getActivity(), AuthenticationCenterActivity.class));
                BurialPointUtils.fyCarPageClick("0020");
                break;
            case R.id.ll_head://头部区域
                ScUserAuthenticationClick();
                startActivity(new Intent(getActivity(), AuthenticationCenterActivity.class));
                BurialPointUtils.fyCarPageClick("0020");
                break;
            // The "status" extra tells the wallet screen which screen opened it.
            case R.id.ll_qb_k:
                Intent intent7 = new Intent(getActivity(), MyWalletActivity.class);
                intent7.putExtra("status", "PersonalCenterActivity");
                startActivity(intent7);
                ScWalletBalanceClick(tvVipName.getText().toString(), userMoney.getText().toString());
                BurialPointUtils.fyCarPageClick("0020");
                break;
            case R.id.ll_cz_me://枫叶卡中心
                startActivity(new Intent(getActivity(), MapleCardCenterActivity.class));
                BurialPointUtils.fyCarPageClick("0020");
                break;
            case R.id.ll_qb://我的权益的券包
                // Opens the coupon package web page with the stored user id in its query.
                Intent intent1212323 = new Intent(getActivity(), LongRentWebActivity.class);
                intent1212323.putExtra("url", "https://h5.rental.example/coupon-package-list?uid=" + loginPreferences.getString("user_id", "") + "&ADTAG=app");
                startActivity(intent1212323);
                break;
            case R.id.ll_wallet:
                startActivity(new Intent(getActivity(), MapleCardCenterActivity.class));
                BurialPointUtils.fyCarPageClick("0020");
                break;
            // The membership card and its rights row lead to the same place through
            // intentMyVipWeb.
            case R.id.ll_qy:
            case R.id.ll_bg_vip://会员中心
                intentMyVipWeb();
                BurialPointUtils.fyCarPageClick("0020");
                break;
            case R.id.ll_integral://我的积分
                // The page opens and the tap is tracked only once user info has supplied
                // integralUrl.
                if (integralUrl != null && !integralUrl.equals("")) {
                    Intent intent2213 = new Intent(getActivity(), WebActivity.class);
                    intent2213.putExtra("url", integralUrl);
                    intent2213.putExtra("type", 0);
                    intent2213.putExtra("title", "我的积分");
                    startActivity(intent2213);
                    ScMemberCardAreaClick("积分点击", nowGradeValue, tvVipName.getText().toString());
                }
                break;
            case R.id.ll_qb_me:
                startActivity(new Intent(getActivity(), MapleCardCenterActivity.class));
                BurialPointUtils.fyCarPageClick("0020");
                break;
            case R.id.ll_my_ls_order:
                startActivity(new Intent(getActivity(), HistoryOrderActivity.class));
                break;
            case R.id.tv_card_detailed:
                startActivity(new Intent(getActivity(), MyMapleCardActivity.class));
                BurialPointUtils.fyCarPageClick("0020");
                break;
            case R.id.ll_my_guarantee:
            case R.id.ll_my_guarantee_1://我的保障
                // Both guarantee rows open the same web page with the stored user id.
                Intent intent6 = new Intent(getActivity(), LongRentWebActivity.class);
                intent6.putExtra("url", "https://h5.rental.example/guarantee/?ADTAG=app&uid=" + loginPreferences.getString("user_id", ""));
                startActivity(intent6);
                break;
            case R.id.tv_reload:
                // Builds the same request body as onResume and retries the user-info load, which
                // hides llNoWifi again on a 200 answer.
                maps = new HashMap<>();
                maps.put("userId", loginPreferences.getString("user_id", ""));
                maps.put("source", "0");
                Gson gson = new Gson();
                getUserMsgNew(gson.toJson(maps));
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 设置沉浸式状态栏
     */
    public void titleTrans() {
        // setStatusBarColor exists only from Lollipop on, so older devices keep their default
        // status bar.
        int version = Build.VERSION.SDK_INT;
        if (version >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getActivity().getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 获取状态栏高度
     */
    private int getStatusBarHeight() {
        // Looks up the platform's status_bar_height dimension by name and returns its size in
        // pixels, which both headers use as top padding.
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        Log.v("dbw", "Status height:" + height);
        return height;
    }

    /**
     * 设置状态栏图标颜色
     *
     * @param dark 是否把状态栏文字及图标颜色设置为深色
     */
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        // setSystemUiVisibility replaces the whole flag set, so each branch repeats
        // LAYOUT_FULLSCREEN. dark adds LIGHT_STATUS_BAR, which asks for dark status bar icons;
        // this class calls it only with true.
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume. Guests get zeroed counters, the login prompt and avatar, the
        // top-up entry, and hidden order pager, member block and verification row. Signed-in users
        // get a fresh user-info request.
        if ("".equals(loginPreferences.getString("user_id", ""))) {//如果等于空称游客状态
            viewPagers.setVisibility(View.GONE);
            ll_hy_main.setVisibility(View.GONE);
            ll_sf_js.setVisibility(View.GONE);
            tvUserMoney.setText("0");
            tvUserYhNumber.setText("0");
            tvUserHbNumber.setText("0");
            tvUserKbNumber.setText("0");
            tvPhone.setText(R.string.login_register);
            ivHead.setImageResource(R.drawable.image_login_no);
            iv_fh.setVisibility(View.VISIBLE);
            slMain.setVisibility(View.VISIBLE);
            ll_cz_me.setVisibility(View.VISIBLE);
            ll_qb_me.setVisibility(View.GONE);
        } else {
            iv_fh.setVisibility(View.GONE);
            maps = new HashMap<>();
            maps.put("userId", loginPreferences.getString("user_id", ""));
            maps.put("source", "0");
            Gson gson = new Gson();
            getUserMsgNew(gson.toJson(maps));
        }

        // The page view is recorded only when the shared Contants.position equals 3.
        if (Contants.position == 3) {
            BurialPointUtils.fyCarPageView("0020", getActivity());
        }
        FragmentTrackHelper.trackFragmentResume(this);
    }

    /*****************************************服务评价*************************************************/
    //获取未评价的订单id
    public void getOrderNotEvaluated(String uid) {
        // On a "0000" answer with a non-empty list, only the first unrated order is offered: its
        // oid is stored and the dialog opens. Errors are only logged, so no dialog appears.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        subscription.add(ApiManager.getInstence().getDailyService(getActivity())
                .getGetOrderNotEvaluated(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderHomeEvaluatedBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            retrofit2.Response response = ((HttpException) e).response();
                            ResponseBody body = response.errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(OrderHomeEvaluatedBean orderHomeEvaluatedBean) {
                        if (orderHomeEvaluatedBean.getCode().equals("0000")
                                && orderHomeEvaluatedBean.getData() != null && orderHomeEvaluatedBean.getData().size() != 0) {
                            oid = orderHomeEvaluatedBean.getData().get(0).getOid();
                            showDialog();
                        }
                    }
                }));
    }

    //显示评价弹窗
    public void showDialog() {
        // Resets every piece of dialog state so a second dialog starts at step 0 with no grade, no
        // text and an empty grid.
        list1.clear();
        list2.clear();
        list3.clear();
        list.clear();
        content = "";
        commonPlatform = "";
        carScene = "";
        sceneRemarks = "";
        p = 0;
        po = 0;
        agreementDialog = new CenterFullSDialog(getActivity(), R.style.AgreementSDialog, R.layout.dialog_fy_evaluate, false);
        TextView titleTv = agreementDialog.findViewById(R.id.tv_dialog_title);//标题
        ImageView iv_1 = agreementDialog.findViewById(R.id.iv_1);//非常满意
        ImageView iv_2 = agreementDialog.findViewById(R.id.iv_2);
        ImageView iv_3 = agreementDialog.findViewById(R.id.iv_3);
        LinearLayout ll_title_image = agreementDialog.findViewById(R.id.ll_title_image);
        EditText et_qt = agreementDialog.findViewById(R.id.et_qt);

        TextView cancelTv = agreementDialog.findViewById(R.id.dialog_cancel_tv);//取消
        TextView dialog_commit_tv = agreementDialog.findViewById(R.id.dialog_commit_tv);//提交
        // The adapter shows list, which was just cleared, so the grid stays empty until a grade
        // icon is tapped.
        DialogEvaluateAdapter dialogEvaluateAdapter = new DialogEvaluateAdapter(getActivity(), list);//第一个列表适配器
        RecyclerView recyclerView = agreementDialog.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new FullyGridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(dialogEvaluateAdapter);
        // Tapping a grade highlights it and rebuilds all three option lists through
        // initDataDialog, so earlier ticks are lost. It then sets p, disables the tapped icon,
        // enables the other two and shows that grade's options. Tapping the middle icon gives p 2
        // and list2's six unticked options.
        iv_1.setOnClickListener(new View.OnClickListener() {  //点击很赞
            @Override
            public void onClick(View v) {
                iv_1.setImageResource(R.drawable.image_praise_true);
                iv_2.setImageResource(R.drawable.image_middle);
                iv_3.setImageResource(R.drawable.image_negative);

                initDataDialog();//初始化数据
                p = 1;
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
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
        iv_2.setOnClickListener(new View.OnClickListener() {//点击一般
            @Override
            public void onClick(View v) {
                iv_1.setImageResource(R.drawable.image_praise);
                iv_2.setImageResource(R.drawable.image_middle_true);
                iv_3.setImageResource(R.drawable.image_negative);

                initDataDialog();//初始化数据
                p = 2;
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

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        iv_3.setOnClickListener(new View.OnClickListener() {//点击不满意
            @Override
            public void onClick(View v) {
                iv_1.setImageResource(R.drawable.image_praise);
                iv_2.setImageResource(R.drawable.image_middle);
                iv_3.setImageResource(R.drawable.image_negative_true);

                initDataDialog();//初始化数据
                p = 3;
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
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Skipping sends submitType "0" with every other field empty. The dialog then closes when
        // the answer arrives.
        cancelTv.setOnClickListener(new View.OnClickListener() {//取消
            @Override
            public void onClick(View v) {
                //跳过评价
                getAddOrderEvaluated(oid, "0", "", "", "", "", "", "");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The button's label and po pick the step. With "继续评价" and po 0 the ticked content is
        // checked; with po 1 the ticked scenes are. With "提交评价" the platforms are checked and
        // everything is sent.
        dialog_commit_tv.setOnClickListener(new View.OnClickListener() {//提交评价

            @Override
            public void onClick(View v) {
                if (dialog_commit_tv.getText().toString().equals("继续评价")) {
                    if (po == 0) {//第一步
                        // Without a grade, list is still empty, so this toast stops the user
                        // before the content check.
                        if (p == 0) {
                            ToastUtil.showToast("去选择一个评价等级吧");
                        } else {
                            // Ticked names are joined with commas in list order. Ticking "服务耐心"
                            // and then "下单方便快捷" gives "服务耐心,下单方便快捷".
                            StringBuffer buffer = new StringBuffer();
                            for (int i = 0; i < list.size(); i++) {
                                boolean status = (boolean) list.get(i).get("status");
                                String name = (String) list.get(i).get("name");
                                if (status) {//已经选中
                                    if (buffer.toString().equals("")) {
                                        buffer.append(name);
                                    } else {
                                        buffer.append("," + name);
                                    }
                                }
                            }
                            content = buffer.toString();
                            if (content.equals("")) {
                                ToastUtil.showToast("请至少选择一项评价内容吧");
                            } else {
                                // po becomes 1 but the label stays "继续评价", so the next tap runs
                                // the scene step. The grade icons are hidden, which prevents a
                                // later grade tap from rebuilding the lists.
                                et_qt.setHint("请填写其他用途～");
                                po = 1;
                                dialog_commit_tv.setText("继续评价");
                                titleTv.setText("“租车用于哪些场景”");
                                ll_title_image.setVisibility(View.GONE);
                                list.clear();
                                List<String> mapList = new ArrayList<String>();
                                mapList.add("日常出行");
                                mapList.add("自驾旅行");
                                mapList.add("商务接待");
                                mapList.add("其他场景");
                                for (int i = 0; i < mapList.size(); i++) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("name", mapList.get(i));
                                    map.put("status", false);
                                    list.add(map);
                                }
                                dialogEvaluateAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {//第二步
                        StringBuffer buffer = new StringBuffer();
                        for (int i = 0; i < list.size(); i++) {
                            boolean status = (boolean) list.get(i).get("status");
                            String name = (String) list.get(i).get("name");
                            if (status) {//已经选中
                                if (buffer.toString().equals("")) {
                                    buffer.append(name);
                                } else {
                                    buffer.append("," + name);
                                }
                            }
                        }
                        carScene = buffer.toString();

                        if (carScene.equals("")) {
                            ToastUtil.showToast("请选择您常用租车场景吧");
                        } else {
                            // The free text typed for the scene step is saved here before the box
                            // is hidden and cleared for reuse as the platform remark.
                            sceneRemarks = et_qt.getText().toString();
                            et_qt.setVisibility(View.GONE);
                            et_qt.setHint("请填写其他租车平台～");
                            et_qt.setText("");
                            // Changing the label is what moves the next tap into the final step.
                            dialog_commit_tv.setText("提交评价");
                            titleTv.setText("“常用哪些租车平台”");
                            ll_title_image.setVisibility(View.GONE);
                            list.clear();
                            List<String> mapList = new ArrayList<String>();
                            mapList.add("示例出行");
                            mapList.add("一嗨租车");
                            mapList.add("携程旅行");
                            mapList.add("悟空租车");
                            mapList.add("神州租车");
                            mapList.add("其他平台");

                            for (int i = 0; i < mapList.size(); i++) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("name", mapList.get(i));
                                map.put("status", false);
                                list.add(map);
                            }
                            dialogEvaluateAdapter.notifyDataSetChanged();
                        }
                    }
                } else if (dialog_commit_tv.getText().toString().equals("提交评价")) {//最后一步
                    // The grade picked in the dialog is remapped before sending. Very satisfied
                    // (1) becomes 2, average (2) becomes 1 and unsatisfied (3) becomes 0, so
                    // appraiseGrade runs from high to low as 2, 1, 0. p keeps the tapped grade.
                    int grade = p;
                    if (p == 1) {//非常满意
                        grade = 2;
                    } else if (p == 2) {//一般满意
                        grade = 1;
                    } else if (p == 3) {//不满意
                        grade = 0;
                    }
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < list.size(); i++) {
                        boolean status = (boolean) list.get(i).get("status");
                        String name = (String) list.get(i).get("name");
                        if (status) {//已经选中
                            if (buffer.toString().equals("")) {
                                buffer.append(name);
                            } else {
                                buffer.append("," + name);
                            }
                        }
                    }
                    commonPlatform = buffer.toString();
                    if (commonPlatform.equals("")) {
                        ToastUtil.showToast("请选择您常用租车平台吧");
                    } else {//提交评价
                        // submitType "1" marks a real evaluation. remarks is read from the box at
                        // this moment, which holds platform text only if "其他平台" was ticked and
                        // text was typed.
                        getAddOrderEvaluated(oid, "1", grade + "", content, commonPlatform, et_qt.getText().toString(), carScene, sceneRemarks);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Each tap flips the option's status. Ticking "其他平台" or "其他场景" shows the free text box and
        // unticking hides it, but its text is kept.
        dialogEvaluateAdapter.setOnItemClickLitener(new DialogEvaluateAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position) {
                boolean status = (boolean) list.get(position).get("status");
                String name = (String) list.get(position).get("name");
                if (status) {//已经选中
                    list.get(position).put("status", false);
                    if (name.equals("其他平台")) {
                        et_qt.setVisibility(View.GONE);
                    }
                    if (name.equals("其他场景")) {
                        et_qt.setVisibility(View.GONE);
                    }
                } else {//未选中
                    list.get(position).put("status", true);
                    if (name.equals("其他平台")) {
                        et_qt.setVisibility(View.VISIBLE);
                    }
                    if (name.equals("其他场景")) {
                        et_qt.setVisibility(View.VISIBLE);
                    }
                }
                dialogEvaluateAdapter.notifyDataSetChanged();
            }
        });
        // Back and outside taps cannot close the dialog, so it closes only when the skip or submit
        // request gets an answer. A network error leaves it open for another try.
        agreementDialog.setCancelable(false);
        agreementDialog.setCanceledOnTouchOutside(false);
        agreementDialog.show();
    }

    //初始化数据
    private void initDataDialog() {
        // Builds fresh maps with status false on every call. The option names are the exact
        // strings joined into content and sent to the server.
        list1.clear();
        list2.clear();
        list3.clear();
        List<String> mapList = new ArrayList<String>();
        mapList.add("出行顾问热情有礼");
        mapList.add("服务周到细致");
        mapList.add("车辆高端大气");
        mapList.add("APP界面新颖舒适");
        mapList.add("内饰干净整洁");
        mapList.add("下单方便快捷");

        for (int i = 0; i < mapList.size(); i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("name", mapList.get(i));
            map.put("status", false);
            list1.add(map);
        }

        mapList.clear();
        mapList.add("送车店准确且守时");
        mapList.add("服务耐心");
        mapList.add("车内舒适整洁");
        mapList.add("APP界面新颖舒适");
        mapList.add("内饰干净整洁");
        mapList.add("下单方便快捷");

        for (int i = 0; i < mapList.size(); i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("name", mapList.get(i));
            map.put("status", false);
            list2.add(map);
        }

        mapList.clear();
        mapList.add("下单操作不方便");
        mapList.add("退款不及时");
        mapList.add("内饰脏乱");
        mapList.add("服务态度差");
        mapList.add("辱骂乘客");
        mapList.add("车辆故障");

        for (int i = 0; i < mapList.size(); i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("name", mapList.get(i));
            map.put("status", false);
            list3.add(map);
        }
    }

    /**
     * Both a "0000" answer and any other code close the dialog, and other codes also toast the
     * server message. onError only logs and leaves the dialog showing.
     */
    public void getAddOrderEvaluated(String oid, String submitType, String appraiseGrade, String content, String commonPlatform, String remarks, String carScene, String sceneRemarks) {
        Map<String, String> map = new HashMap<>();
        map.put("oid", oid);
        map.put("submitType", submitType);
        map.put("appraiseGrade", appraiseGrade);
        map.put("content", content);
        map.put("commonPlatform", commonPlatform);

        map.put("remarks", remarks);

        map.put("carScene", carScene);
        map.put("sceneRemarks", sceneRemarks);
        subscription.add(ApiManager.getInstence().getDailyService(getActivity())
                .getAddOrderEvaluated(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            retrofit2.Response response = ((HttpException) e).response();
                            ResponseBody body = response.errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getCode().equals("0000")) {
                            if (agreementDialog != null && agreementDialog.isShowing()) {
                                agreementDialog.dismiss();
                            }
                        } else {
                            if (agreementDialog != null && agreementDialog.isShowing()) {
                                agreementDialog.dismiss();
                            }
                            ToastUtil.showToast(baseBean.getMessage());
                        }
                    }
                }));
    }

    /*******************************************埋点**********************************************/
    private void ScMyCenterPageView(boolean is_login, String member_level, String account_balance) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("is_login", is_login);
            jsonObject.put("member_level", member_level);
            jsonObject.put("account_balance", account_balance);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void ScUserAuthenticationClick() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void ScViewAllBenefitsClick(String member_level) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("member_level", member_level);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void ScBenefitsClick(String member_level, String benefits_name) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("member_level", member_level);
            jsonObject.put("benefits_name", benefits_name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void ScWalletBalanceClick(String member_level, String account_balance) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("member_level", member_level);
            jsonObject.put("account_balance", account_balance);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void ScMemberCardAreaClick(String click_area, String member_points, String member_level) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("click_area", click_area);
            jsonObject.put("member_points", member_points);
            jsonObject.put("member_level", member_level);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void ScJourneysClick(String member_level, String account_balance) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("member_level", member_level);
            jsonObject.put("account_balance", account_balance);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void ScCouponClick(String member_level, String account_balance) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("member_level", member_level);
            jsonObject.put("account_balance", account_balance);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void ScRedEnvelopeClick(String member_level, String account_balance) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("member_level", member_level);
            jsonObject.put("account_balance", account_balance);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void ScMyCenterKaBaoClick(String member_level, boolean is_authentication) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("member_level", member_level);
            jsonObject.put("is_authentication", is_authentication);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void ScFavoriteClick(String member_level, String account_balance) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("member_level", member_level);
            jsonObject.put("account_balance", account_balance);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void ScCallCenterClick() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void ScViolationRecordClick() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void ScMyInvitationClick() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void ScFeedBackClick() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void ScInvoiceTitleClick() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void ScEmergencyContactClick() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void ScConsumptionDetailClick() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("forward_view_source", "个人中心");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**********************************************************************************************/
    private void getCustomUrl() {
        // Sends an empty map. A "0000" answer stores the customer service link; any other code
        // toasts the message. "0000".equals tolerates a null code.
        HashMap<String, String> map = new HashMap<>();
        subscription.add(ApiManager.getInstence().getDailyService(getActivity())
                .getCustomUrl(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CustomService>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            retrofit2.Response response = ((HttpException) e).response();
                            ResponseBody body = response.errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(CustomService customService) {
                        if ("0000".equals(customService.getCode())) {
                            customerServiceUrl = customService.getData().getCustomerService();
                        } else {
                            ToastUtil.showToast(customService.getMessage());
                        }
                    }
                }));
    }


    /**
     * Clears the pager's list first so orders from an earlier load disappear while this one is in
     * flight. The JSON string is sent as the raw request body.
     */
    private void getUserMsgNew(String json) {
        orderOngoingVOBeanList.clear();
        meOrderAdapter.notifyDataSetChanged();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        subscription.add(ApiManager.getInstence().getDailyServiceJava(getActivity())
                .userInfo(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserInfoBean>() {
                    @Override
                    public void onError(Throwable e) {
                        // Any failure swaps the page for the no-network panel, from which
                        // tv_reload retries.
                        llNoWifi.setVisibility(View.VISIBLE);
                        slMain.setVisibility(View.GONE);
                        Log.e("debug0000", e.toString());
                        if (e instanceof HttpException) {
                            retrofit2.Response response = ((HttpException) e).response();
                            ResponseBody body = response.errorBody();
                            try {
                                Log.e("debug0000", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(UserInfoBean orderHomeEvaluatedBean) {
                        Log.e("debug000011", new Gson().toJson(orderHomeEvaluatedBean));
                        // Code 200 fills the signed-in view, code 993 drops the stored login and
                        // shows the guest view, and any other code shows the error panel with the
                        // floating bar visible.
                        if (orderHomeEvaluatedBean.getCode() == 200) {
                            ivHead.setImageResource(R.drawable.image_heard_mr);
                            if (orderHomeEvaluatedBean.getData().getOrderOngoingVO() == null || orderHomeEvaluatedBean.getData().getOrderOngoingVO().size() <= 0) {
                                viewPagers.setVisibility(View.GONE);
                            } else {
                                viewPagers.setVisibility(View.VISIBLE);
                                // Another load may have filled the list since this one cleared
                                // it, so the answer replaces the list instead of adding to it.
                                orderOngoingVOBeanList.clear();
                                orderOngoingVOBeanList.addAll(orderHomeEvaluatedBean.getData().getOrderOngoingVO());
                                meOrderAdapter.notifyDataSetChanged();
                            }
                            //权益卡校验
                            if (orderHomeEvaluatedBean.getData().getRightsPackageLinkInfoVO() == null) {
                                ll_my_kb.setVisibility(View.GONE);
                                ll_my_guarantee.setVisibility(View.VISIBLE);
                                ll_my_guarantee_1.setVisibility(View.GONE);
                                ll_mo_wei.setVisibility(View.VISIBLE);
                            } else {
                                qykUrl = orderHomeEvaluatedBean.getData().getRightsPackageLinkInfoVO().getRightsPackageUrl();
                                if (orderHomeEvaluatedBean.getData().getRightsPackageLinkInfoVO().getDisplayFlag() != null
                                        && orderHomeEvaluatedBean.getData().getRightsPackageLinkInfoVO().getDisplayFlag().equals("1")) {
                                    ll_my_kb.setVisibility(View.VISIBLE);
                                    ll_my_guarantee.setVisibility(View.GONE);
                                    ll_my_guarantee_1.setVisibility(View.VISIBLE);
                                    ll_mo_wei.setVisibility(View.GONE);

                                } else {
                                    ll_my_kb.setVisibility(View.GONE);
                                    ll_my_guarantee.setVisibility(View.VISIBLE);
                                    ll_my_guarantee_1.setVisibility(View.GONE);
                                    ll_mo_wei.setVisibility(View.VISIBLE);
                                }
                            }
                            ll_sf_js.setVisibility(View.VISIBLE);
                            slMain.setVisibility(View.VISIBLE);
                            ll_hy_main.setVisibility(View.VISIBLE);
                            llNoWifi.setVisibility(View.GONE);

                            if (isUserMsg) {
                                setTopView(true);
                            }

                            if (orderHomeEvaluatedBean.getData().getUserInfoVO().getUnReceiveNum() == null ||
                                    orderHomeEvaluatedBean.getData().getUserInfoVO().getUnReceiveNum().equals("") ||
                                    orderHomeEvaluatedBean.getData().getUserInfoVO().getUnReceiveNum().equals("0")) {
                                view_red.setVisibility(View.GONE);
                            } else {
                                view_red.setVisibility(View.VISIBLE);
                            }
                            isUserMsg = false;

                            // honor is built by appending "项权益" to the right count, so 5 becomes
                            // "5项权益". A null grade id leaves the card as it was.
                            setVipType(orderHomeEvaluatedBean.getData().getUserInfoVO().getUserGradeInfoId(), orderHomeEvaluatedBean.getData().getUserInfoVO().getUserRightNum() + "项权益",
                                    orderHomeEvaluatedBean.getData().getUserInfoVO().getRecalculateDate(), orderHomeEvaluatedBean.getData().getUserInfoVO().getNextGrowthValue());
                            vipUrl = orderHomeEvaluatedBean.getData().getUserInfoVO().getUserCenterUrl();
                            vipUrl2 = orderHomeEvaluatedBean.getData().getUserInfoVO().getUserRightUrl();
                            integralUrl = orderHomeEvaluatedBean.getData().getUserInfoVO().getShowMembershipPointUrl();
                            tvJfNum.setText(orderHomeEvaluatedBean.getData().getUserInfoVO().getScore());
                            nowGradeId = orderHomeEvaluatedBean.getData().getUserInfoVO().getUserGradeInfoId();
                            tvPhone.setText(NumUtil.maskTelNum(orderHomeEvaluatedBean.getData().getUserInfoVO().getTelephones()));

                            // Each of the four combinations of ID and licence verification gets
                            // its own icons and colours: verified items use "#030303" text and the
                            // true drawables, unverified ones "#999999" and the false drawables.
                            if (orderHomeEvaluatedBean.getData().getUserInfoVO().isWhetherVerifyCredNo() && orderHomeEvaluatedBean.getData().getUserInfoVO().isWhetherVerifyDriverLicense()) {
                                type = true;
                                sfType = true;
                                jsType = true;
                                imageSfz.setImageResource(R.drawable.image_me_sfz_true);
                                tvTextSfz.setTextColor(Color.parseColor("#030303"));
                                ivImageRightBack.setImageResource(R.drawable.image_right_true);
                                imageJsz.setImageResource(R.drawable.image_me_jsz_true);
                                tvTextJsz.setTextColor(Color.parseColor("#030303"));
                                ivImageRightBackT.setImageResource(R.drawable.image_right_true);
                            } else if (orderHomeEvaluatedBean.getData().getUserInfoVO().isWhetherVerifyCredNo() && !orderHomeEvaluatedBean.getData().getUserInfoVO().isWhetherVerifyDriverLicense()) {
                                type = false;
                                sfType = true;
                                jsType = false;
                                imageSfz.setImageResource(R.drawable.image_me_sfz_true);
                                tvTextSfz.setTextColor(Color.parseColor("#030303"));
                                ivImageRightBack.setImageResource(R.drawable.image_right_true);
                                imageJsz.setImageResource(R.drawable.image_me_jsz_false);
                                tvTextJsz.setTextColor(Color.parseColor("#999999"));
                                ivImageRightBackT.setImageResource(R.drawable.image_right_false);
                            } else if (!orderHomeEvaluatedBean.getData().getUserInfoVO().isWhetherVerifyCredNo() && orderHomeEvaluatedBean.getData().getUserInfoVO().isWhetherVerifyDriverLicense()) {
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

                            if (orderHomeEvaluatedBean.getData().getFyCardAccountInfoDTO() != null &&
                                    orderHomeEvaluatedBean.getData().getFyCardAccountInfoDTO().getRemainingTotalAmount() != null) {
                                // A balance of "", "0", "0.0" or "0.00" counts as empty and shows
                                // the top-up entry. Any other string, such as "12.5", shows the
                                // wallet entry with the formatted amount, or the raw string if
                                // formatting throws.
                                if (orderHomeEvaluatedBean.getData().getFyCardAccountInfoDTO().getRemainingTotalAmount().equals("") || orderHomeEvaluatedBean.getData().getFyCardAccountInfoDTO().getRemainingTotalAmount().equals("0")
                                        || orderHomeEvaluatedBean.getData().getFyCardAccountInfoDTO().getRemainingTotalAmount().equals("0.0") || orderHomeEvaluatedBean.getData().getFyCardAccountInfoDTO().getRemainingTotalAmount().equals("0.00")) {
                                    ll_cz_me.setVisibility(View.VISIBLE);
                                    ll_qb_me.setVisibility(View.GONE);
                                } else {
                                    ll_cz_me.setVisibility(View.GONE);
                                    ll_qb_me.setVisibility(View.VISIBLE);
                                    try {
                                        tvUserMoney.setText(CommonUtils.formatMoney(orderHomeEvaluatedBean.getData().getFyCardAccountInfoDTO().getRemainingTotalAmount()));
                                    } catch (Exception e) {
                                        tvUserMoney.setText(orderHomeEvaluatedBean.getData().getFyCardAccountInfoDTO().getRemainingTotalAmount());
                                    }
                                }
                            } else {
                                // A missing account DTO or a null amount is shown as a zero
                                // balance with the top-up entry.
                                tvUserMoney.setText("0");
                                ll_cz_me.setVisibility(View.VISIBLE);
                                ll_qb_me.setVisibility(View.GONE);
                            }


                            /********************************我的券包****************************/
                            if (orderHomeEvaluatedBean.getData().getUserInfoVO().getPackageNumber() == null || orderHomeEvaluatedBean.getData().getUserInfoVO().getPackageNumber().equals("")) {
                                tv_sq_number.setText("0");
                            } else {
                                tv_sq_number.setText(orderHomeEvaluatedBean.getData().getUserInfoVO().getPackageNumber());
                            }

                            /********************************我的权益***************************/
                            tvUserYhNumber.setText(orderHomeEvaluatedBean.getData().getUserInfoVO().getCouponNum());
                            tvUserHbNumber.setText(orderHomeEvaluatedBean.getData().getUserInfoVO().getRedNum());
                            tvUserKbNumber.setText(orderHomeEvaluatedBean.getData().getUserInfoVO().getCardNum());
                            tvVipName.setText(orderHomeEvaluatedBean.getData().getUserInfoVO().getGradeName());
                            nowGradeValue = orderHomeEvaluatedBean.getData().getUserInfoVO().getScore();
                            ScMyCenterPageView(type, tvVipName.getText().toString(),
                                    CommonUtils.formatMoney(orderHomeEvaluatedBean.getData().getUserInfoVO().getTotalAccountMoney()));
                            if (orderHomeEvaluatedBean.getData().getUserInfoVO().getGrowthValue() != null &&
                                    !orderHomeEvaluatedBean.getData().getUserInfoVO().getGrowthValue().equals("0")) {
                                tvCzzNum.setText(orderHomeEvaluatedBean.getData().getUserInfoVO().getGrowthValue() + "");
                                tvIntegral.setText(orderHomeEvaluatedBean.getData().getUserInfoVO().getGrowthValue() + "");
                            }
                        } else if (orderHomeEvaluatedBean.getCode() == 993) {
                            //登录失效，清除登录信息
                            SharedPreferences.Editor preferences = getActivity().getSharedPreferences("login_pref", Context.MODE_PRIVATE).edit();
                            preferences.remove("user_id");
                            preferences.remove("user_tel");
                            preferences.remove("first_login");
                            preferences.remove("signToken");
                            preferences.commit();
                            viewPagers.setVisibility(View.GONE);
                            ll_hy_main.setVisibility(View.GONE);
                            ll_sf_js.setVisibility(View.GONE);
                            tvUserMoney.setText("0");
                            tvUserYhNumber.setText("0");
                            tvUserHbNumber.setText("0");
                            tvUserKbNumber.setText("0");
                            tvPhone.setText(R.string.login_register);
                            ivHead.setImageResource(R.drawable.image_login_no);
                            iv_fh.setVisibility(View.VISIBLE);
                            slMain.setVisibility(View.VISIBLE);
                            ll_cz_me.setVisibility(View.VISIBLE);
                            ll_qb_me.setVisibility(View.GONE);
                        } else {
                            llNoWifi.setVisibility(View.VISIBLE);
                            slMain.setVisibility(View.GONE);
                            setTopView(false);
                        }
                    }
                }));
    }

    /**
     * 会员等级内容设置
     */
    private void setVipType(String gradeId, String honor, String time, String nextNum) {
        // Grade ids "1" to "4" each get their own background, icon, label and colour. Ids "5" to
        // "10" share one background and a white text scheme but differ in icon and label. "11" and
        // any other id hide the next-level texts and show a top-level message.
        if (gradeId == null) {
            return;
        }
        if (gradeId.equals("1")) {//银卡
            llBgVip.setBackground(getResources().getDrawable(R.drawable.bg_me_hy_pk));
            ivVip.setImageResource(R.drawable.image_me_pk);
            iv_qy_right.setImageResource(R.drawable.image_me_right_pk);
            tvXiaVipName.setText("银卡会员");
            // The "#B3" prefix adds alpha to the same colour the stronger labels use, so the
            // secondary texts are a translucent version of it.
            tvJl.setTextColor(Color.parseColor("#B34067DE"));
            tvHx.setTextColor(Color.parseColor("#B34067DE"));
            tvXiaVipName.setTextColor(Color.parseColor("#4067DE"));
            tvCzzWz.setTextColor(Color.parseColor("#B34067DE"));
            tvXiaCzz.setTextColor(Color.parseColor("#4067DE"));
            tvXiaCzz.setText(nextNum);
            tvQyNum.setText(honor);
            tvQyNum.setTextColor(Color.parseColor("#4067DE"));
            tv_cxhs.setTextColor(Color.parseColor("#B34067DE"));
            tvHsDate.setText(time);
            tvHsDate.setTextColor(Color.parseColor("#4067DE"));
        } else if (gradeId.equals("2")) {//金卡
            llBgVip.setBackground(getResources().getDrawable(R.drawable.bg_me_hy_yk));
            ivVip.setImageResource(R.drawable.image_me_yk);
            iv_qy_right.setImageResource(R.drawable.image_me_right_yk);
            tvXiaVipName.setText("金卡会员");
            tvJl.setTextColor(Color.parseColor("#B35B72A1"));
            tvHx.setTextColor(Color.parseColor("#B35B72A1"));
            tvXiaVipName.setTextColor(Color.parseColor("#5B72A1"));
            tvCzzWz.setTextColor(Color.parseColor("#B35B72A1"));
            tvXiaCzz.setTextColor(Color.parseColor("#5B72A1"));
            tvXiaCzz.setText(nextNum);
            tvQyNum.setText(honor);
            tvQyNum.setTextColor(Color.parseColor("#5B72A1"));
            tv_cxhs.setTextColor(Color.parseColor("#B35B72A1"));
            tvHsDate.setText(time);
            tvHsDate.setTextColor(Color.parseColor("#5B72A1"));
        } else if (gradeId.equals("3")) {//白金
            llBgVip.setBackground(getResources().getDrawable(R.drawable.bg_me_hy_jk));
            ivVip.setImageResource(R.drawable.image_me_jk);
            iv_qy_right.setImageResource(R.drawable.image_me_right_jk);
            tvXiaVipName.setText("白金会员");
            tvJl.setTextColor(Color.parseColor("#B3C66D0A"));
            tvHx.setTextColor(Color.parseColor("#B3C66D0A"));
            tvXiaVipName.setTextColor(Color.parseColor("#C66D0A"));
            tvCzzWz.setTextColor(Color.parseColor("#B3C66D0A"));
            tvXiaCzz.setTextColor(Color.parseColor("#C66D0A"));
            tvXiaCzz.setText(nextNum);
            tvQyNum.setText(honor);
            tvQyNum.setTextColor(Color.parseColor("#C66D0A"));
            tv_cxhs.setTextColor(Color.parseColor("#B3C66D0A"));
            tvHsDate.setText(time);
            tvHsDate.setTextColor(Color.parseColor("#C66D0A"));
        } else if (gradeId.equals("4")) {//钻石
            llBgVip.setBackground(getResources().getDrawable(R.drawable.bg_me_hy_bj));
            ivVip.setImageResource(R.drawable.image_me_bj);
            iv_qy_right.setImageResource(R.drawable.image_me_right_bj);
            tvXiaVipName.setText("钻石会员");
            tvJl.setTextColor(Color.parseColor("#B36573C0"));
            tvHx.setTextColor(Color.parseColor("#B36573C0"));
            tvXiaVipName.setTextColor(Color.parseColor("#6573C0"));
            tvCzzWz.setTextColor(Color.parseColor("#B36573C0"));
            tvXiaCzz.setTextColor(Color.parseColor("#6573C0"));
            tvXiaCzz.setText(nextNum);
            tvQyNum.setText(honor);
            tvQyNum.setTextColor(Color.parseColor("#6573C0"));
            tv_cxhs.setTextColor(Color.parseColor("#B36573C0"));
            tvHsDate.setText(time);
            tvHsDate.setTextColor(Color.parseColor("#6573C0"));
        } else if (gradeId.equals("5")) {//钻石
            llBgVip.setBackground(getResources().getDrawable(R.drawable.bg_me_hy_zs));
            ivVip.setImageResource(R.drawable.image_me_zs_s1);
            iv_qy_right.setImageResource(R.drawable.image_me_right_zs);
            tvXiaVipName.setText("钻石S2");
            tvJl.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvHx.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvXiaVipName.setTextColor(Color.parseColor("#FFFFFF"));
            tvCzzWz.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvXiaCzz.setTextColor(Color.parseColor("#FFFFFF"));
            tvXiaCzz.setText(nextNum);
            tvQyNum.setText(honor);
            tvQyNum.setTextColor(Color.parseColor("#2606C5"));
            tv_cxhs.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvHsDate.setText(time);
            tvHsDate.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (gradeId.equals("6")) {//钻石
            llBgVip.setBackground(getResources().getDrawable(R.drawable.bg_me_hy_zs));
            ivVip.setImageResource(R.drawable.image_me_zs_s2);
            iv_qy_right.setImageResource(R.drawable.image_me_right_zs);
            tvXiaVipName.setText("钻石S3");
            tvJl.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvHx.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvXiaVipName.setTextColor(Color.parseColor("#FFFFFF"));
            tvCzzWz.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvXiaCzz.setTextColor(Color.parseColor("#FFFFFF"));
            tvXiaCzz.setText(nextNum);
            tvQyNum.setText(honor);
            tvQyNum.setTextColor(Color.parseColor("#2606C5"));
            tv_cxhs.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvHsDate.setText(time);
            tvHsDate.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (gradeId.equals("7")) {//钻石
            llBgVip.setBackground(getResources().getDrawable(R.drawable.bg_me_hy_zs));
            ivVip.setImageResource(R.drawable.image_me_zs_s3);
            iv_qy_right.setImageResource(R.drawable.image_me_right_zs);
            tvXiaVipName.setText("钻石S4");
            tvJl.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvHx.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvXiaVipName.setTextColor(Color.parseColor("#FFFFFF"));
            tvCzzWz.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvXiaCzz.setTextColor(Color.parseColor("#FFFFFF"));
            tvXiaCzz.setText(nextNum);
            tvQyNum.setText(honor);
            tvQyNum.setTextColor(Color.parseColor("#2606C5"));
            tv_cxhs.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvHsDate.setText(time);
            tvHsDate.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (gradeId.equals("8")) {//钻石
            llBgVip.setBackground(getResources().getDrawable(R.drawable.bg_me_hy_zs));
            ivVip.setImageResource(R.drawable.image_me_zs_s4);
            iv_qy_right.setImageResource(R.drawable.image_me_right_zs);
            tvXiaVipName.setText("钻石S5");
            tvJl.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvHx.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvXiaVipName.setTextColor(Color.parseColor("#FFFFFF"));
            tvCzzWz.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvXiaCzz.setTextColor(Color.parseColor("#FFFFFF"));
            tvXiaCzz.setText(nextNum);
            tvQyNum.setText(honor);
            tvQyNum.setTextColor(Color.parseColor("#2606C5"));
            tv_cxhs.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvHsDate.setText(time);
            tvHsDate.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (gradeId.equals("9")) {//钻石
            llBgVip.setBackground(getResources().getDrawable(R.drawable.bg_me_hy_zs));
            ivVip.setImageResource(R.drawable.image_me_zs_s5);
            iv_qy_right.setImageResource(R.drawable.image_me_right_zs);
            tvXiaVipName.setText("钻石S6");
            tvJl.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvHx.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvXiaVipName.setTextColor(Color.parseColor("#FFFFFF"));
            tvCzzWz.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvXiaCzz.setTextColor(Color.parseColor("#FFFFFF"));
            tvXiaCzz.setText(nextNum);
            tvQyNum.setText(honor);
            tvQyNum.setTextColor(Color.parseColor("#2606C5"));
            tv_cxhs.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvHsDate.setText(time);
            tvHsDate.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (gradeId.equals("10")) {//钻石
            llBgVip.setBackground(getResources().getDrawable(R.drawable.bg_me_hy_zs));
            ivVip.setImageResource(R.drawable.image_me_zs_s6);
            iv_qy_right.setImageResource(R.drawable.image_me_right_zs);
            tvXiaVipName.setText("永久会员");
            tvJl.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvHx.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvXiaVipName.setTextColor(Color.parseColor("#FFFFFF"));
            tvCzzWz.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvXiaCzz.setTextColor(Color.parseColor("#FFFFFF"));
            tvXiaCzz.setText(nextNum);
            tvQyNum.setText(honor);
            tvQyNum.setTextColor(Color.parseColor("#2606C5"));
            tv_cxhs.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvHsDate.setText(time);
            tvHsDate.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (gradeId.equals("11")) {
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
            tvXiaCzz.setText(nextNum);
            tvXiaCzz.setVisibility(View.GONE);
            tvQyNum.setText(honor);
            tvQyNum.setTextColor(Color.parseColor("#9C652C"));
            tv_cxhs.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvHsDate.setText(time);
            tvHsDate.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            llBgVip.setBackground(getResources().getDrawable(R.drawable.bg_me_hy_yj));
            ivVip.setImageResource(R.drawable.image_me_yj);
            iv_qy_right.setImageResource(R.drawable.image_me_right_yj);
            tvXiaVipName.setText("");
            tvXiaVipName.setVisibility(View.GONE);
            tvJl.setText("已达成最高等级会员,感谢您对示例出行的支持");
            tvJl.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvHx.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvHx.setVisibility(View.GONE);
            tvXiaVipName.setTextColor(Color.parseColor("#FFFFFF"));
            tvCzzWz.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvCzzWz.setVisibility(View.GONE);
            tvXiaCzz.setTextColor(Color.parseColor("#FFFFFF"));
            tvXiaCzz.setText(nextNum);
            tvXiaCzz.setVisibility(View.GONE);
            tvQyNum.setText(honor);
            tvQyNum.setTextColor(Color.parseColor("#9C652C"));
            tv_cxhs.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvHsDate.setText(time);
            tvHsDate.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    private void ScMyOrderClick() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

/**
 * Sends the fixed "activity", "is_app", "action" and "mobile" fields with the stored user id
 * through getDailyServicePHPM. The request joins the shared subscription, so destroying the view
 * cancels it.
 */
public void getFYM() {
    Map<String, String> map = new HashMap<>();
    map.put("activity", "0");
    map.put("is_app", "1");
    map.put("action", "0");
    map.put("mobile", "2");
    map.put("user_id", loginPreferences.getString("user_id", ""));
    subscription.add(ApiManager.getInstence().getDailyServicePHPM(getActivity())
            .getFYM(map)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<BaseBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    if (e instanceof HttpException) {
                        retrofit2.Response response = ((HttpException) e).response();
                        ResponseBody body = response.errorBody();
                        try {
                            Log.e("debug00", body.string());
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                }

                @Override
                public void onNext(BaseBean baseBean) {

                }
            }));
}

    /**
     * Without an accepted agreement the agreement dialog is shown and no login starts. Otherwise
     * the theme and listeners are set on the one-key manager before openLoginAuth, so its
     * callbacks find them in place.
     */
    private void openLoginActivity() {
        if (!AppUtils.isAgreement(getActivity())) {
            AppUtils.showDialogCenter(getActivity(), 0);
            return;
        }
        loadingdialog.show();

        OneKeyLoginManager.getInstance().setAuthThemeConfig(ConfigUtils.getCJSConfig(getActivity()));

        OneKeyLoginManager.getInstance().setLoginActivityStatusListener(new LoginActivityStatusListener() {
            @Override
            public void onActivityCreated(Activity _activity) {
                // Kept so the protocol confirmation dialog can be shown over the login page rather
                // than over this fragment's activity.
                activity_dl = _activity;
            }

            @Override
            public void onActivityDestroyed(Activity _activity) {
            }
        });

        OneKeyLoginManager.getInstance().setActionListener(new ActionListener() {

            @Override
            public void ActionListner(int type, int result, String _error) {
                // The protocol dialog is shown only for action type 3 with result 0. Its name and
                // link come from the operator info JSON read as a string map, and stay "" when
                // that info is missing or lacks those keys.
                if (type == 3 && result == 0) {
                    ScCarListFilterSureClick(false);
                    String  protocolName = "";
                    String  protocolUrl = "";
                    String operatorInfo = OneKeyLoginManager.getInstance().getOperatorInfo(getActivity());
                    Log.e("-----", "" + operatorInfo);
                    if (operatorInfo != null && !operatorInfo.equals("")) {
                        Map<String, String> sOperatorInfo = new Gson().fromJson(operatorInfo, new TypeToken<Map<String, String>>() {
                        }.getType());
                        if (sOperatorInfo != null) {
                            protocolName = sOperatorInfo.get("protocolName");
                            protocolUrl = sOperatorInfo.get("protocolUrl");
                        }
                    }
                    Log.e("-----", protocolUrl + "----" + protocolName);
                    DialogUtil.showLoginDialog(activity_dl, protocolName, protocolUrl, new View.OnClickListener() {
                        //点击登录的点击事件
                        @Override
                        public void onClick(View v) {
                            // Confirming ticks the login page's agreement checkbox and then
                            // presses its login button, which leads to getOneKeyLoginStatus.
                            OneKeyLoginManager.getInstance().setCheckBoxValue(true);
                            OneKeyLoginManager.getInstance().performLoginClick();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
            }
        });

        //调用一键登录界面，需要拉起授权页的结果，以及用户在授权页操作行为的回调
        OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
            /**
             * 拉起授权页面回调，code==1000代表成功。
             */
            @Override
            public void getOpenLoginAuthStatus(int _code, String _result) {
                // Both callbacks dismiss the loading dialog first. Whether or not that throws, the
                // finally block logs the result.
                try {
                    if (loadingdialog != null && loadingdialog.isShowing()) {
                        loadingdialog.dismiss();
                    }
                } catch (Exception e) {
                    Log.e("nyx", "" + _result);
                } finally {
                    Log.e("nyx", "" + _result);
                }
                //隐藏授权页面的加载
                OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                // On any open status other than 1000 the login page is closed and the listeners
                // dropped, so the next attempt registers fresh ones. The SMS-style LoginActivity
                // is then opened with a scene transition.
                if (1000 == _code) {//拉起授权页成功
                    Log.e("VVV", "拉起授权页成功：" + " _code==" + _code + "   _result==" + _result);
                } else {
                    Log.e("VVV", "拉起授权页失败：" + " _code==" + _code + "   _result==" + _result);
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                    OneKeyLoginManager.getInstance().removeAllListener();
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("from", "");
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
                }
            }
        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int _code, String _result) {
                try {
                    if (loadingdialog != null && loadingdialog.isShowing()) {
                        loadingdialog.dismiss();
                    }
                } catch (Exception e) {
                    Log.e("nyx", "" + _code);
                } finally {
                    Log.e("nyx", "" + _code);
                }
                // 1011 is the case the log marks as the user backing out, which closes the page
                // without a fallback. 1000 carries a token on to startResultActivity. Any other
                // code opens LoginActivity instead.
                if (1011 == _code) {
                    Log.e("VVV", "用户点击授权页返回：" + " _code==" + _code + "   _result==" + _result);
                    OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                    OneKeyLoginManager.getInstance().removeAllListener();
                } else if (1000 == _code) {
                    Log.e("VVV", "用户点击登录获取token成功：" + " _code==" + _code);
                    final long startTime = System.currentTimeMillis();
                    startResultActivity(_code, _result, startTime);
                } else {
                    OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("from", "");
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
                    Log.e("VVV", "用户点击登录获取token失败：" + " _code==" + _code + "   _result==" + _result);
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                    OneKeyLoginManager.getInstance().removeAllListener();
                }
            }
        });
    }

    /**
     * Takes the "token" field from the result JSON; optString gives "" when it is absent, and that
     * value is still sent. A parse failure is only printed, so no request follows.
     */
    private void startResultActivity(int result, String resultMsg, long startTime) {
        OneKeyLoginManager.getInstance().setLoadingVisibility(false);
        if (1000 == result) {
            String token = "";
            try {
                JSONObject jsonObject = new JSONObject(resultMsg);
                token = jsonObject.optString("token");
                getMobileQuery(token);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 一键登录－－登录过程
     */
    public void getMobileQuery(String ptoken) {
        // The one-key token is exchanged with flag "2" and source "0", and the other fields are
        // sent empty. Both answers and errors close the login page and drop its listeners.
        BurialPointUtils.fyCarPageClick("0066");
        Map<String, Object> map = new HashMap<>();
        map.put("flag", "2");
        map.put("token", ptoken);
        map.put("clientIp", "");
        map.put("encryptType", "");
        map.put("outId", "");
        map.put("distinctId", "");
        map.put("source", "0");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        subscription.add(ApiManager.getInstence().getDailyServiceCore(getActivity())
                .getMobileQuery(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Login>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            retrofit2.Response response = ((HttpException) e).response();
                            ResponseBody body = response.errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                        OneKeyLoginManager.getInstance().finishAuthActivity();
                        OneKeyLoginManager.getInstance().removeAllListener();
                    }

                    @Override
                    public void onNext(Login smsBean) {
                        OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                        OneKeyLoginManager.getInstance().finishAuthActivity();
                        OneKeyLoginManager.getInstance().removeAllListener();

                        // On "200" it stores user_id, signToken with a "Bearer " prefix, user_tel
                        // and first_login "1". It stores the login token only when present and
                        // android_id only when none is stored yet. After commit it records the
                        // login, binds the device and posts EventWebLoginRefresh.
                        if ("200".equals(smsBean.getCode())) {
                            ToastUtil.showToast("登录成功");
                            SharedPreferences.Editor preferences = loginPreferences.edit();
                            preferences.putString("user_id", smsBean.getData().getUser_id() + "");
                            preferences.putString("signToken", "Bearer " + smsBean.getData().getSignToken());
                            if (smsBean.getData().getLoginToken() != null) {
                                preferences.putString("user_token_login", smsBean.getData().getLoginToken());
                            }

                            if (loginPreferences.getString("android_id", "") == null || loginPreferences.getString("android_id", "").equals("")) {
                                preferences.putString("android_id", Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID));
                            }
                            preferences.putString("user_tel", smsBean.getData().getMobile());
                            preferences.putString("first_login", "1");
                            preferences.commit();
                            MyApplication.setJgType(false);
                            Map<String, Object> loginEventMap = new HashMap<>();
                            loginEventMap.put("channel", "1");
                            loginEventMap.put("remarks", "");
                            loginEventMap.put("userId", smsBean.getData().getUser_id() + "");
                            AnalysisUtil.openAppRecord(getActivity(), loginEventMap);
                            BindAndUnBoundUtils.loginBinding(getActivity());
                            // This fragment receives the event itself and reloads user info, and
                            // other subscribers of the same event refresh too.
                            EventBus.getDefault().post(new EventWebLoginRefresh(0));
                        } else {
                            ToastUtil.showToast(smsBean.getMessage());
                        }
                    }
                }));
    }


    //登录成功后刷新我的界面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventWebLoginRefresh(EventWebLoginRefresh eventSendBack) {
        // Runs on the main thread because it touches views. Registration lasts only from
        // onCreateView to onDestroyView, so the views are bound whenever this runs. The phone text
        // is blanked until the reload answers.
        if ("".equals(loginPreferences.getString("user_id", ""))) {//如果等于空称游客状态
            ll_sfz.setVisibility(View.GONE);
            viewPagers.setVisibility(View.GONE);
            ll_hy_main.setVisibility(View.GONE);
            tvPhone.setText(R.string.login_register);
            ivHead.setImageResource(R.drawable.image_login_no);
            iv_fh.setVisibility(View.VISIBLE);
        } else {
            ivHead.setImageResource(R.drawable.image_heard_mr);
            ll_sfz.setVisibility(View.VISIBLE);
            viewPagers.setVisibility(View.VISIBLE);
            ll_hy_main.setVisibility(View.VISIBLE);
            iv_fh.setVisibility(View.GONE);
            tvPhone.setText("");
            maps = new HashMap<>();
            maps.put("userId", loginPreferences.getString("user_id", ""));
            maps.put("source", "0");
            Gson gson = new Gson();
            getUserMsgNew(gson.toJson(maps));
        }
    }

    private void Scgg() {
        JSONObject jsonObject = new JSONObject();
        try {
            if ("".equals(loginPreferences.getString("user_id", ""))) {//如果等于空称游客状态
                jsonObject.put("is_login", false);
            } else {
                jsonObject.put("is_login", true);
            }
            jsonObject.put("business_platform", "安卓");
            jsonObject.put("Application_version", VersionUtil.getAppVersionName(getActivity()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void ScCarListFilterSureClick(boolean is_confirm_agreement) {
        if (!AppUtils.isAgreement(getActivity())) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("is_confirm_agreement", is_confirm_agreement);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * "en" selects English, "zh-rCN" selects simplified Chinese and a null or empty value selects
     * the device default; any other value keeps the current locale. updateConfiguration changes
     * the shared Resources object in place.
     */
    private void setLanguage(String language) {
        // 获得res资源对象
        Resources resources = getResources();
        // 获得设置对象
        Configuration config = resources.getConfiguration();
        // 获得屏幕参数：主要是分辨率，像素等。
        DisplayMetrics dm = resources.getDisplayMetrics();
        // 设置当前应用的语言
        if (language == null || language.equals("")) {
            config.setLocale(Locale.getDefault());
        } else {
            if (language.equals("en")) {
                config.setLocale(Locale.ENGLISH);
            } else if (language.equals("zh-rCN")) {
                config.setLocale(Locale.SIMPLIFIED_CHINESE);
            }
        }
        resources.updateConfiguration(config, dm);
    }

    /**
     * These four overrides call super first and then pass the same lifecycle change to the
     * auto-track helper, so fragment page tracking follows hide, pause, view creation and
     * visibility hints.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
