/*
 * Connects MainActivity's view fields and click handlers to the views of its layout, and undoes
 * that link on request. The constructor looks up each id under a root view and stores the typed
 * view into the matching MainActivity field. For each clickable id it also attaches a
 * DebouncingOnClickListener that forwards the click to a MainActivity method. Every view that gets
 * a listener is kept in a field of this class, because unbind must later detach those listeners.
 * unbind clears the MainActivity fields, then detaches and forgets the listener views, and may run
 * only once per instance. Any id missing from the layout, or bound to a view of another class,
 * makes the constructor throw before it finishes.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.views.ReboundScrollView;
import com.zentetec.mapleleaftrip.views.TelTextView;

/**
 * Implements ButterKnife's Unbinder so the owner can drop every binding made here with one call to
 * unbind.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind; a null value marks this binder as already
   * unbound.
   */
  private MainActivity target;

  /**
   * Listener views: each field of this kind keeps a view that got a click listener in the
   * constructor, so unbind can call setOnClickListener(null) on it. Where MainActivity also has a
   * field for that view, both hold the same object.
   */
  private View llPblSxView;

  /**
   * tvCityGView and tvBackCityGView hold views whose single listener calls two methods, so
   * clearing that one listener removes both handlers at once.
   */
  private View tvCityGView;

  private View tvBackCityGView;

  private View tvBackAddressGView;

  private View llTimeStartGView;

  private View llTimeEndGView;

  private View ivGetAddressGView;

  private View ivBackAddressGView;

  private View btnSelectView;

  private View llZhinanView;

  /**
   * The four banner container views and the four model container views that follow all share one
   * handler, onClickbanner.
   */
  private View llBanner1View;

  private View llBanner2View;

  private View llBanner3View;

  private View llBanner4View;

  private View llModel1View;

  private View llModel2View;

  private View llModel3View;

  private View llModel4View;

  private View llHbView;

  private View llFlzqView;

  private View llThczView;

  private View llZcznView;

  private View llLxzjView;

  private View llHomeHyqyView;

  private View rlAddressDateView;

  private View rlContactView;

  private View rlMyView;

  private View llDayView;

  private View llDayGView;

  private View rlOrderView;

  private View rlBtnSelectView;

  /**
   * ivFyactivityView and ivFyactivityCloseView both route their clicks to the shared onClick(View)
   * handler.
   */
  private View ivFyactivityView;

  private View ivFyactivityCloseView;

  private View llHomeGzhView;

  private View ivLxzjView;

  private View ivDwQxView;

  private View tvGetAddressView;

  private View tvGetAddressGView;

  private View tvBackAddressView;

  private View tvCityView;

  private View tvBackCityView;

  private View ivGetAddressView;

  private View ivBackAddressView;

  private View ivActivityDView;

  private View ivActivityBView;

  private View ivActivityCView;

  /**
   * rlCloseView is the same object as target.rlClose; unbind nulls the activity field and this
   * listener reference in separate blocks.
   */
  private View rlCloseView;

  /**
   * btn_info, tv_showmorecar and main_layout are bound only for their click handlers, so
   * btnInfoView, tvShowmorecarView and mainLayoutView are the only references this class keeps to
   * them; MainActivity gets no field for them here.
   */
  private View btnInfoView;

  private View tvShowmorecarView;

  private View mainLayoutView;

  /**
   * Binds against the activity's window decor view, so lookups search the whole window. The
   * content view must already be set; otherwise the first required id is not found and the call
   * throws.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds target to views found under source, in the order written. If one lookup throws, the
   * fields set before it stay assigned and the listeners already attached stay on their views,
   * because nothing here rolls them back.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Scratch reference reused for every view that gets a listener. Each listener block copies it
    // into a field of this class before the next lookup overwrites it.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // found view is not of the given class. The quoted text names the field in that error message.
    target.iv_member_lv = Utils.findRequiredViewAsType(source, R.id.iv_member_lv, "field 'iv_member_lv'", ImageView.class);
    // Bound as an ImageView, unlike swDifferentG further down, which is a Switch. The layout must
    // place a matching class at each id, or binding fails on this line.
    target.swDifferent = Utils.findRequiredViewAsType(source, R.id.sw_different, "field 'swDifferent'", ImageView.class);
    target.iv_three_1 = Utils.findRequiredViewAsType(source, R.id.iv_three_1, "field 'iv_three_1'", ImageView.class);
    target.iv_three_2 = Utils.findRequiredViewAsType(source, R.id.iv_three_2, "field 'iv_three_2'", ImageView.class);
    target.iv_bottom_pic = Utils.findRequiredViewAsType(source, R.id.iv_bottom_pic, "field 'iv_bottom_pic'", ImageView.class);
    target.iv_go_car = Utils.findRequiredViewAsType(source, R.id.iv_go_car, "field 'iv_go_car'", ImageView.class);
    target.iv_yd_money = Utils.findRequiredViewAsType(source, R.id.iv_yd_money, "field 'iv_yd_money'", ImageView.class);
    target.tv_yd_money = Utils.findRequiredViewAsType(source, R.id.tv_yd_money, "field 'tv_yd_money'", TextView.class);
    // findRequiredView does no cast, so these fields accept the found view whatever its concrete
    // class.
    target.view_bottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'view_bottom'");
    target.v_one = Utils.findRequiredView(source, R.id.v_one, "field 'v_one'");
    target.v_two = Utils.findRequiredView(source, R.id.v_two, "field 'v_two'");
    target.v_three = Utils.findRequiredView(source, R.id.v_three, "field 'v_three'");
    target.iv_my = Utils.findRequiredViewAsType(source, R.id.iv_my, "field 'iv_my'", ImageView.class);
    target.iv_contact = Utils.findRequiredViewAsType(source, R.id.iv_contact, "field 'iv_contact'", ImageView.class);
    target.tv_info_label = Utils.findRequiredViewAsType(source, R.id.tv_info_label, "field 'tv_info_label'", ImageView.class);
    target.iv_image_0 = Utils.findRequiredViewAsType(source, R.id.iv_image_0, "field 'iv_image_0'", ImageView.class);
    target.iv_image_1 = Utils.findRequiredViewAsType(source, R.id.iv_image_1, "field 'iv_image_1'", ImageView.class);
    target.iv_image_2 = Utils.findRequiredViewAsType(source, R.id.iv_image_2, "field 'iv_image_2'", ImageView.class);
    target.iv_image_3 = Utils.findRequiredViewAsType(source, R.id.iv_image_3, "field 'iv_image_3'", ImageView.class);
    target.iv_image_4 = Utils.findRequiredViewAsType(source, R.id.iv_image_4, "field 'iv_image_4'", ImageView.class);
    target.iv_image_huan = Utils.findRequiredViewAsType(source, R.id.iv_image_huan, "field 'iv_image_huan'", ImageView.class);
    target.image_view_1 = Utils.findRequiredViewAsType(source, R.id.image_view_1, "field 'image_view_1'", ImageView.class);
    target.image_view_2 = Utils.findRequiredViewAsType(source, R.id.image_view_2, "field 'image_view_2'", ImageView.class);
    // A view that is both a field and a click target is looked up in steps. findRequiredView
    // fetches it with a description naming both uses, castView then checks the class for the
    // field, and the untyped reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_pbl_sx, "field 'll_pbl_sx' and method 'll_pbl_sx'");
    target.ll_pbl_sx = Utils.castView(view, R.id.ll_pbl_sx, "field 'll_pbl_sx'", LinearLayout.class);
    llPblSxView = view;
    // DebouncingOnClickListener calls doClick only while its shared enabled flag is set. It then
    // clears the flag until a task posted on the clicked view sets it again, so a second click
    // arriving in the same frame is dropped, on this view or on any other view using such a
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures the final constructor parameter target, not the field.
        // It therefore keeps the activity reachable until unbind removes the listener from the
        // view.
        target.ll_pbl_sx(v);
      }
    });
    // Lookups after a listener is attached continue in order. When several ids are missing, this
    // order only decides which id the thrown error names.
    target.iv_image_qu = Utils.findRequiredViewAsType(source, R.id.iv_image_qu, "field 'iv_image_qu'", ImageView.class);
    target.tv_get_car_city_g = Utils.findRequiredViewAsType(source, R.id.tv_get_car_city_g, "field 'tv_get_car_city_g'", TextView.class);
    target.tvGetCarAddressG = Utils.findRequiredViewAsType(source, R.id.tv_get_car_address_g, "field 'tvGetCarAddressG'", TextView.class);
    // tv_city_g is wired to two MainActivity methods. The description lists both, so a missing id
    // reports every binding that depends on it.
    view = Utils.findRequiredView(source, R.id.tv_city_g, "field 'tvCityG', method 'selectCityG', and method 'onClickG'");
    target.tvCityG = Utils.castView(view, R.id.tv_city_g, "field 'tvCityG'", TextView.class);
    tvCityGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both handlers run on the same click, selectCityG first and then onClickG. If selectCityG
        // throws, onClickG is not reached for that click.
        target.selectCityG(v);
        target.onClickG(v);
      }
    });
    // swDifferentG is typed as the platform android.widget.Switch, so the layout must use that
    // class or a subclass at sw_different_g.
    target.swDifferentG = Utils.findRequiredViewAsType(source, R.id.sw_different_g, "field 'swDifferentG'", Switch.class);
    target.tv_back_car_city_g = Utils.findRequiredViewAsType(source, R.id.tv_back_car_city_g, "field 'tv_back_car_city_g'", TextView.class);
    target.tvBackCarAddressG = Utils.findRequiredViewAsType(source, R.id.tv_back_car_address_g, "field 'tvBackCarAddressG'", TextView.class);
    // Same pair of handlers as tv_city_g, so both city views reach selectCityG and then onClickG,
    // each receiving the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_back_city_g, "field 'tvBackCityG', method 'selectCityG', and method 'onClickG'");
    target.tvBackCityG = Utils.castView(view, R.id.tv_back_city_g, "field 'tvBackCityG'", TextView.class);
    tvBackCityGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectCityG(v);
        target.onClickG(v);
      }
    });
    // Clicks on this address view go only to backCarG.
    view = Utils.findRequiredView(source, R.id.tv_back_address_g, "field 'tvBackAddressG' and method 'backCarG'");
    target.tvBackAddressG = Utils.castView(view, R.id.tv_back_address_g, "field 'tvBackAddressG'", TextView.class);
    tvBackAddressGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backCarG(v);
      }
    });
    target.ivBackAddressSsG = Utils.findRequiredViewAsType(source, R.id.iv_back_address_ss_g, "field 'ivBackAddressSsG'", ImageView.class);
    target.llReturnG = Utils.findRequiredViewAsType(source, R.id.ll_return_g, "field 'llReturnG'", LinearLayout.class);
    target.tvYdMoneyG = Utils.findRequiredViewAsType(source, R.id.tv_yd_money_g, "field 'tvYdMoneyG'", TextView.class);
    // Typed as the project's TelTextView, so the layout must place that class, or a subclass, at
    // tv_selected_time_g.
    target.mTvSelectedTimeG = Utils.findRequiredViewAsType(source, R.id.tv_selected_time_g, "field 'mTvSelectedTimeG'", TelTextView.class);
    target.tvWeekend1G = Utils.findRequiredViewAsType(source, R.id.tv_weekend1_g, "field 'tvWeekend1G'", TextView.class);
    target.tvTime1G = Utils.findRequiredViewAsType(source, R.id.tv_time1_g, "field 'tvTime1G'", TextView.class);
    // The start and end time containers both forward to onClick(View), a handler shared with many
    // views further down. The View passed in is the only per-view value the listener supplies.
    view = Utils.findRequiredView(source, R.id.ll_time_start_g, "field 'llTimeStartG' and method 'onClick'");
    target.llTimeStartG = Utils.castView(view, R.id.ll_time_start_g, "field 'llTimeStartG'", LinearLayout.class);
    llTimeStartGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDayG = Utils.findRequiredViewAsType(source, R.id.tv_day_g, "field 'tvDayG'", TextView.class);
    target.mTvSelectedTime2G = Utils.findRequiredViewAsType(source, R.id.tv_selected_time2_g, "field 'mTvSelectedTime2G'", TelTextView.class);
    target.tvWeekend2G = Utils.findRequiredViewAsType(source, R.id.tv_weekend2_g, "field 'tvWeekend2G'", TextView.class);
    target.tvTime2G = Utils.findRequiredViewAsType(source, R.id.tv_time2_g, "field 'tvTime2G'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time_end_g, "field 'llTimeEndG' and method 'onClick'");
    target.llTimeEndG = Utils.castView(view, R.id.ll_time_end_g, "field 'llTimeEndG'", LinearLayout.class);
    llTimeEndGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // getSwtichG declares an ImageView parameter, so the listener's plain View argument has to go
    // through castParam before the call.
    view = Utils.findRequiredView(source, R.id.iv_get_address_g, "field 'ivGetAddressG' and method 'getSwtichG'");
    target.ivGetAddressG = Utils.castView(view, R.id.iv_get_address_g, "field 'ivGetAddressG'", ImageView.class);
    ivGetAddressGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam casts parameter 0 of doClick to the type of parameter 0 of getSwtichG. On a
        // mismatch it throws IllegalStateException naming both methods. Here the view is the one
        // castView already checked as an ImageView, so the cast holds.
        target.getSwtichG(Utils.castParam(v, "doClick", 0, "getSwtichG", 0, ImageView.class));
      }
    });
    // switchGetAddressG is only stored in the activity; this binder attaches no listener to it.
    target.switchGetAddressG = Utils.findRequiredViewAsType(source, R.id.switch_get_address_g, "field 'switchGetAddressG'", Switch.class);
    target.tv1G = Utils.findRequiredViewAsType(source, R.id.tv_1_g, "field 'tv1G'", TextView.class);
    target.ll1G = Utils.findRequiredViewAsType(source, R.id.ll_1_g, "field 'll1G'", LinearLayout.class);
    // Mirror of the binding above for the return side. backSwtichG receives the clicked view cast
    // to ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back_address_g, "field 'ivBackAddressG' and method 'backSwtichG'");
    target.ivBackAddressG = Utils.castView(view, R.id.iv_back_address_g, "field 'ivBackAddressG'", ImageView.class);
    ivBackAddressGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backSwtichG(Utils.castParam(v, "doClick", 0, "backSwtichG", 0, ImageView.class));
      }
    });
    target.switchBackAddressG = Utils.findRequiredViewAsType(source, R.id.switch_back_address_g, "field 'switchBackAddressG'", Switch.class);
    target.tv2G = Utils.findRequiredViewAsType(source, R.id.tv_2_g, "field 'tv2G'", TextView.class);
    target.ll2G = Utils.findRequiredViewAsType(source, R.id.ll_2_g, "field 'll2G'", LinearLayout.class);
    // btn_select is typed as Button. Its clicks go to onClickG, the same method the two city views
    // above call second.
    view = Utils.findRequiredView(source, R.id.btn_select, "field 'btnSelect' and method 'onClickG'");
    target.btnSelect = Utils.castView(view, R.id.btn_select, "field 'btnSelect'", Button.class);
    btnSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickG(v);
      }
    });
    // Adds llZhinan to the set of views whose clicks reach the shared onClick(View).
    view = Utils.findRequiredView(source, R.id.ll_zhinan, "field 'llZhinan' and method 'onClick'");
    target.llZhinan = Utils.castView(view, R.id.ll_zhinan, "field 'llZhinan'", LinearLayout.class);
    llZhinanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Banner slots 1 to 4 each bind an image, a label and a clickable container, and only the
    // container gets a listener.
    target.ivBanner1 = Utils.findRequiredViewAsType(source, R.id.iv_banner1, "field 'ivBanner1'", ImageView.class);
    target.tvBanner1 = Utils.findRequiredViewAsType(source, R.id.tv_banner1, "field 'tvBanner1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_banner1, "field 'llBanner1' and method 'onClickbanner'");
    target.llBanner1 = Utils.castView(view, R.id.ll_banner1, "field 'llBanner1'", LinearLayout.class);
    llBanner1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four banner containers and the four model containers call onClickbanner with the
        // clicked container as the argument.
        target.onClickbanner(v);
      }
    });
    target.ivBanner2 = Utils.findRequiredViewAsType(source, R.id.iv_banner2, "field 'ivBanner2'", ImageView.class);
    target.tvBanner2 = Utils.findRequiredViewAsType(source, R.id.tv_banner2, "field 'tvBanner2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_banner2, "field 'llBanner2' and method 'onClickbanner'");
    target.llBanner2 = Utils.castView(view, R.id.ll_banner2, "field 'llBanner2'", LinearLayout.class);
    llBanner2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickbanner(v);
      }
    });
    target.ivBanner3 = Utils.findRequiredViewAsType(source, R.id.iv_banner3, "field 'ivBanner3'", ImageView.class);
    target.tvBanner3 = Utils.findRequiredViewAsType(source, R.id.tv_banner3, "field 'tvBanner3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_banner3, "field 'llBanner3' and method 'onClickbanner'");
    target.llBanner3 = Utils.castView(view, R.id.ll_banner3, "field 'llBanner3'", LinearLayout.class);
    llBanner3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickbanner(v);
      }
    });
    target.ivBanner4 = Utils.findRequiredViewAsType(source, R.id.iv_banner4, "field 'ivBanner4'", ImageView.class);
    target.tvBanner4 = Utils.findRequiredViewAsType(source, R.id.tv_banner4, "field 'tvBanner4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_banner4, "field 'llBanner4' and method 'onClickbanner'");
    target.llBanner4 = Utils.castView(view, R.id.ll_banner4, "field 'llBanner4'", LinearLayout.class);
    llBanner4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickbanner(v);
      }
    });
    // Model entries bind a label and a clickable container, but no image.
    target.tvModel1 = Utils.findRequiredViewAsType(source, R.id.tv_model1, "field 'tvModel1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_model1, "field 'llModel1' and method 'onClickbanner'");
    target.llModel1 = Utils.castView(view, R.id.ll_model1, "field 'llModel1'", LinearLayout.class);
    llModel1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickbanner(v);
      }
    });
    target.tvModel2 = Utils.findRequiredViewAsType(source, R.id.tv_model2, "field 'tvModel2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_model2, "field 'llModel2' and method 'onClickbanner'");
    target.llModel2 = Utils.castView(view, R.id.ll_model2, "field 'llModel2'", LinearLayout.class);
    llModel2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickbanner(v);
      }
    });
    target.tvModel3 = Utils.findRequiredViewAsType(source, R.id.tv_model3, "field 'tvModel3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_model3, "field 'llModel3' and method 'onClickbanner'");
    target.llModel3 = Utils.castView(view, R.id.ll_model3, "field 'llModel3'", LinearLayout.class);
    llModel3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickbanner(v);
      }
    });
    target.tvModel4 = Utils.findRequiredViewAsType(source, R.id.tv_model4, "field 'tvModel4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_model4, "field 'llModel4' and method 'onClickbanner'");
    target.llModel4 = Utils.castView(view, R.id.ll_model4, "field 'llModel4'", LinearLayout.class);
    llModel4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickbanner(v);
      }
    });
    target.ll_model = Utils.findRequiredViewAsType(source, R.id.ll_model, "field 'll_model'", LinearLayout.class);
    // carSelect is reached from three views: ll_hb here, and rl_btn_select and tv_showmorecar
    // further down.
    view = Utils.findRequiredView(source, R.id.ll_hb, "field 'll_hb' and method 'carSelect'");
    target.ll_hb = Utils.castView(view, R.id.ll_hb, "field 'll_hb'", LinearLayout.class);
    llHbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.carSelect(v);
      }
    });
    // llFlzq, llThcz, llZczn, llLxzj and ll_home_hyqy are five separate containers that all
    // forward to onClick(View).
    view = Utils.findRequiredView(source, R.id.ll_flzq, "field 'llFlzq' and method 'onClick'");
    target.llFlzq = Utils.castView(view, R.id.ll_flzq, "field 'llFlzq'", LinearLayout.class);
    llFlzqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_thcz, "field 'llThcz' and method 'onClick'");
    target.llThcz = Utils.castView(view, R.id.ll_thcz, "field 'llThcz'", LinearLayout.class);
    llThczView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zczn, "field 'llZczn' and method 'onClick'");
    target.llZczn = Utils.castView(view, R.id.ll_zczn, "field 'llZczn'", LinearLayout.class);
    llZcznView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lxzj, "field 'llLxzj' and method 'onClick'");
    target.llLxzj = Utils.castView(view, R.id.ll_lxzj, "field 'llLxzj'", LinearLayout.class);
    llLxzjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_hyqy, "field 'll_home_hyqy' and method 'onClick'");
    target.ll_home_hyqy = Utils.castView(view, R.id.ll_home_hyqy, "field 'll_home_hyqy'", LinearLayout.class);
    llHomeHyqyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This Toolbar class comes from androidx.appcompat. The layout must use that class, not the
    // platform android.widget.Toolbar, or the cast check fails.
    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
    target.tv_yd = Utils.findRequiredViewAsType(source, R.id.tv_yd, "field 'tv_yd'", TextView.class);
    target.tv_get_car_address_single = Utils.findRequiredViewAsType(source, R.id.tv_get_car_address_single, "field 'tv_get_car_address_single'", TextView.class);
    target.tv_back_car_address_single = Utils.findRequiredViewAsType(source, R.id.tv_back_car_address_single, "field 'tv_back_car_address_single'", TextView.class);
    target.tv_day_single = Utils.findRequiredViewAsType(source, R.id.tv_day_single, "field 'tv_day_single'", TextView.class);
    target.tv_get_car_time = Utils.findRequiredViewAsType(source, R.id.tv_get_car_time, "field 'tv_get_car_time'", TextView.class);
    target.tv_back_car_time = Utils.findRequiredViewAsType(source, R.id.tv_back_car_time, "field 'tv_back_car_time'", TextView.class);
    target.tv_t_day = Utils.findRequiredViewAsType(source, R.id.tv_t_day, "field 'tv_t_day'", TextView.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    // rl_address_date takes no parameter, so the listener drops the clicked view. The field and
    // the method share one name.
    view = Utils.findRequiredView(source, R.id.rl_address_date, "field 'rl_address_date' and method 'rl_address_date'");
    target.rl_address_date = Utils.castView(view, R.id.rl_address_date, "field 'rl_address_date'", RelativeLayout.class);
    rlAddressDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_address_date();
      }
    });
    // Clicks on this container invoke call with the clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.rl_contact, "field 'rl_contact' and method 'call'");
    target.rl_contact = Utils.castView(view, R.id.rl_contact, "field 'rl_contact'", RelativeLayout.class);
    rlContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.call(v);
      }
    });
    // The cast checks for LinearLayout, so the layout must place a LinearLayout or a subclass at
    // rl_my. Its clicks go to toMy.
    view = Utils.findRequiredView(source, R.id.rl_my, "field 'rl_my' and method 'toMy'");
    target.rl_my = Utils.castView(view, R.id.rl_my, "field 'rl_my'", LinearLayout.class);
    rlMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toMy(v);
      }
    });
    // These four containers are fields only; no handler is attached to any of them.
    target.ll_t1 = Utils.findRequiredViewAsType(source, R.id.ll_t1, "field 'll_t1'", LinearLayout.class);
    target.ll_yd_money = Utils.findRequiredViewAsType(source, R.id.ll_yd_money, "field 'll_yd_money'", LinearLayout.class);
    target.ll_return = Utils.findRequiredViewAsType(source, R.id.ll_return, "field 'll_return'", LinearLayout.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    // Both day containers, ll_day and ll_day_g, use onClick(View).
    view = Utils.findRequiredView(source, R.id.ll_day, "field 'll_day' and method 'onClick'");
    target.ll_day = Utils.castView(view, R.id.ll_day, "field 'll_day'", LinearLayout.class);
    llDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_day_g, "field 'll_day_g' and method 'onClick'");
    target.ll_day_g = Utils.castView(view, R.id.ll_day_g, "field 'll_day_g'", LinearLayout.class);
    llDayGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_fyyx = Utils.findRequiredViewAsType(source, R.id.ll_fyyx, "field 'll_fyyx'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_order, "field 'rl_order' and method 'onClick'");
    target.rl_order = Utils.castView(view, R.id.rl_order, "field 'rl_order'", RelativeLayout.class);
    rlOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rl_btn_select is the second entry point to carSelect and is cast to RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_btn_select, "field 'rl_btn_select' and method 'carSelect'");
    target.rl_btn_select = Utils.castView(view, R.id.rl_btn_select, "field 'rl_btn_select'", RelativeLayout.class);
    rlBtnSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.carSelect(v);
      }
    });
    target.llCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'llCenter'", LinearLayout.class);
    // The image and its close icon both go to onClick(View) and differ only in the view passed
    // along.
    view = Utils.findRequiredView(source, R.id.iv_fyactivity, "field 'ivFyactivity' and method 'onClick'");
    target.ivFyactivity = Utils.castView(view, R.id.iv_fyactivity, "field 'ivFyactivity'", ImageView.class);
    ivFyactivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fyactivity_close, "field 'ivFyactivityClose' and method 'onClick'");
    target.ivFyactivityClose = Utils.castView(view, R.id.iv_fyactivity_close, "field 'ivFyactivityClose'", ImageView.class);
    ivFyactivityCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llFyactivity gets no listener, unlike ivFyactivity and ivFyactivityClose above.
    target.llFyactivity = Utils.findRequiredViewAsType(source, R.id.ll_fyactivity, "field 'llFyactivity'", LinearLayout.class);
    target.ll_car = Utils.findRequiredViewAsType(source, R.id.ll_car, "field 'll_car'", LinearLayout.class);
    target.ll_banner_model = Utils.findRequiredViewAsType(source, R.id.ll_banner_model, "field 'll_banner_model'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_home_gzh, "field 'll_home_gzh' and method 'onClick'");
    target.ll_home_gzh = Utils.castView(view, R.id.ll_home_gzh, "field 'll_home_gzh'", LinearLayout.class);
    llHomeGzhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ivLxzj and llLxzj are different views that both reach onClick(View).
    view = Utils.findRequiredView(source, R.id.iv_lxzj, "field 'ivLxzj' and method 'onClick'");
    target.ivLxzj = Utils.castView(view, R.id.iv_lxzj, "field 'ivLxzj'", ImageView.class);
    ivLxzjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // dwQx takes no argument, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.iv_dw_qx, "field 'iv_dw_qx' and method 'dwQx'");
    target.iv_dw_qx = Utils.castView(view, R.id.iv_dw_qx, "field 'iv_dw_qx'", ImageView.class);
    ivDwQxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dwQx();
      }
    });
    target.iv_jys_kg = Utils.findRequiredViewAsType(source, R.id.iv_jys_kg, "field 'iv_jys_kg'", ImageView.class);
    // tv_get_address calls getCar, while tv_get_address_g, bound next, calls the separate method
    // getCarG.
    view = Utils.findRequiredView(source, R.id.tv_get_address, "field 'tvGetAddress' and method 'getCar'");
    target.tvGetAddress = Utils.castView(view, R.id.tv_get_address, "field 'tvGetAddress'", TextView.class);
    tvGetAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getCar(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_address_g, "field 'tvGetAddressG' and method 'getCarG'");
    target.tvGetAddressG = Utils.castView(view, R.id.tv_get_address_g, "field 'tvGetAddressG'", TextView.class);
    tvGetAddressGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getCarG(v);
      }
    });
    target.tv_title_fy = Utils.findRequiredViewAsType(source, R.id.tv_title_fy, "field 'tv_title_fy'", TextView.class);
    // tvBackAddress calls backCar, while tvBackAddressG, bound earlier, calls backCarG.
    view = Utils.findRequiredView(source, R.id.tv_back_address, "field 'tvBackAddress' and method 'backCar'");
    target.tvBackAddress = Utils.castView(view, R.id.tv_back_address, "field 'tvBackAddress'", TextView.class);
    tvBackAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backCar(v);
      }
    });
    // redInfo is a plain View field, so any view class at red_info is accepted.
    target.redInfo = Utils.findRequiredView(source, R.id.red_info, "field 'redInfo'");
    // ConvenientBanner comes from the com.bigkoo.convenientbanner library, and the layout must
    // place that class at the banner id.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.ivBannerBg = Utils.findRequiredViewAsType(source, R.id.iv_banner_bg, "field 'ivBannerBg'", ImageView.class);
    // tv_city and tv_back_city both call selectCity only. Their counterparts tv_city_g and
    // tv_back_city_g also reach onClickG.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'selectCity'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectCity(v);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back_city, "field 'tvBackCity' and method 'selectCity'");
    target.tvBackCity = Utils.castView(view, R.id.tv_back_city, "field 'tvBackCity'", TextView.class);
    tvBackCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectCity(v);
      }
    });
    target.mTvSelectedTime = Utils.findRequiredViewAsType(source, R.id.tv_selected_time, "field 'mTvSelectedTime'", TextView.class);
    target.mTvSelectedTime2 = Utils.findRequiredViewAsType(source, R.id.tv_selected_time2, "field 'mTvSelectedTime2'", TextView.class);
    target.tv_zu = Utils.findRequiredViewAsType(source, R.id.tv_zu, "field 'tv_zu'", TextView.class);
    target.tv_go_car = Utils.findRequiredViewAsType(source, R.id.tv_go_car, "field 'tv_go_car'", TextView.class);
    target.tvWeekend1 = Utils.findRequiredViewAsType(source, R.id.tv_weekend1, "field 'tvWeekend1'", TextView.class);
    target.tvWeekend2 = Utils.findRequiredViewAsType(source, R.id.tv_weekend2, "field 'tvWeekend2'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    // Both lists must be androidx RecyclerView instances. The field names differ from the ids they
    // are read from.
    target.homeCarRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerview_home_car, "field 'homeCarRecycler'", RecyclerView.class);
    target.recyclerViewPul = Utils.findRequiredViewAsType(source, R.id.recyclerView_pul, "field 'recyclerViewPul'", RecyclerView.class);
    // The scroll container is the project's ReboundScrollView, looked up under the id scrollview.
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'myScrollView'", ReboundScrollView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    // view_pbl is a plain View field and a different id from the clickable ll_pbl_sx bound
    // earlier.
    target.view_pbl = Utils.findRequiredView(source, R.id.view_pbl, "field 'view_pbl'");
    target.tv_get_car_city = Utils.findRequiredViewAsType(source, R.id.tv_get_car_city, "field 'tv_get_car_city'", TextView.class);
    target.tv_back_car_city = Utils.findRequiredViewAsType(source, R.id.tv_back_car_city, "field 'tv_back_car_city'", TextView.class);
    // getSwtich and backSwtich take ImageView parameters, so castParam runs on every click, as
    // with the G variants above.
    view = Utils.findRequiredView(source, R.id.iv_get_address, "field 'ivGetAddress' and method 'getSwtich'");
    target.ivGetAddress = Utils.castView(view, R.id.iv_get_address, "field 'ivGetAddress'", ImageView.class);
    ivGetAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getSwtich(Utils.castParam(v, "doClick", 0, "getSwtich", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_address, "field 'ivBackAddress' and method 'backSwtich'");
    target.ivBackAddress = Utils.castView(view, R.id.iv_back_address, "field 'ivBackAddress'", ImageView.class);
    ivBackAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backSwtich(Utils.castParam(v, "doClick", 0, "backSwtich", 0, ImageView.class));
      }
    });
    target.fg_left = Utils.findRequiredViewAsType(source, R.id.fg_left, "field 'fg_left'", ImageView.class);
    target.fg_right = Utils.findRequiredViewAsType(source, R.id.fg_right, "field 'fg_right'", ImageView.class);
    // Neither Switch field gets a listener from this binder, the same as the G counterparts bound
    // earlier.
    target.switchGetAddress = Utils.findRequiredViewAsType(source, R.id.switch_get_address, "field 'switchGetAddress'", Switch.class);
    target.switchBackAddress = Utils.findRequiredViewAsType(source, R.id.switch_back_address, "field 'switchBackAddress'", Switch.class);
    target.tv9999999 = Utils.findRequiredViewAsType(source, R.id.tv9999999, "field 'tv9999999'", TextView.class);
    target.ll_activity = Utils.findRequiredViewAsType(source, R.id.ll_activity, "field 'll_activity'", LinearLayout.class);
    target.ll_home_logo = Utils.findRequiredViewAsType(source, R.id.ll_home_logo, "field 'll_home_logo'", LinearLayout.class);
    // The three images iv_activity_d, iv_activity_b and iv_activity_c all forward to
    // onClick(View).
    view = Utils.findRequiredView(source, R.id.iv_activity_d, "field 'iv_activity_d' and method 'onClick'");
    target.iv_activity_d = Utils.castView(view, R.id.iv_activity_d, "field 'iv_activity_d'", ImageView.class);
    ivActivityDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_activity_b, "field 'iv_activity_b' and method 'onClick'");
    target.iv_activity_b = Utils.castView(view, R.id.iv_activity_b, "field 'iv_activity_b'", ImageView.class);
    ivActivityBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_activity_c, "field 'iv_activity_c' and method 'onClick'");
    target.iv_activity_c = Utils.castView(view, R.id.iv_activity_c, "field 'iv_activity_c'", ImageView.class);
    ivActivityCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // view_select_layout is stored as an untyped View, while rlSelectLayout below is cast.
    target.view_select_layout = Utils.findRequiredView(source, R.id.view_select_layout, "field 'view_select_layout'");
    // The field rlSelectLayout is read from id ll_select_layout and cast to LinearLayout. The
    // check follows the declared class, not the field name.
    target.rlSelectLayout = Utils.findRequiredViewAsType(source, R.id.ll_select_layout, "field 'rlSelectLayout'", LinearLayout.class);
    // rl_close calls close with the clicked view.
    view = Utils.findRequiredView(source, R.id.rl_close, "field 'rlClose' and method 'close'");
    target.rlClose = Utils.castView(view, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
    rlCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close(v);
      }
    });
    // Lookup for a view used only as a click target: the description names just the method, no
    // castView runs, and only this binder keeps the reference.
    view = Utils.findRequiredView(source, R.id.btn_info, "method 'toInfo'");
    btnInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toInfo(v);
      }
    });
    // tv_showmorecar has no MainActivity field, and its clicks reach carSelect like ll_hb and
    // rl_btn_select.
    view = Utils.findRequiredView(source, R.id.tv_showmorecar, "method 'carSelect'");
    tvShowmorecarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.carSelect(v);
      }
    });
    // main_layout calls the no-argument onClick(), an overload separate from the onClick(View)
    // used by the other views, so the clicked view is not passed.
    view = Utils.findRequiredView(source, R.id.main_layout, "method 'onClick'");
    mainLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  /**
   * Releases the bindings: first clears the MainActivity fields, then removes every listener the
   * constructor set.
   */
  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the rest of the method can still
    // reach the activity.
    MainActivity target = this.target;
    // A second call finds target null and throws IllegalStateException, so unbind succeeds at most
    // once per binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before any other work is what makes a repeated call fail at once instead
    // of nulling the fields again.
    this.target = null;

    // Nulls every MainActivity view field the constructor assigned, so the activity keeps no
    // references to these views. Code in MainActivity that reads them afterwards gets null.
    target.iv_member_lv = null;
    target.swDifferent = null;
    target.iv_three_1 = null;
    target.iv_three_2 = null;
    target.iv_bottom_pic = null;
    target.iv_go_car = null;
    target.iv_yd_money = null;
    target.tv_yd_money = null;
    target.view_bottom = null;
    target.v_one = null;
    target.v_two = null;
    target.v_three = null;
    target.iv_my = null;
    target.iv_contact = null;
    target.tv_info_label = null;
    target.iv_image_0 = null;
    target.iv_image_1 = null;
    target.iv_image_2 = null;
    target.iv_image_3 = null;
    target.iv_image_4 = null;
    target.iv_image_huan = null;
    target.image_view_1 = null;
    target.image_view_2 = null;
    target.ll_pbl_sx = null;
    target.iv_image_qu = null;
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
    target.tvTime2G = null;
    target.llTimeEndG = null;
    target.ivGetAddressG = null;
    target.switchGetAddressG = null;
    target.tv1G = null;
    target.ll1G = null;
    target.ivBackAddressG = null;
    target.switchBackAddressG = null;
    target.tv2G = null;
    target.ll2G = null;
    target.btnSelect = null;
    target.llZhinan = null;
    target.ivBanner1 = null;
    target.tvBanner1 = null;
    target.llBanner1 = null;
    target.ivBanner2 = null;
    target.tvBanner2 = null;
    target.llBanner2 = null;
    target.ivBanner3 = null;
    target.tvBanner3 = null;
    target.llBanner3 = null;
    target.ivBanner4 = null;
    target.tvBanner4 = null;
    target.llBanner4 = null;
    target.tvModel1 = null;
    target.llModel1 = null;
    target.tvModel2 = null;
    target.llModel2 = null;
    target.tvModel3 = null;
    target.llModel3 = null;
    target.tvModel4 = null;
    target.llModel4 = null;
    target.ll_model = null;
    target.ll_hb = null;
    target.llFlzq = null;
    target.llThcz = null;
    target.llZczn = null;
    target.llLxzj = null;
    target.ll_home_hyqy = null;
    target.tool_bar = null;
    target.tv_yd = null;
    target.tv_get_car_address_single = null;
    target.tv_back_car_address_single = null;
    target.tv_day_single = null;
    target.tv_get_car_time = null;
    target.tv_back_car_time = null;
    target.tv_t_day = null;
    target.tv_title_name = null;
    target.rl_address_date = null;
    target.rl_contact = null;
    target.rl_my = null;
    target.ll_t1 = null;
    target.ll_yd_money = null;
    target.ll_return = null;
    target.ll1 = null;
    target.ll_day = null;
    target.ll_day_g = null;
    target.ll_fyyx = null;
    target.ll2 = null;
    target.rl_order = null;
    target.rl_btn_select = null;
    target.llCenter = null;
    target.ivFyactivity = null;
    target.ivFyactivityClose = null;
    target.llFyactivity = null;
    target.ll_car = null;
    target.ll_banner_model = null;
    target.ll_home_gzh = null;
    target.ivLxzj = null;
    target.iv_dw_qx = null;
    target.iv_jys_kg = null;
    target.tvGetAddress = null;
    target.tvGetAddressG = null;
    target.tv_title_fy = null;
    target.tvBackAddress = null;
    target.redInfo = null;
    target.banner = null;
    target.ivBannerBg = null;
    target.tvCity = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tvBackCity = null;
    target.mTvSelectedTime = null;
    target.mTvSelectedTime2 = null;
    target.tv_zu = null;
    target.tv_go_car = null;
    target.tvWeekend1 = null;
    target.tvWeekend2 = null;
    target.tvTime1 = null;
    target.tvTime2 = null;
    target.homeCarRecycler = null;
    target.recyclerViewPul = null;
    target.myScrollView = null;
    target.tvDay = null;
    target.view_pbl = null;
    target.tv_get_car_city = null;
    target.tv_back_car_city = null;
    target.ivGetAddress = null;
    target.ivBackAddress = null;
    target.fg_left = null;
    target.fg_right = null;
    target.switchGetAddress = null;
    target.switchBackAddress = null;
    target.tv9999999 = null;
    target.ll_activity = null;
    target.ll_home_logo = null;
    target.iv_activity_d = null;
    target.iv_activity_b = null;
    target.iv_activity_c = null;
    target.view_select_layout = null;
    target.rlSelectLayout = null;
    target.rlClose = null;

    // Each listener captured the activity, so detaching it from the view drops that reference. The
    // binder's own view field is nulled right after.
    llPblSxView.setOnClickListener(null);
    llPblSxView = null;
    // Removing this one listener disconnects both selectCityG and onClickG for tv_city_g, because
    // one listener called both.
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
    ivGetAddressGView.setOnClickListener(null);
    ivGetAddressGView = null;
    ivBackAddressGView.setOnClickListener(null);
    ivBackAddressGView = null;
    btnSelectView.setOnClickListener(null);
    btnSelectView = null;
    llZhinanView.setOnClickListener(null);
    llZhinanView = null;
    llBanner1View.setOnClickListener(null);
    llBanner1View = null;
    llBanner2View.setOnClickListener(null);
    llBanner2View = null;
    llBanner3View.setOnClickListener(null);
    llBanner3View = null;
    llBanner4View.setOnClickListener(null);
    llBanner4View = null;
    llModel1View.setOnClickListener(null);
    llModel1View = null;
    llModel2View.setOnClickListener(null);
    llModel2View = null;
    llModel3View.setOnClickListener(null);
    llModel3View = null;
    llModel4View.setOnClickListener(null);
    llModel4View = null;
    llHbView.setOnClickListener(null);
    llHbView = null;
    llFlzqView.setOnClickListener(null);
    llFlzqView = null;
    llThczView.setOnClickListener(null);
    llThczView = null;
    llZcznView.setOnClickListener(null);
    llZcznView = null;
    llLxzjView.setOnClickListener(null);
    llLxzjView = null;
    llHomeHyqyView.setOnClickListener(null);
    llHomeHyqyView = null;
    rlAddressDateView.setOnClickListener(null);
    rlAddressDateView = null;
    rlContactView.setOnClickListener(null);
    rlContactView = null;
    rlMyView.setOnClickListener(null);
    rlMyView = null;
    llDayView.setOnClickListener(null);
    llDayView = null;
    llDayGView.setOnClickListener(null);
    llDayGView = null;
    rlOrderView.setOnClickListener(null);
    rlOrderView = null;
    rlBtnSelectView.setOnClickListener(null);
    rlBtnSelectView = null;
    ivFyactivityView.setOnClickListener(null);
    ivFyactivityView = null;
    ivFyactivityCloseView.setOnClickListener(null);
    ivFyactivityCloseView = null;
    llHomeGzhView.setOnClickListener(null);
    llHomeGzhView = null;
    ivLxzjView.setOnClickListener(null);
    ivLxzjView = null;
    ivDwQxView.setOnClickListener(null);
    ivDwQxView = null;
    tvGetAddressView.setOnClickListener(null);
    tvGetAddressView = null;
    tvGetAddressGView.setOnClickListener(null);
    tvGetAddressGView = null;
    tvBackAddressView.setOnClickListener(null);
    tvBackAddressView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvBackCityView.setOnClickListener(null);
    tvBackCityView = null;
    ivGetAddressView.setOnClickListener(null);
    ivGetAddressView = null;
    ivBackAddressView.setOnClickListener(null);
    ivBackAddressView = null;
    ivActivityDView.setOnClickListener(null);
    ivActivityDView = null;
    ivActivityBView.setOnClickListener(null);
    ivActivityBView = null;
    ivActivityCView.setOnClickListener(null);
    ivActivityCView = null;
    rlCloseView.setOnClickListener(null);
    rlCloseView = null;
    // These three fields are the binder's only references to btn_info, tv_showmorecar and
    // main_layout, so after they are nulled the binder holds none of them.
    btnInfoView.setOnClickListener(null);
    btnInfoView = null;
    tvShowmorecarView.setOnClickListener(null);
    tvShowmorecarView = null;
    // main_layout's listener is detached last. After this point no listener from this binder
    // remains on any view.
    mainLayoutView.setOnClickListener(null);
    mainLayoutView = null;
  }
}
