/*
 * Connects each field of a HomePbLAdapter.FootWSHolder, the timed-sale card that can show a
 * countdown, to its view in the inflated layout, and releases those references on request. The
 * constructor is reached through ButterKnife.bind in the holder's constructor. It must fill every
 * field before the holder applies fonts to the price and countdown TextViews. unbind nulls the
 * same seventeen fields and works only once per binding.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.views.FlowLayout;

public class HomePbLAdapter$FootWSHolder_ViewBinding implements Unbinder {
  private HomePbLAdapter.FootWSHolder target;

  /**
   * Each lookup throws if its ID is absent or the view is not of the given class, naming the field
   * in the message. The layout must therefore contain all seventeen IDs with matching types.
   */
  public HomePbLAdapter$FootWSHolder_ViewBinding(HomePbLAdapter.FootWSHolder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_minimum_price = Utils.findRequiredViewAsType(source, R.id.tv_minimum_price, "field 'tv_minimum_price'", TextView.class);
    target.tv_qian = Utils.findRequiredViewAsType(source, R.id.tv_qian, "field 'tv_qian'", TextView.class);
    target.tv_qi = Utils.findRequiredViewAsType(source, R.id.tv_qi, "field 'tv_qi'", TextView.class);
    target.tv_date_ks = Utils.findRequiredViewAsType(source, R.id.tv_date_ks, "field 'tv_date_ks'", TextView.class);
    target.tv_ms = Utils.findRequiredViewAsType(source, R.id.tv_ms, "field 'tv_ms'", TextView.class);
    target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
    target.tv_h = Utils.findRequiredViewAsType(source, R.id.tv_h, "field 'tv_h'", TextView.class);
    target.ll_qg = Utils.findRequiredViewAsType(source, R.id.ll_qg, "field 'll_qg'", TextView.class);
    target.tv_bi = Utils.findRequiredViewAsType(source, R.id.tv_bi, "field 'tv_bi'", TextView.class);
    target.tv_m = Utils.findRequiredViewAsType(source, R.id.tv_m, "field 'tv_m'", TextView.class);
    target.tv_bi_2 = Utils.findRequiredViewAsType(source, R.id.tv_bi_2, "field 'tv_bi_2'", TextView.class);
    target.tv_s = Utils.findRequiredViewAsType(source, R.id.tv_s, "field 'tv_s'", TextView.class);
    // ll_type and ll_djs are resolved as RelativeLayout and LinearLayout, and ll_qg as a TextView.
    // The XML element types under these IDs must match, or the cast check throws.
    target.ll_type = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'll_type'", RelativeLayout.class);
    target.ll_djs = Utils.findRequiredViewAsType(source, R.id.ll_djs, "field 'll_djs'", LinearLayout.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    // FlowLayout is the app's own view class, so the layout must declare that exact type under
    // this ID.
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    HomePbLAdapter.FootWSHolder target = this.target;
    // The target reference is cleared first, so a repeated unbind hits this check and throws
    // rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_minimum_price = null;
    target.tv_qian = null;
    target.tv_qi = null;
    target.tv_date_ks = null;
    target.tv_ms = null;
    target.tv_service = null;
    target.tv_h = null;
    target.ll_qg = null;
    target.tv_bi = null;
    target.tv_m = null;
    target.tv_bi_2 = null;
    target.tv_s = null;
    target.ll_type = null;
    target.ll_djs = null;
    target.iv_image = null;
    target.flowLayout = null;
  }
}
