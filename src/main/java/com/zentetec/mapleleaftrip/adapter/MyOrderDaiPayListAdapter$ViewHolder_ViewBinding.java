/*
 * Fills and clears the eight TextView fields of MyOrderDaiPayListAdapter.ViewHolder from an
 * inflated order row. It uses the same once-only target pattern as the card binding above.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class MyOrderDaiPayListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyOrderDaiPayListAdapter.ViewHolder target;

  public MyOrderDaiPayListAdapter$ViewHolder_ViewBinding(MyOrderDaiPayListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, so the row layout
    // must contain all eight ids.
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    target.tvGoPay = Utils.findRequiredViewAsType(source, R.id.tv_go_pay, "field 'tvGoPay'", TextView.class);
  }

  @Override
  public void unbind() {
    MyOrderDaiPayListAdapter.ViewHolder target = this.target;
    // Throws on a repeat call, because the first unbind already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the row's views even if the holder is still referenced.
    target.tvOrderNumber = null;
    target.tvOrderStatus = null;
    target.tvOrderName = null;
    target.tvOrderMoney = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvDetails = null;
    target.tvGoPay = null;
  }
}
