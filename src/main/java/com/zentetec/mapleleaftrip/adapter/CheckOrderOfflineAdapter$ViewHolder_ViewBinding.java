/*
 * Fills the three view fields of a CheckOrderOfflineAdapter row holder from the row's layout, and
 * clears them again on unbind. All lookups run in the constructor, so a missing id fails as soon
 * as the holder is built.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class CheckOrderOfflineAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckOrderOfflineAdapter.ViewHolder target;

  public CheckOrderOfflineAdapter$ViewHolder_ViewBinding(CheckOrderOfflineAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvItem1 = Utils.findRequiredViewAsType(source, R.id.tv_item_1, "field 'tvItem1'", TextView.class);
    target.tvItem3 = Utils.findRequiredViewAsType(source, R.id.tv_item_3, "field 'tvItem3'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckOrderOfflineAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.tvItem1 = null;
    target.tvItem3 = null;
  }
}
