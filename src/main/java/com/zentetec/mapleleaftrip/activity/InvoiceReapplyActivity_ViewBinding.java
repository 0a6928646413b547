/*
 * Binds InvoiceReapplyActivity's view fields by id and wires its back button to onViewClicked,
 * then undoes both in unbind. The constructor looks up each required view under the given root and
 * fails if one is missing or of the wrong type. unbind nulls every bound field and the click
 * listener, and a second call throws.
 */
package com.zentetec.mapleleaftrip.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.zentetec.mapleleaftrip.R;

/**
 * 重新申请发票
 */

public class InvoiceReapplyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private InvoiceReapplyActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View btnBackView;

  @UiThread
  public InvoiceReapplyActivity_ViewBinding(InvoiceReapplyActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceReapplyActivity_ViewBinding(final InvoiceReapplyActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceReapplyActivity target = this.target;
    // Clears target before the fields, so any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.frameLayout = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.titleRl = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
