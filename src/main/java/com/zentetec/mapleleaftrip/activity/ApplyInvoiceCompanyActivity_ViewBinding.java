/*
 * Looks up the company-invoice screen's seven views by resource ID and assigns them to the
 * activity's fields. Only the confirm button gets a debouncing listener, which calls the
 * activity's no-argument onClick. The back button is bound as a plain field; its listener is set
 * later by the activity's init. unbind clears all fields and the one listener, and throws if
 * called twice.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class ApplyInvoiceCompanyActivity_ViewBinding implements Unbinder {
  private ApplyInvoiceCompanyActivity target;

  private View tvOkView;

  public ApplyInvoiceCompanyActivity_ViewBinding(ApplyInvoiceCompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyInvoiceCompanyActivity_ViewBinding(final ApplyInvoiceCompanyActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is missing or the view has a different type, so a layout
    // mismatch fails at bind time.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    target.etCompanyAddress = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'etCompanyAddress'", EditText.class);
    target.etCompanyPhone = Utils.findRequiredViewAsType(source, R.id.et_company_phone, "field 'etCompanyPhone'", EditText.class);
    target.etCompanyBankAddress = Utils.findRequiredViewAsType(source, R.id.et_company_bank_address, "field 'etCompanyBankAddress'", EditText.class);
    target.etCompanyBankNumber = Utils.findRequiredViewAsType(source, R.id.et_company_bank_number, "field 'etCompanyBankNumber'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no view because tv_ok is the only click source bound here.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ApplyInvoiceCompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.etCompanyAddress = null;
    target.etCompanyPhone = null;
    target.etCompanyBankAddress = null;
    target.etCompanyBankNumber = null;
    target.etRemark = null;
    target.tvOk = null;

    // tvOkView is kept because target.tvOk was already nulled above. Removing the listener drops
    // its reference to the activity.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
