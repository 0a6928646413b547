/*
 * Binds MyOrderActivity by delegating all field and listener work to MyOrderActivity$$ViewBinder
 * and keeping the Unbinder it returns. unbind clears that reference before delegating, so a second
 * call throws instead of unbinding twice.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Finder;

/**
 * ButterKnife 10 looks only for X_ViewBinding; this one hands MyOrderActivity to the older
 * generator's binder that stands beside it.
 */
public class MyOrderActivity_ViewBinding implements Unbinder {
  private Unbinder unbinder;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    // Finder.VIEW resolves every id under source.
    this.unbinder = new MyOrderActivity$$ViewBinder<MyOrderActivity>().bind(Finder.VIEW, target, source);
  }

  @Override
  @CallSuper
  public void unbind() {
    Unbinder unbinder = this.unbinder;
    if (unbinder == null) throw new IllegalStateException("Bindings already cleared.");
    this.unbinder = null;
    unbinder.unbind();
  }
}
