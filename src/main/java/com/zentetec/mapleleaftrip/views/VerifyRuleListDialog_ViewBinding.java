/*
 * Connects VerifyRuleListDialog's nine annotated fields to views in the dialog's decor view.
 * Clicks on the calendar icon and on both tab headers are sent to onViewClicked. Each id is looked
 * up as a required view, so a missing id or a wrong view type fails at bind time, which happens
 * when ButterKnife.bind runs in onCreate. unbind clears every field and removes the three click
 * listeners. It works only once; a second call throws.
 */
package com.zentetec.mapleleaftrip.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class VerifyRuleListDialog_ViewBinding implements Unbinder {
  private VerifyRuleListDialog target;

  /**
   * The three clickable views are kept so unbind can detach their listeners even after the
   * target's fields have been nulled.
   */
  private View ivUpCalendarView;
  private View rlLView;
  private View rlRView;

  @UiThread
  public VerifyRuleListDialog_ViewBinding(VerifyRuleListDialog target) {
    // The dialog's decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyRuleListDialog_ViewBinding(final VerifyRuleListDialog target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then cast, so one lookup serves both the field and the
    // listener attached right after.
    view = Utils.findRequiredView(source, R.id.iv_up_calendar, "field 'ivUpCalendar' and method 'onViewClicked'");
    target.ivUpCalendar = Utils.castView(view, R.id.iv_up_calendar, "field 'ivUpCalendar'", ImageView.class);
    ivUpCalendarView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            // Passes on the clicked view so onViewClicked can switch on its id.
            target.onViewClicked(p0);
          }
        });
    target.tvL = Utils.findRequiredViewAsType(source, R.id.tv_l, "field 'tvL'", TextView.class);
    // viewL and viewR are plain Views, so they need no cast.
    target.viewL = Utils.findRequiredView(source, R.id.view_l, "field 'viewL'");
    view = Utils.findRequiredView(source, R.id.rl_l, "field 'rlL' and method 'onViewClicked'");
    target.rlL = Utils.castView(view, R.id.rl_l, "field 'rlL'", RelativeLayout.class);
    rlLView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    target.tvR = Utils.findRequiredViewAsType(source, R.id.tv_r, "field 'tvR'", TextView.class);
    target.viewR = Utils.findRequiredView(source, R.id.view_r, "field 'viewR'");
    view = Utils.findRequiredView(source, R.id.rl_r, "field 'rlR' and method 'onViewClicked'");
    target.rlR = Utils.castView(view, R.id.rl_r, "field 'rlR'", RelativeLayout.class);
    rlRView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    // The lists are bound last; neither of them gets a click listener here.
    target.rvL = Utils.findRequiredViewAsType(source, R.id.rv_l, "field 'rvL'", RecyclerView.class);
    target.rvR = Utils.findRequiredViewAsType(source, R.id.rv_r, "field 'rvR'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VerifyRuleListDialog target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUpCalendar = null;
    target.tvL = null;
    target.viewL = null;
    target.rlL = null;
    target.tvR = null;
    target.viewR = null;
    target.rlR = null;
    target.rvL = null;
    target.rvR = null;

    // Clearing the listeners stops later clicks from reaching the now-unbound dialog.
    ivUpCalendarView.setOnClickListener(null);
    ivUpCalendarView = null;
    rlLView.setOnClickListener(null);
    rlLView = null;
    rlRView.setOnClickListener(null);
    rlRView = null;
  }
}
