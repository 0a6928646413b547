/*
 * Fills MapleCardCenterActivity's view fields from one layout and clears them again. The
 * one-argument constructor searches the activity's decor view. The two-argument one looks up each
 * id under source and casts it, and fails if a view is missing or of another class. unbind
 * releases the target exactly once, nulling every field the constructor set so the activity keeps
 * no views afterwards.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

/**
 * Binds MapleCardCenterActivity's views. The screen sets its own click listeners.
 */
public class MapleCardCenterActivity_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, which is how a second unbind is detected.
   */
  private MapleCardCenterActivity target;

  @UiThread
  public MapleCardCenterActivity_ViewBinding(MapleCardCenterActivity target) {
    // Looks up under the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view that contains these ids, such as an inflated root, not only the decor
   * view.
   */
  @UiThread
  public MapleCardCenterActivity_ViewBinding(MapleCardCenterActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not the named class; the
    // quoted text only labels that error.
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_back2 = Utils.findRequiredViewAsType(source, R.id.iv_back_2, "field 'iv_back2'", ImageView.class);
    target.slMain = Utils.findRequiredViewAsType(source, R.id.sl_main, "field 'slMain'", NestedScrollView.class);
    target.ll_main_bg = Utils.findRequiredViewAsType(source, R.id.ll_main_bg, "field 'll_main_bg'", RelativeLayout.class);
    target.ll_gz = Utils.findRequiredViewAsType(source, R.id.ll_gz, "field 'll_gz'", LinearLayout.class);
    target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
    target.ll_2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll_2'", LinearLayout.class);
    target.ll_zw_data = Utils.findRequiredViewAsType(source, R.id.ll_zw_data, "field 'll_zw_data'", LinearLayout.class);
    target.tv_q1 = Utils.findRequiredViewAsType(source, R.id.tv_q1, "field 'tv_q1'", TextView.class);
    target.tv_q2 = Utils.findRequiredViewAsType(source, R.id.tv_q2, "field 'tv_q2'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_money_z = Utils.findRequiredViewAsType(source, R.id.tv_money_z, "field 'tv_money_z'", TextView.class);
    target.rl_list = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rl_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapleCardCenterActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a newly bound field needs a matching
    // line in both places.
    target.rl_title = null;
    target.iv_back = null;
    target.iv_back2 = null;
    target.slMain = null;
    target.ll_main_bg = null;
    target.ll_gz = null;
    target.ll_1 = null;
    target.ll_2 = null;
    target.ll_zw_data = null;
    target.tv_q1 = null;
    target.tv_q2 = null;
    target.tv_money = null;
    target.tv_money_z = null;
    target.rl_list = null;
  }
}
