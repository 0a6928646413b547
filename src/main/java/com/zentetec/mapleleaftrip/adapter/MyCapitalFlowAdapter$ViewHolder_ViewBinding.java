/*
 * Wires the three text views of a capital-flow row onto its view holder, and clears them again in
 * unbind.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class MyCapitalFlowAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCapitalFlowAdapter.ViewHolder target;

  public MyCapitalFlowAdapter$ViewHolder_ViewBinding(MyCapitalFlowAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from the row or
    // is not a TextView, so the layout and the holder fields must stay in step.
    target.tv_capitalflow_number = Utils.findRequiredViewAsType(source, R.id.tv_capitalflow_number, "field 'tv_capitalflow_number'", TextView.class);
    target.tv_capitalflow_time = Utils.findRequiredViewAsType(source, R.id.tv_capitalflow_time, "field 'tv_capitalflow_time'", TextView.class);
    target.tv_order_money = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tv_order_money'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCapitalFlowAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call throw instead of silently passing.
    this.target = null;

    target.tv_capitalflow_number = null;
    target.tv_capitalflow_time = null;
    target.tv_order_money = null;
  }
}
