/*
 * Finds BotListDialog's list and cancel views under a source view and sends debounced cancel taps
 * to onViewClicked. With one argument it searches the dialog window's decor view, so the content
 * must be set first. unbind nulls both fields, removes the listener and throws on a second call.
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

public class BotListDialog_ViewBinding implements Unbinder {
  private BotListDialog target;

  private View tvCancelView;

  @UiThread
  public BotListDialog_ViewBinding(BotListDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BotListDialog_ViewBinding(final BotListDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The message names both the field and the method because this one view serves both bindings.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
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
    BotListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvCancel = null;

    // Removing the listener stops later taps from reaching the dialog after its fields are
    // cleared.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
