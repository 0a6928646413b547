/*
 * Fills the image, tvCity, tv and recyclerView fields of an AvailableCityListAdapter.ViewHolder by
 * looking up each resource id in the row view; unbind nulls those fields and drops the holder
 * reference, so a second unbind throws.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class AvailableCityListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AvailableCityListAdapter.ViewHolder target;

  public AvailableCityListAdapter$ViewHolder_ViewBinding(AvailableCityListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row view or the view is not of the requested
    // class, and the quoted field name appears in that error.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AvailableCityListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.tvCity = null;
    target.tv = null;
    target.recyclerView = null;
  }
}
