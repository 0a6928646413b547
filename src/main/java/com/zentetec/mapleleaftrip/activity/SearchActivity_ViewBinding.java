/*
 * Fills SearchActivity's four view fields from the layout and wires clicks on the iv_del view to
 * clearEdit, while unbind nulls those fields and removes the listener. Lookups fail if an id is
 * missing or the view has the wrong class. The views must already exist when this is built, so it
 * has to follow setContentView.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View ivDelClickView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearchAddress = Utils.findRequiredViewAsType(source, R.id.et_search_address, "field 'etSearchAddress'", EditText.class);
    // iv_del is both the ivDel field and the click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'clearEdit'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    ivDelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearEdit(p0);
      }
    });
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Guards against a second unbind; target is copied locally first so its fields can still be
    // cleared after the reference is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchAddress = null;
    target.ivDel = null;
    target.lv = null;
    target.tvNo = null;

    ivDelClickView.setOnClickListener(null);
    ivDelClickView = null;
  }
}
