/*
 * Connects FYStartPageActivity's layout to its fields. Six required views are looked up by id and
 * cast into the activity's fields, and ll_count serves as both a field and a debounced click
 * target that calls jump(). Only ll_count's view is kept here, because it is the one listener
 * unbind() must remove. unbind() then nulls every field and throws if called a second time.
 */
package com.zentetec.mapleleaftrip.activity.fyactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zentetec.mapleleaftrip.R;

public class FYStartPageActivity_ViewBinding implements Unbinder {
  private FYStartPageActivity target;

  private View viewLlCount;

  public FYStartPageActivity_ViewBinding(FYStartPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FYStartPageActivity_ViewBinding(final FYStartPageActivity target, View source) {
    this.target = target;

    View view;
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // One lookup serves both the field and the click binding, so a missing id produces an error
    // message naming both uses.
    view = Utils.findRequiredView(source, R.id.ll_count, "field 'llCount' and method 'jump'");
    target.llCount = Utils.castView(view, R.id.ll_count, "field 'llCount'", LinearLayout.class);
    viewLlCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jump();
      }
    });
    target.ll_p_top = Utils.findRequiredViewAsType(source, R.id.ll_p_top, "field 'll_p_top'", LinearLayout.class);
    target.tvTiao = Utils.findRequiredViewAsType(source, R.id.tv_tiao, "field 'tvTiao'", TextView.class);
  }

  @Override
  public void unbind() {
    FYStartPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.banner = null;
    target.tvCount = null;
    target.llCount = null;
    target.ll_p_top = null;
    target.tvTiao = null;

    // Detaching the listener releases the anonymous class that captured the activity before the
    // view reference is dropped.
    viewLlCount.setOnClickListener(null);
    viewLlCount = null;
  }
}
