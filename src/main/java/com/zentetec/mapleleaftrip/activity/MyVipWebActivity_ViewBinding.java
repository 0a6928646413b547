/*
 * Fills MyVipWebActivity's annotated view fields from its layout and routes clicks on tv_reload to
 * reload. unbind later clears the fields and that click listener.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class MyVipWebActivity_ViewBinding implements Unbinder {
  private MyVipWebActivity target;

  private View tvReloadView;

  /**
   * Searches from the window's decor view, so setContentView must run first, as onCreate does
   * before binding.
   */
  public MyVipWebActivity_ViewBinding(MyVipWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyVipWebActivity_ViewBinding(final MyVipWebActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and names the field
    // in the message.
    target.tvNoWifi = Utils.findRequiredViewAsType(source, R.id.tv_no_wifi, "field 'tvNoWifi'", TextView.class);
    target.noWifi = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi, "field 'noWifi'", RelativeLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tv_reload' and method 'reload'");
    target.tv_reload = Utils.castView(view, R.id.tv_reload, "field 'tv_reload'", TextView.class);
    tvReloadView = view;
    // The debouncing listener drops quick repeat taps before calling reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.reload(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MyVipWebActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoWifi = null;
    target.noWifi = null;
    target.mWebView = null;
    target.tv_reload = null;

    tvReloadView.setOnClickListener(null);
    tvReloadView = null;
  }
}
