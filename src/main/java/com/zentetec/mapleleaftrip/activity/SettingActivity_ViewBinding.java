/*
 * Connects SettingActivity's fields and click handlers to the views in its layout, and undoes that
 * in unbind. The constructor looks up each id under the given root and stores five view references
 * into the activity's fields. It also puts a debouncing listener on sixteen clickable views:
 * fourteen call onViewClicked, one calls toLoginInfo and one calls toPrivacyInfo. The clickable
 * views are also kept in this object's own fields, so unbind can remove their listeners after
 * clearing the activity's fields.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

/**
 * Binds SettingActivity's views and routes its rows to onViewClicked(View), toLoginInfo and
 * toPrivacyInfo.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; null marks the binding as already cleared.
   */
  private SettingActivity target;

  /**
   * Kept so unbind can reach these views, since the activity holds a field for only one of them,
   * rl_score.
   */
  private View btnLogoutView;
  private View rlScoreView;
  private View rlZlView;
  private View rlXtqxView;
  private View rlYxtsView;
  private View rlXzGrxxView;
  private View btnBackView;
  private View rlYszcView;
  private View rlGrqdView;
  private View rlPhoneView;
  private View rlQhView;
  private View rlPushSettingView;
  private View rlCancellationAccountView;
  private View rlDsfView;
  private View tvLoginInfoView;
  private View tvPrivacyInfoView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Looks up under the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. findRequiredView and findRequiredViewAsType throw an
   * IllegalStateException naming the field or method when an id is missing under source, so the
   * layout must contain all of these ids.
   */
  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.tv_yx_status = Utils.findRequiredViewAsType(source, R.id.tv_yx_status, "field 'tv_yx_status'", TextView.class);
    target.tvIdStatus = Utils.findRequiredViewAsType(source, R.id.tv_id_status, "field 'tvIdStatus'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // rl_score is both a field and a click source. The view is found once, cast to RelativeLayout
    // for rlScore, and also kept in rlScoreView.
    view = Utils.findRequiredView(source, R.id.rl_score, "field 'rlScore' and method 'onViewClicked'");
    target.rlScore = Utils.castView(view, R.id.rl_score, "field 'rlScore'", RelativeLayout.class);
    rlScoreView = view;
    // DebouncingOnClickListener drops further clicks on any debouncing listener until the main
    // thread has handled the current one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on unchanged, so a single onViewClicked handler receives taps
        // from all fourteen rows.
        target.onViewClicked(p0);
      }
    });
    target.tv_yy = Utils.findRequiredViewAsType(source, R.id.tv_yy, "field 'tv_yy'", TextView.class);
    // btn_logout, like the other rows below, has no activity field; only its listener and
    // btnLogoutView refer to it.
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zl, "method 'onViewClicked'");
    rlZlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xtqx, "method 'onViewClicked'");
    rlXtqxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yxts, "method 'onViewClicked'");
    rlYxtsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xz_grxx, "method 'onViewClicked'");
    rlXzGrxxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yszc, "method 'onViewClicked'");
    rlYszcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_grqd, "method 'onViewClicked'");
    rlGrqdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onViewClicked'");
    rlPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qh, "method 'onViewClicked'");
    rlQhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_push_setting, "method 'onViewClicked'");
    rlPushSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cancellation_account, "method 'onViewClicked'");
    rlCancellationAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dsf, "method 'onViewClicked'");
    rlDsfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two text links go to their own methods instead of onViewClicked, each again with the
    // clicked view.
    view = Utils.findRequiredView(source, R.id.tv_login_info, "method 'toLoginInfo'");
    tvLoginInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLoginInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_info, "method 'toPrivacyInfo'");
    tvPrivacyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPrivacyInfo(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer holds these views, so any code in it that touches them
    // after unbind will find null.
    target.tv_yx_status = null;
    target.tvIdStatus = null;
    target.tvVersion = null;
    target.rlScore = null;
    target.tv_yy = null;

    // Clearing the listeners drops the references they hold to the target.
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    rlScoreView.setOnClickListener(null);
    rlScoreView = null;
    rlZlView.setOnClickListener(null);
    rlZlView = null;
    rlXtqxView.setOnClickListener(null);
    rlXtqxView = null;
    rlYxtsView.setOnClickListener(null);
    rlYxtsView = null;
    rlXzGrxxView.setOnClickListener(null);
    rlXzGrxxView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    rlYszcView.setOnClickListener(null);
    rlYszcView = null;
    rlGrqdView.setOnClickListener(null);
    rlGrqdView = null;
    rlPhoneView.setOnClickListener(null);
    rlPhoneView = null;
    rlQhView.setOnClickListener(null);
    rlQhView = null;
    rlPushSettingView.setOnClickListener(null);
    rlPushSettingView = null;
    rlCancellationAccountView.setOnClickListener(null);
    rlCancellationAccountView = null;
    rlDsfView.setOnClickListener(null);
    rlDsfView = null;
    tvLoginInfoView.setOnClickListener(null);
    tvLoginInfoView = null;
    tvPrivacyInfoView.setOnClickListener(null);
    tvPrivacyInfoView = null;
  }
}
