/*
 * Binds the views of OrderDetailWebActivity's layout to its fields and connects six clickable
 * views to its handler methods; unbind undoes all of it. The one-argument constructor looks views
 * up under the window's decor view, so it needs the activity's layout to be set already. Each
 * listener is a DebouncingOnClickListener, which drops a click that arrives too soon after a
 * previous one.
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

public class OrderDetailWebActivity_ViewBinding implements Unbinder {
  private OrderDetailWebActivity target;

  private View kfView;

  private View fxView;

  private View backView;

  private View closeView;

  private View reloadView;

  private View btnBackView;

  /**
   * Uses the decor view as the root, so every id below must be present in the activity's content.
   */
  public OrderDetailWebActivity_ViewBinding(OrderDetailWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailWebActivity_ViewBinding(final OrderDetailWebActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.pg1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'pg1'", ProgressBar.class);
    target.tvNoWifi = Utils.findRequiredViewAsType(source, R.id.tv_no_wifi, "field 'tvNoWifi'", TextView.class);
    target.noWifi = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi, "field 'noWifi'", RelativeLayout.class);
    target.tvElse = Utils.findRequiredViewAsType(source, R.id.tv_else, "field 'tvElse'", TextView.class);
    // A view that both fills a field and takes a click is found once, cast for the field and kept
    // in kfView and the like, so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_kf, "field 'ivKf' and method 'kf'");
    target.ivKf = Utils.castView(view, R.id.iv_kf, "field 'ivKf'", RelativeLayout.class);
    kfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.kf(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fx, "field 'ivFx' and method 'onFx'");
    target.ivFx = Utils.castView(view, R.id.iv_fx, "field 'ivFx'", ImageView.class);
    fxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onFx takes no argument, unlike kf, so the clicked view is not passed on.
        target.onFx();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_close, "field 'mClose' and method 'close'");
    target.mClose = Utils.castView(view, R.id.rl_close, "field 'mClose'", RelativeLayout.class);
    closeView = view;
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
    reloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reload(v);
      }
    });
    // btn_back gets a click handler but no field, so only btnBackView holds it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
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
    OrderDetailWebActivity target = this.target;
    // A second unbind throws, because the first call clears target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to these views.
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

    // Removing each listener breaks its reference back to the activity, and the stored view is
    // then released.
    kfView.setOnClickListener(null);
    kfView = null;
    fxView.setOnClickListener(null);
    fxView = null;
    backView.setOnClickListener(null);
    backView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    reloadView.setOnClickListener(null);
    reloadView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
