/*
 * Connects each field of an order-list row holder to a view found by id inside the inflated row,
 * and clears those fields again on unbind. The constructor does all lookups at once, so it must
 * run before unbind. Only unbind touches the stored target, and it works exactly once; the target
 * field is the marker that tells a live binding from a cleared one.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.views.SlidingButtonView;

public class MyOrderLiShiListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this object fills; set to null by unbind, which is how a second unbind
   * call is detected.
   */
  private MyOrderLiShiListAdapter.ViewHolder target;

  public MyOrderLiShiListAdapter$ViewHolder_ViewBinding(MyOrderLiShiListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: Utils.findRequiredViewAsType throws if the id is not under source
    // or the view is not of the given class, and the quoted field name goes into that error
    // message.
    target.iv_yx_b = Utils.findRequiredViewAsType(source, R.id.iv_yx_b, "field 'iv_yx_b'", ImageView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvGoPay = Utils.findRequiredViewAsType(source, R.id.tv_go_pay, "field 'tvGoPay'", TextView.class);
    target.llGoPay = Utils.findRequiredViewAsType(source, R.id.ll_go_pay, "field 'llGoPay'", LinearLayout.class);
    // Field and id names differ here and for btn_delete: layoutContent comes from ll_bj and
    // btn_delete from tv_delete.
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.ll_bj, "field 'layoutContent'", LinearLayout.class);
    target.tv_dai_number = Utils.findRequiredViewAsType(source, R.id.tv_dai_number, "field 'tv_dai_number'", TextView.class);
    target.btn_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'btn_delete'", TextView.class);
    target.sbvBg = Utils.findRequiredViewAsType(source, R.id.sbv_bg, "field 'sbvBg'", SlidingButtonView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    MyOrderLiShiListAdapter.ViewHolder target = this.target;
    // Clearing target before the fields means a repeated unbind fails here instead of nulling an
    // already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the holder's references to the row views, so the holder no
    // longer keeps that row alive.
    target.iv_yx_b = null;
    target.tvOrderNumber = null;
    target.tvOrderStatus = null;
    target.tvOrderName = null;
    target.tvOrderMoney = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvGoPay = null;
    target.llGoPay = null;
    target.layoutContent = null;
    target.tv_dai_number = null;
    target.btn_delete = null;
    target.sbvBg = null;
    target.cardView = null;
  }
}
