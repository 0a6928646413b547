/*
 * Looks up the user-info screen's views by id, stores them in UserInfoActivity's fields, and
 * attaches click handlers that forward to the activity's reload, back and toCheckDrive methods.
 * All binding happens in the constructor, so it has to run after the activity's layout is in
 * place. unbind later reverses it once: it nulls the same fields and detaches every listener the
 * constructor set. The six private View fields exist so unbind can reach the clicked views again,
 * including four that have no activity field of their own.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a second unbind call throw instead of running
   * again.
   */
  private UserInfoActivity target;

  private View viewContactStatus;

  private View viewToCheckDrive;

  private View viewBack;

  private View viewEmail;

  private View viewToCheckId;

  private View viewReload;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window;
   * if the content view has not been set yet, the required lookups fail.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException quoting the given description when
    // the id is absent or the view is not of the stated class, so a layout change that drops or
    // retypes one of these views fails here at bind time.
    target.ivNoOrder = Utils.findRequiredViewAsType(source, R.id.iv_no_order, "field 'ivNoOrder'", ImageView.class);
    target.tvNoOrderTop = Utils.findRequiredViewAsType(source, R.id.tv_no_order_top, "field 'tvNoOrderTop'", TextView.class);
    target.tvNoOrderTop2 = Utils.findRequiredViewAsType(source, R.id.tv_no_order_top_2, "field 'tvNoOrderTop2'", TextView.class);
    target.tvNoOrderBot = Utils.findRequiredViewAsType(source, R.id.tv_no_order_bot, "field 'tvNoOrderBot'", TextView.class);
    target.llNoOrder = Utils.findRequiredViewAsType(source, R.id.ll_no_order, "field 'llNoOrder'", RelativeLayout.class);
    // A view that is both a field and a click target is fetched once untyped, cast for the field,
    // and also kept in a private field so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'reload'");
    target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
    viewReload = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, so a quick
    // double tap does not run reload twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reload(v);
      }
    });
    target.tvNoWifi = Utils.findRequiredViewAsType(source, R.id.tv_no_wifi, "field 'tvNoWifi'", TextView.class);
    target.llNoWifi = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi, "field 'llNoWifi'", RelativeLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", FrameLayout.class);
    target.realStatus = Utils.findRequiredViewAsType(source, R.id.tv_drive_status, "field 'realStatus'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvIdStatus = Utils.findRequiredViewAsType(source, R.id.tv_id_status, "field 'tvIdStatus'", TextView.class);
    target.tvEmailStatus = Utils.findRequiredViewAsType(source, R.id.tv_email_status, "field 'tvEmailStatus'", TextView.class);
    // First of four views wired to toCheckDrive, along with the three rows below; the clicked view
    // is passed through so the handler can tell which one fired.
    view = Utils.findRequiredView(source, R.id.tv_contact_status, "field 'tvContactStatus' and method 'toCheckDrive'");
    target.tvContactStatus = Utils.castView(view, R.id.tv_contact_status, "field 'tvContactStatus'", TextView.class);
    viewContactStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toCheckDrive(v);
      }
    });
    target.userHeadIv = Utils.findRequiredViewAsType(source, R.id.user_head_iv, "field 'userHeadIv'", ImageView.class);
    target.ivProgressPercent = Utils.findRequiredViewAsType(source, R.id.iv_progress_percent, "field 'ivProgressPercent'", ImageView.class);
    target.ivBgProgress = Utils.findRequiredViewAsType(source, R.id.iv_bg_progress, "field 'ivBgProgress'", ImageView.class);
    target.tvProgressStatus = Utils.findRequiredViewAsType(source, R.id.tv_progress_status, "field 'tvProgressStatus'", TextView.class);
    target.ivIdRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_id_right_arrow, "field 'ivIdRightArrow'", ImageView.class);
    target.ivDriveRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_drive_right_arrow, "field 'ivDriveRightArrow'", ImageView.class);
    // btn_back has no activity field, so viewBack is the only reference to it, kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    // The drive, id and email rows are bound only for their clicks, each kept in its own View
    // field for unbind.
    view = Utils.findRequiredView(source, R.id.rl_tocheck_drive, "method 'toCheckDrive'");
    viewToCheckDrive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toCheckDrive(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tocheck_id, "method 'toCheckDrive'");
    viewToCheckId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toCheckDrive(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_email, "method 'toCheckDrive'");
    viewEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toCheckDrive(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind call fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the view tree once bindings are
    // released.
    target.ivNoOrder = null;
    target.tvNoOrderTop = null;
    target.tvNoOrderTop2 = null;
    target.tvNoOrderBot = null;
    target.llNoOrder = null;
    target.tvReload = null;
    target.tvNoWifi = null;
    target.llNoWifi = null;
    target.llNoData = null;
    target.realStatus = null;
    target.tvTel = null;
    target.tvIdStatus = null;
    target.tvEmailStatus = null;
    target.tvContactStatus = null;
    target.userHeadIv = null;
    target.ivProgressPercent = null;
    target.ivBgProgress = null;
    target.tvProgressStatus = null;
    target.ivIdRightArrow = null;
    target.ivDriveRightArrow = null;

    // Listeners are detached through the kept View references, since four of these views have no
    // activity field to reach them through.
    viewReload.setOnClickListener(null);
    viewReload = null;
    viewContactStatus.setOnClickListener(null);
    viewContactStatus = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewToCheckDrive.setOnClickListener(null);
    viewToCheckDrive = null;
    viewToCheckId.setOnClickListener(null);
    viewToCheckId = null;
    viewEmail.setOnClickListener(null);
    viewEmail = null;
  }
}
