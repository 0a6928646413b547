/*
 * Finds the views of the order map screen under a root view and stores each one, cast to its
 * expected class, in a field of the target activity; unbind nulls those same fields again. No
 * click listeners are attached, so unbind only clears references. Like the other bindings, it may
 * be called once.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.zentetec.mapleleaftrip.R;

public class OrderMapAddressActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; its null state is the guard against
   * clearing twice.
   */
  private OrderMapAddressActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must be set before this
   * constructor runs.
   */
  public OrderMapAddressActivity_ViewBinding(OrderMapAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderMapAddressActivity_ViewBinding(OrderMapAddressActivity target, View source) {
    this.target = target;

    // The MapView is bound like any other view, and a missing map_view id or a view of another
    // class throws here; this class does nothing about the map's own lifecycle.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    // Each lookup throws an IllegalStateException naming the quoted field if its id is missing
    // under source or the view is not of the given class. Fields bound before a failing lookup
    // stay set on target.
    target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", LinearLayout.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    target.ll_main_1 = Utils.findRequiredViewAsType(source, R.id.ll_main_1, "field 'll_main_1'", LinearLayout.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_sj_1 = Utils.findRequiredViewAsType(source, R.id.tv_sj_1, "field 'tv_sj_1'", TextView.class);
    target.tv_jl_1 = Utils.findRequiredViewAsType(source, R.id.tv_jl_1, "field 'tv_jl_1'", TextView.class);
    target.tv_jl = Utils.findRequiredViewAsType(source, R.id.tv_jl, "field 'tv_jl'", TextView.class);
    target.tv_sj = Utils.findRequiredViewAsType(source, R.id.tv_sj, "field 'tv_sj'", TextView.class);
    target.tv_car_number = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tv_car_number'", TextView.class);
    target.tv_dh = Utils.findRequiredViewAsType(source, R.id.tv_dh, "field 'tv_dh'", TextView.class);
    target.tv_car_type = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tv_car_type'", TextView.class);
    target.tv_jl_n = Utils.findRequiredViewAsType(source, R.id.tv_jl_n, "field 'tv_jl_n'", TextView.class);
    target.tv_yj_dd = Utils.findRequiredViewAsType(source, R.id.tv_yj_dd, "field 'tv_yj_dd'", TextView.class);
    target.tv_jl_n_1 = Utils.findRequiredViewAsType(source, R.id.tv_jl_n_1, "field 'tv_jl_n_1'", TextView.class);
    target.tv_yj_dd_1 = Utils.findRequiredViewAsType(source, R.id.tv_yj_dd_1, "field 'tv_yj_dd_1'", TextView.class);
    target.tv_type_1 = Utils.findRequiredViewAsType(source, R.id.tv_type_1, "field 'tv_type_1'", TextView.class);
    target.tv_dq_wz = Utils.findRequiredViewAsType(source, R.id.tv_dq_wz, "field 'tv_dq_wz'", TextView.class);
    target.tv_dq_wz_ = Utils.findRequiredViewAsType(source, R.id.tv_dq_wz_, "field 'tv_dq_wz_'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.image_dt_fh_b = Utils.findRequiredViewAsType(source, R.id.image_dt_fh_b, "field 'image_dt_fh_b'", ImageView.class);
    target.tv_address_ss = Utils.findRequiredViewAsType(source, R.id.tv_address_ss, "field 'tv_address_ss'", TextView.class);
    target.btn_commit_1 = Utils.findRequiredViewAsType(source, R.id.btn_commit_1, "field 'btn_commit_1'", LinearLayout.class);
    target.ll_sx = Utils.findRequiredViewAsType(source, R.id.ll_sx, "field 'll_sx'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Read into a local first so the field can be nulled before the clearing starts; a second call
    // then fails on the check instead of clearing an activity that is already cleared.
    OrderMapAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled here, so the activity no longer keeps the views
    // alive; code in the activity must not touch these fields after unbind.
    target.mapView = null;
    target.btn_commit = null;
    target.ll_main = null;
    target.ll_main_1 = null;
    target.tv_type = null;
    target.tv_date = null;
    target.tv_sj_1 = null;
    target.tv_jl_1 = null;
    target.tv_jl = null;
    target.tv_sj = null;
    target.tv_car_number = null;
    target.tv_dh = null;
    target.tv_car_type = null;
    target.tv_jl_n = null;
    target.tv_yj_dd = null;
    target.tv_jl_n_1 = null;
    target.tv_yj_dd_1 = null;
    target.tv_type_1 = null;
    target.tv_dq_wz = null;
    target.tv_dq_wz_ = null;
    target.tv_name = null;
    target.image_dt_fh_b = null;
    target.tv_address_ss = null;
    target.btn_commit_1 = null;
    target.ll_sx = null;
  }
}
