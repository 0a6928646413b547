/*
 * Connects each view field of a MyViolationRecordAdapter.ViewHolder to its child view in one item
 * layout, and later clears those references. The constructor looks up seven ids under the source
 * view and casts each one to its field's type. unbind nulls the stored target and every field, so
 * each binding can be cleared only once.
 */
package com.zentetec.mapleleaftrip.mvp.violation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class MyViolationRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyViolationRecordAdapter.ViewHolder target;

  /**
   * Utils.findRequiredViewAsType throws, naming the field, if an id is missing under source or the
   * view has another type, so the layout and the field types must stay in step.
   */
  public MyViolationRecordAdapter$ViewHolder_ViewBinding(MyViolationRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvViolationTime = Utils.findRequiredViewAsType(source, R.id.tv_violation_time, "field 'tvViolationTime'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    target.tvViolationStatus = Utils.findRequiredViewAsType(source, R.id.tv_violation_status, "field 'tvViolationStatus'", TextView.class);
    target.rlViolationStatus = Utils.findRequiredViewAsType(source, R.id.rl_violation_status, "field 'rlViolationStatus'", RelativeLayout.class);
    target.ivCir = Utils.findRequiredViewAsType(source, R.id.iv_cir, "field 'ivCir'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyViolationRecordAdapter.ViewHolder target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvViolationTime = null;
    target.tvOrderNum = null;
    target.tvCarName = null;
    target.tvCarNum = null;
    target.tvViolationStatus = null;
    target.rlViolationStatus = null;
    target.ivCir = null;
  }
}
