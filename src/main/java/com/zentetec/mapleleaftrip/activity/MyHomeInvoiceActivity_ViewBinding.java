/*
 * Wires the invoice menu screen. Each of four RelativeLayouts (back, open invoice, invoice history
 * and invoice title) is looked up once, stored in the activity's matching field and given a
 * listener that calls the activity's single onClick, which branches on the view id. unbind clears
 * the four fields and then the four listeners.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class MyHomeInvoiceActivity_ViewBinding implements Unbinder {
  private MyHomeInvoiceActivity target;

  private View btnBackView;

  private View rlOpenInvoiceView;

  private View rlHistoryInvoiceView;

  private View rlMyInvoiceTitleView;

  public MyHomeInvoiceActivity_ViewBinding(MyHomeInvoiceActivity target) {
    // Searching from the decor view requires that setContentView has already run.
    this(target, target.getWindow().getDecorView());
  }

  public MyHomeInvoiceActivity_ViewBinding(final MyHomeInvoiceActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so a missing view reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    // Debouncing keeps a fast double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners pass the clicked view through unchanged, so onClick has to branch on
        // getId to tell them apart.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_open_invoice, "field 'rlOpenInvoice' and method 'onClick'");
    target.rlOpenInvoice = Utils.castView(view, R.id.rl_open_invoice, "field 'rlOpenInvoice'", RelativeLayout.class);
    rlOpenInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_history_invoice, "field 'rlHistoryInvoice' and method 'onClick'");
    target.rlHistoryInvoice = Utils.castView(view, R.id.rl_history_invoice, "field 'rlHistoryInvoice'", RelativeLayout.class);
    rlHistoryInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_invoice_title, "field 'rlMyInvoiceTitle' and method 'onClick'");
    target.rlMyInvoiceTitle = Utils.castView(view, R.id.rl_my_invoice_title, "field 'rlMyInvoiceTitle'", RelativeLayout.class);
    rlMyInvoiceTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyHomeInvoiceActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.rlOpenInvoice = null;
    target.rlHistoryInvoice = null;
    target.rlMyInvoiceTitle = null;

    // Listeners can still be cleared after the fields are nulled because these stored View
    // references point at the same views.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    rlOpenInvoiceView.setOnClickListener(null);
    rlOpenInvoiceView = null;
    rlHistoryInvoiceView.setOnClickListener(null);
    rlHistoryInvoiceView = null;
    rlMyInvoiceTitleView.setOnClickListener(null);
    rlMyInvoiceTitleView = null;
  }
}
