/*
 * Fills the tvName, llNavigation, llTelephone, tvAddress and tvTime fields of an
 * AvailableCityListAdapter2.ViewHolder from the shop row view by resource id, and in unbind nulls
 * them together with the holder reference, after which another unbind throws
 * IllegalStateException.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class AvailableCityListAdapter2$ViewHolder_ViewBinding implements Unbinder {
  private AvailableCityListAdapter2.ViewHolder target;

  public AvailableCityListAdapter2$ViewHolder_ViewBinding(AvailableCityListAdapter2.ViewHolder target,
      View source) {
    this.target = target;

    // A lookup throws when the id is missing from the row view or the found view cannot be cast to
    // the requested class. The quoted field name is put into that message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llNavigation = Utils.findRequiredViewAsType(source, R.id.ll_navigation, "field 'llNavigation'", LinearLayout.class);
    target.llTelephone = Utils.findRequiredViewAsType(source, R.id.ll_telephone, "field 'llTelephone'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    AvailableCityListAdapter2.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.llNavigation = null;
    target.llTelephone = null;
    target.tvAddress = null;
    target.tvTime = null;
  }
}
