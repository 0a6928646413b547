/*
 * Finds each view that SedTypeCarAdapter.ViewHolder needs in an inflated row by resource id, casts
 * it to the field's type and stores it in the holder's package-visible fields; unbind later sets
 * those same fields to null. The constructor must run once per holder before any data is bound,
 * and unbind may run only once, because a second call finds the target already cleared and throws.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.views.FlowLayout;

public class SedTypeCarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SedTypeCarAdapter.ViewHolder target;

  /**
   * Every lookup is required, so if an id is missing from source or the view has another type,
   * Utils throws and the quoted field description in the message names the holder field at fault.
   */
  public SedTypeCarAdapter$ViewHolder_ViewBinding(SedTypeCarAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_zk = Utils.findRequiredViewAsType(source, R.id.tv_zk, "field 'tv_zk'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
    // The nested RecyclerView found here is the one that SedTypeCarAdapter later fills with a
    // horizontal price list on each bind.
    target.rl_rl = Utils.findRequiredViewAsType(source, R.id.rl_rl, "field 'rl_rl'", RecyclerView.class);
    target.tvCarModelName = Utils.findRequiredViewAsType(source, R.id.tv_car_model_name, "field 'tvCarModelName'", TextView.class);
    target.tvVariableBox = Utils.findRequiredViewAsType(source, R.id.tv_variable_box, "field 'tvVariableBox'", TextView.class);
    target.tvSeatNumber = Utils.findRequiredViewAsType(source, R.id.tv_seat_number, "field 'tvSeatNumber'", TextView.class);
    target.tvOutputVolume = Utils.findRequiredViewAsType(source, R.id.tv_output_volume, "field 'tvOutputVolume'", TextView.class);
  }

  @Override
  public void unbind() {
    SedTypeCarAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing the fields means any later unbind call fails the
    // check above instead of running a second time.
    this.target = null;

    target.itemImage = null;
    target.tv_name = null;
    target.tv_zk = null;
    target.tv_money = null;
    target.flowLayout = null;
    target.rl_rl = null;
    target.tvCarModelName = null;
    target.tvVariableBox = null;
    target.tvSeatNumber = null;
    target.tvOutputVolume = null;
  }
}
