/*
 * Binds the activity's photo list and self-handling row from a source view, and sends debounced
 * clicks on that row to the activity's onClick(). The constructor must run before the fields are
 * used, and unbind() reverses every binding: it nulls the fields, removes the click listener and
 * refuses a second call.
 */
package com.zentetec.mapleleaftrip.mvp.violation.views;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class PendingViolationDetailSelfActivity_ViewBinding implements Unbinder {
  private PendingViolationDetailSelfActivity target;

  private View rlSelfView;

  public PendingViolationDetailSelfActivity_ViewBinding(PendingViolationDetailSelfActivity target) {
    // When no source is given, the window's decor view is the root, so both ids are looked up
    // across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public PendingViolationDetailSelfActivity_ViewBinding(final PendingViolationDetailSelfActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvAddpic = Utils.findRequiredViewAsType(source, R.id.rv_addpic, "field 'rvAddpic'", RecyclerView.class);
    // The required-view lookup fails with an error naming the field and method if rl_self is
    // absent from the layout, rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.rl_self, "field 'rlSelf' and method 'onClick'");
    target.rlSelf = Utils.castView(view, R.id.rl_self, "field 'rlSelf'", RelativeLayout.class);
    // The raw view is kept so unbind() can still detach the listener after the activity's field
    // has been cleared.
    rlSelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    PendingViolationDetailSelfActivity target = this.target;
    // Clearing target first makes a repeated unbind() throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAddpic = null;
    target.rlSelf = null;

    rlSelfView.setOnClickListener(null);
    rlSelfView = null;
  }
}
