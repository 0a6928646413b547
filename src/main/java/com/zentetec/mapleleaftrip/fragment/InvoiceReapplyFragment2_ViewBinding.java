/*
 * Connects InvoiceReapplyFragment2's tv_ok view to its tvOk field and its onViewClicked handler,
 * and undoes both in unbind. The constructor requires that view to exist and be a TextView.
 */
package com.zentetec.mapleleaftrip.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class InvoiceReapplyFragment2_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, which also marks the bindings as cleared.
   */
  private InvoiceReapplyFragment2 target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View tvOkView;

  @UiThread
  public InvoiceReapplyFragment2_ViewBinding(final InvoiceReapplyFragment2 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceReapplyFragment2 target = this.target;
    // unbind can run once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOk = null;

    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
