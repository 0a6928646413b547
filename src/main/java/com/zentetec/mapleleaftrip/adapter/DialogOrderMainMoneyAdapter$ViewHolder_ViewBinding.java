/*
 * Connects the fields of a payment-record row's ViewHolder to views found by id, and clears them
 * on unbind. The constructor resolves all seven ids from the row view. unbind nulls them and the
 * stored target, and throws if called again.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.views.MyListView;

public class DialogOrderMainMoneyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DialogOrderMainMoneyAdapter.ViewHolder target;

  public DialogOrderMainMoneyAdapter$ViewHolder_ViewBinding(DialogOrderMainMoneyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.lv_pay_money = Utils.findRequiredViewAsType(source, R.id.lv_pay_money, "field 'lv_pay_money'", MyListView.class);
    // This divider is fetched as a plain View with no type check, unlike the typed lookups around
    // it.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tv_pz_num = Utils.findRequiredViewAsType(source, R.id.tv_pz_num, "field 'tv_pz_num'", TextView.class);
    // Like the others, this lookup throws if rl_pay_pz is missing, so the row layout must declare
    // every bound id.
    target.rl_pay_pz = Utils.findRequiredViewAsType(source, R.id.rl_pay_pz, "field 'rl_pay_pz'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DialogOrderMainMoneyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_pay_money = null;
    target.view = null;
    target.tvDate = null;
    target.tvMoney = null;
    target.tvPayType = null;
    target.tv_pz_num = null;
    target.rl_pay_pz = null;
  }
}
