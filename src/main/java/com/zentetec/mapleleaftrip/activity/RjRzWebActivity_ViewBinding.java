/*
 * Fills the view fields of a RjRzWebActivity from its layout and routes three clicks to it:
 * tv_reload to reload, btn_back to btn_back, and tv_reload_kfk to tv_reload_kfk. Field lookups use
 * findRequiredViewAsType, which fails if the id is absent or the view is not of the stated class.
 * unbind clears both the activity's view fields and the click listeners, after which the activity
 * sees null in every one of those fields.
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

public class RjRzWebActivity_ViewBinding implements Unbinder {
  private RjRzWebActivity target;

  /**
   * The click views are kept only so unbind can remove their listeners later.
   */
  private View tvReloadClickView;
  private View btnBackClickView;
  private View tvReloadKfkView;

  public RjRzWebActivity_ViewBinding(RjRzWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RjRzWebActivity_ViewBinding(final RjRzWebActivity target, View source) {
    this.target = target;

    View view;
    target.tvNoWifi = Utils.findRequiredViewAsType(source, R.id.tv_no_wifi, "field 'tvNoWifi'", TextView.class);
    target.noWifi = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi, "field 'noWifi'", RelativeLayout.class);
    target.ll_wifi_kkkk = Utils.findRequiredViewAsType(source, R.id.ll_wifi_kkkk, "field 'll_wifi_kkkk'", LinearLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'mWebView'", WebView.class);
    // tv_reload is both a field and a click target, so the view is found once, cast for the field,
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tv_reload' and method 'reload'");
    target.tv_reload = Utils.castView(view, R.id.tv_reload, "field 'tv_reload'", TextView.class);
    tvReloadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload(p0);
      }
    });
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    target.rl_loading_main = Utils.findRequiredViewAsType(source, R.id.rl_loading_main, "field 'rl_loading_main'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'btn_back'");
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", RelativeLayout.class);
    btnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_back(p0);
      }
    });
    // tv_reload_kfk has a click handler but no field in the activity, so only the click view is
    // stored here.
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
    // A local copy lets the fields still be cleared after this.target is nulled, and the nulled
    // reference is what makes a second unbind throw.
    RjRzWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the activity's view references; any activity code running after unbind would
    // read null here.
    target.tvNoWifi = null;
    target.noWifi = null;
    target.ll_wifi_kkkk = null;
    target.mWebView = null;
    target.tv_reload = null;
    target.ivLoading = null;
    target.rlLoading = null;
    target.rl_loading_main = null;
    target.btn_back = null;

    tvReloadClickView.setOnClickListener(null);
    tvReloadClickView = null;
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    tvReloadKfkView.setOnClickListener(null);
    tvReloadKfkView = null;
  }
}
