/*
 * Connects ShowTextActivity's web view, no-network panel, reload text and title to their layout
 * ids. Taps on tv_reload are routed to reload and taps on btn_back to back, both through
 * debouncing listeners; unbind clears the fields and both listeners.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

/**
 * Binds ShowTextActivity's web view, no-network views and its back and reload handlers.
 */
public class ShowTextActivity_ViewBinding implements Unbinder {
  private ShowTextActivity target;

  private View btnBackView;
  private View tvReloadView;

  @UiThread
  public ShowTextActivity_ViewBinding(ShowTextActivity target) {
    // Looks up under the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowTextActivity_ViewBinding(final ShowTextActivity target, View source) {
    this.target = target;

    View view;
    // Missing ids make these lookups throw IllegalStateException, so the layout must have wv,
    // ll_no_wifi, tv_reload, tv_title and btn_back.
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'webView'", WebView.class);
    target.noWifi = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi, "field 'noWifi'", RelativeLayout.class);
    // tv_reload is both a field and a click source. The view found once is cast for the field and
    // also kept in tvReloadView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tv_reload' and method 'reload'");
    target.tv_reload = Utils.castView(view, R.id.tv_reload, "field 'tv_reload'", TextView.class);
    tvReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // btn_back has no field in the activity, so btnBackView is the only reference kept for
    // removing its listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowTextActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.noWifi = null;
    target.tv_reload = null;
    target.tvTitle = null;

    // Clearing the listeners drops the references they hold to the target.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvReloadView.setOnClickListener(null);
    tvReloadView = null;
  }
}
