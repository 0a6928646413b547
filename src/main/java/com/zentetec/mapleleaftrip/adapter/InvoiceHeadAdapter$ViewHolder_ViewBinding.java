/*
 * Looks up the eight child views of an invoice-head row by resource ID and stores them in the
 * fields of an InvoiceHeadAdapter.ViewHolder, then clears those fields again on unbind. The
 * constructor fills the fields. unbind can run only once after that.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class InvoiceHeadAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InvoiceHeadAdapter.ViewHolder target;

  public InvoiceHeadAdapter$ViewHolder_ViewBinding(InvoiceHeadAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the ID is absent from source, naming the field in the
    // message. A layout that lacks one of these IDs therefore fails when the holder is built, not
    // later as a null view.
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
    target.llDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.llBot = Utils.findRequiredViewAsType(source, R.id.ll_bot, "field 'llBot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before clearing the views means a second
    // unbind reaches the null check and throws.
    InvoiceHeadAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image1 = null;
    target.tvDefault = null;
    target.tvTitle = null;
    target.tvNumber = null;
    target.ivDefault = null;
    target.llDefault = null;
    target.tvDelete = null;
    target.llBot = null;
  }
}
