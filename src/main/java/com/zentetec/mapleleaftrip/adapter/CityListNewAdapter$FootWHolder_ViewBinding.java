/*
 * Binds the three views of CityListNewAdapter's letter-index row, and clears them again: a nested
 * RecyclerView of letters and two label texts. unbind nulls them and throws if it is called a
 * second time.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class CityListNewAdapter$FootWHolder_ViewBinding implements Unbinder {
  private CityListNewAdapter.FootWHolder target;

  public CityListNewAdapter$FootWHolder_ViewBinding(CityListNewAdapter.FootWHolder target,
      View source) {
    this.target = target;

    // A nested RecyclerView that onBindViewHolder gives its own 8-column grid and letter adapter
    // on every bind.
    target.rcZmList = Utils.findRequiredViewAsType(source, R.id.rc_zm_list, "field 'rcZmList'", RecyclerView.class);
    target.tv_sy = Utils.findRequiredViewAsType(source, R.id.tv_sy, "field 'tv_sy'", TextView.class);
    target.tv_xz_cs = Utils.findRequiredViewAsType(source, R.id.tv_xz_cs, "field 'tv_xz_cs'", TextView.class);
  }

  @Override
  public void unbind() {
    CityListNewAdapter.FootWHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the null check above.
    this.target = null;

    target.rcZmList = null;
    target.tv_sy = null;
    target.tv_xz_cs = null;
  }
}
