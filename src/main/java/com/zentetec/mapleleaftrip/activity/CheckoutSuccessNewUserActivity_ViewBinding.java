/*
 * Binds the views of a CheckoutSuccessNewUserActivity layout into that activity's fields and sends
 * clicks on four of them to its onClick(View). The constructor finds each id under a root view,
 * checks that it has the field's type and stores it on the target. For btn_back, tv_order, tv_home
 * and rl_zm it also keeps the view in this class and attaches a debouncing listener. unbind
 * detaches the target, nulls all twenty fields it set and clears those four listeners, and a
 * second call throws.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class CheckoutSuccessNewUserActivity_ViewBinding implements Unbinder {
  private CheckoutSuccessNewUserActivity target;

  /**
   * Each clickable view is kept here as well as on the target, because unbind nulls the target's
   * fields before it removes the listeners and needs these references for that step.
   */
  private View btnBackView;

  private View tvOrderView;

  private View tvHomeView;

  private View rlZmView;

  /**
   * The decor view is the search root, so the content view must already be inflated into the
   * window before this constructor runs.
   */
  public CheckoutSuccessNewUserActivity_ViewBinding(CheckoutSuccessNewUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckoutSuccessNewUserActivity_ViewBinding(final CheckoutSuccessNewUserActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under source, and castView throws when the
    // view is not a RelativeLayout; each description string names the field for those messages.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession before it
    // forwards to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners pass the clicked view to the same onClick(View), so the activity can
        // tell them apart only by that view.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onClick'");
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onClick'");
    target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
    tvHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views take no clicks, so one call finds and type-checks each one and no separate
    // reference is kept.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tv_all_cash = Utils.findRequiredViewAsType(source, R.id.tv_all_cash, "field 'tv_all_cash'", TextView.class);
    target.tv_vip_jm = Utils.findRequiredViewAsType(source, R.id.tv_vip_jm, "field 'tv_vip_jm'", TextView.class);
    target.tv_zm = Utils.findRequiredViewAsType(source, R.id.tv_zm, "field 'tv_zm'", TextView.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    // rl_zm sits in the middle of the plain lookups but gets the same find, cast, keep and listen
    // steps as the three clickable views above.
    view = Utils.findRequiredView(source, R.id.rl_zm, "field 'rl_zm' and method 'onClick'");
    target.rl_zm = Utils.castView(view, R.id.rl_zm, "field 'rl_zm'", RelativeLayout.class);
    rlZmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_xx_wm = Utils.findRequiredViewAsType(source, R.id.ll_xx_wm, "field 'll_xx_wm'", LinearLayout.class);
    target.iv_yj_sm = Utils.findRequiredViewAsType(source, R.id.iv_yj_sm, "field 'iv_yj_sm'", ImageView.class);
    target.ll_vip_jm = Utils.findRequiredViewAsType(source, R.id.ll_vip_jm, "field 'll_vip_jm'", LinearLayout.class);
    target.llMainBg = Utils.findRequiredViewAsType(source, R.id.ll_main_bg, "field 'llMainBg'", LinearLayout.class);
    target.ll_bx = Utils.findRequiredViewAsType(source, R.id.ll_bx, "field 'll_bx'", LinearLayout.class);
    // rvBx must be an androidx RecyclerView in the layout; a view of any other class makes the
    // type check throw.
    target.rvBx = Utils.findRequiredViewAsType(source, R.id.rv_bx, "field 'rvBx'", RecyclerView.class);
    target.ll_dk = Utils.findRequiredViewAsType(source, R.id.ll_dk, "field 'll_dk'", LinearLayout.class);
    target.iv_sj = Utils.findRequiredViewAsType(source, R.id.iv_sj, "field 'iv_sj'", ImageView.class);
    target.tv_gd = Utils.findRequiredViewAsType(source, R.id.tv_gd, "field 'tv_gd'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckoutSuccessNewUserActivity target = this.target;
    // target is set to null before anything else, so a repeated unbind throws instead of running
    // the clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields stops the activity from holding views after unbinding.
    target.btnBack = null;
    target.tvOrder = null;
    target.tvHome = null;
    target.tvDate = null;
    target.tvAddress = null;
    target.tvText = null;
    target.tv_all_cash = null;
    target.tv_vip_jm = null;
    target.tv_zm = null;
    target.rl_title = null;
    target.rl_zm = null;
    target.ll_xx_wm = null;
    target.iv_yj_sm = null;
    target.ll_vip_jm = null;
    target.llMainBg = null;
    target.ll_bx = null;
    target.rvBx = null;
    target.ll_dk = null;
    target.iv_sj = null;
    target.tv_gd = null;

    // Each listener captures target, so clearing it removes the view's last path back to the
    // activity through this binding.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    tvHomeView.setOnClickListener(null);
    tvHomeView = null;
    rlZmView.setOnClickListener(null);
    rlZmView = null;
  }
}
