/*
 * Finds the name text, checkbox and logo text of one service row by id and stores them in the
 * holder. unbind nulls the stored target first, so a second call throws.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class ReletCheckOrderServiceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReletCheckOrderServiceListAdapter.ViewHolder target;

  public ReletCheckOrderServiceListAdapter$ViewHolder_ViewBinding(
      ReletCheckOrderServiceListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent or the view has another
    // type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.tv_logo = Utils.findRequiredViewAsType(source, R.id.tv_logo, "field 'tv_logo'", TextView.class);
  }

  @Override
  public void unbind() {
    ReletCheckOrderServiceListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.cb = null;
    target.tv_logo = null;
  }
}
