/*
 * Resolves the fourteen views of a CheckOrderServiceListAdapter row holder: eleven text views, one
 * image view and two linear layouts. It stores each one straight into the holder's package-visible
 * fields when the holder is created. unbind drops every reference again, so the holder no longer
 * reaches into the row's view tree.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class CheckOrderServiceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckOrderServiceListAdapter.ViewHolder target;

  public CheckOrderServiceListAdapter$ViewHolder_ViewBinding(
      CheckOrderServiceListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Lookups run in field order and stop at the first missing or mistyped view with an
    // IllegalStateException whose message names that field. A layout edit that renames an id
    // therefore breaks row creation at once rather than at bind time.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_text_1 = Utils.findRequiredViewAsType(source, R.id.tv_text_1, "field 'tv_text_1'", TextView.class);
    target.tv_text_2 = Utils.findRequiredViewAsType(source, R.id.tv_text_2, "field 'tv_text_2'", TextView.class);
    target.tv_text_3 = Utils.findRequiredViewAsType(source, R.id.tv_text_3, "field 'tv_text_3'", TextView.class);
    target.tv_text_4 = Utils.findRequiredViewAsType(source, R.id.tv_text_4, "field 'tv_text_4'", TextView.class);
    target.tv_text_5 = Utils.findRequiredViewAsType(source, R.id.tv_text_5, "field 'tv_text_5'", TextView.class);
    target.tv_text_6 = Utils.findRequiredViewAsType(source, R.id.tv_text_6, "field 'tv_text_6'", TextView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_jh = Utils.findRequiredViewAsType(source, R.id.tv_jh, "field 'tv_jh'", TextView.class);
    target.tv_bq = Utils.findRequiredViewAsType(source, R.id.tv_bq, "field 'tv_bq'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.ll_an = Utils.findRequiredViewAsType(source, R.id.ll_an, "field 'll_an'", LinearLayout.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CheckOrderServiceListAdapter.ViewHolder target = this.target;
    // The target is taken and nulled before the fields are cleared, so a second unbind throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen fields are nulled here, matching one for one the fields assigned in the
    // constructor.
    target.tvName = null;
    target.tv_money = null;
    target.tv_text_1 = null;
    target.tv_text_2 = null;
    target.tv_text_3 = null;
    target.tv_text_4 = null;
    target.tv_text_5 = null;
    target.tv_text_6 = null;
    target.tv_text = null;
    target.tv_jh = null;
    target.tv_bq = null;
    target.iv_image = null;
    target.ll_an = null;
    target.ll_main = null;
  }
}
