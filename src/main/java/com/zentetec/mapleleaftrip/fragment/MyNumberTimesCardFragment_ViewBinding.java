/*
 * Links MyNumberTimesCardFragment's rlv and llNoWifi fields to the views with ids rlv and
 * ll_no_wifi, and fails if either view is missing. unbind nulls both fields. A second unbind
 * throws IllegalStateException because target has already been cleared.
 */
package com.zentetec.mapleleaftrip.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class MyNumberTimesCardFragment_ViewBinding implements Unbinder {
  private MyNumberTimesCardFragment target;

  public MyNumberTimesCardFragment_ViewBinding(MyNumberTimesCardFragment target, View source) {
    this.target = target;

    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.llNoWifi = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi, "field 'llNoWifi'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyNumberTimesCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;
    target.llNoWifi = null;
  }
}
