/*
 * Connects the three views of a HotAddressOneAdapter row to the fields of its holder by resource
 * id, and releases them when unbind runs. The constructor looks each view up in the inflated row.
 * unbind nulls the stored target before it clears the fields, so a second call finds it null and
 * throws.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class HotAddressOneAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HotAddressOneAdapter.ViewHolder target;

  public HotAddressOneAdapter$ViewHolder_ViewBinding(HotAddressOneAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the row layout lacks the id or holds a view of another type.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.lv_name = Utils.findRequiredViewAsType(source, R.id.lv_name, "field 'lv_name'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HotAddressOneAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.iv_image = null;
    target.lv_name = null;
  }
}
