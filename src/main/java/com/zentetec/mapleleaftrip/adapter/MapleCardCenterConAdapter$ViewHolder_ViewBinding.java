/*
 * Looks up the eight views of an amount-option card by id and assigns them to a
 * MapleCardCenterConAdapter.ViewHolder, failing at construction if any id is missing or has the
 * wrong type. unbind nulls those fields and the target, and a second call throws.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class MapleCardCenterConAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind. A null value means the bindings were already cleared.
   */
  private MapleCardCenterConAdapter.ViewHolder target;

  @UiThread
  public MapleCardCenterConAdapter$ViewHolder_ViewBinding(MapleCardCenterConAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_qian = Utils.findRequiredViewAsType(source, R.id.tv_qian, "field 'tv_qian'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_money_z = Utils.findRequiredViewAsType(source, R.id.tv_money_z, "field 'tv_money_z'", TextView.class);
    target.tv_zdy = Utils.findRequiredViewAsType(source, R.id.tv_zdy, "field 'tv_zdy'", TextView.class);
    // ll_3 is the layout shown for non-amount entries. ll_1 and ll_2 hold an amount and its gift.
    target.ll_3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll_3'", LinearLayout.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
    target.ll_2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll_2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapleCardCenterConAdapter.ViewHolder target = this.target;
    // A repeated unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_qian = null;
    target.tv_money = null;
    target.tv_money_z = null;
    target.tv_zdy = null;
    target.ll_3 = null;
    target.ll_main = null;
    target.ll_1 = null;
    target.ll_2 = null;
  }
}
