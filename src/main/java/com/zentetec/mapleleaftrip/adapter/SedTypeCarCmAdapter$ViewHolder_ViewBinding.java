/*
 * Finds the three text views of a SedTypeCarCmAdapter.ViewHolder row by resource id and stores
 * them in the holder; unbind nulls them again and throws if it is called a second time.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class SedTypeCarCmAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SedTypeCarCmAdapter.ViewHolder target;

  /**
   * Each lookup is required, so a missing id or a view of the wrong type in source makes Utils
   * throw with the quoted field name.
   */
  public SedTypeCarCmAdapter$ViewHolder_ViewBinding(SedTypeCarCmAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
  }

  @Override
  public void unbind() {
    SedTypeCarCmAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns any repeated unbind into the exception above.
    this.target = null;

    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
  }
}
