/*
 * Finds the two ImageViews iv_welcome_image and iv_logo_word under the activity's decor view, or a
 * given root, and assigns them to SplashActivity's fields; unbind nulls both fields.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_welcome_image, "field 'mImageView'", ImageView.class);
    target.mIvLogoWord = Utils.findRequiredViewAsType(source, R.id.iv_logo_word, "field 'mIvLogoWord'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mIvLogoWord = null;
  }
}
