/*
 * Connects VipImageDialog's two image fields to views in the dialog's decor view and wires their
 * clicks. A tap on the image goes to onClick2, and a tap on the close icon goes to onClick. Each
 * lookup is required, so a missing id or a view that is not an ImageView fails at bind time.
 * unbind clears both fields and both listeners, and it throws if called a second time.
 */
package com.zentetec.mapleleaftrip.views;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class VipImageDialog_ViewBinding implements Unbinder {
  private VipImageDialog target;

  /**
   * Both clickable views are kept so unbind can remove their listeners.
   */
  private View imageView;
  private View ivCloseView;

  @UiThread
  public VipImageDialog_ViewBinding(VipImageDialog target) {
    // The dialog's decor view is the search root, so setContentView must have run already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipImageDialog_ViewBinding(final VipImageDialog target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then cast, so one lookup serves both the field and the
    // listener attached next.
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onClick2'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    imageView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick2();
          }
        });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick();
          }
        });
  }

  @Override
  public void unbind() {
    VipImageDialog target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.ivClose = null;

    imageView.setOnClickListener(null);
    imageView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
