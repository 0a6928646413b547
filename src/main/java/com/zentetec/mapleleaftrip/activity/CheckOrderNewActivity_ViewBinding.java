/*
 * Connects CheckOrderNewActivity to its inflated layout. The constructor looks up each view by
 * resource id, stores it in one of the activity's fields, and attaches click listeners that
 * forward to handler methods on the activity. Clickable views are also kept in this object's own
 * fields. unbind() later uses them to detach the listeners and clears the activity's references.
 * Binding must happen after the layout exists. unbind() may be called at most once, and every
 * activity view field it touches is null afterwards.
 */
package com.zentetec.mapleleaftrip.activity;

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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

/**
 * Holds the activity and the clickable views between construction and unbind(). The activity's
 * handler methods (onViewClicked, onClick, ll_hb_no, ll_yue, rl_hb, showNotice, toPay, back) must
 * keep the single View parameter they are called with here.
 */
public class CheckOrderNewActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(), which uses null in this field to detect a second
     * call.
     */
    private CheckOrderNewActivity target;
    /**
     * Each view* field keeps a clicked view so unbind() can remove its listener. The activity's
     * own field for that view may already have been nulled or reassigned by then.
     */
    private View viewChooseCouponsRlv;
    private View viewChooseRedRlv;
    private View viewChooseVipRlv;
    private View viewRlGoYhCenter;
    private View viewChooseCouponsLl;
    private View viewLlHbNo;
    private View viewTvShowNotice;
    private View viewRlXianxia;
    private View viewRlZhima;
    private View viewLlYue;
    private View viewTvMoneyDetails;
    private View viewRlToPay;
    private View viewRlHb;
    private View viewLlHbWh;
    /**
     * The back button and the rule text have no matching field on the activity, so these two
     * fields are the only references to them that this object holds.
     */
    private View viewBtnBack;
    private View viewTvRule;

    /**
     * Searches the window's decor view, so the whole window hierarchy is scanned. setContentView
     * must already have run, or the required lookups below throw.
     */
    public CheckOrderNewActivity_ViewBinding(CheckOrderNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in the order written. The first missing id or wrong view type throws
     * IllegalStateException, and any fields assigned before it stay set. The target is final so
     * the anonymous listeners below can capture it.
     */
    public CheckOrderNewActivity_ViewBinding(final CheckOrderNewActivity target, View source) {
        this.target = target;

        // Reused for every clickable view. It holds the untyped result of findRequiredView until
        // castView narrows it and the listener is attached.
        View view;
        // findRequiredViewAsType fails with IllegalStateException when the id is absent from the
        // layout or the view is not the given class. The quoted text is only used to name the
        // field in that error message.
        target.tv_hy_name_qy_number = Utils.findRequiredViewAsType(source, R.id.tv_hy_name_qy_number, "field 'tv_hy_name_qy_number'", TextView.class);
        target.rl_hy_qy = Utils.findRequiredViewAsType(source, R.id.rl_hy_qy, "field 'rl_hy_qy'", RecyclerView.class);
        target.ll_hy_qy = Utils.findRequiredViewAsType(source, R.id.ll_hy_qy, "field 'll_hy_qy'", LinearLayout.class);
        target.iv_image_yh = Utils.findRequiredViewAsType(source, R.id.iv_image_yh, "field 'iv_image_yh'", ImageView.class);
        target.tv_name_yh = Utils.findRequiredViewAsType(source, R.id.tv_name_yh, "field 'tv_name_yh'", TextView.class);
        target.iv_image_ss = Utils.findRequiredViewAsType(source, R.id.iv_image_ss, "field 'iv_image_ss'", ImageView.class);
        target.ll_zw_gd = Utils.findRequiredViewAsType(source, R.id.ll_zw_gd, "field 'll_zw_gd'", LinearLayout.class);
        target.iv_gd = Utils.findRequiredViewAsType(source, R.id.iv_gd, "field 'iv_gd'", ImageView.class);
        target.tv_money_yh = Utils.findRequiredViewAsType(source, R.id.tv_money_yh, "field 'tv_money_yh'", TextView.class);
        target.tv_mx_text = Utils.findRequiredViewAsType(source, R.id.tv_mx_text, "field 'tv_mx_text'", TextView.class);
        target.ll_yh_have = Utils.findRequiredViewAsType(source, R.id.ll_yh_have, "field 'll_yh_have'", LinearLayout.class);
        // Some fields store CheckBox views directly. Their checked state stays with the activity
        // code, and no listener is registered on them here.
        target.chooseVipCb = Utils.findRequiredViewAsType(source, R.id.choose_vip_cb, "field 'chooseVipCb'", CheckBox.class);
        target.vipLevelTv = Utils.findRequiredViewAsType(source, R.id.vip_level_tv, "field 'vipLevelTv'", TextView.class);
        target.chooseCouponsCb = Utils.findRequiredViewAsType(source, R.id.choose_coupons_cb, "field 'chooseCouponsCb'", CheckBox.class);
        // The description names both the field and the handler, so an error for a missing view
        // points at both sides of the binding.
        view = Utils.findRequiredView(source, R.id.choose_coupons_rlv, "field 'chooseCouponsLRlv' and method 'onViewClicked'");
        // castView checks the already-found view against RelativeLayout. It does not search again,
        // so the lookup and the type check stay separate steps with separate error messages.
        target.chooseCouponsLRlv = Utils.castView(view, R.id.choose_coupons_rlv, "field 'chooseCouponsLRlv'", RelativeLayout.class);
        // Kept before the listener is set so unbind() can detach it even if the activity later
        // replaces chooseCouponsLRlv.
        viewChooseCouponsRlv = view;
        // ButterKnife's debouncing listener drops a click that arrives while a previous debounced
        // click is still being handled. doClick runs only for accepted clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Several views share onViewClicked: the coupon, red and vip rows,
                // rl_go_yh_center, choose_coupons_ll, tv_money_details and tv_rule. The activity
                // must branch on v.getId() to tell them apart.
                target.onViewClicked(v);
            }
        });
        // Same pattern as the coupons row. The stored RelativeLayout and the listener share the
        // one found view instance.
        view = Utils.findRequiredView(source, R.id.choose_red_rlv, "field 'chooseRedRlv' and method 'onViewClicked'");
        target.chooseRedRlv = Utils.castView(view, R.id.choose_red_rlv, "field 'chooseRedRlv'", RelativeLayout.class);
        viewChooseRedRlv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.choose_vip_rlv, "field 'chooseVipRlv' and method 'onViewClicked'");
        target.chooseVipRlv = Utils.castView(view, R.id.choose_vip_rlv, "field 'chooseVipRlv'", RelativeLayout.class);
        viewChooseVipRlv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_go_yh_center, "field 'rl_go_yh_center' and method 'onViewClicked'");
        target.rl_go_yh_center = Utils.castView(view, R.id.rl_go_yh_center, "field 'rl_go_yh_center'", RelativeLayout.class);
        viewRlGoYhCenter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This id is bound as a LinearLayout, unlike the three RelativeLayout rows above, so the
        // layout must declare it with that type.
        view = Utils.findRequiredView(source, R.id.choose_coupons_ll, "field 'chooseCouponsll' and method 'onViewClicked'");
        target.chooseCouponsll = Utils.castView(view, R.id.choose_coupons_ll, "field 'chooseCouponsll'", LinearLayout.class);
        viewChooseCouponsLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll_card_bx = Utils.findRequiredViewAsType(source, R.id.ll_card_bx, "field 'll_card_bx'", LinearLayout.class);
        target.ll_money_zw = Utils.findRequiredViewAsType(source, R.id.ll_money_zw, "field 'll_money_zw'", LinearLayout.class);
        target.ll_money_zh = Utils.findRequiredViewAsType(source, R.id.ll_money_zh, "field 'll_money_zh'", LinearLayout.class);
        target.ll_hb_yes = Utils.findRequiredViewAsType(source, R.id.ll_hb_yes, "field 'll_hb_yes'", LinearLayout.class);
        // ll_hb_no is both the field name and the handler name. Its layout type is RelativeLayout
        // despite the ll prefix, and the cast below enforces that.
        view = Utils.findRequiredView(source, R.id.ll_hb_no, "field 'll_hb_no' and method 'll_hb_no'");
        target.ll_hb_no = Utils.castView(view, R.id.ll_hb_no, "field 'll_hb_no'", RelativeLayout.class);
        viewLlHbNo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // ll_hb_wh further down routes to this same handler, so ll_hb_no(v) can receive
                // either view and must check v if their behaviour should differ.
                target.ll_hb_no(v);
            }
        });
        target.tv_hb_age = Utils.findRequiredViewAsType(source, R.id.tv_hb_age, "field 'tv_hb_age'", TextView.class);
        target.tv_hb_money = Utils.findRequiredViewAsType(source, R.id.tv_hb_money, "field 'tv_hb_money'", TextView.class);
        target.tv_pay_text = Utils.findRequiredViewAsType(source, R.id.tv_pay_text, "field 'tv_pay_text'", TextView.class);
        target.tv_mh_ts = Utils.findRequiredViewAsType(source, R.id.tv_mh_ts, "field 'tv_mh_ts'", TextView.class);
        target.ll_yh_xz = Utils.findRequiredViewAsType(source, R.id.ll_yh_xz, "field 'll_yh_xz'", LinearLayout.class);
        target.tv_old_all_cash = Utils.findRequiredViewAsType(source, R.id.tv_old_all_cash, "field 'tv_old_all_cash'", TextView.class);
        target.couponTv = Utils.findRequiredViewAsType(source, R.id.coupon_tv, "field 'couponTv'", TextView.class);
        // The only binding that calls showNotice; the activity gets the tapped TextView as v.
        view = Utils.findRequiredView(source, R.id.tv_show_notice, "field 'tvShowNotice' and method 'showNotice'");
        target.tvShowNotice = Utils.castView(view, R.id.tv_show_notice, "field 'tvShowNotice'", TextView.class);
        viewTvShowNotice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showNotice(v);
            }
        });
        target.tvYdPriceGray = Utils.findRequiredViewAsType(source, R.id.tv_yd_price_gray, "field 'tvYdPriceGray'", TextView.class);
        target.tvYdPrice = Utils.findRequiredViewAsType(source, R.id.tv_yd_price, "field 'tvYdPrice'", TextView.class);
        target.rlYd = Utils.findRequiredViewAsType(source, R.id.rl_yd, "field 'rlYd'", RelativeLayout.class);
        target.tvVipJm = Utils.findRequiredViewAsType(source, R.id.tv_vip_jm, "field 'tvVipJm'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.sl_main = Utils.findRequiredViewAsType(source, R.id.sl_main, "field 'sl_main'", NestedScrollView.class);
        target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
        target.tvJs = Utils.findRequiredViewAsType(source, R.id.tvJs, "field 'tvJs'", TextView.class);
        target.coupon_iv = Utils.findRequiredViewAsType(source, R.id.coupon_iv, "field 'coupon_iv'", ImageView.class);
        target.red_iv = Utils.findRequiredViewAsType(source, R.id.red_iv, "field 'red_iv'", ImageView.class);
        target.ll_yh_tc = Utils.findRequiredViewAsType(source, R.id.ll_yh_tc, "field 'll_yh_tc'", LinearLayout.class);
        target.chooseRedCb = Utils.findRequiredViewAsType(source, R.id.choose_red_cb, "field 'chooseRedCb'", CheckBox.class);
        target.redTv = Utils.findRequiredViewAsType(source, R.id.red_tv, "field 'redTv'", TextView.class);
        target.tvBzgz = Utils.findRequiredViewAsType(source, R.id.tv_bzgz, "field 'tvBzgz'", TextView.class);
        target.tvXianxia = Utils.findRequiredViewAsType(source, R.id.tv_xianxia, "field 'tvXianxia'", TextView.class);
        target.llXianxia = Utils.findRequiredViewAsType(source, R.id.ll_xianxia, "field 'llXianxia'", LinearLayout.class);
        target.ll_main_bg = Utils.findRequiredViewAsType(source, R.id.ll_main_bg, "field 'll_main_bg'", LinearLayout.class);
        // Bound with findRequiredView and no type check, so view_bg can be any View subclass in
        // the layout.
        target.view_bg = Utils.findRequiredView(source, R.id.view_bg, "field 'view_bg'");
        target.iv_hy_no_xz = Utils.findRequiredViewAsType(source, R.id.iv_hy_no_xz, "field 'iv_hy_no_xz'", ImageView.class);
        target.iv_bzgz = Utils.findRequiredViewAsType(source, R.id.iv_bzgz, "field 'iv_bzgz'", ImageView.class);
        target.tv_ee = Utils.findRequiredViewAsType(source, R.id.tv_ee, "field 'tv_ee'", TextView.class);
        target.tv_mf = Utils.findRequiredViewAsType(source, R.id.tv_mf, "field 'tv_mf'", TextView.class);
        target.ll_yh = Utils.findRequiredViewAsType(source, R.id.ll_yh, "field 'll_yh'", LinearLayout.class);
        target.ivZhiMa = Utils.findRequiredViewAsType(source, R.id.iv_zhima, "field 'ivZhiMa'", ImageView.class);
        target.ivXianxia = Utils.findRequiredViewAsType(source, R.id.iv_xianxia, "field 'ivXianxia'", ImageView.class);
        // rl_xianxia and rl_zhima both forward to onClick, which tells the two rows apart by the
        // id of v.
        view = Utils.findRequiredView(source, R.id.rl_xianxia, "field 'rlXianxia' and method 'onClick'");
        target.rlXianxia = Utils.castView(view, R.id.rl_xianxia, "field 'rlXianxia'", RelativeLayout.class);
        viewRlXianxia = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvZhima = Utils.findRequiredViewAsType(source, R.id.tv_zhima, "field 'tvZhima'", TextView.class);
        target.llZhima = Utils.findRequiredViewAsType(source, R.id.ll_zhima, "field 'llZhima'", LinearLayout.class);
        // The second of the two views sharing onClick. Its listener is a separate instance, but it
        // calls the same method.
        view = Utils.findRequiredView(source, R.id.rl_zhima, "field 'rlZhima' and method 'onClick'");
        target.rlZhima = Utils.castView(view, R.id.rl_zhima, "field 'rlZhima'", RelativeLayout.class);
        viewRlZhima = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Declared as a LinearLayout. The handler has the same name as the field and is reached
        // only through this listener.
        view = Utils.findRequiredView(source, R.id.ll_yue, "field 'll_yue' and method 'll_yue'");
        target.ll_yue = Utils.castView(view, R.id.ll_yue, "field 'll_yue'", LinearLayout.class);
        viewLlYue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ll_yue(v);
            }
        });
        target.ll_dd = Utils.findRequiredViewAsType(source, R.id.ll_dd, "field 'll_dd'", LinearLayout.class);
        target.ll_label = Utils.findRequiredViewAsType(source, R.id.ll_label, "field 'll_label'", LinearLayout.class);
        target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
        target.iv_yue = Utils.findRequiredViewAsType(source, R.id.iv_yue, "field 'iv_yue'", ImageView.class);
        target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
        target.ivCarImg = Utils.findRequiredViewAsType(source, R.id.iv_car_img, "field 'ivCarImg'", ImageView.class);
        target.iv_zcyj = Utils.findRequiredViewAsType(source, R.id.iv_zcyj, "field 'iv_zcyj'", ImageView.class);
        target.tvCarname = Utils.findRequiredViewAsType(source, R.id.tv_carname, "field 'tvCarname'", TextView.class);
        target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label1, "field 'tvLabel1'", TextView.class);
        target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label2, "field 'tvLabel2'", TextView.class);
        target.tvLabel3 = Utils.findRequiredViewAsType(source, R.id.tv_label3, "field 'tvLabel3'", TextView.class);
        target.tvGetCarDate = Utils.findRequiredViewAsType(source, R.id.tv_get_car_date, "field 'tvGetCarDate'", TextView.class);
        target.tvGetCarWeek = Utils.findRequiredViewAsType(source, R.id.tv_get_car_week, "field 'tvGetCarWeek'", TextView.class);
        target.tvGetCarTime = Utils.findRequiredViewAsType(source, R.id.tv_get_car_time, "field 'tvGetCarTime'", TextView.class);
        target.tvBackCarDate = Utils.findRequiredViewAsType(source, R.id.tv_back_car_date, "field 'tvBackCarDate'", TextView.class);
        target.tvBackCarWeek = Utils.findRequiredViewAsType(source, R.id.tv_back_car_week, "field 'tvBackCarWeek'", TextView.class);
        target.tvBackCarTime = Utils.findRequiredViewAsType(source, R.id.tv_back_car_time, "field 'tvBackCarTime'", TextView.class);
        target.tvGetAddress = Utils.findRequiredViewAsType(source, R.id.tv_get_address, "field 'tvGetAddress'", TextView.class);
        target.tvBackAddress = Utils.findRequiredViewAsType(source, R.id.tv_back_address, "field 'tvBackAddress'", TextView.class);
        target.tvCarPriceGray = Utils.findRequiredViewAsType(source, R.id.tv_car_price_gray, "field 'tvCarPriceGray'", TextView.class);
        target.tvCarPriceGray1 = Utils.findRequiredViewAsType(source, R.id.tv_car_price_gray1, "field 'tvCarPriceGray1'", TextView.class);
        target.tvCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_price, "field 'tvCarPrice'", TextView.class);
        target.tv_all_cash = Utils.findRequiredViewAsType(source, R.id.tv_all_cash, "field 'tv_all_cash'", TextView.class);
        target.ll_tc = Utils.findRequiredViewAsType(source, R.id.ll_tc, "field 'll_tc'", LinearLayout.class);
        target.tvNoworryPriceGray = Utils.findRequiredViewAsType(source, R.id.tv_noworry_price_gray, "field 'tvNoworryPriceGray'", TextView.class);
        target.tvNoworryPrice = Utils.findRequiredViewAsType(source, R.id.tv_noworry_price, "field 'tvNoworryPrice'", TextView.class);
        target.tvNightServiceGray = Utils.findRequiredViewAsType(source, R.id.tv_night_service_gray, "field 'tvNightServiceGray'", TextView.class);
        target.tvNightService = Utils.findRequiredViewAsType(source, R.id.tv_night_service, "field 'tvNightService'", TextView.class);
        target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
        target.tvClyajinLabel = Utils.findRequiredViewAsType(source, R.id.tv_clyajin_label, "field 'tvClyajinLabel'", TextView.class);
        target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
        target.tvWzyajinLabel = Utils.findRequiredViewAsType(source, R.id.tv_wzyajin_label, "field 'tvWzyajinLabel'", TextView.class);
        target.tvTravelWrong = Utils.findRequiredViewAsType(source, R.id.tv_travel_wrong, "field 'tvTravelWrong'", TextView.class);
        target.tvGetBackServicePrice = Utils.findRequiredViewAsType(source, R.id.tv_get_back_service_price, "field 'tvGetBackServicePrice'", TextView.class);
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
        // The cost-details text joins the shared onViewClicked handler, so adding a new id there
        // needs a branch in the activity, or the click is ignored there.
        view = Utils.findRequiredView(source, R.id.tv_money_details, "field 'tv_money_details' and method 'onViewClicked'");
        target.tv_money_details = Utils.castView(view, R.id.tv_money_details, "field 'tv_money_details'", TextView.class);
        viewTvMoneyDetails = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
        // Payment is started through toPay. With a debounced listener, a rapid double tap on this
        // row normally triggers one call.
        view = Utils.findRequiredView(source, R.id.rl_to_pay, "field 'rl_to_pay' and method 'toPay'");
        target.rl_to_pay = Utils.castView(view, R.id.rl_to_pay, "field 'rl_to_pay'", RelativeLayout.class);
        viewRlToPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toPay(v);
            }
        });
        target.etInvitationEmployees = Utils.findRequiredViewAsType(source, R.id.et_invitation_employees, "field 'etInvitationEmployees'", EditText.class);
        target.serviceRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_service, "field 'serviceRecycler'", RecyclerView.class);
        target.rv_cancel = Utils.findRequiredViewAsType(source, R.id.rv_cancel, "field 'rv_cancel'", RecyclerView.class);
        target.rv_offline = Utils.findRequiredViewAsType(source, R.id.rv_offline, "field 'rv_offline'", RecyclerView.class);
        target.tv_item_3 = Utils.findRequiredViewAsType(source, R.id.tv_item_3, "field 'tv_item_3'", TextView.class);
        target.tv_item_6 = Utils.findRequiredViewAsType(source, R.id.tv_item_6, "field 'tv_item_6'", TextView.class);
        target.tv_ck_bx_name = Utils.findRequiredViewAsType(source, R.id.tv_ck_bx_name, "field 'tv_ck_bx_name'", TextView.class);
        target.iv_hb_jys = Utils.findRequiredViewAsType(source, R.id.iv_hb_jys, "field 'iv_hb_jys'", ImageView.class);
        // rl_hb has its own handler, while the two hb views, ll_hb_no and ll_hb_wh, share
        // ll_hb_no.
        view = Utils.findRequiredView(source, R.id.rl_hb, "field 'rl_hb' and method 'rl_hb'");
        target.rl_hb = Utils.castView(view, R.id.rl_hb, "field 'rl_hb'", RelativeLayout.class);
        viewRlHb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rl_hb(v);
            }
        });
        // Cast as LinearLayout and wired to ll_hb_no rather than to a method of its own name. The
        // description records that mismatch for error messages.
        view = Utils.findRequiredView(source, R.id.ll_hb_wh, "field 'll_hb_wh' and method 'll_hb_no'");
        target.ll_hb_wh = Utils.castView(view, R.id.ll_hb_wh, "field 'll_hb_wh'", LinearLayout.class);
        viewLlHbWh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ll_hb_no(v);
            }
        });
        // Only a listener is attached here. No activity field receives the back button, so the
        // description names just the method.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back(v);
            }
        });
        // Like the back button, tv_rule is bound only for its click. It shares onViewClicked with
        // the other option rows.
        view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onViewClicked'");
        viewTvRule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Must run at most once, typically when the activity is destroyed, so the view tree and the
     * activity stop referencing each other through these bindings.
     */
    @Override
    public void unbind() {
        // Copied to a local first so the field can be cleared before the per-view nulling below.
        CheckOrderNewActivity target = this.target;
        // A second unbind() lands here, because the first call set this.target to null, and throws
        // instead of calling setOnClickListener on views already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared early so that no later call can reach the activity through this object, even if
        // something below throws.
        this.target = null;

        // Nulling the activity's fields means any code touching these views after unbind() gets a
        // NullPointerException instead of using a stale view.
        target.tv_hy_name_qy_number = null;
        target.rl_hy_qy = null;
        target.ll_hy_qy = null;
        target.iv_image_yh = null;
        target.tv_name_yh = null;
        target.iv_image_ss = null;
        target.ll_zw_gd = null;
        target.iv_gd = null;
        target.tv_money_yh = null;
        target.tv_mx_text = null;
        target.ll_yh_have = null;
        target.chooseVipCb = null;
        target.vipLevelTv = null;
        target.chooseCouponsCb = null;
        target.chooseCouponsLRlv = null;
        target.chooseRedRlv = null;
        target.chooseVipRlv = null;
        target.rl_go_yh_center = null;
        target.chooseCouponsll = null;
        target.ll_card_bx = null;
        target.ll_money_zw = null;
        target.ll_money_zh = null;
        target.ll_hb_yes = null;
        target.ll_hb_no = null;
        target.tv_hb_age = null;
        target.tv_hb_money = null;
        target.tv_pay_text = null;
        target.tv_mh_ts = null;
        target.ll_yh_xz = null;
        target.tv_old_all_cash = null;
        target.couponTv = null;
        target.tvShowNotice = null;
        target.tvYdPriceGray = null;
        target.tvYdPrice = null;
        target.rlYd = null;
        target.tvVipJm = null;
        target.viewPager = null;
        target.sl_main = null;
        target.rl_bottom = null;
        target.tvJs = null;
        target.coupon_iv = null;
        target.red_iv = null;
        target.ll_yh_tc = null;
        target.chooseRedCb = null;
        target.redTv = null;
        target.tvBzgz = null;
        target.tvXianxia = null;
        target.llXianxia = null;
        target.ll_main_bg = null;
        // Also nulled, though it was bound without a type check.
        target.view_bg = null;
        target.iv_hy_no_xz = null;
        target.iv_bzgz = null;
        target.tv_ee = null;
        target.tv_mf = null;
        target.ll_yh = null;
        target.ivZhiMa = null;
        target.ivXianxia = null;
        target.rlXianxia = null;
        target.tvZhima = null;
        target.llZhima = null;
        target.rlZhima = null;
        target.ll_yue = null;
        target.ll_dd = null;
        target.ll_label = null;
        target.ll_all = null;
        target.iv_yue = null;
        target.tvPayMoney = null;
        target.ivCarImg = null;
        target.iv_zcyj = null;
        target.tvCarname = null;
        target.tvLabel1 = null;
        target.tvLabel2 = null;
        target.tvLabel3 = null;
        target.tvGetCarDate = null;
        target.tvGetCarWeek = null;
        target.tvGetCarTime = null;
        target.tvBackCarDate = null;
        target.tvBackCarWeek = null;
        target.tvBackCarTime = null;
        target.tvGetAddress = null;
        target.tvBackAddress = null;
        target.tvCarPriceGray = null;
        target.tvCarPriceGray1 = null;
        target.tvCarPrice = null;
        target.tv_all_cash = null;
        target.ll_tc = null;
        target.tvNoworryPriceGray = null;
        target.tvNoworryPrice = null;
        target.tvNightServiceGray = null;
        target.tvNightService = null;
        target.tvCharge = null;
        target.tvClyajinLabel = null;
        target.tvCash = null;
        target.tvWzyajinLabel = null;
        target.tvTravelWrong = null;
        target.tvGetBackServicePrice = null;
        target.tvDay = null;
        target.tv_money_details = null;
        target.rlBg = null;
        target.rl_to_pay = null;
        target.etInvitationEmployees = null;
        target.serviceRecycler = null;
        target.rv_cancel = null;
        target.rv_offline = null;
        target.tv_item_3 = null;
        target.tv_item_6 = null;
        target.tv_ck_bx_name = null;
        target.iv_hb_jys = null;
        target.rl_hb = null;
        target.ll_hb_wh = null;

        // Listeners are removed through the kept views, not the activity fields, which are already
        // null here. Each anonymous listener holds the activity, so leaving one attached would
        // keep the activity reachable from the view.
        viewChooseCouponsRlv.setOnClickListener(null);
        viewChooseCouponsRlv = null;
        viewChooseRedRlv.setOnClickListener(null);
        viewChooseRedRlv = null;
        viewChooseVipRlv.setOnClickListener(null);
        viewChooseVipRlv = null;
        viewRlGoYhCenter.setOnClickListener(null);
        viewRlGoYhCenter = null;
        viewChooseCouponsLl.setOnClickListener(null);
        viewChooseCouponsLl = null;
        viewLlHbNo.setOnClickListener(null);
        viewLlHbNo = null;
        viewTvShowNotice.setOnClickListener(null);
        viewTvShowNotice = null;
        viewRlXianxia.setOnClickListener(null);
        viewRlXianxia = null;
        viewRlZhima.setOnClickListener(null);
        viewRlZhima = null;
        viewLlYue.setOnClickListener(null);
        viewLlYue = null;
        viewTvMoneyDetails.setOnClickListener(null);
        viewTvMoneyDetails = null;
        viewRlToPay.setOnClickListener(null);
        viewRlToPay = null;
        viewRlHb.setOnClickListener(null);
        viewRlHb = null;
        viewLlHbWh.setOnClickListener(null);
        viewLlHbWh = null;
        // The back button was reachable only through this field, so clearing its listener here is
        // the only way its activity reference is released.
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        // Last clickable view. After this, the object holds no views and no activity, and a later
        // unbind() throws at the check above.
        viewTvRule.setOnClickListener(null);
        viewTvRule = null;
    }
}
