/*
 * Connects a HomeShortRentalFragment to the widgets of an inflated view tree. The constructor
 * looks up each layout id under source, checks its class, and stores it in the matching field of
 * the fragment. Some of those widgets, and a few that get no field at all, also receive debounced
 * click listeners that forward to fragment handler methods, and several views share one handler.
 * Every view that gets a listener is also kept in a field of this object, so that unbind can
 * detach the listener later. The expected order is one construction followed by at most one
 * unbind; after unbind the fragment's bound fields are null.
 */
package com.zentetec.mapleleaftrip.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.views.CornerFrameLayout;

/**
 * Implements the ButterKnife Unbinder interface, whose single unbind method is the teardown step
 * paired with this constructor. The constructor and unbind must list the same fields and the same
 * clickable views, or teardown leaves something attached.
 */
public class HomeShortRentalFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Unbind sets it to null and relies on that null to
   * reject a repeated call.
   */
  private HomeShortRentalFragment target;

  /**
   * Each field ending in ClickView holds a view that was given a listener, whether or not the
   * fragment also has a field for it. Keeping them here lets unbind call setOnClickListener(null)
   * on exactly the views this constructor touched.
   */
  private View llDayClickView;
  private View llCityClickView;
  private View llBackCityClickView;
  private View ivGetAddressClickView;
  private View ivBackAddressClickView;
  private View tvGetAddressClickView;
  private View llSearchClickView;
  private View tvBackAddressClickView;
  private View ivDwQxClickView;
  private View rlBtnSelectClickView;
  private View llHbClickView;
  private View llTimeEndClickView;
  private View llTimeStartClickView;
  private View rlOrderClickView;
  private View llHomeGzhClickView;
  private View llFlzqClickView;
  private View llThczClickView;
  private View llZcznClickView;
  private View llLxzjClickView;
  private View llZhinanClickView;
  private View ivLxzjClickView;
  private View llHomeHyqyClickView;

  /**
   * source is the root searched for every id. All lookups are required, so a layout that lacks one
   * of these ids, or holds it with an incompatible class, makes construction throw at that lookup.
   * The quoted description then names the field or method in the message. Lookups run top to
   * bottom, so fields and listeners set before a failing lookup stay in place.
   */
  public HomeShortRentalFragment_ViewBinding(HomeShortRentalFragment target, View source) {
    this.target = target;

    // Scratch holder reused by every clickable block. Each block reassigns it before reading it,
    // so each listener lands on that block's own view.
    View view;
    // findRequiredViewAsType does the lookup and the class check in one call. The class literal
    // must be the widget class the layout inflates at this id, or a supertype of it.
    target.rl_1010 = Utils.findRequiredViewAsType(source, R.id.rl_1010, "field 'rl_1010'", RelativeLayout.class);
    target.ll_qq = Utils.findRequiredViewAsType(source, R.id.ll_qq, "field 'll_qq'", LinearLayout.class);
    target.ll_lia = Utils.findRequiredViewAsType(source, R.id.ll_lia, "field 'll_lia'", LinearLayout.class);
    target.ll_sed = Utils.findRequiredViewAsType(source, R.id.ll_sed, "field 'll_sed'", RelativeLayout.class);
    target.rl_list_date = Utils.findRequiredViewAsType(source, R.id.rl_list_date, "field 'rl_list_date'", RecyclerView.class);
    target.tv_text_0 = Utils.findRequiredViewAsType(source, R.id.tv_text_0, "field 'tv_text_0'", TextView.class);
    target.tv_text_1 = Utils.findRequiredViewAsType(source, R.id.tv_text_1, "field 'tv_text_1'", TextView.class);
    target.tv_h = Utils.findRequiredViewAsType(source, R.id.tv_h, "field 'tv_h'", TextView.class);
    target.tv_m = Utils.findRequiredViewAsType(source, R.id.tv_m, "field 'tv_m'", TextView.class);
    target.tv_s = Utils.findRequiredViewAsType(source, R.id.tv_s, "field 'tv_s'", TextView.class);
    target.t_88_1 = Utils.findRequiredViewAsType(source, R.id.t_88_1, "field 't_88_1'", TextView.class);
    target.t_99_1 = Utils.findRequiredViewAsType(source, R.id.t_99_1, "field 't_99_1'", TextView.class);
    target.ll_zz_q = Utils.findRequiredViewAsType(source, R.id.ll_zz_q, "field 'll_zz_q'", LinearLayout.class);
    target.iv_88 = Utils.findRequiredViewAsType(source, R.id.iv_88, "field 'iv_88'", ImageView.class);
    target.iv_99 = Utils.findRequiredViewAsType(source, R.id.iv_99, "field 'iv_99'", ImageView.class);
    target.iv_1010 = Utils.findRequiredViewAsType(source, R.id.iv_1010, "field 'iv_1010'", ImageView.class);
    target.tv_date_88 = Utils.findRequiredViewAsType(source, R.id.tv_date_88, "field 'tv_date_88'", TextView.class);
    target.tv_date_88_1 = Utils.findRequiredViewAsType(source, R.id.tv_date_88_1, "field 'tv_date_88_1'", TextView.class);
    target.tv_date_99_1 = Utils.findRequiredViewAsType(source, R.id.tv_date_99_1, "field 'tv_date_99_1'", TextView.class);
    target.tv_date_99 = Utils.findRequiredViewAsType(source, R.id.tv_date_99, "field 'tv_date_99'", TextView.class);
    target.tv_date_1010 = Utils.findRequiredViewAsType(source, R.id.tv_date_1010, "field 'tv_date_1010'", TextView.class);
    target.tv_date_1010_1 = Utils.findRequiredViewAsType(source, R.id.tv_date_1010_1, "field 'tv_date_1010_1'", TextView.class);
    target.tv_text_1010 = Utils.findRequiredViewAsType(source, R.id.tv_text_1010, "field 'tv_text_1010'", TextView.class);
    target.tv_text_88 = Utils.findRequiredViewAsType(source, R.id.tv_text_88, "field 'tv_text_88'", TextView.class);
    target.tv_text_99 = Utils.findRequiredViewAsType(source, R.id.tv_text_99, "field 'tv_text_99'", TextView.class);
    target.t_88 = Utils.findRequiredViewAsType(source, R.id.t_88, "field 't_88'", TextView.class);
    target.t_99 = Utils.findRequiredViewAsType(source, R.id.t_99, "field 't_99'", TextView.class);
    target.t_1010 = Utils.findRequiredViewAsType(source, R.id.t_1010, "field 't_1010'", TextView.class);
    target.rl_88 = Utils.findRequiredViewAsType(source, R.id.rl_88, "field 'rl_88'", RelativeLayout.class);
    target.rl_99 = Utils.findRequiredViewAsType(source, R.id.rl_99, "field 'rl_99'", RelativeLayout.class);
    target.iv_qw = Utils.findRequiredViewAsType(source, R.id.iv_qw, "field 'iv_qw'", ImageView.class);
    target.iv_sy = Utils.findRequiredViewAsType(source, R.id.iv_sy, "field 'iv_sy'", ImageView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_c_type = Utils.findRequiredViewAsType(source, R.id.tv_c_type, "field 'tv_c_type'", TextView.class);
    target.tv_ms = Utils.findRequiredViewAsType(source, R.id.tv_ms, "field 'tv_ms'", TextView.class);
    target.tv_c_name = Utils.findRequiredViewAsType(source, R.id.tv_c_name, "field 'tv_c_name'", TextView.class);
    target.tv_xz = Utils.findRequiredViewAsType(source, R.id.tv_xz, "field 'tv_xz'", TextView.class);
    target.iv_image_tsl = Utils.findRequiredViewAsType(source, R.id.iv_image_tsl, "field 'iv_image_tsl'", ImageView.class);
    target.swDifferent = Utils.findRequiredViewAsType(source, R.id.sw_different, "field 'swDifferent'", ImageView.class);
    target.iv_three_1 = Utils.findRequiredViewAsType(source, R.id.iv_three_1, "field 'iv_three_1'", ImageView.class);
    target.iv_three_2 = Utils.findRequiredViewAsType(source, R.id.iv_three_2, "field 'iv_three_2'", ImageView.class);
    target.iv_bottom_pic = Utils.findRequiredViewAsType(source, R.id.iv_bottom_pic, "field 'iv_bottom_pic'", ImageView.class);
    target.iv_yd_money = Utils.findRequiredViewAsType(source, R.id.iv_yd_money, "field 'iv_yd_money'", ImageView.class);
    target.tv_yd_money = Utils.findRequiredViewAsType(source, R.id.tv_yd_money, "field 'tv_yd_money'", TextView.class);
    target.tv_kc_text = Utils.findRequiredViewAsType(source, R.id.tv_kc_text, "field 'tv_kc_text'", TextView.class);
    target.iv_go_car = Utils.findRequiredViewAsType(source, R.id.iv_go_car, "field 'iv_go_car'", TextView.class);
    // These three use findRequiredView without a class argument, so no type check is made for
    // their ids and any View in the layout is accepted.
    target.view_bottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'view_bottom'");
    target.v_two = Utils.findRequiredView(source, R.id.v_two, "field 'v_two'");
    target.v_three = Utils.findRequiredView(source, R.id.v_three, "field 'v_three'");
    target.iv_image_0 = Utils.findRequiredViewAsType(source, R.id.iv_image_0, "field 'iv_image_0'", ImageView.class);
    target.iv_image_1 = Utils.findRequiredViewAsType(source, R.id.iv_image_1, "field 'iv_image_1'", ImageView.class);
    target.iv_image_2 = Utils.findRequiredViewAsType(source, R.id.iv_image_2, "field 'iv_image_2'", ImageView.class);
    target.iv_image_3 = Utils.findRequiredViewAsType(source, R.id.iv_image_3, "field 'iv_image_3'", ImageView.class);
    target.iv_image_4 = Utils.findRequiredViewAsType(source, R.id.iv_image_4, "field 'iv_image_4'", ImageView.class);
    target.image_view_1 = Utils.findRequiredViewAsType(source, R.id.image_view_1, "field 'image_view_1'", ImageView.class);
    target.image_view_2 = Utils.findRequiredViewAsType(source, R.id.image_view_2, "field 'image_view_2'", ImageView.class);
    target.indicatorContainer = Utils.findRequiredViewAsType(source, R.id.indicatorContainer, "field 'indicatorContainer'", LinearLayout.class);
    target.indicatorContainerYf = Utils.findRequiredViewAsType(source, R.id.indicatorContainer_yf, "field 'indicatorContainerYf'", LinearLayout.class);
    target.ll_t1 = Utils.findRequiredViewAsType(source, R.id.ll_t1, "field 'll_t1'", LinearLayout.class);
    target.ll_yd_money = Utils.findRequiredViewAsType(source, R.id.ll_yd_money, "field 'll_yd_money'", LinearLayout.class);
    target.ll_return = Utils.findRequiredViewAsType(source, R.id.ll_return, "field 'll_return'", LinearLayout.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    // Views that both fill a field and take a click are bound in two steps. findRequiredView
    // fetches the plain View, castView then checks its class for the field, and the listener goes
    // on the uncast view. The description mentions both the field and the method, so a failure
    // message names both.
    view = Utils.findRequiredView(source, R.id.ll_day, "field 'll_day' and method 'onClick'");
    target.ll_day = Utils.castView(view, R.id.ll_day, "field 'll_day'", LinearLayout.class);
    // Kept because the anonymous listener captures the constructor parameter target, not
    // this.target. Clearing this.target in unbind would therefore not by itself stop the view from
    // reaching the fragment.
    llDayClickView = view;
    // DebouncingOnClickListener ignores a click that follows too closely on an earlier one, then
    // calls doClick for the click it accepts. A quick double tap therefore does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onClick receives the clicked View. The same method is wired to ll_day and to eleven more
        // views below, so that argument is the only thing that tells the sources apart.
        target.onClick(v);
      }
    });
    target.llCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'llCenter'", LinearLayout.class);
    // ll_city and ll_back_city both call selectCity with the clicked view. That method sees either
    // of the two and can distinguish them only by the View it is given.
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'll_city' and method 'selectCity'");
    target.ll_city = Utils.castView(view, R.id.ll_city, "field 'll_city'", LinearLayout.class);
    llCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectCity(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back_city, "field 'll_back_city' and method 'selectCity'");
    target.ll_back_city = Utils.castView(view, R.id.ll_back_city, "field 'll_back_city'", LinearLayout.class);
    llBackCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectCity(v);
      }
    });
    target.rl_mh = Utils.findRequiredViewAsType(source, R.id.rl_mh, "field 'rl_mh'", RelativeLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    // banner and viewPager, which is bound further down, are both checked as ConvenientBanner. The
    // layout must inflate that class, or a subclass of it, at both ids.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.ivBannerBg1 = Utils.findRequiredViewAsType(source, R.id.iv_banner_bg1, "field 'ivBannerBg1'", ImageView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tv_yd = Utils.findRequiredViewAsType(source, R.id.tv_yd, "field 'tv_yd'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tvBackCity = Utils.findRequiredViewAsType(source, R.id.tv_back_city, "field 'tvBackCity'", TextView.class);
    target.mTvSelectedTime = Utils.findRequiredViewAsType(source, R.id.tv_selected_time, "field 'mTvSelectedTime'", TextView.class);
    target.mTvSelectedTime2 = Utils.findRequiredViewAsType(source, R.id.tv_selected_time2, "field 'mTvSelectedTime2'", TextView.class);
    target.tvWeekend1 = Utils.findRequiredViewAsType(source, R.id.tv_weekend1, "field 'tvWeekend1'", TextView.class);
    target.tvWeekend2 = Utils.findRequiredViewAsType(source, R.id.tv_weekend2, "field 'tvWeekend2'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tv_t_day = Utils.findRequiredViewAsType(source, R.id.tv_t_day, "field 'tv_t_day'", TextView.class);
    // Like the three plain views above, view_pbl is fetched with no class check.
    target.view_pbl = Utils.findRequiredView(source, R.id.view_pbl, "field 'view_pbl'");
    target.tv_get_car_city = Utils.findRequiredViewAsType(source, R.id.tv_get_car_city, "field 'tv_get_car_city'", TextView.class);
    target.tv_get_car_city_1 = Utils.findRequiredViewAsType(source, R.id.tv_get_car_city_1, "field 'tv_get_car_city_1'", TextView.class);
    target.tv_get_car_city_2 = Utils.findRequiredViewAsType(source, R.id.tv_get_car_city_2, "field 'tv_get_car_city_2'", TextView.class);
    target.tv_get_car_city_4 = Utils.findRequiredViewAsType(source, R.id.tv_get_car_city_4, "field 'tv_get_car_city_4'", TextView.class);
    target.tv_back_car_city = Utils.findRequiredViewAsType(source, R.id.tv_back_car_city, "field 'tv_back_car_city'", TextView.class);
    target.tv_back_car_city_1 = Utils.findRequiredViewAsType(source, R.id.tv_back_car_city_1, "field 'tv_back_car_city_1'", TextView.class);
    // getSwtich takes an ImageView rather than a View, so the listener below has to narrow its
    // argument before calling it.
    view = Utils.findRequiredView(source, R.id.iv_get_address, "field 'ivGetAddress' and method 'getSwtich'");
    target.ivGetAddress = Utils.castView(view, R.id.iv_get_address, "field 'ivGetAddress'", ImageView.class);
    ivGetAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam casts v to ImageView. For any other class it throws an exception that names
        // doClick, getSwtich and the parameter positions, instead of a bare ClassCastException.
        target.getSwtich(Utils.castParam(v, "doClick", 0, "getSwtich", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_address, "field 'ivBackAddress' and method 'backSwtich'");
    target.ivBackAddress = Utils.castView(view, R.id.iv_back_address, "field 'ivBackAddress'", ImageView.class);
    ivBackAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Same narrowing as for getSwtich. v is the view this listener was attached to, and
        // castView has already checked that view as an ImageView.
        target.backSwtich(Utils.castParam(v, "doClick", 0, "backSwtich", 0, ImageView.class));
      }
    });
    target.fg_left = Utils.findRequiredViewAsType(source, R.id.fg_left, "field 'fg_left'", ImageView.class);
    target.fg_right = Utils.findRequiredViewAsType(source, R.id.fg_right, "field 'fg_right'", ImageView.class);
    target.iv_mh = Utils.findRequiredViewAsType(source, R.id.iv_mh, "field 'iv_mh'", ImageView.class);
    // The two Switch widgets get fields only; this class attaches no listener to them.
    target.switchGetAddress = Utils.findRequiredViewAsType(source, R.id.switch_get_address, "field 'switchGetAddress'", Switch.class);
    target.switchBackAddress = Utils.findRequiredViewAsType(source, R.id.switch_back_address, "field 'switchBackAddress'", Switch.class);
    target.tv9999999 = Utils.findRequiredViewAsType(source, R.id.tv9999999, "field 'tv9999999'", TextView.class);
    target.ivQiang = Utils.findRequiredViewAsType(source, R.id.iv_qiang, "field 'ivQiang'", ImageView.class);
    target.ll_kc_jz = Utils.findRequiredViewAsType(source, R.id.ll_kc_jz, "field 'll_kc_jz'", LinearLayout.class);
    target.ll_home_logo = Utils.findRequiredViewAsType(source, R.id.ll_home_logo, "field 'll_home_logo'", LinearLayout.class);
    // tvGetAddress is the only view wired to getCar, and tvBackAddress the only one wired to
    // backCar. Each handler receives the clicked View.
    view = Utils.findRequiredView(source, R.id.tv_get_address, "field 'tvGetAddress' and method 'getCar'");
    target.tvGetAddress = Utils.castView(view, R.id.tv_get_address, "field 'tvGetAddress'", TextView.class);
    tvGetAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getCar(v);
      }
    });
    // The handler here takes no arguments, so doClick drops v. ll_search is the name of both the
    // fragment field and the handler method, and the description string records both.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'll_search'");
    target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    llSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_search();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_address, "field 'tvBackAddress' and method 'backCar'");
    target.tvBackAddress = Utils.castView(view, R.id.tv_back_address, "field 'tvBackAddress'", TextView.class);
    tvBackAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backCar(v);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ConvenientBanner.class);
    target.textSwitcher = Utils.findRequiredViewAsType(source, R.id.textSwitcher, "field 'textSwitcher'", TextSwitcher.class);
    // dwQx also takes no argument, so only the fact of the click reaches the fragment.
    view = Utils.findRequiredView(source, R.id.iv_dw_qx, "field 'iv_dw_qx' and method 'dwQx'");
    target.iv_dw_qx = Utils.castView(view, R.id.iv_dw_qx, "field 'iv_dw_qx'", ImageView.class);
    ivDwQxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dwQx();
      }
    });
    // CornerFrameLayout comes from this app's views package. The lookup fails unless the layout
    // inflates that class, or a subclass of it, at this id.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", CornerFrameLayout.class);
    target.recyclerViewPul = Utils.findRequiredViewAsType(source, R.id.recyclerView_pul, "field 'recyclerViewPul'", RecyclerView.class);
    target.ll_qiang_quan = Utils.findRequiredViewAsType(source, R.id.ll_qiang_quan, "field 'll_qiang_quan'", LinearLayout.class);
    target.banner_sed_kou = Utils.findRequiredViewAsType(source, R.id.banner_sed_kou, "field 'banner_sed_kou'", ImageView.class);
    target.banner_sed_kou_1 = Utils.findRequiredViewAsType(source, R.id.banner_sed_kou_1, "field 'banner_sed_kou_1'", ImageView.class);
    // From here on, views get a listener but no fragment field, so the description mentions only
    // the method. This object's ClickView field is the only reference to each of them kept in this
    // class.
    view = Utils.findRequiredView(source, R.id.rl_btn_select, "method 'carSelect'");
    rlBtnSelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.carSelect(v);
      }
    });
    // ll_hb shares carSelect with rl_btn_select, so carSelect sees either view and can tell them
    // apart only by the View passed in.
    view = Utils.findRequiredView(source, R.id.ll_hb, "method 'carSelect'");
    llHbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.carSelect(v);
      }
    });
    // ll_time_end and ll_time_start both route to the shared onClick. Each listener sits on its
    // own view, so the order of these blocks does not affect which handler a tap reaches.
    view = Utils.findRequiredView(source, R.id.ll_time_end, "method 'onClick'");
    llTimeEndClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time_start, "method 'onClick'");
    llTimeStartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order, "method 'onClick'");
    rlOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The blocks that follow repeat the same onClick wiring, one id at a time. Only the id and the
    // ClickView field they fill differ.
    view = Utils.findRequiredView(source, R.id.ll_home_gzh, "method 'onClick'");
    llHomeGzhClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_flzq, "method 'onClick'");
    llFlzqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_thcz, "method 'onClick'");
    llThczClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zczn, "method 'onClick'");
    llZcznClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lxzj, "method 'onClick'");
    llLxzjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhinan, "method 'onClick'");
    llZhinanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_lxzj, "method 'onClick'");
    ivLxzjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the last of the twelve onClick sources. A new one needs a matching ClickView field
    // and a matching pair of lines in unbind; otherwise its listener stays attached after unbind.
    view = Utils.findRequiredView(source, R.id.ll_home_hyqy, "method 'onClick'");
    llHomeHyqyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Detaches the fragment in two passes. First, every fragment field the constructor set is
   * nulled. Then every listener is removed and its holder dropped.
   */
  @Override
  public void unbind() {
    // Read into a local first, so the fields below can still be cleared through it after
    // this.target is nulled.
    HomeShortRentalFragment target = this.target;
    // A second call finds null here and throws, so each binding must be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so this binding stops pointing at the fragment even though the listeners are
    // only removed in the second pass.
    this.target = null;

    // After these assignments the fragment must not read any of these fields. Each one is null,
    // and calling a method through it would throw NullPointerException.
    target.rl_1010 = null;
    target.ll_qq = null;
    target.ll_lia = null;
    target.ll_sed = null;
    target.rl_list_date = null;
    target.tv_text_0 = null;
    target.tv_text_1 = null;
    target.tv_h = null;
    target.tv_m = null;
    target.tv_s = null;
    target.t_88_1 = null;
    target.t_99_1 = null;
    target.ll_zz_q = null;
    target.iv_88 = null;
    target.iv_99 = null;
    target.iv_1010 = null;
    target.tv_date_88 = null;
    target.tv_date_88_1 = null;
    target.tv_date_99_1 = null;
    target.tv_date_99 = null;
    target.tv_date_1010 = null;
    target.tv_date_1010_1 = null;
    target.tv_text_1010 = null;
    target.tv_text_88 = null;
    target.tv_text_99 = null;
    target.t_88 = null;
    target.t_99 = null;
    target.t_1010 = null;
    target.rl_88 = null;
    target.rl_99 = null;
    target.iv_qw = null;
    target.iv_sy = null;
    target.tv_num = null;
    target.tv_c_type = null;
    target.tv_ms = null;
    target.tv_c_name = null;
    target.tv_xz = null;
    target.iv_image_tsl = null;
    target.swDifferent = null;
    target.iv_three_1 = null;
    target.iv_three_2 = null;
    target.iv_bottom_pic = null;
    target.iv_yd_money = null;
    target.tv_yd_money = null;
    target.tv_kc_text = null;
    target.iv_go_car = null;
    target.view_bottom = null;
    target.v_two = null;
    target.v_three = null;
    target.iv_image_0 = null;
    target.iv_image_1 = null;
    target.iv_image_2 = null;
    target.iv_image_3 = null;
    target.iv_image_4 = null;
    target.image_view_1 = null;
    target.image_view_2 = null;
    target.indicatorContainer = null;
    target.indicatorContainerYf = null;
    target.ll_t1 = null;
    target.ll_yd_money = null;
    target.ll_return = null;
    target.ll1 = null;
    // The clickable fields such as ll_day and ll_city are nulled here as well, but their listeners
    // stay attached until the second pass below.
    target.ll_day = null;
    target.llCenter = null;
    target.ll_city = null;
    target.ll_back_city = null;
    target.rl_mh = null;
    target.ll2 = null;
    target.banner = null;
    target.ivBannerBg1 = null;
    target.tvCity = null;
    target.tv_yd = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tvBackCity = null;
    target.mTvSelectedTime = null;
    target.mTvSelectedTime2 = null;
    target.tvWeekend1 = null;
    target.tvWeekend2 = null;
    target.tvTime1 = null;
    target.tvTime2 = null;
    target.tvDay = null;
    target.tv_t_day = null;
    target.view_pbl = null;
    target.tv_get_car_city = null;
    target.tv_get_car_city_1 = null;
    target.tv_get_car_city_2 = null;
    target.tv_get_car_city_4 = null;
    target.tv_back_car_city = null;
    target.tv_back_car_city_1 = null;
    target.ivGetAddress = null;
    target.ivBackAddress = null;
    target.fg_left = null;
    target.fg_right = null;
    target.iv_mh = null;
    target.switchGetAddress = null;
    target.switchBackAddress = null;
    target.tv9999999 = null;
    target.ivQiang = null;
    target.ll_kc_jz = null;
    target.ll_home_logo = null;
    target.tvGetAddress = null;
    target.ll_search = null;
    target.tvBackAddress = null;
    target.viewPager = null;
    target.textSwitcher = null;
    target.iv_dw_qx = null;
    target.frameLayout = null;
    target.recyclerViewPul = null;
    target.ll_qiang_quan = null;
    target.banner_sed_kou = null;
    target.banner_sed_kou_1 = null;

    // Listeners are removed through the saved holders, not through the fragment fields. Those
    // fields are already null, and several clickable views never had a fragment field.
    llDayClickView.setOnClickListener(null);
    llDayClickView = null;
    llCityClickView.setOnClickListener(null);
    llCityClickView = null;
    llBackCityClickView.setOnClickListener(null);
    llBackCityClickView = null;
    ivGetAddressClickView.setOnClickListener(null);
    ivGetAddressClickView = null;
    ivBackAddressClickView.setOnClickListener(null);
    ivBackAddressClickView = null;
    tvGetAddressClickView.setOnClickListener(null);
    tvGetAddressClickView = null;
    llSearchClickView.setOnClickListener(null);
    llSearchClickView = null;
    tvBackAddressClickView.setOnClickListener(null);
    tvBackAddressClickView = null;
    ivDwQxClickView.setOnClickListener(null);
    ivDwQxClickView = null;
    // rlBtnSelectClickView and the holders after it are the only references to their views in this
    // class, so this pass is the only place their listeners can be cleared.
    rlBtnSelectClickView.setOnClickListener(null);
    rlBtnSelectClickView = null;
    llHbClickView.setOnClickListener(null);
    llHbClickView = null;
    llTimeEndClickView.setOnClickListener(null);
    llTimeEndClickView = null;
    llTimeStartClickView.setOnClickListener(null);
    llTimeStartClickView = null;
    rlOrderClickView.setOnClickListener(null);
    rlOrderClickView = null;
    llHomeGzhClickView.setOnClickListener(null);
    llHomeGzhClickView = null;
    llFlzqClickView.setOnClickListener(null);
    llFlzqClickView = null;
    llThczClickView.setOnClickListener(null);
    llThczClickView = null;
    llZcznClickView.setOnClickListener(null);
    llZcznClickView = null;
    llLxzjClickView.setOnClickListener(null);
    llLxzjClickView = null;
    llZhinanClickView.setOnClickListener(null);
    llZhinanClickView = null;
    ivLxzjClickView.setOnClickListener(null);
    ivLxzjClickView = null;
    // Nulling each holder after clearing its listener means this binding object no longer keeps
    // any of these views reachable, even if the object itself stays referenced.
    llHomeHyqyClickView.setOnClickListener(null);
    llHomeHyqyClickView = null;
  }
}
