/*
 * Assigns each view field of a MyRandomRentBuyAdapter.ViewHolder from one inflated row, and nulls
 * them again in unbind. The lookups are all required: a missing id, or a view whose class does not
 * match the field, makes construction throw with the field named in the message. ButterKnife.bind
 * in the holder's constructor leads here.
 */
package com.zentetec.mapleleaftrip.random.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class MyRandomRentBuyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyRandomRentBuyAdapter.ViewHolder target;

  public MyRandomRentBuyAdapter$ViewHolder_ViewBinding(MyRandomRentBuyAdapter.ViewHolder target,
      View source) {
    // The holder is kept so that unbind can clear the same fields later.
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSynopsis = Utils.findRequiredViewAsType(source, R.id.tv_synopsis, "field 'tvSynopsis'", TextView.class);
    target.ivSynopsis = Utils.findRequiredViewAsType(source, R.id.iv_synopsis, "field 'ivSynopsis'", ImageView.class);
    target.llSynopsis = Utils.findRequiredViewAsType(source, R.id.ll_synopsis, "field 'llSynopsis'", LinearLayout.class);
    target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label_1, "field 'tvLabel1'", TextView.class);
    // viewLabel is typed as View, so no cast is checked and any view under that id fits.
    target.viewLabel = Utils.findRequiredView(source, R.id.view_label, "field 'viewLabel'");
    target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label_2, "field 'tvLabel2'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvYes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tvYes'", TextView.class);
  }

  @Override
  public void unbind() {
    MyRandomRentBuyAdapter.ViewHolder target = this.target;
    // Once target is nulled, a repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvName = null;
    target.tvSynopsis = null;
    target.ivSynopsis = null;
    target.llSynopsis = null;
    target.tvLabel1 = null;
    target.viewLabel = null;
    target.tvLabel2 = null;
    target.tvPrice = null;
    target.tvTime = null;
    target.tvYes = null;
  }
}
