/*
 * Fills the time-slot ViewHolder's seven views from an inflated row and nulls them on `unbind`.
 * Each lookup fails with an error naming the field if its id is missing or has the wrong view
 * type. Calling `unbind` a second time throws.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class SedDateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SedDateAdapter.ViewHolder target;

  public SedDateAdapter$ViewHolder_ViewBinding(SedDateAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every id, including ones the adapter never touches, must be present in the row layout.
    target.tv_date_88 = Utils.findRequiredViewAsType(source, R.id.tv_date_88, "field 'tv_date_88'", TextView.class);
    target.t_88 = Utils.findRequiredViewAsType(source, R.id.t_88, "field 't_88'", TextView.class);
    target.tv_date_88_1 = Utils.findRequiredViewAsType(source, R.id.tv_date_88_1, "field 'tv_date_88_1'", TextView.class);
    target.iv_88 = Utils.findRequiredViewAsType(source, R.id.iv_88, "field 'iv_88'", ImageView.class);
    target.tv_text_88 = Utils.findRequiredViewAsType(source, R.id.tv_text_88, "field 'tv_text_88'", TextView.class);
    target.image_pz_jb = Utils.findRequiredViewAsType(source, R.id.image_pz_jb, "field 'image_pz_jb'", ImageView.class);
    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SedDateAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date_88 = null;
    target.t_88 = null;
    target.tv_date_88_1 = null;
    target.iv_88 = null;
    target.tv_text_88 = null;
    target.image_pz_jb = null;
    target.rl_bg = null;
  }
}
