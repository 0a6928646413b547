/*
 * Looks up each view of InviteDetailsFragment2 in the inflated source by resource id and stores it
 * in the fragment's fields, then wires the reload text to the fragment's reload method. unbind
 * later nulls those same fields and removes the click listener. The constructor must run first,
 * and unbind works only once, because it sets target to null and checks for that.
 */
package com.zentetec.mapleleaftrip.fragment;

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
 * Binds InviteDetailsFragment2's list, empty and no-network views and its reload handler.
 */
public class InviteDetailsFragment2_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private InviteDetailsFragment2 target;

  /**
   * Kept apart from target.tvReload so unbind can still remove the listener after the fragment's
   * field has been nulled.
   */
  private View tvReloadView;

  @UiThread
  public InviteDetailsFragment2_ViewBinding(final InviteDetailsFragment2 target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivNoOrder = Utils.findRequiredViewAsType(source, R.id.iv_no_order, "field 'ivNoOrder'", ImageView.class);
    target.tvNoOrderTop = Utils.findRequiredViewAsType(source, R.id.tv_no_order_top, "field 'tvNoOrderTop'", TextView.class);
    target.tvNoOrderBot = Utils.findRequiredViewAsType(source, R.id.tv_no_order_bot, "field 'tvNoOrderBot'", TextView.class);
    target.llNoOrder = Utils.findRequiredViewAsType(source, R.id.ll_no_order, "field 'llNoOrder'", RelativeLayout.class);
    target.tvNoWifi = Utils.findRequiredViewAsType(source, R.id.tv_no_wifi, "field 'tvNoWifi'", TextView.class);
    target.llNoWifi = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi, "field 'llNoWifi'", RelativeLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", FrameLayout.class);
    // Looked up as a plain View first so one reference serves both the field cast and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'reload'");
    target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
    tvReloadView = view;
    // The debouncing listener ignores clicks that arrive before the previous one has been handled,
    // so a quick double tap calls reload once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload(p0);
      }
    });
    target.tvYqr = Utils.findRequiredViewAsType(source, R.id.tv_yqr, "field 'tvYqr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteDetailsFragment2 target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call fails the check above.
    this.target = null;

    // Nulling the fields lets the detached views be collected even while the fragment object
    // itself is kept.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.ivNoOrder = null;
    target.tvNoOrderTop = null;
    target.tvNoOrderBot = null;
    target.llNoOrder = null;
    target.tvNoWifi = null;
    target.llNoWifi = null;
    target.llNoData = null;
    target.tvReload = null;
    target.tvYqr = null;

    // Clearing the listeners drops the references they hold to the target.
    tvReloadView.setOnClickListener(null);
    tvReloadView = null;
  }
}
