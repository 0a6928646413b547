/*
 * Connects InvoiceReapplyFragment's form views to its fields and sends clicks on the more row and
 * tv_ok to its onClick, then reverses all of this in unbind. Each lookup requires the id to exist
 * in the inflated layout with the given type, so a missing or mistyped view fails during binding
 * instead of later.
 */
package com.zentetec.mapleleaftrip.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class InvoiceReapplyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, which also marks the bindings as cleared.
   */
  private InvoiceReapplyFragment target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View moreView;

  private View tvOkView;

  @UiThread
  public InvoiceReapplyFragment_ViewBinding(final InvoiceReapplyFragment target, View source) {
    this.target = target;

    View view;
    target.rbEnterprise = Utils.findRequiredViewAsType(source, R.id.rb_enterprise, "field 'rbEnterprise'", RadioButton.class);
    target.rbPersonal = Utils.findRequiredViewAsType(source, R.id.rb_personal, "field 'rbPersonal'", RadioButton.class);
    target.radioGroupId = Utils.findRequiredViewAsType(source, R.id.radioGroupId, "field 'radioGroupId'", RadioGroup.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etCompanyNumber = Utils.findRequiredViewAsType(source, R.id.et_company_number, "field 'etCompanyNumber'", EditText.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    target.etPersonalName = Utils.findRequiredViewAsType(source, R.id.et_personal_name, "field 'etPersonalName'", EditText.class);
    target.llPersonal = Utils.findRequiredViewAsType(source, R.id.ll_personal, "field 'llPersonal'", LinearLayout.class);
    target.tvQ = Utils.findRequiredViewAsType(source, R.id.tv_q, "field 'tvQ'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onClick'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", LinearLayout.class);
    moreView = view;
    // Both listeners pass on the clicked view, so onClick tells them apart by its id; the
    // debouncing wrapper drops quick repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Can run once: target is set to null first, so a second call throws. The fields are cleared
   * before the listeners are detached, and the fragment's view fields stay null until the next
   * bind.
   */
  @Override
  @CallSuper
  public void unbind() {
    InvoiceReapplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbEnterprise = null;
    target.rbPersonal = null;
    target.radioGroupId = null;
    target.etCompanyName = null;
    target.etCompanyNumber = null;
    target.llCompany = null;
    target.etPersonalName = null;
    target.llPersonal = null;
    target.tvQ = null;
    target.more = null;
    target.tvOk = null;

    moreView.setOnClickListener(null);
    moreView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
