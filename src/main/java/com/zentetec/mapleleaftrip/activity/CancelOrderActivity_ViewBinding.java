/*
 * Binds the cancel-order screen's views to fields of a CancelOrderActivity and wires two click
 * handlers, then undoes both on unbind. The constructor looks up each view by id under a root view
 * and stores it in the activity. It hooks rl_cancel to onClick and tv_reload to reload through
 * debounced listeners. The two clickable views are also kept in this object so that unbind can
 * detach their listeners after it has nulled the activity's fields. unbind may run only once per
 * binding, and a second call throws.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class CancelOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private CancelOrderActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the rl_cancel view after the
   * activity's own rlCancel field is cleared.
   */
  private View rlCancelView;

  private View tvReloadView;

  /**
   * Uses the window's decor view as the lookup root, so every id below must be in the activity's
   * current content. Call this after setContentView.
   */
  public CancelOrderActivity_ViewBinding(CancelOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CancelOrderActivity_ViewBinding(final CancelOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // absent or the view is not of the given class. A layout change that drops or retypes one of
    // these views therefore fails here, at bind time.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    target.tvCarname = Utils.findRequiredViewAsType(source, R.id.tv_carname, "field 'tvCarname'", TextView.class);
    target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tvFlag'", TextView.class);
    target.v1 = Utils.findRequiredViewAsType(source, R.id.v1, "field 'v1'", ImageView.class);
    target.tvFlag2 = Utils.findRequiredViewAsType(source, R.id.tv_flag2, "field 'tvFlag2'", TextView.class);
    target.v2 = Utils.findRequiredViewAsType(source, R.id.v2, "field 'v2'", ImageView.class);
    target.tvFlag3 = Utils.findRequiredViewAsType(source, R.id.tv_flag3, "field 'tvFlag3'", TextView.class);
    target.tvGetCarDate = Utils.findRequiredViewAsType(source, R.id.tv_get_car_date, "field 'tvGetCarDate'", TextView.class);
    target.tvGetCarWeek = Utils.findRequiredViewAsType(source, R.id.tv_get_car_week, "field 'tvGetCarWeek'", TextView.class);
    target.tvGetCarTime = Utils.findRequiredViewAsType(source, R.id.tv_get_car_time, "field 'tvGetCarTime'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.llCenterDate = Utils.findRequiredViewAsType(source, R.id.ll_center_date, "field 'llCenterDate'", LinearLayout.class);
    target.tvBackCarDate = Utils.findRequiredViewAsType(source, R.id.tv_back_car_date, "field 'tvBackCarDate'", TextView.class);
    target.tvBackCarWeek = Utils.findRequiredViewAsType(source, R.id.tv_back_car_week, "field 'tvBackCarWeek'", TextView.class);
    target.tvBackCarTime = Utils.findRequiredViewAsType(source, R.id.tv_back_car_time, "field 'tvBackCarTime'", TextView.class);
    target.rvCancelreason = Utils.findRequiredViewAsType(source, R.id.rv_cancelreason, "field 'rvCancelreason'", RecyclerView.class);
    target.etOther = Utils.findRequiredViewAsType(source, R.id.et_other, "field 'etOther'", EditText.class);
    // Clickable views are fetched as a plain View first, so the same instance can be cast into the
    // field, remembered for unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.rl_cancel, "field 'rlCancel' and method 'onClick'");
    target.rlCancel = Utils.castView(view, R.id.rl_cancel, "field 'rlCancel'", RelativeLayout.class);
    rlCancelView = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // dispatched, so a quick double tap calls onClick once. The listener captures target, which
    // ties the activity to the view until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_label = Utils.findRequiredViewAsType(source, R.id.ll_label, "field 'll_label'", LinearLayout.class);
    target.ivNoOrder = Utils.findRequiredViewAsType(source, R.id.iv_no_order, "field 'ivNoOrder'", ImageView.class);
    target.tvNoOrderTop = Utils.findRequiredViewAsType(source, R.id.tv_no_order_top, "field 'tvNoOrderTop'", TextView.class);
    target.tvNoOrderTop2 = Utils.findRequiredViewAsType(source, R.id.tv_no_order_top_2, "field 'tvNoOrderTop2'", TextView.class);
    target.tvNoOrderBot = Utils.findRequiredViewAsType(source, R.id.tv_no_order_bot, "field 'tvNoOrderBot'", TextView.class);
    target.llNoOrder = Utils.findRequiredViewAsType(source, R.id.ll_no_order, "field 'llNoOrder'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'reload'");
    target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
    tvReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reload(v);
      }
    });
    target.tvNoWifi = Utils.findRequiredViewAsType(source, R.id.tv_no_wifi, "field 'tvNoWifi'", TextView.class);
    target.llNoWifi = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi, "field 'llNoWifi'", RelativeLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the field and then clears it before anything else, so any later call finds null and
    // throws instead of touching the views again.
    CancelOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.ivCar = null;
    target.tvCarname = null;
    target.tvFlag = null;
    target.v1 = null;
    target.tvFlag2 = null;
    target.v2 = null;
    target.tvFlag3 = null;
    target.tvGetCarDate = null;
    target.tvGetCarWeek = null;
    target.tvGetCarTime = null;
    target.tvDay = null;
    target.llCenterDate = null;
    target.tvBackCarDate = null;
    target.tvBackCarWeek = null;
    target.tvBackCarTime = null;
    target.rvCancelreason = null;
    target.etOther = null;
    target.rlCancel = null;
    target.ll_label = null;
    target.ivNoOrder = null;
    target.tvNoOrderTop = null;
    target.tvNoOrderTop2 = null;
    target.tvNoOrderBot = null;
    target.llNoOrder = null;
    target.tvReload = null;
    target.tvNoWifi = null;
    target.llNoWifi = null;
    target.llNoData = null;

    // Listeners are removed because each anonymous listener still references the activity. Leaving
    // them set would keep the activity reachable through the view tree.
    rlCancelView.setOnClickListener(null);
    rlCancelView = null;
    tvReloadView.setOnClickListener(null);
    tvReloadView = null;
  }
}
