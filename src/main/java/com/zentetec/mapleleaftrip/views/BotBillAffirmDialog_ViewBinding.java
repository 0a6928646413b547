/*
 * Wires BotBillAffirmDialog's annotated view fields to views found under a source view, and routes
 * taps on the confirm view to the dialog's onViewClicked. The one-argument constructor searches
 * the dialog window's decor view, so it must run after the content view is set. unbind reverses
 * every assignment, removes the click listener and drops the target, and it can succeed only once.
 */
package com.zentetec.mapleleaftrip.views;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class BotBillAffirmDialog_ViewBinding implements Unbinder {
  private BotBillAffirmDialog target;

  private View tvYesDialogView;

  @UiThread
  public BotBillAffirmDialog_ViewBinding(BotBillAffirmDialog target) {
    // Uses the window's decor view as the search root, so the lookups cover the whole dialog
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BotBillAffirmDialog_ViewBinding(final BotBillAffirmDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type, and the
    // error names the field.
    target.tvBillType = Utils.findRequiredViewAsType(source, R.id.tv_bill_type, "field 'tvBillType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.rlCompanyName = Utils.findRequiredViewAsType(source, R.id.rl_company_name, "field 'rlCompanyName'", RelativeLayout.class);
    target.tvCompanyNumber = Utils.findRequiredViewAsType(source, R.id.tv_company_number, "field 'tvCompanyNumber'", TextView.class);
    target.rlCompanyNumber = Utils.findRequiredViewAsType(source, R.id.rl_company_number, "field 'rlCompanyNumber'", RelativeLayout.class);
    target.tvMailbox = Utils.findRequiredViewAsType(source, R.id.tv_mailbox, "field 'tvMailbox'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_yes_dialog, "field 'tvYesDialog' and method 'onViewClicked'");
    target.tvYesDialog = Utils.castView(view, R.id.tv_yes_dialog, "field 'tvYesDialog'", TextView.class);
    // Kept here so that unbind can still detach the listener after the target's field has been
    // cleared.
    tvYesDialogView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession before
    // forwarding the click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BotBillAffirmDialog target = this.target;
    // A second call finds target null and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBillType = null;
    target.tvName = null;
    target.rlName = null;
    target.tvCompanyName = null;
    target.rlCompanyName = null;
    target.tvCompanyNumber = null;
    target.rlCompanyNumber = null;
    target.tvMailbox = null;
    target.tvYesDialog = null;

    tvYesDialogView.setOnClickListener(null);
    tvYesDialogView = null;
  }
}
