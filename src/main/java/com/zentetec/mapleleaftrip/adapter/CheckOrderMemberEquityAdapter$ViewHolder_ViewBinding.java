/*
 * Resolves the icon, name and description views of a CheckOrderMemberEquityAdapter row holder when
 * it is created, and nulls them on unbind. Each lookup throws if its id is missing or the view has
 * another type, so a layout mismatch shows up as soon as the row is inflated.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class CheckOrderMemberEquityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckOrderMemberEquityAdapter.ViewHolder target;

  public CheckOrderMemberEquityAdapter$ViewHolder_ViewBinding(
      CheckOrderMemberEquityAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckOrderMemberEquityAdapter.ViewHolder target = this.target;
    // Releases the holder once. Calling unbind again throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvName = null;
    target.tvContent = null;
  }
}
