/*
 * Binds DeleteBillDialog's three text views and two buttons, and routes both button clicks to its
 * onViewClicked. The button views are kept in fields so unbind can detach their listeners. unbind
 * then clears every reference and may run only once.
 */
package com.zentetec.mapleleaftrip.views;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class DeleteBillDialog_ViewBinding implements Unbinder {
  private DeleteBillDialog target;

  private View dialogCancelBtnView;

  private View dialogCommitBtnView;

  public DeleteBillDialog_ViewBinding(DeleteBillDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeleteBillDialog_ViewBinding(final DeleteBillDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // The button is looked up as a plain view first, so the same instance serves as the field
    // value and as the listener host.
    view = Utils.findRequiredView(source, R.id.dialog_cancel_btn, "field 'dialogCancelBtn' and method 'onViewClicked'");
    target.dialogCancelBtn = Utils.castView(view, R.id.dialog_cancel_btn, "field 'dialogCancelBtn'", Button.class);
    dialogCancelBtnView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has posted back after
    // the first one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_commit_btn, "field 'dialogCommitBtn' and method 'onViewClicked'");
    target.dialogCommitBtn = Utils.castView(view, R.id.dialog_commit_btn, "field 'dialogCommitBtn'", Button.class);
    dialogCommitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeleteBillDialog target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.tvNumber = null;
    target.dialogCancelBtn = null;
    target.dialogCommitBtn = null;

    // Listeners are removed before the stored views are dropped, so the buttons no longer hold
    // listeners that reference target.
    dialogCancelBtnView.setOnClickListener(null);
    dialogCancelBtnView = null;
    dialogCommitBtnView.setOnClickListener(null);
    dialogCommitBtnView = null;
  }
}
