/*
 * Connects SecondFloorActivity's view fields to the views in its layout and releases them again.
 * The constructor finds each view by id, checks its type and assigns it to the activity's field;
 * unbind clears every one of those fields and can succeed only once per binding.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.views.SecondFloorGestureLayout;

public class SecondFloorActivity_ViewBinding implements Unbinder {
  private SecondFloorActivity target;

  @UiThread
  public SecondFloorActivity_ViewBinding(SecondFloorActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondFloorActivity_ViewBinding(SecondFloorActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException, quoting the field description, when
    // the id is missing or the view has a different type.
    target.ll_sf = Utils.findRequiredViewAsType(source, R.id.ll_sf, "field 'll_sf'", LinearLayout.class);
    target.rl_list_date = Utils.findRequiredViewAsType(source, R.id.rl_list_date, "field 'rl_list_date'", RecyclerView.class);
    target.rl_list_yhq = Utils.findRequiredViewAsType(source, R.id.rl_list_yhq, "field 'rl_list_yhq'", RecyclerView.class);
    target.rl_list_hd = Utils.findRequiredViewAsType(source, R.id.rl_list_hd, "field 'rl_list_hd'", RecyclerView.class);
    target.banner_sed = Utils.findRequiredViewAsType(source, R.id.banner_sed, "field 'banner_sed'", ConvenientBanner.class);
    target.tv_back_home = Utils.findRequiredViewAsType(source, R.id.tv_back_home, "field 'tv_back_home'", TextView.class);
    target.second_floor = Utils.findRequiredViewAsType(source, R.id.second_floor, "field 'second_floor'", SecondFloorGestureLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondFloorActivity target = this.target;
    // target is nulled on the first call, so a second unbind reaches this check and throws an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_sf = null;
    target.rl_list_date = null;
    target.rl_list_yhq = null;
    target.rl_list_hd = null;
    target.banner_sed = null;
    target.tv_back_home = null;
    target.second_floor = null;
  }
}
