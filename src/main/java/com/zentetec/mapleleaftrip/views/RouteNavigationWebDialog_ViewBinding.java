/*
 * Wires a RouteNavigationWebDialog's seven view fields and its click callback to views under a
 * root view, and clears them again on unbind. The constructor finds each id, casts the four
 * tappable ones to TextView, stores all of them in the dialog's fields, and gives each tappable
 * view a debounced listener that calls onViewClicked. The divider views are only stored.
 * ButterKnife.bind in the dialog's onCreate reaches the one-argument constructor, so the lookups
 * run after setContentView. A binding can be cleared only once.
 */
package com.zentetec.mapleleaftrip.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class RouteNavigationWebDialog_ViewBinding implements Unbinder {
  private RouteNavigationWebDialog target;

  private View tvBaiduClickView;
  private View tvGaodeClickView;
  private View tvTengxunClickView;
  private View tvCancelClickView;

  public RouteNavigationWebDialog_ViewBinding(RouteNavigationWebDialog target) {
    // The decor view is the search root, so the dialog's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RouteNavigationWebDialog_ViewBinding(final RouteNavigationWebDialog target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws here with the field and method named in the message,
    // so the layout must contain every id below.
    view = Utils.findRequiredView(source, R.id.tv_baidu, "field 'tvBaidu' and method 'onViewClicked'");
    target.tvBaidu = Utils.castView(view, R.id.tv_baidu, "field 'tvBaidu'", TextView.class);
    tvBaiduClickView = view;
    // All four listeners call the same onViewClicked; the dialog's switch on view id picks the
    // action, and the debouncing base class drops a repeat click before it re-enables.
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
    // The field is nulled before any other clearing, so a second unbind finds null and throws.
    RouteNavigationWebDialog target = this.target;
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

    // Detaching the listeners drops their hold on the dialog, since the views may live on after
    // this binding.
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
