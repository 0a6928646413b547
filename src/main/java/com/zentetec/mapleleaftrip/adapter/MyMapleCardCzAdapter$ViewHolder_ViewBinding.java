/*
 * Wires the five text views of a card-recharge row onto its view holder, and nulls them in unbind.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class MyMapleCardCzAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyMapleCardCzAdapter.ViewHolder target;

  public MyMapleCardCzAdapter$ViewHolder_ViewBinding(MyMapleCardCzAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the id is absent from the row or is
    // not a TextView.
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_money_z = Utils.findRequiredViewAsType(source, R.id.tv_money_z, "field 'tv_money_z'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_date_z = Utils.findRequiredViewAsType(source, R.id.tv_date_z, "field 'tv_date_z'", TextView.class);
  }

  @Override
  public void unbind() {
    MyMapleCardCzAdapter.ViewHolder target = this.target;
    // The first unbind clears target, so calling unbind a second time throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_type = null;
    target.tv_money = null;
    target.tv_money_z = null;
    target.tv_date = null;
    target.tv_date_z = null;
  }
}
