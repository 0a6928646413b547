/*
 * Ties MyTencentWebActivity's annotated fields and its reload click to views in the layout, and
 * undoes that in unbind.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class MyTencentWebActivity_ViewBinding implements Unbinder {
  private MyTencentWebActivity target;

  private View tvReloadView;

  /**
   * Uses the window's decor view as the search root, so views anywhere in the activity layout are
   * found.
   */
  public MyTencentWebActivity_ViewBinding(MyTencentWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Throws if an id is missing or its view has the wrong type. The tv_reload view is kept so its
   * listener can be cleared in unbind.
   */
  public MyTencentWebActivity_ViewBinding(final MyTencentWebActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'reload'");
    target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
    tvReloadView = view;
    // The debouncing listener ignores further clicks until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reload(v);
      }
    });
    target.tvNoWifi = Utils.findRequiredViewAsType(source, R.id.tv_no_wifi, "field 'tvNoWifi'", TextView.class);
    target.llNoWifi = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi, "field 'llNoWifi'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyTencentWebActivity target = this.target;
    // Clears target first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReload = null;
    target.tvNoWifi = null;
    target.llNoWifi = null;

    tvReloadView.setOnClickListener(null);
    tvReloadView = null;
  }
}
