/*
 * Finds MyWalletActivity's views under one root and assigns them to that activity's fields. Ten of
 * them also get click listeners, and each listener forwards to the activity's single onViewClicked
 * method with the clicked view. Each clickable view is also kept in a field here, so that unbind
 * can later remove its listener. The constructor must run after the layout is inflated, since
 * every lookup is required and a missing or mistyped view throws. unbind then clears the
 * activity's fields and the listeners, and it may run only once.
 */
package com.zentetec.mapleleaftrip.mywallet;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by the first unbind, which is how a repeated call is detected.
   */
  private MyWalletActivity target;

  /**
   * Each field of this kind holds one clickable view so unbind can still reach it after the
   * activity's own field for it has been nulled. Only views that have listeners get such a field.
   */
  private View btnBackView;

  private View tvDetailView;

  private View ivEyeView;

  private View tvRechargeView;

  private View tvExtract2View;

  private View rlYhjView;

  private View rlRedPacketView;

  private View llValueCardView;

  private View tvReloadView;

  private View tvoView;

  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // Fetched untyped first, then cast, so the same instance can be kept for unbind and used as
    // the click source. The description string appears in the exception message if the ID is
    // absent.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    // Debounced, so a click arriving too soon after the previous one is ignored. A double tap on
    // any of the ten views reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Shares onViewClicked with the back button. The handler receives only v, so it has to tell
    // the ten sources apart from that view.
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onViewClicked'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", FrameLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'onViewClicked'");
    target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    ivEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvResidue = Utils.findRequiredViewAsType(source, R.id.tv_residue, "field 'tvResidue'", TextView.class);
    target.sl_main = Utils.findRequiredViewAsType(source, R.id.sl_main, "field 'sl_main'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    tvRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSubsidy = Utils.findRequiredViewAsType(source, R.id.tv_subsidy, "field 'tvSubsidy'", TextView.class);
    target.tvExtract = Utils.findRequiredViewAsType(source, R.id.tv_extract, "field 'tvExtract'", TextView.class);
    // tv_extract_2 is clickable, while tv_extract just above is only read into a field. Both IDs
    // must still exist in the layout.
    view = Utils.findRequiredView(source, R.id.tv_extract_2, "field 'tvExtract2' and method 'onViewClicked'");
    target.tvExtract2 = Utils.castView(view, R.id.tv_extract_2, "field 'tvExtract2'", TextView.class);
    tvExtract2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvValueCard = Utils.findRequiredViewAsType(source, R.id.tv_value_card, "field 'tvValueCard'", TextView.class);
    target.rlUnfold = Utils.findRequiredViewAsType(source, R.id.rl_unfold, "field 'rlUnfold'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_yhj, "field 'rlYhj' and method 'onViewClicked'");
    target.rlYhj = Utils.castView(view, R.id.rl_yhj, "field 'rlYhj'", LinearLayout.class);
    rlYhjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_red_packet, "field 'rlRedPacket' and method 'onViewClicked'");
    target.rlRedPacket = Utils.castView(view, R.id.rl_red_packet, "field 'rlRedPacket'", LinearLayout.class);
    rlRedPacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_value_card, "field 'llValueCard' and method 'onViewClicked'");
    target.llValueCard = Utils.castView(view, R.id.ll_value_card, "field 'llValueCard'", LinearLayout.class);
    llValueCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_tc = Utils.findRequiredViewAsType(source, R.id.ll_tc, "field 'll_tc'", LinearLayout.class);
    // Here the reload text goes through the shared onViewClicked, unlike the separate reload
    // method used in MoneyDetailActivity.
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'onViewClicked'");
    target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
    tvReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.red_dq = Utils.findRequiredViewAsType(source, R.id.red_dq, "field 'red_dq'", TextView.class);
    // The last clickable view. It follows the same find, cast, keep and listen steps as the other
    // nine.
    view = Utils.findRequiredView(source, R.id.tvo, "field 'tvo' and method 'onViewClicked'");
    target.tvo = Utils.castView(view, R.id.tvo, "field 'tvo'", TextView.class);
    tvoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rlv_cz and rl1 get no listener, so unbind only nulls their activity fields.
    target.rlv_cz = Utils.findRequiredViewAsType(source, R.id.rlv_cz, "field 'rlv_cz'", RecyclerView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second unbind finds target already null and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here. A new binding needs a matching line
    // in both places, or the activity keeps a stale view reference after unbind.
    target.btnBack = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.llNoData = null;
    target.tv1 = null;
    target.ivEye = null;
    target.tvResidue = null;
    target.sl_main = null;
    target.tvRecharge = null;
    target.tvSubsidy = null;
    target.tvExtract = null;
    target.tvExtract2 = null;
    target.tvValueCard = null;
    target.rlUnfold = null;
    target.rlYhj = null;
    target.rlRedPacket = null;
    target.llValueCard = null;
    target.ll_tc = null;
    target.tvReload = null;
    target.red_dq = null;
    target.tvo = null;
    target.rlv_cz = null;
    target.rl1 = null;

    // Removed through the held views, in the order they were attached. Each anonymous listener
    // captured the activity, so clearing them stops the views from referencing it.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
    ivEyeView.setOnClickListener(null);
    ivEyeView = null;
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
    tvExtract2View.setOnClickListener(null);
    tvExtract2View = null;
    rlYhjView.setOnClickListener(null);
    rlYhjView = null;
    rlRedPacketView.setOnClickListener(null);
    rlRedPacketView = null;
    llValueCardView.setOnClickListener(null);
    llValueCardView = null;
    tvReloadView.setOnClickListener(null);
    tvReloadView = null;
    tvoView.setOnClickListener(null);
    tvoView = null;
  }
}
