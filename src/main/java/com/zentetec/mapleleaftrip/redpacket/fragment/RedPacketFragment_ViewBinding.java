/*
 * Wires RedPacketFragment's fields to views found under source and sends taps on tv_reload to
 * target.reload(View). The constructor runs once the layout exists, with source as its root.
 * unbind() then nulls every field and removes the click listener. Every lookup is required, so a
 * missing id or a view of another type throws at bind time, with the quoted field description in
 * the message.
 */
package com.zentetec.mapleleaftrip.redpacket.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds RedPacketFragment's list, empty and no-network views and its reload handler.
 */
public class RedPacketFragment_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind(); a null here is how a second unbind is detected.
   */
  private RedPacketFragment target;

  /**
   * Kept so unbind() can remove the listener from this same view.
   */
  private View tvReloadView;

  @UiThread
  public RedPacketFragment_ViewBinding(final RedPacketFragment target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description when the id is absent or the view is not a RecyclerView.
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.ivNoOrder = Utils.findRequiredViewAsType(source, R.id.iv_no_order, "field 'ivNoOrder'", ImageView.class);
    target.tvNoOrderTop = Utils.findRequiredViewAsType(source, R.id.tv_no_order_top, "field 'tvNoOrderTop'", TextView.class);
    target.tvNoOrderTop2 = Utils.findRequiredViewAsType(source, R.id.tv_no_order_top_2, "field 'tvNoOrderTop2'", TextView.class);
    target.tvNoOrderBot = Utils.findRequiredViewAsType(source, R.id.tv_no_order_bot, "field 'tvNoOrderBot'", TextView.class);
    target.tvNoWifi = Utils.findRequiredViewAsType(source, R.id.tv_no_wifi, "field 'tvNoWifi'", TextView.class);
    // tv_reload is found once as a plain View so that the same instance gets both the cast field
    // and the reload listener.
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tv_reload' and method 'reload'");
    target.tv_reload = Utils.castView(view, R.id.tv_reload, "field 'tv_reload'", TextView.class);
    tvReloadView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables them, so a
    // quick double tap runs reload once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload(p0);
      }
    });
    target.llNoWifi = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi, "field 'llNoWifi'", RelativeLayout.class);
    target.llNoOrder = Utils.findRequiredViewAsType(source, R.id.ll_no_order, "field 'llNoOrder'", RelativeLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so if a later step throws, the binding still counts as cleared.
    this.target = null;

    // Nulling the fields lets the views be collected once the fragment's view is destroyed, even
    // while the fragment object lives on.
    target.rlv = null;
    target.ivNoOrder = null;
    target.tvNoOrderTop = null;
    target.tvNoOrderTop2 = null;
    target.tvNoOrderBot = null;
    target.tvNoWifi = null;
    target.tv_reload = null;
    target.llNoWifi = null;
    target.llNoOrder = null;
    target.llNoData = null;
    target.refreshLayout = null;

    // Clearing the listeners drops the references they hold to the target.
    tvReloadView.setOnClickListener(null);
    tvReloadView = null;
  }
}
