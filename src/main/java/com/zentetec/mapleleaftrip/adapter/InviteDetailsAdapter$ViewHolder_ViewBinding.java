/*
 * Binds the four text fields of InviteDetailsAdapter.ViewHolder for ButterKnife. It resolves each
 * field by id from the row view and nulls all four on unbind, which can succeed only once.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class InviteDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InviteDetailsAdapter.ViewHolder target;

  public InviteDetailsAdapter$ViewHolder_ViewBinding(InviteDetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    // ButterKnife throws, with the quoted field name, if any of these ids is missing from the row
    // layout.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteDetailsAdapter.ViewHolder target = this.target;
    // Guards against a second unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.tvSource = null;
    target.tvTime = null;
    target.tvMoney = null;
  }
}
