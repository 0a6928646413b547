/*
 * Binds fifteen views of SystemPermissionsActivity's layout and sends taps on five of them to the
 * single onClick(View) method: the back button and the rows rlXj, rlXc, rlDw and rlTxl. Because
 * the same method receives all five taps, the view argument is the only thing that tells it which
 * one was tapped. Every lookup is required, so a missing id or a view of another type throws
 * during construction, and the message names the field. Each clickable view is also kept in a
 * private field, so unbind can detach its listener after it nulls the activity's fields. unbind
 * may run only once.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class SystemPermissionsActivity_ViewBinding implements Unbinder {
  /**
   * unbind nulls this first, so a second call sees null and throws instead of clearing the views
   * twice.
   */
  private SystemPermissionsActivity target;

  /**
   * Kept so unbind can reach the back button after target.btnBack has been nulled.
   */
  private View viewBtnBack;

  /**
   * This field and the next three hold the row views wired to onClick. They are unbind's only
   * references to those rows once target.rlXj and the others are nulled.
   */
  private View viewRlXj;

  private View viewRlXc;

  private View viewRlDw;

  private View viewRlTxl;

  /**
   * The window's decor view is the root, so this must run after the activity's content view is
   * set, or the lookups throw.
   */
  public SystemPermissionsActivity_ViewBinding(SystemPermissionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SystemPermissionsActivity_ViewBinding(final SystemPermissionsActivity target, View source) {
    this.target = target;

    // Reassigned before each of the five clickable lookups. Each listener calls target rather than
    // reading this variable, so reusing it does not change which view a listener belongs to.
    View view;
    // The description names both the field and the method, so a missing btn_back reports
    // everything that depends on it.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    viewBtnBack = view;
    // The debouncing listener ignores a click that arrives before the main thread has finished
    // handling the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvGuideParticulars = Utils.findRequiredViewAsType(source, R.id.tv_guide_particulars, "field 'tvGuideParticulars'", TextView.class);
    target.tvQxStatusXj = Utils.findRequiredViewAsType(source, R.id.tv_qx_status_xj, "field 'tvQxStatusXj'", TextView.class);
    // Same steps as for the back button: findRequiredView, then castView. If rl_xj has the wrong
    // type, the failure names rlXj here rather than surfacing as a ClassCastException later.
    view = Utils.findRequiredView(source, R.id.rl_xj, "field 'rlXj' and method 'onClick'");
    target.rlXj = Utils.castView(view, R.id.rl_xj, "field 'rlXj'", RelativeLayout.class);
    viewRlXj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTextXj = Utils.findRequiredViewAsType(source, R.id.tv_text_xj, "field 'tvTextXj'", TextView.class);
    target.tvQxStatusXc = Utils.findRequiredViewAsType(source, R.id.tv_qx_status_xc, "field 'tvQxStatusXc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_xc, "field 'rlXc' and method 'onClick'");
    target.rlXc = Utils.castView(view, R.id.rl_xc, "field 'rlXc'", RelativeLayout.class);
    viewRlXc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTextXc = Utils.findRequiredViewAsType(source, R.id.tv_text_xc, "field 'tvTextXc'", TextView.class);
    target.tvQxStatusDw = Utils.findRequiredViewAsType(source, R.id.tv_qx_status_dw, "field 'tvQxStatusDw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_dw, "field 'rlDw' and method 'onClick'");
    target.rlDw = Utils.castView(view, R.id.rl_dw, "field 'rlDw'", RelativeLayout.class);
    viewRlDw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTextDw = Utils.findRequiredViewAsType(source, R.id.tv_text_dw, "field 'tvTextDw'", TextView.class);
    target.tvQxStatusTxl = Utils.findRequiredViewAsType(source, R.id.tv_qx_status_txl, "field 'tvQxStatusTxl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_txl, "field 'rlTxl' and method 'onClick'");
    target.rlTxl = Utils.castView(view, R.id.rl_txl, "field 'rlTxl'", RelativeLayout.class);
    viewRlTxl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTextTxl = Utils.findRequiredViewAsType(source, R.id.tv_text_txl, "field 'tvTextTxl'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target has been set to null to block a
    // second unbind.
    SystemPermissionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvGuideParticulars = null;
    target.tvQxStatusXj = null;
    target.rlXj = null;
    target.tvTextXj = null;
    target.tvQxStatusXc = null;
    target.rlXc = null;
    target.tvTextXc = null;
    target.tvQxStatusDw = null;
    target.rlDw = null;
    target.tvTextDw = null;
    target.tvQxStatusTxl = null;
    target.rlTxl = null;
    target.tvTextTxl = null;

    // Each of the five views is detached separately, and the order does not matter. Removing a
    // listener drops its captured reference to the activity.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewRlXj.setOnClickListener(null);
    viewRlXj = null;
    viewRlXc.setOnClickListener(null);
    viewRlXc = null;
    viewRlDw.setOnClickListener(null);
    viewRlDw = null;
    viewRlTxl.setOnClickListener(null);
    viewRlTxl = null;
  }
}
