/*
 * Wires RemainderTimeDialog to its layout. The constructor looks up each required view by id under
 * the source view, casts it and assigns it to the dialog's field; a missing or mistyped view fails
 * during construction. A tap on tv_can goes through a debouncing listener to onViewClicked. unbind
 * reverses all of this and may run only once; after it, the dialog's view fields are null.
 */
package com.zentetec.mapleleaftrip.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

/**
 * Binds RemainderTimeDialog's time views and its close handler.
 */
public class RemainderTimeDialog_ViewBinding implements Unbinder {
  private RemainderTimeDialog target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View tvCanView;

  @UiThread
  public RemainderTimeDialog_ViewBinding(RemainderTimeDialog target) {
    // Looks up under the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemainderTimeDialog_ViewBinding(final RemainderTimeDialog target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the view is missing or of
    // the wrong type.
    target.tvTimeHmR = Utils.findRequiredViewAsType(source, R.id.tv_time_hm_r, "field 'tvTimeHmR'", TextView.class);
    target.tvTimeYmdR = Utils.findRequiredViewAsType(source, R.id.tv_time_ymd_r, "field 'tvTimeYmdR'", TextView.class);
    target.tvTimeHmL = Utils.findRequiredViewAsType(source, R.id.tv_time_hm_l, "field 'tvTimeHmL'", TextView.class);
    target.tvTimeYmdL = Utils.findRequiredViewAsType(source, R.id.tv_time_ymd_l, "field 'tvTimeYmdL'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.ivUpCalendar = Utils.findRequiredViewAsType(source, R.id.iv_up_calendar, "field 'ivUpCalendar'", ImageView.class);
    target.tvTimeAll = Utils.findRequiredViewAsType(source, R.id.tv_time_all, "field 'tvTimeAll'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time_1, "field 'tvTime1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time_2, "field 'tvTime2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tvTime3 = Utils.findRequiredViewAsType(source, R.id.tv_time_3, "field 'tvTime3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.tvTime4 = Utils.findRequiredViewAsType(source, R.id.tv_time_4, "field 'tvTime4'", TextView.class);
    // Typed as a plain View, because only the click is needed.
    view = Utils.findRequiredView(source, R.id.tv_can, "method 'onViewClicked'");
    tvCanView = view;
    // The debouncing listener drops a click that arrives straight after another, so a double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the target usable after the field is cleared below.
    RemainderTimeDialog target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimeHmR = null;
    target.tvTimeYmdR = null;
    target.tvTimeHmL = null;
    target.tvTimeYmdL = null;
    target.ll = null;
    target.ivUpCalendar = null;
    target.tvTimeAll = null;
    target.tv1 = null;
    target.tvTime1 = null;
    target.tv2 = null;
    target.tvTime2 = null;
    target.tv3 = null;
    target.tvTime3 = null;
    target.tv4 = null;
    target.tvTime4 = null;

    // Clearing the listeners drops the references they hold to the target.
    tvCanView.setOnClickListener(null);
    tvCanView = null;
  }
}
