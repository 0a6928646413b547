/*
 * Finds the seven views of a SedYhqAdapter.ViewHolder coupon row by resource id, six text views
 * and the LinearLayout that acts as the use button, and stores them in the holder. unbind sets the
 * same fields to null and throws if the bindings were already cleared.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class SedYhqAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SedYhqAdapter.ViewHolder target;

  /**
   * Every lookup is required: a missing id or a view of another type in source makes Utils throw,
   * with the quoted field description in the message.
   */
  public SedYhqAdapter$ViewHolder_ViewBinding(SedYhqAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_qian = Utils.findRequiredViewAsType(source, R.id.tv_qian, "field 'tv_qian'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_zhe = Utils.findRequiredViewAsType(source, R.id.tv_zhe, "field 'tv_zhe'", TextView.class);
    target.tv_type_name = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tv_type_name'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    // ll_go_use is the view that SedYhqAdapter gives its click listener, so it must exist in
    // item_sed_yhq.
    target.ll_go_use = Utils.findRequiredViewAsType(source, R.id.ll_go_use, "field 'll_go_use'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SedYhqAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail the check instead of clearing again.
    this.target = null;

    target.tvName = null;
    target.tv_qian = null;
    target.tv_money = null;
    target.tv_zhe = null;
    target.tv_type_name = null;
    target.tv_date = null;
    target.ll_go_use = null;
  }
}
