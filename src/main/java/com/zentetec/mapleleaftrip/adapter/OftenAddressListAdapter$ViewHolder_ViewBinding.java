/*
 * Binds the four view fields of an OftenAddressListAdapter row holder by id and nulls them again
 * in unbind, which may run only once.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class OftenAddressListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OftenAddressListAdapter.ViewHolder target;

  public OftenAddressListAdapter$ViewHolder_ViewBinding(OftenAddressListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing or the
    // view has another type.
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_dt = Utils.findRequiredViewAsType(source, R.id.tv_dt, "field 'tv_dt'", TextView.class);
    target.ll_map = Utils.findRequiredViewAsType(source, R.id.ll_map, "field 'll_map'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OftenAddressListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes a repeated unbind fail at the check above.
    this.target = null;

    target.ivType = null;
    target.tvName = null;
    target.tv_dt = null;
    target.ll_map = null;
  }
}
