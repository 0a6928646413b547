/*
 * Connects InviteDetailsActivity's layout views to its fields and sends taps on the back button,
 * both tab labels and the rule text to onViewClicked, which acts on the view id. The constructor
 * looks up each id under the source view and fails if one is missing or has the wrong type. unbind
 * nulls every field and removes all four click listeners, and may run only once.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class InviteDetailsActivity_ViewBinding implements Unbinder {
  private InviteDetailsActivity target;

  /**
   * These four views are kept so unbind can remove the click listeners set on them.
   */
  private View btnBackView;

  private View myAwardView;

  private View myInviteView;

  private View inviteRuleView;

  public InviteDetailsActivity_ViewBinding(InviteDetailsActivity target) {
    // Binds against the window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public InviteDetailsActivity_ViewBinding(final InviteDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    // All four listeners call the same onViewClicked, and DebouncingOnClickListener ignores rapid
    // repeated taps first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_award, "field 'tvMyAward' and method 'onViewClicked'");
    target.tvMyAward = Utils.castView(view, R.id.tv_my_award, "field 'tvMyAward'", TextView.class);
    myAwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_invite, "field 'tvMyInvite' and method 'onViewClicked'");
    target.tvMyInvite = Utils.castView(view, R.id.tv_my_invite, "field 'tvMyInvite'", TextView.class);
    myInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The container and the two "1" labels are bound without a click listener.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_invite_rule, "field 'tvInviteRule' and method 'onViewClicked'");
    target.tvInviteRule = Utils.castView(view, R.id.tv_invite_rule, "field 'tvInviteRule'", TextView.class);
    inviteRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMyAward1 = Utils.findRequiredViewAsType(source, R.id.tv_my_award1, "field 'tvMyAward1'", TextView.class);
    target.tvMyInvite1 = Utils.findRequiredViewAsType(source, R.id.tv_my_invite1, "field 'tvMyInvite1'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteDetailsActivity target = this.target;
    // A second unbind throws, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvMyAward = null;
    target.tvMyInvite = null;
    target.frameLayout = null;
    target.tvInviteRule = null;
    target.tvMyAward1 = null;
    target.tvMyInvite1 = null;

    // Removing each listener drops its reference to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    myAwardView.setOnClickListener(null);
    myAwardView = null;
    myInviteView.setOnClickListener(null);
    myInviteView = null;
    inviteRuleView.setOnClickListener(null);
    inviteRuleView = null;
  }
}
