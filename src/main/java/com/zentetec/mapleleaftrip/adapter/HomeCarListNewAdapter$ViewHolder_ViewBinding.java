/*
 * Copies each annotated child view of a car row into the matching field of
 * HomeCarListNewAdapter.ViewHolder, and nulls those fields again on unbind. The constructor runs
 * when ButterKnife.bind is called from the holder's constructor. Unbind is the only other entry
 * point and may run once.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.views.CustomRoundAngleImageView;

public class HomeCarListNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. Unbind sets this to null so that a second unbind call can be detected.
   */
  private HomeCarListNewAdapter.ViewHolder target;

  public HomeCarListNewAdapter$ViewHolder_ViewBinding(HomeCarListNewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing from the
    // inflated row or its view has another class. A layout change that drops or retypes a view
    // therefore fails here, when the row is created, rather than later at bind time.
    target.iv_home_car = Utils.findRequiredViewAsType(source, R.id.iv_home_car, "field 'iv_home_car'", CustomRoundAngleImageView.class);
    target.tv_home_carname = Utils.findRequiredViewAsType(source, R.id.tv_home_carname, "field 'tv_home_carname'", TextView.class);
    target.tv_home_carprice = Utils.findRequiredViewAsType(source, R.id.tv_home_carprice, "field 'tv_home_carprice'", TextView.class);
    target.tv_label1 = Utils.findRequiredViewAsType(source, R.id.tv_label1, "field 'tv_label1'", TextView.class);
    target.tv_label2 = Utils.findRequiredViewAsType(source, R.id.tv_label2, "field 'tv_label2'", TextView.class);
    target.tv_label3 = Utils.findRequiredViewAsType(source, R.id.tv_label3, "field 'tv_label3'", TextView.class);
    target.llLabel1 = Utils.findRequiredViewAsType(source, R.id.ll_label1, "field 'llLabel1'", LinearLayout.class);
    target.llLabel2 = Utils.findRequiredViewAsType(source, R.id.ll_label2, "field 'llLabel2'", LinearLayout.class);
    target.tvNewLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_new_label1, "field 'tvNewLabel1'", TextView.class);
    target.tvNewLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_new_label2, "field 'tvNewLabel2'", TextView.class);
    // v1 and v2 are looked up as plain View, so any widget class is accepted for them.
    target.v1 = Utils.findRequiredView(source, R.id.v_1, "field 'v1'");
    target.v2 = Utils.findRequiredView(source, R.id.v_2, "field 'v2'");
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeCarListNewAdapter.ViewHolder target = this.target;
    // The target reference is cleared before the fields are nulled, so a repeated unbind throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_home_car = null;
    target.tv_home_carname = null;
    target.tv_home_carprice = null;
    target.tv_label1 = null;
    target.tv_label2 = null;
    target.tv_label3 = null;
    target.llLabel1 = null;
    target.llLabel2 = null;
    target.tvNewLabel1 = null;
    target.tvNewLabel2 = null;
    target.v1 = null;
    target.v2 = null;
    target.tvOriginalPrice = null;
  }
}
