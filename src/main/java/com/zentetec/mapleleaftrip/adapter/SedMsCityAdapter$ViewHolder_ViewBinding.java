/*
 * Connects a SedMsCityAdapter.ViewHolder to its row views: the constructor finds ll_main and
 * tv_name by id in the item view and stores them on the holder, and unbind nulls both fields.
 * unbind works once; because the target is cleared on the first call, a second call throws
 * IllegalStateException.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class SedMsCityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SedMsCityAdapter.ViewHolder target;

  public SedMsCityAdapter$ViewHolder_ViewBinding(SedMsCityAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    SedMsCityAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_main = null;
    target.tv_name = null;
  }
}
