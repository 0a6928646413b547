/*
 * Fills the tv_weekend, tv_day, tv_price and tv_money_icon fields of a CalendarAdapter.ViewHolder
 * from a day cell by resource id, and in unbind nulls them and the holder reference, so a second
 * unbind throws.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class CalendarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CalendarAdapter.ViewHolder target;

  public CalendarAdapter$ViewHolder_ViewBinding(CalendarAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup throws if the id is missing from the cell or is not a TextView, naming the
    // quoted field in the message.
    target.tv_weekend = Utils.findRequiredViewAsType(source, R.id.tv_weekend, "field 'tv_weekend'", TextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_money_icon = Utils.findRequiredViewAsType(source, R.id.tv_money_icon, "field 'tv_money_icon'", TextView.class);
  }

  @Override
  public void unbind() {
    CalendarAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_weekend = null;
    target.tv_day = null;
    target.tv_price = null;
    target.tv_money_icon = null;
  }
}
