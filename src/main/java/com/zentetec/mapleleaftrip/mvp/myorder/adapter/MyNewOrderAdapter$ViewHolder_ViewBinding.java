/*
 * Looks up each ViewHolder view by its layout id in the item's root view and stores it in the
 * holder's fields, then clears those fields on unbind. All lookups happen in the constructor, so a
 * missing or wrongly typed view fails as soon as the holder is bound, not on first use. unbind may
 * be called at most once.
 */
package com.zentetec.mapleleaftrip.mvp.myorder.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.views.SlidingButtonView;

public class MyNewOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as released.
   */
  private MyNewOrderAdapter.ViewHolder target;

  public MyNewOrderAdapter$ViewHolder_ViewBinding(MyNewOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the quoted field name goes into that error message.
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
    target.tv_order_get_time = Utils.findRequiredViewAsType(source, R.id.tv_order_get_time, "field 'tv_order_get_time'", TextView.class);
    target.tv_order_back_time = Utils.findRequiredViewAsType(source, R.id.tv_order_back_time, "field 'tv_order_back_time'", TextView.class);
    target.tv_order_money = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tv_order_money'", TextView.class);
    target.rlOrderStatus = Utils.findRequiredViewAsType(source, R.id.rl_order_status, "field 'rlOrderStatus'", RelativeLayout.class);
    target.tvRtime = Utils.findRequiredViewAsType(source, R.id.tv_rtime, "field 'tvRtime'", TextView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    // The field btn_delete is filled from R.id.tv_delete, so the id and the field name differ.
    target.btn_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'btn_delete'", TextView.class);
    target.sbvBg = Utils.findRequiredViewAsType(source, R.id.sbv_bg, "field 'sbvBg'", SlidingButtonView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    MyNewOrderAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null stops the holder from keeping the inflated views reachable.
    target.tv_order_status = null;
    target.tv_order_name = null;
    target.tv_order_get_time = null;
    target.tv_order_back_time = null;
    target.tv_order_money = null;
    target.rlOrderStatus = null;
    target.tvRtime = null;
    target.layoutContent = null;
    target.btn_delete = null;
    target.sbvBg = null;
    target.cardView = null;
  }
}
