/*
 * Looks up the six views of a car row by resource id and writes them into the ViewHolder's fields,
 * then clears those fields again on unbind. The constructor fills everything at once, and unbind
 * may run only once per instance.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

/**
 * @desc ButterKnife 生成的绑定类，实现 ViewHolder 控件的绑定与解绑。
 */
public class HomeCarAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind so that a repeated unbind can be
   * detected.
   */
  private HomeCarAdapter.ViewHolder target;

  public HomeCarAdapter$ViewHolder_ViewBinding(HomeCarAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws with the quoted field description in its message when the id is missing from source
    // or the view is not of the requested class.
    target.iv_home_car = Utils.findRequiredViewAsType(source, R.id.iv_home_car, "field 'iv_home_car'", ImageView.class);
    target.tv_home_carname = Utils.findRequiredViewAsType(source, R.id.tv_home_carname, "field 'tv_home_carname'", TextView.class);
    target.tv_home_carprice = Utils.findRequiredViewAsType(source, R.id.tv_home_carprice, "field 'tv_home_carprice'", TextView.class);
    target.tv_label1 = Utils.findRequiredViewAsType(source, R.id.tv_label1, "field 'tv_label1'", TextView.class);
    target.tv_label2 = Utils.findRequiredViewAsType(source, R.id.tv_label2, "field 'tv_label2'", TextView.class);
    target.tv_label3 = Utils.findRequiredViewAsType(source, R.id.tv_label3, "field 'tv_label3'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeCarAdapter.ViewHolder target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the row views be released even while the holder object is still
    // reachable.
    target.iv_home_car = null;
    target.tv_home_carname = null;
    target.tv_home_carprice = null;
    target.tv_label1 = null;
    target.tv_label2 = null;
    target.tv_label3 = null;
  }
}
