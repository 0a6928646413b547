/*
 * Connects MyOrderActivity's views and its back-button handler to the inflated layout, and later
 * undoes those links. bind looks up each required view by resource id, casts it to the field's
 * type and assigns it to the target. It then gives the back button a debounced click listener that
 * forwards to target.back. The returned InnerUnbinder remembers the target and the button, so
 * unbind can clear the five view fields and detach that listener. Each bind result can be unbound
 * once.
 */
package com.zentetec.mapleleaftrip.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.andview.refreshview.XRefreshView;
import com.zentetec.mapleleaftrip.R;

public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the failure raised when the id is not found in
    // source, so a layout without this id fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.lv_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.refreshView, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refreshView, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.ll_no_order, "field 'llNoOrder'");
    target.llNoOrder = finder.castView(view, R.id.ll_no_order, "field 'llNoOrder'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.rl_progress, "field 'rlProgress'");
    target.rlProgress = finder.castView(view, R.id.rl_progress, "field 'rlProgress'");
    // The button backs a method, not a field, so it is stored only on the unbinder; that stored
    // reference is what lets unbind remove the listener.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'back'");
    unbinder.btnBack = view;
    // The debouncing listener ignores taps that arrive while an earlier click is still being
    // dispatched, so a rapid double tap calls back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory so a binder subclass can return its own InnerUnbinder subclass that clears
   * extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyOrderActivity> implements Unbinder {
    private T target;

    View btnBack;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @SuppressWarnings("ResourceType")
    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call finds null and throws instead of
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Does the actual clearing, separate from the final unbind so subclasses can extend it without
     * bypassing the once-only check.
     */
    protected void unbind(T target) {
      target.listView = null;
      target.refreshView = null;
      target.llNoOrder = null;
      target.progressBar = null;
      target.rlProgress = null;

      btnBack.setOnClickListener(null);
    }
  }
}
