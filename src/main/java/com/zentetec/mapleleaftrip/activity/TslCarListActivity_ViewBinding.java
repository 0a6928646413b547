/*
 * Binds the views of a TslCarListActivity layout to the activity's fields and connects 22 of them
 * to the activity's single onClick handler, then undoes all of this in unbind. The constructor
 * looks up each view by resource id under one root view and checks its class. It stores the view
 * on the activity, and for clickable views it also keeps the view in a private field of this
 * binder. unbind clears the activity's fields first and then uses those private fields to detach
 * the listeners, so they are the only link between binding and teardown. Create one instance after
 * the activity's content view is set, and call unbind at most once.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.views.TelTextView;

public class TslCarListActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind. A null value marks a binder that has already been
   * torn down, and unbind checks for it.
   */
  private TslCarListActivity target;

  /**
   * One field for each view that gets a click listener, declared in the same order the constructor
   * attaches them. Each one exists so unbind can still reach the view after it has nulled the
   * matching field on the activity.
   */
  private View btnBackView;
  private View rlSelectView;
  private View llScreenView;
  private View llResetView;
  private View viewScreenView;
  private View tvNoView;
  private View tvYesView;
  private View llOkYesView;
  private View btnBack2View;
  private View tvGetAddressView;
  private View tvBackAddressView;
  private View llDayView;
  private View llTimeStartView;
  private View llTimeEndView;
  private View ivGetAddressView;
  private View ivBackAddressView;
  private View btnSelectView;
  private View rlCloseView;
  private View tvReloadView;
  private View ivBsjView;
  private View llHbH5View;
  private View ivHb1View;

  /**
   * Uses the window's decor view as the search root. The activity must already have called
   * setContentView with a layout that contains every required id, or the first lookup, btn_back,
   * throws.
   */
  public TslCarListActivity_ViewBinding(TslCarListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view, for layouts not reached through the decor view. Every lookup is
   * required: a missing id or a view of the wrong class throws IllegalStateException. Lookups run
   * in source order and stop at the first failure. Fields and listeners set before that point stay
   * in place, but no binder is returned, so they can't be unbound.
   */
  public TslCarListActivity_ViewBinding(final TslCarListActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. It carries the raw lookup result both to the typed activity
    // field and to this binder's matching private field.
    View view;
    // The quoted description names both the field and onClick because this view feeds both. It is
    // used only as the text of the exception if the lookup or cast fails.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    // Every listener in this constructor forwards to the same target.onClick, so the activity must
    // tell the sources apart by the view's id. The debouncing base class shares one enabled flag
    // across all its instances. A click that arrives before the re-enable posted by the previous
    // click has run on the main thread is dropped, so a fast double tap on one view, or on two of
    // them, runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is the final constructor parameter captured by this anonymous listener. The view
        // therefore holds a reference to the activity until unbind removes the listener.
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does the lookup and the class check in one call. It is used for the
    // views that need no listener.
    target.tvGetCarAddressSingle = Utils.findRequiredViewAsType(source, R.id.tv_get_car_address_single, "field 'tvGetCarAddressSingle'", TextView.class);
    target.tvGetCarTime = Utils.findRequiredViewAsType(source, R.id.tv_get_car_time, "field 'tvGetCarTime'", TextView.class);
    target.tvDaySingle = Utils.findRequiredViewAsType(source, R.id.tv_day_single, "field 'tvDaySingle'", TextView.class);
    target.tvBackCarAddressSingle = Utils.findRequiredViewAsType(source, R.id.tv_back_car_address_single, "field 'tvBackCarAddressSingle'", TextView.class);
    target.tvBackCarTime = Utils.findRequiredViewAsType(source, R.id.tv_back_car_time, "field 'tvBackCarTime'", TextView.class);
    target.ivWrite = Utils.findRequiredViewAsType(source, R.id.iv_write, "field 'ivWrite'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_select, "field 'rlSelect' and method 'onClick'");
    target.rlSelect = Utils.castView(view, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
    rlSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound only. Any text or image changes on these come from the activity.
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    target.ivScreen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'ivScreen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_screen, "field 'llScreen' and method 'onClick'");
    target.llScreen = Utils.castView(view, R.id.ll_screen, "field 'llScreen'", LinearLayout.class);
    llScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reset, "field 'llReset' and method 'onClick'");
    target.llReset = Utils.castView(view, R.id.ll_reset, "field 'llReset'", LinearLayout.class);
    llResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // RecyclerViews are bound but not configured here. The activity must attach a layout manager
    // and an adapter to each one before it shows any items.
    target.recyclerviewRight = Utils.findRequiredViewAsType(source, R.id.recyclerview_right, "field 'recyclerviewRight'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.view_screen, "field 'viewScreen' and method 'onClick'");
    // view_screen is stored as a plain View with no cast, so any widget class at that id passes.
    target.viewScreen = view;
    viewScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same as recyclerview_right: these lists are only looked up, and their setup belongs to the
    // activity.
    target.recyclerviewLevel = Utils.findRequiredViewAsType(source, R.id.recyclerview_level, "field 'recyclerviewLevel'", RecyclerView.class);
    target.tvBrand1 = Utils.findRequiredViewAsType(source, R.id.tv_brand_1, "field 'tvBrand1'", TextView.class);
    target.recyclerviewBrand = Utils.findRequiredViewAsType(source, R.id.recyclerview_brand, "field 'recyclerviewBrand'", RecyclerView.class);
    target.recyclerviewRent = Utils.findRequiredViewAsType(source, R.id.recyclerview_rent, "field 'recyclerviewRent'", RecyclerView.class);
    target.tvRent1 = Utils.findRequiredViewAsType(source, R.id.tv_rent_1, "field 'tvRent1'", TextView.class);
    // tv_no and tv_yes share onClick with every other clickable view, so both reach the same
    // handler and are told apart only by id.
    view = Utils.findRequiredView(source, R.id.tv_no, "field 'tvNo' and method 'onClick'");
    target.tvNo = Utils.castView(view, R.id.tv_no, "field 'tvNo'", TextView.class);
    tvNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tvYes' and method 'onClick'");
    target.tvYes = Utils.castView(view, R.id.tv_yes, "field 'tvYes'", TextView.class);
    tvYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_yes_num = Utils.findRequiredViewAsType(source, R.id.tv_yes_num, "field 'tv_yes_num'", TextView.class);
    // The description uses the field's underscore name as written, and the private binder field
    // stores it as llOkYesView.
    view = Utils.findRequiredView(source, R.id.ll_ok_yes, "field 'll_ok_yes' and method 'onClick'");
    target.ll_ok_yes = Utils.castView(view, R.id.ll_ok_yes, "field 'll_ok_yes'", LinearLayout.class);
    llOkYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlScreenMain = Utils.findRequiredViewAsType(source, R.id.rl_screen_main, "field 'rlScreenMain'", RelativeLayout.class);
    target.llScreenMain = Utils.findRequiredViewAsType(source, R.id.ll_screen_main, "field 'llScreenMain'", LinearLayout.class);
    // An untyped lookup like view_screen, but without a listener, so it is stored on the activity
    // only.
    target.viewSelectLayout = Utils.findRequiredView(source, R.id.view_select_layout, "field 'viewSelectLayout'");
    view = Utils.findRequiredView(source, R.id.btn_back2, "field 'btnBack2' and method 'onClick'");
    target.btnBack2 = Utils.castView(view, R.id.btn_back2, "field 'btnBack2'", RelativeLayout.class);
    btnBack2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Several city and address TextViews are bound in a row. None gets a listener here, so taps on
    // them do nothing unless the activity adds its own.
    target.tvGetCarCity = Utils.findRequiredViewAsType(source, R.id.tv_get_car_city, "field 'tvGetCarCity'", TextView.class);
    target.tvGetCarCity1 = Utils.findRequiredViewAsType(source, R.id.tv_get_car_city_1, "field 'tvGetCarCity1'", TextView.class);
    target.tvGetCarCity2 = Utils.findRequiredViewAsType(source, R.id.tv_get_car_city_2, "field 'tvGetCarCity2'", TextView.class);
    target.tvGetCarCity3 = Utils.findRequiredViewAsType(source, R.id.tv_get_car_city_3, "field 'tvGetCarCity3'", TextView.class);
    target.tvGetCarAddress = Utils.findRequiredViewAsType(source, R.id.tv_get_car_address, "field 'tvGetCarAddress'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    // The address TextView is clickable, unlike the display fields just above it.
    view = Utils.findRequiredView(source, R.id.tv_get_address, "field 'tvGetAddress' and method 'onClick'");
    target.tvGetAddress = Utils.castView(view, R.id.tv_get_address, "field 'tvGetAddress'", TextView.class);
    tvGetAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The type is android.widget.Switch. castView accepts only that class or a subclass, so the
    // layout element at sw_different must be one.
    target.swDifferent = Utils.findRequiredViewAsType(source, R.id.sw_different, "field 'swDifferent'", Switch.class);
    target.tvBackCarCity = Utils.findRequiredViewAsType(source, R.id.tv_back_car_city, "field 'tvBackCarCity'", TextView.class);
    target.tvBackCarCity1 = Utils.findRequiredViewAsType(source, R.id.tv_back_car_city_1, "field 'tvBackCarCity1'", TextView.class);
    target.tvBackCarAddress = Utils.findRequiredViewAsType(source, R.id.tv_back_car_address, "field 'tvBackCarAddress'", TextView.class);
    target.tvBackCity = Utils.findRequiredViewAsType(source, R.id.tv_back_city, "field 'tvBackCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back_address, "field 'tvBackAddress' and method 'onClick'");
    target.tvBackAddress = Utils.castView(view, R.id.tv_back_address, "field 'tvBackAddress'", TextView.class);
    tvBackAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivBackAddressSs = Utils.findRequiredViewAsType(source, R.id.iv_back_address_ss, "field 'ivBackAddressSs'", ImageView.class);
    target.llReturn = Utils.findRequiredViewAsType(source, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    // ll_day keeps its underscore field name, while its private binder field is llDayView.
    view = Utils.findRequiredView(source, R.id.ll_day, "field 'll_day' and method 'onClick'");
    target.ll_day = Utils.castView(view, R.id.ll_day, "field 'll_day'", LinearLayout.class);
    llDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvYdMoney = Utils.findRequiredViewAsType(source, R.id.tv_yd_money, "field 'tvYdMoney'", TextView.class);
    // TelTextView is a class from the project's views package. The cast succeeds only if the
    // layout declares that class or a subclass at tv_selected_time, and a plain TextView there
    // would throw.
    target.tvSelectedTime = Utils.findRequiredViewAsType(source, R.id.tv_selected_time, "field 'tvSelectedTime'", TelTextView.class);
    target.tvWeekend1 = Utils.findRequiredViewAsType(source, R.id.tv_weekend1, "field 'tvWeekend1'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    // The start and end time containers both route to onClick. The activity must handle each id
    // separately to know which end of the range was tapped.
    view = Utils.findRequiredView(source, R.id.ll_time_start, "field 'llTimeStart' and method 'onClick'");
    target.llTimeStart = Utils.castView(view, R.id.ll_time_start, "field 'llTimeStart'", LinearLayout.class);
    llTimeStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tv_wz = Utils.findRequiredViewAsType(source, R.id.tv_wz, "field 'tv_wz'", TextView.class);
    // Same requirement as tv_selected_time: the element at tv_selected_time2 must be a TelTextView
    // or a subclass.
    target.tvSelectedTime2 = Utils.findRequiredViewAsType(source, R.id.tv_selected_time2, "field 'tvSelectedTime2'", TelTextView.class);
    target.tvWeekend2 = Utils.findRequiredViewAsType(source, R.id.tv_weekend2, "field 'tvWeekend2'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time_end, "field 'llTimeEnd' and method 'onClick'");
    target.llTimeEnd = Utils.castView(view, R.id.ll_time_end, "field 'llTimeEnd'", LinearLayout.class);
    llTimeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The get and back address icons are clickable in addition to the address TextViews, so each
    // side of the trip has two ids reaching onClick.
    view = Utils.findRequiredView(source, R.id.iv_get_address, "field 'ivGetAddress' and method 'onClick'");
    target.ivGetAddress = Utils.castView(view, R.id.iv_get_address, "field 'ivGetAddress'", ImageView.class);
    ivGetAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // switch_get_address and, further down, switch_back_address are bound without any listener.
    // Reacting to a change in their checked state is left to the activity.
    target.switchGetAddress = Utils.findRequiredViewAsType(source, R.id.switch_get_address, "field 'switchGetAddress'", Switch.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back_address, "field 'ivBackAddress' and method 'onClick'");
    target.ivBackAddress = Utils.castView(view, R.id.iv_back_address, "field 'ivBackAddress'", ImageView.class);
    ivBackAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.switchBackAddress = Utils.findRequiredViewAsType(source, R.id.switch_back_address, "field 'switchBackAddress'", Switch.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv_yd = Utils.findRequiredViewAsType(source, R.id.tv_yd, "field 'tv_yd'", TextView.class);
    target.tv_level_1 = Utils.findRequiredViewAsType(source, R.id.tv_level_1, "field 'tv_level_1'", TextView.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    // btn_select is cast to TextView, not to a button class. The layout element only has to be a
    // TextView or a subclass.
    view = Utils.findRequiredView(source, R.id.btn_select, "field 'btnSelect' and method 'onClick'");
    target.btnSelect = Utils.castView(view, R.id.btn_select, "field 'btnSelect'", TextView.class);
    btnSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'llCenter'", LinearLayout.class);
    // rl_close is a RelativeLayout used as a click target, like btn_back and btn_back2.
    view = Utils.findRequiredView(source, R.id.rl_close, "field 'rlClose' and method 'onClick'");
    target.rlClose = Utils.castView(view, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
    rlCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llSelectLayout = Utils.findRequiredViewAsType(source, R.id.ll_select_layout, "field 'llSelectLayout'", LinearLayout.class);
    target.rlSelectLayout = Utils.findRequiredViewAsType(source, R.id.rl_select_layout, "field 'rlSelectLayout'", RelativeLayout.class);
    target.llResetTop = Utils.findRequiredViewAsType(source, R.id.ll_reset_top, "field 'llResetTop'", LinearLayout.class);
    // The layout must use the androidx NestedScrollView class or a subclass for this cast to pass.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.ivNoOrder = Utils.findRequiredViewAsType(source, R.id.iv_no_order, "field 'ivNoOrder'", ImageView.class);
    target.tvNoOrderTop = Utils.findRequiredViewAsType(source, R.id.tv_no_order_top, "field 'tvNoOrderTop'", TextView.class);
    target.tvNoOrderTop2 = Utils.findRequiredViewAsType(source, R.id.tv_no_order_top_2, "field 'tvNoOrderTop2'", TextView.class);
    target.tvNoOrderBot = Utils.findRequiredViewAsType(source, R.id.tv_no_order_bot, "field 'tvNoOrderBot'", TextView.class);
    // The cast target is RelativeLayout, so the element at ll_no_order must be one whatever its id
    // suggests. ll_no_wifi below is also a RelativeLayout, and ll_no_data a FrameLayout.
    target.llNoOrder = Utils.findRequiredViewAsType(source, R.id.ll_no_order, "field 'llNoOrder'", RelativeLayout.class);
    // tv_reload is the only clickable view among the empty-state and no-network views bound around
    // it.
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
    target.llNoWifi = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi, "field 'llNoWifi'", RelativeLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", FrameLayout.class);
    target.tvTitleTestDrive = Utils.findRequiredViewAsType(source, R.id.tv_title_test_drive, "field 'tvTitleTestDrive'", TextView.class);
    target.recyclerviewTestDrive = Utils.findRequiredViewAsType(source, R.id.recyclerview_test_drive, "field 'recyclerviewTestDrive'", RecyclerView.class);
    // iv_bsj, ll_hb_h5 and iv_hb_1 are the last three clickable views. Their private fields are
    // the last ones unbind detaches.
    view = Utils.findRequiredView(source, R.id.iv_bsj, "field 'ivBsj' and method 'onClick'");
    target.ivBsj = Utils.castView(view, R.id.iv_bsj, "field 'ivBsj'", ImageView.class);
    ivBsjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvHbH5 = Utils.findRequiredViewAsType(source, R.id.tv_hb_h5, "field 'tvHbH5'", TextView.class);
    target.tv_zw = Utils.findRequiredViewAsType(source, R.id.tv_zw, "field 'tv_zw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_hb_h5, "field 'llHbH5' and method 'onClick'");
    target.llHbH5 = Utils.castView(view, R.id.ll_hb_h5, "field 'llHbH5'", LinearLayout.class);
    llHbH5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hb_1, "field 'ivHb1' and method 'onClick'");
    target.ivHb1 = Utils.castView(view, R.id.iv_hb_1, "field 'ivHb1'", ImageView.class);
    ivHb1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlHb1 = Utils.findRequiredViewAsType(source, R.id.rl_hb_1, "field 'rlHb1'", RelativeLayout.class);
    // The field name and the resource id differ here. The view is found under
    // recyclerView_car_type_list, so a search of the layout has to use that id.
    target.recyclerView_pul_type = Utils.findRequiredViewAsType(source, R.id.recyclerView_car_type_list, "field 'recyclerView_pul_type'", RecyclerView.class);
    target.ll_view_pager = Utils.findRequiredViewAsType(source, R.id.ll_view_pager, "field 'll_view_pager'", LinearLayout.class);
    target.indicatorContainer = Utils.findRequiredViewAsType(source, R.id.indicatorContainer, "field 'indicatorContainer'", LinearLayout.class);
    target.ll_home_logo = Utils.findRequiredViewAsType(source, R.id.ll_home_logo, "field 'll_home_logo'", LinearLayout.class);
    target.rl_sx = Utils.findRequiredViewAsType(source, R.id.rl_sx, "field 'rl_sx'", RelativeLayout.class);
    // view_bg_main and rl_main are looked up untyped, like view_screen, and stored as plain Views.
    target.viewBgMain = Utils.findRequiredView(source, R.id.view_bg_main, "field 'viewBgMain'");
    target.rlMain = Utils.findRequiredView(source, R.id.rl_main, "field 'rlMain'");
    // The last lookup. Reaching the end of the constructor means every required view was found and
    // every listener was attached.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  /**
   * Releases the activity in two passes: first its view fields, then the listeners held through
   * this binder's private fields. A second call throws because target is already null.
   */
  @Override
  public void unbind() {
    TslCarListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown. If a later step throws, a repeat call still fails
    // at the null check instead of running the teardown again.
    this.target = null;

    // After this, any activity code that dereferences one of these fields fails with a
    // NullPointerException instead of acting on views from the unbound layout. The order matches
    // the constructor's binding order.
    target.btnBack = null;
    target.tvGetCarAddressSingle = null;
    target.tvGetCarTime = null;
    target.tvDaySingle = null;
    target.tvBackCarAddressSingle = null;
    target.tvBackCarTime = null;
    target.ivWrite = null;
    target.rlSelect = null;
    target.tvScreen = null;
    target.ivScreen = null;
    target.llScreen = null;
    target.llReset = null;
    target.recyclerviewRight = null;
    target.viewScreen = null;
    target.recyclerviewLevel = null;
    target.tvBrand1 = null;
    target.recyclerviewBrand = null;
    target.recyclerviewRent = null;
    target.tvRent1 = null;
    target.tvNo = null;
    target.tvYes = null;
    target.tv_yes_num = null;
    target.ll_ok_yes = null;
    target.rlScreenMain = null;
    target.llScreenMain = null;
    target.viewSelectLayout = null;
    target.btnBack2 = null;
    target.tvGetCarCity = null;
    target.tvGetCarCity1 = null;
    target.tvGetCarCity2 = null;
    target.tvGetCarCity3 = null;
    target.tvGetCarAddress = null;
    target.tvCity = null;
    target.tvGetAddress = null;
    target.swDifferent = null;
    target.tvBackCarCity = null;
    target.tvBackCarCity1 = null;
    target.tvBackCarAddress = null;
    target.tvBackCity = null;
    target.tvBackAddress = null;
    target.ivBackAddressSs = null;
    target.llReturn = null;
    target.ll_day = null;
    target.tvYdMoney = null;
    target.tvSelectedTime = null;
    target.tvWeekend1 = null;
    target.tvTime1 = null;
    target.llTimeStart = null;
    target.tvDay = null;
    target.tv_wz = null;
    target.tvSelectedTime2 = null;
    target.tvWeekend2 = null;
    target.tvTime2 = null;
    target.llTimeEnd = null;
    target.ivGetAddress = null;
    target.switchGetAddress = null;
    target.tv1 = null;
    target.tv3 = null;
    target.ll1 = null;
    target.ivBackAddress = null;
    target.switchBackAddress = null;
    target.tv2 = null;
    target.tv_yd = null;
    target.tv_level_1 = null;
    target.ll2 = null;
    target.btnSelect = null;
    target.llCenter = null;
    target.rlClose = null;
    target.llSelectLayout = null;
    target.rlSelectLayout = null;
    target.llResetTop = null;
    target.nestedScrollView = null;
    target.ivNoOrder = null;
    target.tvNoOrderTop = null;
    target.tvNoOrderTop2 = null;
    target.tvNoOrderBot = null;
    target.llNoOrder = null;
    target.tvReload = null;
    target.tvNoWifi = null;
    target.llNoWifi = null;
    target.llNoData = null;
    target.tvTitleTestDrive = null;
    target.recyclerviewTestDrive = null;
    target.ivBsj = null;
    target.tvHbH5 = null;
    target.tv_zw = null;
    target.llHbH5 = null;
    target.ivHb1 = null;
    target.rlHb1 = null;
    target.recyclerView_pul_type = null;
    target.ll_view_pager = null;
    target.indicatorContainer = null;
    target.ll_home_logo = null;
    target.rl_sx = null;
    target.viewBgMain = null;
    target.rlMain = null;
    target.viewPager = null;

    // Removing each listener drops the target reference that the anonymous listener captured, and
    // then the binder lets go of the view. This runs after the activity's fields are cleared,
    // which is why the views are reached through the private fields and not through target.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    rlSelectView.setOnClickListener(null);
    rlSelectView = null;
    llScreenView.setOnClickListener(null);
    llScreenView = null;
    llResetView.setOnClickListener(null);
    llResetView = null;
    viewScreenView.setOnClickListener(null);
    viewScreenView = null;
    tvNoView.setOnClickListener(null);
    tvNoView = null;
    tvYesView.setOnClickListener(null);
    tvYesView = null;
    llOkYesView.setOnClickListener(null);
    llOkYesView = null;
    btnBack2View.setOnClickListener(null);
    btnBack2View = null;
    tvGetAddressView.setOnClickListener(null);
    tvGetAddressView = null;
    tvBackAddressView.setOnClickListener(null);
    tvBackAddressView = null;
    llDayView.setOnClickListener(null);
    llDayView = null;
    llTimeStartView.setOnClickListener(null);
    llTimeStartView = null;
    llTimeEndView.setOnClickListener(null);
    llTimeEndView = null;
    ivGetAddressView.setOnClickListener(null);
    ivGetAddressView = null;
    ivBackAddressView.setOnClickListener(null);
    ivBackAddressView = null;
    btnSelectView.setOnClickListener(null);
    btnSelectView = null;
    rlCloseView.setOnClickListener(null);
    rlCloseView = null;
    tvReloadView.setOnClickListener(null);
    tvReloadView = null;
    ivBsjView.setOnClickListener(null);
    ivBsjView = null;
    llHbH5View.setOnClickListener(null);
    llHbH5View = null;
    ivHb1View.setOnClickListener(null);
    // After this line the binder holds no references at all. It has no method to bind again, so a
    // new binding needs a new instance.
    ivHb1View = null;
  }
}
