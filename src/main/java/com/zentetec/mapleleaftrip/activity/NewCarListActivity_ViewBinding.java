/*
 * Looks up the views of the activity's screen by resource id inside a root view, stores each one
 * into a field of the activity, and attaches click listeners to a subset of them that forward to
 * the activity's onClick or selectCity methods. Construction does all the lookups at once, and a
 * later unbind call reverses it: it drops the activity reference, nulls every view field, and
 * detaches each listener through a private copy of the clicked view. Binding must happen after the
 * activity's layout is in place, and unbind may be called only once per binding.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.views.ElasticNestedScrollView;
import com.zentetec.mapleleaftrip.views.TelTextView;

/**
 * Implements Butter Knife's Unbinder, so whoever holds this object can release the view references
 * and listeners with one unbind call when the screen goes away.
 */
public class NewCarListActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; it is nulled by unbind, and that null is how a second
   * unbind call is detected and rejected.
   */
  private NewCarListActivity target;

  /**
   * Each of these fields keeps a view that got a click listener, so unbind can remove the listener
   * after the activity's own fields have already been set to null; without these copies the
   * listeners would be unreachable from here.
   */
  private View btnBackClickView;

  private View rlSelectClickView;

  private View llResetClickView;

  private View viewScreenClickView;

  private View tvNoClickView;

  private View tvYesClickView;

  private View llOkYesClickView;

  private View btnBack2ClickView;

  /**
   * The two city views, this one and tvBackCityClickView, are wired to selectCity rather than
   * onClick; every other stored click view goes to onClick.
   */
  private View tvCityClickView;

  private View tvGetAddressClickView;

  private View tvBackCityClickView;

  private View tvBackAddressClickView;

  private View llDayClickView;

  private View llTimeStartClickView;

  private View llTimeEndClickView;

  private View ivGetAddressClickView;

  private View ivBackAddressClickView;

  private View btnSelectClickView;

  private View rlCloseClickView;

  private View tvReloadClickView;

  private View ivBsjClickView;

  private View ivHb1ClickView;

  private View ivQkSxClickView;

  private View llZnPxClickView;

  private View llPpClickView;

  private View llGdClickView;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole window; the
   * content layout must already be set, or the first required lookup throws.
   */
  public NewCarListActivity_ViewBinding(NewCarListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills the target's fields in a fixed order, storing target before any lookup. Every lookup is
   * required: Butter Knife's Utils throws IllegalStateException when an id is not found or the
   * view is not of the requested class, and the quoted description string is only used to name the
   * field in that message.
   */
  public NewCarListActivity_ViewBinding(final NewCarListActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable lookup; the listeners capture target, which is
    // final, and receive the clicked view as a parameter, so reassigning this local does not
    // affect listeners already attached.
    View view;
    // Clickable views follow four steps: find the raw view, cast it into the activity field, keep
    // a copy for unbind, then attach a listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackClickView = view;
    // DebouncingOnClickListener uses one enabled flag shared by all its instances, so after a
    // click, further clicks on any of these bound views are ignored until the re-enable posted to
    // the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view through, so the one onClick method in the activity can branch on
        // which view fired it.
        target.onClick(v);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the class
    // check in one call and keeps no extra copy.
    target.tvGetCarAddressSingle = Utils.findRequiredViewAsType(source, R.id.tv_get_car_address_single, "field 'tvGetCarAddressSingle'", TextView.class);
    target.tvGetCarTime = Utils.findRequiredViewAsType(source, R.id.tv_get_car_time, "field 'tvGetCarTime'", TextView.class);
    target.tvDaySingle = Utils.findRequiredViewAsType(source, R.id.tv_day_single, "field 'tvDaySingle'", TextView.class);
    target.tvBackCarAddressSingle = Utils.findRequiredViewAsType(source, R.id.tv_back_car_address_single, "field 'tvBackCarAddressSingle'", TextView.class);
    target.tvBackCarTime = Utils.findRequiredViewAsType(source, R.id.tv_back_car_time, "field 'tvBackCarTime'", TextView.class);
    target.ivWrite = Utils.findRequiredViewAsType(source, R.id.iv_write, "field 'ivWrite'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_select, "field 'rlSelect' and method 'onClick'");
    target.rlSelect = Utils.castView(view, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
    rlSelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same find, cast, store, listen sequence as above; this view also forwards to onClick.
    view = Utils.findRequiredView(source, R.id.ll_reset, "field 'llReset' and method 'onClick'");
    target.llReset = Utils.castView(view, R.id.ll_reset, "field 'llReset'", LinearLayout.class);
    llResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerviewRight = Utils.findRequiredViewAsType(source, R.id.recyclerview_right, "field 'recyclerviewRight'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.view_screen, "field 'viewScreen' and method 'onClick'");
    // No cast is needed because the activity field is a plain View; any view type in the layout is
    // accepted for this id.
    target.viewScreen = view;
    viewScreenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The quoted description must match the field name exactly as written, underscores included,
    // since it is what Butter Knife reports if this id is missing.
    target.recyclerview_left = Utils.findRequiredViewAsType(source, R.id.recyclerview_left, "field 'recyclerview_left'", RecyclerView.class);
    target.recyclerviewBrand = Utils.findRequiredViewAsType(source, R.id.recyclerview_brand, "field 'recyclerviewBrand'", RecyclerView.class);
    target.recyclerviewRent = Utils.findRequiredViewAsType(source, R.id.recyclerview_rent, "field 'recyclerviewRent'", RecyclerView.class);
    // This view and the next one both route to the same onClick, so the activity tells them apart
    // by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_no, "field 'tvNo' and method 'onClick'");
    target.tvNo = Utils.castView(view, R.id.tv_no, "field 'tvNo'", TextView.class);
    tvNoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tvYes' and method 'onClick'");
    target.tvYes = Utils.castView(view, R.id.tv_yes, "field 'tvYes'", TextView.class);
    tvYesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only text views between the two clickable ones; they are stored but get no listener.
    target.tv_yes_num = Utils.findRequiredViewAsType(source, R.id.tv_yes_num, "field 'tv_yes_num'", TextView.class);
    target.tv_content_wb = Utils.findRequiredViewAsType(source, R.id.tv_content_wb, "field 'tv_content_wb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ok_yes, "field 'll_ok_yes' and method 'onClick'");
    target.ll_ok_yes = Utils.castView(view, R.id.ll_ok_yes, "field 'll_ok_yes'", LinearLayout.class);
    llOkYesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlScreenMain = Utils.findRequiredViewAsType(source, R.id.rl_screen_main, "field 'rlScreenMain'", RelativeLayout.class);
    target.llScreenMain = Utils.findRequiredViewAsType(source, R.id.ll_screen_main, "field 'llScreenMain'", LinearLayout.class);
    // Stored as an untyped View like viewScreen, so only the presence of the id is checked, not
    // its class.
    target.viewSelectLayout = Utils.findRequiredView(source, R.id.view_select_layout, "field 'viewSelectLayout'");
    view = Utils.findRequiredView(source, R.id.btn_back2, "field 'btnBack2' and method 'onClick'");
    target.btnBack2 = Utils.castView(view, R.id.btn_back2, "field 'btnBack2'", RelativeLayout.class);
    btnBack2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The get-car city and address views are checked as TextView; a layout change to another
    // widget class makes binding throw at this point.
    target.tvGetCarCity = Utils.findRequiredViewAsType(source, R.id.tv_get_car_city, "field 'tvGetCarCity'", TextView.class);
    target.tvGetCarCity1 = Utils.findRequiredViewAsType(source, R.id.tv_get_car_city_1, "field 'tvGetCarCity1'", TextView.class);
    target.tvGetCarCity2 = Utils.findRequiredViewAsType(source, R.id.tv_get_car_city_2, "field 'tvGetCarCity2'", TextView.class);
    target.tvGetCarCity3 = Utils.findRequiredViewAsType(source, R.id.tv_get_car_city_3, "field 'tvGetCarCity3'", TextView.class);
    target.tvGetCarAddress = Utils.findRequiredViewAsType(source, R.id.tv_get_car_address, "field 'tvGetCarAddress'", TextView.class);
    // Forwards to selectCity instead of onClick, passing the tapped view so the shared handler can
    // tell this view from tvBackCity.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'selectCity'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectCity(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_address, "field 'tvGetAddress' and method 'onClick'");
    target.tvGetAddress = Utils.castView(view, R.id.tv_get_address, "field 'tvGetAddress'", TextView.class);
    tvGetAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The switches are only stored; no listener is attached here, so any change handling lives
    // outside this binding.
    target.swDifferent = Utils.findRequiredViewAsType(source, R.id.sw_different, "field 'swDifferent'", Switch.class);
    target.tvBackCarCity = Utils.findRequiredViewAsType(source, R.id.tv_back_car_city, "field 'tvBackCarCity'", TextView.class);
    target.tvBackCarCity1 = Utils.findRequiredViewAsType(source, R.id.tv_back_car_city_1, "field 'tvBackCarCity1'", TextView.class);
    target.tvBackCarAddress = Utils.findRequiredViewAsType(source, R.id.tv_back_car_address, "field 'tvBackCarAddress'", TextView.class);
    // Second view wired to selectCity; it shares the handler with tvCity above.
    view = Utils.findRequiredView(source, R.id.tv_back_city, "field 'tvBackCity' and method 'selectCity'");
    target.tvBackCity = Utils.castView(view, R.id.tv_back_city, "field 'tvBackCity'", TextView.class);
    tvBackCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectCity(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_address, "field 'tvBackAddress' and method 'onClick'");
    target.tvBackAddress = Utils.castView(view, R.id.tv_back_address, "field 'tvBackAddress'", TextView.class);
    tvBackAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivBackAddressSs = Utils.findRequiredViewAsType(source, R.id.iv_back_address_ss, "field 'ivBackAddressSs'", ImageView.class);
    target.llReturn = Utils.findRequiredViewAsType(source, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_day, "field 'll_day' and method 'onClick'");
    target.ll_day = Utils.castView(view, R.id.ll_day, "field 'll_day'", LinearLayout.class);
    llDayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvYdMoney = Utils.findRequiredViewAsType(source, R.id.tv_yd_money, "field 'tvYdMoney'", TextView.class);
    // The class check here is the custom TelTextView, so the layout must declare that class or a
    // subclass at this id.
    target.tvSelectedTime = Utils.findRequiredViewAsType(source, R.id.tv_selected_time, "field 'tvSelectedTime'", TelTextView.class);
    target.tvWeekend1 = Utils.findRequiredViewAsType(source, R.id.tv_weekend1, "field 'tvWeekend1'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time_start, "field 'llTimeStart' and method 'onClick'");
    target.llTimeStart = Utils.castView(view, R.id.ll_time_start, "field 'llTimeStart'", LinearLayout.class);
    llTimeStartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_left = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tv_wz = Utils.findRequiredViewAsType(source, R.id.tv_wz, "field 'tv_wz'", TextView.class);
    // Also checked against TelTextView, matching the first selected-time view.
    target.tvSelectedTime2 = Utils.findRequiredViewAsType(source, R.id.tv_selected_time2, "field 'tvSelectedTime2'", TelTextView.class);
    target.tvWeekend2 = Utils.findRequiredViewAsType(source, R.id.tv_weekend2, "field 'tvWeekend2'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time_end, "field 'llTimeEnd' and method 'onClick'");
    target.llTimeEnd = Utils.castView(view, R.id.ll_time_end, "field 'llTimeEnd'", LinearLayout.class);
    llTimeEndClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_get_address, "field 'ivGetAddress' and method 'onClick'");
    target.ivGetAddress = Utils.castView(view, R.id.iv_get_address, "field 'ivGetAddress'", ImageView.class);
    ivGetAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Stored without a listener, like swDifferent; only the neighbouring image views of each
    // address row are clickable here.
    target.switchGetAddress = Utils.findRequiredViewAsType(source, R.id.switch_get_address, "field 'switchGetAddress'", Switch.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back_address, "field 'ivBackAddress' and method 'onClick'");
    target.ivBackAddress = Utils.castView(view, R.id.iv_back_address, "field 'ivBackAddress'", ImageView.class);
    ivBackAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.switchBackAddress = Utils.findRequiredViewAsType(source, R.id.switch_back_address, "field 'switchBackAddress'", Switch.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv_yd = Utils.findRequiredViewAsType(source, R.id.tv_yd, "field 'tv_yd'", TextView.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    // Clickable TextView forwarding to onClick; the cast checks TextView rather than a button
    // class.
    view = Utils.findRequiredView(source, R.id.btn_select, "field 'btnSelect' and method 'onClick'");
    target.btnSelect = Utils.castView(view, R.id.btn_select, "field 'btnSelect'", TextView.class);
    btnSelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'llCenter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_close, "field 'rlClose' and method 'onClick'");
    target.rlClose = Utils.castView(view, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
    rlCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llSelectLayout = Utils.findRequiredViewAsType(source, R.id.ll_select_layout, "field 'llSelectLayout'", LinearLayout.class);
    target.rlSelectLayout = Utils.findRequiredViewAsType(source, R.id.rl_select_layout, "field 'rlSelectLayout'", RelativeLayout.class);
    // Checked against the custom ElasticNestedScrollView class, so a plain scroll view at this id
    // fails the cast.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", ElasticNestedScrollView.class);
    target.ivNoOrder = Utils.findRequiredViewAsType(source, R.id.iv_no_order, "field 'ivNoOrder'", ImageView.class);
    target.tvNoOrderTop = Utils.findRequiredViewAsType(source, R.id.tv_no_order_top, "field 'tvNoOrderTop'", TextView.class);
    target.tvNoOrderTop2 = Utils.findRequiredViewAsType(source, R.id.tv_no_order_top_2, "field 'tvNoOrderTop2'", TextView.class);
    target.tvNoOrderBot = Utils.findRequiredViewAsType(source, R.id.tv_no_order_bot, "field 'tvNoOrderBot'", TextView.class);
    // The class check here is RelativeLayout, and llNoWifi below is checked the same way;
    // replacing either layout element with another container class makes binding throw.
    target.llNoOrder = Utils.findRequiredViewAsType(source, R.id.ll_no_order, "field 'llNoOrder'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'onClick'");
    target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
    tvReloadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNoWifi = Utils.findRequiredViewAsType(source, R.id.tv_no_wifi, "field 'tvNoWifi'", TextView.class);
    target.llNoWifi = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi, "field 'llNoWifi'", RelativeLayout.class);
    // Checked as FrameLayout, unlike the two RelativeLayout containers just above it.
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", FrameLayout.class);
    target.tvTitleTestDrive = Utils.findRequiredViewAsType(source, R.id.tv_title_test_drive, "field 'tvTitleTestDrive'", TextView.class);
    // Another clickable image that forwards to onClick; its click copy is released in unbind with
    // the rest.
    view = Utils.findRequiredView(source, R.id.iv_bsj, "field 'ivBsj' and method 'onClick'");
    target.ivBsj = Utils.castView(view, R.id.iv_bsj, "field 'ivBsj'", ImageView.class);
    ivBsjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Checked against ConvenientBanner from the com.bigkoo banner library; the indicator container
    // and its parent layout are bound right after it.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.indicatorContainer_banner = Utils.findRequiredViewAsType(source, R.id.indicatorContainer_banner, "field 'indicatorContainer_banner'", LinearLayout.class);
    target.rl_banner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rl_banner'", RelativeLayout.class);
    target.tv_zw = Utils.findRequiredViewAsType(source, R.id.tv_zw, "field 'tv_zw'", TextView.class);
    // Clickable image forwarding to onClick; rlHb1 below is stored without a listener.
    view = Utils.findRequiredView(source, R.id.iv_hb_1, "field 'ivHb1' and method 'onClick'");
    target.ivHb1 = Utils.castView(view, R.id.iv_hb_1, "field 'ivHb1'", ImageView.class);
    ivHb1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlHb1 = Utils.findRequiredViewAsType(source, R.id.rl_hb_1, "field 'rlHb1'", RelativeLayout.class);
    // Clickable image forwarding to onClick; its click copy field uses a different spelling from
    // the activity field.
    view = Utils.findRequiredView(source, R.id.iv_qk_sx, "field 'iv_qk_sx' and method 'onClick'");
    target.iv_qk_sx = Utils.castView(view, R.id.iv_qk_sx, "field 'iv_qk_sx'", ImageView.class);
    ivQkSxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_sl_gd = Utils.findRequiredViewAsType(source, R.id.iv_sl_gd, "field 'iv_sl_gd'", ImageView.class);
    target.tv_zn_px = Utils.findRequiredViewAsType(source, R.id.tv_zn_px, "field 'tv_zn_px'", TextView.class);
    target.iv_zn_px = Utils.findRequiredViewAsType(source, R.id.iv_zn_px, "field 'iv_zn_px'", ImageView.class);
    target.tv_pp = Utils.findRequiredViewAsType(source, R.id.tv_pp, "field 'tv_pp'", TextView.class);
    target.iv_pp = Utils.findRequiredViewAsType(source, R.id.iv_pp, "field 'iv_pp'", ImageView.class);
    target.tv_gd = Utils.findRequiredViewAsType(source, R.id.tv_gd, "field 'tv_gd'", TextView.class);
    target.iv_gd = Utils.findRequiredViewAsType(source, R.id.iv_gd, "field 'iv_gd'", ImageView.class);
    // The field name and the resource id differ here; the id recyclerView_car_type_list is what is
    // looked up, and the description uses the field name.
    target.recyclerView_pul_type = Utils.findRequiredViewAsType(source, R.id.recyclerView_car_type_list, "field 'recyclerView_pul_type'", RecyclerView.class);
    target.ll_home_logo = Utils.findRequiredViewAsType(source, R.id.ll_home_logo, "field 'll_home_logo'", LinearLayout.class);
    target.ll_sx_hd = Utils.findRequiredViewAsType(source, R.id.ll_sx_hd, "field 'll_sx_hd'", LinearLayout.class);
    target.tv_zw_hd = Utils.findRequiredViewAsType(source, R.id.tv_zw_hd, "field 'tv_zw_hd'", TextView.class);
    target.iv_sl_gd_hd = Utils.findRequiredViewAsType(source, R.id.iv_sl_gd_hd, "field 'iv_sl_gd_hd'", ImageView.class);
    // This view and the next two share onClick, so the activity must branch on the view's id to
    // handle each one.
    view = Utils.findRequiredView(source, R.id.ll_zn_px, "field 'll_zn_px' and method 'onClick'");
    target.ll_zn_px = Utils.castView(view, R.id.ll_zn_px, "field 'll_zn_px'", LinearLayout.class);
    llZnPxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pp, "field 'll_pp' and method 'onClick'");
    target.ll_pp = Utils.castView(view, R.id.ll_pp, "field 'll_pp'", LinearLayout.class);
    llPpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gd, "field 'll_gd' and method 'onClick'");
    target.ll_gd = Utils.castView(view, R.id.ll_gd, "field 'll_gd'", LinearLayout.class);
    llGdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last two lookups are plain Views with no class check. If any lookup before them throws,
    // the fields and listeners already set stay in place, because the constructor does not undo
    // earlier steps.
    target.viewBgMain = Utils.findRequiredView(source, R.id.view_bg_main, "field 'viewBgMain'");
    target.rlMain = Utils.findRequiredView(source, R.id.rl_main, "field 'rlMain'");
  }

  /**
   * Releases everything the constructor set up; it must be called at most once, and the activity's
   * view fields read null afterwards.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the activity's fields are nulled.
    NewCarListActivity target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated call fails at the check above even if this call later throws.
    this.target = null;

    // Nulling every view field lets the activity drop its references to the view hierarchy;
    // activity code that reads these fields after unbind gets null.
    target.btnBack = null;
    target.tvGetCarAddressSingle = null;
    target.tvGetCarTime = null;
    target.tvDaySingle = null;
    target.tvBackCarAddressSingle = null;
    target.tvBackCarTime = null;
    target.ivWrite = null;
    target.rlSelect = null;
    target.llReset = null;
    target.recyclerviewRight = null;
    target.viewScreen = null;
    target.recyclerview_left = null;
    target.recyclerviewBrand = null;
    target.recyclerviewRent = null;
    target.tvNo = null;
    target.tvYes = null;
    target.tv_yes_num = null;
    target.tv_content_wb = null;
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
    target.ll_left = null;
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
    target.ll2 = null;
    target.btnSelect = null;
    target.llCenter = null;
    target.rlClose = null;
    target.llSelectLayout = null;
    target.rlSelectLayout = null;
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
    target.ivBsj = null;
    target.banner = null;
    target.indicatorContainer_banner = null;
    target.rl_banner = null;
    target.tv_zw = null;
    target.ivHb1 = null;
    target.rlHb1 = null;
    target.iv_qk_sx = null;
    target.iv_sl_gd = null;
    target.tv_zn_px = null;
    target.iv_zn_px = null;
    target.tv_pp = null;
    target.iv_pp = null;
    target.tv_gd = null;
    target.iv_gd = null;
    target.recyclerView_pul_type = null;
    target.ll_home_logo = null;
    target.ll_sx_hd = null;
    target.tv_zw_hd = null;
    target.iv_sl_gd_hd = null;
    target.ll_zn_px = null;
    target.ll_pp = null;
    target.ll_gd = null;
    target.viewBgMain = null;
    target.rlMain = null;

    // Listeners are removed through the saved click copies, since the matching activity fields
    // were just nulled. Detaching drops each anonymous listener, and with it that listener's
    // captured reference to the activity.
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    rlSelectClickView.setOnClickListener(null);
    rlSelectClickView = null;
    llResetClickView.setOnClickListener(null);
    llResetClickView = null;
    viewScreenClickView.setOnClickListener(null);
    viewScreenClickView = null;
    tvNoClickView.setOnClickListener(null);
    tvNoClickView = null;
    tvYesClickView.setOnClickListener(null);
    tvYesClickView = null;
    llOkYesClickView.setOnClickListener(null);
    llOkYesClickView = null;
    btnBack2ClickView.setOnClickListener(null);
    btnBack2ClickView = null;
    // The selectCity listeners are removed the same way as the onClick ones; tvBackCityClickView
    // follows two steps below.
    tvCityClickView.setOnClickListener(null);
    tvCityClickView = null;
    tvGetAddressClickView.setOnClickListener(null);
    tvGetAddressClickView = null;
    tvBackCityClickView.setOnClickListener(null);
    tvBackCityClickView = null;
    tvBackAddressClickView.setOnClickListener(null);
    tvBackAddressClickView = null;
    llDayClickView.setOnClickListener(null);
    llDayClickView = null;
    llTimeStartClickView.setOnClickListener(null);
    llTimeStartClickView = null;
    llTimeEndClickView.setOnClickListener(null);
    llTimeEndClickView = null;
    ivGetAddressClickView.setOnClickListener(null);
    ivGetAddressClickView = null;
    ivBackAddressClickView.setOnClickListener(null);
    ivBackAddressClickView = null;
    btnSelectClickView.setOnClickListener(null);
    btnSelectClickView = null;
    rlCloseClickView.setOnClickListener(null);
    rlCloseClickView = null;
    tvReloadClickView.setOnClickListener(null);
    tvReloadClickView = null;
    ivBsjClickView.setOnClickListener(null);
    ivBsjClickView = null;
    ivHb1ClickView.setOnClickListener(null);
    ivHb1ClickView = null;
    ivQkSxClickView.setOnClickListener(null);
    ivQkSxClickView = null;
    llZnPxClickView.setOnClickListener(null);
    llZnPxClickView = null;
    llPpClickView.setOnClickListener(null);
    llPpClickView = null;
    // Last pair: after this, the binding holds no view or activity references, and only the null
    // target remains to block a second unbind.
    llGdClickView.setOnClickListener(null);
    llGdClickView = null;
  }
}
