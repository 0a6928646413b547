/*
 * Binds the views of a collection-list row to the ViewHolder's fields and clears them again. The
 * constructor fills every field from the row view by id through ButterKnife's required lookups.
 * unbind nulls the same fields and the stored target, so it can run once per binding.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.views.TextViewLeftOtherLayout;

public class CollectionListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectionListAdapter.ViewHolder target;

  public CollectionListAdapter$ViewHolder_ViewBinding(CollectionListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source or the view is not of the given
    // class, so the row layout must contain all eight ids.
    target.itemIvRm = Utils.findRequiredViewAsType(source, R.id.item_iv_rm, "field 'itemIvRm'", ImageView.class);
    target.itemTvRm = Utils.findRequiredViewAsType(source, R.id.item_tv_rm, "field 'itemTvRm'", TextView.class);
    target.itemLlRm = Utils.findRequiredViewAsType(source, R.id.item_ll_rm, "field 'itemLlRm'", LinearLayout.class);
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.itemTvTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_title, "field 'itemTvTitle'", TextViewLeftOtherLayout.class);
    target.itemTvTitle3 = Utils.findRequiredViewAsType(source, R.id.item_tv_title_3, "field 'itemTvTitle3'", TextView.class);
    target.icCity = Utils.findRequiredViewAsType(source, R.id.ic_city, "field 'icCity'", TextView.class);
    target.tvGo = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tvGo'", TextView.class);
  }

  @Override
  public void unbind() {
    CollectionListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIvRm = null;
    target.itemTvRm = null;
    target.itemLlRm = null;
    target.itemImage = null;
    target.itemTvTitle = null;
    target.itemTvTitle3 = null;
    target.icCity = null;
    target.tvGo = null;
  }
}
