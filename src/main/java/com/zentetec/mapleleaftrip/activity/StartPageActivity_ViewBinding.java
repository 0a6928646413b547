/*
 * Binds StartPageActivity's image, count text, count area and banner fields to views under a root
 * view, and sends clicks on the count area to jump. Unbind nulls the fields and removes that
 * listener. Every id is a required lookup, so a layout that lacks one, or holds the wrong view
 * type, fails at bind time.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zentetec.mapleleaftrip.R;

public class StartPageActivity_ViewBinding implements Unbinder {
  private StartPageActivity target;

  private View view7f0a03e7;

  public StartPageActivity_ViewBinding(StartPageActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public StartPageActivity_ViewBinding(final StartPageActivity target, View source) {
    this.target = target;

    View view;
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // The count area is both a field and a click source, so it is found once, cast for the field
    // and kept for listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.ll_count, "field 'llCount' and method 'jump'");
    target.llCount = Utils.castView(view, R.id.ll_count, "field 'llCount'", LinearLayout.class);
    view7f0a03e7 = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.jump();
          }
        });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
  }

  @Override
  public void unbind() {
    StartPageActivity target = this.target;
    // Calling unbind twice fails here because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tvCount = null;
    target.llCount = null;
    target.banner = null;

    view7f0a03e7.setOnClickListener(null);
    view7f0a03e7 = null;
  }
}
