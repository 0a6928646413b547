/*
 * Wires MailBoxActivity's title bar, rule text, email field and buttons to the activity's fields.
 * The constructor looks up each required id and casts it to the field's type. It gives btn_back
 * and btn_commit DebouncingOnClickListeners that both call the activity's single onClick, which
 * then branches on the view id. unbind() clears the fields and removes both listeners, and it
 * throws if called a second time.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class MailBoxActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); null means the binding is already released and further unbind calls are
   * rejected.
   */
  private MailBoxActivity target;

  /**
   * Kept apart from the activity's fields so unbind() can remove the listeners after those fields
   * are cleared.
   */
  private View btnBackView;

  private View btnCommitView;

  public MailBoxActivity_ViewBinding(MailBoxActivity target) {
    // Uses the decor view as the root, so it only works once the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public MailBoxActivity_ViewBinding(final MailBoxActivity target, View source) {
    this.target = target;

    View view;
    // Both buttons route to the same onClick, which switches on the clicked view's id to choose
    // between finishing and submitting.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.etYx = Utils.findRequiredViewAsType(source, R.id.et_yx, "field 'etYx'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.centerLl = Utils.findRequiredViewAsType(source, R.id.center_ll, "field 'centerLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MailBoxActivity target = this.target;
    // Prevents a second unbind, which would otherwise dereference the already nulled button
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.status = null;
    target.tvRule = null;
    target.rl1 = null;
    target.llTitle = null;
    target.etYx = null;
    target.btnCommit = null;
    target.centerLl = null;

    // Removing the listeners stops the buttons from keeping the activity reachable through the
    // captured target.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
