/*
 * Fills the iv_gg image field of a FootWHolder from its row view on construction, and unbind later
 * clears that field so the holder no longer references the view.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class ProductListNewAdapter$FootWHolder_ViewBinding implements Unbinder {
  private ProductListNewAdapter.FootWHolder target;

  public ProductListNewAdapter$FootWHolder_ViewBinding(ProductListNewAdapter.FootWHolder target,
      View source) {
    this.target = target;

    target.iv_gg = Utils.findRequiredViewAsType(source, R.id.iv_gg, "field 'iv_gg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProductListNewAdapter.FootWHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_gg = null;
  }
}
