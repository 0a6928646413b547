/*
 * Looks up the holder's tvName by id tv and its ll by id ll under the given root, failing if
 * either view is missing or of the wrong type. Both fields are cleared on unbind, and a second
 * unbind throws IllegalStateException.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class CarListLabelNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarListLabelNewAdapter.ViewHolder target;

  public CarListLabelNewAdapter$ViewHolder_ViewBinding(CarListLabelNewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tvName'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CarListLabelNewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ll = null;
  }
}
