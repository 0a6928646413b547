/*
 * Binds the views of one ChoiceSecondaryCardNoAdapter row into its ViewHolder fields, and clears
 * them again. The constructor resolves every id inside the row's root view and assigns the typed
 * view to the matching holder field. In place of the used-count view of the other card row, this
 * layout has tv_no_yy. unbind nulls all the fields and the holder reference, so a second call
 * throws.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class ChoiceSecondaryCardNoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. Setting it to null in unbind marks this binding as finished.
   */
  private ChoiceSecondaryCardNoAdapter.ViewHolder target;

  public ChoiceSecondaryCardNoAdapter$ViewHolder_ViewBinding(
      ChoiceSecondaryCardNoAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different class. The
    // error message carries the quoted field name, which helps trace a layout mismatch.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.iv_ka_type = Utils.findRequiredViewAsType(source, R.id.iv_ka_type, "field 'iv_ka_type'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJian = Utils.findRequiredViewAsType(source, R.id.tv_jian, "field 'tvJian'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tv_no_yy = Utils.findRequiredViewAsType(source, R.id.tv_no_yy, "field 'tv_no_yy'", TextView.class);
    target.tvKyNumber = Utils.findRequiredViewAsType(source, R.id.tv_ky_number, "field 'tvKyNumber'", TextView.class);
    target.tvAllNumber = Utils.findRequiredViewAsType(source, R.id.tv_all_number, "field 'tvAllNumber'", TextView.class);
    target.tvCi = Utils.findRequiredViewAsType(source, R.id.tv_ci, "field 'tvCi'", TextView.class);
    target.tvCkOk = Utils.findRequiredViewAsType(source, R.id.tv_ck_ok, "field 'tvCkOk'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChoiceSecondaryCardNoAdapter.ViewHolder target = this.target;
    // Reaching this with target null means unbind already ran once, so it throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.iv_ka_type = null;
    target.tvName = null;
    target.tvJian = null;
    target.tvMoney = null;
    target.tv_no_yy = null;
    target.tvKyNumber = null;
    target.tvAllNumber = null;
    target.tvCi = null;
    target.tvCkOk = null;
    target.llMain = null;
  }
}
