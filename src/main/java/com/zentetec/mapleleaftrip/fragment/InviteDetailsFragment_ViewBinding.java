/*
 * Binds the views of InviteDetailsFragment's layout into that fragment's fields and wires
 * tv_reload to its reload method. The constructor looks up each view by id in source;
 * ButterKnife's Utils lookups throw if a required id is missing or has the wrong type. The reload
 * view is kept so that its click listener can be removed later. unbind works once: it clears every
 * bound field and the listener, and a second call throws IllegalStateException.
 */
package com.zentetec.mapleleaftrip.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InviteDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target means the bindings have already been cleared.
   */
  private InviteDetailsFragment target;

  /**
   * Kept only so that unbind can detach the click listener from it.
   */
  private View reloadView;

  public InviteDetailsFragment_ViewBinding(final InviteDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.tvHb = Utils.findRequiredViewAsType(source, R.id.tv_hb, "field 'tvHb'", TextView.class);
    target.tvYhj = Utils.findRequiredViewAsType(source, R.id.tv_yhj, "field 'tvYhj'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivNoOrder = Utils.findRequiredViewAsType(source, R.id.iv_no_order, "field 'ivNoOrder'", ImageView.class);
    target.tvNoOrderTop = Utils.findRequiredViewAsType(source, R.id.tv_no_order_top, "field 'tvNoOrderTop'", TextView.class);
    target.tvNoOrderBot = Utils.findRequiredViewAsType(source, R.id.tv_no_order_bot, "field 'tvNoOrderBot'", TextView.class);
    target.llNoOrder = Utils.findRequiredViewAsType(source, R.id.ll_no_order, "field 'llNoOrder'", RelativeLayout.class);
    target.tvNoWifi = Utils.findRequiredViewAsType(source, R.id.tv_no_wifi, "field 'tvNoWifi'", TextView.class);
    target.llNoWifi = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi, "field 'llNoWifi'", RelativeLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", FrameLayout.class);
    // Looked up as a plain View first because it serves both the tvReload field and the reload
    // click binding.
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'reload'");
    target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
    reloadView = view;
    // DebouncingOnClickListener ignores clicks that come in before it re-enables itself, so a
    // quick double tap calls reload only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.reload(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InviteDetailsFragment target = this.target;
    // Clearing target before the fields makes a second unbind fail at this check instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHb = null;
    target.tvYhj = null;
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

    // Removing the listener stops the view from keeping a reference to the fragment through this
    // binding.
    reloadView.setOnClickListener(null);
    reloadView = null;
  }
}
