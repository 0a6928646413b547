/*
 * Fills the image ViewHolder's single ImageView from the inflated row through Butter Knife and
 * nulls it on `unbind`. The lookup fails if the id is absent, and unbinding twice throws.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class SedCkSmImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SedCkSmImageAdapter.ViewHolder target;

  public SedCkSmImageAdapter$ViewHolder_ViewBinding(SedCkSmImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    SedCkSmImageAdapter.ViewHolder target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
  }
}
