/*
 * Binds MarkerMapActivity's map view, vertical pager, two layouts, back button and two text views
 * from its layout and clears them again. It uses the same pattern as the other bindings: required
 * lookups that throw on a missing id or a mismatched type, and an unbind() that works once and
 * then rejects further calls.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.views.VerticalViewPager;

public class MarkerMapActivity_ViewBinding implements Unbinder {
  private MarkerMapActivity target;

  public MarkerMapActivity_ViewBinding(MarkerMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MarkerMapActivity_ViewBinding(MarkerMapActivity target, View source) {
    this.target = target;

    // MapView comes from the Baidu map SDK; binding only stores the reference, and nothing here
    // forwards lifecycle calls to it.
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", VerticalViewPager.class);
    // Field rlLayout maps to id rl_layout, so the field and id names differ on this line.
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
    target.rl_search_in_s = Utils.findRequiredViewAsType(source, R.id.rl_search_in_s, "field 'rl_search_in_s'", RelativeLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_yidi = Utils.findRequiredViewAsType(source, R.id.tv_yidi, "field 'tv_yidi'", TextView.class);
  }

  @Override
  public void unbind() {
    MarkerMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bmapView = null;
    target.viewPager = null;
    target.rlLayout = null;
    target.rl_search_in_s = null;
    target.iv_back = null;
    target.tv_city = null;
    target.tv_yidi = null;
  }
}
