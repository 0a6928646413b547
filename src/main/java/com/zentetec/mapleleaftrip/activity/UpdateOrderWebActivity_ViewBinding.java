/*
 * Binds thirteen views of UpdateOrderWebActivity, among them the WebView, the no-network texts and
 * the loading views. Clicks on btn_back go to onClick(), clicks on tv_reload_kfk to
 * tv_reload_kfk(View), and clicks on tv_reload to reload(View). The constructor does all lookups
 * and throws if any id is missing or has the wrong type. unbind nulls all thirteen fields,
 * detaches the three listeners, and may run only once.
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

public class UpdateOrderWebActivity_ViewBinding implements Unbinder {
  /**
   * Nulled at the start of unbind, so a second call throws.
   */
  private UpdateOrderWebActivity target;

  /**
   * This field and the next two hold the clickable views, so unbind can still reach them after it
   * has nulled the activity's fields.
   */
  private View viewBtnBack;

  private View viewTvReloadKfk;

  private View viewTvReload;

  /**
   * Uses the decor view as the root, which requires the activity's content view to be set already.
   */
  public UpdateOrderWebActivity_ViewBinding(UpdateOrderWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateOrderWebActivity_ViewBinding(final UpdateOrderWebActivity target, View source) {
    this.target = target;

    View view;
    // Views that only need a field are looked up and type-checked in one call.
    target.tvNoWifi = Utils.findRequiredViewAsType(source, R.id.tv_no_wifi, "field 'tvNoWifi'", TextView.class);
    target.noWifi = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi, "field 'noWifi'", RelativeLayout.class);
    target.ll_wifi_kkkk = Utils.findRequiredViewAsType(source, R.id.ll_wifi_kkkk, "field 'll_wifi_kkkk'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onClick takes no argument here, unlike reload and tv_reload_kfk, so the back button's
        // view is not passed on.
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    // The description names the field and the method exactly as the activity declares them,
    // including the method tv_reload_kfk.
    view = Utils.findRequiredView(source, R.id.tv_reload_kfk, "field 'tvReloadKfk' and method 'tv_reload_kfk'");
    target.tvReloadKfk = Utils.castView(view, R.id.tv_reload_kfk, "field 'tvReloadKfk'", TextView.class);
    viewTvReloadKfk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_reload_kfk(v);
      }
    });
    target.tvNoWifi1 = Utils.findRequiredViewAsType(source, R.id.tv_no_wifi1, "field 'tvNoWifi1'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tv_reload' and method 'reload'");
    target.tv_reload = Utils.castView(view, R.id.tv_reload, "field 'tv_reload'", TextView.class);
    viewTvReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reload(v);
      }
    });
    // The loading views have no handlers and are only type-checked.
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    target.rl_loading_main = Utils.findRequiredViewAsType(source, R.id.rl_loading_main, "field 'rl_loading_main'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the fields reachable after this.target is set to null.
    UpdateOrderWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoWifi = null;
    target.noWifi = null;
    target.ll_wifi_kkkk = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.rl = null;
    target.tvReloadKfk = null;
    target.tvNoWifi1 = null;
    target.mWebView = null;
    target.tv_reload = null;
    target.ivLoading = null;
    target.rlLoading = null;
    target.rl_loading_main = null;

    // Listeners are removed after the fields are nulled. Dropping each one breaks the reference
    // its anonymous class holds to the activity.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewTvReloadKfk.setOnClickListener(null);
    viewTvReloadKfk = null;
    viewTvReload.setOnClickListener(null);
    viewTvReload = null;
  }
}
