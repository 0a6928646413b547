/*
 * Fills each view field of a coupon list row holder with the child view of the same id found in
 * the row, then clears them again on unbind. The constructor does every lookup at once through
 * Utils.findRequiredViewAsType, so a row layout that lacks one of these ids, or has a view of
 * another type under it, fails when the holder is built rather than later during binding. The
 * target reference is the only state, and it marks whether the bindings are still live.
 */
package com.zentetec.mapleleaftrip.coupons.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class MyCouponListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null means the bindings have been cleared.
   */
  private MyCouponListAdapter.ViewHolder target;

  public MyCouponListAdapter$ViewHolder_ViewBinding(MyCouponListAdapter.ViewHolder target,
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
    MyCouponListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared so that any later unbind call hits the check above.
    this.target = null;

    // Drops every view reference so the holder no longer keeps the row's views alive.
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
