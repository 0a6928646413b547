/*
 * Wires a YsWebActivity to its layout. The constructor finds each view by id under a root view,
 * stores it in the activity's fields, and attaches debounced listeners: the back button calls
 * onClick and the reload text calls reload. unbind clears those fields and listeners, and throws
 * if run twice.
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

public class YsWebActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and the check in unbind relies on this.
   */
  private YsWebActivity target;

  private View backView;

  private View reloadView;

  public YsWebActivity_ViewBinding(YsWebActivity target) {
    // Uses the window's decor view as the root, so lookups only succeed once the activity's layout
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  public YsWebActivity_ViewBinding(final YsWebActivity target, View source) {
    this.target = target;

    View view;
    target.tvNoWifi = Utils.findRequiredViewAsType(source, R.id.tv_no_wifi, "field 'tvNoWifi'", TextView.class);
    target.noWifi = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi, "field 'noWifi'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onClick takes no argument, so the clicked view is not passed on, unlike reload below.
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tv_reload' and method 'reload'");
    target.tv_reload = Utils.castView(view, R.id.tv_reload, "field 'tv_reload'", TextView.class);
    reloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reload(v);
      }
    });
    // The loading indicator views are bound as plain fields with no listeners, so unbind only has
    // to null them.
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    YsWebActivity target = this.target;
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

    // Only the two views given listeners are tracked here. Removing the listeners lets those views
    // drop their hold on the activity.
    backView.setOnClickListener(null);
    backView = null;
    reloadView.setOnClickListener(null);
    reloadView = null;
  }
}
