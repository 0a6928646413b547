/*
 * Finds the name and address text views of a ShopDwListAdapter.ViewHolder row by resource id and
 * stores them in the holder; unbind nulls both fields and throws if it is called twice.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class ShopDwListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopDwListAdapter.ViewHolder target;

  /**
   * Both lookups are required, so if an id is missing from source or a view is not a TextView,
   * Utils throws with the quoted field name.
   */
  public ShopDwListAdapter$ViewHolder_ViewBinding(ShopDwListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopDwListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_address = null;
  }
}
