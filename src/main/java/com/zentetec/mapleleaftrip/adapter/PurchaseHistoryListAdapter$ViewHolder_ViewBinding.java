/*
 * Finds the seven views of one purchase-history row by resource id and stores them in the holder's
 * fields, then clears them again on unbind. The constructor fills every field at once. unbind
 * nulls the stored target before it clears the fields, so a second call throws instead of clearing
 * twice.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class PurchaseHistoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PurchaseHistoryListAdapter.ViewHolder target;

  public PurchaseHistoryListAdapter$ViewHolder_ViewBinding(PurchaseHistoryListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing from the inflated row or
    // the view has another type, so a layout change fails here rather than as a later null
    // dereference.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_xq = Utils.findRequiredViewAsType(source, R.id.tv_xq, "field 'tv_xq'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_date_kz = Utils.findRequiredViewAsType(source, R.id.tv_date_kz, "field 'tv_date_kz'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseHistoryListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, which makes any repeated unbind hit
    // the check above.
    this.target = null;

    target.tv_name = null;
    target.tv_xq = null;
    target.tv_date = null;
    target.iv_image = null;
    target.tv_number = null;
    target.tv_date_kz = null;
    target.tv_money = null;
  }
}
