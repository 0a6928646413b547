/*
 * Wires the fragment's annotated fields to views in its inflated layout and routes taps on the
 * reload text to reload. The constructor resolves each id in source and stores the view on the
 * target, and unbind undoes that, so each must run once, in that order. Every lookup is required:
 * a missing id or a wrong view type stops binding with an error that carries the quoted field
 * description.
 */
package com.zentetec.mapleleaftrip.valuecard.fragment;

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

public class ValueCardDetailFragment_ViewBinding implements Unbinder {
  private ValueCardDetailFragment target;

  /**
   * Kept separately so unbind can still detach the click listener after target.tvReload has been
   * nulled.
   */
  private View tvReloadView;

  public ValueCardDetailFragment_ViewBinding(final ValueCardDetailFragment target, View source) {
    this.target = target;

    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.ivNoOrder = Utils.findRequiredViewAsType(source, R.id.iv_no_order, "field 'ivNoOrder'", ImageView.class);
    target.tvNoOrderTop = Utils.findRequiredViewAsType(source, R.id.tv_no_order_top, "field 'tvNoOrderTop'", TextView.class);
    target.tvNoOrderBot = Utils.findRequiredViewAsType(source, R.id.tv_no_order_bot, "field 'tvNoOrderBot'", TextView.class);
    target.llNoOrder = Utils.findRequiredViewAsType(source, R.id.ll_no_order, "field 'llNoOrder'", RelativeLayout.class);
    target.tvNoWifi = Utils.findRequiredViewAsType(source, R.id.tv_no_wifi, "field 'tvNoWifi'", TextView.class);
    target.llNoWifi = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi, "field 'llNoWifi'", RelativeLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", FrameLayout.class);
    // Looked up once as a plain View, which then serves both the tvReload field and the click
    // handler.
    View view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'reload'");
    target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
    tvReloadView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself, so a fast
    // double tap starts one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.reload(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ValueCardDetailFragment target = this.target;
    // A second unbind throws. target is nulled before the fields, so any repeat call is caught at
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;
    target.ivNoOrder = null;
    target.tvNoOrderTop = null;
    target.tvNoOrderBot = null;
    target.llNoOrder = null;
    target.tvNoWifi = null;
    target.llNoWifi = null;
    target.llNoData = null;
    target.tvReload = null;

    // Removing the listener drops the view's reference to the anonymous handler, which points back
    // to the fragment.
    tvReloadView.setOnClickListener(null);
    tvReloadView = null;
  }
}
