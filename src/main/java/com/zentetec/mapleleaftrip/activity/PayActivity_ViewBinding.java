/*
 * Connects PayActivity's view fields to views in its layout and sends their clicks to the
 * activity's handler methods, as a ButterKnife Unbinder. The constructor looks up each view by
 * resource id under a root view and casts it to the field's type. It stores the view on the
 * activity, and for clickable views it attaches a debouncing listener that calls the matching
 * activity method. Every clickable view is also kept in a private ...Ref field. Unbind, which may
 * succeed only once, nulls the activity's fields and then uses those references to detach each
 * listener.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here marks the binding as already cleared.
   */
  private PayActivity target;

  /**
   * Each ...Ref field holds a view that got a click listener, so unbind can detach it; btn_back,
   * wx_rl, ali_rl and ll_pay_btn have no activity field, so these refs are the only handle on
   * them.
   */
  private View llShowBtnRef;

  private View redRlRef;

  private View balanceRlRef;

  private View btnBackRef;

  private View wxRlRef;

  private View aliRlRef;

  private View llPayBtnRef;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or the required lookups below throw.
   */
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException, quoting the field or method text, if the id
   * is missing under source, and castView throws if the view has another type. A layout change
   * that drops or retypes one of these ids therefore fails here instead of leaving a null field.
   */
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    target.wx_pay_iv = Utils.findRequiredViewAsType(source, R.id.wx_pay_iv, "field 'wx_pay_iv'", ImageView.class);
    target.ali_pay_iv = Utils.findRequiredViewAsType(source, R.id.ali_pay_iv, "field 'ali_pay_iv'", ImageView.class);
    target.yue_pay_iv = Utils.findRequiredViewAsType(source, R.id.yue_pay_iv, "field 'yue_pay_iv'", ImageView.class);
    View view;
    // ll_show_btn is both a field and a click source, so it is looked up once as a plain View,
    // then cast for the field and kept in llShowBtnRef.
    view = Utils.findRequiredView(source, R.id.ll_show_btn, "field 'llShowBtn' and method 'showClose'");
    target.llShowBtn = Utils.castView(view, R.id.ll_show_btn, "field 'llShowBtn'", LinearLayout.class);
    llShowBtnRef = view;
    // DebouncingOnClickListener drops clicks that come in quick succession. The anonymous listener
    // captures target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showClose(v);
      }
    });
    target.tvShowBtn = Utils.findRequiredViewAsType(source, R.id.tv_show_btn, "field 'tvShowBtn'", TextView.class);
    target.ivShowBtn = Utils.findRequiredViewAsType(source, R.id.iv_show_btn, "field 'ivShowBtn'", ImageView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.tvCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'tvCarInfo'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tv_money_balance = Utils.findRequiredViewAsType(source, R.id.tv_money_balance, "field 'tv_money_balance'", TextView.class);
    target.tv_money_surplus = Utils.findRequiredViewAsType(source, R.id.tv_money_surplus, "field 'tv_money_surplus'", TextView.class);
    target.tv_wallet_balance = Utils.findRequiredViewAsType(source, R.id.tv_wallet_balance, "field 'tv_wallet_balance'", TextView.class);
    target.toast_rl = Utils.findRequiredViewAsType(source, R.id.toast_rl, "field 'toast_rl'", RelativeLayout.class);
    // red_rl, balance_rl, wx_rl and ali_rl all go to the same onViewClicked(View), so that method
    // has to tell them apart from the view it is passed.
    view = Utils.findRequiredView(source, R.id.red_rl, "field 'redRl' and method 'onViewClicked'");
    target.redRl = Utils.castView(view, R.id.red_rl, "field 'redRl'", ImageView.class);
    redRlRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llYuePay = Utils.findRequiredViewAsType(source, R.id.ll_yue_pay, "field 'llYuePay'", LinearLayout.class);
    target.tvGetCarDate = Utils.findRequiredViewAsType(source, R.id.tv_get_car_date, "field 'tvGetCarDate'", TextView.class);
    target.tvGetCarTime = Utils.findRequiredViewAsType(source, R.id.tv_get_car_time, "field 'tvGetCarTime'", TextView.class);
    target.tvBackCarDate = Utils.findRequiredViewAsType(source, R.id.tv_back_car_date, "field 'tvBackCarDate'", TextView.class);
    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    target.tv_zu = Utils.findRequiredViewAsType(source, R.id.tv_zu, "field 'tv_zu'", TextView.class);
    target.tv_t_day = Utils.findRequiredViewAsType(source, R.id.tv_t_day, "field 'tv_t_day'", TextView.class);
    target.tv_zfb = Utils.findRequiredViewAsType(source, R.id.tv_zfb, "field 'tv_zfb'", TextView.class);
    target.tv_wx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tv_wx'", TextView.class);
    target.tvBackCarTime = Utils.findRequiredViewAsType(source, R.id.tv_back_car_time, "field 'tvBackCarTime'", TextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.iv_car_img = Utils.findRequiredViewAsType(source, R.id.iv_car_img, "field 'iv_car_img'", ImageView.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.balance_rl, "field 'balance_rl' and method 'onViewClicked'");
    target.balance_rl = Utils.castView(view, R.id.balance_rl, "field 'balance_rl'", RelativeLayout.class);
    balanceRlRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_no_money = Utils.findRequiredViewAsType(source, R.id.ll_no_money, "field 'll_no_money'", LinearLayout.class);
    target.qb_rl = Utils.findRequiredViewAsType(source, R.id.qb_rl, "field 'qb_rl'", RelativeLayout.class);
    // btn_back, wx_rl, ali_rl and ll_pay_btn are bound for clicks only; the activity has no field
    // for them.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    btnBackRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_rl, "method 'onViewClicked'");
    wxRlRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ali_rl, "method 'onViewClicked'");
    aliRlRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_pay_btn calls pay; debouncing keeps a rapid double tap from reaching pay twice within the
    // debounce window.
    view = Utils.findRequiredView(source, R.id.ll_pay_btn, "method 'pay'");
    llPayBtnRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pay(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before nulling the field, so a second call finds null and throws
    // instead of clearing twice.
    PayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the activity so it stops holding views after unbinding; touching
    // them afterwards gives a NullPointerException.
    target.wx_pay_iv = null;
    target.ali_pay_iv = null;
    target.yue_pay_iv = null;
    target.llShowBtn = null;
    target.tvShowBtn = null;
    target.ivShowBtn = null;
    target.tvCarName = null;
    target.tvCarInfo = null;
    target.tvMoney = null;
    target.tv_money_balance = null;
    target.tv_money_surplus = null;
    target.tv_wallet_balance = null;
    target.toast_rl = null;
    target.redRl = null;
    target.llYuePay = null;
    target.tvGetCarDate = null;
    target.tvGetCarTime = null;
    target.tvBackCarDate = null;
    target.tv_ok = null;
    target.tv_zu = null;
    target.tv_t_day = null;
    target.tv_zfb = null;
    target.tv_wx = null;
    target.tvBackCarTime = null;
    target.tv_day = null;
    target.iv_car_img = null;
    target.rl_title = null;
    target.balance_rl = null;
    target.ll_no_money = null;
    target.qb_rl = null;

    // Detaching each listener breaks the link from the views back to the activity through the
    // anonymous listeners; the Ref fields are then dropped too.
    llShowBtnRef.setOnClickListener(null);
    llShowBtnRef = null;
    redRlRef.setOnClickListener(null);
    redRlRef = null;
    balanceRlRef.setOnClickListener(null);
    balanceRlRef = null;
    btnBackRef.setOnClickListener(null);
    btnBackRef = null;
    wxRlRef.setOnClickListener(null);
    wxRlRef = null;
    aliRlRef.setOnClickListener(null);
    aliRlRef = null;
    llPayBtnRef.setOnClickListener(null);
    llPayBtnRef = null;
  }
}
