/*
 * Binds InvoiceMoneyDetailsActivity's four view fields by id and sends back-button clicks to its
 * no-argument onClick; unbind clears all of them. A lookup throws if a view is missing or has the
 * wrong type, and unbind throws if it is called twice.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.views.MyListView;

public class InvoiceMoneyDetailsActivity_ViewBinding implements Unbinder {
  private InvoiceMoneyDetailsActivity target;

  private View btnBackView;

  public InvoiceMoneyDetailsActivity_ViewBinding(InvoiceMoneyDetailsActivity target) {
    // Searches the whole window, so setContentView must already have run, which onCreate ensures
    // by calling ButterKnife.bind after it.
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceMoneyDetailsActivity_ViewBinding(final InvoiceMoneyDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    // The listener ignores the clicked view and calls onClick(), which finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.lvInvoice = Utils.findRequiredViewAsType(source, R.id.lv_invoice, "field 'lvInvoice'", MyListView.class);
  }

  @Override
  public void unbind() {
    InvoiceMoneyDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvMoney = null;
    target.tvNumber = null;
    target.lvInvoice = null;

    // Clearing the listener releases its reference to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
