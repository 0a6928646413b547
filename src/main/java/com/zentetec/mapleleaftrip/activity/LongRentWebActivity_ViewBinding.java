/*
 * Wires LongRentWebActivity's progress bar, offline panel, title bar, web view and action buttons
 * to fields in the activity. The constructor looks up each required id and assigns the cast view
 * to the matching field. For the six clickable views it keeps its own reference and installs a
 * DebouncingOnClickListener that calls the matching activity method. unbind() nulls all fields and
 * removes those six listeners, and it throws if called a second time.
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

public class LongRentWebActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); null means the bindings have already been released.
   */
  private LongRentWebActivity target;

  /**
   * These six views keep their own references so their listeners can be removed in unbind(),
   * including btn_back, which has no activity field.
   */
  private View ivKfView;

  private View ivFxView;

  private View llBackView;

  private View mCloseView;

  private View tvReloadView;

  private View btnBackView;

  public LongRentWebActivity_ViewBinding(LongRentWebActivity target) {
    // Binds against the decor view, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public LongRentWebActivity_ViewBinding(final LongRentWebActivity target, View source) {
    this.target = target;

    View view;
    target.pg1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'pg1'", ProgressBar.class);
    target.tvNoWifi = Utils.findRequiredViewAsType(source, R.id.tv_no_wifi, "field 'tvNoWifi'", TextView.class);
    target.noWifi = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi, "field 'noWifi'", RelativeLayout.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.tvElse = Utils.findRequiredViewAsType(source, R.id.tv_else, "field 'tvElse'", TextView.class);
    // castView throws if the view found under iv_kf is not a RelativeLayout, so the layout type
    // and the field type must agree.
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
        // onFx takes no argument, so the clicked view is dropped here; the same holds for
        // onViewClicked below.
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
    // The web view and the title text are bound as fields only and get no click handler.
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
    // btn_back is bound for its click only, so it appears in unbind() as a listener to remove but
    // not as a field to clear.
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
    LongRentWebActivity target = this.target;
    // Stops a second unbind() from running, which would otherwise fail on the already nulled view
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pg1 = null;
    target.tvNoWifi = null;
    target.noWifi = null;
    target.rl_title = null;
    target.tvElse = null;
    target.ivKf = null;
    target.ivFx = null;
    target.llBack = null;
    target.mClose = null;
    target.mWebView = null;
    target.mTitle = null;
    target.tv_reload = null;

    // Removing each listener breaks the path from the views back to the activity that the
    // anonymous listeners capture.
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
