/*
 * Binds the eleven views of an order row to the fields of a MyOrderAdapter.ViewHolder by resource
 * id, and releases them again. The constructor looks up each view under the source view and stores
 * it in the matching holder field. unbind nulls those same fields and the stored target, so each
 * binding can be cleared only once.
 */
package com.zentetec.mapleleaftrip.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class MyOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind. Null afterwards marks this binding as cleared.
   */
  private MyOrderAdapter.ViewHolder target;

  @UiThread
  public MyOrderAdapter$ViewHolder_ViewBinding(MyOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error if the id is absent from the source view or has
    // another view type. The quoted text names the field in that error.
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
    target.tv_order_machine = Utils.findRequiredViewAsType(source, R.id.tv_order_machine, "field 'tv_order_machine'", TextView.class);
    target.tv_order_get_time = Utils.findRequiredViewAsType(source, R.id.tv_order_get_time, "field 'tv_order_get_time'", TextView.class);
    target.tv_order_back_time = Utils.findRequiredViewAsType(source, R.id.tv_order_back_time, "field 'tv_order_back_time'", TextView.class);
    target.tv_order_money = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tv_order_money'", TextView.class);
    target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label1, "field 'tvLabel1'", TextView.class);
    target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label2, "field 'tvLabel2'", TextView.class);
    target.tvLabel3 = Utils.findRequiredViewAsType(source, R.id.tv_label3, "field 'tvLabel3'", TextView.class);
    target.rlOrderStatus = Utils.findRequiredViewAsType(source, R.id.rl_order_status, "field 'rlOrderStatus'", RelativeLayout.class);
    target.tvRtime = Utils.findRequiredViewAsType(source, R.id.tv_rtime, "field 'tvRtime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderAdapter.ViewHolder target = this.target;
    // A second unbind reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked cleared before the view fields are dropped, so the holder no longer
    // keeps the row's views.
    this.target = null;

    target.tv_order_status = null;
    target.tv_order_name = null;
    target.tv_order_machine = null;
    target.tv_order_get_time = null;
    target.tv_order_back_time = null;
    target.tv_order_money = null;
    target.tvLabel1 = null;
    target.tvLabel2 = null;
    target.tvLabel3 = null;
    target.rlOrderStatus = null;
    target.tvRtime = null;
  }
}
