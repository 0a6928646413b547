/*
 * Wires a RouteNavigationDialog's view fields and click handling to views found under a root view,
 * and can undo that wiring later. The constructor looks up each required id under the source view
 * and stores it in the matching target field. The four tappable text views each get a debounced
 * listener that forwards to target.onViewClicked, while the three divider views get no listener.
 * The clickable views are also kept here so that unbind can detach their listeners after clearing
 * the target's fields. Binding happens once per target, and unbind may be called only once.
 */
package com.zentetec.mapleleaftrip.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class RouteNavigationDialog_ViewBinding implements Unbinder {
  private RouteNavigationDialog target;

  private View tvBaiduClickView;
  private View tvGaodeClickView;
  private View tvTengxunClickView;
  private View tvCancelClickView;

  public RouteNavigationDialog_ViewBinding(RouteNavigationDialog target) {
    // Uses the dialog window's decor view as the search root, so the dialog's layout must already
    // be set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public RouteNavigationDialog_ViewBinding(final RouteNavigationDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is missing, naming the field
    // and method in its message; castView likewise fails when the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_baidu, "field 'tvBaidu' and method 'onViewClicked'");
    target.tvBaidu = Utils.castView(view, R.id.tv_baidu, "field 'tvBaidu'", TextView.class);
    tvBaiduClickView = view;
    // Each tappable view funnels into the same onViewClicked, which has to tell them apart by view
    // id; the debouncing base class drops a second click arriving before it re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewBaidu = Utils.findRequiredView(source, R.id.view_baidu, "field 'viewBaidu'");
    view = Utils.findRequiredView(source, R.id.tv_gaode, "field 'tvGaode' and method 'onViewClicked'");
    target.tvGaode = Utils.castView(view, R.id.tv_gaode, "field 'tvGaode'", TextView.class);
    tvGaodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewGaode = Utils.findRequiredView(source, R.id.view_gaode, "field 'viewGaode'");
    view = Utils.findRequiredView(source, R.id.tv_tengxun, "field 'tvTengxun' and method 'onViewClicked'");
    target.tvTengxun = Utils.castView(view, R.id.tv_tengxun, "field 'tvTengxun'", TextView.class);
    tvTengxunClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewTengxun = Utils.findRequiredView(source, R.id.view_tengxun, "field 'viewTengxun'");
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local and the field nulled first, so a repeated unbind hits the check
    // and throws instead of clearing twice.
    RouteNavigationDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvBaidu = null;
    target.viewBaidu = null;
    target.tvGaode = null;
    target.viewGaode = null;
    target.tvTengxun = null;
    target.viewTengxun = null;
    target.tvCancel = null;

    // Listeners are detached because each anonymous listener holds the dialog, and the views may
    // outlive this binding.
    tvBaiduClickView.setOnClickListener(null);
    tvBaiduClickView = null;
    tvGaodeClickView.setOnClickListener(null);
    tvGaodeClickView = null;
    tvTengxunClickView.setOnClickListener(null);
    tvTengxunClickView = null;
    tvCancelClickView.setOnClickListener(null);
    tvCancelClickView = null;
  }
}
