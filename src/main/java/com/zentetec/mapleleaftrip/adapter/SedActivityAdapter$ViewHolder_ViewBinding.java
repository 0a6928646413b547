/*
 * Fills the view fields of the promotion list's ViewHolder from an inflated row and later clears
 * them. The constructor looks up each id under the given source view with Butter Knife's
 * `Utils.findRequiredViewAsType`. That lookup fails with an error naming the field when the id is
 * missing or has the wrong view type. `unbind` nulls every field so the holder no longer keeps the
 * row's views, and it may run only once per binding.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class SedActivityAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind, which is how a second unbind is detected.
   */
  private SedActivityAdapter.ViewHolder target;

  public SedActivityAdapter$ViewHolder_ViewBinding(SedActivityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each id must exist in the row layout with the declared type, or construction fails for the
    // whole row.
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_text_type = Utils.findRequiredViewAsType(source, R.id.tv_text_type, "field 'tv_text_type'", TextView.class);
    target.tv_qian = Utils.findRequiredViewAsType(source, R.id.tv_qian, "field 'tv_qian'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_zhe = Utils.findRequiredViewAsType(source, R.id.tv_zhe, "field 'tv_zhe'", TextView.class);
    target.tv_text_ms = Utils.findRequiredViewAsType(source, R.id.tv_text_ms, "field 'tv_text_ms'", TextView.class);
    target.tv_text_1 = Utils.findRequiredViewAsType(source, R.id.tv_text_1, "field 'tv_text_1'", TextView.class);
    target.tv_text_2 = Utils.findRequiredViewAsType(source, R.id.tv_text_2, "field 'tv_text_2'", TextView.class);
    target.iv_go = Utils.findRequiredViewAsType(source, R.id.iv_go, "field 'iv_go'", ImageView.class);
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
  }

  @Override
  public void unbind() {
    SedActivityAdapter.ViewHolder target = this.target;
    // A second unbind call throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_main = null;
    target.tv_name = null;
    target.tv_text_type = null;
    target.tv_qian = null;
    target.tv_money = null;
    target.tv_zhe = null;
    target.tv_text_ms = null;
    target.tv_text_1 = null;
    target.tv_text_2 = null;
    target.iv_go = null;
    target.iv_type = null;
  }
}
