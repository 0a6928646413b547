/*
 * Looks up BotListBillDialog's title, list and confirm views under a source view, and sends
 * debounced confirm taps to onViewClicked. The one-argument constructor searches the dialog
 * window's decor view, so the content must be set first. unbind clears all three fields and the
 * listener, and it throws if called a second time.
 */
package com.zentetec.mapleleaftrip.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class BotListBillDialog_ViewBinding implements Unbinder {
  private BotListBillDialog target;

  private View tvYesDialogView;

  @UiThread
  public BotListBillDialog_ViewBinding(BotListBillDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BotListBillDialog_ViewBinding(final BotListBillDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitleDialog = Utils.findRequiredViewAsType(source, R.id.tv_title_dialog, "field 'tvTitleDialog'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The confirm view is both a bound field and a click target, so it is found untyped once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.tv_yes_dialog, "field 'tvYesDialog' and method 'onViewClicked'");
    target.tvYesDialog = Utils.castView(view, R.id.tv_yes_dialog, "field 'tvYesDialog'", TextView.class);
    tvYesDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BotListBillDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleDialog = null;
    target.recyclerView = null;
    target.tvYesDialog = null;

    // Detaching the listener stops a tap made after unbind from calling into the released dialog.
    tvYesDialogView.setOnClickListener(null);
    tvYesDialogView = null;
  }
}
