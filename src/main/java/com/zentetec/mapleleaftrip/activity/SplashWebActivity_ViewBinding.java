/*
 * Connects SplashWebActivity's fields to views found under a root view, and sends clicks on the
 * reload and back views to the activity's reload and back methods. Each lookup is required, so the
 * layout must contain every listed id with a matching view type, or binding fails. The two
 * clickable views are kept in fields so unbind can remove their listeners after it releases the
 * target.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class SplashWebActivity_ViewBinding implements Unbinder {
  private SplashWebActivity target;

  private View view7f0a0ace;

  private View view7f0a0092;

  /**
   * Uses the window's decor view as the search root, so this constructor only works once the
   * activity's content view has been set.
   */
  public SplashWebActivity_ViewBinding(SplashWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashWebActivity_ViewBinding(final SplashWebActivity target, View source) {
    this.target = target;

    View view;
    target.pg1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'pg1'", ProgressBar.class);
    target.tvNoWifi = Utils.findRequiredViewAsType(source, R.id.tv_no_wifi, "field 'tvNoWifi'", TextView.class);
    target.noWifi = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi, "field 'noWifi'", RelativeLayout.class);
    target.mClose = Utils.findRequiredViewAsType(source, R.id.rl_close, "field 'mClose'", RelativeLayout.class);
    // The reload view is both a field and a click source, so it is found once and cast for the
    // field. It is also kept here so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tv_reload' and method 'reload'");
    target.tv_reload = Utils.castView(view, R.id.tv_reload, "field 'tv_reload'", TextView.class);
    view7f0a0ace = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so one quick double tap does
    // not start two reloads.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.reload(v);
          }
        });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'mWebView'", WebView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    // The back view has no field; only its click handler is wired, and the view is held so unbind
    // can detach it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    view7f0a0092 = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.back(v);
          }
        });
  }

  @Override
  public void unbind() {
    SplashWebActivity target = this.target;
    // A second unbind call fails here because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pg1 = null;
    target.tvNoWifi = null;
    target.noWifi = null;
    target.mClose = null;
    target.tv_reload = null;
    target.mWebView = null;
    target.mTitle = null;

    view7f0a0ace.setOnClickListener(null);
    view7f0a0ace = null;
    view7f0a0092.setOnClickListener(null);
    view7f0a0092 = null;
  }
}
