/*
 * Connects BillResultActivity's annotated fields and click handler to its layout. The constructor
 * finds each view by id and assigns it to the activity's field, and it routes clicks on the three
 * buttons to onViewClicked through debouncing listeners. unbind clears the fields and listeners
 * again.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class BillResultActivity_ViewBinding implements Unbinder {
  private BillResultActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners.
   */
  private View viewBtnBack;
  private View viewTvOk;
  private View viewTvBack;

  public BillResultActivity_ViewBinding(BillResultActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BillResultActivity_ViewBinding(final BillResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, with a message naming the field and method
    // bound to it.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    viewTvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two views have no click handler, so they are only looked up and cast.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BillResultActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvOk = null;
    target.tvBack = null;
    target.tvContent = null;
    target.tvTitle = null;

    // Clearing listeners stops the views from calling back into the released activity.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
  }
}
