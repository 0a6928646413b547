/*
 * Binds a ServiceFragment's title, web view, progress bar and no-network views to its fields, and
 * routes taps on btn_back to target.back. Each view is looked up by id under the source root and
 * cast to its field type; a missing id or wrong type throws. unbind nulls every field, detaches
 * the back listener and may run only once.
 */
package com.zentetec.mapleleaftrip.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class ServiceFragment_ViewBinding implements Unbinder {
  private ServiceFragment target;

  /**
   * Kept so unbind can remove the back button's listener after target.btn_back has been nulled.
   */
  private View btnBackView;

  public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.tvElse = Utils.findRequiredViewAsType(source, R.id.tv_else, "field 'tvElse'", TextView.class);
    target.ivKf = Utils.findRequiredViewAsType(source, R.id.iv_kf, "field 'ivKf'", RelativeLayout.class);
    target.ivFx = Utils.findRequiredViewAsType(source, R.id.iv_fx, "field 'ivFx'", ImageView.class);
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'mWebView'", WebView.class);
    target.tvReload = Utils.findRequiredViewAsType(source, R.id.tv_reload, "field 'tvReload'", TextView.class);
    target.tvNoWifi = Utils.findRequiredViewAsType(source, R.id.tv_no_wifi, "field 'tvNoWifi'", TextView.class);
    target.noWifi = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi, "field 'noWifi'", RelativeLayout.class);
    View view;
    // Looked up once, then cast, stored and given a listener, so the field and the click target
    // are the same view.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'back'");
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", RelativeLayout.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceFragment target = this.target;
    // target doubles as the bound flag, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.tvElse = null;
    target.ivKf = null;
    target.ivFx = null;
    target.progressBar1 = null;
    target.mWebView = null;
    target.tvReload = null;
    target.tvNoWifi = null;
    target.noWifi = null;
    target.btn_back = null;

    // Clearing the listener drops the anonymous listener's captured reference to the fragment.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
