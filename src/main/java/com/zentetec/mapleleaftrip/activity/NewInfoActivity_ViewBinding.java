/*
 * Binds the views of a NewInfoActivity layout into its fields and wires the back button to
 * onViewClicked, then undoes both on unbind. The constructor looks up each required view under
 * source and assigns it to the target. unbind nulls those fields and detaches the click listener.
 * It works only once per binding, because it throws if the target is already cleared.
 */
package com.zentetec.mapleleaftrip.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.views.PulToLeftViewGroupl;

public class NewInfoActivity_ViewBinding implements Unbinder {
  private NewInfoActivity target;

  private View view2131296341;

  @UiThread
  public NewInfoActivity_ViewBinding(NewInfoActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewInfoActivity_ViewBinding(final NewInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given type; the quoted
    // text names the field in that error.
    target.lvList1 = Utils.findRequiredViewAsType(source, R.id.lv_list1, "field 'lvList1'", RecyclerView.class);
    target.lvList2 = Utils.findRequiredViewAsType(source, R.id.lv_list2, "field 'lvList2'", RecyclerView.class);
    target.lvList3 = Utils.findRequiredViewAsType(source, R.id.lv_list3, "field 'lvList3'", RecyclerView.class);
    target.pulGroup1 = Utils.findRequiredViewAsType(source, R.id.pul_group1, "field 'pulGroup1'", PulToLeftViewGroupl.class);
    target.pulGroup2 = Utils.findRequiredViewAsType(source, R.id.pul_group2, "field 'pulGroup2'", PulToLeftViewGroupl.class);
    target.pulGroup3 = Utils.findRequiredViewAsType(source, R.id.pul_group3, "field 'pulGroup3'", PulToLeftViewGroupl.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    // Kept so unbind can later remove the listener from this same view.
    view2131296341 = view;
    // The debouncing listener ignores taps that arrive before the previous click has been
    // processed, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewInfoActivity target = this.target;
    // Clearing target right after this check makes a second unbind fail here instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList1 = null;
    target.lvList2 = null;
    target.lvList3 = null;
    target.pulGroup1 = null;
    target.pulGroup2 = null;
    target.pulGroup3 = null;
    target.progressBar = null;

    // Removing the listener drops the anonymous class's reference to the old target.
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
  }
}
