/*
 * Resolves the eleven views of a RecyclerView car card by resource id and stores them in the
 * holder: the image, name and price, three spec labels, two tag containers with their texts, and
 * the original-price text. unbind nulls the same eleven fields and marks the binding as cleared.
 * Construct once and unbind at most once. A view added to the holder has to be added both to the
 * constructor and to unbind, or it will either never be assigned or never be released.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.views.CustomRoundAngleImageView;

/**
 * @desc ButterKnife 生成的绑定类，实现 ViewHolder 控件的绑定与解绑。
 */
public class HomeCarListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here means this binding has already been released.
   */
  private HomeCarListAdapter.ViewHolder target;

  public HomeCarListAdapter$ViewHolder_ViewBinding(HomeCarListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The image must be a CustomRoundAngleImageView in the layout; any other view type under this
    // id makes the lookup throw.
    target.iv_home_car = Utils.findRequiredViewAsType(source, R.id.iv_home_car, "field 'iv_home_car'", CustomRoundAngleImageView.class);
    target.tv_home_carname = Utils.findRequiredViewAsType(source, R.id.tv_home_carname, "field 'tv_home_carname'", TextView.class);
    target.tv_home_carprice = Utils.findRequiredViewAsType(source, R.id.tv_home_carprice, "field 'tv_home_carprice'", TextView.class);
    target.tv_label1 = Utils.findRequiredViewAsType(source, R.id.tv_label1, "field 'tv_label1'", TextView.class);
    target.tv_label2 = Utils.findRequiredViewAsType(source, R.id.tv_label2, "field 'tv_label2'", TextView.class);
    target.tv_label3 = Utils.findRequiredViewAsType(source, R.id.tv_label3, "field 'tv_label3'", TextView.class);
    // The field names differ from the ids, and the quoted text uses the field name, so an error
    // points to the Java field.
    target.llLabel1 = Utils.findRequiredViewAsType(source, R.id.ll_label1, "field 'llLabel1'", LinearLayout.class);
    target.llLabel2 = Utils.findRequiredViewAsType(source, R.id.ll_label2, "field 'llLabel2'", LinearLayout.class);
    target.tvNewLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_new_label1, "field 'tvNewLabel1'", TextView.class);
    target.tvNewLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_new_label2, "field 'tvNewLabel2'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeCarListAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields the constructor set, in the same order.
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
    target.tvOriginalPrice = null;
  }
}
