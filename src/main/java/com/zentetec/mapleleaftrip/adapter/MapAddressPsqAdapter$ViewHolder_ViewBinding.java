/*
 * Copies the views of a map place row into the holder's fields and clears them again. Each view is
 * looked up in the row by id and cast to the field's type. If a view is missing or has another
 * type, the lookup fails at once with the field's name. unbind nulls all fields and the stored
 * holder, so a second call throws.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class MapAddressPsqAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MapAddressPsqAdapter.ViewHolder target;

  @UiThread
  public MapAddressPsqAdapter$ViewHolder_ViewBinding(MapAddressPsqAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_lx = Utils.findRequiredViewAsType(source, R.id.tv_lx, "field 'tv_lx'", ImageView.class);
    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", ImageView.class);
    target.tv_city_de = Utils.findRequiredViewAsType(source, R.id.tv_city_de, "field 'tv_city_de'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_yy_date = Utils.findRequiredViewAsType(source, R.id.tv_yy_date, "field 'tv_yy_date'", TextView.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MapAddressPsqAdapter.ViewHolder target = this.target;
    // The held holder is null after the first unbind, which is how a repeated call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_lx = null;
    target.tv_ok = null;
    target.tv_city_de = null;
    target.tv_name = null;
    target.tv_yy_date = null;
    target.ll_main = null;
  }
}
