/*
 * Connects a ReletPayActivity to its layout through the ButterKnife library. The constructor looks
 * up each view by resource id, stores it in the activity's fields and attaches click listeners
 * that forward to the activity's handlers. The unbind method later reverses all of this. Views
 * that carry a listener are also kept in private fields below, so that unbind can detach them. The
 * constructor runs once per instance, and unbind may succeed only once.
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

public class ReletPayActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, which marks the binding as
   * cleared.
   */
  private ReletPayActivity target;

  /**
   * Each view that received a click listener is held here so unbind can remove that listener; the
   * last four have no matching field in the activity.
   */
  private View balanceRlView;
  private View showBtnView;
  private View redRlView;
  private View payBtnView;
  private View backBtnView;
  private View wxPayRlView;
  private View aliRlView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window
   * content.
   */
  public ReletPayActivity_ViewBinding(ReletPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent under source or the view has another type,
   * naming the field or method in the message, so a layout mismatch fails here rather than later
   * as a null pointer.
   */
  public ReletPayActivity_ViewBinding(final ReletPayActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, or only a listener.
    View view;
    target.tvReletTime = Utils.findRequiredViewAsType(source, R.id.tv_relet_time, "field 'tvReletTime'", TextView.class);
    target.llReletTime = Utils.findRequiredViewAsType(source, R.id.ll_relet_time, "field 'llReletTime'", LinearLayout.class);
    target.tvReletDay = Utils.findRequiredViewAsType(source, R.id.tv_relet_day, "field 'tvReletDay'", TextView.class);
    target.llReletDay = Utils.findRequiredViewAsType(source, R.id.ll_relet_day, "field 'llReletDay'", LinearLayout.class);
    target.wxPayIv = Utils.findRequiredViewAsType(source, R.id.wx_pay_iv, "field 'wxPayIv'", ImageView.class);
    target.aliPayIv = Utils.findRequiredViewAsType(source, R.id.ali_pay_iv, "field 'aliPayIv'", ImageView.class);
    target.yue_pay_iv = Utils.findRequiredViewAsType(source, R.id.yue_pay_iv, "field 'yue_pay_iv'", ImageView.class);
    target.iv_yue = Utils.findRequiredViewAsType(source, R.id.iv_yue, "field 'iv_yue'", ImageView.class);
    target.tv_money_balance = Utils.findRequiredViewAsType(source, R.id.tv_money_balance, "field 'tv_money_balance'", TextView.class);
    target.tv_money_surplus = Utils.findRequiredViewAsType(source, R.id.tv_money_surplus, "field 'tv_money_surplus'", TextView.class);
    target.tv_wallet_balance = Utils.findRequiredViewAsType(source, R.id.tv_wallet_balance, "field 'tv_wallet_balance'", TextView.class);
    target.toast_rl = Utils.findRequiredViewAsType(source, R.id.toast_rl, "field 'toast_rl'", RelativeLayout.class);
    // Looked up once as a plain View, so the same object gets both the cast field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.balance_rl, "field 'balance_rl' and method 'onViewClicked'");
    target.balance_rl = Utils.castView(view, R.id.balance_rl, "field 'balance_rl'", LinearLayout.class);
    balanceRlView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // dispatched, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // balance_rl, red_rl, wx_pay_rl and ali_rl all route to onViewClicked, which must tell
        // them apart by the id of v.
        target.onViewClicked(v);
      }
    });
    // The field named line is bound to the id view and kept as an untyped View.
    target.line = Utils.findRequiredView(source, R.id.view, "field 'line'");
    target.llGetTIme = Utils.findRequiredViewAsType(source, R.id.ll_get_time, "field 'llGetTIme'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_show_btn, "field 'llShowBtn' and method 'showClose'");
    target.llShowBtn = Utils.castView(view, R.id.ll_show_btn, "field 'llShowBtn'", LinearLayout.class);
    showBtnView = view;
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
    view = Utils.findRequiredView(source, R.id.red_rl, "field 'redRl' and method 'onViewClicked'");
    // Cast to ImageView despite its layout-style id; the layout element must really be an
    // ImageView or castView throws.
    target.redRl = Utils.castView(view, R.id.red_rl, "field 'redRl'", ImageView.class);
    redRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.qb_rl = Utils.findRequiredViewAsType(source, R.id.qb_rl, "field 'qb_rl'", RelativeLayout.class);
    target.llYue = Utils.findRequiredViewAsType(source, R.id.ll_yue, "field 'llYue'", LinearLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // Only the listener is bound here; the activity has no field for this view, and the same holds
    // for the next three.
    view = Utils.findRequiredView(source, R.id.ll_pay_btn, "method 'pay'");
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pay(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_pay_rl, "method 'onViewClicked'");
    wxPayRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ali_rl, "method 'onViewClicked'");
    aliRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the field be cleared first, so a second unbind call finds null and
    // throws instead of clearing twice.
    ReletPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding; views bound only
    // for listeners have no field to clear.
    target.tvReletTime = null;
    target.llReletTime = null;
    target.tvReletDay = null;
    target.llReletDay = null;
    target.wxPayIv = null;
    target.aliPayIv = null;
    target.yue_pay_iv = null;
    target.iv_yue = null;
    target.tv_money_balance = null;
    target.tv_money_surplus = null;
    target.tv_wallet_balance = null;
    target.toast_rl = null;
    target.balance_rl = null;
    target.line = null;
    target.llGetTIme = null;
    target.llShowBtn = null;
    target.tvShowBtn = null;
    target.ivShowBtn = null;
    target.tvCarName = null;
    target.tvCarInfo = null;
    target.redRl = null;
    target.qb_rl = null;
    target.llYue = null;
    target.tvStartTime = null;
    target.tvPayMoney = null;
    target.tvMoney = null;

    // Removing each listener drops the anonymous class that captures target, so the view no longer
    // keeps the activity reachable.
    balanceRlView.setOnClickListener(null);
    balanceRlView = null;
    showBtnView.setOnClickListener(null);
    showBtnView = null;
    redRlView.setOnClickListener(null);
    redRlView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    wxPayRlView.setOnClickListener(null);
    wxPayRlView = null;
    aliRlView.setOnClickListener(null);
    aliRlView = null;
  }
}
