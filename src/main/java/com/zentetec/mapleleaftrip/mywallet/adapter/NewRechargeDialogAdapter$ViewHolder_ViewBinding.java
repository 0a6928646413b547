/*
 * Fills the five view fields of a NewRechargeDialogAdapter row holder from the row's item view and
 * clears them in unbind, which throws if called a second time. Any lookup throws, naming the
 * field, when the id is missing or the view has a different type.
 */
package com.zentetec.mapleleaftrip.mywallet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class NewRechargeDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewRechargeDialogAdapter.ViewHolder target;

  public NewRechargeDialogAdapter$ViewHolder_ViewBinding(NewRechargeDialogAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_dz = Utils.findRequiredViewAsType(source, R.id.tv_dz, "field 'tv_dz'", TextView.class);
    target.iv_xb = Utils.findRequiredViewAsType(source, R.id.iv_xb, "field 'iv_xb'", ImageView.class);
    // rlBg is a LinearLayout here, matching the dialog row layout, while the other recharge
    // adapter's rlBg is a RelativeLayout.
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", LinearLayout.class);
    target.tv_zs = Utils.findRequiredViewAsType(source, R.id.tv_zs, "field 'tv_zs'", TextView.class);
  }

  @Override
  public void unbind() {
    NewRechargeDialogAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_money = null;
    target.tv_dz = null;
    target.iv_xb = null;
    target.rlBg = null;
    target.tv_zs = null;
  }
}
