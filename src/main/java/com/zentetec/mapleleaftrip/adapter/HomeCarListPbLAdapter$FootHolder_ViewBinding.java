/*
 * Fills the banner and its two side images in HomeCarListPbLAdapter.FootHolder from the inflated
 * row, and nulls them on unbind. Binding runs inside FootHolder's constructor before initData
 * reads these fields, so they are already set by then.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zentetec.mapleleaftrip.R;

public class HomeCarListPbLAdapter$FootHolder_ViewBinding implements Unbinder {
  private HomeCarListPbLAdapter.FootHolder target;

  public HomeCarListPbLAdapter$FootHolder_ViewBinding(HomeCarListPbLAdapter.FootHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of the wrong class, throws IllegalStateException naming the field.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.banner_image_left = Utils.findRequiredViewAsType(source, R.id.banner_image_left, "field 'banner_image_left'", ImageView.class);
    target.banner_image_right = Utils.findRequiredViewAsType(source, R.id.banner_image_right, "field 'banner_image_right'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeCarListPbLAdapter.FootHolder target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.banner_image_left = null;
    target.banner_image_right = null;
  }
}
