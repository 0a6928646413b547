/*
 * Fills the three view fields of an InvoiceMoneyAdapter row holder from its layout, including the
 * nested MyListView for invoice lines, and clears them on unbind.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.views.MyListView;

public class InvoiceMoneyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InvoiceMoneyAdapter.ViewHolder target;

  public InvoiceMoneyAdapter$ViewHolder_ViewBinding(InvoiceMoneyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_invoice, "field 'listView'", MyListView.class);
  }

  @Override
  public void unbind() {
    // Nulling target before the fields makes a second unbind throw at the check instead of passing
    // silently.
    InvoiceMoneyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompany = null;
    target.tvMoney = null;
    target.listView = null;
  }
}
