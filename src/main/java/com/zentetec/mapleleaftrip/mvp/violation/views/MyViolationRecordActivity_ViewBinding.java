/*
 * Generated ButterKnife binding for MyViolationRecordActivity. The constructor looks up lv_list
 * and tv_else under the given root view, by default the window's decor view. It stores them in the
 * activity's fields and gives tv_else a debounced click listener that calls the activity's
 * onClick. unbind clears those fields and the listener, and it works only once.
 */
package com.zentetec.mapleleaftrip.mvp.violation.views;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class MyViolationRecordActivity_ViewBinding implements Unbinder {
  private MyViolationRecordActivity target;

  private View tvElseView;

  public MyViolationRecordActivity_ViewBinding(MyViolationRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyViolationRecordActivity_ViewBinding(final MyViolationRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", RecyclerView.class);
    // tv_else is both a field and a click target, so the raw view is also kept in tvElseView to
    // detach its listener in unbind.
    view = Utils.findRequiredView(source, R.id.tv_else, "field 'tvElse' and method 'onClick'");
    target.tvElse = Utils.castView(view, R.id.tv_else, "field 'tvElse'", TextView.class);
    tvElseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyViolationRecordActivity target = this.target;
    // A second unbind call throws, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;
    target.tvElse = null;

    tvElseView.setOnClickListener(null);
    tvElseView = null;
  }
}
