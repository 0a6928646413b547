/*
 * Binds a CarRentalNoticeCancelAdapter.ViewHolder to its row. The constructor finds the divider
 * and three text views by id and stores them in the holder, and unbind clears those fields so the
 * holder stops referencing the views.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class CarRentalNoticeCancelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarRentalNoticeCancelAdapter.ViewHolder target;

  @UiThread
  public CarRentalNoticeCancelAdapter$ViewHolder_ViewBinding(
      CarRentalNoticeCancelAdapter.ViewHolder target, View source) {
    this.target = target;

    // The divider is fetched as a plain View while the text fields are cast to TextView, and any
    // missing id throws with the quoted field name.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvItem1 = Utils.findRequiredViewAsType(source, R.id.tv_item_1, "field 'tvItem1'", TextView.class);
    target.tvItem2 = Utils.findRequiredViewAsType(source, R.id.tv_item_2, "field 'tvItem2'", TextView.class);
    target.tvItem3 = Utils.findRequiredViewAsType(source, R.id.tv_item_3, "field 'tvItem3'", TextView.class);
  }

  @Override
  public void unbind() {
    CarRentalNoticeCancelAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.tvItem1 = null;
    target.tvItem2 = null;
    target.tvItem3 = null;
  }
}
