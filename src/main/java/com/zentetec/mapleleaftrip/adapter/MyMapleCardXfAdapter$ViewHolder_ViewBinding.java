/*
 * Wires the four text views of a card-consumption row onto its view holder, and nulls them in
 * unbind.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class MyMapleCardXfAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyMapleCardXfAdapter.ViewHolder target;

  public MyMapleCardXfAdapter$ViewHolder_ViewBinding(MyMapleCardXfAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, makes the lookup throw when the holder is
    // created, and the error names the quoted field.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
  }

  @Override
  public void unbind() {
    MyMapleCardXfAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Unbinding twice throws, since the first call clears target.
    this.target = null;

    target.name = null;
    target.tv_order_num = null;
    target.tv_money = null;
    target.tv_date = null;
  }
}
