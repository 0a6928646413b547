/*
 * Connects DelayedReturnCarDialog's annotated fields to the views in its window and clears them
 * again. The single-argument constructor looks the views up under the dialog's decor view, so it
 * only finds them once the content layout is set. That is the case when ButterKnife.bind(this)
 * runs in onCreate. unbind nulls every field and may run only once.
 */
package com.zentetec.mapleleaftrip.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class DelayedReturnCarDialog_ViewBinding implements Unbinder {
  private DelayedReturnCarDialog target;

  public DelayedReturnCarDialog_ViewBinding(DelayedReturnCarDialog target) {
    // The decor view is the window root that contains the content layout set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public DelayedReturnCarDialog_ViewBinding(DelayedReturnCarDialog target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts the view to the given class. It fails with
    // an exception when the layout lacks the id or the view has another type.
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvStartWeek = Utils.findRequiredViewAsType(source, R.id.tv_start_week, "field 'tvStartWeek'", TextView.class);
    target.tvStartHour = Utils.findRequiredViewAsType(source, R.id.tv_start_hour, "field 'tvStartHour'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvEndWeek = Utils.findRequiredViewAsType(source, R.id.tv_end_week, "field 'tvEndWeek'", TextView.class);
    target.tvEndHour = Utils.findRequiredViewAsType(source, R.id.tv_end_hour, "field 'tvEndHour'", TextView.class);
    target.rvCalendar = Utils.findRequiredViewAsType(source, R.id.rv_calendar, "field 'rvCalendar'", RecyclerView.class);
    target.tvYES = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tvYES'", TextView.class);
    target.iv_qu = Utils.findRequiredViewAsType(source, R.id.iv_qu, "field 'iv_qu'", ImageView.class);
    target.iv_huan = Utils.findRequiredViewAsType(source, R.id.iv_huan, "field 'iv_huan'", ImageView.class);
    // The seven weekday header labels are collected into one list in layout order, and
    // listFilteringNull drops any null entries.
    target.weeks = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_calendar_1, "field 'weeks'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_calendar_2, "field 'weeks'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_calendar_3, "field 'weeks'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_calendar_4, "field 'weeks'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_calendar_5, "field 'weeks'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_calendar_6, "field 'weeks'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_calendar_7, "field 'weeks'", TextView.class));
  }

  @Override
  public void unbind() {
    DelayedReturnCarDialog target = this.target;
    // Clearing target first makes a second unbind throw rather than repeat the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartTime = null;
    target.tvStartWeek = null;
    target.tvStartHour = null;
    target.tvEndTime = null;
    target.tvEndWeek = null;
    target.tvEndHour = null;
    target.rvCalendar = null;
    target.tvYES = null;
    target.iv_qu = null;
    target.iv_huan = null;
    target.weeks = null;
  }
}
