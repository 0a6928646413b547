/*
 * Looks up the dialog's three views by id, stores them in its fields and routes their clicks to
 * its onClick through debouncing listeners. unbind later clears those fields and listeners, and it
 * may run only once.
 */
package com.zentetec.mapleleaftrip.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

/**
 * Binds TakePhotoDialog's three buttons, which all go to onClick(View).
 */
public class TakePhotoDialog_ViewBinding implements Unbinder {
  /**
   * unbind clears this, and null here marks the binding as already unbound.
   */
  private TakePhotoDialog target;

  /**
   * The bound views are kept here so that unbind can still remove their listeners after the
   * target's fields are nulled.
   */
  private View tvTpView;
  private View btnGalView;
  private View btnCancelView;

  @UiThread
  public TakePhotoDialog_ViewBinding(TakePhotoDialog target) {
    // Looks up under the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakePhotoDialog_ViewBinding(final TakePhotoDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the description text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_tp, "field 'tvTp' and method 'onClick'");
    target.tvTp = Utils.castView(view, R.id.tv_tp, "field 'tvTp'", TextView.class);
    tvTpView = view;
    // The debouncing listener ignores further clicks on any debounced view until its shared flag
    // is reset on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gal, "field 'btnGal' and method 'onClick'");
    target.btnGal = Utils.castView(view, R.id.btn_gal, "field 'btnGal'", TextView.class);
    btnGalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TakePhotoDialog target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTp = null;
    target.btnGal = null;
    target.btnCancel = null;

    // Clearing the listeners drops the references they hold to the target.
    tvTpView.setOnClickListener(null);
    tvTpView = null;
    btnGalView.setOnClickListener(null);
    btnGalView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
