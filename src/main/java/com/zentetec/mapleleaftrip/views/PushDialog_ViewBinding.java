/*
 * Binds a PushDialog to its layout. Each constructor looks up the required views under a root
 * view, casts them and stores them in the dialog's fields. It also sends clicks on the dismiss
 * icon and on the main container to the dialog's onViewClicked. unbind reverses this by clearing
 * the fields and detaching both click listeners, and it can run only once per binding.
 */
package com.zentetec.mapleleaftrip.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class PushDialog_ViewBinding implements Unbinder {
  private PushDialog target;

  private View ivDismissView;
  public PushDialog_ViewBinding(PushDialog target) {
    // Uses the dialog window's decor view as the root, so the dialog's content has to be in place
    // before this runs for the required lookups to find their views.
    this(target, target.getWindow().getDecorView());
  }

  public PushDialog_ViewBinding(final PushDialog target, View source) {
    this.target = target;

    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.rlL = Utils.findRequiredViewAsType(source, R.id.rl_l, "field 'rlL'", RelativeLayout.class);
    // One lookup serves both the field and the click handler. The raw view is also kept in
    // ivDismissView so unbind can still reach it to remove the listener after the dialog field is
    // cleared.
    View view = Utils.findRequiredView(source, R.id.iv_dismiss, "field 'ivDismiss' and method 'onViewClicked'");
    target.ivDismiss = Utils.castView(view, R.id.iv_dismiss, "field 'ivDismiss'", ImageView.class);
    ivDismissView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleDialog = Utils.findRequiredViewAsType(source, R.id.tv_title_dialog, "field 'tvTitleDialog'", TextView.class);
    target.tvTitleDialog2 = Utils.findRequiredViewAsType(source, R.id.tv_title_dialog_2, "field 'tvTitleDialog2'", TextView.class);
    // The view variable is reused for the main container, following the same pattern: store the
    // field, keep the raw view for unbind, attach the listener.
    view = Utils.findRequiredView(source, R.id.rl_main, "field 'rlMain' and method 'onViewClicked'");
    target.rlMain = Utils.castView(view, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    rlMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  private View rlMainView;
  @Override
  public void unbind() {
    PushDialog target = this.target;
    // A second call finds target already null and throws, so each binding is cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv1 = null;
    target.iv2 = null;
    target.rlL = null;
    target.ivDismiss = null;
    target.tvTitleDialog = null;
    target.tvTitleDialog2 = null;
    target.rlMain = null;

    // Listeners are removed through the saved view references because the dialog's own fields were
    // nulled just above.
    ivDismissView.setOnClickListener(null);
    ivDismissView = null;
    rlMainView.setOnClickListener(null);
    rlMainView = null;
  }
}
