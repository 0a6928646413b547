/*
 * Looks up each view that SedMsAdapter2.ViewHolder needs in an inflated row and stores it in the
 * holder's fields, then clears those fields again in unbind. The constructor has to run once per
 * holder before any field is read, and ViewHolder's constructor triggers it through
 * ButterKnife.bind. unbind may be called only once after that.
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

public class SedMsAdapter2$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  private SedMsAdapter2.ViewHolder target;

  public SedMsAdapter2$ViewHolder_ViewBinding(SedMsAdapter2.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches the row view by id and casts the result to the given class. If the id
    // is absent or the view has another type, the call throws and the holder is never created, so
    // every one of these ids must exist in the row layout. The quoted field name appears only in
    // that error message.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tv_xq = Utils.findRequiredViewAsType(source, R.id.tv_xq, "field 'tv_xq'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_xd = Utils.findRequiredViewAsType(source, R.id.tv_xd, "field 'tv_xd'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_minimum_price = Utils.findRequiredViewAsType(source, R.id.tv_minimum_price, "field 'tv_minimum_price'", TextView.class);
    target.tv_qian = Utils.findRequiredViewAsType(source, R.id.tv_qian, "field 'tv_qian'", TextView.class);
    target.tv_qi = Utils.findRequiredViewAsType(source, R.id.tv_qi, "field 'tv_qi'", TextView.class);
    target.tv_date_ks = Utils.findRequiredViewAsType(source, R.id.tv_date_ks, "field 'tv_date_ks'", TextView.class);
    target.tv_ms = Utils.findRequiredViewAsType(source, R.id.tv_ms, "field 'tv_ms'", TextView.class);
    target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
    target.tv_h = Utils.findRequiredViewAsType(source, R.id.tv_h, "field 'tv_h'", TextView.class);
    target.tv_bi = Utils.findRequiredViewAsType(source, R.id.tv_bi, "field 'tv_bi'", TextView.class);
    target.tv_m = Utils.findRequiredViewAsType(source, R.id.tv_m, "field 'tv_m'", TextView.class);
    target.ll_type = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'll_type'", RelativeLayout.class);
    target.ll_djs = Utils.findRequiredViewAsType(source, R.id.ll_djs, "field 'll_djs'", LinearLayout.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    SedMsAdapter2.ViewHolder target = this.target;
    // A second call fails at once instead of silently clearing a holder that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the row's views be collected even while the holder object
    // itself is still referenced.
    target.tv_name = null;
    target.tv_day = null;
    target.tv_xq = null;
    target.tv_date = null;
    target.tv_xd = null;
    target.tv_address = null;
    target.tv_minimum_price = null;
    target.tv_qian = null;
    target.tv_qi = null;
    target.tv_date_ks = null;
    target.tv_ms = null;
    target.tv_service = null;
    target.tv_h = null;
    target.tv_bi = null;
    target.tv_m = null;
    target.ll_type = null;
    target.ll_djs = null;
    target.iv_image = null;
    target.flowLayout = null;
  }
}
