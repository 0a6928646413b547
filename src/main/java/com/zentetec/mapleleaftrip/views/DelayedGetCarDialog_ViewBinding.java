/*
 * Connects DelayedGetCarDialog's annotated fields to views in its layout and clears them again.
 * The one-argument constructor searches the dialog window's decor view, so it works only after the
 * content view is set. The two-argument constructor looks up each id under the given root and
 * assigns the typed view to the field. unbind nulls every field and the stored target, and a
 * second call throws.
 */
package com.zentetec.mapleleaftrip.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class DelayedGetCarDialog_ViewBinding implements Unbinder {
  /**
   * Held only until unbind and null afterwards, which is how unbind detects a second call.
   */
  private DelayedGetCarDialog target;

  @UiThread
  public DelayedGetCarDialog_ViewBinding(DelayedGetCarDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DelayedGetCarDialog_ViewBinding(DelayedGetCarDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when an id is absent or has the
    // wrong view type, so a layout missing any of these ids cannot bind.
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
    // The seven weekday header views go into weeks in id order 1 to 7; listFilteringNull drops any
    // null entries from the list.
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
  @CallSuper
  public void unbind() {
    DelayedGetCarDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind throws at the check above.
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
