/*
 * Binds a MoneyDetailAdapter.FootHolder to its row view: the constructor finds the tv_text
 * TextView in the source view and stores it in the holder, and unbind clears that field so the
 * holder no longer references the view.
 */
package com.zentetec.mapleleaftrip.mywallet.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class MoneyDetailAdapter$FootHolder_ViewBinding implements Unbinder {
  private MoneyDetailAdapter.FootHolder target;

  public MoneyDetailAdapter$FootHolder_ViewBinding(MoneyDetailAdapter.FootHolder target,
      View source) {
    this.target = target;

    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
  }

  @Override
  public void unbind() {
    MoneyDetailAdapter.FootHolder target = this.target;
    // Nulling target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_text = null;
  }
}
