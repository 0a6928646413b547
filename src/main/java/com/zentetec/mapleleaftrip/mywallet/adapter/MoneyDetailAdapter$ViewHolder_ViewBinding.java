/*
 * Binds a MoneyDetailAdapter.ViewHolder to the views of one money-flow row: the constructor finds
 * six TextViews, an ImageView and a FlowLayout by id in the source view and assigns them to the
 * holder's fields, and unbind nulls those same fields.
 */
package com.zentetec.mapleleaftrip.mywallet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.views.FlowLayout;

public class MoneyDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MoneyDetailAdapter.ViewHolder target;

  public MoneyDetailAdapter$ViewHolder_ViewBinding(MoneyDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the inflated layout or the view is
    // not of the given class, so each of these ids must exist in the row layout; the quoted field
    // name goes into that error message.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    MoneyDetailAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind throw, and the nulled fields let
    // the row views be released while the holder lives on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvMoney = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.iv_image = null;
    target.flowLayout = null;
  }
}
