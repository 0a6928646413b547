/*
 * Binds a CarListRentAdapter.ViewHolder to its row. The constructor looks up the container, icon
 * and text views by id and stores them in the holder's fields, and unbind drops those references
 * again.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class CarListRentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarListRentAdapter.ViewHolder target;

  @UiThread
  public CarListRentAdapter$ViewHolder_ViewBinding(CarListRentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the error names
    // the field from the quoted string.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", RelativeLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    CarListRentAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.iv = null;
    target.tv = null;
  }
}
