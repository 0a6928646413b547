/*
 * Connects CheckOrderWebActivity's progress bar, offline panel, web view, title and header
 * controls to its layout, and wires six clickable views to handler methods through debouncing
 * listeners. The constructor fills the activity's fields and keeps each clickable view here.
 * unbind() clears the fields, then removes those listeners, and throws if run a second time.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class CheckOrderWebActivity_ViewBinding implements Unbinder {
  private CheckOrderWebActivity target;

  private View viewIvKf;

  private View viewIvFx;

  private View viewLlBack;

  private View viewRlClose;

  private View viewTvReload;

  private View viewBtnBack;

  /**
   * Uses the window's decor view, so the activity's layout must be set before this runs.
   */
  public CheckOrderWebActivity_ViewBinding(CheckOrderWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckOrderWebActivity_ViewBinding(final CheckOrderWebActivity target, View source) {
    this.target = target;

    View view;
    target.pg1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'pg1'", ProgressBar.class);
    target.tvNoWifi = Utils.findRequiredViewAsType(source, R.id.tv_no_wifi, "field 'tvNoWifi'", TextView.class);
    // noWifi is bound to ll_no_wifi but cast to RelativeLayout, so the element with that id must
    // be a RelativeLayout despite its prefix, or binding throws.
    target.noWifi = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi, "field 'noWifi'", RelativeLayout.class);
    target.tvElse = Utils.findRequiredViewAsType(source, R.id.tv_else, "field 'tvElse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_kf, "field 'ivKf' and method 'kf'");
    target.ivKf = Utils.castView(view, R.id.iv_kf, "field 'ivKf'", RelativeLayout.class);
    viewIvKf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.kf(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fx, "field 'ivFx' and method 'onFx'");
    target.ivFx = Utils.castView(view, R.id.iv_fx, "field 'ivFx'", ImageView.class);
    viewIvFx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onFx takes no argument, so the clicked view is not passed on; the same holds for
        // onViewClicked on the back row below.
        target.onFx();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_close, "field 'mClose' and method 'close'");
    target.mClose = Utils.castView(view, R.id.rl_close, "field 'mClose'", RelativeLayout.class);
    viewRlClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close(v);
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'mWebView'", WebView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tv_reload' and method 'reload'");
    target.tv_reload = Utils.castView(view, R.id.tv_reload, "field 'tv_reload'", TextView.class);
    viewTvReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reload(v);
      }
    });
    // btn_back is bound only for its click, and no activity field refers to it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
  }

  @Override
  public void unbind() {
    CheckOrderWebActivity target = this.target;
    // A repeated unbind() throws here, before the listener fields, already null from the first
    // call, are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pg1 = null;
    target.tvNoWifi = null;
    target.noWifi = null;
    target.tvElse = null;
    target.ivKf = null;
    target.ivFx = null;
    target.llBack = null;
    target.mClose = null;
    target.mWebView = null;
    target.mTitle = null;
    target.tv_reload = null;

    // Listeners are detached because each one captures the activity; clearing them stops these
    // views from keeping it reachable.
    viewIvKf.setOnClickListener(null);
    viewIvKf = null;
    viewIvFx.setOnClickListener(null);
    viewIvFx = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewRlClose.setOnClickListener(null);
    viewRlClose = null;
    viewTvReload.setOnClickListener(null);
    viewTvReload = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
