/*
 * Looks up every view of a card-center row by its id in a source view and stores it in the
 * matching field of a MapleCardCenterAdapter.ViewHolder, then clears those fields again on unbind.
 * All lookups happen in the constructor, so a layout that lacks one of these ids, or holds a view
 * of another type there, makes binding fail at once instead of leaving a null field. The target
 * reference also records whether binding is still active, so unbind works only once.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class MapleCardCenterAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call. A null value means the bindings were
   * already cleared.
   */
  private MapleCardCenterAdapter.ViewHolder target;

  @UiThread
  public MapleCardCenterAdapter$ViewHolder_ViewBinding(MapleCardCenterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field description is used only in the exception message when the id is missing or
    // has the wrong type.
    target.seek_bar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seek_bar'", SeekBar.class);
    target.ll_xq = Utils.findRequiredViewAsType(source, R.id.ll_xq, "field 'll_xq'", LinearLayout.class);
    // The requested class must match the declared type of the holder field, which is a
    // RelativeLayout here despite its prefix.
    target.ll_mg = Utils.findRequiredViewAsType(source, R.id.ll_mg, "field 'll_mg'", RelativeLayout.class);
    // Nested list that MapleCardCenterAdapter fills with a fresh amount-option adapter on every
    // bind.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_bl = Utils.findRequiredViewAsType(source, R.id.tv_bl, "field 'tv_bl'", TextView.class);
    target.tv_b = Utils.findRequiredViewAsType(source, R.id.tv_b, "field 'tv_b'", TextView.class);
    target.tv_jj_sq = Utils.findRequiredViewAsType(source, R.id.tv_jj_sq, "field 'tv_jj_sq'", TextView.class);
    target.tv_zb = Utils.findRequiredViewAsType(source, R.id.tv_zb, "field 'tv_zb'", TextView.class);
    target.tv_cz_bz = Utils.findRequiredViewAsType(source, R.id.tv_cz_bz, "field 'tv_cz_bz'", TextView.class);
    target.tv_bz_min = Utils.findRequiredViewAsType(source, R.id.tv_bz_min, "field 'tv_bz_min'", TextView.class);
    target.tv_bz_max = Utils.findRequiredViewAsType(source, R.id.tv_bz_max, "field 'tv_bz_max'", TextView.class);
    target.tv_qg = Utils.findRequiredViewAsType(source, R.id.tv_qg, "field 'tv_qg'", TextView.class);
    target.tv_xq = Utils.findRequiredViewAsType(source, R.id.tv_xq, "field 'tv_xq'", TextView.class);
    target.tv_cz_zs = Utils.findRequiredViewAsType(source, R.id.tv_cz_zs, "field 'tv_cz_zs'", TextView.class);
    target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapleCardCenterAdapter.ViewHolder target = this.target;
    // A second unbind ends here with an exception, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views after unbinding.
    target.seek_bar = null;
    target.ll_xq = null;
    target.ll_mg = null;
    target.recyclerView = null;
    target.tv_date = null;
    target.tv_bl = null;
    target.tv_b = null;
    target.tv_jj_sq = null;
    target.tv_zb = null;
    target.tv_cz_bz = null;
    target.tv_bz_min = null;
    target.tv_bz_max = null;
    target.tv_qg = null;
    target.tv_xq = null;
    target.tv_cz_zs = null;
    target.btn_commit = null;
    target.iv_image = null;
  }
}
