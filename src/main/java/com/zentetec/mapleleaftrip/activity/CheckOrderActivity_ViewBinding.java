/*
 * Connects CheckOrderActivity's view fields and click handlers to the views of its layout, and
 * later detaches them. The constructor looks up each view by resource id in a source view, casts
 * it to the field's declared widget type and stores it on the activity. For clickable views it
 * also installs a debouncing listener that forwards the click to a method on the activity. Each
 * clickable view is also kept in a private field here, so unbind() can remove its listener after
 * clearing the activity's fields. Binding must happen once the layout is in place, and unbind()
 * may be called only once per instance.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

/**
 * Acts as the handle the activity keeps to undo the binding; it holds no state beyond the activity
 * and the views that received listeners.
 */
public class CheckOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set back to null in unbind(); null therefore means the bindings
   * were already cleared, which unbind() checks before doing anything else.
   */
  private CheckOrderActivity target;

  /**
   * Each View field below keeps a view that got a click listener, so unbind() can detach it,
   * including views the activity has no field for (back button, pay area, the two map links,
   * coupon list row and VIP row).
   */
  private View viewChooseCouponsRlv;

  private View viewChooseRedRlv;

  private View viewTvShowNotice;

  private View viewChooseVipRlv;

  private View viewRlXianxia;

  private View viewRlZhima;

  private View viewLlYue;

  private View viewTvRule;

  private View viewBtnBack;

  private View viewRlToPay;

  private View viewTvMoneyDetails;

  private View viewTvGetMap;

  private View viewTvBackMap;

  private View viewChooseCouponsLl;

  /**
   * Binds against the activity window's decor view, so the content view must already be set; if it
   * is not, the lookups find nothing and the required-view checks throw.
   */
  public CheckOrderActivity_ViewBinding(CheckOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any lookup that finds no view with the id, or a view of another type, makes ButterKnife throw
   * an IllegalStateException quoting the description string. A layout change that drops or retypes
   * one of these ids therefore fails here at binding rather than later with a null field.
   */
  public CheckOrderActivity_ViewBinding(final CheckOrderActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: it holds the found view long enough to cast it, keep it in
    // a listener field and attach the listener.
    View view;
    // Views with no click handler use a single call that finds and casts in one step.
    target.chooseVipCb = Utils.findRequiredViewAsType(source, R.id.choose_vip_cb, "field 'chooseVipCb'", CheckBox.class);
    target.vipLevelTv = Utils.findRequiredViewAsType(source, R.id.vip_level_tv, "field 'vipLevelTv'", TextView.class);
    target.chooseCouponsCb = Utils.findRequiredViewAsType(source, R.id.choose_coupons_cb, "field 'chooseCouponsCb'", CheckBox.class);
    // Views that are both a field and a click target are first found as a plain View and cast
    // separately, so one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.choose_coupons_rlv, "field 'chooseCouponsLRlv' and method 'onViewClicked'");
    // The cast repeats the id with a field-only description, so a wrong widget type is reported
    // against the field rather than the handler.
    target.chooseCouponsLRlv = Utils.castView(view, R.id.choose_coupons_rlv, "field 'chooseCouponsLRlv'", RelativeLayout.class);
    viewChooseCouponsRlv = view;
    // The debouncing listener drops a click that arrives before ButterKnife re-enables clicks on
    // the main thread, so a double tap does not run the handler twice. It captures target, which
    // is why unbind() must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked is shared by the coupon and red-packet rows, the rule text, the money
        // details link, the coupon list row and the VIP row, so it receives the view and must tell
        // them apart by id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_red_rlv, "field 'chooseRedRlv' and method 'onViewClicked'");
    target.chooseRedRlv = Utils.castView(view, R.id.choose_red_rlv, "field 'chooseRedRlv'", RelativeLayout.class);
    viewChooseRedRlv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.couponIv = Utils.findRequiredViewAsType(source, R.id.coupon_iv, "field 'couponIv'", ImageView.class);
    target.couponTv = Utils.findRequiredViewAsType(source, R.id.coupon_tv, "field 'couponTv'", TextView.class);
    // The notice text goes to its own handler, showNotice, rather than the shared onViewClicked.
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
    target.rlBackMap = Utils.findRequiredViewAsType(source, R.id.rl_back_map, "field 'rlBackMap'", RelativeLayout.class);
    target.chooseRedCb = Utils.findRequiredViewAsType(source, R.id.choose_red_cb, "field 'chooseRedCb'", CheckBox.class);
    target.redTv = Utils.findRequiredViewAsType(source, R.id.red_tv, "field 'redTv'", TextView.class);
    target.tvXianxia = Utils.findRequiredViewAsType(source, R.id.tv_xianxia, "field 'tvXianxia'", TextView.class);
    target.llXianxia = Utils.findRequiredViewAsType(source, R.id.ll_xianxia, "field 'llXianxia'", LinearLayout.class);
    target.ll_yh = Utils.findRequiredViewAsType(source, R.id.ll_yh, "field 'll_yh'", LinearLayout.class);
    target.ivXianxia = Utils.findRequiredViewAsType(source, R.id.iv_xianxia, "field 'ivXianxia'", ImageView.class);
    // The rlXianxia and rlZhima rows both route to onClick with the clicked view, so that handler
    // also has to branch on the view's id.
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
    target.ivZhima = Utils.findRequiredViewAsType(source, R.id.iv_zhima, "field 'ivZhima'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_zhima, "field 'rlZhima' and method 'onClick'");
    target.rlZhima = Utils.castView(view, R.id.rl_zhima, "field 'rlZhima'", RelativeLayout.class);
    viewRlZhima = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlZw = Utils.findRequiredViewAsType(source, R.id.rl_zw, "field 'rlZw'", RelativeLayout.class);
    // Field and handler share the name ll_yue: the field receives the layout and the method
    // receives the click.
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
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onViewClicked'");
    target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
    viewTvRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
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
    target.tvBackCarTime = Utils.findRequiredViewAsType(source, R.id.tv_back_car_time, "field 'tvBackCarTime'", TextView.class);
    target.tvGetAddress = Utils.findRequiredViewAsType(source, R.id.tv_get_address, "field 'tvGetAddress'", TextView.class);
    target.ivBackRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_back_right_arrow, "field 'ivBackRightArrow'", ImageView.class);
    target.tvBackAddress = Utils.findRequiredViewAsType(source, R.id.tv_back_address, "field 'tvBackAddress'", TextView.class);
    target.tvCarPriceGray = Utils.findRequiredViewAsType(source, R.id.tv_car_price_gray, "field 'tvCarPriceGray'", TextView.class);
    target.tvCarPriceGray1 = Utils.findRequiredViewAsType(source, R.id.tv_car_price_gray1, "field 'tvCarPriceGray1'", TextView.class);
    target.tvCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_price, "field 'tvCarPrice'", TextView.class);
    target.tv_all_cash = Utils.findRequiredViewAsType(source, R.id.tv_all_cash, "field 'tv_all_cash'", TextView.class);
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
    target.etInvitationEmployees = Utils.findRequiredViewAsType(source, R.id.et_invitation_employees, "field 'etInvitationEmployees'", EditText.class);
    target.serviceRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_service, "field 'serviceRecycler'", RecyclerView.class);
    // From here on the views are click targets only: no activity field is assigned, so the private
    // field here is the only reference this class keeps to each of them.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_to_pay, "method 'toPay'");
    viewRlToPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toPay(v);
      }
    });
    // The pickup and return map links both call toMap, so the handler learns which one was tapped
    // only from the passed view.
    view = Utils.findRequiredView(source, R.id.tv_get_map, "method 'toMap'");
    viewTvGetMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toMap(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_map, "method 'toMap'");
    viewTvBackMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toMap(v);
      }
    });
    // This row and the chooseCouponsLRlv layout above both feed onViewClicked, so both ids must be
    // handled there.
    view = Utils.findRequiredView(source, R.id.choose_coupons_ll, "method 'onViewClicked'");
    viewChooseCouponsLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_vip_rlv, "method 'onViewClicked'");
    viewChooseVipRlv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before the field is cleared, so the rest of the method can still reach the
    // activity.
    CheckOrderActivity target = this.target;
    // A second call throws instead of doing nothing, since the listener fields below would be null
    // by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the teardown steps, so if one of them throws, a later call still reports the
    // bindings as cleared.
    this.target = null;

    // Nulling the activity's view fields lets the views be collected even while the activity
    // object lives on; any activity code that touches these fields afterwards gets null.
    target.chooseVipCb = null;
    target.vipLevelTv = null;
    target.chooseCouponsCb = null;
    target.chooseCouponsLRlv = null;
    target.chooseRedRlv = null;
    target.couponIv = null;
    target.couponTv = null;
    target.tvShowNotice = null;
    target.tvYdPriceGray = null;
    target.tvYdPrice = null;
    target.rlYd = null;
    target.tvVipJm = null;
    target.rlBackMap = null;
    target.chooseRedCb = null;
    target.redTv = null;
    target.tvXianxia = null;
    target.llXianxia = null;
    target.ll_yh = null;
    target.ivXianxia = null;
    target.rlXianxia = null;
    target.tvZhima = null;
    target.llZhima = null;
    target.ivZhima = null;
    target.rlZhima = null;
    target.rlZw = null;
    target.ll_yue = null;
    target.ll_dd = null;
    target.ll_label = null;
    target.ll_all = null;
    target.iv_yue = null;
    target.tvPayMoney = null;
    target.tvRule = null;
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
    target.tvBackCarTime = null;
    target.tvGetAddress = null;
    target.ivBackRightArrow = null;
    target.tvBackAddress = null;
    target.tvCarPriceGray = null;
    target.tvCarPriceGray1 = null;
    target.tvCarPrice = null;
    target.tv_all_cash = null;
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
    target.etInvitationEmployees = null;
    target.serviceRecycler = null;

    // Listeners are removed before the references are dropped because each listener holds the
    // activity; left on views that outlive it, they would keep the activity reachable.
    viewChooseCouponsRlv.setOnClickListener(null);
    viewChooseCouponsRlv = null;
    viewChooseRedRlv.setOnClickListener(null);
    viewChooseRedRlv = null;
    viewTvShowNotice.setOnClickListener(null);
    viewTvShowNotice = null;
    viewRlXianxia.setOnClickListener(null);
    viewRlXianxia = null;
    viewRlZhima.setOnClickListener(null);
    viewRlZhima = null;
    viewLlYue.setOnClickListener(null);
    viewLlYue = null;
    viewTvRule.setOnClickListener(null);
    viewTvRule = null;
    viewTvMoneyDetails.setOnClickListener(null);
    viewTvMoneyDetails = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewRlToPay.setOnClickListener(null);
    viewRlToPay = null;
    viewTvGetMap.setOnClickListener(null);
    viewTvGetMap = null;
    viewTvBackMap.setOnClickListener(null);
    viewTvBackMap = null;
    viewChooseCouponsLl.setOnClickListener(null);
    viewChooseCouponsLl = null;
    viewChooseVipRlv.setOnClickListener(null);
    viewChooseVipRlv = null;
  }
}
