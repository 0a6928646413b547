/*
 * Looks up the title, content and background views of a month-list row by id and stores them on a
 * MonthListAdapter.ViewHolder. unbind sets them back to null and may run only once.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class MonthListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MonthListAdapter.ViewHolder target;

  public MonthListAdapter$ViewHolder_ViewBinding(MonthListAdapter.ViewHolder target, View source) {
    this.target = target;

    // All three ids must be present in source, or the lookup throws, naming the field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MonthListAdapter.ViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_content = null;
    target.ll_bg = null;
  }
}
