/*
 * Fills the seven view fields of a NewPeopleCouponAdapter row holder by id and nulls them on
 * unbind. Unbind clears the holder reference first, so a second call throws.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class NewPeopleCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewPeopleCouponAdapter.ViewHolder target;

  public NewPeopleCouponAdapter$ViewHolder_ViewBinding(NewPeopleCouponAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type throws IllegalStateException naming the quoted field,
    // so the bound row must hold all seven ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.llYh = Utils.findRequiredViewAsType(source, R.id.ll_yh, "field 'llYh'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.llMj = Utils.findRequiredViewAsType(source, R.id.ll_mj, "field 'llMj'", LinearLayout.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewPeopleCouponAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields leaves the holder with no view references
    // after unbind.
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.tvDiscount = null;
    target.llYh = null;
    target.tvMoney = null;
    target.llMj = null;
    target.llBg = null;
  }
}
