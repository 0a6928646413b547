/*
 * Fills a map address row's name, detail and marker fields by id lookup and type cast, failing
 * with the field's name when a view is missing. unbind clears the fields and throws if called
 * twice.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class MapListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MapListAdapter.ViewHolder target;

  @UiThread
  public MapListAdapter$ViewHolder_ViewBinding(MapListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_addrname = Utils.findRequiredViewAsType(source, R.id.tv_addrname, "field 'tv_addrname'", TextView.class);
    target.tv_addrdetail = Utils.findRequiredViewAsType(source, R.id.tv_addrdetail, "field 'tv_addrdetail'", TextView.class);
    target.iv_map_now = Utils.findRequiredViewAsType(source, R.id.iv_map_now, "field 'iv_map_now'", ImageView.class);
  }

  @Override
  public void unbind() {
    MapListAdapter.ViewHolder target = this.target;
    // A null holder means unbind already ran, so the fields are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_addrname = null;
    target.tv_addrdetail = null;
    target.iv_map_now = null;
  }
}
