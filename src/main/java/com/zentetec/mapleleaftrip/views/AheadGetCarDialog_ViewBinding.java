/*
 * Connects AheadGetCarDialog's annotated view fields to the views in its layout and releases them
 * again. The constructor looks up each id under a root view and assigns the typed view to the
 * dialog's field, gathering the seven weekday headers into one list. unbind clears every field and
 * the stored target so the views can be released.
 */
package com.zentetec.mapleleaftrip.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class AheadGetCarDialog_ViewBinding implements Unbinder {
  private AheadGetCarDialog target;

  public AheadGetCarDialog_ViewBinding(AheadGetCarDialog target) {
    // With only the dialog given, lookups start at its window's decor view, which holds the
    // content set by setContentView, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AheadGetCarDialog_ViewBinding(AheadGetCarDialog target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes ButterKnife throw
    // instead of leaving the field null.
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
    // The seven headers are kept in id order; listFilteringNull drops null entries, although
    // required lookups throw rather than return null.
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
    AheadGetCarDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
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
