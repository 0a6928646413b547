/*
 * Fills a QianDaoWebActivity's view fields from a root view, including its WebView, the views
 * shown when there is no connection and the loading views. It also sends clicks on tv_reload to
 * reload and clicks on tv_reload_kfk to the method of that name. unbind nulls those fields and
 * detaches both listeners, and it may run only once.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class QianDaoWebActivity_ViewBinding implements Unbinder {
  private QianDaoWebActivity target;

  /**
   * Kept here because unbind nulls target.tv_reload before it removes this listener.
   */
  private View tvReloadView;

  /**
   * tv_reload_kfk has no field on the activity, so this reference is the only way to detach its
   * listener.
   */
  private View tvReloadKfkView;

  public QianDaoWebActivity_ViewBinding(QianDaoWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QianDaoWebActivity_ViewBinding(final QianDaoWebActivity target, View source) {
    this.target = target;

    target.tvNoWifi = Utils.findRequiredViewAsType(source, R.id.tv_no_wifi, "field 'tvNoWifi'", TextView.class);
    // The id ll_no_wifi is bound to the field noWifi as a RelativeLayout; the lookup throws if the
    // view in the layout has a different type.
    target.noWifi = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi, "field 'noWifi'", RelativeLayout.class);
    target.ll_wifi_kkkk = Utils.findRequiredViewAsType(source, R.id.ll_wifi_kkkk, "field 'll_wifi_kkkk'", LinearLayout.class);
    // The id wv is bound to the field mWebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'mWebView'", WebView.class);
    View view;
    // Found untyped, then cast for the field, so the same view can also be stored and given a
    // listener.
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
    target.rl_loading_main = Utils.findRequiredViewAsType(source, R.id.rl_loading_main, "field 'rl_loading_main'", RelativeLayout.class);
    // Bound only to a method, so no activity field holds this view.
    view = Utils.findRequiredView(source, R.id.tv_reload_kfk, "method 'tv_reload_kfk'");
    tvReloadKfkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_reload_kfk(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QianDaoWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoWifi = null;
    target.noWifi = null;
    target.ll_wifi_kkkk = null;
    target.mWebView = null;
    target.tv_reload = null;
    target.ivLoading = null;
    target.rlLoading = null;
    target.rl_loading_main = null;

    // The anonymous listeners capture target, so removing them keeps the views from holding on to
    // the activity.
    tvReloadView.setOnClickListener(null);
    tvReloadView = null;
    tvReloadKfkView.setOnClickListener(null);
    tvReloadKfkView = null;
  }
}
