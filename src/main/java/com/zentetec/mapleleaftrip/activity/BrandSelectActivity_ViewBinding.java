/*
 * Binds BrandSelectActivity's views and click handlers for ButterKnife. The constructor looks up
 * the indicator and the pager and stores them in the activity's fields. It also routes the back,
 * commit and clear buttons to the matching activity methods through debounced listeners. unbind
 * undoes all of this and may be called only once.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.views.TabPageIndicator;

public class BrandSelectActivity_ViewBinding implements Unbinder {
  private BrandSelectActivity target;

  private View btnBackView;
  private View btnCommitView;
  private View btnClearView;

  public BrandSelectActivity_ViewBinding(BrandSelectActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BrandSelectActivity_ViewBinding(final BrandSelectActivity target, View source) {
    this.target = target;

    // These required lookups throw if the id is missing or the view has the wrong type; the string
    // names the member in that error.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TabPageIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    btnBackView = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    btnBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.back(view);
      }
    });
    btnCommitView = Utils.findRequiredView(source, R.id.btn_commit, "method 'commit'");
    btnCommitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.commit(view);
      }
    });
    btnClearView = Utils.findRequiredView(source, R.id.btn_clear, "method 'clear'");
    // Routes to clear(View), the overload that resets every filter, not to clear(String).
    btnClearView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clear(view);
      }
    });
  }

  @Override
  public void unbind() {
    BrandSelectActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.viewPager = null;

    // Detaching the listeners stops the buttons from keeping the activity reachable after unbind.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    btnClearView.setOnClickListener(null);
    btnClearView = null;
  }
}
