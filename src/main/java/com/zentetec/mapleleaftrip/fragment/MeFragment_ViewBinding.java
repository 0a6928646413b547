/*
 * Connects a MeFragment to the views inside an inflated layout and later undoes that connection.
 * The constructor looks up each view by its resource id under the given root, stores it in a field
 * of the fragment, and, for clickable views, installs a click listener that forwards to the
 * fragment's single onClick method. Every clickable view is also kept in a private field here so
 * that unbind can detach its listener later. The expected order is one constructor call after the
 * layout exists and at most one unbind call once the views are no longer needed, because a second
 * unbind throws.
 */
package com.zentetec.mapleleaftrip.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

/**
 * Implements the library's Unbinder contract: the constructor does all lookups and listener wiring
 * at once, and unbind reverses both. The object holds the fragment only until unbind clears it, so
 * after that it keeps no strong reference to the fragment or its views.
 */
public class MeFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment that receives the views. It is non-null from construction until the first
     * unbind. unbind also uses it as a "still bound" flag: a null value means the bindings were
     * already released.
     */
    private MeFragment target;

    /**
     * Each field keeps a view that received a click listener, separate from the fragment's own
     * field for that view. unbind nulls the fragment's fields first and only then reaches the
     * listeners through these, so they must outlive the fragment fields. Three of them (viewLlSxZ,
     * viewLlQbK, viewTvCardDetailed) have no fragment field at all, so these are the only
     * references that let their listeners be removed.
     */
    private View viewLlHead, viewTvPhone, viewLlIntegral, viewLlWallet, viewLlMyOrder, viewLlMyCoupon,
            viewLlMyRedPackage, viewLlMyNumberTimesCard, viewLlMyCollection, viewLlMyCustomerServicer,
            viewLlMyViolation, viewLlMyInvitation, viewLlMyOpinion, viewLlMyGuarantee, viewLlMyInvoiceHeader,
            viewLlMyConsumption, viewLlMyContacts, viewTvReload, viewLlQd, viewBtnInfo, viewBtnInfo1,
            viewRlSetting, viewRlSetting1, viewLlQbMe, viewLlCzMe, viewLlBgVip, viewLlMyCzz, viewLlJsz,
            viewLlQy, viewLlSfz, viewLlQb, viewLlMyLsOrder, viewLlMyKb, viewLlMyGuarantee1, viewLlSxZ,
            viewLlQbK, viewTvCardDetailed;

    /**
     * Every lookup searches under source, so source must be the root of the inflated layout that
     * contains all these ids. It is typically the view the fragment created. Lookups run in a
     * fixed sequence. A missing id or a view of the wrong class makes the library helper throw,
     * and the description string passed with it is what that error message reports. Example: if
     * the layout lacks tv_phone, construction stops at that lookup, and tv_phone and every view
     * after it are left unassigned.
     */
    public MeFragment_ViewBinding(MeFragment target, View source) {
        this.target = target;

        // view_red is bound as a plain View with no type check, so any widget class in the layout
        // satisfies it. That holds only as long as the fragment's field is declared as View.
        target.view_red = Utils.findRequiredView(source, R.id.view_red, "field 'view_red'");
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.ivRzTypeImage = Utils.findRequiredViewAsType(source, R.id.iv_rz_type_image, "field 'ivRzTypeImage'", ImageView.class);
        target.iv_fh = Utils.findRequiredViewAsType(source, R.id.iv_fh, "field 'iv_fh'", ImageView.class);
        // For a view that is both a field and a click target, it is found once as an untyped View.
        // The description names both uses so a failure message points at either. The same instance
        // is then cast for the field, remembered for unbind, and given the listener.
        View linkedSource = Utils.findRequiredView(source, R.id.ll_head, "field 'llHead' and method 'onClick'");
        // castView checks that the found view really is a RelativeLayout before assigning it.
        // Changing the element type in the layout XML without changing this class argument makes
        // construction throw rather than store a mistyped view.
        target.llHead = Utils.castView(linkedSource, R.id.ll_head, "field 'llHead'", RelativeLayout.class);
        // Kept so unbind can call setOnClickListener(null) on this exact view even after the
        // fragment's llHead field has been nulled.
        viewLlHead = linkedSource;
        // DebouncingOnClickListener implements onClick itself and calls doClick only when a click
        // is not closely following another handled click. A rapid double tap on this or any other
        // debounced view therefore reaches the fragment once rather than twice.
        linkedSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view in this class forwards to this same fragment method. The
                // View argument is the only thing that tells the clicks apart, so the fragment has
                // to branch on which view it received. The anonymous listener captures the
                // constructor's target parameter rather than the field, so it keeps the fragment
                // reachable from the view until unbind clears the listener.
                target.onClick(v);
            }
        });
        // tv_vip_name only displays data and is bound as a field without a listener. Whether a
        // view is clickable is decided here by whether a listener is attached, not by its type.
        target.tvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tvVipName'", TextView.class);
        // linkedSource is reused for each clickable view in turn. Its value matters only until the
        // next reassignment, after which the per-view private field is the lasting reference.
        linkedSource = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'");
        target.tvPhone = Utils.castView(linkedSource, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        viewTvPhone = linkedSource;
        linkedSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        target.ivIntegral = Utils.findRequiredViewAsType(source, R.id.iv_integral, "field 'ivIntegral'", ImageView.class);
        target.iv_qy_right = Utils.findRequiredViewAsType(source, R.id.iv_qy_right, "field 'iv_qy_right'", ImageView.class);
        target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
        // ll_integral follows the same three steps as ll_head: find, cast to LinearLayout, store
        // for unbind, then attach the forwarding listener. Skipping the private field for a new
        // clickable view would leave its listener, and with it the fragment, attached after
        // unbind.
        linkedSource = Utils.findRequiredView(source, R.id.ll_integral, "field 'llIntegral' and method 'onClick'");
        target.llIntegral = Utils.castView(linkedSource, R.id.ll_integral, "field 'llIntegral'", LinearLayout.class);
        viewLlIntegral = linkedSource;
        linkedSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_cxhs = Utils.findRequiredViewAsType(source, R.id.tv_cxhs, "field 'tv_cxhs'", TextView.class);
        target.userMoney = Utils.findRequiredViewAsType(source, R.id.user_money, "field 'userMoney'", TextView.class);
        // The wallet row and the user_money text bound just above are separate views. Clicks land
        // on the row, while the text is only a display field.
        linkedSource = Utils.findRequiredView(source, R.id.ll_wallet, "field 'llWallet' and method 'onClick'");
        target.llWallet = Utils.castView(linkedSource, R.id.ll_wallet, "field 'llWallet'", LinearLayout.class);
        viewLlWallet = linkedSource;
        linkedSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        linkedSource = Utils.findRequiredView(source, R.id.ll_my_order, "field 'llMyOrder' and method 'onClick'");
        target.llMyOrder = Utils.castView(linkedSource, R.id.ll_my_order, "field 'llMyOrder'", LinearLayout.class);
        viewLlMyOrder = linkedSource;
        linkedSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        linkedSource = Utils.findRequiredView(source, R.id.ll_my_coupon, "field 'llMyCoupon' and method 'onClick'");
        target.llMyCoupon = Utils.castView(linkedSource, R.id.ll_my_coupon, "field 'llMyCoupon'", LinearLayout.class);
        viewLlMyCoupon = linkedSource;
        linkedSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        linkedSource = Utils.findRequiredView(source, R.id.ll_my_red_package, "field 'llMyRedPackage' and method 'onClick'");
        target.llMyRedPackage = Utils.castView(linkedSource, R.id.ll_my_red_package, "field 'llMyRedPackage'", LinearLayout.class);
        viewLlMyRedPackage = linkedSource;
        linkedSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        linkedSource = Utils.findRequiredView(source, R.id.ll_my_number_times_card, "field 'llMyNumberTimesCard' and method 'onClick'");
        target.llMyNumberTimesCard = Utils.castView(linkedSource, R.id.ll_my_number_times_card, "field 'llMyNumberTimesCard'", LinearLayout.class);
        viewLlMyNumberTimesCard = linkedSource;
        linkedSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        linkedSource = Utils.findRequiredView(source, R.id.ll_my_collection, "field 'llMyCollection' and method 'onClick'");
        target.llMyCollection = Utils.castView(linkedSource, R.id.ll_my_collection, "field 'llMyCollection'", LinearLayout.class);
        viewLlMyCollection = linkedSource;
        linkedSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        linkedSource = Utils.findRequiredView(source, R.id.ll_my_customer_servicer, "field 'llMyCustomerServicer' and method 'onClick'");
        target.llMyCustomerServicer = Utils.castView(linkedSource, R.id.ll_my_customer_servicer, "field 'llMyCustomerServicer'", LinearLayout.class);
        viewLlMyCustomerServicer = linkedSource;
        linkedSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        linkedSource = Utils.findRequiredView(source, R.id.ll_my_violation, "field 'llMyViolation' and method 'onClick'");
        target.llMyViolation = Utils.castView(linkedSource, R.id.ll_my_violation, "field 'llMyViolation'", LinearLayout.class);
        viewLlMyViolation = linkedSource;
        linkedSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        linkedSource = Utils.findRequiredView(source, R.id.ll_my_invitation, "field 'llMyInvitation' and method 'onClick'");
        target.llMyInvitation = Utils.castView(linkedSource, R.id.ll_my_invitation, "field 'llMyInvitation'", LinearLayout.class);
        viewLlMyInvitation = linkedSource;
        linkedSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        linkedSource = Utils.findRequiredView(source, R.id.ll_my_opinion, "field 'llMyOpinion' and method 'onClick'");
        target.llMyOpinion = Utils.castView(linkedSource, R.id.ll_my_opinion, "field 'llMyOpinion'", LinearLayout.class);
        viewLlMyOpinion = linkedSource;
        linkedSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Here the fragment field uses the underscore name ll_my_guarantee while the private field
        // is camel-cased. The pairing between the two is by position in this class, so both unbind
        // blocks must name the matching pair.
        linkedSource = Utils.findRequiredView(source, R.id.ll_my_guarantee, "field 'll_my_guarantee' and method 'onClick'");
        target.ll_my_guarantee = Utils.castView(linkedSource, R.id.ll_my_guarantee, "field 'll_my_guarantee'", LinearLayout.class);
        viewLlMyGuarantee = linkedSource;
        linkedSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // ll_mo_wei is a display-only container looked up by type. If the layout holds some other
        // widget under that id, the type check throws here.
        target.ll_mo_wei = Utils.findRequiredViewAsType(source, R.id.ll_mo_wei, "field 'll_mo_wei'", LinearLayout.class);
        // The resource id ll_my_Invoice_header has an uppercase letter. The lookup matches the
        // generated R constant exactly, so renaming the XML id requires changing this reference
        // too.
        linkedSource = Utils.findRequiredView(source, R.id.ll_my_Invoice_header, "field 'llMyInvoiceHeader' and method 'onClick'");
        target.llMyInvoiceHeader = Utils.castView(linkedSource, R.id.ll_my_Invoice_header, "field 'llMyInvoiceHeader'", LinearLayout.class);
        viewLlMyInvoiceHeader = linkedSource;
        linkedSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        linkedSource = Utils.findRequiredView(source, R.id.ll_my_consumption, "field 'llMyConsumption' and method 'onClick'");
        target.llMyConsumption = Utils.castView(linkedSource, R.id.ll_my_consumption, "field 'llMyConsumption'", LinearLayout.class);
        viewLlMyConsumption = linkedSource;
        linkedSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        linkedSource = Utils.findRequiredView(source, R.id.ll_my_contacts, "field 'llMyContacts' and method 'onClick'");
        target.llMyContacts = Utils.castView(linkedSource, R.id.ll_my_contacts, "field 'llMyContacts'", LinearLayout.class);
        viewLlMyContacts = linkedSource;
        linkedSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // slMain is bound as an androidx NestedScrollView. The check rejects the platform
        // ScrollView, so the layout must use this exact class or a subclass.
        target.slMain = Utils.findRequiredViewAsType(source, R.id.sl_main, "field 'slMain'", NestedScrollView.class);
        // tv_reload is bound and given a listener in the same way as the rows. The fragment's
        // onClick therefore receives reload taps as well as navigation taps through one entry
        // point.
        linkedSource = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'onClick'");
        target.tvReload = Utils.castView(linkedSource, R.id.tv_reload, "field 'tvReload'", TextView.class);
        viewTvReload = linkedSource;
        linkedSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvNoWifi = Utils.findRequiredViewAsType(source, R.id.tv_no_wifi, "field 'tvNoWifi'", TextView.class);
        // ll_no_wifi is declared as a RelativeLayout despite its prefix. Type checks follow the
        // class argument here, not the id's naming style.
        target.llNoWifi = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi, "field 'llNoWifi'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        linkedSource = Utils.findRequiredView(source, R.id.ll_qd, "field 'llQd' and method 'onClick'");
        target.llQd = Utils.castView(linkedSource, R.id.ll_qd, "field 'llQd'", LinearLayout.class);
        viewLlQd = linkedSource;
        linkedSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // redInfo, like view_red, is bound without a type check, so any widget class in the layout
        // satisfies it as long as the fragment declares the field as View.
        target.redInfo = Utils.findRequiredView(source, R.id.red_info, "field 'redInfo'");
        linkedSource = Utils.findRequiredView(source, R.id.btn_info, "field 'btnInfo' and method 'onClick'");
        target.btnInfo = Utils.castView(linkedSource, R.id.btn_info, "field 'btnInfo'", RelativeLayout.class);
        viewBtnInfo = linkedSource;
        linkedSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // btn_info1 and btn_info are two distinct ids, each with its own listener. Both call the
        // same fragment method, which must tell them apart by the view it receives.
        linkedSource = Utils.findRequiredView(source, R.id.btn_info1, "field 'btn_info1' and method 'onClick'");
        target.btn_info1 = Utils.castView(linkedSource, R.id.btn_info1, "field 'btn_info1'", RelativeLayout.class);
        viewBtnInfo1 = linkedSource;
        linkedSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        linkedSource = Utils.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onClick'");
        target.rlSetting = Utils.castView(linkedSource, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
        viewRlSetting = linkedSource;
        linkedSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // rl_setting1 pairs with rl_setting the same way btn_info1 pairs with btn_info. Each has
        // its own private field so that unbind clears both listeners.
        linkedSource = Utils.findRequiredView(source, R.id.rl_setting1, "field 'rl_setting1' and method 'onClick'");
        target.rl_setting1 = Utils.castView(linkedSource, R.id.rl_setting1, "field 'rl_setting1'", RelativeLayout.class);
        viewRlSetting1 = linkedSource;
        linkedSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llMainBg = Utils.findRequiredViewAsType(source, R.id.ll_main_bg, "field 'llMainBg'", LinearLayout.class);
        linkedSource = Utils.findRequiredView(source, R.id.ll_qb_me, "field 'll_qb_me' and method 'onClick'");
        target.ll_qb_me = Utils.castView(linkedSource, R.id.ll_qb_me, "field 'll_qb_me'", LinearLayout.class);
        viewLlQbMe = linkedSource;
        linkedSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        linkedSource = Utils.findRequiredView(source, R.id.ll_cz_me, "field 'll_cz_me' and method 'onClick'");
        target.ll_cz_me = Utils.castView(linkedSource, R.id.ll_cz_me, "field 'll_cz_me'", LinearLayout.class);
        viewLlCzMe = linkedSource;
        linkedSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here a run of display-only views is bound without listeners. Each lookup still
        // throws if its id is missing, so every one of them must exist in the layout.
        target.ivQd = Utils.findRequiredViewAsType(source, R.id.iv_qd, "field 'ivQd'", ImageView.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
        target.imageSfz = Utils.findRequiredViewAsType(source, R.id.image_sfz, "field 'imageSfz'", ImageView.class);
        target.tvTextSfz = Utils.findRequiredViewAsType(source, R.id.tv_text_sfz, "field 'tvTextSfz'", TextView.class);
        target.ivImageRightBack = Utils.findRequiredViewAsType(source, R.id.iv_image_right_back, "field 'ivImageRightBack'", ImageView.class);
        target.imageJsz = Utils.findRequiredViewAsType(source, R.id.image_jsz, "field 'imageJsz'", ImageView.class);
        target.tvTextJsz = Utils.findRequiredViewAsType(source, R.id.tv_text_jsz, "field 'tvTextJsz'", TextView.class);
        target.ivImageRightBackT = Utils.findRequiredViewAsType(source, R.id.iv_image_right_back_t, "field 'ivImageRightBackT'", ImageView.class);
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
        target.tvQyNum = Utils.findRequiredViewAsType(source, R.id.tv_qy_num, "field 'tvQyNum'", TextView.class);
        target.tvXiaVipName = Utils.findRequiredViewAsType(source, R.id.tv_xia_vip_name, "field 'tvXiaVipName'", TextView.class);
        target.tvXiaCzz = Utils.findRequiredViewAsType(source, R.id.tv_xia_czz, "field 'tvXiaCzz'", TextView.class);
        target.tvHsDate = Utils.findRequiredViewAsType(source, R.id.tv_hs_date, "field 'tvHsDate'", TextView.class);
        linkedSource = Utils.findRequiredView(source, R.id.ll_bg_vip, "field 'llBgVip' and method 'onClick'");
        target.llBgVip = Utils.castView(linkedSource, R.id.ll_bg_vip, "field 'llBgVip'", LinearLayout.class);
        viewLlBgVip = linkedSource;
        linkedSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvCzzNum = Utils.findRequiredViewAsType(source, R.id.tv_czz_num, "field 'tvCzzNum'", TextView.class);
        target.tvJfNum = Utils.findRequiredViewAsType(source, R.id.tv_jf_num, "field 'tvJfNum'", TextView.class);
        // The resource id is viewPager but the fragment field is viewPagers. The description
        // string carries the field name, so an error message shows viewPagers.
        target.viewPagers = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPagers'", ViewPager.class);
        target.tvUserMoney = Utils.findRequiredViewAsType(source, R.id.tv_user_money, "field 'tvUserMoney'", TextView.class);
        target.tvMoneyDw = Utils.findRequiredViewAsType(source, R.id.tv_money_dw, "field 'tvMoneyDw'", TextView.class);
        target.tvUserYhNumber = Utils.findRequiredViewAsType(source, R.id.tv_user_yh_number, "field 'tvUserYhNumber'", TextView.class);
        target.tv_sq_number = Utils.findRequiredViewAsType(source, R.id.tv_sq_number, "field 'tv_sq_number'", TextView.class);
        target.tvUserHbNumber = Utils.findRequiredViewAsType(source, R.id.tv_user_hb_number, "field 'tvUserHbNumber'", TextView.class);
        target.tvUserKbNumber = Utils.findRequiredViewAsType(source, R.id.tv_user_kb_number, "field 'tvUserKbNumber'", TextView.class);
        // ll_my_czz gets the same find, cast, store and listen sequence as the other clickable
        // rows.
        linkedSource = Utils.findRequiredView(source, R.id.ll_my_czz, "field 'llMyCzz' and method 'onClick'");
        target.llMyCzz = Utils.castView(linkedSource, R.id.ll_my_czz, "field 'llMyCzz'", LinearLayout.class);
        viewLlMyCzz = linkedSource;
        linkedSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvJl = Utils.findRequiredViewAsType(source, R.id.tv_jl, "field 'tvJl'", TextView.class);
        target.tvHx = Utils.findRequiredViewAsType(source, R.id.tv_hx, "field 'tvHx'", TextView.class);
        target.tvCzzWz = Utils.findRequiredViewAsType(source, R.id.tv_czz_wz, "field 'tvCzzWz'", TextView.class);
        linkedSource = Utils.findRequiredView(source, R.id.ll_jsz, "field 'll_jsz' and method 'onClick'");
        target.ll_jsz = Utils.castView(linkedSource, R.id.ll_jsz, "field 'll_jsz'", LinearLayout.class);
        viewLlJsz = linkedSource;
        linkedSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        linkedSource = Utils.findRequiredView(source, R.id.ll_qy, "field 'll_qy' and method 'onClick'");
        target.ll_qy = Utils.castView(linkedSource, R.id.ll_qy, "field 'll_qy'", LinearLayout.class);
        viewLlQy = linkedSource;
        linkedSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ll_hy_main = Utils.findRequiredViewAsType(source, R.id.ll_hy_main, "field 'll_hy_main'", LinearLayout.class);
        linkedSource = Utils.findRequiredView(source, R.id.ll_sfz, "field 'll_sfz' and method 'onClick'");
        target.ll_sfz = Utils.castView(linkedSource, R.id.ll_sfz, "field 'll_sfz'", LinearLayout.class);
        viewLlSfz = linkedSource;
        linkedSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // ll_qb is cast to RelativeLayout, unlike the neighbouring ll_ rows, which are
        // LinearLayout. Moving it to a LinearLayout in XML would make this cast throw at
        // construction.
        linkedSource = Utils.findRequiredView(source, R.id.ll_qb, "field 'll_qb' and method 'onClick'");
        target.ll_qb = Utils.castView(linkedSource, R.id.ll_qb, "field 'll_qb'", RelativeLayout.class);
        viewLlQb = linkedSource;
        linkedSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ll_sf_js = Utils.findRequiredViewAsType(source, R.id.ll_sf_js, "field 'll_sf_js'", LinearLayout.class);
        linkedSource = Utils.findRequiredView(source, R.id.ll_my_ls_order, "field 'll_my_ls_order' and method 'onClick'");
        target.ll_my_ls_order = Utils.castView(linkedSource, R.id.ll_my_ls_order, "field 'll_my_ls_order'", LinearLayout.class);
        viewLlMyLsOrder = linkedSource;
        linkedSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ll_three = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'll_three'", LinearLayout.class);
        linkedSource = Utils.findRequiredView(source, R.id.ll_my_kb, "field 'll_my_kb' and method 'onClick'");
        target.ll_my_kb = Utils.castView(linkedSource, R.id.ll_my_kb, "field 'll_my_kb'", LinearLayout.class);
        viewLlMyKb = linkedSource;
        linkedSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // ll_my_guarantee_1 is a second view with its own id next to ll_my_guarantee. Both forward
        // to the same method, so the fragment sees two different View objects for them.
        linkedSource = Utils.findRequiredView(source, R.id.ll_my_guarantee_1, "field 'll_my_guarantee_1' and method 'onClick'");
        target.ll_my_guarantee_1 = Utils.castView(linkedSource, R.id.ll_my_guarantee_1, "field 'll_my_guarantee_1'", LinearLayout.class);
        viewLlMyGuarantee1 = linkedSource;
        linkedSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // No fragment field exists for ll_sx_z, so the description mentions only the method. The
        // view is assigned straight to the private field with no cast. A missing id still throws,
        // and the description is what that message reports.
        viewLlSxZ = Utils.findRequiredView(source, R.id.ll_sx_z, "method 'onClick'");
        viewLlSxZ.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // ll_qb_k is bound the same way: listener only, kept solely in viewLlQbK for later
        // removal.
        viewLlQbK = Utils.findRequiredView(source, R.id.ll_qb_k, "method 'onClick'");
        viewLlQbK.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_card_detailed is the last lookup and, like the two before it, is reachable only
        // through this class. This is the final step before the constructor returns.
        viewTvCardDetailed = Utils.findRequiredView(source, R.id.tv_card_detailed, "method 'onClick'");
        viewTvCardDetailed.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Releases every reference set up by the constructor. The fragment's view fields are nulled,
     * then each recorded view loses its listener. After this the views no longer reach the
     * fragment through listeners, and the fragment no longer reaches the views through its fields.
     */
    @Override
    public void unbind() {
        // The field is copied into a local first so the fragment can still be written to after
        // this.target is cleared on the next lines.
        MeFragment target = this.target;
        // A second call finds target null and throws IllegalStateException instead of silently
        // doing nothing. Callers must therefore call unbind exactly once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field before the remaining work marks this binding as released up front, so
        // the guard above rejects any later unbind call.
        this.target = null;

        // Every fragment field assigned in the constructor is nulled here, including the plain
        // View ones. A field added to the constructor but not to this list would keep its view
        // alive after unbind.
        target.view_red = null;
        target.ivHead = null;
        target.ivRzTypeImage = null;
        target.iv_fh = null;
        target.llHead = null;
        target.tvVipName = null;
        target.tvPhone = null;
        target.tvIntegral = null;
        target.ivIntegral = null;
        target.iv_qy_right = null;
        target.ll_title = null;
        target.llIntegral = null;
        target.tv_cxhs = null;
        target.userMoney = null;
        target.llWallet = null;
        target.llMyOrder = null;
        target.llMyCoupon = null;
        target.llMyRedPackage = null;
        target.llMyNumberTimesCard = null;
        target.llMyCollection = null;
        target.llMyCustomerServicer = null;
        target.llMyViolation = null;
        target.llMyInvitation = null;
        target.llMyOpinion = null;
        target.ll_my_guarantee = null;
        target.ll_mo_wei = null;
        target.llMyInvoiceHeader = null;
        target.llMyConsumption = null;
        target.llMyContacts = null;
        target.slMain = null;
        target.tvReload = null;
        target.tvNoWifi = null;
        target.llNoWifi = null;
        target.tvTitle = null;
        target.llQd = null;
        target.redInfo = null;
        target.btnInfo = null;
        target.btn_info1 = null;
        target.rlSetting = null;
        target.rl_setting1 = null;
        target.llMainBg = null;
        target.ll_qb_me = null;
        target.ll_cz_me = null;
        target.ivQd = null;
        target.llMain = null;
        target.imageSfz = null;
        target.tvTextSfz = null;
        target.ivImageRightBack = null;
        target.imageJsz = null;
        target.tvTextJsz = null;
        target.ivImageRightBackT = null;
        target.ivVip = null;
        target.tvQyNum = null;
        target.tvXiaVipName = null;
        target.tvXiaCzz = null;
        target.tvHsDate = null;
        target.llBgVip = null;
        target.tvCzzNum = null;
        target.tvJfNum = null;
        target.viewPagers = null;
        target.tvUserMoney = null;
        target.tvMoneyDw = null;
        target.tvUserYhNumber = null;
        target.tv_sq_number = null;
        target.tvUserHbNumber = null;
        target.tvUserKbNumber = null;
        target.llMyCzz = null;
        target.tvJl = null;
        target.tvHx = null;
        target.tvCzzWz = null;
        target.ll_jsz = null;
        target.ll_qy = null;
        target.ll_hy_main = null;
        target.ll_sfz = null;
        target.ll_qb = null;
        target.ll_sf_js = null;
        target.ll_my_ls_order = null;
        target.ll_three = null;
        target.ll_my_kb = null;
        // This is the last fragment field. The listener-only views ll_sx_z, ll_qb_k and
        // tv_card_detailed have no entry in this block because they were never stored on the
        // fragment.
        target.ll_my_guarantee_1 = null;

        // Each listener is removed before its private field is nulled. The null call replaces the
        // forwarding listener, which drops the captured fragment reference held by that view.
        viewLlHead.setOnClickListener(null);
        viewLlHead = null;
        viewTvPhone.setOnClickListener(null);
        viewTvPhone = null;
        viewLlIntegral.setOnClickListener(null);
        viewLlIntegral = null;
        viewLlWallet.setOnClickListener(null);
        viewLlWallet = null;
        viewLlMyOrder.setOnClickListener(null);
        viewLlMyOrder = null;
        viewLlMyCoupon.setOnClickListener(null);
        viewLlMyCoupon = null;
        viewLlMyRedPackage.setOnClickListener(null);
        viewLlMyRedPackage = null;
        viewLlMyNumberTimesCard.setOnClickListener(null);
        viewLlMyNumberTimesCard = null;
        viewLlMyCollection.setOnClickListener(null);
        viewLlMyCollection = null;
        viewLlMyCustomerServicer.setOnClickListener(null);
        viewLlMyCustomerServicer = null;
        viewLlMyViolation.setOnClickListener(null);
        viewLlMyViolation = null;
        viewLlMyInvitation.setOnClickListener(null);
        viewLlMyInvitation = null;
        viewLlMyOpinion.setOnClickListener(null);
        viewLlMyOpinion = null;
        viewLlMyGuarantee.setOnClickListener(null);
        viewLlMyGuarantee = null;
        viewLlMyInvoiceHeader.setOnClickListener(null);
        viewLlMyInvoiceHeader = null;
        viewLlMyConsumption.setOnClickListener(null);
        viewLlMyConsumption = null;
        viewLlMyContacts.setOnClickListener(null);
        viewLlMyContacts = null;
        viewTvReload.setOnClickListener(null);
        viewTvReload = null;
        viewLlQd.setOnClickListener(null);
        viewLlQd = null;
        viewBtnInfo.setOnClickListener(null);
        viewBtnInfo = null;
        viewBtnInfo1.setOnClickListener(null);
        viewBtnInfo1 = null;
        viewRlSetting.setOnClickListener(null);
        viewRlSetting = null;
        viewRlSetting1.setOnClickListener(null);
        viewRlSetting1 = null;
        viewLlQbMe.setOnClickListener(null);
        viewLlQbMe = null;
        viewLlCzMe.setOnClickListener(null);
        viewLlCzMe = null;
        viewLlBgVip.setOnClickListener(null);
        viewLlBgVip = null;
        viewLlMyCzz.setOnClickListener(null);
        viewLlMyCzz = null;
        viewLlJsz.setOnClickListener(null);
        viewLlJsz = null;
        viewLlQy.setOnClickListener(null);
        viewLlQy = null;
        viewLlSfz.setOnClickListener(null);
        viewLlSfz = null;
        viewLlQb.setOnClickListener(null);
        viewLlQb = null;
        viewLlMyLsOrder.setOnClickListener(null);
        viewLlMyLsOrder = null;
        viewLlMyKb.setOnClickListener(null);
        viewLlMyKb = null;
        viewLlMyGuarantee1.setOnClickListener(null);
        viewLlMyGuarantee1 = null;
        // The three listener-only views are cleared last, through the private fields that are
        // their sole record here.
        viewLlSxZ.setOnClickListener(null);
        viewLlSxZ = null;
        viewLlQbK.setOnClickListener(null);
        viewLlQbK = null;
        // After this every private view field is null. This object then holds no views and no
        // fragment, and any further unbind call fails at the guard.
        viewTvCardDetailed.setOnClickListener(null);
        viewTvCardDetailed = null;
    }
}
