/*
 * Connects each view field of ReletDialog2 to its view in the layout by id, checking the view's
 * type, and clears those fields again on unbind. A ButterKnife.bind call on the dialog creates
 * this binding, so the dialog's content view must already be set. Each instance can be unbound
 * only once; a second unbind throws IllegalStateException.
 */
package com.zentetec.mapleleaftrip.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class ReletDialog2_ViewBinding implements Unbinder {
  private ReletDialog2 target;

  @UiThread
  public ReletDialog2_ViewBinding(ReletDialog2 target) {
    // Looks the views up in the window's decor view, which holds the layout set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReletDialog2_ViewBinding(ReletDialog2 target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent or the view has another type; the quoted
    // field name appears in that error.
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvStartWeek = Utils.findRequiredViewAsType(source, R.id.tv_start_week, "field 'tvStartWeek'", TextView.class);
    target.tvStartHour = Utils.findRequiredViewAsType(source, R.id.tv_start_hour, "field 'tvStartHour'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvEndWeek = Utils.findRequiredViewAsType(source, R.id.tv_end_week, "field 'tvEndWeek'", TextView.class);
    target.tvEndHour = Utils.findRequiredViewAsType(source, R.id.tv_end_hour, "field 'tvEndHour'", TextView.class);
    target.rvCalendar = Utils.findRequiredViewAsType(source, R.id.rv_calendar, "field 'rvCalendar'", RecyclerView.class);
    target.tvTopay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvTopay'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv_qu = Utils.findRequiredViewAsType(source, R.id.iv_qu, "field 'iv_qu'", ImageView.class);
    target.iv_huan = Utils.findRequiredViewAsType(source, R.id.iv_huan, "field 'iv_huan'", ImageView.class);
    // The seven weekday header views go into weeks in the order listed, with null entries filtered
    // out.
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
    ReletDialog2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that a second unbind hits the check above; the dialog's fields
    // are then set to null so it no longer refers to the views.
    this.target = null;

    target.tvStartTime = null;
    target.tvStartWeek = null;
    target.tvStartHour = null;
    target.tvEndTime = null;
    target.tvEndWeek = null;
    target.tvEndHour = null;
    target.rvCalendar = null;
    target.tvTopay = null;
    target.tv_time = null;
    target.iv_qu = null;
    target.iv_huan = null;
    target.weeks = null;
  }
}
