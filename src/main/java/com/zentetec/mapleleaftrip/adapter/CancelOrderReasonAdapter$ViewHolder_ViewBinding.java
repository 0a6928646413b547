/*
 * Fills the ivCircle, tvCancelReason and ll_qw fields of a CancelOrderReasonAdapter.ViewHolder
 * from a reason row by resource id, and in unbind nulls them and the holder reference, after which
 * any further unbind throws IllegalStateException.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class CancelOrderReasonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CancelOrderReasonAdapter.ViewHolder target;

  public CancelOrderReasonAdapter$ViewHolder_ViewBinding(CancelOrderReasonAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivCircle = Utils.findRequiredViewAsType(source, R.id.iv_circle, "field 'ivCircle'", ImageView.class);
    target.tvCancelReason = Utils.findRequiredViewAsType(source, R.id.tv_cancel_reason, "field 'tvCancelReason'", TextView.class);
    target.ll_qw = Utils.findRequiredViewAsType(source, R.id.ll_qw, "field 'll_qw'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CancelOrderReasonAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeat call fail at the check above rather than
    // clear twice.
    this.target = null;

    target.ivCircle = null;
    target.tvCancelReason = null;
    target.ll_qw = null;
  }
}
