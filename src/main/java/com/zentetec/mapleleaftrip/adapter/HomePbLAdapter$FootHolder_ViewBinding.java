/*
 * Connects each field of a HomePbLAdapter.FootHolder to its view in the inflated pass-card layout,
 * and releases those references on request. The constructor runs when the holder calls
 * ButterKnife.bind and resolves every ID against the source view. unbind then nulls the same nine
 * fields and can succeed only once.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class HomePbLAdapter$FootHolder_ViewBinding implements Unbinder {
  private HomePbLAdapter.FootHolder target;

  /**
   * Every lookup is required: a missing ID, or a view of another class, throws, and the quoted
   * field name goes into that error message.
   */
  public HomePbLAdapter$FootHolder_ViewBinding(HomePbLAdapter.FootHolder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
    target.tv_minimum_price = Utils.findRequiredViewAsType(source, R.id.tv_minimum_price, "field 'tv_minimum_price'", TextView.class);
    target.tv_ci = Utils.findRequiredViewAsType(source, R.id.tv_ci, "field 'tv_ci'", TextView.class);
    target.tv_jj = Utils.findRequiredViewAsType(source, R.id.tv_jj, "field 'tv_jj'", TextView.class);
    target.ll_qg = Utils.findRequiredViewAsType(source, R.id.ll_qg, "field 'll_qg'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_lab_1 = Utils.findRequiredViewAsType(source, R.id.tv_lab_1, "field 'tv_lab_1'", TextView.class);
    target.tv_lab_2 = Utils.findRequiredViewAsType(source, R.id.tv_lab_2, "field 'tv_lab_2'", TextView.class);
  }

  @Override
  public void unbind() {
    HomePbLAdapter.FootHolder target = this.target;
    // Clearing target before nulling the fields means a second unbind fails here instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_service = null;
    target.tv_minimum_price = null;
    target.tv_ci = null;
    target.tv_jj = null;
    target.ll_qg = null;
    target.iv_image = null;
    target.tv_lab_1 = null;
    target.tv_lab_2 = null;
  }
}
