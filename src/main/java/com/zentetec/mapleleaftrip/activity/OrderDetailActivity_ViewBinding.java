/*
 * Looks up the order detail screen's views inside a root view, stores them into fields of an
 * OrderDetailActivity, and routes their clicks to that activity's handler methods. The constructor
 * does every lookup and every listener assignment in one pass, so each id must already exist in
 * the inflated layout when it runs. Each view that gets a listener is also kept in a private field
 * of this class. unbind() uses those fields to detach the listeners, and uses the target field to
 * null the activity's view fields. unbind() may run once per instance; a second call throws.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.views.MyListView;

/**
 * Implements Unbinder so the activity can hold a single reference and release every binding
 * through unbind(). An instance is single-use, because nothing binds again after target is
 * cleared.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is non-null from construction until unbind(), which
   * sets it to null and uses that as its already-cleared flag.
   */
  private OrderDetailActivity target;

  /**
   * These View fields hold each view that received a click listener, one per listener, so unbind()
   * can detach exactly those listeners. Some of them, such as the map and appraise views, have no
   * matching field on the activity and are reachable only here.
   */
  private View rlReletBottomView;

  private View tvAheadgetcarView;

  private View tvDelayedgetcarView;

  private View tvAheadreturncarView;

  private View tvDelayedreturncarView;

  private View rlCancel2View;

  private View rlToPayView;

  private View btnBackView;

  private View tvFyFabulousView;

  private View rlCallMasterView;

  private View changeCarTvView;

  private View rlCancelView;

  private View tvRuleView;

  private View tvReloadView;

  private View tvGetMapView;

  private View tvBackMapView;

  private View rlAppraiseView;

  /**
   * The root passed to the constructor. It is kept because the root itself gets a click listener
   * that unbind() must remove.
   */
  private View viewSource;

  /**
   * Convenience form that binds against the activity window's decor view. The layout must already
   * be in that hierarchy when this runs; any required id that is not yet present makes its lookup
   * throw.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can capture it. Those listeners keep the
   * activity reachable from the views until unbind() removes them.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // One scratch variable is reused for every view that needs both a field and a listener. Its
    // value is copied into the matching private field before the next lookup overwrites it.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent under source. The quoted
    // description is used only to word that error, naming the field and the method that needed the
    // view.
    view = Utils.findRequiredView(source, R.id.rl_relet_bottom, "field 'rlReletBottom' and method 'onClick'");
    // castView checks the found view against the expected class and throws on a mismatch. Changing
    // the widget type in the layout therefore means changing this class argument and the activity
    // field's type together.
    target.rlReletBottom = Utils.castView(view, R.id.rl_relet_bottom, "field 'rlReletBottom'", TextView.class);
    rlReletBottomView = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so a double tap does not run the
    // handler twice; doClick is what runs for an accepted click. This view calls the no-argument
    // onClick overload, unlike the other onClick bindings, which pass the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    // Views that only need a field use findRequiredViewAsType, which does the required lookup and
    // the type check in one call and sets no listener. Nothing is stored here for them, and
    // unbind() only nulls their activity fields.
    target.rl_xians = Utils.findRequiredViewAsType(source, R.id.rl_xians, "field 'rl_xians'", RelativeLayout.class);
    target.tv_vip_jm_xs = Utils.findRequiredViewAsType(source, R.id.tv_vip_jm_xs, "field 'tv_vip_jm_xs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_aheadgetcar, "field 'tvAheadgetcar' and method 'onClick'");
    target.tvAheadgetcar = Utils.castView(view, R.id.tv_aheadgetcar, "field 'tvAheadgetcar'", TextView.class);
    tvAheadgetcarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Several views share this same onClick(View) handler. The view passed in is the only
        // thing that tells these calls apart, so the handler must inspect v, for example its id,
        // to know which one was tapped.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delayedgetcar, "field 'tvDelayedgetcar' and method 'onClick'");
    target.tvDelayedgetcar = Utils.castView(view, R.id.tv_delayedgetcar, "field 'tvDelayedgetcar'", TextView.class);
    tvDelayedgetcarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Lookup order matters only for which missing or mistyped id is reported first, because each
    // binding is independent of the others.
    target.llGetcarBottom = Utils.findRequiredViewAsType(source, R.id.ll_getcar_bottom, "field 'llGetcarBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_aheadreturncar, "field 'tvAheadreturncar' and method 'onClick'");
    target.tvAheadreturncar = Utils.castView(view, R.id.tv_aheadreturncar, "field 'tvAheadreturncar'", TextView.class);
    tvAheadreturncarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delayedreturncar, "field 'tvDelayedreturncar' and method 'onClick'");
    target.tvDelayedreturncar = Utils.castView(view, R.id.tv_delayedreturncar, "field 'tvDelayedreturncar'", TextView.class);
    tvDelayedreturncarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llReturncarBottom = Utils.findRequiredViewAsType(source, R.id.ll_returncar_bottom, "field 'llReturncarBottom'", LinearLayout.class);
    target.tvYdPrice = Utils.findRequiredViewAsType(source, R.id.tv_yd_price, "field 'tvYdPrice'", TextView.class);
    target.rlYd = Utils.findRequiredViewAsType(source, R.id.rl_yd, "field 'rlYd'", RelativeLayout.class);
    target.tvVipJm = Utils.findRequiredViewAsType(source, R.id.tv_vip_jm, "field 'tvVipJm'", TextView.class);
    target.tvTobepaid = Utils.findRequiredViewAsType(source, R.id.tv_tobepaid, "field 'tvTobepaid'", TextView.class);
    target.llTobepaid = Utils.findRequiredViewAsType(source, R.id.ll_tobepaid, "field 'llTobepaid'", LinearLayout.class);
    target.tvPlansName = Utils.findRequiredViewAsType(source, R.id.tv_plans_name, "field 'tvPlansName'", TextView.class);
    target.tvPlansPrice = Utils.findRequiredViewAsType(source, R.id.tv_plans_price, "field 'tvPlansPrice'", TextView.class);
    target.rlPlans = Utils.findRequiredViewAsType(source, R.id.rl_plans, "field 'rlPlans'", RelativeLayout.class);
    // rlCancel2 is expected to be a RelativeLayout, while rl_cancel further down is bound as a
    // TextView. Both route to the same onClick(View) handler.
    view = Utils.findRequiredView(source, R.id.rl_cancel_2, "field 'rlCancel2' and method 'onClick'");
    target.rlCancel2 = Utils.castView(view, R.id.rl_cancel_2, "field 'rlCancel2'", RelativeLayout.class);
    rlCancel2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAliAll = Utils.findRequiredViewAsType(source, R.id.tv_ali_all, "field 'tvAliAll'", TextView.class);
    target.rlAliAll = Utils.findRequiredViewAsType(source, R.id.rl_ali_all, "field 'rlAliAll'", RelativeLayout.class);
    target.tvAliBt = Utils.findRequiredViewAsType(source, R.id.tv_ali_bt, "field 'tvAliBt'", TextView.class);
    target.rlAliBt = Utils.findRequiredViewAsType(source, R.id.rl_ali_bt, "field 'rlAliBt'", RelativeLayout.class);
    target.aliAllQian = Utils.findRequiredViewAsType(source, R.id.ali_all_qian, "field 'aliAllQian'", TextView.class);
    target.aliBtQian = Utils.findRequiredViewAsType(source, R.id.ali_bt_qian, "field 'aliBtQian'", TextView.class);
    target.tvGetCarDate = Utils.findRequiredViewAsType(source, R.id.tv_get_car_date, "field 'tvGetCarDate'", TextView.class);
    target.tvGetCarWeek = Utils.findRequiredViewAsType(source, R.id.tv_get_car_week, "field 'tvGetCarWeek'", TextView.class);
    target.tvGetCarTime = Utils.findRequiredViewAsType(source, R.id.tv_get_car_time, "field 'tvGetCarTime'", TextView.class);
    target.tvBackCarDate = Utils.findRequiredViewAsType(source, R.id.tv_back_car_date, "field 'tvBackCarDate'", TextView.class);
    target.tvBackCarWeek = Utils.findRequiredViewAsType(source, R.id.tv_back_car_week, "field 'tvBackCarWeek'", TextView.class);
    target.tvBackCarTime = Utils.findRequiredViewAsType(source, R.id.tv_back_car_time, "field 'tvBackCarTime'", TextView.class);
    // The pay row calls toPay with the clicked view rather than going through the shared onClick
    // handler.
    view = Utils.findRequiredView(source, R.id.rl_to_pay, "field 'rlToPay' and method 'toPay'");
    target.rlToPay = Utils.castView(view, R.id.rl_to_pay, "field 'rlToPay'", RelativeLayout.class);
    rlToPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toPay(v);
      }
    });
    target.llGoPay = Utils.findRequiredViewAsType(source, R.id.ll_go_pay, "field 'llGoPay'", RelativeLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    // btnBack is a RelativeLayout used as a button; its click goes to back(View).
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'back'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvLeftTime = Utils.findRequiredViewAsType(source, R.id.tv_left_time, "field 'tvLeftTime'", TextView.class);
    target.llTopText = Utils.findRequiredViewAsType(source, R.id.ll_top_text, "field 'llTopText'", LinearLayout.class);
    target.ll_label = Utils.findRequiredViewAsType(source, R.id.ll_label, "field 'll_label'", LinearLayout.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label1, "field 'tvLabel1'", TextView.class);
    target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label2, "field 'tvLabel2'", TextView.class);
    target.tvLabel3 = Utils.findRequiredViewAsType(source, R.id.tv_label3, "field 'tvLabel3'", TextView.class);
    target.ivGetRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_get_right_arrow, "field 'ivGetRightArrow'", ImageView.class);
    target.iv_car_img = Utils.findRequiredViewAsType(source, R.id.iv_car_img, "field 'iv_car_img'", ImageView.class);
    target.rlGetMap = Utils.findRequiredViewAsType(source, R.id.rl_get_map, "field 'rlGetMap'", RelativeLayout.class);
    target.tvGetAddress = Utils.findRequiredViewAsType(source, R.id.tv_get_address, "field 'tvGetAddress'", TextView.class);
    // The activity field keeps the underscored name tv_fy_fabulous, while the holder field here is
    // tvFyFabulousView. Both refer to the same view, and its clicks go to fabulous(View).
    view = Utils.findRequiredView(source, R.id.tv_fy_fabulous, "field 'tv_fy_fabulous' and method 'fabulous'");
    target.tv_fy_fabulous = Utils.castView(view, R.id.tv_fy_fabulous, "field 'tv_fy_fabulous'", TextView.class);
    tvFyFabulousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.fabulous(v);
      }
    });
    target.ivBackRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_back_right_arrow, "field 'ivBackRightArrow'", ImageView.class);
    target.rlBackMap = Utils.findRequiredViewAsType(source, R.id.rl_back_map, "field 'rlBackMap'", RelativeLayout.class);
    target.tvBackAddress = Utils.findRequiredViewAsType(source, R.id.tv_back_address, "field 'tvBackAddress'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvBrokenService = Utils.findRequiredViewAsType(source, R.id.tv_broken_service, "field 'tvBrokenService'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceBottom = Utils.findRequiredViewAsType(source, R.id.tv_price_bottom, "field 'tvPriceBottom'", TextView.class);
    target.tvCarPriceGray = Utils.findRequiredViewAsType(source, R.id.tv_car_price_gray, "field 'tvCarPriceGray'", TextView.class);
    target.tvCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_price, "field 'tvCarPrice'", TextView.class);
    target.tvNightServiceGray = Utils.findRequiredViewAsType(source, R.id.tv_night_service_gray, "field 'tvNightServiceGray'", TextView.class);
    target.tvNightService = Utils.findRequiredViewAsType(source, R.id.tv_night_service, "field 'tvNightService'", TextView.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    target.tvClyajinLabel = Utils.findRequiredViewAsType(source, R.id.tv_clyajin_label, "field 'tvClyajinLabel'", TextView.class);
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
    target.tvWzyajinLabel = Utils.findRequiredViewAsType(source, R.id.tv_wzyajin_label, "field 'tvWzyajinLabel'", TextView.class);
    target.tvTravelWrong = Utils.findRequiredViewAsType(source, R.id.tv_travel_wrong, "field 'tvTravelWrong'", TextView.class);
    // rlCallMaster dispatches to call(View), and like every other listener view it is stored so
    // unbind() can detach it.
    view = Utils.findRequiredView(source, R.id.rl_call_master, "field 'rlCallMaster' and method 'call'");
    target.rlCallMaster = Utils.castView(view, R.id.rl_call_master, "field 'rlCallMaster'", RelativeLayout.class);
    rlCallMasterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.call(v);
      }
    });
    // changeCarTv dispatches to changeCar(View), a handler separate from the shared onClick.
    view = Utils.findRequiredView(source, R.id.change_car_tv, "field 'changeCarTv' and method 'changeCar'");
    target.changeCarTv = Utils.castView(view, R.id.change_car_tv, "field 'changeCarTv'", TextView.class);
    changeCarTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeCar(v);
      }
    });
    target.rlAppraiseBottom = Utils.findRequiredViewAsType(source, R.id.rl_appraise_bottom, "field 'rlAppraiseBottom'", RelativeLayout.class);
    // rl_cancel is cast to TextView despite its prefix, and it shares onClick(View) with the other
    // onClick views. The handler sees this id alongside rl_cancel_2.
    view = Utils.findRequiredView(source, R.id.rl_cancel, "field 'rl_cancel' and method 'onClick'");
    target.rl_cancel = Utils.castView(view, R.id.rl_cancel, "field 'rl_cancel'", TextView.class);
    rlCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvGetBackServicePrice = Utils.findRequiredViewAsType(source, R.id.tv_get_back_service_price, "field 'tvGetBackServicePrice'", TextView.class);
    target.tvEnjoyment = Utils.findRequiredViewAsType(source, R.id.tv_enjoyment_price, "field 'tvEnjoyment'", TextView.class);
    target.rlStatus = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'rlStatus'", RelativeLayout.class);
    target.rl_hy_z = Utils.findRequiredViewAsType(source, R.id.rl_hy_z, "field 'rl_hy_z'", RelativeLayout.class);
    target.rl_tc_z = Utils.findRequiredViewAsType(source, R.id.rl_tc_z, "field 'rl_tc_z'", RelativeLayout.class);
    target.tv_hy_z_num = Utils.findRequiredViewAsType(source, R.id.tv_hy_z_num, "field 'tv_hy_z_num'", TextView.class);
    target.tv_tc_z_num = Utils.findRequiredViewAsType(source, R.id.tv_tc_z_num, "field 'tv_tc_z_num'", TextView.class);
    target.tv_z_type = Utils.findRequiredViewAsType(source, R.id.tv_z_type, "field 'tv_z_type'", TextView.class);
    target.yhPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_yh_price, "field 'yhPriceTv'", TextView.class);
    target.tvYhPriceDw = Utils.findRequiredViewAsType(source, R.id.tv_yh_price_dw, "field 'tvYhPriceDw'", TextView.class);
    target.yhLabelTv = Utils.findRequiredViewAsType(source, R.id.tv_yh_label, "field 'yhLabelTv'", TextView.class);
    target.fullLayout = Utils.findRequiredViewAsType(source, R.id.rl_full_layout, "field 'fullLayout'", LinearLayout.class);
    // lv_pay_list is checked against the app's MyListView class, so a plain ListView at this id in
    // the layout fails the cast check here.
    target.lv_pay_list = Utils.findRequiredViewAsType(source, R.id.lv_pay_list, "field 'lv_pay_list'", MyListView.class);
    target.llRelet = Utils.findRequiredViewAsType(source, R.id.ll_relet, "field 'llRelet'", LinearLayout.class);
    target.llContract = Utils.findRequiredViewAsType(source, R.id.ll_contract, "field 'llContract'", LinearLayout.class);
    target.llMianya = Utils.findRequiredViewAsType(source, R.id.ll_mianya, "field 'llMianya'", LinearLayout.class);
    target.llRentCarShow2 = Utils.findRequiredViewAsType(source, R.id.ll_rent_car_show_2, "field 'llRentCarShow2'", LinearLayout.class);
    target.llRentCarShow1 = Utils.findRequiredViewAsType(source, R.id.ll_rent_car_show_1, "field 'llRentCarShow1'", LinearLayout.class);
    // tvRule calls onViewClicked(View), while the root view bound at the end calls the no-argument
    // onViewClicked(). The activity therefore needs both overloads.
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onViewClicked'");
    target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
    tvRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRedPrice = Utils.findRequiredViewAsType(source, R.id.tv_red_price, "field 'tvRedPrice'", TextView.class);
    target.tv_fw_type = Utils.findRequiredViewAsType(source, R.id.tv_fw_type, "field 'tv_fw_type'", TextView.class);
    target.rlInvitationEmployees = Utils.findRequiredViewAsType(source, R.id.rl_invitation_employees, "field 'rlInvitationEmployees'", RelativeLayout.class);
    target.rl_red = Utils.findRequiredViewAsType(source, R.id.rl_red, "field 'rl_red'", RelativeLayout.class);
    target.tvInvitationEmployees = Utils.findRequiredViewAsType(source, R.id.tv_invitation_employees, "field 'tvInvitationEmployees'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvOrderSetime = Utils.findRequiredViewAsType(source, R.id.tv_order_setime, "field 'tvOrderSetime'", TextView.class);
    // tvReload routes to reload(View). It is stored like the other listener views and detached in
    // unbind().
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'reload'");
    target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
    tvReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reload(v);
      }
    });
    // llNoWifi is bound as a RelativeLayout and llNoData as a FrameLayout despite their ll prefix.
    // The type arguments, not the names, must match the layout.
    target.llNoWifi = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi, "field 'llNoWifi'", RelativeLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", FrameLayout.class);
    // Method-only binding: the view has no activity field, so the description names just the
    // method, and tvGetMapView is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.tv_get_map, "method 'toMap'");
    tvGetMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toMap(v);
      }
    });
    // Both map links call the same toMap(View). The passed view is what tells tv_get_map apart
    // from tv_back_map inside that handler.
    view = Utils.findRequiredView(source, R.id.tv_back_map, "method 'toMap'");
    tvBackMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toMap(v);
      }
    });
    // rl_appraise is also method-only and calls toAppraise(View). It is a different id from the
    // rlAppraiseBottom field bound earlier.
    view = Utils.findRequiredView(source, R.id.rl_appraise, "method 'toAppraise'");
    rlAppraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toAppraise(v);
      }
    });
    // The root itself gets a listener last. Taps that land on the root rather than on a clickable
    // child go to the no-argument onViewClicked().
    viewSource = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Releases everything the constructor set up. It first clears the activity's bound fields, then
   * detaches each stored listener so the views no longer hold listeners that capture the activity.
   */
  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException, so each binding
    // must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is cleared before the field work, so the binding counts as released even if a
    // later step throws.
    this.target = null;

    // Every activity field assigned in the constructor is nulled here, including those bound
    // through castView. A binding added in the constructor without a matching line here would
    // leave the activity holding that view.
    target.rlReletBottom = null;
    target.rl_xians = null;
    target.tv_vip_jm_xs = null;
    target.tvAheadgetcar = null;
    target.tvDelayedgetcar = null;
    target.llGetcarBottom = null;
    target.tvAheadreturncar = null;
    target.tvDelayedreturncar = null;
    target.llReturncarBottom = null;
    target.tvYdPrice = null;
    target.rlYd = null;
    target.tvVipJm = null;
    target.tvTobepaid = null;
    target.llTobepaid = null;
    target.tvPlansName = null;
    target.tvPlansPrice = null;
    target.rlPlans = null;
    target.rlCancel2 = null;
    target.tvAliAll = null;
    target.rlAliAll = null;
    target.tvAliBt = null;
    target.rlAliBt = null;
    target.aliAllQian = null;
    target.aliBtQian = null;
    target.tvGetCarDate = null;
    target.tvGetCarWeek = null;
    target.tvGetCarTime = null;
    target.tvBackCarDate = null;
    target.tvBackCarWeek = null;
    target.tvBackCarTime = null;
    target.rlToPay = null;
    target.llGoPay = null;
    target.rlBottom = null;
    target.btnBack = null;
    target.tvStatus = null;
    target.tvLeftTime = null;
    target.llTopText = null;
    target.ll_label = null;
    target.tvNotice = null;
    target.tvName = null;
    target.tvLabel1 = null;
    target.tvLabel2 = null;
    target.tvLabel3 = null;
    target.ivGetRightArrow = null;
    target.iv_car_img = null;
    target.rlGetMap = null;
    target.tvGetAddress = null;
    target.tv_fy_fabulous = null;
    target.ivBackRightArrow = null;
    target.rlBackMap = null;
    target.tvBackAddress = null;
    target.tvDay = null;
    target.tvOrderNum = null;
    target.tvBrokenService = null;
    target.tvOrderTime = null;
    target.tvPrice = null;
    target.tvPriceBottom = null;
    target.tvCarPriceGray = null;
    target.tvCarPrice = null;
    target.tvNightServiceGray = null;
    target.tvNightService = null;
    target.tvCharge = null;
    target.tvClyajinLabel = null;
    target.tvCash = null;
    target.tvWzyajinLabel = null;
    target.tvTravelWrong = null;
    target.rlCallMaster = null;
    target.changeCarTv = null;
    target.rlAppraiseBottom = null;
    target.rl_cancel = null;
    target.tvGetBackServicePrice = null;
    target.tvEnjoyment = null;
    target.rlStatus = null;
    target.rl_hy_z = null;
    target.rl_tc_z = null;
    target.tv_hy_z_num = null;
    target.tv_tc_z_num = null;
    target.tv_z_type = null;
    target.yhPriceTv = null;
    target.tvYhPriceDw = null;
    target.yhLabelTv = null;
    target.fullLayout = null;
    target.lv_pay_list = null;
    target.llRelet = null;
    target.llContract = null;
    target.llMianya = null;
    target.llRentCarShow2 = null;
    target.llRentCarShow1 = null;
    target.tvRule = null;
    target.tvRedPrice = null;
    target.tv_fw_type = null;
    target.rlInvitationEmployees = null;
    target.rl_red = null;
    target.tvInvitationEmployees = null;
    target.tvTotalPrice = null;
    target.tvOrderSetime = null;
    target.tvReload = null;
    target.llNoWifi = null;
    target.llNoData = null;

    // Each listener view is detached and then forgotten. The constructor sets all of these fields
    // unconditionally, so none is null here on the first unbind().
    rlReletBottomView.setOnClickListener(null);
    rlReletBottomView = null;
    tvAheadgetcarView.setOnClickListener(null);
    tvAheadgetcarView = null;
    tvDelayedgetcarView.setOnClickListener(null);
    tvDelayedgetcarView = null;
    tvAheadreturncarView.setOnClickListener(null);
    tvAheadreturncarView = null;
    tvDelayedreturncarView.setOnClickListener(null);
    tvDelayedreturncarView = null;
    rlCancel2View.setOnClickListener(null);
    rlCancel2View = null;
    rlToPayView.setOnClickListener(null);
    rlToPayView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvFyFabulousView.setOnClickListener(null);
    tvFyFabulousView = null;
    rlCallMasterView.setOnClickListener(null);
    rlCallMasterView = null;
    changeCarTvView.setOnClickListener(null);
    changeCarTvView = null;
    rlCancelView.setOnClickListener(null);
    rlCancelView = null;
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
    tvReloadView.setOnClickListener(null);
    tvReloadView = null;
    tvGetMapView.setOnClickListener(null);
    tvGetMapView = null;
    tvBackMapView.setOnClickListener(null);
    tvBackMapView = null;
    rlAppraiseView.setOnClickListener(null);
    rlAppraiseView = null;
    // The root's listener is removed last, just as it was set last. After this the instance holds
    // no views and no activity.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
