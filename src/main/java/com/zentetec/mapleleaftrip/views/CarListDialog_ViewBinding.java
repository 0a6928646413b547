/*
 * Connects CarListDialog's annotated fields and its onViewClicked method to the views of its
 * layout. The constructor looks each id up under a root view and stores the result in the dialog's
 * field. It also attaches listeners that forward clicks on iv_up_calendar, rl_remind and tv_reload
 * to onViewClicked. unbind reverses both steps.
 */
package com.zentetec.mapleleaftrip.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class CarListDialog_ViewBinding implements Unbinder {
  private CarListDialog target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners after the
   * dialog's fields are cleared.
   */
  private View ivUpCalendarView;
  private View rlRemindView;
  private View tvReloadView;

  /**
   * Uses the dialog window's decor view as the root, so it has to run after setContentView, as
   * CarListDialog.onCreate does before ButterKnife.bind(this).
   */
  public CarListDialog_ViewBinding(CarListDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarListDialog_ViewBinding(final CarListDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout; the description string names
    // the field and method in that failure message.
    view = Utils.findRequiredView(source, R.id.iv_up_calendar, "field 'ivUpCalendar' and method 'onViewClicked'");
    // castView fails with a similar message if the found view is not an ImageView.
    target.ivUpCalendar = Utils.castView(view, R.id.iv_up_calendar, "field 'ivUpCalendar'", ImageView.class);
    ivUpCalendarView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers use findRequiredViewAsType, which does the lookup and the cast
    // in one step.
    target.rvHorizontal = Utils.findRequiredViewAsType(source, R.id.rv_horizontal, "field 'rvHorizontal'", RecyclerView.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_remind, "field 'rlRemind' and method 'onViewClicked'");
    target.rlRemind = Utils.castView(view, R.id.rl_remind, "field 'rlRemind'", RelativeLayout.class);
    rlRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvVertical = Utils.findRequiredViewAsType(source, R.id.rv_vertical, "field 'rvVertical'", RecyclerView.class);
    target.ivNoOrder = Utils.findRequiredViewAsType(source, R.id.iv_no_order, "field 'ivNoOrder'", ImageView.class);
    target.tvNoOrderTop = Utils.findRequiredViewAsType(source, R.id.tv_no_order_top, "field 'tvNoOrderTop'", TextView.class);
    target.tvNoOrderTop2 = Utils.findRequiredViewAsType(source, R.id.tv_no_order_top_2, "field 'tvNoOrderTop2'", TextView.class);
    target.tvNoOrderBot = Utils.findRequiredViewAsType(source, R.id.tv_no_order_bot, "field 'tvNoOrderBot'", TextView.class);
    target.llNoOrder = Utils.findRequiredViewAsType(source, R.id.ll_no_order, "field 'llNoOrder'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'onViewClicked'");
    target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
    tvReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNoWifi = Utils.findRequiredViewAsType(source, R.id.tv_no_wifi, "field 'tvNoWifi'", TextView.class);
    target.llNoWifi = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi, "field 'llNoWifi'", RelativeLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CarListDialog target = this.target;
    // The target field is cleared before the view fields, so a second unbind call reaches this
    // exception instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUpCalendar = null;
    target.rvHorizontal = null;
    target.image1 = null;
    target.image2 = null;
    target.tvTitle = null;
    target.rlRemind = null;
    target.rvVertical = null;
    target.ivNoOrder = null;
    target.tvNoOrderTop = null;
    target.tvNoOrderTop2 = null;
    target.tvNoOrderBot = null;
    target.llNoOrder = null;
    target.tvReload = null;
    target.tvNoWifi = null;
    target.llNoWifi = null;
    target.llNoData = null;

    // Listeners are removed so the views stop forwarding clicks to the dialog after unbinding.
    ivUpCalendarView.setOnClickListener(null);
    ivUpCalendarView = null;
    rlRemindView.setOnClickListener(null);
    rlRemindView = null;
    tvReloadView.setOnClickListener(null);
    tvReloadView = null;
  }
}
