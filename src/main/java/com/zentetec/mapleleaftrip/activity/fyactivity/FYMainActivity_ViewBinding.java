/*
 * Looks up the views of FYMainActivity's layout, stores them in the activity's fields and routes
 * their clicks to the activity's handler methods, then undoes all of this in unbind. The
 * constructor finds each id under a root view, casts it to the field's type and assigns it on the
 * target. For every clickable id it also keeps its own reference, so the listener can be removed
 * later. Each listener is a DebouncingOnClickListener that forwards to onClick, getCar, backCar,
 * selectCity, getSwtich, backSwtich, toInfo, call, carSelect or toMy. unbind may run once per
 * instance; it nulls the activity's fields, detaches every listener and drops the held views.
 */
package com.zentetec.mapleleaftrip.activity.fyactivity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.views.ReboundScrollView;

public class FYMainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private FYMainActivity target;

  /**
   * These nineteen fields hold every view that got a click listener, including views never stored
   * on the activity (btn_info, iv_contact, btn_select, tv_showmorecar, iv_my, main_layout,
   * ll_zhinan), so unbind can reach each one to clear its listener.
   */
  private View llFlzqView;
  private View llThczView;
  private View llZcznView;
  private View llLxzjView;
  private View ivFyactivityView;
  private View ivFyactivityCloseView;
  private View tvGetAddressView;
  private View tvBackAddressView;
  private View tvCityView;
  private View tvBackCityView;
  private View ivGetAddressView;
  private View ivBackAddressView;
  private View btnInfoView;
  private View ivContactView;
  private View btnSelectView;
  private View tvShowmorecarView;
  private View ivMyView;
  private View mainLayoutView;
  private View llZhinanView;

  @UiThread
  public FYMainActivity_ViewBinding(FYMainActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window; the content view must already be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FYMainActivity_ViewBinding(final FYMainActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each lookup that is both stored and given a listener.
    View view;
    // findRequiredView throws an IllegalStateException when the id is absent, quoting this
    // description, so a layout missing any of these ids fails here at bind time instead of later
    // through a null field.
    view = Utils.findRequiredView(source, R.id.ll_flzq, "field 'llFlzq' and method 'onClick'");
    // castView fails with the quoted field name if the found view is not a LinearLayout, so the
    // field type and the layout element must agree.
    target.llFlzq = Utils.castView(view, R.id.ll_flzq, "field 'llFlzq'", LinearLayout.class);
    llFlzqView = view;
    // The debouncing listener suppresses a click that arrives before the previous one has been
    // handled, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // ll_flzq, ll_thcz, ll_zczn, ll_lxzj, iv_fyactivity, iv_fyactivity_close and ll_zhinan all
        // share onClick(View), so that method must tell them apart by the clicked view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_thcz, "field 'llThcz' and method 'onClick'");
    target.llThcz = Utils.castView(view, R.id.ll_thcz, "field 'llThcz'", LinearLayout.class);
    llThczView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zczn, "field 'llZczn' and method 'onClick'");
    target.llZczn = Utils.castView(view, R.id.ll_zczn, "field 'llZczn'", LinearLayout.class);
    llZcznView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lxzj, "field 'llLxzj' and method 'onClick'");
    target.llLxzj = Utils.castView(view, R.id.ll_lxzj, "field 'llLxzj'", LinearLayout.class);
    llLxzjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which does the lookup and cast in one step
    // and attaches no listener.
    target.llCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'llCenter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_fyactivity, "field 'ivFyactivity' and method 'onClick'");
    target.ivFyactivity = Utils.castView(view, R.id.iv_fyactivity, "field 'ivFyactivity'", ImageView.class);
    ivFyactivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fyactivity_close, "field 'ivFyactivityClose' and method 'onClick'");
    target.ivFyactivityClose = Utils.castView(view, R.id.iv_fyactivity_close, "field 'ivFyactivityClose'", ImageView.class);
    ivFyactivityCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llFyactivity = Utils.findRequiredViewAsType(source, R.id.ll_fyactivity, "field 'llFyactivity'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_get_address, "field 'tvGetAddress' and method 'getCar'");
    target.tvGetAddress = Utils.castView(view, R.id.tv_get_address, "field 'tvGetAddress'", TextView.class);
    tvGetAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Tapping the pickup address text calls getCar; the return address text below calls
        // backCar.
        target.getCar(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_address, "field 'tvBackAddress' and method 'backCar'");
    target.tvBackAddress = Utils.castView(view, R.id.tv_back_address, "field 'tvBackAddress'", TextView.class);
    tvBackAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backCar(p0);
      }
    });
    // redInfo is kept as a plain View with no cast, so any view type under red_info is accepted.
    target.redInfo = Utils.findRequiredView(source, R.id.red_info, "field 'redInfo'");
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'selectCity'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both tv_city and tv_back_city call selectCity, so that handler must use the passed view
        // to decide which city is being chosen.
        target.selectCity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_city, "field 'tvBackCity' and method 'selectCity'");
    target.tvBackCity = Utils.castView(view, R.id.tv_back_city, "field 'tvBackCity'", TextView.class);
    tvBackCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCity(p0);
      }
    });
    // The selected-time, weekday, time, day, list and scroll views are only stored; they get no
    // click handling here.
    target.mTvSelectedTime = Utils.findRequiredViewAsType(source, R.id.tv_selected_time, "field 'mTvSelectedTime'", TextView.class);
    target.mTvSelectedTime2 = Utils.findRequiredViewAsType(source, R.id.tv_selected_time2, "field 'mTvSelectedTime2'", TextView.class);
    target.tvWeekend1 = Utils.findRequiredViewAsType(source, R.id.tv_weekend1, "field 'tvWeekend1'", TextView.class);
    target.tvWeekend2 = Utils.findRequiredViewAsType(source, R.id.tv_weekend2, "field 'tvWeekend2'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.homeCarRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerview_home_car, "field 'homeCarRecycler'", RecyclerView.class);
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'myScrollView'", ReboundScrollView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_get_address, "field 'ivGetAddress' and method 'getSwtich'");
    target.ivGetAddress = Utils.castView(view, R.id.iv_get_address, "field 'ivGetAddress'", ImageView.class);
    ivGetAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to ImageView because getSwtich takes an ImageView; a
        // wrong type fails with a message naming doClick's argument 0 and getSwtich's argument 0.
        target.getSwtich(Utils.castParam(p0, "doClick", 0, "getSwtich", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_address, "field 'ivBackAddress' and method 'backSwtich'");
    target.ivBackAddress = Utils.castView(view, R.id.iv_back_address, "field 'ivBackAddress'", ImageView.class);
    ivBackAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same cast as for getSwtich, here for backSwtich's ImageView parameter.
        target.backSwtich(Utils.castParam(p0, "doClick", 0, "backSwtich", 0, ImageView.class));
      }
    });
    // The two Switch views are stored without listeners, so their state is read or changed by the
    // activity itself.
    target.switchGetAddress = Utils.findRequiredViewAsType(source, R.id.switch_get_address, "field 'switchGetAddress'", Switch.class);
    target.switchBackAddress = Utils.findRequiredViewAsType(source, R.id.switch_back_address, "field 'switchBackAddress'", Switch.class);
    // btn_info is not stored on the activity; only this binding keeps the view, solely to detach
    // its listener in unbind.
    view = Utils.findRequiredView(source, R.id.btn_info, "method 'toInfo'");
    btnInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_contact, "method 'call'");
    ivContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select, "method 'carSelect'");
    btnSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.carSelect(p0);
      }
    });
    // btn_select and tv_showmorecar both lead to carSelect, so either one opens the same selection
    // flow.
    view = Utils.findRequiredView(source, R.id.tv_showmorecar, "method 'carSelect'");
    tvShowmorecarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.carSelect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my, "method 'toMy'");
    ivMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_layout, "method 'onClick'");
    mainLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // main_layout calls the no-argument onClick overload, unlike the other onClick bindings
        // that pass the clicked view.
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhinan, "method 'onClick'");
    llZhinanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy lets the activity's fields still be cleared after this.target is set to null.
    FYMainActivity target = this.target;
    // A second unbind, or one after a failed clear, throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments every bound field on the activity reads null, so activity code that
    // may run after unbind must check before using them.
    target.llFlzq = null;
    target.llThcz = null;
    target.llZczn = null;
    target.llLxzj = null;
    target.llCenter = null;
    target.ivFyactivity = null;
    target.ivFyactivityClose = null;
    target.llFyactivity = null;
    target.tvGetAddress = null;
    target.tvBackAddress = null;
    target.redInfo = null;
    target.banner = null;
    target.tvCity = null;
    target.tvBackCity = null;
    target.mTvSelectedTime = null;
    target.mTvSelectedTime2 = null;
    target.tvWeekend1 = null;
    target.tvWeekend2 = null;
    target.tvTime1 = null;
    target.tvTime2 = null;
    target.homeCarRecycler = null;
    target.myScrollView = null;
    target.tvDay = null;
    target.ivGetAddress = null;
    target.ivBackAddress = null;
    target.switchGetAddress = null;
    target.switchBackAddress = null;

    // Removing each listener matters because the anonymous listeners capture target; while a view
    // still held them, the activity would stay reachable through that view.
    llFlzqView.setOnClickListener(null);
    llFlzqView = null;
    llThczView.setOnClickListener(null);
    llThczView = null;
    llZcznView.setOnClickListener(null);
    llZcznView = null;
    llLxzjView.setOnClickListener(null);
    llLxzjView = null;
    ivFyactivityView.setOnClickListener(null);
    ivFyactivityView = null;
    ivFyactivityCloseView.setOnClickListener(null);
    ivFyactivityCloseView = null;
    tvGetAddressView.setOnClickListener(null);
    tvGetAddressView = null;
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
    btnInfoView.setOnClickListener(null);
    btnInfoView = null;
    ivContactView.setOnClickListener(null);
    ivContactView = null;
    btnSelectView.setOnClickListener(null);
    btnSelectView = null;
    tvShowmorecarView.setOnClickListener(null);
    tvShowmorecarView = null;
    ivMyView.setOnClickListener(null);
    ivMyView = null;
    // main_layout and ll_zhinan are cleared last, matching the order in which the constructor
    // attached them.
    mainLayoutView.setOnClickListener(null);
    mainLayoutView = null;
    llZhinanView.setOnClickListener(null);
    llZhinanView = null;
  }
}
