/*
 * Looks up the holder's tvName by id tv_name under the given root, failing if the view is missing
 * or not a TextView, and nulls the field on unbind. A second unbind throws IllegalStateException.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class CarListLabelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarListLabelAdapter.ViewHolder target;

  public CarListLabelAdapter$ViewHolder_ViewBinding(CarListLabelAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    CarListLabelAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
