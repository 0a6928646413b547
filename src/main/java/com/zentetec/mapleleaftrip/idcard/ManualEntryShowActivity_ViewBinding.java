/*
 * Wires ManualEntryShowActivity to its layout. The constructor looks up each required view under
 * the given root, stores it in the activity's fields, and attaches debounced click listeners that
 * forward to the activity's onViewClicked and reload methods. unbind reverses this by clearing
 * those fields and detaching the listeners, so it can run only after construction and only once; a
 * second call throws. The one-argument constructor binds against the window's decor view, so the
 * activity's content view has to be set before it is called.
 */
package com.zentetec.mapleleaftrip.idcard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class ManualEntryShowActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private ManualEntryShowActivity target;

  /**
   * Views that carry click listeners are kept here so unbind can remove those listeners;
   * btnBackView has no matching field on the activity.
   */
  private View btnCommitView;
  private View tvReloadView;
  private View btnBackView;

  public ManualEntryShowActivity_ViewBinding(ManualEntryShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an exception naming the quoted field or method when the id is absent from
   * source or the view has the wrong type, so every id listed here must exist in the bound layout.
   */
  public ManualEntryShowActivity_ViewBinding(final ManualEntryShowActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.carNumberTv = Utils.findRequiredViewAsType(source, R.id.car_number_tv, "field 'carNumberTv'", TextView.class);
    target.carOverTimeTv = Utils.findRequiredViewAsType(source, R.id.car_over_time_tv, "field 'carOverTimeTv'", TextView.class);
    target.cardImgStatusTv = Utils.findRequiredViewAsType(source, R.id.card_img_status_tv, "field 'cardImgStatusTv'", TextView.class);
    // The commit button and the back button both call onViewClicked with the clicked view, so that
    // method must tell them apart by the view it receives, for example by its id.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", TextView.class);
    btnCommitView = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // handled, so rapid repeated taps lead to a single handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.driveCardLl = Utils.findRequiredViewAsType(source, R.id.drive_card_ll, "field 'driveCardLl'", LinearLayout.class);
    target.driveCardPromptTv = Utils.findRequiredViewAsType(source, R.id.drive_card_prompt_tv, "field 'driveCardPromptTv'", TextView.class);
    target.ivDriveCard = Utils.findRequiredViewAsType(source, R.id.iv_drive_card, "field 'ivDriveCard'", ImageView.class);
    target.cardTypeLl = Utils.findRequiredViewAsType(source, R.id.card_type_ll, "field 'cardTypeLl'", LinearLayout.class);
    target.statusLl = Utils.findRequiredViewAsType(source, R.id.status_ll, "field 'statusLl'", LinearLayout.class);
    target.cardNameTv = Utils.findRequiredViewAsType(source, R.id.card_name_tv, "field 'cardNameTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tv_identity_card = Utils.findRequiredViewAsType(source, R.id.tv_identity_card, "field 'tv_identity_card'", TextView.class);
    target.ivNoOrder = Utils.findRequiredViewAsType(source, R.id.iv_no_order, "field 'ivNoOrder'", ImageView.class);
    target.tvNoOrderTop = Utils.findRequiredViewAsType(source, R.id.tv_no_order_top, "field 'tvNoOrderTop'", TextView.class);
    target.tvNoOrderTop2 = Utils.findRequiredViewAsType(source, R.id.tv_no_order_top_2, "field 'tvNoOrderTop2'", TextView.class);
    target.tvNoOrderBot = Utils.findRequiredViewAsType(source, R.id.tv_no_order_bot, "field 'tvNoOrderBot'", TextView.class);
    target.llNoOrder = Utils.findRequiredViewAsType(source, R.id.ll_no_order, "field 'llNoOrder'", RelativeLayout.class);
    // The reload text is both stored on the activity and routed to reload(v).
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'reload'");
    target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
    tvReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reload(v);
      }
    });
    target.tvNoWifi = Utils.findRequiredViewAsType(source, R.id.tv_no_wifi, "field 'tvNoWifi'", TextView.class);
    target.llNoWifi = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi, "field 'llNoWifi'", RelativeLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", FrameLayout.class);
    // The back button is looked up only to attach its click listener; no activity field receives
    // it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ManualEntryShowActivity target = this.target;
    // Taking a local copy and clearing this.target first means any later unbind hits the exception
    // instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvUserName = null;
    target.carNumberTv = null;
    target.carOverTimeTv = null;
    target.cardImgStatusTv = null;
    target.btnCommit = null;
    target.driveCardLl = null;
    target.driveCardPromptTv = null;
    target.ivDriveCard = null;
    target.cardTypeLl = null;
    target.statusLl = null;
    target.cardNameTv = null;
    target.titleTv = null;
    target.tv_identity_card = null;
    target.ivNoOrder = null;
    target.tvNoOrderTop = null;
    target.tvNoOrderTop2 = null;
    target.tvNoOrderBot = null;
    target.llNoOrder = null;
    target.tvReload = null;
    target.tvNoWifi = null;
    target.llNoWifi = null;
    target.llNoData = null;

    // The anonymous listeners capture the activity, so removing them stops the views from holding
    // the activity through this binding.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    tvReloadView.setOnClickListener(null);
    tvReloadView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
