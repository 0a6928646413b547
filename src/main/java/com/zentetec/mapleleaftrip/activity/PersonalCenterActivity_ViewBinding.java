/*
 * Finds the views of the personal center screen by resource id, casts each one to the type of its
 * field, and stores it on a PersonalCenterActivity. The constructor does this in a fixed order.
 * Clickable views also get a debouncing listener that passes the click to the activity's single
 * onClick(View) method. Those clickable views are kept in this object's own fields as well, so
 * that unbind can detach their listeners after the activity's fields are cleared. unbind may run
 * only once for each binding; it nulls every activity field it set and every listener it attached,
 * and a second call throws.
 */
package com.zentetec.mapleleaftrip.activity;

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
import com.zentetec.mapleleaftrip.views.RoundImageView;

/**
 * Holds the bound activity and one extra reference per clickable view. Its lifetime runs from
 * construction until the single unbind call.
 */
public class PersonalCenterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and never set again, so a null here marks this binding as already released
   * and makes a later unbind call throw.
   */
  private PersonalCenterActivity target;

  /**
   * Each of the 26 fields ending in View holds the same object as the matching activity field.
   * They live here because unbind nulls the activity fields first and still needs a reference to
   * each view to remove its click listener.
   */
  private View llHeadView;

  private View llIntegralView;

  private View llWalletView;

  private View llMyOrderView;

  private View llMyCouponView;

  private View llMyRedPackageView;

  private View llMyNumberTimesCardView;

  private View llMyCollectionView;

  private View llMyCustomerServicerView;

  private View llMyViolationView;

  private View llMyInvitationView;

  private View llMyOpinionView;

  private View llMyInvoiceHeaderView;

  private View llMyConsumptionView;

  private View llMyContactsView;

  private View tvReloadView;

  private View btnBackView;

  private View llQdView;

  private View btnInfoView;

  private View rlSettingView;

  private View llBgVipView;

  private View llMyCzzView;

  private View llJszView;

  private View llQyView;

  private View llSfzView;

  private View llQbView;

  /**
   * Uses the window's decor view as the search root, so the activity's content layout must already
   * be set before this runs. If it is not, the first required lookup fails and throws.
   */
  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view whose subtree contains every id used below. Lookups run in order. If
   * one fails, an exception stops the constructor and leaves the activity with only the fields
   * bound before that point.
   */
  public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
    this.target = target;

    // A single local is reused for each clickable view: it is looked up, cast into the activity
    // field, copied into the matching field here, and then given its listener.
    View view;
    // Stored as a plain View with no cast, so any view type at this id is accepted.
    target.view_red = Utils.findRequiredView(source, R.id.view_red, "field 'view_red'");
    // findRequiredViewAsType does the lookup and the cast in one step. A view of another class at
    // iv_head makes it throw, with the quoted field description in the message.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
    target.ivRzTypeImage = Utils.findRequiredViewAsType(source, R.id.iv_rz_type_image, "field 'ivRzTypeImage'", ImageView.class);
    // The description names both the field and the onClick method, so a missing ll_head produces
    // an error that points at both uses.
    view = Utils.findRequiredView(source, R.id.ll_head, "field 'llHead' and method 'onClick'");
    // castView checks the type of the view already found, so the activity field and the listener
    // host are the same object.
    target.llHead = Utils.castView(view, R.id.ll_head, "field 'llHead'", RelativeLayout.class);
    llHeadView = view;
    // A DebouncingOnClickListener passes only the first of several rapid clicks on to doClick, so
    // a quick double tap does not run the activity's handler twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view sends its click to the same target.onClick, which receives the
        // clicked view. The activity has to tell the views apart itself, for example by id.
        target.onClick(v);
      }
    });
    // Plain display fields like this one get no listener and no extra reference here, so unbind
    // only has to null them on the activity.
    target.tvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tvVipName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.ivIntegral = Utils.findRequiredViewAsType(source, R.id.iv_integral, "field 'ivIntegral'", ImageView.class);
    // The field name iv_qy_right must match the activity's field exactly, because the assignment
    // is direct field access.
    target.iv_qy_right = Utils.findRequiredViewAsType(source, R.id.iv_qy_right, "field 'iv_qy_right'", ImageView.class);
    // This block and each similar one below follow the same four steps as ll_head: look up the
    // view, cast it, store it here, and attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.ll_integral, "field 'llIntegral' and method 'onClick'");
    target.llIntegral = Utils.castView(view, R.id.ll_integral, "field 'llIntegral'", LinearLayout.class);
    llIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_cxhs and user_money are display-only TextViews that sit between the clickable integral
    // and wallet rows.
    target.tv_cxhs = Utils.findRequiredViewAsType(source, R.id.tv_cxhs, "field 'tv_cxhs'", TextView.class);
    target.userMoney = Utils.findRequiredViewAsType(source, R.id.user_money, "field 'userMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wallet, "field 'llWallet' and method 'onClick'");
    target.llWallet = Utils.castView(view, R.id.ll_wallet, "field 'llWallet'", LinearLayout.class);
    llWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_order, "field 'llMyOrder' and method 'onClick'");
    target.llMyOrder = Utils.castView(view, R.id.ll_my_order, "field 'llMyOrder'", LinearLayout.class);
    llMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_coupon, "field 'llMyCoupon' and method 'onClick'");
    target.llMyCoupon = Utils.castView(view, R.id.ll_my_coupon, "field 'llMyCoupon'", LinearLayout.class);
    llMyCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_red_package, "field 'llMyRedPackage' and method 'onClick'");
    target.llMyRedPackage = Utils.castView(view, R.id.ll_my_red_package, "field 'llMyRedPackage'", LinearLayout.class);
    llMyRedPackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_number_times_card, "field 'llMyNumberTimesCard' and method 'onClick'");
    target.llMyNumberTimesCard = Utils.castView(view, R.id.ll_my_number_times_card, "field 'llMyNumberTimesCard'", LinearLayout.class);
    llMyNumberTimesCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_collection, "field 'llMyCollection' and method 'onClick'");
    target.llMyCollection = Utils.castView(view, R.id.ll_my_collection, "field 'llMyCollection'", LinearLayout.class);
    llMyCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_customer_servicer, "field 'llMyCustomerServicer' and method 'onClick'");
    target.llMyCustomerServicer = Utils.castView(view, R.id.ll_my_customer_servicer, "field 'llMyCustomerServicer'", LinearLayout.class);
    llMyCustomerServicerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_violation, "field 'llMyViolation' and method 'onClick'");
    target.llMyViolation = Utils.castView(view, R.id.ll_my_violation, "field 'llMyViolation'", LinearLayout.class);
    llMyViolationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_invitation, "field 'llMyInvitation' and method 'onClick'");
    target.llMyInvitation = Utils.castView(view, R.id.ll_my_invitation, "field 'llMyInvitation'", LinearLayout.class);
    llMyInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_opinion, "field 'llMyOpinion' and method 'onClick'");
    target.llMyOpinion = Utils.castView(view, R.id.ll_my_opinion, "field 'llMyOpinion'", LinearLayout.class);
    llMyOpinionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id uses a capital I (ll_my_Invoice_header), while the field is llMyInvoiceHeader. The id
    // must match the layout exactly.
    view = Utils.findRequiredView(source, R.id.ll_my_Invoice_header, "field 'llMyInvoiceHeader' and method 'onClick'");
    target.llMyInvoiceHeader = Utils.castView(view, R.id.ll_my_Invoice_header, "field 'llMyInvoiceHeader'", LinearLayout.class);
    llMyInvoiceHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_consumption, "field 'llMyConsumption' and method 'onClick'");
    target.llMyConsumption = Utils.castView(view, R.id.ll_my_consumption, "field 'llMyConsumption'", LinearLayout.class);
    llMyConsumptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_contacts, "field 'llMyContacts' and method 'onClick'");
    target.llMyContacts = Utils.castView(view, R.id.ll_my_contacts, "field 'llMyContacts'", LinearLayout.class);
    llMyContactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The NestedScrollView is bound but given no listener.
    target.slMain = Utils.findRequiredViewAsType(source, R.id.sl_main, "field 'slMain'", NestedScrollView.class);
    // tv_reload is a TextView yet clickable, so taps on the text itself reach onClick like the row
    // containers do.
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'onClick'");
    target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
    tvReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNoWifi = Utils.findRequiredViewAsType(source, R.id.tv_no_wifi, "field 'tvNoWifi'", TextView.class);
    // ll_no_wifi must be a RelativeLayout in the layout, despite its ll prefix, or the cast
    // throws.
    target.llNoWifi = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi, "field 'llNoWifi'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // btn_back is a RelativeLayout container, not a Button. The click lands on the whole
    // container, while iv_back is only its image.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_qd, "field 'llQd' and method 'onClick'");
    target.llQd = Utils.castView(view, R.id.ll_qd, "field 'llQd'", LinearLayout.class);
    llQdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Although the field starts with tv, it is cast to ImageView. A TextView at tv_info_label
    // would fail the cast.
    target.tvInfoLabel = Utils.findRequiredViewAsType(source, R.id.tv_info_label, "field 'tvInfoLabel'", ImageView.class);
    // red_info is kept as a plain View, the same as view_red, with no type check.
    target.redInfo = Utils.findRequiredView(source, R.id.red_info, "field 'redInfo'");
    view = Utils.findRequiredView(source, R.id.btn_info, "field 'btnInfo' and method 'onClick'");
    target.btnInfo = Utils.castView(view, R.id.btn_info, "field 'btnInfo'", RelativeLayout.class);
    btnInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivContact = Utils.findRequiredViewAsType(source, R.id.iv_contact, "field 'ivContact'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onClick'");
    target.rlSetting = Utils.castView(view, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
    rlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The views from ll_main_bg to tv_hs_date are display-only and are bound in layout order, with
    // no listeners.
    target.llMainBg = Utils.findRequiredViewAsType(source, R.id.ll_main_bg, "field 'llMainBg'", LinearLayout.class);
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
    // ll_bg_vip is a LinearLayout that gets a listener, so the VIP background area forwards clicks
    // too.
    view = Utils.findRequiredView(source, R.id.ll_bg_vip, "field 'llBgVip' and method 'onClick'");
    target.llBgVip = Utils.castView(view, R.id.ll_bg_vip, "field 'llBgVip'", LinearLayout.class);
    llBgVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCzzNum = Utils.findRequiredViewAsType(source, R.id.tv_czz_num, "field 'tvCzzNum'", TextView.class);
    target.tvJfNum = Utils.findRequiredViewAsType(source, R.id.tv_jf_num, "field 'tvJfNum'", TextView.class);
    // The field viewPagers is bound from the id viewPager. The field and the id have different
    // names, and only the id has to exist in the layout.
    target.viewPagers = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPagers'", ViewPager.class);
    target.tvUserMoney = Utils.findRequiredViewAsType(source, R.id.tv_user_money, "field 'tvUserMoney'", TextView.class);
    target.tvMoneyDw = Utils.findRequiredViewAsType(source, R.id.tv_money_dw, "field 'tvMoneyDw'", TextView.class);
    target.tvUserYhNumber = Utils.findRequiredViewAsType(source, R.id.tv_user_yh_number, "field 'tvUserYhNumber'", TextView.class);
    target.tvUserHbNumber = Utils.findRequiredViewAsType(source, R.id.tv_user_hb_number, "field 'tvUserHbNumber'", TextView.class);
    target.tvUserKbNumber = Utils.findRequiredViewAsType(source, R.id.tv_user_kb_number, "field 'tvUserKbNumber'", TextView.class);
    // ll_my_czz follows the same click-forwarding pattern. Its holder is llMyCzzView.
    view = Utils.findRequiredView(source, R.id.ll_my_czz, "field 'llMyCzz' and method 'onClick'");
    target.llMyCzz = Utils.castView(view, R.id.ll_my_czz, "field 'llMyCzz'", LinearLayout.class);
    llMyCzzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvJl = Utils.findRequiredViewAsType(source, R.id.tv_jl, "field 'tvJl'", TextView.class);
    target.tvHx = Utils.findRequiredViewAsType(source, R.id.tv_hx, "field 'tvHx'", TextView.class);
    target.tvCzzWz = Utils.findRequiredViewAsType(source, R.id.tv_czz_wz, "field 'tvCzzWz'", TextView.class);
    // The activity field uses snake case (ll_jsz), while the holder here is llJszView. unbind
    // clears both names separately.
    view = Utils.findRequiredView(source, R.id.ll_jsz, "field 'll_jsz' and method 'onClick'");
    target.ll_jsz = Utils.castView(view, R.id.ll_jsz, "field 'll_jsz'", LinearLayout.class);
    llJszView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qy, "field 'll_qy' and method 'onClick'");
    target.ll_qy = Utils.castView(view, R.id.ll_qy, "field 'll_qy'", LinearLayout.class);
    llQyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sfz, "field 'll_sfz' and method 'onClick'");
    target.ll_sfz = Utils.castView(view, R.id.ll_sfz, "field 'll_sfz'", LinearLayout.class);
    llSfzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_qb is the last clickable view bound. After it, all 26 holder fields are non-null, which
    // unbind relies on.
    view = Utils.findRequiredView(source, R.id.ll_qb, "field 'll_qb' and method 'onClick'");
    target.ll_qb = Utils.castView(view, R.id.ll_qb, "field 'll_qb'", LinearLayout.class);
    llQbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Reverses the constructor: first it clears the activity fields, then it detaches and drops each
   * listener.
   */
  @Override
  public void unbind() {
    // The field is copied to a local first, so the activity fields can still be cleared after
    // this.target is nulled.
    PersonalCenterActivity target = this.target;
    // A second call, or a call on a binding whose target is already gone, fails here before
    // anything is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this before the clears below means that even if a later step throws, another unbind
    // call fails at the check above.
    this.target = null;

    // After these assignments, activity code that reads any of these fields gets null. Any use
    // after unbind has to check for it.
    target.view_red = null;
    target.ivHead = null;
    target.ivRzTypeImage = null;
    target.llHead = null;
    target.tvVipName = null;
    target.tvPhone = null;
    target.tvIntegral = null;
    target.ivIntegral = null;
    target.iv_qy_right = null;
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
    target.llMyInvoiceHeader = null;
    target.llMyConsumption = null;
    target.llMyContacts = null;
    target.slMain = null;
    target.tvReload = null;
    target.tvNoWifi = null;
    target.llNoWifi = null;
    target.ivBack = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.llQd = null;
    target.tvInfoLabel = null;
    target.redInfo = null;
    target.btnInfo = null;
    target.ivContact = null;
    target.rlSetting = null;
    target.llMainBg = null;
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
    target.tvUserHbNumber = null;
    target.tvUserKbNumber = null;
    target.llMyCzz = null;
    target.tvJl = null;
    target.tvHx = null;
    target.tvCzzWz = null;
    target.ll_jsz = null;
    target.ll_qy = null;
    target.ll_sfz = null;
    target.ll_qb = null;

    // Removing each listener drops the anonymous listener, which captures target. The view then no
    // longer keeps the activity reachable through its click handler.
    llHeadView.setOnClickListener(null);
    llHeadView = null;
    llIntegralView.setOnClickListener(null);
    llIntegralView = null;
    llWalletView.setOnClickListener(null);
    llWalletView = null;
    llMyOrderView.setOnClickListener(null);
    llMyOrderView = null;
    llMyCouponView.setOnClickListener(null);
    llMyCouponView = null;
    llMyRedPackageView.setOnClickListener(null);
    llMyRedPackageView = null;
    llMyNumberTimesCardView.setOnClickListener(null);
    llMyNumberTimesCardView = null;
    llMyCollectionView.setOnClickListener(null);
    llMyCollectionView = null;
    llMyCustomerServicerView.setOnClickListener(null);
    llMyCustomerServicerView = null;
    llMyViolationView.setOnClickListener(null);
    llMyViolationView = null;
    llMyInvitationView.setOnClickListener(null);
    llMyInvitationView = null;
    llMyOpinionView.setOnClickListener(null);
    llMyOpinionView = null;
    llMyInvoiceHeaderView.setOnClickListener(null);
    llMyInvoiceHeaderView = null;
    llMyConsumptionView.setOnClickListener(null);
    llMyConsumptionView = null;
    llMyContactsView.setOnClickListener(null);
    llMyContactsView = null;
    tvReloadView.setOnClickListener(null);
    tvReloadView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    llQdView.setOnClickListener(null);
    llQdView = null;
    btnInfoView.setOnClickListener(null);
    btnInfoView = null;
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
    llBgVipView.setOnClickListener(null);
    llBgVipView = null;
    llMyCzzView.setOnClickListener(null);
    llMyCzzView = null;
    llJszView.setOnClickListener(null);
    llJszView = null;
    llQyView.setOnClickListener(null);
    llQyView = null;
    llSfzView.setOnClickListener(null);
    llSfzView = null;
    llQbView.setOnClickListener(null);
    // The holder references are nulled too, so this object keeps no views once unbind returns.
    llQbView = null;
  }
}
