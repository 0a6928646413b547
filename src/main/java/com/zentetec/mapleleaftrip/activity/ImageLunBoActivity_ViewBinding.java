/*
 * Assigns ImageLunBoActivity's pager and title fields from the layout and clears them again on
 * unbind. No listeners are set, so binding and unbinding touch only these two fields.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

/**
 * Binds ImageLunBoActivity's pager and title.
 */
public class ImageLunBoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what makes a second unbind throw.
   */
  private ImageLunBoActivity target;

  @UiThread
  public ImageLunBoActivity_ViewBinding(ImageLunBoActivity target) {
    // Looks up under the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageLunBoActivity_ViewBinding(ImageLunBoActivity target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is missing or the view has a different type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageLunBoActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvTitle = null;
  }
}
