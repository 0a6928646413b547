/*
 * Binds and clears the two views of a CityListNewAdapter city group row: the letter heading and
 * the nested grid of city names. A second unbind throws IllegalStateException.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class CityListNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CityListNewAdapter.ViewHolder target;

  public CityListNewAdapter$ViewHolder_ViewBinding(CityListNewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvZm = Utils.findRequiredViewAsType(source, R.id.tv_zm, "field 'tvZm'", TextView.class);
    // The nested list must really be a RecyclerView, because the adapter sets a GridLayoutManager
    // and an adapter on it.
    target.rlCityList = Utils.findRequiredViewAsType(source, R.id.rl_city_list, "field 'rlCityList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CityListNewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZm = null;
    target.rlCityList = null;
  }
}
