/*
 * Binds the advertisement row holder's single image view: the constructor looks up iv_gg in the
 * inflated item and stores it on the holder, and unbind() clears it again, refusing a second call.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class ProductListNew2Adapter$FootWHolder_ViewBinding implements Unbinder {
  private ProductListNew2Adapter.FootWHolder target;

  public ProductListNew2Adapter$FootWHolder_ViewBinding(ProductListNew2Adapter.FootWHolder target,
      View source) {
    this.target = target;

    target.iv_gg = Utils.findRequiredViewAsType(source, R.id.iv_gg, "field 'iv_gg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProductListNew2Adapter.FootWHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field so that a repeated unbind() hits the check above.
    this.target = null;

    target.iv_gg = null;
  }
}
