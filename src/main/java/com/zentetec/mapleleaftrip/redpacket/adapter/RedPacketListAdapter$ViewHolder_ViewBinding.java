/*
 * Looks up the nine views of one red packet list item under its root view and stores them in the
 * matching ViewHolder fields. unbind nulls the same nine fields and may run only once. A missing
 * id or a view of the wrong type makes the constructor throw, and the quoted field name in each
 * lookup is used in that error. No click listeners are set here, so unbinding only has to drop
 * references and has no listeners to detach.
 */
package com.zentetec.mapleleaftrip.redpacket.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class RedPacketListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RedPacketListAdapter.ViewHolder target;

  public RedPacketListAdapter$ViewHolder_ViewBinding(RedPacketListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.couponsTypeTv = Utils.findRequiredViewAsType(source, R.id.coupons_type_tv, "field 'couponsTypeTv'", TextView.class);
    target.couponsTimeTv = Utils.findRequiredViewAsType(source, R.id.coupons_time_tv, "field 'couponsTimeTv'", TextView.class);
    target.couponsNumTv = Utils.findRequiredViewAsType(source, R.id.coupons_num_tv, "field 'couponsNumTv'", TextView.class);
    target.couponsNumSymbolTv = Utils.findRequiredViewAsType(source, R.id.coupons_num_symbol_tv, "field 'couponsNumSymbolTv'", TextView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", ImageView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.couponsUseStatusTv = Utils.findRequiredViewAsType(source, R.id.coupons_use_status_tv, "field 'couponsUseStatusTv'", TextView.class);
    target.couponsUseRulesTv = Utils.findRequiredViewAsType(source, R.id.coupons_use_rules_tv, "field 'couponsUseRulesTv'", TextView.class);
    target.couponsRulesDetailsTv = Utils.findRequiredViewAsType(source, R.id.coupons_rules_details_tv, "field 'couponsRulesDetailsTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RedPacketListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind hit the check above and throw.
    this.target = null;

    target.couponsTypeTv = null;
    target.couponsTimeTv = null;
    target.couponsNumTv = null;
    target.couponsNumSymbolTv = null;
    target.cb = null;
    target.rlBg = null;
    target.couponsUseStatusTv = null;
    target.couponsUseRulesTv = null;
    target.couponsRulesDetailsTv = null;
  }
}
