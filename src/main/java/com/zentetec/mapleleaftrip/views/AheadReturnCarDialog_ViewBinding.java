/*
 * Connects the dialog's annotated view fields to views found by id, and clears them again on
 * unbind. The constructor fills every field from the given root view. unbind nulls each field and
 * drops its target, so each binding can be cleared only once.
 */
package com.zentetec.mapleleaftrip.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class AheadReturnCarDialog_ViewBinding implements Unbinder {
    private AheadReturnCarDialog target;

    /**
     * This constructor searches the dialog window's decor view, so it requires the window and its
     * content to exist already.
     */
    public AheadReturnCarDialog_ViewBinding(AheadReturnCarDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public AheadReturnCarDialog_ViewBinding(AheadReturnCarDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field when the id is missing
        // or the view has the wrong type.
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvStartWeek = Utils.findRequiredViewAsType(source, R.id.tv_start_week, "field 'tvStartWeek'", TextView.class);
        target.tvStartHour = Utils.findRequiredViewAsType(source, R.id.tv_start_hour, "field 'tvStartHour'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.tvEndWeek = Utils.findRequiredViewAsType(source, R.id.tv_end_week, "field 'tvEndWeek'", TextView.class);
        target.tvEndHour = Utils.findRequiredViewAsType(source, R.id.tv_end_hour, "field 'tvEndHour'", TextView.class);
        target.rvCalendar = Utils.findRequiredViewAsType(source, R.id.rv_calendar, "field 'rvCalendar'", RecyclerView.class);
        target.tvYES = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tvYES'", TextView.class);
        target.iv_huan = Utils.findRequiredViewAsType(source, R.id.iv_huan, "field 'iv_huan'", ImageView.class);
        // The seven weekday header views are gathered into one list in column order, from
        // tv_calendar_1 to tv_calendar_7.
        target.weeks = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_calendar_1, "field 'weeks'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_calendar_2, "field 'weeks'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_calendar_3, "field 'weeks'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_calendar_4, "field 'weeks'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_calendar_5, "field 'weeks'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_calendar_6, "field 'weeks'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_calendar_7, "field 'weeks'", TextView.class));
    }

    @Override
    public void unbind() {
        AheadReturnCarDialog target = this.target;
        // target is nulled before the fields are cleared, so a second unbind reaches this check
        // and throws instead of silently doing nothing.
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
        target.iv_huan = null;
        target.weeks = null;
    }
}
