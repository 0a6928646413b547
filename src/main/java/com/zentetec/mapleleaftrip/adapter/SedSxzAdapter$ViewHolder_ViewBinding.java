/*
 * Wires a SedSxzAdapter.ViewHolder to the eleven views of its row: the constructor finds each one
 * by id in the item view, checks its type and stores it on the matching holder field. unbind sets
 * every field back to null, so the holder no longer references the views. unbind works once; a
 * second call throws IllegalStateException.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class SedSxzAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SedSxzAdapter.ViewHolder target;

  public SedSxzAdapter$ViewHolder_ViewBinding(SedSxzAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_xq = Utils.findRequiredViewAsType(source, R.id.tv_xq, "field 'tv_xq'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
    target.tv_minimum_price = Utils.findRequiredViewAsType(source, R.id.tv_minimum_price, "field 'tv_minimum_price'", TextView.class);
    target.tv_ci = Utils.findRequiredViewAsType(source, R.id.tv_ci, "field 'tv_ci'", TextView.class);
    target.tv_jj = Utils.findRequiredViewAsType(source, R.id.tv_jj, "field 'tv_jj'", TextView.class);
    // ll_qg must be a TextView or a subclass of it in the row layout, since it is looked up with
    // that type; any other view type makes binding fail.
    target.ll_qg = Utils.findRequiredViewAsType(source, R.id.ll_qg, "field 'll_qg'", TextView.class);
    // iv_image is the only view here that is checked as an ImageView.
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_lab_1 = Utils.findRequiredViewAsType(source, R.id.tv_lab_1, "field 'tv_lab_1'", TextView.class);
    target.tv_lab_2 = Utils.findRequiredViewAsType(source, R.id.tv_lab_2, "field 'tv_lab_2'", TextView.class);
  }

  @Override
  public void unbind() {
    SedSxzAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_xq = null;
    target.tv_date = null;
    target.tv_service = null;
    target.tv_minimum_price = null;
    target.tv_ci = null;
    target.tv_jj = null;
    target.ll_qg = null;
    target.iv_image = null;
    target.tv_lab_1 = null;
    target.tv_lab_2 = null;
  }
}
