/*
 * Fills the view fields of a NewCarListAdapter2 row holder from its inflated row and clears them
 * again on unbind. The constructor looks up each of the nine views by id and stores them on the
 * holder. Unbind drops the holder reference and nulls every field, so it must follow the
 * constructor and may run only once.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.views.FlowLayout;

public class NewCarListAdapter2$ViewHolder_ViewBinding implements Unbinder {
  private NewCarListAdapter2.ViewHolder target;

  /**
   * Each lookup throws IllegalStateException naming the quoted field when the id is missing from
   * source or the view has another type, so the row layout must contain all nine ids.
   */
  public NewCarListAdapter2$ViewHolder_ViewBinding(NewCarListAdapter2.ViewHolder target,
      View source) {
    this.target = target;

    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.rlImageBg = Utils.findRequiredViewAsType(source, R.id.rl_image_bg, "field 'rlImageBg'", RelativeLayout.class);
    target.itemTvTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_title, "field 'itemTvTitle'", TextView.class);
    target.tvCarModelName = Utils.findRequiredViewAsType(source, R.id.tv_car_model_name, "field 'tvCarModelName'", TextView.class);
    target.tvSeatNumber = Utils.findRequiredViewAsType(source, R.id.tv_seat_number, "field 'tvSeatNumber'", TextView.class);
    target.tvOutputVolume = Utils.findRequiredViewAsType(source, R.id.tv_output_volume, "field 'tvOutputVolume'", TextView.class);
    target.tvOutputVolume2 = Utils.findRequiredViewAsType(source, R.id.tv_output_volume_2, "field 'tvOutputVolume2'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
  }

  @Override
  public void unbind() {
    NewCarListAdapter2.ViewHolder target = this.target;
    // A second unbind finds the reference already cleared and throws here instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImage = null;
    target.rlImageBg = null;
    target.itemTvTitle = null;
    target.tvCarModelName = null;
    target.tvSeatNumber = null;
    target.tvOutputVolume = null;
    target.tvOutputVolume2 = null;
    target.flowLayout = null;
    target.tvEvaluate = null;
  }
}
