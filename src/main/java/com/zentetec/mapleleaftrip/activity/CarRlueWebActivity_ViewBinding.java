/*
 * Binds the views of the web page activity's layout to its fields and wires two click handlers,
 * looking every view up under one root view. The constructor fills the target's fields and
 * attaches debounced listeners for back and reload. It keeps those two views so that unbind() can
 * later detach their listeners. unbind() nulls the target's fields and may run only once per
 * binding.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

/**
 * Keeps the target until unbind() so a second unbind() can be detected.
 */
public class CarRlueWebActivity_ViewBinding implements Unbinder {
  private CarRlueWebActivity target;

  private View btnBackView;
  private View tvReloadView;

  /**
   * Uses the window's decor view as the root, so it only finds views after the activity has set
   * its content view.
   */
  public CarRlueWebActivity_ViewBinding(CarRlueWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarRlueWebActivity_ViewBinding(final CarRlueWebActivity target, View source) {
    this.target = target;

    View view;
    target.tvNoWifi = Utils.findRequiredViewAsType(source, R.id.tv_no_wifi, "field 'tvNoWifi'", TextView.class);
    target.noWifi = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi, "field 'noWifi'", RelativeLayout.class);
    // A required lookup that fails raises an error naming this field and method, instead of
    // leaving the field null.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    // The debouncing listener drops rapid repeat taps, so onClick() is not run twice by a double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tv_reload' and method 'reload'");
    target.tv_reload = Utils.castView(view, R.id.tv_reload, "field 'tv_reload'", TextView.class);
    tvReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload(p0);
      }
    });
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CarRlueWebActivity target = this.target;
    // A null target means unbind() already ran, so a second call throws instead of clearing things
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoWifi = null;
    target.noWifi = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.mWebView = null;
    target.tv_reload = null;
    target.ivLoading = null;
    target.rlLoading = null;

    // The listeners are removed through the kept views because the target's fields were just
    // nulled.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvReloadView.setOnClickListener(null);
    tvReloadView = null;
  }
}
