/*
 * Binds the views of a payment screen's layout to fields of a DaiZhiFuXPayActivity and sends taps
 * on six of those views to the activity's onClick. The constructors look up every view by id under
 * a root view, cast each one to its declared type, and store it on the target. Clickable views are
 * also kept in this binding's own fields. After unbind nulls the activity's fields, it still has
 * these copies and can detach the listeners. Calls must run in order: bind once after the layout
 * is inflated, and unbind once.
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
import com.zentetec.mapleleaftrip.views.MyListView;

public class DaiZhiFuXPayActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind nulls it; a null value marks the binding as already
   * cleared.
   */
  private DaiZhiFuXPayActivity target;

  /**
   * These six fields keep the views that got click listeners, independent of the target's fields,
   * so unbind can remove the listeners.
   */
  private View wxRlView;
  private View aliRlView;
  private View balanceRlView;
  private View tvPayView;
  private View btnBackView;
  private View redRlView;

  /**
   * Uses the window's decor view as the search root. It must run after the activity's content view
   * is set, or the required lookups below fail.
   */
  public DaiZhiFuXPayActivity_ViewBinding(DaiZhiFuXPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of another class throws at bind time, and the
   * quoted string names the field in the error message.
   */
  public DaiZhiFuXPayActivity_ViewBinding(final DaiZhiFuXPayActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found first as plain View, then cast and stored. The uncast reference is
    // reused for the listener and the binding's own field.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    // The debouncing listener drops a repeated tap that arrives before it re-enables, which guards
    // against double handling, for example on the back button. Every clickable view calls the same
    // target.onClick, so the View passed in is the only thing that tells the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.llMainBg = Utils.findRequiredViewAsType(source, R.id.ll_main_bg, "field 'llMainBg'", LinearLayout.class);
    target.ll_no_money = Utils.findRequiredViewAsType(source, R.id.ll_no_money, "field 'll_no_money'", LinearLayout.class);
    target.llOrderCp = Utils.findRequiredViewAsType(source, R.id.ll_order_cp, "field 'llOrderCp'", LinearLayout.class);
    target.ivPayIcon = Utils.findRequiredViewAsType(source, R.id.iv_pay_icon, "field 'ivPayIcon'", ImageView.class);
    target.wx_pay_iv = Utils.findRequiredViewAsType(source, R.id.wx_pay_iv, "field 'wx_pay_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wx_rl, "field 'wx_rl' and method 'onClick'");
    target.wx_rl = Utils.castView(view, R.id.wx_rl, "field 'wx_rl'", RelativeLayout.class);
    wxRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    target.iv_ali_pay_icon = Utils.findRequiredViewAsType(source, R.id.iv_ali_pay_icon, "field 'iv_ali_pay_icon'", ImageView.class);
    target.ali_pay_iv = Utils.findRequiredViewAsType(source, R.id.ali_pay_iv, "field 'ali_pay_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ali_rl, "field 'ali_rl' and method 'onClick'");
    target.ali_rl = Utils.castView(view, R.id.ali_rl, "field 'ali_rl'", RelativeLayout.class);
    aliRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    target.iv_balance_pay_icon = Utils.findRequiredViewAsType(source, R.id.iv_balance_pay_icon, "field 'iv_balance_pay_icon'", ImageView.class);
    target.tv_wallet_balance = Utils.findRequiredViewAsType(source, R.id.tv_wallet_balance, "field 'tv_wallet_balance'", TextView.class);
    target.yue_pay_iv = Utils.findRequiredViewAsType(source, R.id.yue_pay_iv, "field 'yue_pay_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.balance_rl, "field 'balance_rl' and method 'onClick'");
    target.balance_rl = Utils.castView(view, R.id.balance_rl, "field 'balance_rl'", RelativeLayout.class);
    balanceRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    target.toast_rl = Utils.findRequiredViewAsType(source, R.id.toast_rl, "field 'toast_rl'", RelativeLayout.class);
    target.ll_yue_pay = Utils.findRequiredViewAsType(source, R.id.ll_yue_pay, "field 'll_yue_pay'", LinearLayout.class);
    // The list field is typed as the project's MyListView, so the layout element with this id must
    // be that class for the cast to succeed.
    target.rl_dai_pay = Utils.findRequiredViewAsType(source, R.id.rl_dai_pay, "field 'rl_dai_pay'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onClick'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tvGoOrderXiang = Utils.findRequiredViewAsType(source, R.id.tv_go_order_xiang, "field 'tvGoOrderXiang'", TextView.class);
    target.tv_money_balance = Utils.findRequiredViewAsType(source, R.id.tv_money_balance, "field 'tv_money_balance'", TextView.class);
    target.tv_money_surplus = Utils.findRequiredViewAsType(source, R.id.tv_money_surplus, "field 'tv_money_surplus'", TextView.class);
    target.tv_shi_fu = Utils.findRequiredViewAsType(source, R.id.tv_shi_fu, "field 'tv_shi_fu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.red_rl, "field 'redRl' and method 'onClick'");
    // Although the id reads like a layout, the cast is to ImageView; the layout must declare an
    // ImageView here or binding throws.
    target.redRl = Utils.castView(view, R.id.red_rl, "field 'redRl'", ImageView.class);
    redRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    target.rl_pay_pz = Utils.findRequiredViewAsType(source, R.id.rl_pay_pz, "field 'rl_pay_pz'", RelativeLayout.class);
    target.tv_pz_num = Utils.findRequiredViewAsType(source, R.id.tv_pz_num, "field 'tv_pz_num'", TextView.class);
    target.tv_text1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tv_text1'", TextView.class);
  }

  @Override
  public void unbind() {
    DaiZhiFuXPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field on the activity drops its references to the view hierarchy once
    // the screen is torn down.
    target.btnBack = null;
    target.rl1 = null;
    target.llMainBg = null;
    target.ll_no_money = null;
    target.llOrderCp = null;
    target.ivPayIcon = null;
    target.wx_pay_iv = null;
    target.wx_rl = null;
    target.iv_ali_pay_icon = null;
    target.ali_pay_iv = null;
    target.ali_rl = null;
    target.iv_balance_pay_icon = null;
    target.tv_wallet_balance = null;
    target.yue_pay_iv = null;
    target.balance_rl = null;
    target.toast_rl = null;
    target.ll_yue_pay = null;
    target.rl_dai_pay = null;
    target.tv_pay = null;
    target.tvMoney = null;
    target.tv_name = null;
    target.tv_order_num = null;
    target.tvGoOrderXiang = null;
    target.tv_money_balance = null;
    target.tv_money_surplus = null;
    target.tv_shi_fu = null;
    target.redRl = null;
    target.rl_pay_pz = null;
    target.tv_pz_num = null;
    target.tv_text1 = null;

    // Listeners are removed through the binding's saved references because the target's fields
    // were just nulled. Each anonymous listener captures the activity, so detaching it also drops
    // that reference from the views.
    wxRlView.setOnClickListener(null);
    wxRlView = null;
    aliRlView.setOnClickListener(null);
    aliRlView = null;
    balanceRlView.setOnClickListener(null);
    balanceRlView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    redRlView.setOnClickListener(null);
    redRlView = null;
  }
}
