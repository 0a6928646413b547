/*
 * Fills the view, tvTitle, tvNumber and ivDefault fields of a BotListBillAdapter.ViewHolder from
 * the invoice row view by resource id, and in unbind nulls them and the holder reference, so
 * unbind may run once only.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class BotListBillAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BotListBillAdapter.ViewHolder target;

  public BotListBillAdapter$ViewHolder_ViewBinding(BotListBillAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The separator is a plain View, so it is found without a cast; it still throws if the id is
    // missing.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
  }

  @Override
  public void unbind() {
    BotListBillAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.tvTitle = null;
    target.tvNumber = null;
    target.ivDefault = null;
  }
}
