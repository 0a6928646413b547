/*
 * Connects an FOCView to its child views: the constructor looks up eleven ids under the given
 * source view and stores each one in the matching field of the target, and unbind clears those
 * fields again. The two calls form a pair. The target holds its references from construction until
 * unbind, and after unbind this binding cannot be used again.
 */
package com.zentetec.mapleleaftrip.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

/**
 * Binds FOCView's views under the view inflated from layout_foc.
 */
public class FOCView_ViewBinding implements Unbinder {
  /**
   * The view whose fields are filled in; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private FOCView target;

  @UiThread
  public FOCView_ViewBinding(FOCView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view has another type, and the
    // quoted field name goes into that error message. One missing view in the layout therefore
    // stops the whole binding.
    target.tvXianxia = Utils.findRequiredViewAsType(source, R.id.tv_xianxia, "field 'tvXianxia'", TextView.class);
    target.llXianxia = Utils.findRequiredViewAsType(source, R.id.ll_xianxia, "field 'llXianxia'", LinearLayout.class);
    target.ivXianxia = Utils.findRequiredViewAsType(source, R.id.iv_xianxia, "field 'ivXianxia'", ImageView.class);
    target.rlXianxia = Utils.findRequiredViewAsType(source, R.id.rl_xianxia, "field 'rlXianxia'", RelativeLayout.class);
    target.tvZhima = Utils.findRequiredViewAsType(source, R.id.tv_zhima, "field 'tvZhima'", TextView.class);
    target.llZhima = Utils.findRequiredViewAsType(source, R.id.ll_zhima, "field 'llZhima'", LinearLayout.class);
    target.ivZhima = Utils.findRequiredViewAsType(source, R.id.iv_zhima, "field 'ivZhima'", ImageView.class);
    target.rlZhima = Utils.findRequiredViewAsType(source, R.id.rl_zhima, "field 'rlZhima'", RelativeLayout.class);
    target.llZw = Utils.findRequiredViewAsType(source, R.id.ll_zw, "field 'llZw'", LinearLayout.class);
    target.rlZw = Utils.findRequiredViewAsType(source, R.id.rl_zw, "field 'rlZw'", RelativeLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FOCView target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the inflated views be collected while the FOCView itself lives
    // on.
    target.tvXianxia = null;
    target.llXianxia = null;
    target.ivXianxia = null;
    target.rlXianxia = null;
    target.tvZhima = null;
    target.llZhima = null;
    target.ivZhima = null;
    target.rlZhima = null;
    target.llZw = null;
    target.rlZw = null;
    target.llAll = null;
  }
}
