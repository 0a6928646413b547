/*
 * Connects DialogPriceCalendar's annotated fields and its click handler to views in the dialog's
 * window, and later releases them. The one-argument constructor searches under the dialog's decor
 * view, so it only works once the content view has been set. The two-argument constructor assigns
 * each required view and fails if the layout lacks an id. It also attaches a debouncing click
 * listener to the top backdrop, the arrow image and the bottom backdrop, each of which calls
 * onPriceCalendarViewClicked. unbind clears every field and listener, and it can be called only
 * once.
 */
package com.zentetec.mapleleaftrip.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class DialogPriceCalendar_ViewBinding implements Unbinder {
  /**
   * This field is non-null from construction until unbind, and unbind uses a null value here to
   * detect a repeat call.
   */
  private DialogPriceCalendar target;

  /**
   * The three view fields keep the clickable views so that unbind can still detach their listeners
   * after the target's own fields have been cleared.
   */
  private View view7f0a0c81;

  private View view7f0a0c61;

  private View view7f0a0356;

  public DialogPriceCalendar_ViewBinding(DialogPriceCalendar target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogPriceCalendar_ViewBinding(final DialogPriceCalendar target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_top_bg, "field 'viewTopBg' and method 'onPriceCalendarViewClicked'");
    target.viewTopBg = view;
    view7f0a0c81 = view;
    // The debouncing listener suppresses repeat clicks that arrive before the previous click has
    // finished dispatching, so a fast double tap does not reach the handler twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPriceCalendarViewClicked(clicked);
      }
    });
    target.tvCalendar1 = Utils.findRequiredViewAsType(source, R.id.tv_calendar_1, "field 'tvCalendar1'", TextView.class);
    target.tvCalendar2 = Utils.findRequiredViewAsType(source, R.id.tv_calendar_2, "field 'tvCalendar2'", TextView.class);
    target.tvCalendar3 = Utils.findRequiredViewAsType(source, R.id.tv_calendar_3, "field 'tvCalendar3'", TextView.class);
    target.tvCalendar4 = Utils.findRequiredViewAsType(source, R.id.tv_calendar_4, "field 'tvCalendar4'", TextView.class);
    target.tvCalendar5 = Utils.findRequiredViewAsType(source, R.id.tv_calendar_5, "field 'tvCalendar5'", TextView.class);
    target.tvCalendar6 = Utils.findRequiredViewAsType(source, R.id.tv_calendar_6, "field 'tvCalendar6'", TextView.class);
    target.tvCalendar7 = Utils.findRequiredViewAsType(source, R.id.tv_calendar_7, "field 'tvCalendar7'", TextView.class);
    target.rvCalendar = Utils.findRequiredViewAsType(source, R.id.rv_calendar, "field 'rvCalendar'", RecyclerView.class);
    target.llPriceCalendarMain = Utils.findRequiredViewAsType(source, R.id.ll_price_calendar_main, "field 'llPriceCalendarMain'", LinearLayout.class);
    target.tvDaySingle = Utils.findRequiredViewAsType(source, R.id.tv_day_single, "field 'tvDaySingle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_up_calendar, "field 'ivUpCalendar' and method 'onPriceCalendarViewClicked'");
    // The view that was found is cast to ImageView for the target field, but it is kept uncast in
    // view7f0a0356 so its listener can be removed later.
    target.ivUpCalendar = Utils.castView(view, R.id.iv_up_calendar, "field 'ivUpCalendar'", ImageView.class);
    view7f0a0356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPriceCalendarViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_bot_bg, "field 'viewBotBg' and method 'onPriceCalendarViewClicked'");
    target.viewBotBg = view;
    view7f0a0c61 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPriceCalendarViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DialogPriceCalendar target = this.target;
    // A second call to unbind throws IllegalStateException, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTopBg = null;
    target.tvCalendar1 = null;
    target.tvCalendar2 = null;
    target.tvCalendar3 = null;
    target.tvCalendar4 = null;
    target.tvCalendar5 = null;
    target.tvCalendar6 = null;
    target.tvCalendar7 = null;
    target.rvCalendar = null;
    target.llPriceCalendarMain = null;
    target.tvDaySingle = null;
    target.ivUpCalendar = null;
    target.viewBotBg = null;

    // Removing the listeners stops the views from holding callbacks that would still call into the
    // dialog.
    view7f0a0c81.setOnClickListener(null);
    view7f0a0c81 = null;
    view7f0a0356.setOnClickListener(null);
    view7f0a0356 = null;
    view7f0a0c61.setOnClickListener(null);
    view7f0a0c61 = null;
  }
}
