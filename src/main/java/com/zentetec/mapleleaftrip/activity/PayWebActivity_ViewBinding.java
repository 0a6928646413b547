/*
 * Binds PayWebActivity's fields to its layout views, among them a progress bar, an offline panel,
 * title parts and a WebView. It also wires six clickable views to the activity's kf, onFx,
 * onViewClicked, close, reload and back handlers through debouncing listeners. Each clickable view
 * keeps a reference in a ...Ref field. Unbind nulls the activity's fields and then uses those
 * references to remove the listeners; it may succeed only once.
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

public class PayWebActivity_ViewBinding implements Unbinder {
  private PayWebActivity target;

  private View ivKfRef;

  private View ivFxRef;

  private View llBackRef;

  private View mCloseRef;

  private View tvReloadRef;

  private View btnBackRef;

  /**
   * The decor-view root means this constructor must run after setContentView, otherwise the
   * required lookups throw.
   */
  public PayWebActivity_ViewBinding(PayWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayWebActivity_ViewBinding(final PayWebActivity target, View source) {
    this.target = target;

    // The id progressBar1 feeds the field pg1; the two names differ, so renaming either side must
    // keep this pairing.
    target.pg1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'pg1'", ProgressBar.class);
    target.tvNoWifi = Utils.findRequiredViewAsType(source, R.id.tv_no_wifi, "field 'tvNoWifi'", TextView.class);
    target.noWifi = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi, "field 'noWifi'", RelativeLayout.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.tvElse = Utils.findRequiredViewAsType(source, R.id.tv_else, "field 'tvElse'", TextView.class);
    View view;
    // The layout must declare iv_kf as a RelativeLayout or a subclass, or castView throws
    // IllegalStateException.
    view = Utils.findRequiredView(source, R.id.iv_kf, "field 'ivKf' and method 'kf'");
    target.ivKf = Utils.castView(view, R.id.iv_kf, "field 'ivKf'", RelativeLayout.class);
    ivKfRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.kf(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fx, "field 'ivFx' and method 'onFx'");
    target.ivFx = Utils.castView(view, R.id.iv_fx, "field 'ivFx'", ImageView.class);
    ivFxRef = view;
    // onFx, like onViewClicked for ll_back, takes no argument, so the clicked view is not passed
    // on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFx();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_close, "field 'mClose' and method 'close'");
    target.mClose = Utils.castView(view, R.id.rl_close, "field 'mClose'", RelativeLayout.class);
    mCloseRef = view;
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
    tvReloadRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reload(v);
      }
    });
    // btn_back has no activity field; btnBackRef is the only handle unbind has for detaching its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    btnBackRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind sees the null target and throws IllegalStateException.
    PayWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pg1 = null;
    target.tvNoWifi = null;
    target.noWifi = null;
    target.rl_title = null;
    target.tvElse = null;
    target.ivKf = null;
    target.ivFx = null;
    target.llBack = null;
    target.mClose = null;
    target.mWebView = null;
    target.mTitle = null;
    target.tv_reload = null;

    // Removing the listeners frees the activity, which each anonymous listener captures.
    ivKfRef.setOnClickListener(null);
    ivKfRef = null;
    ivFxRef.setOnClickListener(null);
    ivFxRef = null;
    llBackRef.setOnClickListener(null);
    llBackRef = null;
    mCloseRef.setOnClickListener(null);
    mCloseRef = null;
    tvReloadRef.setOnClickListener(null);
    tvReloadRef = null;
    btnBackRef.setOnClickListener(null);
    btnBackRef = null;
  }
}
