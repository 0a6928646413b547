/*
 * Binds the invoice screen's views to the activity's fields by resource ID and wires five of them
 * to the activity's onClick(View). The two-argument constructor does every lookup against one root
 * view. The one-argument form uses the activity window's decor view, so setContentView must
 * already have run. Views with click handlers are also kept in private fields so that unbind can
 * detach their listeners. unbind then clears every field it set and may be called only once.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class ApplyInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private ApplyInvoiceActivity target;

  /**
   * This and the next three View fields hold views that received a click listener. They exist only
   * so unbind can remove those listeners after the activity's own fields are cleared.
   */
  private View btnBackView;

  private View tvOkView;

  private View ivSelect1View;

  private View ivSelect2View;

  private View llMoneyDetailsView;

  public ApplyInvoiceActivity_ViewBinding(ApplyInvoiceActivity target) {
    // The decor view is the window's root, so every ID in the content layout is reachable from it.
    // If this runs before the layout is set, the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyInvoiceActivity_ViewBinding(final ApplyInvoiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the ID is absent from source, with the
    // field and method named in the message. castView then fails the same way if the view is not a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    // The debouncing listener drops clicks on any debounced view until the main thread runs the
    // re-enable task it posts. A quick double tap therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through unchanged. The activity's single onClick(View) must
        // tell these five click sources apart itself.
        target.onClick(v);
      }
    });
    // Fields without a handler use findRequiredViewAsType, which looks up and casts in one step. A
    // missing ID or wrong view type throws here, not later as a null field.
    target.rlInvoiceWn = Utils.findRequiredViewAsType(source, R.id.rl_invoice_wn, "field 'rlInvoiceWn'", RelativeLayout.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llBot = Utils.findRequiredViewAsType(source, R.id.ll_bot, "field 'llBot'", LinearLayout.class);
    target.rbEnterprise = Utils.findRequiredViewAsType(source, R.id.rb_enterprise, "field 'rbEnterprise'", RadioButton.class);
    target.rbPersonal = Utils.findRequiredViewAsType(source, R.id.rb_personal, "field 'rbPersonal'", RadioButton.class);
    target.radioGroupId = Utils.findRequiredViewAsType(source, R.id.radioGroupId, "field 'radioGroupId'", RadioGroup.class);
    target.etPersonalName = Utils.findRequiredViewAsType(source, R.id.et_personal_name, "field 'etPersonalName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_select_1, "field 'ivSelect1' and method 'onClick'");
    target.ivSelect1 = Utils.castView(view, R.id.iv_select_1, "field 'ivSelect1'", ImageView.class);
    ivSelect1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llPersonal = Utils.findRequiredViewAsType(source, R.id.ll_personal, "field 'llPersonal'", LinearLayout.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_select_2, "field 'ivSelect2' and method 'onClick'");
    target.ivSelect2 = Utils.castView(view, R.id.iv_select_2, "field 'ivSelect2'", ImageView.class);
    ivSelect2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etCompanyNumber = Utils.findRequiredViewAsType(source, R.id.et_company_number, "field 'etCompanyNumber'", EditText.class);
    target.etCompanyAddress = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'etCompanyAddress'", EditText.class);
    target.etCompanyPhone = Utils.findRequiredViewAsType(source, R.id.et_company_phone, "field 'etCompanyPhone'", EditText.class);
    target.etCompanyBankAddress = Utils.findRequiredViewAsType(source, R.id.et_company_bank_address, "field 'etCompanyBankAddress'", EditText.class);
    target.etCompanyBankNumber = Utils.findRequiredViewAsType(source, R.id.et_company_bank_number, "field 'etCompanyBankNumber'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.llMainBot = Utils.findRequiredViewAsType(source, R.id.ll_main_bot, "field 'llMainBot'", LinearLayout.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    target.etMailbox = Utils.findRequiredViewAsType(source, R.id.et_mailbox, "field 'etMailbox'", EditText.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_money_details, "field 'llMoneyDetails' and method 'onClick'");
    target.llMoneyDetails = Utils.castView(view, R.id.ll_money_details, "field 'llMoneyDetails'", LinearLayout.class);
    llMoneyDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The second radio pair and group have their own IDs, separate from rbEnterprise, rbPersonal
    // and radioGroupId above. They are bound as plain fields with no listener.
    target.rbEnterprise2 = Utils.findRequiredViewAsType(source, R.id.rb_enterprise_2, "field 'rbEnterprise2'", RadioButton.class);
    target.rbPersonal2 = Utils.findRequiredViewAsType(source, R.id.rb_personal_2, "field 'rbPersonal2'", RadioButton.class);
    target.radioGroupId2 = Utils.findRequiredViewAsType(source, R.id.radioGroupId_2, "field 'radioGroupId2'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    ApplyInvoiceActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the view tree. Any later code
    // touching them gets null instead of a detached view.
    target.btnBack = null;
    target.rlInvoiceWn = null;
    target.rl1 = null;
    target.tvOk = null;
    target.llBot = null;
    target.rbEnterprise = null;
    target.rbPersonal = null;
    target.radioGroupId = null;
    target.etPersonalName = null;
    target.ivSelect1 = null;
    target.llPersonal = null;
    target.etCompanyName = null;
    target.ivSelect2 = null;
    target.etCompanyNumber = null;
    target.etCompanyAddress = null;
    target.etCompanyPhone = null;
    target.etCompanyBankAddress = null;
    target.etCompanyBankNumber = null;
    target.etRemark = null;
    target.llMainBot = null;
    target.llCompany = null;
    target.etMailbox = null;
    target.tvMoney = null;
    target.tvNumber = null;
    target.llMoneyDetails = null;
    target.rbEnterprise2 = null;
    target.rbPersonal2 = null;
    target.radioGroupId2 = null;

    // Listeners are removed through the saved view references because the activity fields were
    // nulled above. Removing them releases the anonymous listeners, which hold the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    ivSelect1View.setOnClickListener(null);
    ivSelect1View = null;
    ivSelect2View.setOnClickListener(null);
    ivSelect2View = null;
    llMoneyDetailsView.setOnClickListener(null);
    llMoneyDetailsView = null;
  }
}
