/*
 * Binds the authentication center screen: it looks up views under a root, stores them on the
 * activity, and sends clicks on the back button and the sfz, jsz, lxr and yx rows to the
 * activity's single onClick handler. The constructor assigns fields in lookup order and stops at
 * the first missing or mistyped view. unbind reverses this once, nulling the fields and detaching
 * the five listeners.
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
 * Keeps one View per click-bound element so unbind can clear its listener after the activity's
 * matching fields have been nulled.
 */
public class AuthenticationCenterActivity_ViewBinding implements Unbinder {
  private AuthenticationCenterActivity target;

  private View btnBackView;

  private View rlSfzView;

  private View rlJszView;

  private View rlLxrView;

  private View rlYxView;

  /**
   * Binds against the window's decor view, so it needs the content view already set, or the first
   * required lookup throws.
   */
  public AuthenticationCenterActivity_ViewBinding(AuthenticationCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view; each lookup throws IllegalStateException when its id is missing or has
   * the wrong type, and fields assigned before that point stay set.
   */
  public AuthenticationCenterActivity_ViewBinding(final AuthenticationCenterActivity target,
      View source) {
    this.target = target;

    View view;
    // All five clickable views share onClick, so the handler has to tell them apart from the view
    // passed in, for example by its id.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    // The debouncing listener ignores further clicks on debounced views until its posted re-enable
    // runs, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.llMainBg = Utils.findRequiredViewAsType(source, R.id.ll_main_bg, "field 'llMainBg'", LinearLayout.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.tvSfzType = Utils.findRequiredViewAsType(source, R.id.tv_sfz_type, "field 'tvSfzType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sfz, "field 'rlSfz' and method 'onClick'");
    target.rlSfz = Utils.castView(view, R.id.rl_sfz, "field 'rlSfz'", RelativeLayout.class);
    rlSfzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.tvJszType = Utils.findRequiredViewAsType(source, R.id.tv_jsz_type, "field 'tvJszType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_jsz, "field 'rlJsz' and method 'onClick'");
    target.rlJsz = Utils.castView(view, R.id.rl_jsz, "field 'rlJsz'", RelativeLayout.class);
    rlJszView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    target.tvLxrType = Utils.findRequiredViewAsType(source, R.id.tv_lxr_type, "field 'tvLxrType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_lxr, "field 'rlLxr' and method 'onClick'");
    target.rlLxr = Utils.castView(view, R.id.rl_lxr, "field 'rlLxr'", RelativeLayout.class);
    rlLxrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv4'", ImageView.class);
    target.tvYxType = Utils.findRequiredViewAsType(source, R.id.tv_yx_type, "field 'tvYxType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_yx, "field 'rlYx' and method 'onClick'");
    target.rlYx = Utils.castView(view, R.id.rl_yx, "field 'rlYx'", RelativeLayout.class);
    rlYxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rl_qt is bound as a field only; it has no click listener, so unbind has nothing to detach
    // for it.
    target.rl_qt = Utils.findRequiredViewAsType(source, R.id.rl_qt, "field 'rl_qt'", RelativeLayout.class);
  }

  /**
   * A second call throws IllegalStateException because the first call sets target to null before
   * it clears anything.
   */
  @Override
  public void unbind() {
    AuthenticationCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.status = null;
    target.tvRule = null;
    target.rl1 = null;
    target.llMainBg = null;
    target.iv1 = null;
    target.tvSfzType = null;
    target.rlSfz = null;
    target.iv2 = null;
    target.tvJszType = null;
    target.rlJsz = null;
    target.iv3 = null;
    target.tvLxrType = null;
    target.rlLxr = null;
    target.iv4 = null;
    target.tvYxType = null;
    target.rlYx = null;
    target.rl_qt = null;

    // The listeners capture target, so detaching them keeps the views from holding the activity
    // after unbind.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    rlSfzView.setOnClickListener(null);
    rlSfzView = null;
    rlJszView.setOnClickListener(null);
    rlJszView = null;
    rlLxrView.setOnClickListener(null);
    rlLxrView = null;
    rlYxView.setOnClickListener(null);
    rlYxView = null;
  }
}
