/*
 * Finds the list view with id lv in the inflated source and assigns it to PriceFragment.listView;
 * unbind nulls it again and may be called only once.
 */
package com.zentetec.mapleleaftrip.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

/**
 * Binds PriceFragment's list view.
 */
public class PriceFragment_ViewBinding implements Unbinder {
  private PriceFragment target;

  @UiThread
  public PriceFragment_ViewBinding(PriceFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a ListView; the quoted text names the field
    // in that message.
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail the check above.
    this.target = null;

    target.listView = null;
  }
}
