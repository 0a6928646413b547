/*
 * Binds the three views of NewDateAdapter3.ViewHolder by ID into the holder's fields when the
 * holder is built, and clears them on unbind.
 */
package com.zentetec.mapleleaftrip.mvp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class NewDateAdapter3$ViewHolder_ViewBinding implements Unbinder {
  private NewDateAdapter3.ViewHolder target;

  public NewDateAdapter3$ViewHolder_ViewBinding(NewDateAdapter3.ViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws an exception naming the field if the view is absent or
    // of another type.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewDateAdapter3.ViewHolder target = this.target;
    // A second unbind throws, since target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvDesc = null;
    target.llDate = null;
  }
}
