/*
 * Fills the five view fields of a NewRechargeAdapter row holder from the row's item view and nulls
 * them again in unbind. Each lookup throws, naming the field, if the id is missing or the view has
 * another type. A second unbind throws because target is already null.
 */
package com.zentetec.mapleleaftrip.mywallet.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class NewRechargeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewRechargeAdapter.ViewHolder target;

  /**
   * source is the item view that the holder passes to ButterKnife.bind in its constructor.
   */
  public NewRechargeAdapter$ViewHolder_ViewBinding(NewRechargeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_ms = Utils.findRequiredViewAsType(source, R.id.tv_ms, "field 'tv_ms'", TextView.class);
    target.tv_recharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tv_recharge'", TextView.class);
    target.tvGiveMoney = Utils.findRequiredViewAsType(source, R.id.tv_give_money, "field 'tvGiveMoney'", TextView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewRechargeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tv_ms = null;
    target.tv_recharge = null;
    target.tvGiveMoney = null;
    target.rlBg = null;
  }
}
