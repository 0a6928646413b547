/*
 * Binds the single item_tv text view of a JyCarListAdapter row holder and clears it on unbind. A
 * second unbind throws because target is nulled first.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class JyCarListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JyCarListAdapter.ViewHolder target;

  public JyCarListAdapter$ViewHolder_ViewBinding(JyCarListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.item_tv = Utils.findRequiredViewAsType(source, R.id.item_tv, "field 'item_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    JyCarListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_tv = null;
  }
}
