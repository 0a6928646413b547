/*
 * Looks up the target activity's views by resource id, stores them in the activity's fields, and
 * routes taps on selected views to the activity's handler methods. The two-argument constructor
 * does all the lookup and listener wiring. The one-argument form runs it against the activity's
 * window. unbind() reverses that work: it nulls every field it filled, removes every click
 * listener it installed and drops the stored references, and it may run only once. The activity
 * fields and handler methods named here must exist with matching types, or the assignments and
 * calls will not compile.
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
import com.zentetec.mapleleaftrip.views.FlowLayout;

/**
 * Implements ButterKnife's Unbinder, so the owner can keep the returned object and call unbind()
 * when its views go away. After that call this instance is finished and cannot be reused.
 */
public class CheckOrderPorscheActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity that receives the views and clicks. It is set in the constructor and
     * cleared to null in unbind(), and that null is what unbind() checks to reject a second call.
     */
    private CheckOrderPorscheActivity target;

    /**
     * Each view that gets a click listener is also kept in one of these fields, including views
     * the activity has no field for, such as btn_back. unbind() needs them to detach the
     * listeners. Views looked up only to fill a field are not kept here, because they have no
     * listener to remove.
     */
    private View chooseCouponsRlvView;
    private View chooseRedRlvView;
    private View chooseVipRlvView;
    private View chooseCouponsLlView;
    private View tvShowNoticeView;
    private View rlGoYhCenterView;
    private View rlXianxiaView;
    private View llMxView;
    private View rlZhimaView;
    private View llYueView;
    private View tvShowTextView;
    private View btnBackView;
    private View rlToPayView;
    private View llYue1View;
    private View tvRuleView;

    /**
     * Binds against the whole window by using the decor view as the search root. It has to run
     * after the activity has set its content view. Otherwise the required lookups find nothing and
     * the delegated constructor throws.
     */
    public CheckOrderPorscheActivity_ViewBinding(CheckOrderPorscheActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every id looked up here must be present under source. Utils.findRequiredView and
     * findRequiredViewAsType throw IllegalStateException when an id is missing, and the quoted
     * description string becomes part of that message. Binding therefore fails at the first
     * missing view, and any fields after it stay unset.
     */
    public CheckOrderPorscheActivity_ViewBinding(final CheckOrderPorscheActivity target, View source) {
        this.target = target;
        // Reused scratch reference for the views that need both a field assignment and a listener.
        // It lets one found view be cast, stored and wired without a second lookup.
        View view;

        // findRequiredViewAsType does the lookup and the cast to the given class in one call. If
        // the layout declares a different view class for this id, the cast fails and binding stops
        // with an exception.
        target.tv_hy_name_qy_number = Utils.findRequiredViewAsType(source, R.id.tv_hy_name_qy_number, "field 'tv_hy_name_qy_number'", TextView.class);
        target.rl_hy_qy = Utils.findRequiredViewAsType(source, R.id.rl_hy_qy, "field 'rl_hy_qy'", RecyclerView.class);
        target.ll_hy_qy = Utils.findRequiredViewAsType(source, R.id.ll_hy_qy, "field 'll_hy_qy'", LinearLayout.class);
        target.iv_image_yh = Utils.findRequiredViewAsType(source, R.id.iv_image_yh, "field 'iv_image_yh'", ImageView.class);
        target.tv_name_yh = Utils.findRequiredViewAsType(source, R.id.tv_name_yh, "field 'tv_name_yh'", TextView.class);
        target.iv_image_ss = Utils.findRequiredViewAsType(source, R.id.iv_image_ss, "field 'iv_image_ss'", ImageView.class);
        target.ll_zw_gd = Utils.findRequiredViewAsType(source, R.id.ll_zw_gd, "field 'll_zw_gd'", LinearLayout.class);
        target.iv_gd = Utils.findRequiredViewAsType(source, R.id.iv_gd, "field 'iv_gd'", ImageView.class);
        target.tv_money_yh = Utils.findRequiredViewAsType(source, R.id.tv_money_yh, "field 'tv_money_yh'", TextView.class);
        target.ll_yh_have = Utils.findRequiredViewAsType(source, R.id.ll_yh_have, "field 'll_yh_have'", LinearLayout.class);

        target.chooseVipCb = Utils.findRequiredViewAsType(source, R.id.choose_vip_cb, "field 'chooseVipCb'", CheckBox.class);
        target.vipLevelTv = Utils.findRequiredViewAsType(source, R.id.vip_level_tv, "field 'vipLevelTv'", TextView.class);
        target.chooseCouponsCb = Utils.findRequiredViewAsType(source, R.id.choose_coupons_cb, "field 'chooseCouponsCb'", CheckBox.class);
        // Uses two steps instead of findRequiredViewAsType: findRequiredView returns the plain
        // View for the listener, and castView then checks the RelativeLayout type for the field.
        // The description names both the field and the handler, so an error message points at
        // both.
        view = Utils.findRequiredView(source, R.id.choose_coupons_rlv, "field 'chooseCouponsLRlv' and method 'onViewClicked'");
        target.chooseCouponsLRlv = Utils.castView(view, R.id.choose_coupons_rlv, "field 'chooseCouponsLRlv'", RelativeLayout.class);
        // Saved only so unbind() can later call setOnClickListener(null) on this exact view.
        chooseCouponsRlvView = view;
        // The debouncing listener drops a tap that arrives while an earlier debounced tap is still
        // being handled. Until a re-enable runs on the main thread, a fast double tap reaches the
        // activity once, across all debounced views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onViewClicked receives taps from several views: the coupon, red and vip rows,
                // choose_coupons_ll, rl_go_yh_center, ll_mx and tv_rule. It has to tell them apart
                // by v.getId().
                target.onViewClicked(v);
            }
        });
        // Same pattern as the coupons row: field chooseRedRlv plus a tap routed to the shared
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.choose_red_rlv, "field 'chooseRedRlv' and method 'onViewClicked'");
        target.chooseRedRlv = Utils.castView(view, R.id.choose_red_rlv, "field 'chooseRedRlv'", RelativeLayout.class);
        chooseRedRlvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Field and tap wiring for the vip row, again sharing onViewClicked with the other
        // selection rows.
        view = Utils.findRequiredView(source, R.id.choose_vip_rlv, "field 'chooseVipRlv' and method 'onViewClicked'");
        target.chooseVipRlv = Utils.castView(view, R.id.choose_vip_rlv, "field 'chooseVipRlv'", RelativeLayout.class);
        chooseVipRlvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view is cast to LinearLayout rather than RelativeLayout. The layout must declare
        // that class for choose_coupons_ll, or castView throws.
        view = Utils.findRequiredView(source, R.id.choose_coupons_ll, "field 'chooseCouponsll' and method 'onViewClicked'");
        target.chooseCouponsll = Utils.castView(view, R.id.choose_coupons_ll, "field 'chooseCouponsll'", LinearLayout.class);
        chooseCouponsLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.ll_money_zw = Utils.findRequiredViewAsType(source, R.id.ll_money_zw, "field 'll_money_zw'", LinearLayout.class);
        target.ll_oo = Utils.findRequiredViewAsType(source, R.id.ll_oo, "field 'll_oo'", LinearLayout.class);
        target.tv_pay_text = Utils.findRequiredViewAsType(source, R.id.tv_pay_text, "field 'tv_pay_text'", TextView.class);
        target.tv_z_day = Utils.findRequiredViewAsType(source, R.id.tv_z_day, "field 'tv_z_day'", TextView.class);
        target.tv_old_all_cash = Utils.findRequiredViewAsType(source, R.id.tv_old_all_cash, "field 'tv_old_all_cash'", TextView.class);
        target.couponTv = Utils.findRequiredViewAsType(source, R.id.coupon_tv, "field 'couponTv'", TextView.class);
        // The notice text view gets its own handler, showNotice, instead of the shared
        // onViewClicked, so its taps never reach the id dispatch.
        view = Utils.findRequiredView(source, R.id.tv_show_notice, "field 'tvShowNotice' and method 'showNotice'");
        target.tvShowNotice = Utils.castView(view, R.id.tv_show_notice, "field 'tvShowNotice'", TextView.class);
        tvShowNoticeView = view;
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
        // The activity's fields must use these exact library classes: the androidx ViewPager and
        // NestedScrollView. The layout entries must also be those classes or subclasses of them.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.sl_main = Utils.findRequiredViewAsType(source, R.id.sl_main, "field 'sl_main'", NestedScrollView.class);
        target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
        target.tvJs = Utils.findRequiredViewAsType(source, R.id.tvJs, "field 'tvJs'", TextView.class);
        target.tv_yajin_shm_zm = Utils.findRequiredViewAsType(source, R.id.tv_yajin_shm_zm, "field 'tv_yajin_shm_zm'", TextView.class);
        target.coupon_iv = Utils.findRequiredViewAsType(source, R.id.coupon_iv, "field 'coupon_iv'", ImageView.class);
        target.red_iv = Utils.findRequiredViewAsType(source, R.id.red_iv, "field 'red_iv'", ImageView.class);
        target.ll_yh_tc = Utils.findRequiredViewAsType(source, R.id.ll_yh_tc, "field 'll_yh_tc'", LinearLayout.class);
        target.chooseRedCb = Utils.findRequiredViewAsType(source, R.id.choose_red_cb, "field 'chooseRedCb'", CheckBox.class);
        target.redTv = Utils.findRequiredViewAsType(source, R.id.red_tv, "field 'redTv'", TextView.class);
        target.tvBzgz = Utils.findRequiredViewAsType(source, R.id.tv_bzgz, "field 'tvBzgz'", TextView.class);
        target.iv_bzgz = Utils.findRequiredViewAsType(source, R.id.iv_bzgz, "field 'iv_bzgz'", ImageView.class);
        target.iv_zcyj = Utils.findRequiredViewAsType(source, R.id.iv_zcyj, "field 'iv_zcyj'", ImageView.class);
        target.tv_mx_text = Utils.findRequiredViewAsType(source, R.id.tv_mx_text, "field 'tv_mx_text'", TextView.class);
        target.tvPzMoney = Utils.findRequiredViewAsType(source, R.id.tv_pz_money, "field 'tvPzMoney'", TextView.class);
        target.tvXianxia = Utils.findRequiredViewAsType(source, R.id.tv_xianxia, "field 'tvXianxia'", TextView.class);
        target.llXianxia = Utils.findRequiredViewAsType(source, R.id.ll_xianxia, "field 'llXianxia'", LinearLayout.class);
        target.ll_main_bg = Utils.findRequiredViewAsType(source, R.id.ll_main_bg, "field 'll_main_bg'", LinearLayout.class);
        target.iv_hy_no_xz = Utils.findRequiredViewAsType(source, R.id.iv_hy_no_xz, "field 'iv_hy_no_xz'", ImageView.class);
        // Another entry point into onViewClicked. Adding a new case there for rl_go_yh_center
        // requires no change here, as long as the id stays the same.
        view = Utils.findRequiredView(source, R.id.rl_go_yh_center, "field 'rl_go_yh_center' and method 'onViewClicked'");
        target.rl_go_yh_center = Utils.castView(view, R.id.rl_go_yh_center, "field 'rl_go_yh_center'", RelativeLayout.class);
        rlGoYhCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll_yh = Utils.findRequiredViewAsType(source, R.id.ll_yh, "field 'll_yh'", LinearLayout.class);
        target.ivZhiMa = Utils.findRequiredViewAsType(source, R.id.iv_zhima, "field 'ivZhiMa'", ImageView.class);
        target.ivXianxia = Utils.findRequiredViewAsType(source, R.id.iv_xianxia, "field 'ivXianxia'", ImageView.class);
        // rl_xianxia goes to onClick, not onViewClicked. rl_zhima is routed to onClick too, so
        // onClick has to branch on the view id to separate these two.
        view = Utils.findRequiredView(source, R.id.rl_xianxia, "field 'rlXianxia' and method 'onClick'");
        target.rlXianxia = Utils.castView(view, R.id.rl_xianxia, "field 'rlXianxia'", RelativeLayout.class);
        rlXianxiaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvZhima = Utils.findRequiredViewAsType(source, R.id.tv_zhima, "field 'tvZhima'", TextView.class);
        target.llZhima = Utils.findRequiredViewAsType(source, R.id.ll_zhima, "field 'llZhima'", LinearLayout.class);
        // ll_mx is both stored as a LinearLayout field and routed to the shared onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_mx, "field 'll_mx' and method 'onViewClicked'");
        target.ll_mx = Utils.castView(view, R.id.ll_mx, "field 'll_mx'", LinearLayout.class);
        llMxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Second view wired to onClick. Renaming or splitting that handler means changing both
        // this block and the rl_xianxia block.
        view = Utils.findRequiredView(source, R.id.rl_zhima, "field 'rlZhima' and method 'onClick'");
        target.rlZhima = Utils.castView(view, R.id.rl_zhima, "field 'rlZhima'", RelativeLayout.class);
        rlZhimaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.recyclerPzList = Utils.findRequiredViewAsType(source, R.id.recycler_pz_list, "field 'recyclerPzList'", RecyclerView.class);
        // The handler has the same name as the field, ll_yue. Java keeps fields and methods in
        // separate namespaces, so target.ll_yue(v) calls the method while target.ll_yue refers to
        // the view.
        view = Utils.findRequiredView(source, R.id.ll_yue, "field 'll_yue' and method 'll_yue'");
        target.ll_yue = Utils.castView(view, R.id.ll_yue, "field 'll_yue'", LinearLayout.class);
        llYueView = view;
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
        target.iv_yue1 = Utils.findRequiredViewAsType(source, R.id.iv_yue1, "field 'iv_yue1'", ImageView.class);
        target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
        // Taps on tv_show_text call show_text_dialog, which takes the tapped View like the other
        // handlers here.
        view = Utils.findRequiredView(source, R.id.tv_show_text, "field 'tv_show_text' and method 'show_text_dialog'");
        target.tv_show_text = Utils.castView(view, R.id.tv_show_text, "field 'tv_show_text'", TextView.class);
        tvShowTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.show_text_dialog(v);
            }
        });
        target.ivCarImg = Utils.findRequiredViewAsType(source, R.id.iv_car_img, "field 'ivCarImg'", ImageView.class);
        target.tvCarname = Utils.findRequiredViewAsType(source, R.id.tv_carname, "field 'tvCarname'", TextView.class);
        target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label1, "field 'tvLabel1'", TextView.class);
        target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label2, "field 'tvLabel2'", TextView.class);
        target.tvLabel3 = Utils.findRequiredViewAsType(source, R.id.tv_label3, "field 'tvLabel3'", TextView.class);
        target.tvGetCarDate = Utils.findRequiredViewAsType(source, R.id.tv_get_car_date, "field 'tvGetCarDate'", TextView.class);
        target.tvGetCarWeek = Utils.findRequiredViewAsType(source, R.id.tv_get_car_week, "field 'tvGetCarWeek'", TextView.class);
        target.tvGetCarTime = Utils.findRequiredViewAsType(source, R.id.tv_get_car_time, "field 'tvGetCarTime'", TextView.class);
        target.tvBackCarDate = Utils.findRequiredViewAsType(source, R.id.tv_back_car_date, "field 'tvBackCarDate'", TextView.class);
        target.tvBackCarWeek = Utils.findRequiredViewAsType(source, R.id.tv_back_car_week, "field 'tvBackCarWeek'", TextView.class);
        target.tv_service_name = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tv_service_name'", TextView.class);
        target.tvBackCarTime = Utils.findRequiredViewAsType(source, R.id.tv_back_car_time, "field 'tvBackCarTime'", TextView.class);
        target.tvGetAddress = Utils.findRequiredViewAsType(source, R.id.tv_get_address, "field 'tvGetAddress'", TextView.class);
        // FlowLayout is the app's own view class from the views package. The layout entry for this
        // id must inflate that class for the cast to succeed.
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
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
        target.tv_money_details = Utils.findRequiredViewAsType(source, R.id.tv_money_details, "field 'tv_money_details'", TextView.class);
        target.tv_yh_text = Utils.findRequiredViewAsType(source, R.id.tv_yh_text, "field 'tv_yh_text'", TextView.class);
        target.tv_ya = Utils.findRequiredViewAsType(source, R.id.tv_ya, "field 'tv_ya'", TextView.class);
        target.tv_jia = Utils.findRequiredViewAsType(source, R.id.tv_jia, "field 'tv_jia'", TextView.class);
        target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
        // The only EditText bound here. Its text is read from the field by the activity, and no
        // listener is attached in this class.
        target.etInvitationEmployees = Utils.findRequiredViewAsType(source, R.id.et_invitation_employees, "field 'etInvitationEmployees'", EditText.class);
        // The field name serviceRecycler differs from the resource id recycler_service. The link
        // between them is only this line, so renaming either side means updating it.
        target.serviceRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_service, "field 'serviceRecycler'", RecyclerView.class);

        // Listener-only bindings start here: these views get no activity field, but the view is
        // still kept so unbind() can detach the listener. The description mentions just the method
        // back.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back(v);
            }
        });
        // rl_to_pay triggers toPay. Debouncing means two quick taps start a single call, but a
        // later tap after the re-enable will call toPay again.
        view = Utils.findRequiredView(source, R.id.rl_to_pay, "method 'toPay'");
        rlToPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toPay(v);
            }
        });
        // ll_yue1 has no field of its own, although the image iv_yue1 inside the same naming group
        // is bound as a field above.
        view = Utils.findRequiredView(source, R.id.ll_yue1, "method 'll_yue1'");
        llYue1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ll_yue1(v);
            }
        });
        // tv_rule has no field and shares onViewClicked with the selection rows, so that method
        // must handle the tv_rule id too.
        view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onViewClicked'");
        tvRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Must be called at most once and only after the constructor has finished. The stored click
     * views are dereferenced without null checks.
     */
    @Override
    public void unbind() {
        // Copies the target into a local so the field can be cleared first while the body still
        // has the activity to work on.
        CheckOrderPorscheActivity target = this.target;
        // A second unbind() finds target already null and throws, instead of silently clearing
        // fields a new binding may have filled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so an exception later in this method still leaves
        // the binder marked as used.
        this.target = null;

        // Nulling every field releases the activity's references to the views. Any activity code
        // that reads these fields after unbind() sees null.
        target.tv_hy_name_qy_number = null;
        target.rl_hy_qy = null;
        target.ll_hy_qy = null;
        target.iv_image_yh = null;
        target.tv_name_yh = null;
        target.iv_image_ss = null;
        target.ll_zw_gd = null;
        target.iv_gd = null;
        target.tv_money_yh = null;
        target.ll_yh_have = null;

        // Covers both the fields filled by findRequiredViewAsType and those filled through
        // castView, such as the four selection rows.
        target.chooseVipCb = null;
        target.vipLevelTv = null;
        target.chooseCouponsCb = null;
        target.chooseCouponsLRlv = null;
        target.chooseRedRlv = null;
        target.chooseVipRlv = null;
        target.chooseCouponsll = null;


        // Continues with the fields in the order they were assigned, so a field added to the
        // constructor has an obvious place here.
        target.ll_money_zw = null;
        target.ll_oo = null;
        target.tv_pay_text = null;
        target.tv_z_day = null;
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
        target.tv_yajin_shm_zm = null;
        target.coupon_iv = null;
        target.red_iv = null;
        target.ll_yh_tc = null;
        target.chooseRedCb = null;
        target.redTv = null;
        target.tvBzgz = null;
        target.iv_bzgz = null;
        target.iv_zcyj = null;
        target.tv_mx_text = null;
        target.tvPzMoney = null;
        target.tvXianxia = null;
        target.llXianxia = null;
        target.ll_main_bg = null;
        target.iv_hy_no_xz = null;
        // Fields whose views also carry listeners are nulled here like the rest. Their listeners
        // are removed separately below, through the saved view references.
        target.rl_go_yh_center = null;
        target.ll_yh = null;
        target.ivZhiMa = null;
        target.ivXianxia = null;
        target.rlXianxia = null;
        target.tvZhima = null;
        target.llZhima = null;
        target.ll_mx = null;
        target.rlZhima = null;
        target.recyclerPzList = null;
        target.ll_yue = null;
        target.ll_dd = null;
        target.ll_label = null;
        target.ll_all = null;
        target.iv_yue = null;
        target.iv_yue1 = null;
        target.tvPayMoney = null;
        target.tv_show_text = null;
        target.ivCarImg = null;
        target.tvCarname = null;
        target.tvLabel1 = null;
        target.tvLabel2 = null;
        target.tvLabel3 = null;
        target.tvGetCarDate = null;
        target.tvGetCarWeek = null;
        target.tvGetCarTime = null;
        target.tvBackCarDate = null;
        target.tvBackCarWeek = null;
        target.tv_service_name = null;
        target.tvBackCarTime = null;
        target.tvGetAddress = null;
        target.flowLayout = null;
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
        target.tv_yh_text = null;
        target.tv_ya = null;
        target.tv_jia = null;
        target.rlBg = null;
        // The EditText field is nulled like the others. Any text it held stays only in the view
        // itself.
        target.etInvitationEmployees = null;
        target.serviceRecycler = null;

        // Each anonymous listener captures the final target parameter. Clearing the listener
        // removes the view's reference to the activity, and nulling the saved field drops this
        // binder's reference to the view.
        chooseCouponsRlvView.setOnClickListener(null);
        chooseCouponsRlvView = null;
        chooseRedRlvView.setOnClickListener(null);
        chooseRedRlvView = null;
        chooseVipRlvView.setOnClickListener(null);
        chooseVipRlvView = null;
        chooseCouponsLlView.setOnClickListener(null);
        chooseCouponsLlView = null;
        tvShowNoticeView.setOnClickListener(null);
        tvShowNoticeView = null;
        rlGoYhCenterView.setOnClickListener(null);
        rlGoYhCenterView = null;
        rlXianxiaView.setOnClickListener(null);
        rlXianxiaView = null;
        llMxView.setOnClickListener(null);
        llMxView = null;
        rlZhimaView.setOnClickListener(null);
        rlZhimaView = null;
        llYueView.setOnClickListener(null);
        llYueView = null;
        tvShowTextView.setOnClickListener(null);
        tvShowTextView = null;
        // The listener-only views, btn_back, rl_to_pay, ll_yue1 and tv_rule, are cleared the same
        // way, since their saved references are the only way to reach them here.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        rlToPayView.setOnClickListener(null);
        rlToPayView = null;
        llYue1View.setOnClickListener(null);
        llYue1View = null;
        // Last listener removed. From here on a tap on any of these views runs no handler in the
        // activity.
        tvRuleView.setOnClickListener(null);
        tvRuleView = null;
    }
}
