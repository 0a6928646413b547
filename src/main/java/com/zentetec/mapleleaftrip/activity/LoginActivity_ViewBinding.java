/*
 * Wires LoginActivity's view fields and click handlers to a view tree built from the layout. The
 * constructor looks up each required id, casts it, and stores it in the activity's field. For the
 * clickable views it also keeps its own reference and installs a DebouncingOnClickListener that
 * forwards the click to an activity method. unbind() reverses this by clearing every field and
 * detaching every listener, and it may run only once per binding.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind() sets it to null, and a second unbind() then throws
   * instead of clearing again.
   */
  private LoginActivity target;

  /**
   * Each clickable view is kept here, even those with no activity field (btn_back, tv_login_info,
   * tv_privacy_info), so unbind() can remove its listener.
   */
  private View tvSbGgView;

  private View btnCheckNumView;

  private View btnBackView;

  private View tvLoginInfoView;

  private View tvPrivacyInfoView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUserName'", EditText.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.bg_main = Utils.findRequiredViewAsType(source, R.id.bg_main, "field 'bg_main'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // findRequiredView throws when the id is absent; the description string only labels the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_sb_gg, "field 'tv_sb_gg' and method 'back'");
    target.tv_sb_gg = Utils.castView(view, R.id.tv_sb_gg, "field 'tv_sb_gg'", TextView.class);
    tvSbGgView = view;
    // Both tv_sb_gg and btn_back route to the same back method, so either view closes the screen
    // the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back(clickedView);
      }
    });
    target.tv_ge_kg = Utils.findRequiredViewAsType(source, R.id.tv_ge_kg, "field 'tv_ge_kg'", TextView.class);
    target.tv_text_1 = Utils.findRequiredViewAsType(source, R.id.tv_text_1, "field 'tv_text_1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_checknum, "field 'btnCheckNum' and method 'getCheckNum'");
    target.btnCheckNum = Utils.castView(view, R.id.btn_checknum, "field 'btnCheckNum'", TextView.class);
    btnCheckNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.getCheckNum(clickedView);
      }
    });
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.ll_below = Utils.findRequiredViewAsType(source, R.id.ll_below, "field 'll_below'", LinearLayout.class);
    // btn_back gets only a handler and no field, so the activity cannot reach this view directly.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_info, "method 'toLoginInfo'");
    tvLoginInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toLoginInfo(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_info, "method 'toPrivacyInfo'");
    tvPrivacyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toPrivacyInfo(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against double unbind; target is cleared before the fields so a failure partway still
    // marks the binding as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.iv_status = null;
    target.iv_image = null;
    target.bg_main = null;
    target.tv_title = null;
    target.tv_sb_gg = null;
    target.tv_ge_kg = null;
    target.tv_text_1 = null;
    target.btnCheckNum = null;
    target.ll_back = null;
    target.ll_below = null;

    // Detaching the listeners drops the anonymous classes that capture target, so the views no
    // longer hold a reference to the activity.
    tvSbGgView.setOnClickListener(null);
    tvSbGgView = null;
    btnCheckNumView.setOnClickListener(null);
    btnCheckNumView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvLoginInfoView.setOnClickListener(null);
    tvLoginInfoView = null;
    tvPrivacyInfoView.setOnClickListener(null);
    tvPrivacyInfoView = null;
  }
}
