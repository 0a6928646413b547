/*
 * Binds an InvoiceParticularsActivity's view fields to the views in its layout, and routes clicks
 * on seven of those views to the activity's single onViewClicked method. The constructors look up
 * each view by resource id under a root view, cast it to the field's type and assign it to the
 * target. Each clickable view also gets a debouncing listener and is kept in a private field.
 * unbind reverses all of this and may run only once, after construction: it nulls every target
 * field, detaches each listener and drops the kept views.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

/**
 * Holds the activity between binding and unbind; the private click-target fields are its only
 * other state.
 */
public class InvoiceParticularsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to mean the bindings are already
   * cleared.
   */
  private InvoiceParticularsActivity target;

  /**
   * Click-target fields keep the same View instances that got listeners, so unbind can detach
   * those listeners after it has nulled the activity's own fields.
   */
  private View btnBackClickTarget;
  private View tvRClickTarget;
  private View tvLClickTarget;
  private View tvR2ClickTarget;
  private View llMoneyDetailsClickTarget;
  private View llDevelopClickTarget;
  private View tvPreviewClickTarget;

  /**
   * Searches the whole activity window from its decor view, so the activity's content view must
   * already be set when this runs or the required lookups fail.
   */
  public InvoiceParticularsActivity_ViewBinding(InvoiceParticularsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id below must resolve under source to a view of the stated class; the description
   * strings name the field, and for clickable views the method, so a failed lookup points at its
   * binding.
   */
  public InvoiceParticularsActivity_ViewBinding(final InvoiceParticularsActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view, because the field assignment, the kept click target and the
    // listener must all refer to the one instance found.
    View view;
    // Clickable views are found untyped first, then cast separately, since the raw View is also
    // what gets stored and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackClickTarget = view;
    // The debouncing listener drops a click that arrives before its re-enable, posted after the
    // previous click, has run on the main thread. Two rapid taps on any of these views therefore
    // reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All seven listeners forward to this one method, so onViewClicked has to tell the views
        // apart by clickedView's id.
        target.onViewClicked(clickedView);
      }
    });
    // Display-only views are found and type-checked in one call and get no listener or kept
    // reference.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money_2, "field 'tvMoney2'", TextView.class);
    target.ivTop1 = Utils.findRequiredViewAsType(source, R.id.iv_top_1, "field 'ivTop1'", ImageView.class);
    target.tvTop1 = Utils.findRequiredViewAsType(source, R.id.tv_top_1, "field 'tvTop1'", TextView.class);
    target.ivTop2 = Utils.findRequiredViewAsType(source, R.id.iv_top_2, "field 'ivTop2'", ImageView.class);
    target.tvTop2 = Utils.findRequiredViewAsType(source, R.id.tv_top_2, "field 'tvTop2'", TextView.class);
    target.ivTop3 = Utils.findRequiredViewAsType(source, R.id.iv_top_3, "field 'ivTop3'", ImageView.class);
    target.tvTop3 = Utils.findRequiredViewAsType(source, R.id.tv_top_3, "field 'tvTop3'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // tvR, tvL and tvR2 are wired the same way as the back button; only their ids and fields
    // differ.
    view = Utils.findRequiredView(source, R.id.tv_r, "field 'tvR' and method 'onViewClicked'");
    target.tvR = Utils.castView(view, R.id.tv_r, "field 'tvR'", TextView.class);
    tvRClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_l, "field 'tvL' and method 'onViewClicked'");
    target.tvL = Utils.castView(view, R.id.tv_l, "field 'tvL'", TextView.class);
    tvLClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_r_2, "field 'tvR2' and method 'onViewClicked'");
    target.tvR2 = Utils.castView(view, R.id.tv_r_2, "field 'tvR2'", TextView.class);
    tvR2ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Plain fields resume here, covering the personal and company blocks plus time, amount and
    // number.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvPersonalName = Utils.findRequiredViewAsType(source, R.id.tv_personal_name, "field 'tvPersonalName'", TextView.class);
    target.llPersonal = Utils.findRequiredViewAsType(source, R.id.ll_personal, "field 'llPersonal'", LinearLayout.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyNumber = Utils.findRequiredViewAsType(source, R.id.tv_company_number, "field 'tvCompanyNumber'", TextView.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // Although it is a LinearLayout, this row is clickable and handled by the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_money_details, "field 'llMoneyDetails' and method 'onViewClicked'");
    target.llMoneyDetails = Utils.castView(view, R.id.ll_money_details, "field 'llMoneyDetails'", LinearLayout.class);
    llMoneyDetailsClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
    target.tvCompanyPhone = Utils.findRequiredViewAsType(source, R.id.tv_company_phone, "field 'tvCompanyPhone'", TextView.class);
    target.tvCompanyBankAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_bank_address, "field 'tvCompanyBankAddress'", TextView.class);
    target.tvCompanyBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_company_bank_number, "field 'tvCompanyBankNumber'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.llMainBot = Utils.findRequiredViewAsType(source, R.id.ll_main_bot, "field 'llMainBot'", LinearLayout.class);
    target.tvDevelop = Utils.findRequiredViewAsType(source, R.id.tv_develop, "field 'tvDevelop'", TextView.class);
    target.ivDevelop = Utils.findRequiredViewAsType(source, R.id.iv_develop, "field 'ivDevelop'", ImageView.class);
    // llDevelop receives the clicks, while tvDevelop and ivDevelop, bound just above, are plain
    // fields inside it.
    view = Utils.findRequiredView(source, R.id.ll_develop, "field 'llDevelop' and method 'onViewClicked'");
    target.llDevelop = Utils.castView(view, R.id.ll_develop, "field 'llDevelop'", LinearLayout.class);
    llDevelopClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvMailbox = Utils.findRequiredViewAsType(source, R.id.tv_mailbox, "field 'tvMailbox'", TextView.class);
    // tvPreview is the last clickable view; llPreview, bound next, is plain.
    view = Utils.findRequiredView(source, R.id.tv_preview, "field 'tvPreview' and method 'onViewClicked'");
    target.tvPreview = Utils.castView(view, R.id.tv_preview, "field 'tvPreview'", TextView.class);
    tvPreviewClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining status and invoice-type views are display-only, so unbind only has to null
    // them.
    target.llPreview = Utils.findRequiredViewAsType(source, R.id.ll_preview, "field 'llPreview'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type, "field 'tvInvoiceType'", TextView.class);
    target.llInvoiceType = Utils.findRequiredViewAsType(source, R.id.ll_invoice_type, "field 'llInvoiceType'", LinearLayout.class);
  }

  /**
   * Calling this a second time throws, so the owner must call it at most once.
   */
  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for the clearing below after the field has been
    // set to null.
    InvoiceParticularsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the rest of the work means a repeated call fails at the check
    // above.
    this.target = null;

    // Each field set in the constructor is nulled here, so the activity no longer holds any of its
    // views afterwards.
    target.btnBack = null;
    target.tvType = null;
    target.tvMoney2 = null;
    target.ivTop1 = null;
    target.tvTop1 = null;
    target.ivTop2 = null;
    target.tvTop2 = null;
    target.ivTop3 = null;
    target.tvTop3 = null;
    target.llTop = null;
    target.tvR = null;
    target.tvL = null;
    target.tvR2 = null;
    target.llBottom = null;
    target.tvPersonalName = null;
    target.llPersonal = null;
    target.tvCompanyName = null;
    target.tvCompanyNumber = null;
    target.llCompany = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.tvNumber = null;
    target.llMoneyDetails = null;
    target.tvCompanyAddress = null;
    target.tvCompanyPhone = null;
    target.tvCompanyBankAddress = null;
    target.tvCompanyBankNumber = null;
    target.tvRemark = null;
    target.llMainBot = null;
    target.tvDevelop = null;
    target.ivDevelop = null;
    target.llDevelop = null;
    target.tvMailbox = null;
    target.tvPreview = null;
    target.llPreview = null;
    target.tvStatus = null;
    target.llStatus = null;
    target.ivType = null;
    target.tvInvoiceType = null;
    target.llInvoiceType = null;

    // Each listener captures the final target parameter, so a view that kept its listener would
    // keep the activity reachable. The listener is removed first, and then the kept reference is
    // dropped.
    btnBackClickTarget.setOnClickListener(null);
    btnBackClickTarget = null;
    tvRClickTarget.setOnClickListener(null);
    tvRClickTarget = null;
    tvLClickTarget.setOnClickListener(null);
    tvLClickTarget = null;
    tvR2ClickTarget.setOnClickListener(null);
    tvR2ClickTarget = null;
    llMoneyDetailsClickTarget.setOnClickListener(null);
    llMoneyDetailsClickTarget = null;
    llDevelopClickTarget.setOnClickListener(null);
    llDevelopClickTarget = null;
    // tvPreview is detached last; with this, all seven click targets bound in the constructor are
    // released.
    tvPreviewClickTarget.setOnClickListener(null);
    tvPreviewClickTarget = null;
  }
}
