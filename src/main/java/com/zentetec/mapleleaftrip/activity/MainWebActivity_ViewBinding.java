/*
 * Wires MainWebActivity's progress bar, offline panel, web view, title and action buttons to the
 * activity's fields. The constructor resolves each required id and stores the cast view. For six
 * clickable views it keeps its own reference and installs a DebouncingOnClickListener that
 * forwards to the matching activity method. unbind() nulls every field and detaches those
 * listeners, and it throws if the binding was already cleared.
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

public class MainWebActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); that null is how a repeated unbind is detected.
   */
  private MainWebActivity target;

  /**
   * Each clickable view keeps its own reference so unbind() can detach it, even btn_back, which
   * the activity has no field for.
   */
  private View ivKfView;

  private View ivFxView;

  private View llBackView;

  private View mCloseView;

  private View tvReloadView;

  private View btnBackView;

  public MainWebActivity_ViewBinding(MainWebActivity target) {
    // Searches the decor view, so the activity must have set its content view before this binding
    // is created.
    this(target, target.getWindow().getDecorView());
  }

  public MainWebActivity_ViewBinding(final MainWebActivity target, View source) {
    this.target = target;

    View view;
    target.pg1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'pg1'", ProgressBar.class);
    target.tvNoWifi = Utils.findRequiredViewAsType(source, R.id.tv_no_wifi, "field 'tvNoWifi'", TextView.class);
    target.noWifi = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi, "field 'noWifi'", RelativeLayout.class);
    target.tvElse = Utils.findRequiredViewAsType(source, R.id.tv_else, "field 'tvElse'", TextView.class);
    // castView throws if the view under iv_kf is not a RelativeLayout, so a layout change to a
    // different type breaks binding here.
    view = Utils.findRequiredView(source, R.id.iv_kf, "field 'ivKf' and method 'kf'");
    target.ivKf = Utils.castView(view, R.id.iv_kf, "field 'ivKf'", RelativeLayout.class);
    ivKfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.kf(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fx, "field 'ivFx' and method 'onFx'");
    target.ivFx = Utils.castView(view, R.id.iv_fx, "field 'ivFx'", ImageView.class);
    ivFxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // onFx and onViewClicked take no parameters, so the clicked view is not passed on.
        target.onFx();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_close, "field 'mClose' and method 'close'");
    target.mClose = Utils.castView(view, R.id.rl_close, "field 'mClose'", RelativeLayout.class);
    mCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.close(clickedView);
      }
    });
    // The web view and title are bound as fields only; they get no click handler.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'mWebView'", WebView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tv_reload' and method 'reload'");
    target.tv_reload = Utils.castView(view, R.id.tv_reload, "field 'tv_reload'", TextView.class);
    tvReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.reload(clickedView);
      }
    });
    // btn_back is bound only for its click, which calls back with the clicked view.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MainWebActivity target = this.target;
    // Blocks a second unbind, which would otherwise hit the already nulled view references.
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

    // Clearing each listener removes the anonymous class holding target, so the views stop
    // referencing the activity.
    ivKfView.setOnClickListener(null);
    ivKfView = null;
    ivFxView.setOnClickListener(null);
    ivFxView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    mCloseView.setOnClickListener(null);
    mCloseView = null;
    tvReloadView.setOnClickListener(null);
    tvReloadView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
