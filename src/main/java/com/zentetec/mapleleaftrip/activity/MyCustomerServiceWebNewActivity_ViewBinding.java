/*
 * Connects a web-based customer service screen to its layout. It looks up the progress bar,
 * no-network layout, close layout, WebView, title and reload text into the activity's fields, and
 * links clicks on close, reload and back to the activity's close, reload and back methods. unbind
 * nulls those fields and clears each listener through the stored views.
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

public class MyCustomerServiceWebNewActivity_ViewBinding implements Unbinder {
  private MyCustomerServiceWebNewActivity target;

  private View closeView;

  private View reloadView;

  private View backView;

  public MyCustomerServiceWebNewActivity_ViewBinding(MyCustomerServiceWebNewActivity target) {
    // The decor view is used as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MyCustomerServiceWebNewActivity_ViewBinding(final MyCustomerServiceWebNewActivity target,
      View source) {
    this.target = target;

    View view;
    target.pg1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'pg1'", ProgressBar.class);
    target.noWifi = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi, "field 'noWifi'", RelativeLayout.class);
    // A single lookup feeds both the field and its click handler; a missing id or a view of
    // another class throws at once.
    view = Utils.findRequiredView(source, R.id.rl_close, "field 'mClose' and method 'close'");
    target.mClose = Utils.castView(view, R.id.rl_close, "field 'mClose'", RelativeLayout.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close(v);
      }
    });
    // The WebView and title have fields only; no click is bound to them.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'mWebView'", WebView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tv_reload' and method 'reload'");
    target.tv_reload = Utils.castView(view, R.id.tv_reload, "field 'tv_reload'", TextView.class);
    reloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reload(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyCustomerServiceWebNewActivity target = this.target;
    // The target is nulled first, so a repeated unbind fails fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pg1 = null;
    target.noWifi = null;
    target.mClose = null;
    target.mWebView = null;
    target.mTitle = null;
    target.tv_reload = null;

    // Clearing the listeners stops the views from keeping the activity reachable through the
    // captured target.
    closeView.setOnClickListener(null);
    closeView = null;
    reloadView.setOnClickListener(null);
    reloadView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
