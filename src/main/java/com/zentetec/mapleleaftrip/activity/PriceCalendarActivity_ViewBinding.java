/*
 * Connects PriceCalendarActivity's annotated fields to views in a given view tree by resource id.
 * It routes clicks on the back button and the ll_down_calendar area to target.back through a
 * debouncing listener. The weeks list is filled with the seven weekday labels in header order.
 * unbind, which may run only once, nulls every bound field and removes both click listeners.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class PriceCalendarActivity_ViewBinding implements Unbinder {
  private PriceCalendarActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view2131361938;

  private View view2131362816;

  public PriceCalendarActivity_ViewBinding(PriceCalendarActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public PriceCalendarActivity_ViewBinding(final PriceCalendarActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup expects its id to exist in the tree and to have the given type. The quoted text
    // names the field for the error report.
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label1, "field 'tvLabel1'", TextView.class);
    target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label2, "field 'tvLabel2'", TextView.class);
    target.tvLabel3 = Utils.findRequiredViewAsType(source, R.id.tv_label3, "field 'tvLabel3'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvCalendar1 = Utils.findRequiredViewAsType(source, R.id.tv_calendar_1, "field 'tvCalendar1'", TextView.class);
    target.tvCalendar2 = Utils.findRequiredViewAsType(source, R.id.tv_calendar_2, "field 'tvCalendar2'", TextView.class);
    target.tvCalendar3 = Utils.findRequiredViewAsType(source, R.id.tv_calendar_3, "field 'tvCalendar3'", TextView.class);
    target.tvCalendar4 = Utils.findRequiredViewAsType(source, R.id.tv_calendar_4, "field 'tvCalendar4'", TextView.class);
    target.tvCalendar5 = Utils.findRequiredViewAsType(source, R.id.tv_calendar_5, "field 'tvCalendar5'", TextView.class);
    target.tvCalendar6 = Utils.findRequiredViewAsType(source, R.id.tv_calendar_6, "field 'tvCalendar6'", TextView.class);
    target.tvCalendar7 = Utils.findRequiredViewAsType(source, R.id.tv_calendar_7, "field 'tvCalendar7'", TextView.class);
    target.rvCalendar = Utils.findRequiredViewAsType(source, R.id.rv_calendar, "field 'rvCalendar'", RecyclerView.class);
    target.llCalendar = Utils.findRequiredViewAsType(source, R.id.ll_calendar, "field 'llCalendar'", LinearLayout.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'endTime'", TextView.class);
    target.tvStartHour = Utils.findRequiredViewAsType(source, R.id.tv_start_hour, "field 'tvStartHour'", TextView.class);
    target.tvEndHour = Utils.findRequiredViewAsType(source, R.id.tv_end_hour, "field 'tvEndHour'", TextView.class);
    target.tvStartWeek = Utils.findRequiredViewAsType(source, R.id.tv_start_week, "field 'tvStartWeek'", TextView.class);
    target.tvEndWeek = Utils.findRequiredViewAsType(source, R.id.tv_end_week, "field 'tvEndWeek'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    view2131361938 = view;
    // Both clickable views pass the clicked view to target.back. The debouncing listener drops
    // extra taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_down_calendar, "method 'back'");
    view2131362816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back(clicked);
      }
    });
    // The list follows tv_calendar_1 to tv_calendar_7 in order, so weeks.get(0) is the first
    // header label. initData's index mapping relies on this order.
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
    PriceCalendarActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCarName = null;
    target.tvLabel1 = null;
    target.tvLabel2 = null;
    target.tvLabel3 = null;
    target.iv = null;
    target.tvCalendar1 = null;
    target.tvCalendar2 = null;
    target.tvCalendar3 = null;
    target.tvCalendar4 = null;
    target.tvCalendar5 = null;
    target.tvCalendar6 = null;
    target.tvCalendar7 = null;
    target.rvCalendar = null;
    target.llCalendar = null;
    target.startTime = null;
    target.endTime = null;
    target.tvStartHour = null;
    target.tvEndHour = null;
    target.tvStartWeek = null;
    target.tvEndWeek = null;
    target.weeks = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view2131361938.setOnClickListener(null);
    view2131361938 = null;
    view2131362816.setOnClickListener(null);
    view2131362816 = null;
  }
}
