/*
 * Connects a home-screen fragment to the views of its inflated layout and routes their clicks back
 * to it. The constructor takes the fragment and a root view, looks up each layout id under that
 * root, and assigns the result straight into the fragment's fields, checking the type where one is
 * named. Fifteen of the views also get click listeners that call a handler on the fragment; those
 * views are kept in this object's own fields, because the fragment field alone is not enough for
 * the ll_day_g view, which has no fragment field. The only state shared with the fragment is those
 * fields. A caller is expected to build this once per root view and call unbind exactly once
 * afterwards; a second unbind throws.
 */
package com.zentetec.mapleleaftrip.fragment;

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
import com.zentetec.mapleleaftrip.views.PullSedNestedScrollView;
import com.zentetec.mapleleaftrip.views.PullToRevealNestedScrollView;
import com.zentetec.mapleleaftrip.views.TelTextView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Holds the bound fragment plus one private reference per view that received a click listener, so
 * that unbind can detach every listener even after the fragment's own fields have been cleared.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set in the constructor and cleared by unbind. Its being null is how
   * unbind detects that bindings were already cleared.
   */
  private HomeFragment target;

  /**
   * This and the fields below are kept only so that unbind can remove the listener set on each
   * clickable view. One field exists per listener, and each pairs with the same-named id bound in
   * the constructor.
   */
  private View rlAddressDateView;

  private View btnSelectView;

  private View tvCityGView;

  private View tvBackCityGView;

  private View tvBackAddressGView;

  private View llTimeStartGView;

  private View llTimeEndGView;

  private View ivGetAddressGView;

  private View ivBackAddressGView;

  private View llOneView;

  private View llTwoView;

  private View llThreeView;

  private View tvGetAddressGView;

  private View rlCloseView;

  /**
   * Unlike the other listener views, ll_day_g has no fragment field at all. This field is
   * therefore the only reference through which its listener can be removed.
   */
  private View llDayGView;

  /**
   * Every lookup here is required: Utils.findRequiredView and findRequiredViewAsType throw if the
   * id is absent under source or the view is not of the requested class. So any id removed from,
   * or retyped in, the layout makes binding fail at once. The quoted description strings only feed
   * those error messages. The target parameter is final because each anonymous listener below
   * captures it.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so the same View object can be
    // cast into the field, stored for unbind, and given the listener.
    View view;
    target.guideView = Utils.findRequiredViewAsType(source, R.id.guide_pull_down, "field 'guideView'", TextView.class);
    target.tv_back_home = Utils.findRequiredViewAsType(source, R.id.tv_back_home, "field 'tv_back_home'", TextView.class);
    target.second_floor = Utils.findRequiredViewAsType(source, R.id.second_floor, "field 'second_floor'", LinearLayout.class);
    target.nl_sed = Utils.findRequiredViewAsType(source, R.id.nl_sed, "field 'nl_sed'", PullSedNestedScrollView.class);
    target.indicatorContainer = Utils.findRequiredViewAsType(source, R.id.indicatorContainer, "field 'indicatorContainer'", LinearLayout.class);
    target.iv_banner_mr_el = Utils.findRequiredViewAsType(source, R.id.iv_banner_mr_el, "field 'iv_banner_mr_el'", ImageView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.llMainBg = Utils.findRequiredViewAsType(source, R.id.ll_main_bg, "field 'llMainBg'", LinearLayout.class);
    target.slMain = Utils.findRequiredViewAsType(source, R.id.sl_main, "field 'slMain'", PullToRevealNestedScrollView.class);
    // Views with a click handler are fetched in two steps: first as a plain View, then cast with
    // Utils.castView, which checks the class and throws on a mismatch. The uncast reference is
    // what gets stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.rl_address_date, "field 'rl_address_date' and method 'rl_address_date'");
    target.rl_address_date = Utils.castView(view, R.id.rl_address_date, "field 'rl_address_date'", RelativeLayout.class);
    rlAddressDateView = view;
    // DebouncingOnClickListener routes the click to doClick only while its shared enabled flag is
    // set. It clears the flag on a click and re-enables on a later main-thread post, so two rapid
    // taps, even on different bound views, produce one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler here takes no parameter, so the clicked view is not passed on; every other
        // handler in this class receives it.
        target.rl_address_date();
      }
    });
    target.tv_get_car_address_single = Utils.findRequiredViewAsType(source, R.id.tv_get_car_address_single, "field 'tv_get_car_address_single'", TextView.class);
    target.tv_back_car_address_single = Utils.findRequiredViewAsType(source, R.id.tv_back_car_address_single, "field 'tv_back_car_address_single'", TextView.class);
    target.tv_day_single = Utils.findRequiredViewAsType(source, R.id.tv_day_single, "field 'tv_day_single'", TextView.class);
    target.iv_pz_type = Utils.findRequiredViewAsType(source, R.id.iv_pz_type, "field 'iv_pz_type'", ImageView.class);
    target.tv_tian = Utils.findRequiredViewAsType(source, R.id.tv_tian, "field 'tv_tian'", TextView.class);
    target.tv_get_car_time = Utils.findRequiredViewAsType(source, R.id.tv_get_car_time, "field 'tv_get_car_time'", TextView.class);
    target.tv_back_car_time = Utils.findRequiredViewAsType(source, R.id.tv_back_car_time, "field 'tv_back_car_time'", TextView.class);
    // btn_select is cast to TextView for the field, while the handler onClickG receives the raw
    // clicked View.
    view = Utils.findRequiredView(source, R.id.btn_select, "field 'btn_select' and method 'onClickG'");
    target.btn_select = Utils.castView(view, R.id.btn_select, "field 'btn_select'", TextView.class);
    btnSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, here always btn_select, since this listener instance is attached
        // to that one view only.
        target.onClickG(p0);
      }
    });
    target.iv_peng_88 = Utils.findRequiredViewAsType(source, R.id.iv_peng_88, "field 'iv_peng_88'", ImageView.class);
    target.iv_peng_99 = Utils.findRequiredViewAsType(source, R.id.iv_peng_99, "field 'iv_peng_99'", ImageView.class);
    target.iv_peng_1010 = Utils.findRequiredViewAsType(source, R.id.iv_peng_1010, "field 'iv_peng_1010'", ImageView.class);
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
    target.rl_1010 = Utils.findRequiredViewAsType(source, R.id.rl_1010, "field 'rl_1010'", RelativeLayout.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_c_type = Utils.findRequiredViewAsType(source, R.id.tv_c_type, "field 'tv_c_type'", TextView.class);
    target.tv_ms = Utils.findRequiredViewAsType(source, R.id.tv_ms, "field 'tv_ms'", TextView.class);
    target.tv_c_name = Utils.findRequiredViewAsType(source, R.id.tv_c_name, "field 'tv_c_name'", TextView.class);
    target.tv_xz = Utils.findRequiredViewAsType(source, R.id.tv_xz, "field 'tv_xz'", TextView.class);
    // tv_get_car_city_g and tv_get_car_address_g are bound as fields only, with no listener; they
    // differ from the clickable tv_city_g and tv_get_address_g ids bound elsewhere.
    target.tv_get_car_city_g = Utils.findRequiredViewAsType(source, R.id.tv_get_car_city_g, "field 'tv_get_car_city_g'", TextView.class);
    target.tvGetCarAddressG = Utils.findRequiredViewAsType(source, R.id.tv_get_car_address_g, "field 'tvGetCarAddressG'", TextView.class);
    // tv_city_g and tv_back_city_g below both call selectCityG. Each passes the clicked view, so
    // that handler must tell pickup from return by p0, for example by its id.
    view = Utils.findRequiredView(source, R.id.tv_city_g, "field 'tvCityG' and method 'selectCityG'");
    target.tvCityG = Utils.castView(view, R.id.tv_city_g, "field 'tvCityG'", TextView.class);
    tvCityGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCityG(p0);
      }
    });
    target.swDifferentG = Utils.findRequiredViewAsType(source, R.id.sw_different_g, "field 'swDifferentG'", Switch.class);
    target.tv_back_car_city_g = Utils.findRequiredViewAsType(source, R.id.tv_back_car_city_g, "field 'tv_back_car_city_g'", TextView.class);
    target.tvBackCarAddressG = Utils.findRequiredViewAsType(source, R.id.tv_back_car_address_g, "field 'tvBackCarAddressG'", TextView.class);
    // Second view routed to selectCityG; p0 here is the tv_back_city_g view.
    view = Utils.findRequiredView(source, R.id.tv_back_city_g, "field 'tvBackCityG' and method 'selectCityG'");
    target.tvBackCityG = Utils.castView(view, R.id.tv_back_city_g, "field 'tvBackCityG'", TextView.class);
    tvBackCityGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCityG(p0);
      }
    });
    // Only tv_back_address_g is routed to backCarG; tv_back_car_address_g, bound just above as a
    // field, has no listener.
    view = Utils.findRequiredView(source, R.id.tv_back_address_g, "field 'tvBackAddressG' and method 'backCarG'");
    target.tvBackAddressG = Utils.castView(view, R.id.tv_back_address_g, "field 'tvBackAddressG'", TextView.class);
    tvBackAddressGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backCarG(p0);
      }
    });
    target.ivBackAddressSsG = Utils.findRequiredViewAsType(source, R.id.iv_back_address_ss_g, "field 'ivBackAddressSsG'", ImageView.class);
    target.llReturnG = Utils.findRequiredViewAsType(source, R.id.ll_return_g, "field 'llReturnG'", LinearLayout.class);
    target.tvYdMoneyG = Utils.findRequiredViewAsType(source, R.id.tv_yd_money_g, "field 'tvYdMoneyG'", TextView.class);
    // mTvSelectedTimeG and mTvSelectedTime2G are checked against the custom TelTextView class. A
    // plain TextView in the layout at these ids would make binding throw.
    target.mTvSelectedTimeG = Utils.findRequiredViewAsType(source, R.id.tv_selected_time_g, "field 'mTvSelectedTimeG'", TelTextView.class);
    target.tvWeekend1G = Utils.findRequiredViewAsType(source, R.id.tv_weekend1_g, "field 'tvWeekend1G'", TextView.class);
    target.tvTime1G = Utils.findRequiredViewAsType(source, R.id.tv_time1_g, "field 'tvTime1G'", TextView.class);
    // ll_time_start_g, ll_time_end_g and ll_day_g all share the onClick handler. That handler
    // receives the clicked view as its only clue to which of the three was pressed.
    view = Utils.findRequiredView(source, R.id.ll_time_start_g, "field 'llTimeStartG' and method 'onClick'");
    target.llTimeStartG = Utils.castView(view, R.id.ll_time_start_g, "field 'llTimeStartG'", LinearLayout.class);
    llTimeStartGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDayG = Utils.findRequiredViewAsType(source, R.id.tv_day_g, "field 'tvDayG'", TextView.class);
    target.mTvSelectedTime2G = Utils.findRequiredViewAsType(source, R.id.tv_selected_time2_g, "field 'mTvSelectedTime2G'", TelTextView.class);
    target.tvWeekend2G = Utils.findRequiredViewAsType(source, R.id.tv_weekend2_g, "field 'tvWeekend2G'", TextView.class);
    target.tv_text_wz = Utils.findRequiredViewAsType(source, R.id.tv_text_wz, "field 'tv_text_wz'", TextView.class);
    target.tvTime2G = Utils.findRequiredViewAsType(source, R.id.tv_time2_g, "field 'tvTime2G'", TextView.class);
    // Second of the three onClick views; it also keeps a fragment field, llTimeEndG.
    view = Utils.findRequiredView(source, R.id.ll_time_end_g, "field 'llTimeEndG' and method 'onClick'");
    target.llTimeEndG = Utils.castView(view, R.id.ll_time_end_g, "field 'llTimeEndG'", LinearLayout.class);
    llTimeEndGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_sed_image = Utils.findRequiredViewAsType(source, R.id.rl_sed_image, "field 'rl_sed_image'", RelativeLayout.class);
    // The handler getSwtichG takes an ImageView, so the click parameter goes through
    // Utils.castParam. That call checks the class and throws if it does not match. Here p0 is the
    // same view already cast to ImageView on the line below, so the check passes.
    view = Utils.findRequiredView(source, R.id.iv_get_address_g, "field 'ivGetAddressG' and method 'getSwtichG'");
    target.ivGetAddressG = Utils.castView(view, R.id.iv_get_address_g, "field 'ivGetAddressG'", ImageView.class);
    ivGetAddressGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The numeric arguments to castParam only identify the parameter positions for its error
        // message if the cast fails.
        target.getSwtichG(Utils.castParam(p0, "doClick", 0, "getSwtichG", 0, ImageView.class));
      }
    });
    target.switchGetAddressG = Utils.findRequiredViewAsType(source, R.id.switch_get_address_g, "field 'switchGetAddressG'", Switch.class);
    target.tv1G = Utils.findRequiredViewAsType(source, R.id.tv_1_g, "field 'tv1G'", TextView.class);
    target.ll1G = Utils.findRequiredViewAsType(source, R.id.ll_1_g, "field 'll1G'", LinearLayout.class);
    // Same pattern as iv_get_address_g: the back-address image is passed to backSwtichG as an
    // ImageView via castParam.
    view = Utils.findRequiredView(source, R.id.iv_back_address_g, "field 'ivBackAddressG' and method 'backSwtichG'");
    target.ivBackAddressG = Utils.castView(view, R.id.iv_back_address_g, "field 'ivBackAddressG'", ImageView.class);
    ivBackAddressGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backSwtichG(Utils.castParam(p0, "doClick", 0, "backSwtichG", 0, ImageView.class));
      }
    });
    target.switchBackAddressG = Utils.findRequiredViewAsType(source, R.id.switch_back_address_g, "field 'switchBackAddressG'", Switch.class);
    target.tv2G = Utils.findRequiredViewAsType(source, R.id.tv_2_g, "field 'tv2G'", TextView.class);
    target.ll2G = Utils.findRequiredViewAsType(source, R.id.ll_2_g, "field 'll2G'", LinearLayout.class);
    // ll_one, ll_two and ll_three are cast to RelativeLayout, despite the ll prefix, and share
    // onClickCpx. The handler distinguishes them by the clicked view.
    view = Utils.findRequiredView(source, R.id.ll_one, "field 'llOne' and method 'onClickCpx'");
    target.llOne = Utils.castView(view, R.id.ll_one, "field 'llOne'", RelativeLayout.class);
    llOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCpx(p0);
      }
    });
    // Second onClickCpx view; like the others, it gets its own listener instance and its own
    // unbind field.
    view = Utils.findRequiredView(source, R.id.ll_two, "field 'llTwo' and method 'onClickCpx'");
    target.llTwo = Utils.castView(view, R.id.ll_two, "field 'llTwo'", RelativeLayout.class);
    llTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCpx(p0);
      }
    });
    // Third onClickCpx view.
    view = Utils.findRequiredView(source, R.id.ll_three, "field 'llThree' and method 'onClickCpx'");
    target.llThree = Utils.castView(view, R.id.ll_three, "field 'llThree'", RelativeLayout.class);
    llThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCpx(p0);
      }
    });
    // Bound with findRequiredView and no type argument, so any View subclass at view1 is accepted
    // and only its presence is checked.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.rl_tab_main = Utils.findRequiredViewAsType(source, R.id.rl_tab_main, "field 'rl_tab_main'", RelativeLayout.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", RelativeLayout.class);
    target.iv_cjk = Utils.findRequiredViewAsType(source, R.id.iv_cjk, "field 'iv_cjk'", ImageView.class);
    target.iv_qb = Utils.findRequiredViewAsType(source, R.id.iv_qb, "field 'iv_qb'", ImageView.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.ivOne1 = Utils.findRequiredViewAsType(source, R.id.iv_one1, "field 'ivOne1'", ImageView.class);
    target.pullImage = Utils.findRequiredViewAsType(source, R.id.pull_image, "field 'pullImage'", ImageView.class);
    target.iv_login = Utils.findRequiredViewAsType(source, R.id.iv_login, "field 'iv_login'", ImageView.class);
    target.ivQiang = Utils.findRequiredViewAsType(source, R.id.iv_qiang, "field 'ivQiang'", ImageView.class);
    target.iv_qw = Utils.findRequiredViewAsType(source, R.id.iv_qw, "field 'iv_qw'", ImageView.class);
    target.iv_sy = Utils.findRequiredViewAsType(source, R.id.iv_sy, "field 'iv_sy'", ImageView.class);
    target.iv_gm = Utils.findRequiredViewAsType(source, R.id.iv_gm, "field 'iv_gm'", ImageView.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.ivTwo1 = Utils.findRequiredViewAsType(source, R.id.iv_two1, "field 'ivTwo1'", ImageView.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    // tv_get_address_g is the clickable view that calls getCarG, separate from the
    // tv_get_car_address_g field bound earlier without a listener.
    view = Utils.findRequiredView(source, R.id.tv_get_address_g, "field 'tvGetAddressG' and method 'getCarG'");
    target.tvGetAddressG = Utils.castView(view, R.id.tv_get_address_g, "field 'tvGetAddressG'", TextView.class);
    tvGetAddressGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCarG(p0);
      }
    });
    target.tv_yd = Utils.findRequiredViewAsType(source, R.id.tv_yd, "field 'tv_yd'", TextView.class);
    target.tv_yhq_gd = Utils.findRequiredViewAsType(source, R.id.tv_yhq_gd, "field 'tv_yhq_gd'", TextView.class);
    target.tv_text_1 = Utils.findRequiredViewAsType(source, R.id.tv_text_1, "field 'tv_text_1'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_wz = Utils.findRequiredViewAsType(source, R.id.tv_wz, "field 'tv_wz'", TextView.class);
    // The field is named rlSelectLayout but is bound to id ll_select_layout and typed as
    // LinearLayout; the id and class here are what must match the layout.
    target.rlSelectLayout = Utils.findRequiredViewAsType(source, R.id.ll_select_layout, "field 'rlSelectLayout'", LinearLayout.class);
    // The close handler receives the clicked view; only rl_close is routed to it.
    view = Utils.findRequiredView(source, R.id.rl_close, "field 'rlClose' and method 'close'");
    target.rlClose = Utils.castView(view, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
    rlCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    target.rl_list_date = Utils.findRequiredViewAsType(source, R.id.rl_list_date, "field 'rl_list_date'", RecyclerView.class);
    target.rl_list_ms = Utils.findRequiredViewAsType(source, R.id.rl_list_ms, "field 'rl_list_ms'", RecyclerView.class);
    target.rl_list_city = Utils.findRequiredViewAsType(source, R.id.rl_list_city, "field 'rl_list_city'", RecyclerView.class);
    target.ll_sed = Utils.findRequiredViewAsType(source, R.id.ll_sed, "field 'll_sed'", RelativeLayout.class);
    target.rl_list_sxz = Utils.findRequiredViewAsType(source, R.id.rl_list_sxz, "field 'rl_list_sxz'", RecyclerView.class);
    target.rl_image_dong = Utils.findRequiredViewAsType(source, R.id.rl_image_dong, "field 'rl_image_dong'", RelativeLayout.class);
    // image_dong must be a GifImageView from the android-gif-drawable library, not a plain
    // ImageView, or the type check throws.
    target.image_dong = Utils.findRequiredViewAsType(source, R.id.image_dong, "field 'image_dong'", GifImageView.class);
    target.rl_list_yhq = Utils.findRequiredViewAsType(source, R.id.rl_list_yhq, "field 'rl_list_yhq'", RecyclerView.class);
    target.rl_list_hd = Utils.findRequiredViewAsType(source, R.id.rl_list_hd, "field 'rl_list_hd'", RecyclerView.class);
    // Like view1, this is checked for presence only, with no class requirement.
    target.view_select_layout = Utils.findRequiredView(source, R.id.view_select_layout, "field 'view_select_layout'");
    target.ll_zz_q = Utils.findRequiredViewAsType(source, R.id.ll_zz_q, "field 'll_zz_q'", LinearLayout.class);
    target.ll_lia = Utils.findRequiredViewAsType(source, R.id.ll_lia, "field 'll_lia'", LinearLayout.class);
    target.rl_ms_hd = Utils.findRequiredViewAsType(source, R.id.rl_ms_hd, "field 'rl_ms_hd'", RelativeLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.ll_bar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'll_bar'", LinearLayout.class);
    target.iv_bar = Utils.findRequiredViewAsType(source, R.id.iv_bar, "field 'iv_bar'", ImageView.class);
    target.ll_hd = Utils.findRequiredViewAsType(source, R.id.ll_hd, "field 'll_hd'", LinearLayout.class);
    target.iv_image_hd = Utils.findRequiredViewAsType(source, R.id.iv_image_hd, "field 'iv_image_hd'", ImageView.class);
    target.iv_sxz = Utils.findRequiredViewAsType(source, R.id.iv_sxz, "field 'iv_sxz'", ImageView.class);
    target.iv_ms = Utils.findRequiredViewAsType(source, R.id.iv_ms, "field 'iv_ms'", ImageView.class);
    target.iv_ms_zx = Utils.findRequiredViewAsType(source, R.id.iv_ms_zx, "field 'iv_ms_zx'", ImageView.class);
    target.iv_hd = Utils.findRequiredViewAsType(source, R.id.iv_hd, "field 'iv_hd'", ImageView.class);
    target.tv_hd_text = Utils.findRequiredViewAsType(source, R.id.tv_hd_text, "field 'tv_hd_text'", TextView.class);
    target.tv_sxz_text = Utils.findRequiredViewAsType(source, R.id.tv_sxz_text, "field 'tv_sxz_text'", TextView.class);
    target.tv_ms_text = Utils.findRequiredViewAsType(source, R.id.tv_ms_text, "field 'tv_ms_text'", TextView.class);
    // banner_sed must be a ConvenientBanner from the convenientbanner library.
    target.banner_sed = Utils.findRequiredViewAsType(source, R.id.banner_sed, "field 'banner_sed'", ConvenientBanner.class);
    target.ll_qq = Utils.findRequiredViewAsType(source, R.id.ll_qq, "field 'll_qq'", LinearLayout.class);
    target.ll_main_ms = Utils.findRequiredViewAsType(source, R.id.ll_main_ms, "field 'll_main_ms'", LinearLayout.class);
    target.tv_text_0 = Utils.findRequiredViewAsType(source, R.id.tv_text_0, "field 'tv_text_0'", TextView.class);
    target.tv_h = Utils.findRequiredViewAsType(source, R.id.tv_h, "field 'tv_h'", TextView.class);
    target.tv_m = Utils.findRequiredViewAsType(source, R.id.tv_m, "field 'tv_m'", TextView.class);
    target.tv_s = Utils.findRequiredViewAsType(source, R.id.tv_s, "field 'tv_s'", TextView.class);
    target.iv_hd_zx = Utils.findRequiredViewAsType(source, R.id.iv_hd_zx, "field 'iv_hd_zx'", ImageView.class);
    target.iv_sxz_zx = Utils.findRequiredViewAsType(source, R.id.iv_sxz_zx, "field 'iv_sxz_zx'", ImageView.class);
    target.rl_ms = Utils.findRequiredViewAsType(source, R.id.rl_ms, "field 'rl_ms'", RelativeLayout.class);
    target.rl_hd = Utils.findRequiredViewAsType(source, R.id.rl_hd, "field 'rl_hd'", RelativeLayout.class);
    target.rl_szx = Utils.findRequiredViewAsType(source, R.id.rl_szx, "field 'rl_szx'", RelativeLayout.class);
    target.t_88_1 = Utils.findRequiredViewAsType(source, R.id.t_88_1, "field 't_88_1'", TextView.class);
    target.t_99_1 = Utils.findRequiredViewAsType(source, R.id.t_99_1, "field 't_99_1'", TextView.class);
    // The field llView is bound to the lowercase id llview; the id constant, not the field name,
    // must match the layout.
    target.llView = Utils.findRequiredViewAsType(source, R.id.llview, "field 'llView'", LinearLayout.class);
    target.ll_sxz = Utils.findRequiredViewAsType(source, R.id.ll_sxz, "field 'll_sxz'", LinearLayout.class);
    // The description names only a method, because ll_day_g is bound for its click alone: nothing
    // is assigned to the fragment. The View is kept solely in llDayGView.
    view = Utils.findRequiredView(source, R.id.ll_day_g, "method 'onClick'");
    llDayGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Tears down what the constructor set up, in two phases: first the fragment's view fields, then
   * the listeners through this object's own fields. The fragment must not read any bound field
   * after this call, since all are null.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the fragment fields are reset.
    HomeFragment target = this.target;
    // Guard against a second unbind: the field is cleared just below, so the first call succeeds
    // and any later call throws here instead of nulling fields that may have been rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown, so even if a later line threw, a repeat call would
    // still be rejected.
    this.target = null;

    // Nulling every bound field drops the fragment's references into the old view hierarchy. The
    // list covers the same fields the constructor set; ll_day_g has none. A field added to the
    // constructor and not here would keep its view reachable.
    target.guideView = null;
    target.tv_back_home = null;
    target.second_floor = null;
    target.nl_sed = null;
    target.indicatorContainer = null;
    target.iv_banner_mr_el = null;
    target.frameLayout = null;
    target.llMainBg = null;
    target.slMain = null;
    target.rl_address_date = null;
    target.tv_get_car_address_single = null;
    target.tv_back_car_address_single = null;
    target.tv_day_single = null;
    target.iv_pz_type = null;
    target.tv_tian = null;
    target.tv_get_car_time = null;
    target.tv_back_car_time = null;
    target.btn_select = null;
    target.iv_peng_88 = null;
    target.iv_peng_99 = null;
    target.iv_peng_1010 = null;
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
    target.rl_1010 = null;
    target.tv_num = null;
    target.tv_c_type = null;
    target.tv_ms = null;
    target.tv_c_name = null;
    target.tv_xz = null;
    target.tv_get_car_city_g = null;
    target.tvGetCarAddressG = null;
    target.tvCityG = null;
    target.swDifferentG = null;
    target.tv_back_car_city_g = null;
    target.tvBackCarAddressG = null;
    target.tvBackCityG = null;
    target.tvBackAddressG = null;
    target.ivBackAddressSsG = null;
    target.llReturnG = null;
    target.tvYdMoneyG = null;
    target.mTvSelectedTimeG = null;
    target.tvWeekend1G = null;
    target.tvTime1G = null;
    target.llTimeStartG = null;
    target.tvDayG = null;
    target.mTvSelectedTime2G = null;
    target.tvWeekend2G = null;
    target.tv_text_wz = null;
    target.tvTime2G = null;
    target.llTimeEndG = null;
    target.rl_sed_image = null;
    target.ivGetAddressG = null;
    target.switchGetAddressG = null;
    target.tv1G = null;
    target.ll1G = null;
    target.ivBackAddressG = null;
    target.switchBackAddressG = null;
    target.tv2G = null;
    target.ll2G = null;
    target.llOne = null;
    target.llTwo = null;
    target.llThree = null;
    // view1 and view_select_layout were bound as plain View and are cleared like the typed fields.
    target.view1 = null;
    target.rl_tab_main = null;
    target.rl_title = null;
    target.btn_back = null;
    target.iv_cjk = null;
    target.iv_qb = null;
    target.ivOne = null;
    target.ivOne1 = null;
    target.pullImage = null;
    target.iv_login = null;
    target.ivQiang = null;
    target.iv_qw = null;
    target.iv_sy = null;
    target.iv_gm = null;
    target.ivTwo = null;
    target.ivTwo1 = null;
    target.ivThree = null;
    target.tvGetAddressG = null;
    target.tv_yd = null;
    target.tv_yhq_gd = null;
    target.tv_text_1 = null;
    target.tv_title = null;
    target.tv_wz = null;
    target.rlSelectLayout = null;
    target.rlClose = null;
    target.rl_list_date = null;
    target.rl_list_ms = null;
    target.rl_list_city = null;
    target.ll_sed = null;
    target.rl_list_sxz = null;
    target.rl_image_dong = null;
    target.image_dong = null;
    target.rl_list_yhq = null;
    target.rl_list_hd = null;
    target.view_select_layout = null;
    target.ll_zz_q = null;
    target.ll_lia = null;
    target.rl_ms_hd = null;
    target.ll_no_data = null;
    target.ll_bar = null;
    target.iv_bar = null;
    target.ll_hd = null;
    target.iv_image_hd = null;
    target.iv_sxz = null;
    target.iv_ms = null;
    target.iv_ms_zx = null;
    target.iv_hd = null;
    target.tv_hd_text = null;
    target.tv_sxz_text = null;
    target.tv_ms_text = null;
    target.banner_sed = null;
    target.ll_qq = null;
    target.ll_main_ms = null;
    target.tv_text_0 = null;
    target.tv_h = null;
    target.tv_m = null;
    target.tv_s = null;
    target.iv_hd_zx = null;
    target.iv_sxz_zx = null;
    target.rl_ms = null;
    target.rl_hd = null;
    target.rl_szx = null;
    target.t_88_1 = null;
    target.t_99_1 = null;
    target.llView = null;
    // Last fragment field; from here on only this object's listener references remain.
    target.ll_sxz = null;

    // Each anonymous listener captured the final target parameter. While a listener stays on its
    // view, that view keeps the fragment reachable. Setting the listener to null breaks that link,
    // and nulling the field then releases the view from this object.
    rlAddressDateView.setOnClickListener(null);
    rlAddressDateView = null;
    btnSelectView.setOnClickListener(null);
    btnSelectView = null;
    tvCityGView.setOnClickListener(null);
    tvCityGView = null;
    tvBackCityGView.setOnClickListener(null);
    tvBackCityGView = null;
    tvBackAddressGView.setOnClickListener(null);
    tvBackAddressGView = null;
    llTimeStartGView.setOnClickListener(null);
    llTimeStartGView = null;
    llTimeEndGView.setOnClickListener(null);
    llTimeEndGView = null;
    // ivGetAddressGView and ivBackAddressGView hold the same views as the ImageView fields cleared
    // above, so they are the only references left here for removing those listeners.
    ivGetAddressGView.setOnClickListener(null);
    ivGetAddressGView = null;
    ivBackAddressGView.setOnClickListener(null);
    ivBackAddressGView = null;
    llOneView.setOnClickListener(null);
    llOneView = null;
    llTwoView.setOnClickListener(null);
    llTwoView = null;
    llThreeView.setOnClickListener(null);
    llThreeView = null;
    tvGetAddressGView.setOnClickListener(null);
    tvGetAddressGView = null;
    rlCloseView.setOnClickListener(null);
    rlCloseView = null;
    // ll_day_g is cleared only here; with no fragment field, this is its sole teardown step.
    llDayGView.setOnClickListener(null);
    llDayGView = null;
  }
}
