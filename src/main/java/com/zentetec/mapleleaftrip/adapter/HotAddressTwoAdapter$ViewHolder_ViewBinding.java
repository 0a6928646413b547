/*
 * Connects tv_name and ll_main of a HotAddressTwoAdapter row by id, and clears them on unbind. The
 * stored target is nulled first, so a second unbind throws IllegalStateException.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class HotAddressTwoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HotAddressTwoAdapter.ViewHolder target;

  public HotAddressTwoAdapter$ViewHolder_ViewBinding(HotAddressTwoAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails if the row layout lacks either id or has another view type.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HotAddressTwoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.ll_main = null;
  }
}
